/*
 * Edits the background part of the settings: one color, a two-color gradient, an average color, or
 * an image file. load copies the stored values into the color swatches, the file field and the
 * radio buttons, then calls the matching radio handler so only the chosen option's controls are
 * enabled. Until apply runs, the picked colors live only as the swatch panels' backgrounds. apply
 * writes the type code and only the values that type uses into the same Setting object.
 */
package com.pelvodor.gui.panels;

import com.pelvodor.generator.Setting;
import com.pelvodor.generator.Wallpaper.Background;
import com.pelvodor.gui.panels.orginal.OptionPanel;
import com.pelvodor.gui.panels.orginal.OptionPanelBackgroundColor;
import com.pelvodor.property.WallpaperColor;
import com.pelvodor.util.ImageFilter;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.JColorChooser;
import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

public class functOptionPanelBackgroundColor extends OptionPanelBackgroundColor implements OptionPanel {

	private static final long serialVersionUID = -5829908476512952005L;

	/**
	 * The Setting object passed in is shared: load reads from it and apply writes back into it.
	 */
	Setting settings;

	public functOptionPanelBackgroundColor(Setting settings) {
		this.settings = settings;
		// Swatches start black and keep that color until load replaces it.
		ColorPanel21.setBackground(Color.black);
		ColorPanel22.setBackground(Color.black);
		ColorPanel23.setBackground(Color.black);
		// Adds rdImage to MainButtonGroup, so selecting it deselects the other buttons in that
		// group.
		MainButtonGroup.add(rdImage);
	}

	/**
	 * Only the keys of the chosen type are written; all others keep their earlier values. For
	 * example, with Gradient selected the method stores TYPE 1, COLOR1 from ColorPanel22 and
	 * COLOR2 from ColorPanel23.
	 */
	public void apply() {

		if(rdAvg.isSelected()) {
			settings.putSetting("BACKGROUND.TYPE",Background.AVG_COLOR);
		}else if(rdOneColor.isSelected()) {
			settings.putSetting("BACKGROUND.TYPE",Background.PLAIN);
			settings.putSetting("BACKGROUND.COLOR1",new WallpaperColor(ColorPanel21.getBackground()));
		} else if(rdGradient.isSelected()) {
			settings.putSetting("BACKGROUND.TYPE",Background.GRADIENT);
			settings.putSetting("BACKGROUND.COLOR1",new WallpaperColor(ColorPanel22.getBackground()));
			settings.putSetting("BACKGROUND.COLOR2",new WallpaperColor(ColorPanel23.getBackground()));
		} else {
			// Reached when Image is selected and also when no radio is selected; the field text
			// becomes a File exactly as typed, without checking that the file exists.
			settings.putSetting("BACKGROUND.TYPE",Background.PICTURE);
			settings.putSetting("BACKGROUND.FILE",new File(txtFile.getText()));
		}

	}

	public void load() {
		// COLOR1 fills both the single-color swatch and the first gradient swatch, because apply
		// stores either one under that key.
		ColorPanel21.setBackground(settings.getColorSetting("BACKGROUND.COLOR1"));
		ColorPanel22.setBackground(settings.getColorSetting("BACKGROUND.COLOR1"));
		ColorPanel23.setBackground(settings.getColorSetting("BACKGROUND.COLOR2"));

		txtFile.setText(((File)settings.getSetting("BACKGROUND.FILE")).getAbsolutePath());
		// setSelected fires no action event, so each case calls its handler directly; the handlers
		// ignore their event, so passing null is fine. A type outside 0 to 3 changes neither the
		// selection nor which controls are enabled.
		switch(settings.getIntegerSetting("BACKGROUND.TYPE")) {
		case Background.PLAIN:
			rdOneColor.setSelected(true);
			rdOneColorActionPerformed(null);
			break;
		case Background.GRADIENT:
			rdGradient.setSelected(true);
			rdGradientActionPerformed(null);
			break;
		case Background.AVG_COLOR:
			rdAvg.setSelected(true);
			rdAvgActionPerformed(null);
			break;
		case Background.PICTURE:
			rdImage.setSelected(true);
			rdImageActionPerformed(null);
			break;
		}
	}

