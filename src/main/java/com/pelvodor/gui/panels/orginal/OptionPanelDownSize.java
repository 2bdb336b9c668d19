package com.pelvodor.gui.panels.orginal;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.GroupLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Layout of the downsize tab: an on/off check box above mainPanel, which holds the maximum width
 * and height. The check box handler is an empty hook that subclasses override.
 */
public class OptionPanelDownSize extends JPanel {
	private static final long serialVersionUID = -1706364255183446915L;

	protected JCheckBox cbEnabled;
	protected JPanel mainPanel;
	protected JTextField txtMaxWidth;
	protected JTextField txtMaxHeight;
	private JLabel lblMaxWidth;
	private JLabel lblMaxHeight;

	public OptionPanelDownSize() {
		initComponents();
	}

	private void initComponents() {
		cbEnabled = new JCheckBox();
		mainPanel = new JPanel();
		lblMaxWidth = new JLabel();
		txtMaxWidth = new JTextField();
		lblMaxHeight = new JLabel();
		txtMaxHeight = new JTextField();

		// The same preferred size as the other option tabs.
		setPreferredSize(new Dimension(510, 560));

		cbEnabled.setText("Downsize images");
		cbEnabled.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				cbEnabledActionPerformed(evt);
			}
		});

		lblMaxWidth.setText("Maximum width (px):");
		lblMaxHeight.setText("Maximum height (px):");

		GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
		mainPanel.setLayout(mainPanelLayout);
		mainPanelLayout.setAutoCreateGaps(true);
		mainPanelLayout.setHorizontalGroup(mainPanelLayout.createSequentialGroup()
			.addGap(23)
			.addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(lblMaxWidth)
				.addComponent(lblMaxHeight))
			.addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(txtMaxWidth, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
				.addComponent(txtMaxHeight, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
			.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
		mainPanelLayout.setVerticalGroup(mainPanelLayout.createSequentialGroup()
			.addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
				.addComponent(lblMaxWidth)
				.addComponent(txtMaxWidth, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
			.addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
				.addComponent(lblMaxHeight)
				.addComponent(txtMaxHeight, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)));

		// The outer layout keeps mainPanel at its preferred height under the check box and lets
		// the bottom gap take up extra space.
		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setAutoCreateGaps(true);
		layout.setAutoCreateContainerGaps(true);
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addComponent(cbEnabled)
			.addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
		layout.setVerticalGroup(layout.createSequentialGroup()
			.addComponent(cbEnabled)
			.addComponent(mainPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
			.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
	}

	/**
	 * Left empty here; subclasses override it.
	 */
	protected void cbEnabledActionPerformed(ActionEvent evt) {
	}
}
