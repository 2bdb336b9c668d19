package com.pelvodor.gui.panels.orginal;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Layout of the wallpaper tab: the wallpaper combo box with its Edit button, the duplicates check
 * box, and the format, sorting and order combo boxes. The Edit handler is an empty hook that
 * subclasses override; the combo boxes get their models from the subclass.
 */
public class OptionPanelOptions extends JPanel {
	private static final long serialVersionUID = -5018227417744125936L;

	protected JComboBox chbWallpaper;
	protected JButton butEdit;
	protected JCheckBox cbDuplicates;
	protected JComboBox chbFormat;
	protected JComboBox chbSorting;
	protected JComboBox chOrder;
	private JLabel lblWallpaper;
	private JLabel lblFormat;
	private JLabel lblSorting;
	private JLabel lblOrder;

	public OptionPanelOptions() {
		initComponents();
	}

	private void initComponents() {
		lblWallpaper = new JLabel();
		chbWallpaper = new JComboBox();
		butEdit = new JButton();
		cbDuplicates = new JCheckBox();
		lblFormat = new JLabel();
		chbFormat = new JComboBox();
		lblSorting = new JLabel();
		chbSorting = new JComboBox();
		lblOrder = new JLabel();
		chOrder = new JComboBox();

		// The same preferred size as the other option tabs.
		setPreferredSize(new Dimension(510, 560));

		lblWallpaper.setText("Wallpaper:");

		butEdit.setText("Edit");
		butEdit.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				butEditActionPerformed(evt);
			}
		});

		cbDuplicates.setText("Allow duplicates");
		lblFormat.setText("Format:");
		lblSorting.setText("Sorting:");
		lblOrder.setText("Order:");

		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setAutoCreateGaps(true);
		layout.setAutoCreateContainerGaps(true);
		// Labels in one column, combo boxes of 200 pixels in the next; the duplicates check box
		// sits under the combo boxes.
		layout.setHorizontalGroup(layout.createSequentialGroup()
			.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(lblWallpaper)
				.addComponent(lblFormat)
				.addComponent(lblSorting)
				.addComponent(lblOrder))
			.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
					.addComponent(chbWallpaper, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
					.addComponent(butEdit))
				.addComponent(cbDuplicates)
				.addComponent(chbFormat, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
				.addComponent(chbSorting, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
				.addComponent(chOrder, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE))
			.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
		layout.setVerticalGroup(layout.createSequentialGroup()
			.addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
				.addComponent(lblWallpaper)
				.addComponent(chbWallpaper, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addComponent(butEdit))
			.addComponent(cbDuplicates)
			.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
				.addComponent(lblFormat)
				.addComponent(chbFormat, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
			.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
				.addComponent(lblSorting)
				.addComponent(chbSorting, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
			.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
				.addComponent(lblOrder)
				.addComponent(chOrder, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
			.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
	}

	/**
	 * Left empty here; subclasses override it to edit the selected wallpaper's properties.
	 */
	protected void butEditActionPerformed(ActionEvent evt) {
	}
}
