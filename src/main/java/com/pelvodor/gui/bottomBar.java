/*
 * Status strip with a "Status:" caption, a message label and a progress bar, laid out in one row
 * beneath a thin separator. The label and the progress bar are public, so other classes set the
 * message and the progress directly.
 */
package com.pelvodor.gui;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JSeparator;
import javax.swing.LayoutStyle.ComponentPlacement;

public class bottomBar extends JPanel {

	private static final long serialVersionUID = -4145347081545124945L;
	private JLabel jLabel1;
	private JSeparator jSeparator1;
	public JLabel lblStatus;
	public JProgressBar statusBar;

	public bottomBar() {
		initComponents();
	}

	private void initComponents() {

		jLabel1 = new JLabel();
		jSeparator1 = new JSeparator();
		statusBar = new JProgressBar();
		lblStatus = new JLabel();

		jLabel1.setText("Status:");

		// A maximum of 100 lets values be read as percentages, and string painting shows that
		// percentage on the bar.
		statusBar.setMaximum(100);
		statusBar.setValue(0);
		statusBar.setIndeterminate(false);
		statusBar.setStringPainted(true);

		lblStatus.setText("jLabel2");

		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		// Horizontally the message label stretches from a preferred width of 463 without limit,
		// between the caption and an 18 px gap before the progress bar. The bar stays at its
		// preferred width with a 6 px margin, and the separator spans the full width.
		layout.setHorizontalGroup(layout.createParallelGroup(Alignment.LEADING).addGroup(
				Alignment.TRAILING,
				layout.createSequentialGroup().addContainerGap().addComponent(jLabel1).addPreferredGap(ComponentPlacement.UNRELATED)
						.addComponent(lblStatus, GroupLayout.DEFAULT_SIZE, 463, Short.MAX_VALUE).addGap(18, 18, 18).addComponent(statusBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(6, 6, 6))
				.addComponent(jSeparator1, GroupLayout.DEFAULT_SIZE, 703, Short.MAX_VALUE));
		// Vertically the separator is fixed at 5 px, followed by a row in which the caption and
		// the message share a baseline and the bar aligns to the row's bottom, then a 5 px gap.
		layout.setVerticalGroup(layout.createParallelGroup(Alignment.LEADING).addGroup(
				layout.createSequentialGroup().addComponent(jSeparator1, 5, 5, 5).addGap(0)
						.addGroup(layout.createParallelGroup(Alignment.TRAILING).addComponent(statusBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGroup(layout.createParallelGroup(Alignment.BASELINE)
								.addComponent(jLabel1).addComponent(lblStatus)))
						.addGap(5)));
	}

}
