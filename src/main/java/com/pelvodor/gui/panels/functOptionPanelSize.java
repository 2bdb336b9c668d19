/*
 * Connects the size tab's widgets to the shared Setting store: load copies SIZE.OWNSIZE,
 * SIZE.HEIGHT and SIZE.WIDTH into the check boxes and text fields, and apply writes the chosen
 * values back. The overridden check box handlers make cbScreenSize, cbOwnSize and cbCM act as one
 * choice, and enable only the fields that choice reads. apply changes the Setting object passed to
 * the constructor directly.
 */
package com.pelvodor.gui.panels;

import com.pelvodor.generator.Setting;
import com.pelvodor.gui.panels.orginal.OptionPanel;
import com.pelvodor.gui.panels.orginal.OptionPanelSize;
import com.pelvodor.property.ExtendedProperty;

import java.awt.event.ActionEvent;

public class functOptionPanelSize extends OptionPanelSize implements OptionPanel{
	
	private static final long serialVersionUID = -6600617856458457741L;
	
	Setting settings;
	
	public functOptionPanelSize(Setting settings) {
		
		this.settings = settings;
	}

	/**
	 * applys the changes
	 * 
	 * @throws NumberFormatException
	 */
	public void apply() throws NumberFormatException {
		// Screen-size mode stores only the flag, so the saved height and width keep their old
		// values.
		if (cbScreenSize.isSelected()) {
			settings.putSetting("SIZE.OWNSIZE", false);
		}else if (cbOwnSize.isSelected()){
			settings.putSetting("SIZE.OWNSIZE", true);
			settings.putSetting("SIZE.HEIGHT", Integer.parseInt(txtHeight.getText()));
			settings.putSetting("SIZE.WIDTH", Integer.parseInt(txtWidth.getText()));
		}else{
			settings.putSetting("SIZE.OWNSIZE", true);
			// This branch runs for cbCM and also when no box is ticked. Centimetres become pixels
			// as cm / 2.54 × dpi, rounded: 20 cm at 300 dpi gives 2362.2, stored as 2362. A bad
			// number throws after OWNSIZE is already true.
			settings.putSetting("SIZE.HEIGHT", (int) Math.round((Integer.parseInt(txtHeightCM.getText()) / 2.54) * Integer.parseInt(txtdpi.getText())));
			settings.putSetting("SIZE.WIDTH", (int) Math.round((Integer.parseInt(txtWidthCM.getText()) / 2.54) * Integer.parseInt(txtdpi.getText())));
		}
	}

	/**
	 * loads all the components into the GUI
	 */
	public void load() {
		// load never ticks cbCM, so a size entered in centimetres comes back as an own size in
		// pixels.
		if (settings.getBooleanSetting("SIZE.OWNSIZE")) {
			cbOwnSize.setSelected(true);
			cbScreenSize.setSelected(false);
		}else{
			cbOwnSize.setSelected(false);
			cbScreenSize.setSelected(true);
		}
		
		txtHeight.setText(String.valueOf(settings.getIntegerSetting("SIZE.HEIGHT")));
		txtWidth.setText(String.valueOf(settings.getIntegerSetting("SIZE.WIDTH")));
		
		// Tooltips come from the standard property defaults, not from the current values.
		txtHeight.setToolTipText(((ExtendedProperty) settings.getStandardProperties().getProperty("SIZE.HEIGHT")).getDescription());
		txtWidth.setToolTipText(((ExtendedProperty) settings.getStandardProperties().getProperty("SIZE.WIDTH")).getDescription());
		
		// Called with null to reset the field enabled state from the check boxes just set; the
		// handlers never read the event.
		if (cbScreenSize.isSelected())
			cbScreenSizeActionPerformed(null);
		else
			cbCMActionPerformed(null);
	}

	/**
	 * returns the title of the tab
	 */
	public String getTabTitle() {
		return "Wallpaper Size";
	}
	
	@Override
	protected void cbScreenSizeActionPerformed(ActionEvent evt) {
		if (cbScreenSize.isSelected()) {
			cbOwnSize.setSelected(false);
			cbCM.setSelected(false);
		}
		
		EnableBoxes(!cbScreenSize.isSelected());
		EnableCMBoxes(!cbScreenSize.isSelected());
	}
	
	@Override
	protected void cbOwnSizeActionPerformed(ActionEvent evt) {
		if (cbOwnSize.isSelected()) {
			cbScreenSize.setSelected(false);
			cbCM.setSelected(false);
		}
		
		EnableBoxes(!cbScreenSize.isSelected());
		// With cbOwnSize ticked, screen size is off, so the pixel fields are enabled and the
		// centimetre fields disabled.
		EnableCMBoxes(cbScreenSize.isSelected());
	}
	
	private void EnableBoxes(Boolean bol) {
		txtHeight.setEnabled(bol);
		txtWidth.setEnabled(bol);
	}
	
	private void EnableCMBoxes(Boolean bol) {
		txtHeightCM.setEnabled(bol);
		txtWidthCM.setEnabled(bol);
		txtdpi.setEnabled(bol);
	}
	
	@Override
	protected void cbCMActionPerformed(ActionEvent evt) {
		if (cbCM.isSelected()) {
			cbScreenSize.setSelected(false);
			cbOwnSize.setSelected(false);
		}
		
		EnableBoxes(!cbCM.isSelected());
		EnableCMBoxes(cbCM.isSelected());
	}
}
