/*
 * Edits the color selection options in the shared Setting: an enable flag, a target color held as
 * the background of a panel, and an accuracy value. load restores all three, restricts accuracy to
 * a fixed list of steps and shows or hides the options to match the flag. apply writes them back.
 */
package com.pelvodor.gui.panels;

import com.pelvodor.generator.Setting;
import com.pelvodor.gui.panels.orginal.OptionPanel;
import com.pelvodor.gui.panels.orginal.OptionPanelColorSelection;
import com.pelvodor.property.ExtendedProperty;
import com.pelvodor.property.WallpaperColor;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.JColorChooser;
import javax.swing.SpinnerListModel;

public class functOptionPanelSelectionColor extends OptionPanelColorSelection
		implements OptionPanel {

	private static final long serialVersionUID = 733838371788641862L;

	private Setting settings;

	public functOptionPanelSelectionColor(Setting settings) {
		super();
		this.settings = settings;

	}

	@Override
	public void apply() {

		settings.putSetting("COLORSELECTION.ENABLED",
				cbEnabled.isSelected());  
		// The chosen color is kept only as the panel's background, so it is read from there and
		// saved wrapped in a WallpaperColor.
		settings.putSetting("COLORSELECTION.COLOR", new WallpaperColor(ColorPanel.getBackground()));
		settings.putSetting("COLORSELECTION.ACCURACY", spAccuracy.getValue());
		 

	}

	@SuppressWarnings("unchecked")
	@Override
	public void load() {
		cbEnabled.setSelected(settings.getBooleanSetting("COLORSELECTION.ENABLED"));
		ColorPanel.setBackground(settings.getColorSetting("COLORSELECTION.COLOR"));
		// 0-145 in steps of 5
		ArrayList list = new ArrayList();
		// The spinner offers 30 values, 0 to 145 in steps of 5. A stored accuracy outside that
		// list is rejected by SpinnerListModel.setValue with an IllegalArgumentException.
		for (int i=0;i<150;i+=5) {
			list.add(i);					
		}
		spAccuracy.setModel(new SpinnerListModel(list));
		spAccuracy.setValue(settings.getIntegerSetting("COLORSELECTION.ACCURACY"));
		
		 
		// setSelected fires no ActionEvent, so the handler is called directly to show or hide the
		// options to match the loaded flag.
		cbEnabledActionPerformed(null);

		// Tooltips
		this.spAccuracy.setToolTipText(((ExtendedProperty)settings.getStandardProperties().getProperty("COLORSELECTION.ACCURACY")).getDescription());
		this.ColorPanel.setToolTipText(((ExtendedProperty)settings.getStandardProperties().getProperty("COLORSELECTION.COLOR")).getDescription());
		this.cbEnabled.setToolTipText(((ExtendedProperty)settings.getStandardProperties().getProperty("COLORSELECTION.ENABLED")).getDescription());
	}

	@Override
	public String getTabTitle() {
		return "Color Selection";
	}

	@Override
	protected void butChooseActionPerformed(ActionEvent evt) {
		Color chosen = JColorChooser.showDialog(null,
				"JColorChooser Sample", ColorPanel.getBackground());
		// keep the current color when the dialog is cancelled
		if (chosen != null) {
			ColorPanel.setBackground(chosen);
		}
	}

	@Override
	protected void cbEnabledActionPerformed(ActionEvent evt) {
		// Unchecking only hides the option panel; the values stay in the controls and apply still
		// saves them.
		mainPanel.setVisible(cbEnabled.isSelected());

	}

}
