package com.pelvodor.gui.panels.orginal;

/**
 * A settings tab that copies settings into its widgets, writes them back, and names its tab.
 */
public interface OptionPanel {

	/**
	 * apply new setting.
	 * 
	 * @throws NumberFormatException
	 */
	void apply() throws NumberFormatException;

	/**
	 * load settings to the GUI
	 */
	void load();

	/**
	 * get the Title of the JComponent. So the tab title.
	 * 
	 * @return Tab Name
	 */
	String getTabTitle();

}
