package com.pelvodor.gui;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.Icon;
import javax.swing.JTabbedPane;

/**
 * A JTabbedPane whose tabs carry a close icon. A click on it selects the tab, asks every
 * listener, and removes the tab when all of them agree. The close control is the tab's icon, so
 * the pane holds no components but the tabs' pages.
 */
public class CloseableTabbedPane extends JTabbedPane {

	private static final long serialVersionUID = -6458417285237620651L;
	private ArrayList<CloseableTabbedPaneListener> listeners = new ArrayList<CloseableTabbedPaneListener>();
	private Icon closeIcon;
	private Icon closeIconOver;
	private Icon closeIconPressed;
	private int overTab = -1;
	private boolean pressed = false;

	public CloseableTabbedPane() {
		super();
		MouseAdapter mouse = new MouseAdapter() {
			public void mouseMoved(MouseEvent evt) {
				mouseOver(evt, false);
			}

			public void mouseExited(MouseEvent evt) {
				mouseOver(evt, false);
			}

			public void mousePressed(MouseEvent evt) {
				mouseOver(evt, true);
			}

			public void mouseReleased(MouseEvent evt) {
				int index = closeIconAt(evt.getX(), evt.getY());
				mouseOver(evt, false);
				if (index >= 0) {
					closeTabClicked(index);
				}
			}
		};
		addMouseListener(mouse);
		addMouseMotionListener(mouse);
	}

	/**
	 * Sets the icons of the close control.
	 */
	public void setCloseIcons(Icon normal, Icon mouseOver, Icon pressed) {
		closeIcon = normal;
		closeIconOver = mouseOver;
		closeIconPressed = pressed;
	}

	public void addCloseableTabbedPaneListener(CloseableTabbedPaneListener listener) {
		listeners.add(listener);
	}

	@Override
	public void insertTab(String title, Icon icon, Component component, String tip, int index) {
		super.insertTab(title, new CloseIcon(), component, tip, index);
	}

	private void mouseOver(MouseEvent evt, boolean press) {
		overTab = closeIconAt(evt.getX(), evt.getY());
		pressed = press;
		repaint();
	}

	private int closeIconAt(int x, int y) {
		int index = indexAtLocation(x, y);
		if (index >= 0 && getIconAt(index) instanceof CloseIcon && ((CloseIcon) getIconAt(index)).bounds.contains(x, y)) {
			return index;
		}
		return -1;
	}

	/**
	 * Selects the tab, asks every listener and removes the tab only if all answer true.
	 */
	private void closeTabClicked(int index) {
		setSelectedIndex(index);
		for (CloseableTabbedPaneListener listener : new ArrayList<CloseableTabbedPaneListener>(listeners)) {
			if (!listener.closeTab(index)) {
				return;
			}
		}
		removeTabAt(index);
	}

	/**
	 * The close control of one tab; it remembers where it was painted for the mouse.
	 */
	private class CloseIcon implements Icon {
		Rectangle bounds = new Rectangle();

		public void paintIcon(Component c, Graphics g, int x, int y) {
			bounds.setBounds(x, y, getIconWidth(), getIconHeight());
			Icon icon = closeIcon;
			if (overTab >= 0 && overTab < getTabCount() && getIconAt(overTab) == this) {
				icon = pressed ? closeIconPressed : closeIconOver;
			}
			icon.paintIcon(c, g, x, y);
		}

		public int getIconWidth() {
			return closeIcon.getIconWidth();
		}

		public int getIconHeight() {
			return closeIcon.getIconHeight();
		}
	}
}
