package com.pelvodor.gui.orginal;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Form of the summary dialog: a text area in a scroll pane above a Close button. The button
 * forwards its event to an empty protected hook that a subclass overrides.
 */
public class DialogImageSummary extends javax.swing.JDialog {

	private static final long serialVersionUID = -2170945417563920384L;

	protected JTextArea txtSummary;
	protected JButton butClose;
	private JScrollPane jScrollPane1;

	public DialogImageSummary(java.awt.Frame parent, boolean modal) {
		super(parent, modal);
		initComponents();
	}

	private void initComponents() {
		jScrollPane1 = new JScrollPane();
		txtSummary = new JTextArea();
		butClose = new JButton();

		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setTitle("Summary");

		txtSummary.setColumns(50);
		txtSummary.setRows(20);
		txtSummary.setLineWrap(true);
		jScrollPane1.setViewportView(txtSummary);

		butClose.setText("Close");
		butClose.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				butCloseActionPerformed(evt);
			}
		});

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setAutoCreateGaps(true);
		layout.setAutoCreateContainerGaps(true);
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
			.addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			.addComponent(butClose));
		layout.setVerticalGroup(layout.createSequentialGroup()
			.addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			.addComponent(butClose));

		pack();
	}

	/**
	 * Empty hook; the subclass overrides it.
	 */
	protected void butCloseActionPerformed(ActionEvent evt) {
	}
}
