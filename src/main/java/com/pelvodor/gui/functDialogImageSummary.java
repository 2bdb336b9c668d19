/*
 * Shows a read-only, word-wrapped text summary that WallpaperSummary builds from the setting, the
 * image resource and the output file. The constructor makes the dialog visible itself, so a modal
 * one blocks inside the constructor until it is closed. Close hides and disposes it.
 */
package com.pelvodor.gui;

import com.pelvodor.generator.ImageResource;
import com.pelvodor.generator.Setting;
import com.pelvodor.generator.WallpaperSummary;
import com.pelvodor.gui.orginal.DialogImageSummary;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.io.File;

public class functDialogImageSummary extends DialogImageSummary{

	private static final long serialVersionUID = 6195424368489119488L;

	public functDialogImageSummary(Frame parent, boolean modal, Setting set, ImageResource res, File output) {
		super(parent, modal);
        setLocationRelativeTo(parent);
        // The summary text is built once here and not refreshed while the dialog is open.
        txtSummary.setText(WallpaperSummary.createSummary(set, res, output));
        this.txtSummary.setEditable(false);
        this.txtSummary.setWrapStyleWord(true);
        this.setResizable(false);
        this.setTitle("Wallpaper summary");
        this.butClose.setIcon(Icons.PROCESS_STOP_SMALL);
		this.setVisible(true);
		
	}

	protected void butCloseActionPerformed(ActionEvent evt) {
		setVisible(false);
		this.dispose();
	}

}
