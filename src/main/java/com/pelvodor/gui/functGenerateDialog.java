/*
 * Lets the user pick a profile and an image resource before generating. The profile combo shares
 * the caller's model, and a resource option panel sits in the central area, loaded from the given
 * resource. The constructor ends by showing the dialog. Callers read getResult,
 * getProfileboxSelectedIndex, getResource and chbChanged once Cancel (result 0) or Next (result 1,
 * after the panel applies its edits) has hidden it.
 */
package com.pelvodor.gui;

import com.pelvodor.generator.ImageResource;
import com.pelvodor.gui.orginal.GenerateDialog;
import com.pelvodor.gui.panels.functOptionPanelResource;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;

public class functGenerateDialog extends GenerateDialog {
	private static final long serialVersionUID = 4220382300113165654L;
	private int result = 0;
	private functOptionPanelResource optionpanel;
	/**
	 * Becomes true on any action event from the profile combo after construction, and nothing ever
	 * resets it to false.
	 */
	private Boolean chbChanged = false;
	
	public functGenerateDialog(Frame parent, boolean modal, JComboBox profilebox, ImageResource res){
		super(parent,modal);
		this.setIconImage(Icons.MEDIA_FLOPPY.getImage());
		
		jLabel1.setIcon(Icons.IMAGE_BACKGROUND);
		jLabel2.setIcon(Icons.MEDIA_FLOPPY);
		
		butCancel.setIcon(Icons.PROCESS_STOP_SMALL);
		butNext.setIcon(Icons.GO_NEXT_SMALL);
		
		// Because the model is shared, a pick made here also changes the selected item in the
		// caller's combo box.
		chbProfile.setModel(profilebox.getModel());
		chbProfile.setSelectedIndex(profilebox.getSelectedIndex());
		chbProfile.setRenderer(new WallpaperListCellRenderer(Icons.ACCESSORIES_TEXT_EDITOR_SMALL));
		chbProfile.setBorder(BorderFactory.createLineBorder(new Color(190, 190, 190)));
		chbProfile.setPreferredSize(new Dimension(160, 22));
		chbProfile.setSize(new Dimension(160, 22));
		chbProfile.setMaximumSize(new Dimension(160, 22));
		chbProfile.setMinimumSize(new Dimension(160, 22));
		
		this.setTitle("Choose profile and Image resource");
		optionpanel = new functOptionPanelResource(res, this);
		PanelOption.setLayout(new BorderLayout());
		PanelOption.add(optionpanel, BorderLayout.CENTER);
		PanelOption.paint(PanelOption.getGraphics());
		
		PanelOption.setBorder(null);
		
		this.setSize(new Dimension(this.getWidth()+100, this.getHeight()));
		
		this.setLocationRelativeTo(parent);
		
		// The panel is filled only after it is placed in the layout, from the resource handed to
		// its constructor.
		optionpanel.load();
		
		// The listener is registered after the initial selection is copied, so copying the
		// caller's index does not count as a change.
		chbProfile.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent evt){
				chbClicked();
			}
		});
		
		this.invalidate(); 
		this.repaint(); 
		this.validate();
		this.setVisible(true);
	}
	
	protected void chbClicked() {
		chbChanged = true;
	}

	@Override
	protected void butCancelActionPerformed(ActionEvent evt) {
		result = 0;
		this.setVisible(false);
	}
	
	@Override
	protected void butNextActionPerformed(ActionEvent evt) {
		result = 1;
		optionpanel.apply();
		this.setVisible(false);
	}

	public int getResult() {
		return result;
	}
	
	public int getProfileboxSelectedIndex() {
		return chbProfile.getSelectedIndex();
	}

	public ImageResource getResource() {
		return optionpanel.getImageResource();
	}
	
	public Boolean chbChanged (){
		return chbChanged;
	}
}
