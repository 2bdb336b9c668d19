/*
 * Edits two ordered lists of filters: one for the source images and one for the generated
 * wallpaper. Each list has its own add, remove, up, down and edit buttons. load copies both filter
 * lists from the shared Setting into DefaultListModels, and apply writes the list contents back in
 * display order. A selection listener on each list enables only the buttons that can act on the
 * current entry. The preview button extracts a bundled sample image to the temp directory, runs
 * the generator with bundled preview settings plus the current unapplied filters, and shows the
 * result in a modal dialog.
 */
package com.pelvodor.gui.panels;

import com.pelvodor.generator.ImageResource;
import com.pelvodor.generator.PreviewImageXML;
import com.pelvodor.generator.Setting;
import com.pelvodor.gui.Icons;
import com.pelvodor.gui.WallpaperListCellRenderer;
import com.pelvodor.gui.functDialogChooseEffect;
import com.pelvodor.gui.functDialogEffectProperties;
import com.pelvodor.gui.panels.orginal.OptionPanel;
import com.pelvodor.gui.panels.orginal.OptionPanelEffects;
import com.pelvodor.image.filter.AbstractFilter;
import com.pelvodor.image.filter.WallpaperFilter;
import com.pelvodor.util.ImagePanel;
import com.pelvodor.util.Status;
import com.pelvodor.util.Utils;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import javax.swing.DefaultListModel;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class functOptionPanelEffects extends OptionPanelEffects implements OptionPanel {

	private static final long serialVersionUID = -1253152797884260771L;

	/**
	 * The shared Setting object: load reads both filter lists from it and apply writes them back
	 * into it.
	 */
	Setting settings;

	/**
	 * Owner dialog, used to position the chooser, property and preview dialogs and as the owner of
	 * the modal preview.
	 */
	JDialog parent;

	/**
	 * Constructor
	 * 
	 * @param settings
	 * @param gui
	 */
	public functOptionPanelEffects(Setting settings, JDialog gui) {
		super();
		this.settings = settings;
		this.parent = gui;
		butAdd.setIcon(Icons.LIST_ADD_SMALL);
		butRemove.setIcon(Icons.LIST_REMOVE_SMALL);
		butUp.setIcon(Icons.GO_UP_SMALL);
		butDown.setIcon(Icons.GO_DOWN_SMALL);
		butEdit.setIcon(Icons.DOCUMENT_PROPERTIES);
		butAdd1.setIcon(Icons.LIST_ADD_SMALL);
		butRemove1.setIcon(Icons.LIST_REMOVE_SMALL);
		butUp1.setIcon(Icons.GO_UP_SMALL);
		butDown1.setIcon(Icons.GO_DOWN_SMALL);
		butEdit1.setIcon(Icons.DOCUMENT_PROPERTIES);

		// Remove, edit and the arrows start disabled because no entry is selected yet; the
		// selection listeners enable them later.
		butRemove.setEnabled(false);
		butEdit.setEnabled(false);
		butUp.setEnabled(false);
		butDown.setEnabled(false);
		butRemove1.setEnabled(false);
		butEdit1.setEnabled(false);
		butUp1.setEnabled(false);
		butDown1.setEnabled(false);
		listEffectImages
				.setCellRenderer(new WallpaperListCellRenderer(Icons.EFFECTS_SMALL));
		listEffectsWallpaper
				.setCellRenderer(new WallpaperListCellRenderer(Icons.EFFECTS_SMALL));
		// Both lists start with empty DefaultListModels, so the add, remove and move handlers can
		// cast the model to DefaultListModel even if load finds no filters.
		listEffectImages.setModel(new DefaultListModel<AbstractFilter>());
		listEffectsWallpaper
				.setModel(new DefaultListModel<AbstractFilter>());
		// Single selection keeps getSelectedIndex meaningful for the move, remove and edit
		// handlers, which each act on one entry.
		listEffectImages.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		listEffectsWallpaper
				.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// Each listener recomputes its own list's button row on every selection change, including
		// those caused by setSelectedIndex in the add handlers and in moveFilter.
		listEffectImages.getSelectionModel().addListSelectionListener(
				new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent e) {
						EffectsImageChanged(e);
					}
				});
		listEffectsWallpaper.getSelectionModel().addListSelectionListener(
				new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent e) {
						EffectsWallpaperChanged(e);
					}
				});
	}

	/**
	 * Handle List change
	 * 
	 * @param e
	 */
	private void EffectsWallpaperChanged(ListSelectionEvent e) {
		// get current index
		int index = listEffectsWallpaper.getSelectedIndex();
		// enable buttons
		butDown1.setEnabled(true);
		butUp1.setEnabled(true);

		// check for limits
		if (index == 0) {
			// no possible up arrow
			butUp1.setEnabled(false);
		}
		// Example with three filters: index 2 disables only down, index 0 disables only up, and
		// index 1 leaves both on. A single entry at index 0 disables both.
		if (index == listEffectsWallpaper.getModel().getSize() - 1) {
			// no possible down arrow
			butDown1.setEnabled(false);
		}

		// -1 means nothing is selected, and all four buttons go off so no handler runs with an
		// invalid index. On an empty list -1 also equals size-1, but this branch covers every
		// button anyway.
		if (index == -1) {
			butDown1.setEnabled(false);
			butUp1.setEnabled(false);
			butRemove1.setEnabled(false);
			butEdit1.setEnabled(false);
		} else {
			butRemove1.setEnabled(true);
			// The selected value is cast to WallpaperFilter, so every entry put into the list must
			// be one. Edit is enabled only when the filter exposes properties for the property
			// dialog.
			if (((WallpaperFilter) listEffectsWallpaper.getSelectedValue())
					.getProperties() != null) {
				// filter has got properties enable edit-button
				butEdit1.setEnabled(true);
			} else {
				butEdit1.setEnabled(false);
			}
		}

	}

	/**
	 * Handle List change
	 * 
	 * @param e
	 */
	private void EffectsImageChanged(ListSelectionEvent e) {
		// get current index
		int index = listEffectImages.getSelectedIndex();
		// enable buttons
		butDown.setEnabled(true);
		butUp.setEnabled(true);

		// check for limits
		if (index == 0) {
			// no possible up arrow
			butUp.setEnabled(false);
		}
		// Same limit checks as for the wallpaper list, applied to the image list and its
		// unsuffixed buttons.
		if (index == listEffectImages.getModel().getSize() - 1) {
			// no possible down arrow
			butDown.setEnabled(false);
		}

		if (index == -1) {
			butDown.setEnabled(false);
			butUp.setEnabled(false);
			butRemove.setEnabled(false);
			butEdit.setEnabled(false);
		} else {
			butRemove.setEnabled(true);
			if (((WallpaperFilter) listEffectImages.getSelectedValue())
					.getProperties() != null) {
				// filter has got properties enable edit-button
				butEdit.setEnabled(true);
			} else {
				butEdit.setEnabled(false);
			}
		}

	}

	@Override
	public void apply() throws NumberFormatException {
		// Save effects to settings
		@SuppressWarnings("unchecked")
		ArrayList<AbstractFilter> filters = new ArrayList<AbstractFilter>();
		// Entries are copied in display order, so the order set with up and down is the order
		// handed to the settings. The image list goes to the picture filters and the wallpaper
		// list to the wallpaper filters.
		DefaultListModel model = (DefaultListModel) listEffectImages.getModel();
		for (int i = 0; i < model.getSize(); i++) {
			filters.add((AbstractFilter) model.get(i));
		}
		settings.setPictureFilter(filters);
		// A new list is created rather than cleared, so the list just passed to setPictureFilter
		// is left unchanged.
		filters = new ArrayList<AbstractFilter>();
		model = (DefaultListModel) listEffectsWallpaper.getModel();
		for (int i = 0; i < model.getSize(); i++) {
			filters.add((AbstractFilter) model.get(i));
		}
		settings.setWallpaperFilter(filters);

	}

	@Override
	public String getTabTitle() {
		return "Effects";
	}

	@SuppressWarnings("unchecked")
	@Override
	public void load() {
		// Load Effects out of Settings
		ArrayList<AbstractFilter> filters = settings.getPictureFilter();
		// A fresh model is installed only when the settings return a non-null list; on null the
		// list keeps its current model, such as the empty one from the constructor.
		DefaultListModel model = new DefaultListModel();
		if (filters != null) {
			for (int i = 0; i < filters.size(); i++) {
				model.addElement(filters.get(i));
			}
			listEffectImages.setModel(model);
		}
		filters = settings.getWallpaperFilter();
		model = new DefaultListModel();
		if (filters != null) {
			for (int i = 0; i < filters.size(); i++) {
				model.addElement(filters.get(i));
			}
			listEffectsWallpaper.setModel(model);
		}
	}

	@Override
	protected void butAdd1ActionPerformed(ActionEvent evt) {
		// show dialog
		functDialogChooseEffect d = new functDialogChooseEffect(null, true,
				"Add effect on Wallpaper");
		d.setLocationRelativeTo(parent);
		d.setVisible(true);
		// The chosen filter is read once setVisible returns; null leaves the list unchanged.
		if (d.getSelectedFilter() != null) {
			((DefaultListModel) listEffectsWallpaper.getModel())
					.addElement(d.getSelectedFilter());
			// Selecting the new last entry fires the selection listener, which updates the
			// buttons. It also makes that entry the selected value that butEdit1ActionPerformed
			// opens properties for.
			listEffectsWallpaper.setSelectedIndex(listEffectsWallpaper
					.getModel().getSize() - 1);
			// we've added filter, we can call edit method.
			butEdit1ActionPerformed(null);
		}
	}

	@Override
	protected void butAddActionPerformed(ActionEvent evt) {
		// same as above
		functDialogChooseEffect d = new functDialogChooseEffect(null, true,
				"Add effect on Images");
		d.setLocationRelativeTo(parent);
		d.setVisible(true);
		if (d.getSelectedFilter() != null) {
			((DefaultListModel) listEffectImages.getModel()).addElement(d
					.getSelectedFilter());
			listEffectImages.setSelectedIndex(listEffectImages.getModel()
					.getSize() - 1);
			// we've added filter, we can call edit method.
			butEditActionPerformed(null);
		}
	}

	/**
	 * Down swaps the selected entry with the next one. The down button is disabled on the last
	 * entry, so index+1 stays inside the list.
	 */
	@Override
	protected void butDown1ActionPerformed(ActionEvent evt) {
		// move filter
		moveFilter(listEffectsWallpaper,
				listEffectsWallpaper.getSelectedIndex(),
				listEffectsWallpaper.getSelectedIndex() + 1);
	}

	@Override
	protected void butDownActionPerformed(ActionEvent evt) {
		// move filter
		moveFilter(listEffectImages, listEffectImages.getSelectedIndex(),
				listEffectImages.getSelectedIndex() + 1);
	}

	/**
	 * Opens the property dialog on the selected list entry only if it has properties. Nothing from
	 * the dialog is read back here.
	 */
	@Override
	protected void butEdit1ActionPerformed(ActionEvent evt) {

		// does the filter have properties to edit
		if (((WallpaperFilter) listEffectsWallpaper.getSelectedValue())
				.getProperties() != null) {

			// open dialog to edit properties
			functDialogEffectProperties p = new functDialogEffectProperties(
					null, true, (WallpaperFilter) listEffectsWallpaper
							.getSelectedValue());
			p.setLocationRelativeTo(parent);
			p.setVisible(true);
		}

	}

	@Override
	protected void butEditActionPerformed(ActionEvent evt) {

		// does the filter have properties to edit
		if (((WallpaperFilter) listEffectImages.getSelectedValue())
				.getProperties() != null) {

			// open dialog to edit properties
			functDialogEffectProperties p = new functDialogEffectProperties(
					null, true, (WallpaperFilter) listEffectImages
							.getSelectedValue());
			p.setLocationRelativeTo(parent);
			p.setVisible(true);
		}
	}

	/**
	 * Removing at the selected index shifts every later entry up one place. The remove button is
	 * enabled only while an entry is selected.
	 */
	@Override
	protected void butRemove1ActionPerformed(ActionEvent evt) {
		// get selected index
		int index = listEffectsWallpaper.getSelectedIndex();
		// remove filter from list
		((DefaultListModel) listEffectsWallpaper.getModel()).remove(index);
	}

	@Override
	protected void butRemoveActionPerformed(ActionEvent evt) {
		((DefaultListModel) listEffectImages.getModel())
				.remove(listEffectImages.getSelectedIndex());
	}

	/**
	 * Up swaps with the previous entry. The up button is off at index 0, so index-1 is never
	 * negative here.
	 */
	@Override
	protected void butUp1ActionPerformed(ActionEvent evt) {
		// move filter
		moveFilter(listEffectsWallpaper,
				listEffectsWallpaper.getSelectedIndex(),
				listEffectsWallpaper.getSelectedIndex() - 1);
	}

	@Override
	protected void butUpActionPerformed(ActionEvent evt) {
		// move filter
		moveFilter(listEffectImages, listEffectImages.getSelectedIndex(),
				listEffectImages.getSelectedIndex() - 1);
	}

	/**
	 * Move filters in JList
	 * 
	 * @param list
	 * @param source
	 * @param target
	 */
	private void moveFilter(JList list, int source, int target) {
		// Swaps two entries through a temporary, so both indices must lie inside the model. With
		// source 1 and target 2, the entry at 2 is saved, slot 2 gets entry 1, and slot 1 gets the
		// saved one. Selecting the target afterwards keeps the moved filter selected and refreshes
		// the arrows for its new position.
		DefaultListModel m = (DefaultListModel) list.getModel();
		Object backFilter = m.get(target);
		// change positions
		m.setElementAt(m.get(source), target);
		m.setElementAt(backFilter, source);
		// select target as new selectedindex
		list.setSelectedIndex(target);
	}

	
	@Override
	protected void butpreviewActionPerformed(ActionEvent e) {
		// The wait cursor stays on until the end of the method, which includes the time the modal
		// preview dialog is open.
		setCursor(new Cursor(Cursor.WAIT_CURSOR));
		// Load default-image
		File previewFile;
		// Java temporary-directory
		previewFile = new File(System.getProperty("java.io.tmpdir")
				+ Utils.SEPERATOR + "WallpaperGeneratorPreview" + Utils.SEPERATOR + "preview.jpg");

		// The preview image lives in a fixed subfolder of the JVM temp directory. The folder is
		// created if missing, and the file is extracted only when absent, so later clicks reuse
		// the copy.
		if (!previewFile.getParentFile().exists())
			previewFile.getParentFile().mkdirs();
		
		try {
			if (!previewFile.exists()) {
				// extract the preview-jpg
				InputStream in = this.getClass().getResource(
						"/com/pelvodor/gui/img/preview.jpg").openStream();
				BufferedOutputStream os = new BufferedOutputStream(
						new FileOutputStream(previewFile));
				int len;
				byte[] buf = new byte[1024];
				// Copies the bundled resource in 1024-byte chunks until read reports the end of
				// the stream.
				while ((len = in.read(buf)) > 0)
					os.write(buf, 0, len);
				os.close();
				in.close();
			}
			
		} catch (IOException e1) {
			// A failed extraction is only logged; the existence check below then decides whether a
			// preview is attempted.
			System.out.println("Error loading preview-image!");
		}
		if (previewFile.exists()) {
			try {
				// Load standard-Settings for preview
				Setting set = Setting.loadSetting(this.getClass().getResource(
						"/com/pelvodor/property/xml/preview.xml").openStream());

				// Load current Effects out of JList and set them to preview-settings.
				@SuppressWarnings("unchecked")
					ArrayList<AbstractFilter> filters = new ArrayList<AbstractFilter>();
					// The bundled preview settings get both filter lists replaced by the current
					// list contents, so changes can be previewed before apply.
					for (int i=0;i<listEffectImages.getModel().getSize();i++){
						filters.add((AbstractFilter) listEffectImages.getModel().getElementAt(i));
					}
					set.setPictureFilter(filters);
					filters = new ArrayList<AbstractFilter>();
					for (int i=0;i<listEffectsWallpaper.getModel().getSize();i++){
						filters.add((AbstractFilter) listEffectsWallpaper.getModel().getElementAt(i));
					}	
					set.setWallpaperFilter(filters);
					
				// Load Image-Resource and Image XML from temporary directory
				com.pelvodor.generator.Process p = new com.pelvodor.generator.Process();
				// The generator runs with the temp folder as a non-recursive image source and an
				// image XML built from the single preview file; run returns the finished image.
				p.setSettings(set);
				p.setImageResource(new ImageResource(previewFile.getParentFile().getAbsolutePath(), false));
				p.setXml(new PreviewImageXML(previewFile));
				BufferedImage b = p.run();
				
				// Show preview-dialog
				JDialog d = new JDialog(parent, true);
				d.setTitle("Preview");
				d.setResizable(false);
				d.setLayout(new BorderLayout());
				ImagePanel panel = new ImagePanel(b);
				panel.setPreferredSize(new Dimension(b.getWidth(), b
						.getHeight()));
				panel.setSize(new Dimension(b.getWidth(), b.getHeight()));
				panel.setMinimumSize(new Dimension(b
						.getWidth(), b.getHeight()));
				panel.setMaximumSize(new Dimension(b.getWidth(), b
						.getHeight()));
				d.add(panel);
				d.pack();
				d.setLocationRelativeTo(parent);
				d.setVisible(true);

			} catch (Exception e1) {
				// A failure in loading the settings, generating or displaying is printed, and the
				// status and cursor are still reset below.
				System.out.println("Error displaying preview!");
				System.out.println(e1.getMessage());
				e1.printStackTrace();
			}

		} else {
			System.out.println("Error loading preview-image!");
		}
		// Status progress and text are cleared whether or not the preview succeeded.
		Status.setValue(0);
		Status.setStatus("");

		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

}
