/*
 * Builds the Edit Profile form and packs it in the constructor without showing it. initComponents
 * runs while the superclass constructor is still executing, but the hooks are called only from
 * button events later, so a subclass's own fields are already initialised by the time an
 * overridden hook runs.
 */
package com.pelvodor.gui.orginal;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Form of the Edit Profile dialog: editable name and description fields above Save and Cancel.
 * The buttons forward their events to empty protected hooks that a subclass overrides.
 */
public class DialogEditProfile extends javax.swing.JDialog {

	private static final long serialVersionUID = -6387019521443406425L;

	/**
	 * The profile's name; despite its name an editable text field.
	 */
	protected JTextField lblName;
	protected JTextField txtDescription;
	protected JButton butSave;
	protected JButton butCancel;
	private JLabel lblNameTitle;
	private JLabel lblDescription;

	public DialogEditProfile(java.awt.Frame parent, boolean modal) {
		super(parent, modal);
		initComponents();
	}

	private void initComponents() {
		lblNameTitle = new JLabel();
		lblName = new JTextField();
		lblDescription = new JLabel();
		txtDescription = new JTextField();
		butSave = new JButton();
		butCancel = new JButton();

		// Closing with the window's close button disposes the dialog without calling
		// butCancelActionPerformed, so cleanup placed in that hook does not run in that case.
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setTitle("Edit Profile");

		lblNameTitle.setText("Name:");
		// Twenty-five columns set the preferred width of both fields, which pack uses for the
		// dialog width.
		lblName.setColumns(25);
		lblDescription.setText("Description:");
		txtDescription.setColumns(25);

		butSave.setText("Save");
		butSave.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				butSaveActionPerformed(evt);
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
		// The label column is as wide as its wider label, and the fields stretch up to
		// Short.MAX_VALUE; the TRAILING root group pushes the button row to the right edge.
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
			.addGroup(layout.createSequentialGroup()
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addComponent(lblNameTitle)
					.addComponent(lblDescription))
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addComponent(lblName, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(txtDescription, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
			.addGroup(layout.createSequentialGroup()
				.addComponent(butSave)
				.addComponent(butCancel)));
		// BASELINE groups line up each label's text with its field's text, and PREFERRED_SIZE as
		// the minimum and maximum keeps the fields at their preferred height when the dialog is
		// resized; a 12-pixel gap sets the buttons apart.
		layout.setVerticalGroup(layout.createSequentialGroup()
			.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
				.addComponent(lblNameTitle)
				.addComponent(lblName, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
			.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
				.addComponent(lblDescription)
				.addComponent(txtDescription, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
			.addGap(12)
			.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
				.addComponent(butSave)
				.addComponent(butCancel)));
		// Save and Cancel get the width of the wider button.
		layout.linkSize(javax.swing.SwingConstants.HORIZONTAL, butSave, butCancel);

		// pack only computes the size; the caller must still place the dialog and make it visible.
		pack();
	}

	/**
	 * Empty hooks; the subclass overrides them.
	 */
	protected void butSaveActionPerformed(ActionEvent evt) {
	}

	/**
	 * This hook also runs only for the Cancel button, never for closing through the window frame.
	 */
	protected void butCancelActionPerformed(ActionEvent evt) {
	}
}
