/*
 * Edits the wallpaper type, the duplicates flag, the format filter and the sorting options in the
 * shared Setting. load fills the wallpaper combo box from a bundled XML list, with the current
 * wallpaper first. It builds the fixed format, sort and order lists, then restores the stored
 * selections and sets tooltips from the standard property descriptions. apply stores the chosen
 * combo box positions as integers and the selected wallpaper object.
 */
package com.pelvodor.gui.panels;

import com.pelvodor.generator.Setting;
import com.pelvodor.generator.Wallpaper.AbstractWallpaper;
import com.pelvodor.generator.Wallpaper.Wallpaper;
import com.pelvodor.gui.Icons;
import com.pelvodor.gui.functDialogWallpaperProperties;
import com.pelvodor.gui.panels.orginal.OptionPanel;
import com.pelvodor.gui.panels.orginal.OptionPanelOptions;
import com.pelvodor.property.ExtendedProperty;

import java.awt.event.ActionEvent;
import java.io.IOException;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * Option Panel for Wallpaper, Duplicates, Format and Sorting
 * 
 */
public class functOptionPanelOptions extends OptionPanelOptions implements
		OptionPanel {

	private static final long serialVersionUID = 4597062805619800776L;

	Setting settings;
	JFrame gui;

	/**
	 * Constructor
	 * 
	 * @param settings
	 * @param gui
	 */
	public functOptionPanelOptions(Setting settings, JDialog gui) {
		super();
		this.settings = settings;  
		butEdit.setIcon(Icons.DOCUMENT_PROPERTIES);
		 
	}

	@Override
	public void apply() throws NumberFormatException {
		// Format, sort and order are stored by position, so these settings hold indices into the
		// fixed lists built in load; choosing Portrait, for example, stores 2.
		settings.putSetting("SETTING.DUPLICATE", cbDuplicates.isSelected());
		settings.putSetting("SETTING.FORMAT", chbFormat.getSelectedIndex());
		settings.putSetting("SETTING.SORT", chbSorting.getSelectedIndex());
		settings.putSetting("SETTING.SORTINGORDER", chOrder.getSelectedIndex());
		settings.setWallpaper(((AbstractWallpaper)chbWallpaper.getSelectedItem()));
	}

	@SuppressWarnings("unchecked")
	@Override
	public void load() {
		try {
		 
			// Load Wallpapers
			Wallpaper walls = Wallpaper.load(this
					.getClass()
					.getResource("/com/pelvodor/property/xml/Wallpapers.xml")
					.openStream());
			// current wallpaper first, then all others
			DefaultComboBoxModel model = new DefaultComboBoxModel();
			// The current wallpaper is always entry 0. XML entries with the same name are skipped,
			// so it appears once, and as the first element added it becomes the combo box's
			// selection.
			model.addElement(settings.getWallpaper());
			for (int i = 0; i < walls.getWallpapers().size(); i++) {
				if (!walls.getWallpapers().get(i).getName()
						.equals(settings.getWallpaper().getName()))
					model.addElement(walls.getWallpapers().get(i));
			}
			chbWallpaper.setModel(model);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		cbDuplicates.setSelected(settings.getBooleanSetting("SETTING.DUPLICATE"));

		// Format
		DefaultComboBoxModel list1 = new DefaultComboBoxModel();
		list1.addElement("All");
		list1.addElement("Landscape");
		list1.addElement("Portrait");
		list1.addElement("Square");
		chbFormat.setModel(list1);
		
		// sorting
		DefaultComboBoxModel list_sort = new DefaultComboBoxModel();   
		list_sort.addElement("Random");
		list_sort.addElement("Filename");
		list_sort.addElement("Filedate");
		chbSorting.setModel(list_sort);
		
		DefaultComboBoxModel list_order = new DefaultComboBoxModel();  
		list_order.addElement("Ascending");
		list_order.addElement("Descending");
		chOrder.setModel(list_order);
		
		// Stored indices are restored only after the new models are installed, because
		// setSelectedIndex refers to those lists.
		chOrder.setSelectedIndex(settings.getIntegerSetting("SETTING.SORTINGORDER"));
		chbSorting.setSelectedIndex(settings.getIntegerSetting("SETTING.SORT"));
		chbFormat.setSelectedIndex(settings.getIntegerSetting("SETTING.FORMAT"));
		// ToolTips
		this.chOrder
		.setToolTipText(
				((ExtendedProperty)settings.getStandardProperties().getProperty("SETTING.SORTINGORDER"))
						.getDescription());
		// Tooltips come from the description of each key's standard property, so every key used
		// here must map to an ExtendedProperty.
		this.chbSorting
		.setToolTipText(
				((ExtendedProperty)settings.getStandardProperties().getProperty("SETTING.SORT"))
						.getDescription());
		this.chbFormat
		.setToolTipText(
				((ExtendedProperty)settings.getStandardProperties().getProperty("SETTING.FORMAT"))
						.getDescription());
		this.cbDuplicates
		.setToolTipText(
				((ExtendedProperty)settings.getStandardProperties().getProperty("SETTING.DUPLICATE"))
						.getDescription());
	}

	@Override
	public String getTabTitle() {
		return "Wallpaper";
	}

	@Override
	protected void butEditActionPerformed(ActionEvent evt) {
		// Opens the property dialog for the wallpaper currently selected in the combo box.
		functDialogWallpaperProperties diag = new functDialogWallpaperProperties(gui, true,
				(AbstractWallpaper)chbWallpaper.getSelectedItem());
		diag.setLocationRelativeTo(gui);
		diag.setVisible(true);

	}

}
