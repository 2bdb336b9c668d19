/*
 * Edits the source folder and the subfolder flag of an ImageResource. load shows the fields of the
 * resource it was given, and apply replaces that resource with a new one built from the controls,
 * which callers read through getImageResource. The folder is chosen only through a directory
 * chooser.
 */
package com.pelvodor.gui.panels;

import com.l2fprod.common.swing.JDirectoryChooser;
import com.pelvodor.generator.ImageResource;
import com.pelvodor.gui.panels.orginal.OptionPanel;
import com.pelvodor.gui.panels.orginal.OptionPanelResource;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.JDialog;

/**
 * Option Panel for ImageResource Settings
 * 
 */
public class functOptionPanelResource extends OptionPanelResource implements
		OptionPanel {

	private static final long serialVersionUID = 995940083276489540L;

	private ImageResource res;
	private JDialog parent;

	/**
	 * Default-Constructor
	 * 
	 * @param res
	 * @param frame
	 */
	public functOptionPanelResource(ImageResource res, JDialog frame) {
		super();

		this.res = res;
		this.parent=frame;
		// We need initialisation
		txtFolder.setEnabled(true);
		// The folder field is enabled but read-only, so the path can be set only through the
		// directory chooser.
		txtFolder.setEditable(false);

	}


	/**
	 * apply builds a new ImageResource instead of changing the one passed in, so callers must
	 * fetch the result with getImageResource after apply.
	 */
	@Override
	public void apply() throws NumberFormatException {
		// Save Settings!
		res = new ImageResource(txtFolder.getText(), cbSubfolders.isSelected());
		 
	}

	@Override
	public void load() {
		
		txtFolder.setText(res.getSrcFolder());
		cbSubfolders.setSelected(res.isRecursive());  
		
	}

	@Override
	public String getTabTitle() {
		return "Image Resource";
	}

	public ImageResource getImageResource() {
		return res;
	}

	@Override
	protected void jButton1ActionPerformed(ActionEvent evt) {
		final JDirectoryChooser dialog = new JDirectoryChooser();
		dialog.setShowingCreateDirectory(false);
		dialog.setDialogTitle("Choose Source Folder");
		// The chooser starts at the current folder text and replaces it only when the user
		// approves a selection.
		dialog.setCurrentDirectory(new File(txtFolder.getText()));
		
		if (dialog.showOpenDialog(dialog) == JDirectoryChooser.APPROVE_OPTION) 
		{
			txtFolder.setText(dialog.getSelectedFile().getAbsolutePath());
		}
		
	}

	 
}
