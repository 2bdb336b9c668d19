package com.pelvodor.gui.orginal;

import com.l2fprod.common.propertysheet.PropertySheetPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.GroupLayout;
import javax.swing.JButton;

/**
 * Form of the properties dialog: a property sheet above Default on the left and Apply and Cancel
 * on the right. The buttons forward their events to empty protected hooks that a subclass
 * overrides; the subclass also fills the sheet.
 */
public class DialogProperties extends javax.swing.JDialog {

	private static final long serialVersionUID = -4768216939526604375L;

	protected PropertySheetPanel PropertySheet;
	protected JButton butApply;
	protected JButton butCancel;
	protected JButton butDefault;

	public DialogProperties(java.awt.Frame parent, boolean modal) {
		super(parent, modal);
		initComponents();
	}

	private void initComponents() {
		PropertySheet = new PropertySheetPanel();
		butDefault = new JButton();
		butApply = new JButton();
		butCancel = new JButton();

		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setTitle("Properties");

		butDefault.setText("Default");
		butDefault.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				butDefaultActionPerformed(evt);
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
		// The sheet is filled after pack, so its preferred size is given here.
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addComponent(PropertySheet, GroupLayout.DEFAULT_SIZE, 420, Short.MAX_VALUE)
			.addGroup(layout.createSequentialGroup()
				.addComponent(butDefault)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addComponent(butApply)
				.addComponent(butCancel)));
		layout.setVerticalGroup(layout.createSequentialGroup()
			.addComponent(PropertySheet, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
			.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
				.addComponent(butDefault)
				.addComponent(butApply)
				.addComponent(butCancel)));
		layout.linkSize(javax.swing.SwingConstants.HORIZONTAL, butDefault, butApply, butCancel);

		pack();
	}

	/**
	 * Empty hooks; the subclasses override them.
	 */
	protected void butApplyActionPerformed(ActionEvent evt) {
	}

	protected void butCancelActionPerformed(ActionEvent evt) {
	}

	protected void butDefaultActionPerformed(ActionEvent evt) {
	}
}
