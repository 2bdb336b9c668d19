/*
 * Builds the Choose Effect form and packs it in the constructor without showing it. JTree's
 * no-argument constructor gives the tree a sample model, which stays until the subclass sets its
 * own, and Add and Cancel do nothing until the subclass attaches listeners.
 */
package com.pelvodor.gui.orginal;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.JTree;

/**
 * Form of the Choose Effect dialog: the effect tree on the left, an HTML description of the
 * selected entry on the right, Add and Cancel below. The subclass fills the tree and adds the
 * listeners itself, so this form has no hooks.
 */
public class DialogChooseEffect extends javax.swing.JDialog {

	private static final long serialVersionUID = 8305712655640195542L;

	protected JTree listEffects;
	protected JTextPane txtDescription;
	protected JButton butAdd;
	protected JButton butCancel;
	private JLabel lblEffects;
	private JLabel lblDescription;
	private JScrollPane jScrollPane1;
	private JScrollPane jScrollPane2;

	public DialogChooseEffect(java.awt.Frame parent, boolean modal) {
		super(parent, modal);
		initComponents();
	}

	private void initComponents() {
		lblEffects = new JLabel();
		lblDescription = new JLabel();
		jScrollPane1 = new JScrollPane();
		listEffects = new JTree();
		jScrollPane2 = new JScrollPane();
		txtDescription = new JTextPane();
		butAdd = new JButton();
		butCancel = new JButton();

		// Closing through the window frame disposes the dialog, so that instance should not be
		// shown again afterwards.
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setTitle("Choose Effect");

		lblEffects.setText("Effects:");
		lblDescription.setText("Description:");

		// The layout sizes the scroll panes, not the tree or the text pane, so the tree can grow
		// larger than its visible area and scroll.
		jScrollPane1.setViewportView(listEffects);

		// The description is set as HTML text.
		txtDescription.setContentType("text/html");
		jScrollPane2.setViewportView(txtDescription);

		butAdd.setText("Add");
		butCancel.setText("Cancel");

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setAutoCreateGaps(true);
		layout.setAutoCreateContainerGaps(true);
		// Both scroll panes prefer 220 and 260 pixels of width and can grow up to Short.MAX_VALUE,
		// so pack yields about 480 pixels of content width plus gaps, and extra width on resize
		// goes to the two panes.
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
			.addGroup(layout.createSequentialGroup()
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addComponent(lblEffects)
					.addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE))
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addComponent(lblDescription)
					.addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 260, Short.MAX_VALUE)))
			.addGroup(layout.createSequentialGroup()
				.addComponent(butAdd)
				.addComponent(butCancel)));
		// Both scroll panes sit in one LEADING parallel group with a preferred height of 320, so
		// they always share the same height and stretch together.
		layout.setVerticalGroup(layout.createSequentialGroup()
			.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
				.addComponent(lblEffects)
				.addComponent(lblDescription))
			.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 320, Short.MAX_VALUE)
				.addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 320, Short.MAX_VALUE))
			.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
				.addComponent(butAdd)
				.addComponent(butCancel)));
		// Add and Cancel get the width of the wider button.
		layout.linkSize(javax.swing.SwingConstants.HORIZONTAL, butAdd, butCancel);

		// pack runs after the layout is complete, so the size comes from the preferred sizes set
		// above.
		pack();
	}
}
