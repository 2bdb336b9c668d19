package com.pelvodor.gui.orginal;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Form of the Add Profile dialog: a profile combo box and a description field above Add and
 * Cancel. The combo box and the buttons forward their events to empty protected hooks that a
 * subclass overrides; the combo box gets its model from the subclass.
 */
public class DialogAddProfile extends javax.swing.JDialog {

	private static final long serialVersionUID = 2207465921513694838L;

	protected JComboBox chbProfile;
	protected JTextField txtDescription;
	protected JButton butAdd;
	protected JButton butCancel;
	private JLabel lblProfile;
	private JLabel lblDescription;

	public DialogAddProfile(java.awt.Frame parent, boolean modal) {
		super(parent, modal);
		initComponents();
	}

	private void initComponents() {
		lblProfile = new JLabel();
		chbProfile = new JComboBox();
		lblDescription = new JLabel();
		txtDescription = new JTextField();
		butAdd = new JButton();
		butCancel = new JButton();

		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setTitle("Add Profile");

		lblProfile.setText("Profile:");
		chbProfile.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				chbProfileActionPerformed(evt);
			}
		});

		lblDescription.setText("Description:");
		txtDescription.setColumns(25);

		butAdd.setText("Add");
		butAdd.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				butAddActionPerformed(evt);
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
		// Labels in one column, the combo box and the text field stretching in the next; the
		// buttons sit in the bottom right corner.
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
			.addGroup(layout.createSequentialGroup()
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addComponent(lblProfile)
					.addComponent(lblDescription))
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addComponent(chbProfile, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(txtDescription, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
			.addGroup(layout.createSequentialGroup()
				.addComponent(butAdd)
				.addComponent(butCancel)));
		layout.setVerticalGroup(layout.createSequentialGroup()
			.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
				.addComponent(lblProfile)
				.addComponent(chbProfile, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
			.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
				.addComponent(lblDescription)
				.addComponent(txtDescription, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
			.addGap(12)
			.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
				.addComponent(butAdd)
				.addComponent(butCancel)));
		layout.linkSize(javax.swing.SwingConstants.HORIZONTAL, butAdd, butCancel);

		pack();
	}

	/**
	 * Empty hooks; the subclass overrides them.
	 */
	protected void butAddActionPerformed(ActionEvent evt) {
	}

	protected void butCancelActionPerformed(ActionEvent evt) {
	}

	protected void chbProfileActionPerformed(ActionEvent evt) {
	}
}
