package com.pelvodor.gui.orginal;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Form of the Generate dialog: a profile combo box, an empty PanelOption for the image resource
 * panel, and Cancel and Next. The buttons forward their events to empty protected hooks that a
 * subclass overrides; the subclass also fills PanelOption and gives the combo box its model.
 */
public class GenerateDialog extends javax.swing.JDialog {

	private static final long serialVersionUID = -1275034616718806129L;

	protected JLabel jLabel1;
	protected JLabel jLabel2;
	protected JComboBox chbProfile;
	protected JPanel PanelOption;
	protected JButton butCancel;
	protected JButton butNext;

	public GenerateDialog(java.awt.Frame parent, boolean modal) {
		super(parent, modal);
		initComponents();
	}

	private void initComponents() {
		jLabel1 = new JLabel();
		chbProfile = new JComboBox();
		jLabel2 = new JLabel();
		PanelOption = new JPanel();
		butCancel = new JButton();
		butNext = new JButton();

		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setTitle("Generate");

		jLabel1.setText("Profile:");
		jLabel2.setText("Image resource:");

		butCancel.setText("Cancel");
		butCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				butCancelActionPerformed(evt);
			}
		});

		butNext.setText("Next");
		butNext.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				butNextActionPerformed(evt);
			}
		});

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setAutoCreateGaps(true);
		layout.setAutoCreateContainerGaps(true);
		// PanelOption is filled after pack, so its preferred size is given here.
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addComponent(jLabel1)
				.addComponent(chbProfile, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE))
			.addComponent(jLabel2)
			.addComponent(PanelOption, GroupLayout.DEFAULT_SIZE, 420, Short.MAX_VALUE)
			.addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
				.addComponent(butCancel)
				.addComponent(butNext)));
		layout.setVerticalGroup(layout.createSequentialGroup()
			.addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
				.addComponent(jLabel1)
				.addComponent(chbProfile, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
			.addComponent(jLabel2)
			.addComponent(PanelOption, GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
			.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
				.addComponent(butCancel)
				.addComponent(butNext)));
		layout.linkSize(javax.swing.SwingConstants.HORIZONTAL, butCancel, butNext);

		pack();
	}

	/**
	 * Empty hooks; the subclass overrides them.
	 */
	protected void butCancelActionPerformed(ActionEvent evt) {
	}

	protected void butNextActionPerformed(ActionEvent evt) {
	}
}
