package com.pelvodor.gui;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * A JTabbedPane whose tabs carry a close control. A click on it selects the tab, asks every
 * listener, and removes the tab when all of them agree.
 */
public class CloseableTabbedPane extends JTabbedPane {

	private static final long serialVersionUID = -6458417285237620651L;
	private ArrayList<CloseableTabbedPaneListener> listeners = new ArrayList<CloseableTabbedPaneListener>();
	private Icon closeIcon;
	private Icon closeIconOver;
	private Icon closeIconPressed;

	public CloseableTabbedPane() {
		super();
	}

	/**
	 * Sets the icons of the close control for the tabs added from now on.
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
		super.insertTab(title, icon, component, tip, index);
		setTabComponentAt(index, new CloseTab(title));
	}

	@Override
	public void setTitleAt(int index, String title) {
		super.setTitleAt(index, title);
		if (getTabComponentAt(index) instanceof CloseTab) {
			((CloseTab) getTabComponentAt(index)).title.setText(title);
		}
	}

	/**
	 * Selects the tab, asks every listener and removes the tab only if all answer true.
	 */
	private void closeTabClicked(int index) {
		if (index < 0) {
			return;
		}
		setSelectedIndex(index);
		for (CloseableTabbedPaneListener listener : new ArrayList<CloseableTabbedPaneListener>(listeners)) {
			if (!listener.closeTab(index)) {
				return;
			}
		}
		removeTabAt(index);
	}

	/**
	 * The component shown in a tab: its title and the close control. Clicks on the title fall
	 * through to the tabbed pane.
	 */
	private class CloseTab extends JPanel {
		private static final long serialVersionUID = 2841756903526414781L;
		JLabel title;
		JButton close;

		CloseTab(String text) {
			super(new FlowLayout(FlowLayout.LEFT, 0, 0));
			setOpaque(false);
			title = new JLabel(text);
			title.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 5));
			add(title);
			close = new JButton();
			close.setBorder(null);
			close.setMargin(new Insets(0, 0, 0, 0));
			close.setContentAreaFilled(false);
			close.setBorderPainted(false);
			close.setFocusable(false);
			close.setRolloverEnabled(true);
			close.setToolTipText("Close");
			close.setIcon(closeIcon);
			close.setRolloverIcon(closeIconOver);
			close.setPressedIcon(closeIconPressed);
			close.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					closeTabClicked(indexOfTabComponent(CloseTab.this));
				}
			});
			add(close);
		}
	}
}
