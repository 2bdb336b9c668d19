/*
 * Builds the main wallpaper-generator window on top of the MainWindow layout. The constructor
 * loads default settings, filters and wallpapers from bundled XML, restores the user's saved
 * settings and profiles, and starts a status timer. Generation runs on a ProcessThread whose
 * "started", "stopped" and "error" events come back through ThreadActionPerformed, which binds the
 * thread to an image tab and toggles controls through processStarted and processStopped. The
 * shared Process proc holds the current settings, image resource and XML history, and profile
 * selection, options and generation all read or replace its settings. WindowClosing saves settings
 * and XML, then waits for image-saving threads before exiting.
 */
package com.pelvodor.gui;

import com.pelvodor.generator.ImageResource;
import com.pelvodor.generator.ImageXML;
import com.pelvodor.generator.ImgSaveThread;
import com.pelvodor.generator.Process;
import com.pelvodor.generator.ProcessListener;
import com.pelvodor.generator.ProcessThread;
import com.pelvodor.generator.Setting;
import com.pelvodor.generator.StatusTimer;
import com.pelvodor.generator.Wallpaper.Wallpaper;
import com.pelvodor.gui.orginal.MainWindow;
import com.pelvodor.image.filter.Filter;
import com.pelvodor.util.Status;
import com.pelvodor.util.ThreadGroups;
import com.pelvodor.util.Utils;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Timer;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;
import javax.swing.filechooser.FileFilter;

import org.jdom.JDOMException;
import org.xml.sax.SAXException;

public class functMainWindow extends MainWindow
{
	private static final long serialVersionUID = 9054954258433674574L;
	/**
	 * Raised at the start of WindowClosing and lowered again on each path where the user cancels
	 * closing.
	 */
	public boolean isClosing = false;
	/**
	 * Created in loadModules, so it exists before loadProfiles and the XML setup in the
	 * constructor use it; every generation reuses this one instance.
	 */
	public Process proc;
	public Boolean saved = false;
	/**
	 * Replaced by a fresh ProcessThread for each generation; WindowClosing and PanelImageCloseTab
	 * read its state to tell whether a run is active.
	 */
	public ProcessThread thread;
	public StatusTimer statustimer;
	public Timer timer;
	/**
	 * Loaded from bundled XML in loadModules; every profile read from disk is merged with these
	 * three through transformToExtendedSettings.
	 */
	private Setting DefaultSetting;
	private Filter DefaultFilter;
	private Wallpaper DefaultWallpaper;
	/**
	 * Set after a successful Save As, so the next chooser for a tab that was never saved opens at
	 * the same place.
	 */
	private File lastSavedFile = null;
	/**
	 * Holds the current process settings plus every profile read from the profile folder, sorted;
	 * rebuilt by loadProfiles and copied into the combo box.
	 */
	public ArrayList<Setting> profiles;
	private JButton butAdd;

