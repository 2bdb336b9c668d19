/*
 * Small stand-in for l2fprod-common's JButtonBar (not the original), written from this project's
 * calls: gui/orginal/OptionDialog adds its category buttons with add(...), gui/functOptionDialog
 * sets the orientation and a border.
 */
package com.l2fprod.common.swing;

import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * A bar of buttons, side by side (SwingConstants.HORIZONTAL, the default) or stacked top to
 * bottom (SwingConstants.VERTICAL); the buttons share the bar's space equally.
 */
public class JButtonBar extends JPanel {
	private static final long serialVersionUID = 1L;

	public JButtonBar() {
		// the bar gives way to its window rather than pushing the window's other parts out
		setMinimumSize(new Dimension(0, 0));
		setOrientation(SwingConstants.HORIZONTAL);
	}

	public void setOrientation(int orientation) {
		setLayout(orientation == SwingConstants.VERTICAL ? new GridLayout(0, 1) : new GridLayout(1, 0));
		revalidate();
	}
}
