package com.pelvodor.gui.orginal;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Form of the dialog that asks for a new file when a stored path is missing: an information label,
 * a read-only path field with a Choose button, and Apply and Cancel. The buttons forward their
 * events to empty protected hooks that a subclass overrides.
 */
public class DialogChangeFilePath extends javax.swing.JDialog {

	private static final long serialVersionUID = 4475810062357318092L;

	protected JLabel lblInformation;
	protected JTextField txtFile;
	protected JButton butChoose;
	protected JButton butApply;
	protected JButton butCancel;
	private JLabel lblFile;

	public DialogChangeFilePath(java.awt.Frame parent, boolean modal) {
		super(parent, modal);
		initComponents();
	}

	private void initComponents() {
		lblInformation = new JLabel();
		lblFile = new JLabel();
		txtFile = new JTextField();
		butChoose = new JButton();
		butApply = new JButton();
		butCancel = new JButton();

		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setTitle("Change File Path");

		// The text is set after pack, so the label keeps a fixed size that holds a few wrapped
		// lines of HTML.
		lblInformation.setVerticalAlignment(SwingConstants.TOP);
		lblInformation.setPreferredSize(new Dimension(420, 64));

		lblFile.setText("File:");
		// Read-only: the path changes only through the Choose button.
		txtFile.setEditable(false);
		txtFile.setColumns(25);

		butChoose.setText("Choose...");
		butChoose.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				butChooseActionPerformed(evt);
			}
		});

		butApply.setText("Apply");
		butApply.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				butApplyActionPerformed(evt);
			}
		});

		butCancel.setText("Cancel");
		butCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				butCancelActionPerformed(evt);
			}
		});

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setAutoCreateGaps(true);
		layout.setAutoCreateContainerGaps(true);
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
			.addComponent(lblInformation, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			.addGroup(layout.createSequentialGroup()
				.addComponent(lblFile)
				.addComponent(txtFile, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addComponent(butChoose))
			.addGroup(layout.createSequentialGroup()
				.addComponent(butApply)
				.addComponent(butCancel)));
		layout.setVerticalGroup(layout.createSequentialGroup()
			.addComponent(lblInformation, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
				.addComponent(lblFile)
				.addComponent(txtFile, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addComponent(butChoose))
			.addGap(12)
			.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
				.addComponent(butApply)
				.addComponent(butCancel)));
		layout.linkSize(SwingConstants.HORIZONTAL, butApply, butCancel);

		pack();
	}

	/**
	 * Empty hooks; the subclass overrides them.
	 */
	protected void butChooseActionPerformed(ActionEvent evt) {
	}

	protected void butApplyActionPerformed(ActionEvent evt) {
	}

	protected void butCancelActionPerformed(ActionEvent evt) {
	}
}