	/**
	 * Order matters: loadModules creates proc, loadProfiles then reads its settings, and the XML
	 * history is attached to proc only after both.
	 */
	public functMainWindow()
	{

		this.setMinimumSize(new Dimension(800, 600));
		// A splash screen that fails to load stays null, and the dispose step further down is
		// skipped.
		SplashScreen splashscreen = null;
		try
		{
			splashscreen = new SplashScreen();
		}
		catch (MalformedURLException e1)
		{
			e1.printStackTrace();
		}
		catch (IOException e1)
		{
			e1.printStackTrace();
		}
		fillIcons();
		initToolbars();
		this.loadModules();

		loadProfiles();

		// The timer pushes Status values into the bottom bar's label and progress bar every 50 ms,
		// starting at once; jToolBar1 must be a bottomBar for the cast to hold.
		this.statustimer = new StatusTimer(((bottomBar) jToolBar1).lblStatus, ((bottomBar) jToolBar1).statusBar);
		this.timer = new Timer();
		this.timer.schedule(this.statustimer, 0, 50);
		Status.setProgressMaximum(100);
		Status.setValue(0);
		this.setSize(new Dimension(900, 700));
		try
		{
			// Creates the history file if absent before parsing; if reading or parsing fails the
			// file is deleted so a later start can recreate it, and proc keeps no XML, which
			// WindowClosing checks before saving.
			if (!ImageXML.DEFAULT_XML_FILE.exists())
			{
				ImageXML.createDefaultFile(ImageXML.DEFAULT_XML_FILE);
			}
			proc.setXml(new ImageXML(ImageXML.DEFAULT_XML_FILE));
		}
		catch (IOException e)
		{
			ImageXML.DEFAULT_XML_FILE.delete();
		}
		catch (JDOMException e)
		{
			e.printStackTrace();
			ImageXML.DEFAULT_XML_FILE.delete();
		}

		// Pins the profile combo box at 160 by 22 pixels whatever size the toolbar layout would
		// offer.
		chbProfile.setRenderer(new WallpaperListCellRenderer(Icons.ACCESSORIES_TEXT_EDITOR_SMALL));
		chbProfile.setBorder(BorderFactory.createLineBorder(new Color(190, 190, 190)));
		chbProfile.setPreferredSize(new Dimension(160, 22));
		chbProfile.setSize(new Dimension(160, 22));
		chbProfile.setMaximumSize(new Dimension(160, 22));
		chbProfile.setMinimumSize(new Dimension(160, 22));

		if (splashscreen != null)
		{
			splashscreen.setVisible(false);
			splashscreen.dispose();
		}
		Dimension screenDimension = Toolkit.getDefaultToolkit().getScreenSize();
		// Centres the window: on a 1920 by 1080 screen with the 900 by 700 size set above, the
		// corner lands at 510, 190.
		this.setLocation((screenDimension.width / 2) - (this.getWidth() / 2), (screenDimension.height / 2) - (this.getHeight() / 2));
	}

	/**
	 * Rebuilds the list from scratch on each call, so entries from earlier calls don't pile up:
	 * live settings first, then each profile file, then sort and refill the combo box.
	 */
	public void loadProfiles()
	{
		this.profiles = new ArrayList<Setting>();
		this.profiles.add(this.proc.getSettings());
		// Creating the folder first lets the profile loader read an empty folder on first run.
		if (!Setting.DEFAULT_PROFILE_DIR.exists())
			Setting.DEFAULT_PROFILE_DIR.mkdirs();
		ArrayList<Setting> newSetting = Setting.loadProfiles(Setting.DEFAULT_PROFILE_DIR);
		for (int i = 0; i < newSetting.size(); i++)
		{
			this.profiles.add(newSetting.get(i));
		}
		// Sorting relies on Setting's own ordering; chbProfileActionPerformed treats combo index 0
		// as the entry it does not reload from disk.
		Collections.sort(profiles);
		fillProfileCombobox();
	}

	public void fillProfileCombobox()
	{
		// A new model replaces the whole list in one setModel call instead of editing the old
		// entries.
		DefaultComboBoxModel model = new DefaultComboBoxModel();
		for (Setting prof : this.profiles)
		{
			model.addElement(prof);
		}
		chbProfile.setModel(model);
	}

