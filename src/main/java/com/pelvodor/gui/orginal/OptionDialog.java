/*
 * Shows a dialog with a `JButtonBar` strip of six section buttons, an empty bordered panel for
 * section content, and Apply and Close buttons along the bottom. The section buttons are put in
 * one `ButtonGroup` but get no listeners here, and Apply and Close forward to empty protected
 * hooks, so a subclass provides the section switching and the button actions. The title-bar close
 * button disposes of the dialog directly, without going through `butCloseActionPerformed`.
 */
package com.pelvodor.gui.orginal;

import com.l2fprod.common.swing.JButtonBar;

import java.awt.event.ActionEvent;

import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

/**
 * The dialog's behaviour comes from subclasses overriding the two button hooks and filling
 * `PanelOption`.
 */
public class OptionDialog extends javax.swing.JDialog {

	private static final long serialVersionUID = -1912676243193433454L;
	protected JButton butSize;
	protected JButton butDownsize;
	protected JButton butBackground;
	protected JButton butColor;
	protected JButton butEffects;
	protected JButton butGeneral;

	/**
	 * This group holds all six section buttons, so at most one of them is selected at a time.
	 */
	protected ButtonGroup OptionButtons;
	/**
	 * This panel is the area meant for section content; its layout is only an empty gap, and the
	 * dialog does not fill it.
	 */
	protected JPanel PanelOption;
	protected JButton butApply;
	protected JButton butClose;
	
    protected JButtonBar jToolBar1;

	
    /** Creates new form OptionDialog */
    public OptionDialog(java.awt.Frame parent, boolean modal) {
        // `modal` is passed straight to `JDialog`; when it is true, `setVisible(true)` blocks the
        // caller until the dialog closes.
        super(parent, modal);
        initComponents();
   
    }
  
    private void initComponents() {

        OptionButtons = new javax.swing.ButtonGroup();
        butClose = new javax.swing.JButton();
        butApply = new javax.swing.JButton();
        jToolBar1 = new com.l2fprod.common.swing.JButtonBar();
        butSize = new javax.swing.JButton();
        butDownsize = new javax.swing.JButton();
        butBackground = new javax.swing.JButton();
        butColor = new javax.swing.JButton();
        butGeneral = new javax.swing.JButton();
        PanelOption = new javax.swing.JPanel();
        butEffects = new javax.swing.JButton();

        // Closing from the title bar disposes of the dialog without calling
        // `butCloseActionPerformed`.
        setDefaultCloseOperation(javax.swing.JDialog.DISPOSE_ON_CLOSE);
        setTitle("Options");
        PanelOption.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        butClose.setText("Close");
        butClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                butCloseActionPerformed(evt);
            }
        });

        butApply.setText("Apply");
        butApply.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                butApplyActionPerformed(evt);
            }
        });

        // `butGeneral` is grouped and added to the bar first, so it is leftmost; its text and
        // styling are set further down on the same instance and still take effect.
        OptionButtons.add(butGeneral);
        jToolBar1.add(butGeneral);

        butSize.setText("Size");
        OptionButtons.add(butSize);
        butSize.setFocusable(false);
        butSize.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        butSize.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);

        // The bar order is Wallpaper, Size, Downsize, Background, Color Selection, Effects,
        // following the order of the `add` calls.
        jToolBar1.add(butSize);

        butDownsize.setText("Downsize");
        OptionButtons.add(butDownsize);
        butDownsize.setFocusable(false);
        butDownsize.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        butDownsize.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);

        jToolBar1.add(butDownsize);

        butBackground.setText("Background");
        OptionButtons.add(butBackground);
        butBackground.setFocusable(false);
        butBackground.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        butBackground.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);

        jToolBar1.add(butBackground);

        butColor.setText("Color Selection");
        OptionButtons.add(butColor);
        butColor.setFocusable(false);
        butColor.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        butColor.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);

        jToolBar1.add(butColor);

        butEffects.setText("Effects");
        OptionButtons.add(butEffects);

        jToolBar1.add(butEffects);

        butGeneral.setText("Wallpaper");
        butGeneral.setFocusable(false);
        butGeneral.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        butGeneral.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);

        // An empty gap gives the panel a preferred size of 478 by 497 and lets it grow without
        // limit.
        GroupLayout PanelOptionLayout = new GroupLayout(PanelOption);
        PanelOption.setLayout(PanelOptionLayout);
        PanelOptionLayout.setHorizontalGroup(
            PanelOptionLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 478, Short.MAX_VALUE)
        );
        PanelOptionLayout.setVerticalGroup(
            PanelOptionLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 497, Short.MAX_VALUE)
        );

        // Horizontally, Apply and Close are each fixed at 100 px and pinned to the trailing edge.
        // The gap before them starts at 284 and absorbs any extra width, while the button bar
        // spans the full width from a preferred 502.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap(284, Short.MAX_VALUE)
                .addComponent(butApply, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(butClose, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
            .addComponent(jToolBar1, GroupLayout.DEFAULT_SIZE, 502, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(PanelOption, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        // Vertically, the button bar is fixed at 69 px, `PanelOption` takes all extra height, and
        // Apply and Close share a baseline on the bottom row.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addComponent(jToolBar1, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(PanelOption, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(butClose)
                    .addComponent(butApply))
                .addContainerGap())
        );
        pack();
    }

    /**
     * Empty until overridden, like `butCloseActionPerformed`; a click on either button does
     * nothing in this class.
     */
    protected void butApplyActionPerformed(ActionEvent evt) {
    	
	}

	protected void butCloseActionPerformed(ActionEvent evt) {
		
	}
	
	
	/**
	 * Runs the dialog alone, modal over a new frame that is never shown; the window listener exits
	 * the JVM when the dialog is closed from its title bar.
	 */
	public static void main(String args[]) {
		java.awt.EventQueue.invokeLater(new Runnable() {
			public void run() {
				OptionDialog dialog = new OptionDialog(new javax.swing.JFrame(),
						true);
				dialog.addWindowListener(new java.awt.event.WindowAdapter() {
					public void windowClosing(java.awt.event.WindowEvent e) {
						System.exit(0);
					}
				});
				dialog.setVisible(true);
			}
		});
	}


}
