package com.pelvodor.gui.panels.orginal;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Layout of the image resource panel: the source folder field with its Choose button and the
 * subfolders check box. The Choose handler is an empty hook that subclasses override.
 */
public class OptionPanelResource extends JPanel {
	private static final long serialVersionUID = -2945380227169870345L;

	protected JTextField txtFolder;
	/**
	 * Chooses the source folder.
	 */
	protected JButton jButton1;
	protected JCheckBox cbSubfolders;
	private JLabel lblFolder;

	public OptionPanelResource() {
		initComponents();
	}

	private void initComponents() {
		lblFolder = new JLabel();
		txtFolder = new JTextField();
		jButton1 = new JButton();
		cbSubfolders = new JCheckBox();

		lblFolder.setText("Folder:");
		txtFolder.setColumns(25);

		jButton1.setText("Choose...");
		jButton1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton1ActionPerformed(evt);
			}
		});

		cbSubfolders.setText("Include subfolders");

		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setAutoCreateGaps(true);
		layout.setAutoCreateContainerGaps(true);
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addComponent(lblFolder)
				.addComponent(txtFolder, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addComponent(jButton1))
			.addComponent(cbSubfolders));
		layout.setVerticalGroup(layout.createSequentialGroup()
			.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
				.addComponent(lblFolder)
				.addComponent(txtFolder, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addComponent(jButton1))
			.addComponent(cbSubfolders)
			.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
	}

	/**
	 * Left empty here; subclasses override it to choose the source folder.
	 */
	protected void jButton1ActionPerformed(ActionEvent evt) {
	}
}
