/*
 * Edits the downsize settings: an on/off checkbox plus maximum height and width, typed as text.
 * load fills the controls and tooltips from the shared Setting and shows the size controls only
 * when enabled; apply parses the text fields and writes all three values back.
 */
package com.pelvodor.gui.panels;

import com.pelvodor.generator.Setting;
import com.pelvodor.gui.panels.orginal.OptionPanel;
import com.pelvodor.gui.panels.orginal.OptionPanelDownSize;
import com.pelvodor.property.ExtendedProperty;

import java.awt.event.ActionEvent;

public class functOptionPanelDownSize extends OptionPanelDownSize implements OptionPanel  {

	private static final long serialVersionUID = -4422656857062785993L;

	Setting settings;

	public functOptionPanelDownSize(Setting settings) {
		this.settings = settings;
	}

	/**
	 * ENABLED is stored before any parsing, so non-numeric height text throws with ENABLED already
	 * written and both sizes unchanged; bad width text throws after HEIGHT is written.
	 */
	public void apply() throws NumberFormatException {
		settings.putSetting("DOWNSIZE.ENABLED",cbEnabled.isSelected());
		settings.putSetting("DOWNSIZE.HEIGHT",Integer.parseInt(txtMaxHeight.getText()));
		settings.putSetting("DOWNSIZE.WIDTH",Integer.parseInt(txtMaxWidth.getText()));

	}

	public void load() {
		cbEnabled.setSelected(settings.getBooleanSetting("DOWNSIZE.ENABLED"));
		txtMaxHeight.setText(String.valueOf(settings.getIntegerSetting("DOWNSIZE.HEIGHT")));
		txtMaxWidth.setText(String.valueOf(settings.getIntegerSetting("DOWNSIZE.WIDTH")));
		// setSelected fires no action event, so this call makes the size panel's visibility match
		// the loaded checkbox.
		cbEnabledActionPerformed(null);

		// Tooltips come from the standard property descriptions, and the cast requires each of
		// those properties to be an ExtendedProperty.
		txtMaxHeight.setToolTipText(((ExtendedProperty) settings.getStandardProperties().getProperty("DOWNSIZE.HEIGHT")).getDescription());
		txtMaxWidth.setToolTipText(((ExtendedProperty) settings.getStandardProperties().getProperty("DOWNSIZE.WIDTH")).getDescription());
	}

	public String getTabTitle() {
		return "Downsize";
	}

	/**
	 * Show or hide the size controls
	 */
	@Override
	protected void cbEnabledActionPerformed(ActionEvent evt) {
		mainPanel.setVisible(cbEnabled.isSelected());
	}
}
