/*
 * Dialog that saves the current profile's configuration under a new or an existing name. The combo
 * box lists the known profiles and can be edited, so a typed name arrives as a String and is
 * added, while picking an existing Setting replaces it after a confirmation. In both cases the
 * profiles list is changed in place, and getProfile returns the newly built setting, or the
 * original profile if the dialog was cancelled or the overwrite declined.
 */
package com.pelvodor.gui;

import com.pelvodor.generator.Setting;
import com.pelvodor.gui.orginal.DialogAddProfile;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JOptionPane;

public class functDialogAddProfile extends DialogAddProfile {

	Setting profile;
	ArrayList<Setting> profiles;

	public ArrayList<Setting> getProfiles() {
		return profiles;
	}

	/**
	 * Creates the dialog for adding or overwriting a profile
	 */
	public functDialogAddProfile(Frame parent, boolean modal, Setting profile, ArrayList<Setting> profiles, String title) {
		super(parent, modal);
		setLocationRelativeTo(parent);
		this.profile = profile;
		this.profiles = profiles;
		setTitle(title);
		// The shared renderer shows each Setting by its name and description.
		chbProfile.setRenderer(new WallpaperListCellRenderer());
		fillIcons();
		fillProfiles(profiles);
		chbProfile.setSelectedItem("new Profile");
		chbProfile.setEditable(true);
		// Called directly so the description field starts in step with the initial selection.
		chbProfileActionPerformed(null);
	}

	private void fillIcons() {
		butAdd.setIcon(Icons.GO_NEXT_SMALL);
		butCancel.setIcon(Icons.PROCESS_STOP_SMALL);

	}

	private void fillProfiles(ArrayList<Setting> profiles) {
		DefaultComboBoxModel model = new DefaultComboBoxModel<Object>();
		model.addElement("newProfile");
		for (Setting prof : profiles) {
			model.addElement(prof);
		}
		chbProfile.setModel(model);
	}

	private void fillProfile(Setting profile) {
		txtDescription.setText(profile.getDescription());
		chbProfile.setSelectedItem(profile);
	}

	@Override
	protected void butAddActionPerformed(ActionEvent evt) {
		if (chbProfile.getSelectedItem() instanceof Setting) {
			// edit profile
			Object[] options = { "No", "Yes" };
			// showOptionDialog returns the index of the chosen option, or -1 if the dialog is
			// closed.
			int result = JOptionPane.showOptionDialog(this, "Profile is existing, overwritting?", "Overwritting?", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE,
					null, options, options[1]);
			// only index 1 ("Yes") confirms the overwrite
			if (result != 1) {
				return;
			}
			Setting newSetting = new Setting();
			newSetting.setName(chbProfile.getSelectedItem().toString());
			newSetting.setDescription(txtDescription.getText());
			// The old entry is removed before the replacement is added, so the list never holds
			// two profiles with the same selected item.
			profiles.remove(chbProfile.getSelectedItem());

			// The copy takes its filter and wallpaper settings from the profile passed in; only
			// the name and description come from the dialog.
			newSetting.setSetting(profile.getSetting());
			newSetting.setPictureFilter(profile.getPictureFilter());
			newSetting.setWallpaper(profile.getWallpaper());
			newSetting.setWallpaperFilter(profile.getWallpaperFilter());
			profiles.add(newSetting);
			profile = newSetting;
		} else {
			// add profile
			Setting newSetting = new Setting();
			newSetting.setName(chbProfile.getSelectedItem().toString());
			newSetting.setDescription(txtDescription.getText());

			newSetting.setSetting(profile.getSetting());
			newSetting.setPictureFilter(profile.getPictureFilter());
			newSetting.setWallpaper(profile.getWallpaper());
			newSetting.setWallpaperFilter(profile.getWallpaperFilter());
			profiles.add(newSetting);
			profile = newSetting;
		}
		// The constructor's caller reads the result through getProfile and getProfiles once the
		// dialog is gone.
		setVisible(false);
		dispose();

	}

	@Override
	protected void butCancelActionPerformed(ActionEvent evt) {
		setVisible(false);
		dispose();
	}

	@Override
	protected void chbProfileActionPerformed(ActionEvent evt) {
		// Shows an existing profile's description, or placeholder text for a typed new name.
		if (chbProfile.getSelectedItem() instanceof Setting) {
			fillProfile((Setting) chbProfile.getSelectedItem());
		} else {
			txtDescription.setText("Your Description");
		}
	}

	public Setting getProfile() {
		return profile;
	}

	public void setProfile(Setting profile) {
		this.profile = profile;
	}

}
