package com.pelvodor.gui.panels.orginal;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;

/**
 * Layout of the colour selection tab: an on/off check box above mainPanel, which holds the colour
 * swatch with its Choose button and the accuracy spinner. The handlers are empty hooks that
 * subclasses override; the spinner gets its model from the subclass.
 */
public class OptionPanelColorSelection extends JPanel {
	private static final long serialVersionUID = 6930527208145624405L;

	protected JCheckBox cbEnabled;
	protected JPanel mainPanel;
	/**
	 * The colour swatch; its background is the chosen colour.
	 */
	protected JPanel ColorPanel;
	protected JButton butChoose;
	protected JSpinner spAccuracy;
	private JLabel lblColor;
	private JLabel lblAccuracy;

	public OptionPanelColorSelection() {
		initComponents();
	}

	private void initComponents() {
		cbEnabled = new JCheckBox();
		mainPanel = new JPanel();
		lblColor = new JLabel();
		ColorPanel = new JPanel();
		butChoose = new JButton();
		lblAccuracy = new JLabel();
		spAccuracy = new JSpinner();

		// The same preferred size as the other option tabs.
		setPreferredSize(new Dimension(510, 560));

		cbEnabled.setText("Select images by color");
		cbEnabled.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				cbEnabledActionPerformed(evt);
			}
		});

		lblColor.setText("Color:");
		// The black line border shows the swatch's edge even when its colour matches the panel.
		ColorPanel.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));

		butChoose.setText("Choose...");
		butChoose.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				butChooseActionPerformed(evt);
			}
		});

		lblAccuracy.setText("Accuracy:");

		GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
		mainPanel.setLayout(mainPanelLayout);
		mainPanelLayout.setAutoCreateGaps(true);
		mainPanelLayout.setHorizontalGroup(mainPanelLayout.createSequentialGroup()
			.addGap(23)
			.addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(lblColor)
				.addComponent(lblAccuracy))
			.addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(mainPanelLayout.createSequentialGroup()
					.addComponent(ColorPanel, GroupLayout.PREFERRED_SIZE, 66, GroupLayout.PREFERRED_SIZE)
					.addComponent(butChoose))
				.addComponent(spAccuracy, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
			.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
		mainPanelLayout.setVerticalGroup(mainPanelLayout.createSequentialGroup()
			.addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
				.addComponent(lblColor)
				.addComponent(ColorPanel, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)
				.addComponent(butChoose))
			.addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
				.addComponent(lblAccuracy)
				.addComponent(spAccuracy, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)));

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
	 * Left empty here; subclasses override it to pick the colour shown in ColorPanel. The same
	 * holds for the other handler.
	 */
	protected void butChooseActionPerformed(ActionEvent evt) {
	}

	protected void cbEnabledActionPerformed(ActionEvent evt) {
	}
}
