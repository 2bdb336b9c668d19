/*
 * Builds a settings dialog with six option panels over one shared Setting, each reached by a
 * toolbar button taken from the OptionButtons group. Buttons and panels are paired by array
 * position, so the group's element order decides which panel each button opens. All panels load
 * from the settings at start and on refresh. Apply writes every panel back and marks the dialog
 * changed, while Close discards edits, and both dispose the dialog. Callers check getChanged
 * afterwards to see whether settings were applied.
 */
package com.pelvodor.gui;

import com.pelvodor.generator.Setting;
import com.pelvodor.gui.orginal.OptionDialog;
import com.pelvodor.gui.panels.functOptionPanelBackgroundColor;
import com.pelvodor.gui.panels.functOptionPanelDownSize;
import com.pelvodor.gui.panels.functOptionPanelEffects;
import com.pelvodor.gui.panels.functOptionPanelOptions;
import com.pelvodor.gui.panels.functOptionPanelSelectionColor;
import com.pelvodor.gui.panels.functOptionPanelSize;
import com.pelvodor.gui.panels.orginal.OptionPanel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicPanelUI;

public class functOptionDialog extends OptionDialog {
	private static final long serialVersionUID = 357231582117553224L;
	
	/**
	 * Index i here pairs with buttons[i], and both arrays must hold exactly six entries for the
	 * loops below.
	 */
	JPanel [] panels = new JPanel[6];
	JButton [] buttons = new JButton[6];
	Setting settings;
	Boolean changed = false;
	
	public functOptionDialog(JFrame parent, Boolean modal, Setting settings) {
		super(parent,modal);
		this.setIconImage(Icons.PREFERENCES_DESKTOP_WALLPAPER.getImage());

		this.settings = settings;
		
		PanelOption.setUI(new BasicPanelUI());
		jToolBar1.setOrientation(SwingConstants.HORIZONTAL);
		jToolBar1.setBorder(BorderFactory.createEtchedBorder());
		this.setSize(new Dimension(this.getWidth(), this.getHeight()+10));
		this.setMinimumSize(new Dimension(this.getWidth(), this.getHeight()));
		
		this.setLocationRelativeTo(parent);
		
		panels[0] = new functOptionPanelSize(settings);
		panels[2] = new functOptionPanelDownSize(settings);
		panels[3] = new functOptionPanelBackgroundColor(settings);
		panels[4] = new functOptionPanelSelectionColor(settings);
		panels[1] = new functOptionPanelOptions(settings,this);
		panels[5] = new functOptionPanelEffects(settings,this);
		
		// Each button takes its label and tooltip from the panel at the same index, and a group
		// with more than six buttons would overflow the array.
		Enumeration<AbstractButton> enumeration = OptionButtons.getElements();
		int count = 0;
		while (enumeration.hasMoreElements()){
			buttons[count] = (JButton) enumeration.nextElement();
			buttons[count].setText(((OptionPanel) panels[count]).getTabTitle());
			buttons[count].setToolTipText(((OptionPanel) panels[count]).getTabTitle());
			buttons[count++].addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					OptionButtonClicked((JButton) evt.getSource());
				}
			});
				
		}
	
		
		this.setIconImage(Icons.PREFERENCES_SYSTEM_SMALL.getImage());
		
		buttons[0].setIcon(Icons.ACCESSORIES);
		buttons[3].setIcon(Icons.IMAGE_BACKGROUND);
		buttons[4].setIcon(Icons.IMAGE_SELECTION);
		buttons[2].setIcon(Icons.IMAGE_DOWNSIZE);
		buttons[1].setIcon(Icons.PREFERENCES_SYSTEM_LARGE); 
		buttons[5].setIcon(Icons.EFFECTS);
		
		
		butApply.setIcon(Icons.GO_NEXT_SMALL);
		butClose.setIcon(Icons.PROCESS_STOP_SMALL);
		
		for (int i=0;i < panels.length;i++){
			OptionPanel panel = (OptionPanel) panels[i];
			panel.load();
		}

		// Shows the first panel so the dialog never opens with an empty option area.
		OptionButtonClicked(buttons[0]);
	}

	protected void OptionButtonClicked(JButton but) {
		OptionButtons.setSelected(but.getModel(),true);
		// At most one panel sits in the option area, so removing index 0 clears the previous page
		// before the matching one is added.
		if (PanelOption.getComponentCount() > 0)
			PanelOption.remove(0);
		int i=0;
		// A linear search finds the clicked button's position, and that index selects the panel;
		// the title becomes "Options - " followed by the button text.
		while (i < buttons.length){
			if (!buttons[i].equals(but)){
				i++;
				continue;
			}
			
			PanelOption.setLayout(new BorderLayout());
			PanelOption.add(panels[i], BorderLayout.CENTER);
			this.setTitle("Options - "+but.getText());
			PanelOption.paint(PanelOption.getGraphics());
			
			this.invalidate(); 
			this.repaint(); 
			this.validate();
			break;
		}
	}
	
	public void refresh(){
		for (int i=0;i < panels.length;i++){
			OptionPanel panel = (OptionPanel) panels[i];
			panel.load();
		}
	}
	
	@Override
	protected void butApplyActionPerformed(ActionEvent evt) {
		try {
			for (int i=0; i < panels.length;i++){
				OptionPanel panel = (OptionPanel) panels[i];
				panel.apply();
				// This is set after each successful apply, so it is true once any panel has
				// applied, even when a later panel throws.
				changed = true;
			}
		}catch(NumberFormatException e){
			JOptionPane.showMessageDialog(this, e.getMessage(), "NumberFormat Exception", JOptionPane.ERROR_MESSAGE);
			// the dialog stays open so the value can be corrected
			return;
		}
		this.setVisible(false);
		this.dispose();
	}
	
	@Override
	protected void butCloseActionPerformed(ActionEvent evt) {
		this.setVisible(false);
		this.dispose();
	}
	
	public Boolean getChanged(){
		return changed;
	}
}
