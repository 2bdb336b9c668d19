/*
 * Lets the user change the name and description of a profile Setting. Save trims both values,
 * replaces separator characters in the name with underscores and writes the results into the same
 * Setting object the caller passed in. If the name text differs from the one the dialog opened
 * with, save first deletes the profile XML file kept under the old name in the default profile
 * directory. Cancel and save both hide and dispose the dialog.
 */
package com.pelvodor.gui;

import com.pelvodor.generator.Setting;
import com.pelvodor.gui.orginal.DialogEditProfile;
import com.pelvodor.util.Utils;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.io.File;

public class functDialogEditProfile extends DialogEditProfile {

    Setting profile;
    /**
     * The name at opening time; save uses it to locate the old profile file.
     */
    String startName;

    public functDialogEditProfile(Frame parent, boolean modal, Setting profile, String title) {
        super(parent, modal);
        setLocationRelativeTo(parent);
        this.profile = profile;
        this.startName = profile.getName();
        setTitle(title);
        lblName.setText(profile.getName());
        txtDescription.setText(profile.getDescription());
        fillIcons();
    }

    private void fillIcons() {
        setIconImage(Icons.ACCESSORIES_TEXT_EDITOR_SMALL.getImage());
        butCancel.setIcon(Icons.PROCESS_STOP_SMALL);
        butSave.setIcon(Icons.GO_NEXT_SMALL);
    }

    protected void butCancelActionPerformed(ActionEvent evt) {
        this.setVisible(false);
        this.dispose();
    }

    protected void butSaveActionPerformed(ActionEvent evt) {
    	// Compares the raw field text, before trimming or separator replacement.
    	if(!lblName.getText().equals(startName)){
    		new File(Setting.DEFAULT_PROFILE_DIR+Utils.SEPERATOR+startName+".xml").delete();
    	}
        // Replacing separators keeps a name from pointing into a subdirectory: if the separator is
        // "/", the name "a/b" is saved as "a_b".
        profile.setName(lblName.getText().trim().replace(Utils.SEPERATOR, "_"));
        profile.setDescription(txtDescription.getText().trim());
        this.setVisible(false);
        this.dispose();
    }
}
