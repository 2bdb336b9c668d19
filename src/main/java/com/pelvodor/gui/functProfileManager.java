/*
 * Manages the list of saved profiles, showing every profile except the one named .default, with
 * buttons to add, edit, remove, export and import profiles. The profiles list handed to the
 * constructor is kept by reference, so additions and removals here change the caller's list too.
 * New profiles are saved, and removed ones deleted, as XML files named after the profile in
 * Setting.DEFAULT_PROFILE_DIR. Export and import go through a file chooser that starts in the
 * user's home directory. Imported profiles get a unique name and are checked for file paths that
 * may need changing.
 */
package com.pelvodor.gui;

import com.pelvodor.generator.Setting;
import com.pelvodor.gui.orginal.ProfileManager;
import com.pelvodor.property.DefaultProperty;
import com.pelvodor.property.PropertyBag;
import com.pelvodor.util.Utils;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.DefaultListModel;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.ListSelectionModel;
import javax.swing.filechooser.FileFilter;

@SuppressWarnings("serial")
public class functProfileManager extends ProfileManager {
	ArrayList<Setting> profiles;
	Setting profile;
	Frame parent;
	Setting loadedProfile = null;
	public functProfileManager(Frame parent, boolean modal, ArrayList<Setting> profiles, Setting profile) {
		super(parent, modal);
		
		this.setLocationRelativeTo(parent);
		this.profiles = profiles;
		this.profile = profile;
		this.parent = parent;
		
		this.setTitle("Profile Manager");
		
		jListProfile.setCellRenderer(new WallpaperListCellRenderer());
		
		fillIcons();
		fillProfiles(profiles);
		
		jListProfile.setSelectedIndex(0);
		jListProfile.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);  
	}

	private void fillIcons() {
		this.setIconImage(Icons.ACCESSORIES_TEXT_EDITOR_SMALL.getImage());
		
		butClose.setIcon(Icons.PROCESS_STOP_SMALL);
		butNew.setIcon(Icons.LIST_ADD_SMALL);
		butEdit.setIcon(Icons.DOCUMENT_PROPERTIES);
		butLoad.setIcon(Icons.GO_NEXT_SMALL);
		butRemove.setIcon(Icons.LIST_REMOVE_SMALL);	
	}

	/**
	 * Rebuilds the list model from scratch, skipping the profile named .default, and callers reset
	 * the selection afterwards because a new model starts with nothing selected.
	 */
	private void fillProfiles(ArrayList<Setting> profiles){
		DefaultListModel model = new DefaultListModel();
		for (Setting prof : profiles){
			if (!prof.getName().equals(".default"))
			model.addElement(prof);
		}

		jListProfile.setModel(model);
	}

	@Override
	protected void butCloseActionPerformed(ActionEvent evt){
		this.setVisible(false);
		this.dispose();
	}
	
	@Override
	protected void butLoadActionPerformed(ActionEvent evt){
		// The selected profile becomes the active one once the manager is closed.
		loadedProfile = (Setting) jListProfile.getSelectedValue();
		butCloseActionPerformed(evt);
	}

	public Setting getLoadedProfile() {
		return loadedProfile;
	}
	
	@Override
	protected void butNewActionPerformed(ActionEvent evt) {
		// The selection index is remembered so it can be restored after the list model is
		// replaced.
		int selection = jListProfile.getSelectedIndex();		
		// A throwaway frame, placed and sized like this dialog, serves as the owner of the modal
		// add dialog.
		JFrame frame = new JFrame();
		frame.setLocation(this.getLocation());
		frame.setSize(this.getSize());
		
		functDialogAddProfile diag = new functDialogAddProfile(frame, true, profile, profiles, "Add new profile");
		diag.setVisible(true);
		frame.dispose();
		
		// The add dialog returns the updated profile list and the view is rebuilt from it. The new
		// profile, unless it is the unchanged .default, is then written to DEFAULT_PROFILE_DIR as its
		// name plus .xml, and any failure is only printed.
		fillProfiles(diag.getProfiles());
		this.paintAll(this.getGraphics());

		jListProfile.setSelectedIndex(selection);
		
		try {
			if (!diag.getProfile().getName().equals(".default"))
				Setting.saveSetting(diag.getProfile(), new File(Setting.DEFAULT_PROFILE_DIR+Utils.SEPERATOR+diag.getProfile().getName()+".xml"));
		} catch (Exception e) {e.printStackTrace();}
	}
	
	@Override
	protected void butEditActionPerformed(ActionEvent evt) {
		if (jListProfile.getSelectedValue() == null)
			return;
		int selection = jListProfile.getSelectedIndex();
		
		JFrame frame = new JFrame();
		frame.setLocation(this.getLocation());
		frame.setSize(this.getSize());
		
		// The selected Setting instance from the list goes to the edit dialog, and no file is
		// written here.
		functDialogEditProfile diag = new functDialogEditProfile(frame, true, (Setting) jListProfile.getSelectedValue(), "Edit - "+((Setting) jListProfile.getSelectedValue()).getName());
		diag.setVisible(true);
		frame.dispose();
		
		this.paintAll(this.getGraphics());

		jListProfile.setSelectedIndex(selection);
	}
	
	@Override
	protected void butExportActionPerformed(ActionEvent evt) {
		final Setting prof = (Setting) jListProfile.getSelectedValue();
		if (prof == null)
			return;
		JFileChooser chooser = new JFileChooser();
		chooser.setCurrentDirectory(new File(Utils.USERHOME));
		chooser.setSelectedFile(new File(prof.getName()+".xml"));
        chooser.setAcceptAllFileFilterUsed(false);
        
        chooser.setFileFilter(new FileFilter(){
			@Override
			public boolean accept(File file) {
				if (file.isDirectory() || file.getAbsolutePath().endsWith(".xml"))
					return true;
				return false;
			}

			@Override
			public String getDescription() {
				return "*.xml Files";
			}
        });
        
        chooser.setDialogTitle("Export "+prof.getName());
        int result = chooser.showSaveDialog(this);
        
        if (result == JFileChooser.APPROVE_OPTION){
			try {
				// Forces an .xml extension, so "work.txt" becomes "work.xml" and "work" becomes
				// "work.xml", while names already ending in .xml are kept.
				String filename = chooser.getSelectedFile().getAbsolutePath();
				if (!filename.endsWith(".xml")){
					if (chooser.getSelectedFile().getName().contains("."))
						filename = filename.substring(0, filename.lastIndexOf("."))+".xml";
					else
						filename = filename+".xml";
				}
				
				Setting.saveSetting(prof, new File(filename));
	        	
	        	JOptionPane.showMessageDialog(this, "Successfully, exported to "+filename, "Exported!", JOptionPane.INFORMATION_MESSAGE);
			} catch (Exception e) {
				e.printStackTrace();
				JOptionPane.showMessageDialog(this, "Error exporting profile.\n" + e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
			}				
		}      
	}
	
	@Override
	protected void butImportActionPerformed(ActionEvent evt) {
		JFileChooser chooser = new JFileChooser();
		chooser.setCurrentDirectory(new File(Utils.USERHOME));
        chooser.setAcceptAllFileFilterUsed(false);
        
        chooser.setFileFilter(new FileFilter(){
			@Override
			public boolean accept(File file) {
				if (file.isDirectory() || file.getAbsolutePath().endsWith(".xml"))
					return true;
				return false;
			}

			@Override
			public String getDescription() {
				return "*.xml Files";
			}
        });
        
        chooser.setDialogTitle("Import profile");
        int result = chooser.showOpenDialog(this);
        
        if (result == JFileChooser.APPROVE_OPTION){
			try {
				File file = chooser.getSelectedFile();
				// The file name without .xml is the proposed profile name, so "work.xml" gives
				// "work". oldName keeps it because the file is still loaded under that name after
				// a rename.
				String name = chooser.getSelectedFile().getName().replace(".xml", "");
				String oldName = name;
				
				Boolean first  = true,found = false;
				
				// ask for another name until it doesn't clash with an existing profile
				do {
					// The first pass tests the file's own name, and later passes prompt with the
					// clashing name as default. Cancelling the prompt returns null and aborts the
					// import.
					if (!first)
						name = (String)JOptionPane.showInputDialog(this, "Profilename already exists. Choose another one:", "Profilename exits", JOptionPane.WARNING_MESSAGE, Icons.DIALOG_WARNING, null, name);
					first = false;
					
					if (name == null)
						return;					
							
					found = false;
					// The comparison is exact and case-sensitive against every known profile, the
					// hidden .default one included.
					for (int i=0;i<profiles.size();i++)
						if (name.equals(profiles.get(i).getName())){
							found = true;
						}
							
				}while(found);
				
				System.out.println(new File(file.getParentFile().getAbsolutePath()+Utils.SEPERATOR+name+".xml").getAbsolutePath());
				Setting newProfile = Setting.loadSetting(new File(file.getParentFile().getAbsolutePath()+Utils.SEPERATOR+oldName+".xml"));
				newProfile.setName(name);
				
				// File-valued properties are offered for change before the profile joins the
				// shared list and the view, and the imported profile is not saved to the profile
				// directory here.
				checkForFiles(newProfile, parent);
				
				profiles.add(newProfile);
				((DefaultListModel)jListProfile.getModel()).addElement(newProfile);
				this.paintAll(this.getGraphics());
				
			} catch (Exception e) {
				e.printStackTrace();
				JOptionPane.showMessageDialog(this, "Error loading Profile.\nFile seems to be corrupted or wrong formatted.", "Error", JOptionPane.ERROR_MESSAGE);
			}				
		}
	        
	}
	
	/**
	 * Looks for File values in three places: the profile's own settings, then each wallpaper
	 * filter's properties, then each picture filter's properties. For each one it opens a modal
	 * functDialogChangeFilePath with a label (the key, or the filter name plus " - " plus the key)
	 * and the property. If isChange reports true, the property's value is replaced with getFile.
	 */
	private void checkForFiles(Setting profile, Frame parent) {
		Iterator<String> itr = profile.getSetting().iterator();
		while (itr.hasNext()){
			String key = itr.next();
			// Top-level settings are tested through getSetting(key), while filter properties are
			// tested on the DefaultProperty value.
			if (profile.getSetting(key) instanceof File){
				functDialogChangeFilePath diag = new functDialogChangeFilePath(parent, true, key, profile.getSetting().getProperty(key));
				if (diag.isChange())
				{
					DefaultProperty prop = profile.getSetting().getProperty(key);
					prop.setValue(diag.getFile());
				}
			}
		}
		
		for (int i=0;i < profile.getWallpaperFilter().size();i++){
			PropertyBag bag = profile.getWallpaperFilter().get(i).getProperties();
			itr = bag.iterator();
			while (itr.hasNext()){
				String key = itr.next();
				if (bag.getProperty(key).getValue() instanceof File){
					functDialogChangeFilePath diag = new functDialogChangeFilePath(parent, true, profile.getWallpaperFilter().get(i).getName() +" - "+ key, bag.getProperty(key));
					if (diag.isChange())
					{
						DefaultProperty prop = bag.getProperty(key);
						prop.setValue(diag.getFile());
					}
				}
			}
		}
		
		for (int i=0;i < profile.getPictureFilter().size();i++){
			PropertyBag bag = profile.getPictureFilter().get(i).getProperties();
			itr = bag.iterator();
			while (itr.hasNext()){
				String key = itr.next();
				if (bag.getProperty(key).getValue() instanceof File){
					functDialogChangeFilePath diag = new functDialogChangeFilePath(parent, true, profile.getPictureFilter().get(i).getName() +" - "+ key, bag.getProperty(key));
					if (diag.isChange())
					{
						DefaultProperty prop = bag.getProperty(key);
						prop.setValue(diag.getFile());
					}
				}
			}
		}
	}

	@Override
	protected void butRemoveActionPerformed(ActionEvent evt) {
		final Setting prof = (Setting) jListProfile.getSelectedValue();
		if (prof == null)
			return;
		// The options are ordered No, Yes, so a result of 1 means Yes, and closing the dialog
		// yields -1, which removes nothing.
		Object[] options = {"No", "Yes"};
		int result = JOptionPane.showOptionDialog(this, "Would you like to remove "+prof.getName()+"?", "Remove?", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[1]);
		if (result == 1){
			// The profile's XML file in DEFAULT_PROFILE_DIR is deleted before the profile leaves
			// the list model and the shared profiles list.
			new File(Setting.DEFAULT_PROFILE_DIR+Utils.SEPERATOR+prof.getName()+".xml").delete();
			((DefaultListModel)jListProfile.getModel()).removeElement(prof);
			profiles.remove(prof);
		}
	}
}
