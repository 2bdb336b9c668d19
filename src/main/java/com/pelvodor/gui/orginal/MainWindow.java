/*
 * Builds the main application frame: a top row of two toolbars, a central `WallpaperTabbedPane`, a
 * bottom `bottomBar` strip, and a File/Image/Options/Help menu bar. Every menu item, toolbar
 * button, combo box, tab event and window-close event is forwarded to a protected hook method, and
 * the hooks are empty here, so a subclass supplies all behaviour by overriding them. The Generate,
 * Refresh, Save and Options toolbar buttons call the same hooks as their menu items, so one
 * override covers both entry points. The constructor runs `initComponents`, which creates every
 * widget, wires the listeners, lays out the frame and finally packs it.
 */
package com.pelvodor.gui.orginal;

import com.pelvodor.gui.WallpaperTabbedPane;
import com.pelvodor.gui.bottomBar;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JToolBar;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The frame has no behaviour of its own; it only builds widgets and routes their events to
 * overridable hooks.
 */
public class MainWindow extends javax.swing.JFrame {

	private static final long serialVersionUID = 5943392596871204734L;
	/**
	 * The widget fields are protected so that a subclass can change text, icons, models and
	 * enabled state after construction.
	 */
	protected JButton butGenerate;
	protected JButton butOptions;
	protected JButton butSave;
	protected JButton butRefresh;
	protected JComboBox chbProfile;
	private JDialog jDialog1;
	private JLabel jLabel1;
	protected JMenu jMenu1;
	protected JMenu jMenu2;
	protected JMenu jMenu3;
	protected JMenu jMenu4;
	private JMenuBar jMenuBar1;
	protected JPanel jToolBar1;
	protected JToolBar jToolBar2;
	protected JToolBar jToolBar3;
	protected JLabel lblStatus;
	protected JMenuItem menuAbout;
	protected JMenuItem menuClose;
	protected JMenuItem menuGenerate;
	protected JMenuItem menuHelp;
	protected JMenuItem menuOptions;
	protected JMenuItem menuSave;
	protected JMenuItem menuProfile;
	protected JMenuItem menuRefresh;
	protected JMenuItem menuOrginalSize;
	protected JMenuItem menuIncreaseZoom;
	protected JMenuItem menuDecreaseZoom;
	protected JMenuItem menuBestFit;
	protected JMenuItem menuSummary;
	protected JMenuItem menuFullScreen;
	/**
	 * Unlike the other menu items, this one is public, so code outside the class hierarchy can
	 * enable or disable it.
	 */
	public JMenuItem menuSaveAs;

	/**
	 * Public so that other classes can reach the image pane directly; its change and mouse events
	 * go to `TabStateChanged` and `TabMouseClicked`.
	 */
	public WallpaperTabbedPane panelImage;

	
	/**
	 * All widget fields are non-null once this returns, because `initComponents` assigns every one
	 * of them.
	 */
	public MainWindow() {
		
		initComponents();
	}

