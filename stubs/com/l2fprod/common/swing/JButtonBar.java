/*
 * Small stand-in for l2fprod-common's JButtonBar (not the original), written from this project's
 * calls: gui/orginal/OptionDialog adds its category buttons with add(...), gui/functOptionDialog
 * sets the orientation and a border.
 */
package com.l2fprod.common.swing;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * A bar of buttons, side by side (SwingConstants.HORIZONTAL, the default) or stacked top to
 * bottom (SwingConstants.VERTICAL).
 */
public class JButtonBar extends JPanel {
	private static final long serialVersionUID = 1L;

	public JButtonBar() {
		setOrientation(SwingConstants.HORIZONTAL);
	}

	public void setOrientation(int orientation) {
		setLayout(new BoxLayout(this, orientation == SwingConstants.VERTICAL ? BoxLayout.Y_AXIS : BoxLayout.X_AXIS));
		revalidate();
	}
}
