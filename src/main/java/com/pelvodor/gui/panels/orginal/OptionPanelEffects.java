/*
 * Builds a settings panel with two matching editors, one for effects on images and one for effects
 * on the wallpaper, plus a preview button. Each editor pairs a list in a scroll pane with a column
 * of up, add, edit, remove and down buttons. Every button's listener forwards the event to a
 * protected handler whose body is empty here, so behaviour comes from a subclass that overrides
 * those handlers and works through the protected button and list fields. All components are
 * created and laid out once, in the constructor, through two nested GroupLayouts: one inside
 * mainPanel and one placing mainPanel inside this panel.
 */
package com.pelvodor.gui.panels.orginal;

public class OptionPanelEffects extends javax.swing.JPanel {

	/**
	 * Creates new form OptionPanelEffects
	 */
	public OptionPanelEffects() {
		// Nothing else is set up, so both lists start empty and every button handler is already
		// wired when the constructor returns.
		initComponents();
	}

	/**
	 * All components are constructed first because the layout code below refers to the fields
	 * directly, and GroupLayout cannot add a component that is still null.
	 */
	private void initComponents() {

		jLabel1 = new javax.swing.JLabel();
		mainPanel = new javax.swing.JPanel();
		jLabel2 = new javax.swing.JLabel();
		jScrollPane3 = new javax.swing.JScrollPane();
		listEffectImages = new javax.swing.JList<>();
		butUp = new javax.swing.JButton();
		butAdd = new javax.swing.JButton();
		butEdit = new javax.swing.JButton();
		butRemove = new javax.swing.JButton();
		butDown = new javax.swing.JButton();
		jSeparator1 = new javax.swing.JSeparator();
		jLabel3 = new javax.swing.JLabel();
		jScrollPane2 = new javax.swing.JScrollPane();
		listEffectsWallpaper = new javax.swing.JList<>();
		butUp1 = new javax.swing.JButton();
		butAdd1 = new javax.swing.JButton();
		butEdit1 = new javax.swing.JButton();
		butRemove1 = new javax.swing.JButton();
		butDown1 = new javax.swing.JButton();
		butpreview = new javax.swing.JButton();

		jLabel1.setText("jLabel1");

		// A fixed preferred size of 510 by 560 replaces what the outer GroupLayout would compute,
		// so a parent that honours preferred sizes gives the panel this size and the inner layout
		// stretches or shrinks to fit it.
		setPreferredSize(new java.awt.Dimension(510, 560));

		// The 1-pixel empty border only adds spacing; nothing is drawn.
		mainPanel.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));

		jLabel2.setText("Effects on Images:");

		// The list is shown through the scroll pane's viewport, so the layout places jScrollPane3,
		// not the list, and the list scrolls once its items outgrow that space.
		jScrollPane3.setViewportView(listEffectImages);

		butUp.setText("up");
		// Each anonymous listener only forwards to a protected handler; changing what a button
		// does means overriding the handler, not editing this wiring.
		butUp.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				butUpActionPerformed(evt);
			}
		});

		butAdd.setText("add");
		butAdd.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				butAddActionPerformed(evt);
			}
		});

		butEdit.setText("edit");
		butEdit.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				butEditActionPerformed(evt);
			}
		});

		butRemove.setText("remove");
		butRemove.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				butRemoveActionPerformed(evt);
			}
		});

		butDown.setText("down");
		butDown.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				butDownActionPerformed(evt);
			}
		});

		// The wallpaper editor repeats the image editor. Components with the suffix 1 and
		// listEffectsWallpaper belong to it, so a change to one editor needs the same change on
		// its twin to keep both alike.
		jLabel3.setText("Effects on Wallpaper:");

		jScrollPane2.setViewportView(listEffectsWallpaper);

		butUp1.setText("up");
		butUp1.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				butUp1ActionPerformed(evt);
			}
		});

		butAdd1.setText("add");
		butAdd1.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				butAdd1ActionPerformed(evt);
			}
		});

		butEdit1.setText("edit");
		butEdit1.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				butEdit1ActionPerformed(evt);
			}
		});

		butRemove1.setText("remove");
		butRemove1.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				butRemove1ActionPerformed(evt);
			}
		});

		butDown1.setText("down");
		butDown1.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				butDown1ActionPerformed(evt);
			}
		});

		// The preview button sits below both editors, outside either button column.
		butpreview.setText("Preview current effects");
		butpreview.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				butpreviewActionPerformed(evt);
			}
		});

		// The button columns are parallel groups created with resizable false, and every button's
		// maximum size is Short.MAX_VALUE, so each button stretches to the width of the widest one
		// in its column and the column keeps that width.
		javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
		mainPanel.setLayout(mainPanelLayout);
		// Horizontal layout: each editor is a row made of its scroll pane, fixed at 244 pixels
		// wide, then a related gap and the button column. The labels sit left-aligned above those
		// rows. The separator has a preferred width of 460 pixels and may grow to the full width.
		// The preview button is left-aligned. Container gaps on the left and at the end keep
		// everything off mainPanel's edges.
		mainPanelLayout.setHorizontalGroup(mainPanelLayout
				.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(
						mainPanelLayout
								.createSequentialGroup()
								.addGroup(
										mainPanelLayout
												.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
												.addGroup(

														mainPanelLayout
																.createSequentialGroup()
																.addContainerGap()
																.addGroup(

																		mainPanelLayout
																				.createParallelGroup(
																						javax.swing.GroupLayout.Alignment.LEADING)
																				.addComponent(jLabel2)
																				.addGroup(

																						mainPanelLayout
																								.createSequentialGroup()
																								.addComponent(
																										jScrollPane3,
																										javax.swing.GroupLayout.PREFERRED_SIZE,
																										244,
																										javax.swing.GroupLayout.PREFERRED_SIZE)
																								.addPreferredGap(
																										javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																								.addGroup(

																										mainPanelLayout
																												.createParallelGroup(
																														javax.swing.GroupLayout.Alignment.LEADING,
																														false)
																												.addComponent(
																														butAdd,
																														javax.swing.GroupLayout.DEFAULT_SIZE,
																														javax.swing.GroupLayout.DEFAULT_SIZE,
																														Short.MAX_VALUE)
																												.addComponent(
																														butEdit,
																														javax.swing.GroupLayout.DEFAULT_SIZE,
																														javax.swing.GroupLayout.DEFAULT_SIZE,
																														Short.MAX_VALUE)
																												.addComponent(
																														butRemove,
																														javax.swing.GroupLayout.DEFAULT_SIZE,
																														javax.swing.GroupLayout.DEFAULT_SIZE,
																														Short.MAX_VALUE)
																												.addComponent(
																														butDown,
																														javax.swing.GroupLayout.DEFAULT_SIZE,
																														javax.swing.GroupLayout.DEFAULT_SIZE,
																														Short.MAX_VALUE)
																												.addComponent(
																														butUp,
																														javax.swing.GroupLayout.DEFAULT_SIZE,
																														javax.swing.GroupLayout.DEFAULT_SIZE,
																														Short.MAX_VALUE)))))
												.addGroup(

														mainPanelLayout
																.createSequentialGroup()
																.addContainerGap()
																.addGroup(

																		mainPanelLayout
																				.createParallelGroup(
																						javax.swing.GroupLayout.Alignment.LEADING)
																				.addComponent(jLabel3)
																				.addGroup(

																						mainPanelLayout
																								.createSequentialGroup()
																								.addComponent(
																										jScrollPane2,
																										javax.swing.GroupLayout.PREFERRED_SIZE,
																										244,
																										javax.swing.GroupLayout.PREFERRED_SIZE)
																								.addPreferredGap(
																										javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																								.addGroup(

																										mainPanelLayout
																												.createParallelGroup(
																														javax.swing.GroupLayout.Alignment.LEADING,
																														false)
																												.addComponent(
																														butAdd1,
																														javax.swing.GroupLayout.DEFAULT_SIZE,
																														javax.swing.GroupLayout.DEFAULT_SIZE,
																														Short.MAX_VALUE)
																												.addComponent(
																														butEdit1,
																														javax.swing.GroupLayout.DEFAULT_SIZE,
																														javax.swing.GroupLayout.DEFAULT_SIZE,
																														Short.MAX_VALUE)
																												.addComponent(
																														butRemove1,
																														javax.swing.GroupLayout.DEFAULT_SIZE,
																														javax.swing.GroupLayout.DEFAULT_SIZE,
																														Short.MAX_VALUE)
																												.addComponent(
																														butDown1,
																														javax.swing.GroupLayout.DEFAULT_SIZE,
																														javax.swing.GroupLayout.DEFAULT_SIZE,
																														Short.MAX_VALUE)
																												.addComponent(
																														butUp1,
																														javax.swing.GroupLayout.DEFAULT_SIZE,
																														javax.swing.GroupLayout.DEFAULT_SIZE,
																														Short.MAX_VALUE)))))
								.addGroup(
										javax.swing.GroupLayout.Alignment.TRAILING,

										mainPanelLayout
												.createSequentialGroup()
												.addContainerGap()
												.addComponent(jSeparator1,
														javax.swing.GroupLayout.DEFAULT_SIZE, 460, Short.MAX_VALUE))
								.addGroup(

										mainPanelLayout.createSequentialGroup().addContainerGap().addComponent(butpreview)))
								.addContainerGap()));
		// Vertical layout: each label is followed by its list with the five buttons stacked beside
		// it. The image editor's group is not resizable, so its list keeps the taller of its own
		// preferred height and the button stack. The wallpaper list prefers 179 pixels and may
		// grow to Short.MAX_VALUE, so it alone absorbs extra height. The separator is fixed at 10
		// pixels, with an unrelated gap above and a related gap below. The preview button ends the
		// column, followed by a container gap.
		mainPanelLayout.setVerticalGroup(mainPanelLayout.createParallelGroup(
				javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(
						mainPanelLayout
								.createSequentialGroup()
								.addComponent(jLabel2)
								.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
								.addGroup(
										mainPanelLayout
												.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
												.addGroup(mainPanelLayout.createSequentialGroup().addComponent(butUp)
														.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
														.addComponent(butAdd)
														.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
														.addComponent(butEdit)
														.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
														.addComponent(butRemove)
														.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
														.addComponent(butDown))
												.addComponent(jScrollPane3))
								.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
								.addComponent(jSeparator1, javax.swing.GroupLayout.PREFERRED_SIZE, 10,
										javax.swing.GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(jLabel3)
								.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
								.addGroup(
										mainPanelLayout
												.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
												.addGroup(mainPanelLayout.createSequentialGroup().addComponent(butUp1)
														.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
														.addComponent(butAdd1)
														.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
														.addComponent(butEdit1)
														.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
														.addComponent(butRemove1)
														.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
														.addComponent(butDown1))
												.addComponent(jScrollPane2, javax.swing.GroupLayout.DEFAULT_SIZE, 179,
														Short.MAX_VALUE))
								.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(butpreview).addContainerGap()));

		// Outer layout: mainPanel fills the width between two container gaps and sits below a top
		// gap. The vertical group has no trailing gap, so mainPanel's bottom meets the panel's
		// bottom edge.
		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
		setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(
				layout.createSequentialGroup().addContainerGap()
						.addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE,
								Short.MAX_VALUE).addContainerGap()));
		layout.setVerticalGroup(layout
				.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(
						layout.createSequentialGroup().addContainerGap()
								.addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE,
										Short.MAX_VALUE)));
	}

	/**
	 * Hooks for the wallpaper editor's buttons. The bodies are empty, so a click does nothing
	 * unless a subclass overrides the matching method; protected visibility is what allows that.
	 */
	protected void butUp1ActionPerformed(java.awt.event.ActionEvent evt) {
	}

	protected void butAdd1ActionPerformed(java.awt.event.ActionEvent evt) {
	}

	protected void butEdit1ActionPerformed(java.awt.event.ActionEvent evt) {
	}

	protected void butRemove1ActionPerformed(java.awt.event.ActionEvent evt) {
	}

	protected void butDown1ActionPerformed(java.awt.event.ActionEvent evt) {
	}

	/**
	 * The same hooks for the image editor, wired to butUp, butAdd, butEdit, butRemove and butDown.
	 */
	protected void butUpActionPerformed(java.awt.event.ActionEvent evt) {
	}

	protected void butAddActionPerformed(java.awt.event.ActionEvent evt) {
	}

	protected void butEditActionPerformed(java.awt.event.ActionEvent evt) {
	}

	protected void butRemoveActionPerformed(java.awt.event.ActionEvent evt) {
	}

	protected void butDownActionPerformed(java.awt.event.ActionEvent evt) {
	}

	/**
	 * Hook for the preview button, empty here like the others.
	 */
	protected void butpreviewActionPerformed(java.awt.event.ActionEvent evt) {
	}

	/**
	 * Buttons and lists are protected so an overriding subclass can read list selections and
	 * change button states. Labels, scroll panes and the separator stay private, and nothing
	 * outside initComponents touches them.
	 */
	protected javax.swing.JButton butAdd;
	protected javax.swing.JButton butAdd1;
	protected javax.swing.JButton butDown;
	protected javax.swing.JButton butDown1;
	protected javax.swing.JButton butEdit;
	protected javax.swing.JButton butEdit1;
	protected javax.swing.JButton butRemove;
	protected javax.swing.JButton butRemove1;
	protected javax.swing.JButton butUp;
	protected javax.swing.JButton butUp1;
	protected javax.swing.JButton butpreview;
	private javax.swing.JLabel jLabel1;
	private javax.swing.JLabel jLabel2;
	private javax.swing.JLabel jLabel3;
	private javax.swing.JScrollPane jScrollPane2;
	private javax.swing.JScrollPane jScrollPane3;
	private javax.swing.JSeparator jSeparator1;
	/**
	 * initComponents sets no model on either raw JList, so both start with Swing's default empty
	 * model until a caller sets one.
	 */
	protected javax.swing.JList listEffectImages;
	protected javax.swing.JList listEffectsWallpaper;
	protected javax.swing.JPanel mainPanel;
}