	/**
	 * Every component is instantiated first, so the configuration below can cross-reference any
	 * field; the layout is built after all children are configured, and `pack` comes last so that
	 * the size is computed from the final contents.
	 */
	private void initComponents() {
		jDialog1 = new JDialog();
		jToolBar1 = new bottomBar();
		lblStatus = new JLabel();
		panelImage = new WallpaperTabbedPane();
		jToolBar2 = new JToolBar();
		butGenerate = new JButton();
		butOptions = new JButton();
		butSave = new JButton();
		butRefresh = new JButton();
		jToolBar3 = new JToolBar();
		jLabel1 = new JLabel();
		chbProfile = new JComboBox();
		jMenuBar1 = new JMenuBar();
		jMenu1 = new JMenu();
		menuGenerate = new JMenuItem();
		menuSave = new JMenuItem();
		menuSaveAs = new JMenuItem();
		menuClose = new JMenuItem();
		jMenu2 = new JMenu();
		menuOptions = new JMenuItem();
		jMenu3 = new JMenu();
		menuHelp = new JMenuItem();
		menuAbout = new JMenuItem();
		menuProfile = new JMenuItem();
		menuRefresh = new JMenuItem();
		jMenu4 = new JMenu();
		menuOrginalSize = new JMenuItem();
		menuIncreaseZoom = new JMenuItem();
		menuDecreaseZoom = new JMenuItem();
		menuBestFit = new JMenuItem();
		menuFullScreen = new JMenuItem();
		menuSummary = new JMenuItem();

		// The dialog's content pane holds only a gap with a 0 minimum, a 400 by 300 preferred size
		// and no maximum; this class never adds it to the frame.
		GroupLayout jDialog1Layout = new GroupLayout(
				jDialog1.getContentPane());
		jDialog1.getContentPane().setLayout(jDialog1Layout);
		jDialog1Layout.setHorizontalGroup(jDialog1Layout
				.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGap(0, 400, Short.MAX_VALUE));
		jDialog1Layout.setVerticalGroup(jDialog1Layout
				.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGap(0, 300, Short.MAX_VALUE));


		// With this setting, the title-bar close button only raises `windowClosing`, which goes to
		// `WindowClosing()`; while that hook is empty, the frame stays open.
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		setTitle("WallpaperGenerator");

		// Any change event from the pane reaches `TabStateChanged`, with the event object dropped.
		panelImage.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent evt) {
				TabStateChanged();
			}
		});
		// Only clicks are forwarded, without the `MouseEvent`, so an override of `TabMouseClicked`
		// cannot see the position or button of the click.
		panelImage.addMouseListener(new MouseListener() {
			public void mouseClicked(MouseEvent arg0) {
				TabMouseClicked();
			}

			public void mouseEntered(MouseEvent arg0) {
			}

			public void mouseExited(MouseEvent arg0) {
			}

			public void mousePressed(MouseEvent arg0) {
			}

			public void mouseReleased(MouseEvent arg0) {
			}
		});
		// A full `WindowListener` is implemented inline, but only `windowClosing` does anything;
		// the other six callbacks are empty.
		this.addWindowListener(new java.awt.event.WindowListener() {
			public void windowActivated(java.awt.event.WindowEvent evt) {
			}

			public void windowClosed(java.awt.event.WindowEvent evt) {
			}

			public void windowClosing(java.awt.event.WindowEvent evt) {
				WindowClosing();
			}

			public void windowDeactivated(java.awt.event.WindowEvent evt) {
			}

			public void windowDeiconified(java.awt.event.WindowEvent evt) {
			}

			public void windowIconified(java.awt.event.WindowEvent evt) {
			}

			public void windowOpened(java.awt.event.WindowEvent evt) {
			}

		});
		// Rollover makes the toolbar buttons show their border only while the mouse is over them.
		jToolBar2.setRollover(true);
		// Non-focusable toolbar buttons leave keyboard focus on the image pane and other controls
		// when clicked.
		butGenerate.setFocusable(false);
		butGenerate.setHorizontalTextPosition(SwingConstants.CENTER);
		butGenerate.setVerticalTextPosition(SwingConstants.BOTTOM);
		// This goes through `butGenerateActionPerformed` to `menuGenerateActionPerformed` with -1,
		// the same call the File > Generate item makes.
		butGenerate.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				butGenerateActionPerformed(evt);
			}
		});
		jToolBar2.add(butGenerate);

		butRefresh.setFocusable(false);
		butRefresh.setHorizontalTextPosition(SwingConstants.CENTER);
		butRefresh.setVerticalTextPosition(SwingConstants.BOTTOM);
		butRefresh.setToolTipText("Refresh");
		butRefresh.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				butRefreshActionPerformed(evt);
			}
		});
		// The order of the `add` calls sets the toolbar order: Generate, Refresh, Save, then
		// Options.
		jToolBar2.add(butRefresh);

		butOptions.setFocusable(false);
		butOptions.setHorizontalTextPosition(SwingConstants.CENTER);
		butOptions.setVerticalTextPosition(SwingConstants.BOTTOM);
		butOptions.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				butOptionsActionPerformed(evt);
			}
		});


		butSave.setFocusable(false);
		butSave.setHorizontalTextPosition(SwingConstants.CENTER);
		butSave.setVerticalTextPosition(SwingConstants.BOTTOM);
		butSave.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				butSaveActionPerformed(evt);
			}
		});
		jToolBar2.add(butSave);
		
		JSeparator sep = new JSeparator();
		sep.setPreferredSize(new Dimension(15,sep.getHeight()));
		sep.setOrientation(SwingConstants.VERTICAL);
		
		jToolBar2.add(butOptions);

		jToolBar3.setRollover(true);

		jLabel1.setText("Profile: ");
		jToolBar3.add(jLabel1);

		chbProfile.setModel(new DefaultComboBoxModel(new String[] { "Item 1",
				"Item 2", "Item 3", "Item 4" }));
		// Setting both the minimum and the preferred size to 170 by 27 stops the toolbar from
		// shrinking the combo box below that size.
		chbProfile.setMinimumSize(new Dimension(170, 27));
		chbProfile.setPreferredSize(new Dimension(170, 27));
		// A `JComboBox` fires an action event when its selection changes, including changes made
		// from code with `setSelectedItem` or `setSelectedIndex`.
		chbProfile.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				chbProfileActionPerformed(evt);
			}
		});
		jToolBar3.add(chbProfile);

		jMenu1.setText("File");

		menuGenerate.setText("Generate");
		menuGenerate.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// The menu item and the toolbar button both pass -1 as `Tab`, so an override sees
				// the same argument from either source.
				menuGenerateActionPerformed(evt, -1);
			}
		});
		jMenu1.add(menuGenerate);

		menuRefresh.setText("Refresh");
		// Refresh, Save and Save as start disabled and stay so until a subclass enables them. The
		// matching toolbar buttons are not disabled here, so they can still reach the same hooks.
		menuRefresh.setEnabled(false);
		menuRefresh.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				menuRefreshActionPerformed(evt);
			}
		});
		jMenu1.add(menuRefresh);

		menuSave.setText("Save");
		menuSave.setEnabled(false);
		menuSave.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				menuSaveActionPerformed(evt);
			}
		});
		jMenu1.add(menuSave);

		menuSaveAs.setText("Save as");
		menuSaveAs.setEnabled(false);
		menuSaveAs.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				menuSaveAsActionPerformed(evt);
			}
		});
		jMenu1.add(menuSaveAs);

		menuClose.setText("Close");
		menuClose.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				menuCloseActionPerformed(evt);
			}
		});
		jMenu1.add(menuClose);
		
		jMenuBar1.add(jMenu1);

		jMenu4.setText("Image");

		menuOrginalSize.setText("Orginal size");
		menuOrginalSize.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				menuOrginalSizeActionPerformed(evt);

			}
		});

		menuIncreaseZoom.setText("Zoom in");
		menuIncreaseZoom.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				menuIncreaseZoomActionPerformed(evt);
			}
		});

		menuDecreaseZoom.setText("Zoom out");
		menuDecreaseZoom.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				menuDecreaseZoomActionPerformed(evt);
			}
		});

		menuBestFit.setText("Best fit");
		menuBestFit.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				menuBestFitActionPerformed(evt);
			}
		});

		menuFullScreen.setText("Fullscreen");
		menuFullScreen.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				menuFullScreen(evt);
			}
		});

		// menuSummary is the last entry of the Image menu.
		menuSummary.setText("Summary");
		menuSummary.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				menuSummaryActionPerformed(evt);
			}
		});

		// The items are added only after all six listeners are attached. The Image menu order is
		// Fullscreen, a separator, Orginal size, Zoom in, Zoom out, Best fit, Summary.
		jMenu4.add(menuFullScreen);
		jMenu4.add(new JSeparator());
		jMenu4.add(menuOrginalSize);
		jMenu4.add(menuIncreaseZoom);
		jMenu4.add(menuDecreaseZoom);
		jMenu4.add(menuBestFit);
		jMenu4.add(menuSummary);

		// The menus are added in the order File, Image, Options, Help, and that is their
		// left-to-right order on the bar.
		jMenuBar1.add(jMenu4);

		jMenu2.setText("Options");

		menuOptions.setText("Options");
		menuOptions.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				menuOptionsActionPerformed(evt);
			}
		});


		menuProfile.setText("Profile Manager");
		menuProfile.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				menuProfileActionPerformed(evt);
			}
		});

		jMenu2.add(menuOptions);
		jMenu2.add(menuProfile);
		

		jMenuBar1.add(jMenu2);

		jMenu3.setText("Help");

		menuHelp.setText("Help");
		menuHelp.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				menuHelpActionPerformed(evt);
			}
		});
		jMenu3.add(menuHelp);

		menuAbout.setText("About");
		menuAbout.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				menuAboutActionPerformed(evt);
			}
		});
		jMenu3.add(menuAbout);

		jMenuBar1.add(jMenu3);

		setJMenuBar(jMenuBar1);

		// Horizontally, `jToolBar1` spans the full width with a preferred width of 645, and the
		// image pane sits between container gaps. On the top row, `jToolBar2` stretches from 330
		// while `jToolBar3` is fixed at 245 against the trailing edge.
		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addComponent(jToolBar1,
				GroupLayout.DEFAULT_SIZE, 645, Short.MAX_VALUE).addGroup(
				layout
						.createSequentialGroup()
						.addContainerGap()
						.addComponent(panelImage,
								GroupLayout.DEFAULT_SIZE,
								GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addContainerGap()).addGroup(
				GroupLayout.Alignment.TRAILING,
				layout.createSequentialGroup().addComponent(
						jToolBar2, GroupLayout.DEFAULT_SIZE, 330,
						Short.MAX_VALUE).addGap(0).addComponent(
						jToolBar3, GroupLayout.PREFERRED_SIZE, 245,
						GroupLayout.PREFERRED_SIZE)));
		// Vertically, the two top toolbars share a non-resizable parallel group (`false`), so the
		// row takes the taller of the two. Below it, the image pane absorbs all extra height,
		// `bottomBar` is fixed at 25 px, and a 5 px gap closes the bottom.
		layout.setVerticalGroup(layout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
				GroupLayout.Alignment.TRAILING,
				layout.createSequentialGroup().addGroup(
						layout.createParallelGroup(
								GroupLayout.Alignment.LEADING, false).addComponent(
								jToolBar3,
								GroupLayout.DEFAULT_SIZE,
								GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(jToolBar2,
								GroupLayout.DEFAULT_SIZE,
								GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addPreferredGap(
						LayoutStyle.ComponentPlacement.RELATED).addComponent(
						panelImage, GroupLayout.DEFAULT_SIZE,
						GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addPreferredGap(
						LayoutStyle.ComponentPlacement.RELATED).addComponent(
						jToolBar1, GroupLayout.PREFERRED_SIZE, 25,
						GroupLayout.PREFERRED_SIZE).addGap(5)));
		pack();
	}

	/**
	 * This hook, like the other empty protected ones below, does nothing until a subclass
	 * overrides it; its listener is attached in `initComponents`.
	 */
	protected void menuSummaryActionPerformed(ActionEvent evt) {

	}

	protected void menuFullScreen(ActionEvent evt) {

	}

	protected void menuBestFitActionPerformed(ActionEvent evt) {

	}

	protected void menuDecreaseZoomActionPerformed(ActionEvent evt) {

	}

	protected void menuIncreaseZoomActionPerformed(ActionEvent evt) {

	}

	protected void menuOrginalSizeActionPerformed(ActionEvent evt) {

	}

	protected void menuResizeActionPerformed(ActionEvent evt) {

	}

	protected void menuRefreshActionPerformed(ActionEvent evt) {

	}

	/**
	 * Delegating to the menu hook means that overriding `menuRefreshActionPerformed` alone also
	 * handles the toolbar button.
	 */
	protected void butRefreshActionPerformed(ActionEvent evt) {
		menuRefreshActionPerformed(evt);

	}

	protected void menuProfileActionPerformed(ActionEvent evt) {

	}
	
	/**
	 * Called for every change event of `panelImage`.
	 */
	protected void TabStateChanged() {

	}
	
	protected void TabMouseClicked() {

	}

	/**
	 * This hook is the only path by which the title-bar close button acts, because the default
	 * close operation is `DO_NOTHING_ON_CLOSE`; to close the frame, an override must dispose of it
	 * or exit.
	 */
	protected void WindowClosing() {

	}

	/**
	 * The three button delegates are private, so a subclass changes their effect only by
	 * overriding the shared menu hook.
	 */
	private void butGenerateActionPerformed(ActionEvent evt) {
		menuGenerateActionPerformed(evt, -1);

	}

	private void butOptionsActionPerformed(ActionEvent evt) {
		menuOptionsActionPerformed(evt);

	}

	private void butSaveActionPerformed(ActionEvent evt) {
		menuSaveActionPerformed(evt);
	}

	protected void menuSaveAsActionPerformed(ActionEvent evt) {

	}

	/**
	 * The `Tab` argument is passed through unchanged; every caller in this class passes -1.
	 */
	protected void menuGenerateActionPerformed(ActionEvent evt, int Tab) {
	}

	protected void menuSaveActionPerformed(ActionEvent evt) {

	}

	protected void menuCloseActionPerformed(ActionEvent evt) {

	}

	protected void menuOptionsActionPerformed(ActionEvent evt) {

	}

	protected void menuHelpActionPerformed(ActionEvent evt) {

	}

	protected void menuAboutActionPerformed(ActionEvent evt) {

	}

	protected void chbProfileActionPerformed(ActionEvent evt) {

	}

	/**
	 * Builds and shows the frame on the event dispatch thread; with the base hooks empty, the
	 * window can't be closed from its own controls.
	 */
	public static void main(String args[]) {
		java.awt.EventQueue.invokeLater(new Runnable() {
			public void run() {
				new MainWindow().setVisible(true);
			}
		});
	}

}
