/*
 * Lays out a background option tab in Swing: radio buttons for average colour, one colour,
 * gradient and a background image, with bordered swatch panels and Choose buttons beside the
 * colour options, and a read-only file field with its own Choose button. The constructor runs
 * initComponents once, which creates every component, wires listeners and builds nested
 * GroupLayouts. Each listener forwards to an empty protected handler and all components are
 * protected fields, so a subclass supplies behaviour by overriding the handlers and reading or
 * setting the fields. The superclass constructor builds everything first, so a subclass
 * constructor can use the fields at once.
 */
package com.pelvodor.gui.panels.orginal;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

public class OptionPanelBackgroundColor extends JPanel{
	private static final long serialVersionUID = -3826193334578484774L;

	/**
	 * Swatch panels with a black line border and no children, held at 66 by 26 pixels;
	 * ColorPanel21 sits under One Color, while 22 and 23 sit under Gradient, 22 above 23.
	 */
	protected JPanel ColorPanel21;
	protected JPanel ColorPanel22;
	protected JPanel ColorPanel23;
	/**
	 * Holds rdAvg, rdOneColor and rdGradient, so ticking one clears the other two; none starts
	 * selected.
	 */
	protected ButtonGroup MainButtonGroup;
	protected JButton butBGImageChoose;
	protected JButton butChoose21;
	protected JButton butChoose22;
	protected JButton butChoose23;
	protected JPanel mainPanel;
	protected JRadioButton rdAvg;
	protected JRadioButton rdGradient;
	protected JRadioButton rdImage;
	protected JRadioButton rdOneColor;
	/**
	 * Set not editable in initComponents, so only code changes its text; it is laid out 280 pixels
	 * wide.
	 */
	protected JTextField txtFile;
	
	public OptionPanelBackgroundColor() {
		initComponents();
	}