	/**
	 * If the user's settings file fails to load or merge, the finally block falls back to the
	 * bundled DefaultSetting, so proc gets settings whenever that default loaded.
	 */
	private void loadModules()
	{
		try
		{
			this.DefaultSetting = Setting.loadSetting(this.getClass().getResource("/com/pelvodor/property/xml/DefaultConfig.xml").openStream());
			this.DefaultFilter = Filter.load(this.getClass().getResource("/com/pelvodor/property/xml/filters.xml").openStream());
			this.DefaultWallpaper = Wallpaper.load(this.getClass().getResource("/com/pelvodor/property/xml/Wallpapers.xml").openStream());
		}
		catch (URISyntaxException e1)
		{
			e1.printStackTrace();
		}
		catch (Exception e1)
		{
			e1.printStackTrace();
		}

		// Makes sure the application home folder exists before any settings are read.
		if (!(new File(Utils.APPHOME)).exists())
		{
			(new File(Utils.APPHOME)).mkdirs();
		}
		this.proc = new Process();
		try
		{
			this.proc.setSettings(Setting.transformToExtendedSettings(Setting.loadSetting(Setting.DEFAULT_FILE), this.DefaultSetting, this.DefaultFilter, this.DefaultWallpaper));
		}
		catch (SAXException e)
		{
			System.out.println(e.getMessage());
		}
		catch (IOException e)
		{
			System.out.println(e.getMessage());
		}
		catch (JDOMException e)
		{
			System.out.println(e.getMessage());
		}
		catch (Exception e)
		{
			// Any other failure deletes the saved settings file so it is not read again on the
			// next start; the three parse and I/O errors above only print their message and keep
			// the file.
			Setting.DEFAULT_FILE.delete();
		}
		finally
		{
			if (this.proc.getSettings() == null)
			{
				this.proc.setSettings(this.DefaultSetting);
			}
		}
		// An initial thread exists so WindowClosing and PanelImageCloseTab can query its state
		// before the first generation.
		this.thread = new ProcessThread(this, proc);
		this.thread.addProcessListener(new ProcessListener()
		{
			@Override
			public void actionPerformed(ActionEvent evt)
			{
				functMainWindow.this.ThreadActionPerformed(evt);
			}
		});

		// Tab close requests go through PanelImageCloseTab, whose boolean decides whether the
		// close goes ahead.
		panelImage.addCloseableTabbedPaneListener(new CloseableTabbedPaneListener()
		{
			@Override
			public boolean closeTab(int tabIndexToClose)
			{
				return PanelImageCloseTab(tabIndexToClose);
			}
		});
	}

	/**
	 * Refuses while a running generation writes into this tab; otherwise asks about saving when
	 * the tab has an image not flagged as new, and false keeps the tab.
	 */
	protected Boolean PanelImageCloseTab(int tabIndexToClose)
	{
		ImageTab tab = panelImage.getImageTab(tabIndexToClose);
		if (this.thread.getTab().equals(tab))
			if (this.thread.getState().equals(Thread.State.RUNNABLE))
				return false;
		if (!tab.isNewImage() && tab.getImage() != null)
		{
			Object[] options =
				{ "Cancel", "No", "Yes" };
			int result = JOptionPane.showOptionDialog(this, "Unsaved image. Would you like to save and quit?", "Save and quit?", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, options,
					options[1]);
			// result is the index into options
			if (result == 2)
			{
				// The tab is selected first because menuSaveActionPerformed always saves the
				// selected tab.
				panelImage.setSelectedIndex(tabIndexToClose);
				menuSaveActionPerformed(null);
			}
			else if (result == 0)
			{
				return false;
			}
			// Reached for "Yes", "No" or a dismissed dialog, which returns -1; each of these
			// closes the tab.
			panelImage.removeImageTab(panelImage.getSelectedTab());
			return true;
		}
		else
		{
			panelImage.removeImageTab(panelImage.getSelectedTab());
			return true;
		}

	}

	/**
	 * "started" creates or picks the target tab and records it in the thread, "stopped" copies the
	 * finished image and resource into that tab, and "error" drops the tab if it never got an
	 * image.
	 */
	protected void ThreadActionPerformed(ActionEvent evt)
	{
		ProcessThread temp_thread = (ProcessThread) evt.getSource();
		if (evt.getActionCommand().equals("stopped"))
		{
			System.out.println("stopped");
			// Reselects the thread's own tab, since the user may have switched tabs during the
			// run.
			panelImage.setSelectedTab(temp_thread.getTab());
			panelImage.getSelectedTab().setImage(temp_thread.getImage());
			panelImage.getSelectedTab().setResource(temp_thread.getProcess().getImageResource());
			panelImage.setLoading(false);
			// The new viewer gets its size from the layout, which the best fit reads.
			panelImage.repaitPanel();
			panelImage.setImageBestFit(panelImage.getComponent(0).getSize());
			processStopped();
			Status.setProgressMaximum(100);
			Status.setValue(0);
			Status.setIntermediate(false);
		}
		else if (evt.getActionCommand().equals("started"))
		{
			// With forceNewPanel a fresh empty tab is added and selected for the thread; otherwise
			// the selected tab is reused.
			if (temp_thread.isForceNewPanel())
			{
				panelImage.addImageTab(null, temp_thread.getProcess().getImageResource());
				panelImage.setSelectedIndex(panelImage.getTabCount() - 1);
			}
			temp_thread.setTab(panelImage.getSelectedTab());
			processStarted();
		}
		if (evt.getActionCommand().equals("error"))
		{
			processStopped();

			// A tab that never received an image is removed rather than left blank.
			if (temp_thread.getTab().getImage() == null)
			{
				panelImage.removeTabAt(panelImage.getTabIndex(temp_thread.getTab()));
			}
			Status.setProgressMaximum(100);
			Status.setValue(0);
			Status.setIntermediate(false);
		}
		else
		{
			// Runs for "started" and "stopped" too, since the error test above is a separate if.
			panelImage.repaitPanel();
		}

	}

