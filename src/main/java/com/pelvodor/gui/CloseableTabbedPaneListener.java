package com.pelvodor.gui;

/**
 * Asked by a CloseableTabbedPane before a tab is closed with its close control.
 */
public interface CloseableTabbedPaneListener {

	/**
	 * @param tabIndexToClose
	 *            the index of the tab whose close control was clicked
	 * @return true if the tab may be removed
	 */
	boolean closeTab(int tabIndexToClose);
}