	/**
	 * All components are created up front because the listener, border and layout steps below
	 * refer to them, and any still null there would throw NullPointerException.
	 */
	private void initComponents() {
//GEN-BEGIN:initComponents
        MainButtonGroup = new ButtonGroup();
        mainPanel = new JPanel();
        rdAvg = new JRadioButton();
        rdOneColor = new JRadioButton();
        rdGradient = new JRadioButton();
        butChoose22 = new JButton();
        ColorPanel22 = new JPanel();
        butChoose23 = new JButton();
        ColorPanel23 = new JPanel();
        butChoose21 = new JButton();
        ColorPanel21 = new JPanel();
        rdImage = new JRadioButton();
        txtFile = new JTextField();
        butBGImageChoose = new JButton();

        // Preferred size 510 by 560; the outer vertical layout keeps mainPanel at its preferred
        // height and leaves the rest to a stretchable bottom gap of at least 284.
        setPreferredSize(new Dimension(510, 560));

        // mainPanel has no border; its spacing comes only from the layout's container gaps.
        mainPanel.setBorder(null);

        MainButtonGroup.add(rdAvg);
        rdAvg.setText("Average Color");
        // The anonymous listener calls the handler through this, so a subclass override runs
        // instead of the empty method below.
        rdAvg.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                rdAvgActionPerformed(evt);
            }
        });

        MainButtonGroup.add(rdOneColor);
        rdOneColor.setText("One Color");
        rdOneColor.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                rdOneColorActionPerformed(evt);
            }
        });

        MainButtonGroup.add(rdGradient);
        rdGradient.setText("Gradient");
        rdGradient.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                rdGradientActionPerformed(evt);
            }
        });

        butChoose22.setText("Choose");
        // Each Choose button forwards to its own hook; this panel never changes a swatch colour
        // itself.
        butChoose22.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                butChoose22ActionPerformed(evt);
            }
        });

        ColorPanel22.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));

        // The swatch layout holds only an empty gap with minimum 0, preferred 66 (26 vertically)
        // and maximum Short.MAX_VALUE; the main layout adds swatches at preferred size, so they
        // stay 66 by 26.
        GroupLayout ColorPanel22Layout = new GroupLayout(ColorPanel22);
        ColorPanel22.setLayout(ColorPanel22Layout);
        ColorPanel22Layout.setHorizontalGroup(
            ColorPanel22Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 66, Short.MAX_VALUE)
        );
        ColorPanel22Layout.setVerticalGroup(
            ColorPanel22Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 26, Short.MAX_VALUE)
        );

        butChoose23.setText("Choose");
        butChoose23.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                butChoose23ActionPerformed(evt);
            }
        });

        ColorPanel23.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));

        GroupLayout ColorPanel23Layout = new GroupLayout(ColorPanel23);
        ColorPanel23.setLayout(ColorPanel23Layout);
        ColorPanel23Layout.setHorizontalGroup(
            ColorPanel23Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 66, Short.MAX_VALUE)
        );
        ColorPanel23Layout.setVerticalGroup(
            ColorPanel23Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 26, Short.MAX_VALUE)
        );

        butChoose21.setText("Choose");
        butChoose21.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                butChoose21ActionPerformed(evt);
            }
        });

        ColorPanel21.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));

        GroupLayout ColorPanel21Layout = new GroupLayout(ColorPanel21);
        ColorPanel21.setLayout(ColorPanel21Layout);
        ColorPanel21Layout.setHorizontalGroup(
            ColorPanel21Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 66, Short.MAX_VALUE)
        );
        ColorPanel21Layout.setVerticalGroup(
            ColorPanel21Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 26, Short.MAX_VALUE)
        );

        // rdImage is not added to MainButtonGroup, so ticking it does not clear the colour
        // options, and ticking those does not clear it.
        rdImage.setText("Background Image");
        rdImage.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                rdImageActionPerformed(evt);
            }
        });

        txtFile.setEditable(false);

        butBGImageChoose.setText("Choose");
        butBGImageChoose.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                butBGImageChooseActionPerformed(evt);
            }
        });

        // Horizontally the swatch rows are indented 23 pixels and the file row 12 past the radio
        // buttons; the trailing gap prefers 116 and can grow without limit, so extra width becomes
        // right margin.
        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(rdAvg)
                    .addComponent(rdOneColor)
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addGap(23, 23, 23)
                        .addComponent(ColorPanel21, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(butChoose21))
                    .addComponent(rdGradient)
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addGap(23, 23, 23)
                        .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(mainPanelLayout.createSequentialGroup()
                                .addComponent(ColorPanel23, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(butChoose23))
                            .addGroup(mainPanelLayout.createSequentialGroup()
                                .addComponent(ColorPanel22, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(butChoose22))))
                    .addComponent(rdImage)
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addGap(12, 12, 12)
                        .addComponent(txtFile, GroupLayout.PREFERRED_SIZE, 280, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(butBGImageChoose)))
                .addContainerGap(116, Short.MAX_VALUE))
        );
        // Vertically the rows stack as Average, One Color, swatch 21 row, Gradient, swatch 22 row,
        // swatch 23 row, a wider unrelated gap, Image and the file row; the file row aligns its
        // text field and button on their baseline, and the final gap absorbs leftover height.
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(rdAvg)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(rdOneColor)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(butChoose21)
                    .addComponent(ColorPanel21, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(rdGradient)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(butChoose22)
                    .addComponent(ColorPanel22, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(butChoose23)
                    .addComponent(ColorPanel23, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(rdImage)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(txtFile, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(butBGImageChoose))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The outer layout frames mainPanel with container gaps; it stretches mainPanel across the
        // full width but not the height.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(mainPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(284, Short.MAX_VALUE))
        );
    }//GEN-END:initComponents

    /**
     * These hooks are empty, so a click on any button does nothing beyond a radio button's normal
     * selection change until a subclass overrides the matching hook.
     */
    protected void butChoose22ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_butChoose22ActionPerformed
    }//GEN-LAST:event_butChoose22ActionPerformed

    protected void butChoose23ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_butChoose23ActionPerformed
    }//GEN-LAST:event_butChoose23ActionPerformed

    /**
     * Hook for the One Color swatch's button, paired with ColorPanel21.
     */
    protected void butChoose21ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_butChoose21ActionPerformed
    }//GEN-LAST:event_butChoose21ActionPerformed

    /**
     * The grouped radio hooks fire on every click, even when that button was already selected,
     * since Swing sends an ActionEvent on each press.
     */
    protected void rdAvgActionPerformed(ActionEvent evt) {//GEN-FIRST:event_rdAvgActionPerformed
    }//GEN-LAST:event_rdAvgActionPerformed

    protected void rdOneColorActionPerformed(ActionEvent evt) {//GEN-FIRST:event_rdOneColorActionPerformed
    }//GEN-LAST:event_rdOneColorActionPerformed

    protected void rdGradientActionPerformed(ActionEvent evt) {//GEN-FIRST:event_rdGradientActionPerformed
    }//GEN-LAST:event_rdGradientActionPerformed

    /**
     * txtFile cannot be typed into, so an override of this hook is where its path text can be set.
     */
    protected void butBGImageChooseActionPerformed(ActionEvent evt) {//GEN-FIRST:event_butBGImageChooseActionPerformed
    }//GEN-LAST:event_butBGImageChooseActionPerformed

    /**
     * rdImage toggles on each click since it is in no group; an override sees its new state
     * through isSelected.
     */
    protected void rdImageActionPerformed(ActionEvent evt) {//GEN-FIRST:event_rdImageActionPerformed
    }//GEN-LAST:event_rdImageActionPerformed


}
