/*
 * Asks the user to replace an image path stored in a property when that file does not exist. If
 * the property holds an existing file, the constructor disposes the dialog and returns without
 * showing it. Otherwise it shows itself, and the caller then reads isChange and getFile. The
 * choice only counts as a change when Apply is pressed.
 */
package com.pelvodor.gui;

import com.pelvodor.gui.orginal.DialogChangeFilePath;
import com.pelvodor.property.DefaultProperty;
import com.pelvodor.util.ImageFilter;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

public class functDialogChangeFilePath extends DialogChangeFilePath {

	private boolean change = false;
	private File file;

	public functDialogChangeFilePath(Frame parent, boolean modal, String type, DefaultProperty property) {
		super(parent, modal);
		butCancel.setText("keep");
		butApply.setIcon(Icons.GO_NEXT_SMALL);
		butCancel.setIcon(Icons.PROCESS_STOP_SMALL);
		// If the value is not a File, file stays null and the dialog is shown.
		Object value = property.getValue();
		if (value instanceof File) {
			file = (File) value;
			txtFile.setText(file.getAbsolutePath());
			// file already exists, the dialog is not needed
			if (file.exists()) {
				change = false;
				setVisible(false);
				dispose();
				return;
			}
		}
		setTitle("Property with absolute Path found!");
		lblInformation.setText("<html>Property " + type + " contains an absolute path to an Image File. File does not exists, please choose another one else errors could occure.</html>");
		setLocationRelativeTo(parent);
		// With modal set, this blocks until one of the buttons disposes the dialog.
		setVisible(true);
	}

	public File getFile() {
		return file;
	}

	@Override
	protected void butApplyActionPerformed(ActionEvent evt) {
		change = true;
		setVisible(false);
		dispose();
	}

	@Override
	protected void butChooseActionPerformed(ActionEvent evt) {
		// A null file makes the chooser open in the user's default directory.
		JFileChooser chooser = new JFileChooser(file);
		chooser.setFileFilter(new FileFilter() {
			@Override
			public boolean accept(File candidate) {
				ImageFilter filter = new ImageFilter();
				return filter.accept(candidate);
			}

			@Override
			public String getDescription() {
				return "jpgs, pngs";
			}
		});
		// Choosing a file updates file and the text field, but change stays false until Apply is
		// pressed.
		if (chooser.showOpenDialog(chooser) == JFileChooser.APPROVE_OPTION) {
			file = new File(chooser.getSelectedFile().getAbsolutePath());
			txtFile.setText(chooser.getSelectedFile().getAbsolutePath());
		}
	}

	@Override
	protected void butCancelActionPerformed(ActionEvent evt) {
		// "keep" leaves change false, so the caller keeps the old value.
		change = false;
		setVisible(false);
		dispose();
	}

	public boolean isChange() {
		return change;
	}

}