	private void initToolbars()
	{
		butGenerate.setToolTipText("Generate");
		butOptions.setToolTipText("Options");
		butSave.setToolTipText("Save Image");
		jToolBar2.setRollover(true);
		jToolBar2.setFloatable(false);
		jToolBar3.setFloatable(false);
		// Save, refresh and the image menu stay disabled until TabMouseClicked finds a tab with an
		// image.
		butSave.setEnabled(false);
		butRefresh.setEnabled(false);
		jMenu4.setEnabled(false);

		this.butAdd = new JButton();
		butAdd.setIcon(Icons.LIST_ADD);
		butAdd.setToolTipText("Save actual profile");
		butAdd.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent evt)
			{
				butAddListClicked(evt);
			}
		});
		this.jToolBar3.add(butAdd);
	}

	/**
	 * Opens a modal dialog seeded with the current settings, writes the returned profile into the
	 * profile folder under its name, then reloads the list and selects it by name.
	 */
	protected void butAddListClicked(ActionEvent evt)
	{
		functDialogAddProfile diag = new functDialogAddProfile(this, true, proc.getSettings(), this.profiles, "Add new profile");
		diag.setVisible(true);
		Setting prof = diag.getProfile();
		try
		{
			// A profile named ".default" is never written to disk, though it is still reselected
			// below.
			if (!prof.getName().equals(".default"))
				Setting.saveSetting(prof, new File(Setting.DEFAULT_PROFILE_DIR + Utils.SEPERATOR + diag.getProfile().getName() + ".xml"));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		loadProfiles();
		selectProfile(diag.getProfile().getName());
	}

	private void selectProfile(String name)
	{
		// There is no break, so the last entry with a matching name wins; with no match the
		// selection stays as it was.
		for (int i = 0; i < this.chbProfile.getModel().getSize(); i++)
		{
			if (((Setting) this.chbProfile.getItemAt(i)).getName().equals(name))
			{
				this.chbProfile.setSelectedIndex(i);
			}
		}
	}

	private void fillIcons()
	{
		this.setIconImage(Icons.PREFERENCES_DESKTOP_WALLPAPER.getImage());
		butGenerate.setIcon(Icons.GO_NEXT);
		butOptions.setIcon(Icons.PREFERENCES_SYSTEM);
		butSave.setIcon(Icons.DOCUMENT_SAVE);
		butRefresh.setIcon(Icons.VIEW_REFRESH);
		menuGenerate.setIcon(Icons.GO_NEXT_SMALL);
		menuSave.setIcon(Icons.DOCUMENT_SAVE_SMALL);
		menuSaveAs.setIcon(Icons.DOCUMENT_SAVE_AS_SMALL);
		menuClose.setIcon(Icons.SYSTEM_LOGOUT_SMALL);
		menuOptions.setIcon(Icons.PREFERENCES_SYSTEM_SMALL);
		menuAbout.setIcon(Icons.SYSTEM_USERS_SMALL);
		menuHelp.setIcon(Icons.HELP_BROWSER_SMALL);
		menuProfile.setIcon(Icons.ACCESSORIES_TEXT_EDITOR_SMALL);
		menuRefresh.setIcon(Icons.VIEW_REFRESH_SMALL);
		menuBestFit.setIcon(Icons.BEST_FIT_SMALL);
		menuIncreaseZoom.setIcon(Icons.ZOOM_IN_SMALL);
		menuDecreaseZoom.setIcon(Icons.ZOOM_OUT_SMALL);
		menuOrginalSize.setIcon(Icons.ORGINAL_SIZE_SMALL);
		menuFullScreen.setIcon(Icons.VIEW_FULLSCREEN_SMALL);
		fillKeys();
	}

	private void fillKeys()
	{
		// F11, F5 and F1 take no modifier; the letter shortcuts need Ctrl.
		menuFullScreen.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F11, 0));
		menuSave.setAccelerator(KeyStroke.getKeyStroke('S', java.awt.event.InputEvent.CTRL_DOWN_MASK));
		menuRefresh.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F5, 0));
		menuGenerate.setAccelerator(KeyStroke.getKeyStroke('G', java.awt.event.InputEvent.CTRL_DOWN_MASK));
		menuOptions.setAccelerator(KeyStroke.getKeyStroke('O', java.awt.event.InputEvent.CTRL_DOWN_MASK));
		menuHelp.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0));
		menuClose.setAccelerator(KeyStroke.getKeyStroke('Q', java.awt.event.InputEvent.CTRL_DOWN_MASK));
		jMenu4.setMnemonic('i');
		jMenu1.setMnemonic('f');
		jMenu2.setMnemonic('o');
		jMenu3.setMnemonic('h');
	}

	@Override
	protected void menuAboutActionPerformed(ActionEvent evt)
	{
		new About(this, true);
	}

	@Override
	protected void menuCloseActionPerformed(ActionEvent evt)
	{
		this.WindowClosing();
	}

	/**
	 * A Tab of -1 shows the generate dialog and makes a new tab; any other value, as
	 * menuRefreshActionPerformed passes, reuses the selected tab. While a process thread is alive
	 * the same action stops it instead.
	 */
	@Override
	protected void menuGenerateActionPerformed(ActionEvent evt, int Tab)
	{
		if (ThreadGroups.allThreadsFinished(ThreadGroups.processGroup))
		{
			// Starts at 1 so a run whose dialog is skipped proceeds as if confirmed.
			int result = 1;
			ImageResource res = null;
			// Resource source: the selected tab's, else proc's last one, else a new empty one.
			if (panelImage.getTabCount() > 0)
				res = panelImage.getSelectedTab().getResource();
			if (res == null)
			{
				res = this.proc.getImageResource();
			}
			if (res == null)
			{
				res = new ImageResource();
			}

			// modifiers 18 (ctrl + button 1) skip the generate dialog
			if (18 != evt.getModifiers() && Tab == -1)
			{
				functGenerateDialog diag = new functGenerateDialog(this, true, chbProfile, res);
				result = diag.getResult();
				res = diag.getResource();
				// Only an index above 0 that the dialog reports as changed loads a profile, merged
				// with the defaults through loadProfile.
				if (diag.getProfileboxSelectedIndex() > 0 && diag.chbChanged())
				{
					loadProfile((Setting) this.chbProfile.getItemAt(diag.getProfileboxSelectedIndex()));
				}
			}

			if (result == 1)
			{
				// A new thread object is needed each run because a Java Thread can be started only
				// once.
				this.thread = new ProcessThread(this, this.proc);
				if (Tab == -1)
				{
					this.thread.setForceNewPanel(true);
				}
				else
				{
					this.thread.setForceNewPanel(false);
				}
				this.proc.setImageResource(res);
				this.thread.addProcessListener(new ProcessListener()
				{
					public void actionPerformed(java.awt.event.ActionEvent evt)
					{
						functMainWindow.this.ThreadActionPerformed(evt);
					}
				});
				this.thread.start();
			}
		}
		else
		{
			// Stop path: a tab still without an image is removed, the thread is stopped, and
			// status and controls are reset.
			ImageTab tab = this.thread.getTab();
			if (tab.getImage() == null)
			{
				panelImage.removeTabAt(panelImage.getTabIndex(tab));
			}
			this.thread.stop();
			Status.setStatus("aborted");
			Status.setProgressMaximum(100);
			Status.setValue(0);
			this.processStopped();
		}
	}

	/**
	 * Locks every control that could change settings or save during a run; processStopped unlocks
	 * the settings controls and leaves save and refresh to TabMouseClicked.
	 */
	public void processStarted()
	{
		this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
		Status.setStatus("started");
		butGenerate.setIcon(Icons.PROCESS_STOP);
		menuGenerate.setIcon(Icons.PROCESS_STOP_SMALL);
		butSave.setEnabled(false);
		butRefresh.setEnabled(false);
		menuRefresh.setEnabled(false);
		menuSave.setEnabled(false);
		menuSaveAs.setEnabled(false);
		jMenu4.setEnabled(false);
		menuProfile.setEnabled(false);
		menuOptions.setEnabled(false);
		butOptions.setEnabled(false);
		chbProfile.setEnabled(false);
		butAdd.setEnabled(false);
	}

	public void processStopped()
	{
		butGenerate.setIcon(Icons.GO_NEXT);
		menuGenerate.setIcon(Icons.GO_NEXT_SMALL);
		this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		menuProfile.setEnabled(true);
		menuOptions.setEnabled(true);
		butOptions.setEnabled(true);
		chbProfile.setEnabled(true);
		butAdd.setEnabled(true);
		TabMouseClicked();
	}

	@Override
	protected void menuHelpActionPerformed(ActionEvent evt)
	{
		// The wait cursor covers the browser launch; failures only print a message.
		this.setCursor(new Cursor(Cursor.WAIT_CURSOR));

		Desktop desk = Desktop.getDesktop();
		try
		{
			desk.browse(new URI("http://docs.example/help.html"));
		}
		catch (IOException e)
		{
			System.out.println("Error loading help!");
		}
		catch (URISyntaxException e)
		{
			System.out.println("Error loading help!");
		}

		this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

	@Override
	protected void menuOptionsActionPerformed(ActionEvent evt)
	{
		functOptionDialog diag = new functOptionDialog(this, true, this.proc.getSettings());
		diag.setVisible(true);
		// Changed options move the combo to index 0, which chbProfileActionPerformed does not
		// reload, so the edited settings stay in proc.
		if (diag.getChanged())
		{
			this.chbProfile.setSelectedIndex(0);
		}
	}

	@Override
	protected void menuSaveActionPerformed(ActionEvent evt)
	{
		ImageTab tab = panelImage.getSelectedTab();
		if (tab.getImage() != null)
		{
			// A tab flagged as saved is written back to its output file; otherwise Save As asks
			// for a path.
			if (tab.isSaved())
			{
				saveImage(tab.getOuputFile(), tab.getImage(), tab);
			}
			else
			{
				this.menuSaveAsActionPerformed(null);
			}
		}
	}

	@Override
	protected void menuSaveAsActionPerformed(ActionEvent evt)
	{
		ImageTab tab = panelImage.getSelectedTab();
		if (tab.getImage() != null)
		{
			JFileChooser chooser = new JFileChooser();
			// Start location: the tab's own file, else the last file saved in this session, else
			// the user home with a default png name.
			if (tab.isSaved())
			{
				chooser.setCurrentDirectory(tab.getOuputFile());
				chooser.setSelectedFile(tab.getOuputFile());
			}
			else if (this.lastSavedFile != null)
			{
				chooser.setCurrentDirectory(this.lastSavedFile);
				chooser.setSelectedFile(this.lastSavedFile);
			}
			else
			{
				chooser.setCurrentDirectory(new File(Utils.USERHOME));
				chooser.setSelectedFile(new File("generatedWallpaper.png"));
			}
			chooser.setAcceptAllFileFilterUsed(false);
			chooser.setFileFilter(new FileFilter()
			{
				@Override
				public boolean accept(File file)
				{
					// Lists folders and names ending in lowercase .png, .jpg or .jpeg.
					if (file.isDirectory() || file.getAbsolutePath().endsWith(".png") || file.getAbsolutePath().endsWith(".jpg") || file.getAbsolutePath().endsWith(".jpeg"))
					{
						return true;
					}
					return false;
				}

				@Override
				public String getDescription()
				{
					return "Images (png, jpg)";
				}
			});
			chooser.setDialogTitle("Save to...");
			if (chooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION)
			{
				File file = chooser.getSelectedFile();
				String name = file.getName();
				// A name with none of these endings gets ".jpg" added, so "wall.bmp" becomes
				// "wall.bmp.jpg".
				if (!(name.endsWith(".jpeg")) && !(name.endsWith(".png")) && !(name.endsWith(".jpg")) && !(name.endsWith(".JPG")) && !(name.endsWith(".JPEG")))
				{

					name += ".jpg";
					file = new File(file.getParentFile(), name);
				}
				// The path is remembered only when saveImage started a save, not when overwriting
				// was refused.
				if (saveImage(file, tab.getImage(), tab))
				{
					this.lastSavedFile = file;
					tab.setOutputfile(file);
				}
			}
			TabMouseClicked();
		}
	}

	/**
	 * Returns true once an ImgSaveThread is started, not once the file is written; returns false
	 * for a null file or a refused overwrite.
	 */
	private boolean saveImage(File file, BufferedImage img, ImageTab tab)
	{
		if (file != null)
		{
			int result = 1;
			// Index 1 is "Yes", matching result's start value, so a new file saves with no prompt;
			// "No" or a dismissed dialog (-1) cancels.
			if (file.exists())
			{
				Object[] options =
					{ "No", "Yes" };
				result = JOptionPane.showOptionDialog(this, "File already exists. Overwrite?", "Overwrite?", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[1]);
			}
			if (result == 1)
			{
				new ImgSaveThread(file.getAbsolutePath(), img, this, tab);
				return true;
			}
		}
		return false;

	}

	/**
	 * Order: confirm stopping a running process, save settings, offer to save images, save the XML
	 * history, wait for save threads, exit. Cancelling either prompt returns with isClosing
	 * lowered.
	 */
	@Override
	protected void WindowClosing()
	{
		this.isClosing = true;

		if (this.thread.getState() == Thread.State.RUNNABLE)
		{
			Object[] options =
				{ "No", "Yes", "Cancel" };
			int result = JOptionPane.showOptionDialog(this, "Process is running, terminating?", "Process running?", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[1]);
			// Only "Yes" stops the run; "No", "Cancel" or a dismissed dialog keeps the window
			// open.
			if (result == 1)
			{
				this.thread.stop();
				this.processStopped();
			}
			else
			{
				this.isClosing = false;
				return;
			}

		}
		try
		{
			Setting.saveSetting(proc.getSettings(), Setting.DEFAULT_FILE);
		}
		catch (Exception e1)
		{
			e1.printStackTrace();
		}

		ArrayList<ImageTab> SavTabs = new ArrayList<ImageTab>();
		for (int i = 0; i < panelImage.getTabCount(); i++)
		{
			// Tabs not flagged as new images count as unsaved, the same test PanelImageCloseTab
			// uses.
			if (!panelImage.getImageTab(i).isNewImage())
			{
				SavTabs.add(panelImage.getImageTab(i));
			}
		}
		if (SavTabs.size() > 0)
		{
			Object[] options =
				{ "No", "Yes", "Cancel" };
			int result = JOptionPane.showOptionDialog(this, "Unsaved image(s). Would you like to save?", "Save?", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, options,
					options[1]);
			// "No" (0) or a dismissed dialog falls through and exits without saving; "Cancel" sits
			// at index 2, the value of CANCEL_OPTION.
			if (result == 1)
			{
				for (int i = 0; i < SavTabs.size(); i++)
				{
					panelImage.setSelectedTab(SavTabs.get(i));
					menuSaveActionPerformed(null);
				}
			}
			else if (result == JOptionPane.CANCEL_OPTION)
			{
				this.isClosing = false;
				return;
			}
		}
		try
		{
			if (this.proc.getXml() != null)
			{
				this.proc.getXml().save(ImageXML.DEFAULT_XML_FILE);
			}
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}

		// Polls every 500 ms until the save group has finished, so image writes started above are
		// not cut off by System.exit.
		while (ThreadGroups.allThreadsFinished(ThreadGroups.saveGroup) != true)
		{
			try
			{
				Thread.sleep(500);
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
		}
		this.setVisible(true);
		this.dispose();
		System.exit(0);

	}

	@Override
	protected void chbProfileActionPerformed(ActionEvent evt)
	{
		// Index 0 is skipped; any other entry reloads its XML file from the profile folder by name
		// and merges it with the defaults, instead of using the cached Setting object.
		if (chbProfile.getSelectedIndex() > 0)
		{
			try
			{
				proc.setSettings(Setting.transformToExtendedSettings(Setting.loadSetting(new File(Setting.DEFAULT_PROFILE_DIR + Utils.SEPERATOR + ((Setting) chbProfile.getSelectedItem()).getName() + ".xml")),
						this.DefaultSetting, this.DefaultFilter, this.DefaultWallpaper));
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * Shows the tab's name as its title and enables save, refresh and the image menu when the
	 * selected tab has an image; Save As is enabled only for tabs already saved.
	 */
	@Override
	public void TabMouseClicked()
	{
		int selectedTab = panelImage.getSelectedIndex();
		if (selectedTab >= 0)
		{
			ImageTab tab = panelImage.getSelectedTab();
			panelImage.setTitleAt(selectedTab, tab.getName());
			if (tab.getImage() != null)
			{
				this.setTitle("Wallpaper Generator - " + tab.getName());
				this.butSave.setEnabled(true);
				this.menuSave.setEnabled(true);
				this.jMenu4.setEnabled(true);
				this.menuRefresh.setEnabled(true);
				this.butRefresh.setEnabled(true);
				if (tab.isSaved())
					this.menuSaveAs.setEnabled(true);
			}
		}
		else
			jMenu4.setEnabled(false);
	}

	public void loadProfile(Setting profile)
	{
		// The saved profile is merged with the defaults, as chbProfileActionPerformed does.
		this.proc.setSettings(Setting.transformToExtendedSettings(profile, this.DefaultSetting, this.DefaultFilter, this.DefaultWallpaper));
	}

	@Override
	protected void TabStateChanged()
	{
		TabMouseClicked();
	}

	/**
	 * Keeps the selected name, lets the modal manager edit the shared list, writes each profile
	 * not named ".default" back to disk, then rebuilds the list and reselects the loaded or
	 * previous name.
	 */
	@Override
	protected void menuProfileActionPerformed(ActionEvent evt)
	{
		String selectedName = ((Setting) this.chbProfile.getSelectedItem()).getName();
		functProfileManager prof = new functProfileManager(this, true, this.profiles, this.proc.getSettings());
		prof.setVisible(true);
		if (prof.getLoadedProfile() != null)
			selectedName = prof.getLoadedProfile().getName();
		try
		{
			for (int i = 0; i < this.profiles.size(); i++)
			{
				if (!this.profiles.get(i).getName().equals(".default"))
					Setting.saveSetting(this.profiles.get(i), new File(Setting.DEFAULT_PROFILE_DIR + Utils.SEPERATOR + this.profiles.get(i) + ".xml"));
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		loadProfiles();
		selectProfile(selectedName);
	}

	@Override
	protected void menuRefreshActionPerformed(ActionEvent evt)
	{
		this.menuGenerateActionPerformed(evt, panelImage.getSelectedIndex());

	}

	@Override
	protected void menuBestFitActionPerformed(ActionEvent evt)
	{
		panelImage.setImageBestFit(panelImage.getComponent(0).getSize());
	}

	@Override
	protected void menuDecreaseZoomActionPerformed(ActionEvent evt)
	{
		// Zoom in and out use the same 0.2 step with opposite signs.
		panelImage.increaseImageZoom(-0.2);
	}

	@Override
	protected void menuIncreaseZoomActionPerformed(ActionEvent evt)
	{
		panelImage.increaseImageZoom(0.2);
	}

	@Override
	protected void menuOrginalSizeActionPerformed(ActionEvent evt)
	{
		panelImage.setImageZoom(1.0);
	}

	@Override
	protected void menuResizeActionPerformed(ActionEvent evt)
	{
		super.menuResizeActionPerformed(evt);
	}

	@Override
	protected void menuFullScreen(ActionEvent evt)
	{
		Fullscreen screen = null;
		try
		{

			screen = new Fullscreen(this);
		}
		catch (Exception e)
		{
			if (screen != null)
			{
				screen.setVisible(false);
			}
		}
	}

	@Override
	protected void menuSummaryActionPerformed(ActionEvent evt)
	{
		// Summarizes the selected tab's resource and output file alongside the current process
		// settings.
		new functDialogImageSummary(this, true, this.proc.getSettings(), panelImage.getSelectedTab().getResource(), panelImage.getSelectedTab().getOuputFile());
	}
}