	public String getTabTitle() {
		return "Background";
	}

	/**
	 * Select the single background color
	 */
	@Override
	protected void butChoose21ActionPerformed(ActionEvent evt) {
		// showDialog returns null when the user cancels, and the swatch then keeps its earlier
		// color.
		Color color = JColorChooser.showDialog(null,"JColorChooser Sample", ColorPanel21.getBackground());
		if(color != null) {
			ColorPanel21.setBackground(color);
		}
	}

	/**
	 * Select the first gradient color
	 */
	@Override
	protected void butChoose22ActionPerformed(ActionEvent evt) {
		Color color = JColorChooser.showDialog(null,"JColorChooser Sample", ColorPanel22.getBackground());
		if(color != null) {
			ColorPanel22.setBackground(color);
		}
	}

	/**
	 * Select the second gradient color
	 */
	@Override
	protected void butChoose23ActionPerformed(ActionEvent evt) {
		Color color = JColorChooser.showDialog(null,"JColorChooser Sample", ColorPanel23.getBackground());
		if(color != null) {
			ColorPanel23.setBackground(color);
		}
	}

	/**
	 * Enable only the controls of the selected option
	 */
	@Override
	protected void rdAvgActionPerformed(ActionEvent evt) {
		// Each radio handler enables exactly the controls its option uses; Average uses none, so
		// everything is disabled here.
		ColorPanel21.setEnabled(false);
		ColorPanel22.setEnabled(false);
		ColorPanel23.setEnabled(false);
		butChoose21.setEnabled(false);
		butChoose22.setEnabled(false);
		butChoose23.setEnabled(false);
		txtFile.setEnabled(false);
		butBGImageChoose.setEnabled(false);
	}

	/**
	 * Enable only the controls of the selected option
	 */
	@Override
	protected void rdGradientActionPerformed(ActionEvent evt) {
		ColorPanel21.setEnabled(false);
		ColorPanel22.setEnabled(true);
		ColorPanel23.setEnabled(true);
		butChoose21.setEnabled(false);
		butChoose22.setEnabled(true);
		butChoose23.setEnabled(true);
		txtFile.setEnabled(false);
		butBGImageChoose.setEnabled(false);
	}

	/**
	 * Enable only the controls of the selected option
	 */
	@Override
	protected void rdOneColorActionPerformed(ActionEvent evt) {
		ColorPanel21.setEnabled(true);
		ColorPanel22.setEnabled(false);
		ColorPanel23.setEnabled(false);
		butChoose21.setEnabled(true);
		butChoose22.setEnabled(false);
		butChoose23.setEnabled(false);
		txtFile.setEnabled(false);
		butBGImageChoose.setEnabled(false);
	}

	/**
	 * Enable only the controls of the selected option
	 */
	@Override
	protected void rdImageActionPerformed(ActionEvent evt) {
		ColorPanel21.setEnabled(false);
		ColorPanel22.setEnabled(false);
		ColorPanel23.setEnabled(false);
		butChoose21.setEnabled(false);
		butChoose22.setEnabled(false);
		butChoose23.setEnabled(false);
		txtFile.setEnabled(true);
		butBGImageChoose.setEnabled(true);
	}

	/**
	 * Image change dialog window
	 */
	@Override
	protected void butBGImageChooseActionPerformed(ActionEvent evt) {
		// The chooser opens at the path currently in the text field.
		JFileChooser chooser = new JFileChooser(new File(txtFile.getText()));
		chooser.setFileFilter(new FileFilter(){
			@Override
			public boolean accept(File file) {
				// Uses a new ImageFilter for each file the chooser checks.
				return new ImageFilter().accept(file);
			}

			@Override
			public String getDescription() {
				return "jpgs, pngs";
			}
		});

		// Only an approved choice replaces the text; cancelling leaves the field as it was.
		if(chooser.showOpenDialog(chooser)==JFileChooser.APPROVE_OPTION) {
			txtFile.setText(chooser.getSelectedFile().getAbsolutePath());
		}

	}
}
