/*
 * Drives the desktop program end to end through its real Swing windows. The class setup starts the
 * program through Main's entry point and shrinks the settings so that runs finish quickly. Each
 * test clicks menus or toolbar buttons, answers the dialogs they raise, and waits for the process
 * and save threads to finish before it checks tabs, files and settings. The tests share one main
 * window and its tabs and run in name order, so a test may reuse an image an earlier test
 * generated; current() generates one when none exists. The last test builds a second window and
 * lets it close the program, catching the exit call.
 */
package com.pelvodor.gui;

import com.pelvodor.Fixtures;

import static com.pelvodor.gui.Gui.*;
import static org.junit.Assert.*;

import com.forizon.jimage.JImage;
import com.pelvodor.generator.ImageXML;
import com.pelvodor.generator.Setting;
import com.pelvodor.generator.StatusTimer;
import com.pelvodor.image.filter.AbstractFilter;
import com.pelvodor.image.filter.Filter;
import com.pelvodor.util.Status;
import com.pelvodor.util.ThreadGroups;
import com.pelvodor.util.Utils;

import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JProgressBar;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JViewport;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runners.MethodSorters;

/** Desktop jobs G1-G8, G18 and G20 on the main window as Main opens it. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MainWindowTest {
	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();
	static functMainWindow win;
	static File pictures;

	@BeforeClass
	public static void start() throws Exception {
		// Removes the application home first so that g01 can check that start-up creates its
		// folders and default files again.
		Fixtures.delete(new File(Utils.APPHOME));
		// These generated images are the source folder for every generation in this class.
		pictures = images(tmp.newFolder("pictures"), 6, 40, 30);
		// the program's own entry point (Main lives in the unnamed package)
		Class.forName("Main").getMethod("main", String[].class).invoke(null, (Object) new String[0]);
		// Main shows the window itself, so the test fetches the showing window rather than
		// constructing one.
		win = window(functMainWindow.class);
		// Applied before any test generates, so each run makes a 200 by 150 wallpaper with no
		// effects.
		small(win);
	}

	@AfterClass
	public static void stop() {
		win.timer.cancel();
		edt(() -> win.dispose());
	}

	/** Settings that fit the small test images. */
	static void small(functMainWindow w) {
		// Edits the live Setting object of the window's processor, so the next generation uses
		// these values without going through the Options dialog.
		Setting s = w.proc.getSettings();
		s.putSetting("SIZE.OWNSIZE", true);
		s.putSetting("SIZE.WIDTH", 200);
		s.putSetting("SIZE.HEIGHT", 150);
		s.putSetting("DOWNSIZE.ENABLED", false);
		// A fresh empty list replaces the wallpaper effects, which also drops any Oil that slow()
		// added; slow() appends to whatever list is set here.
		s.setWallpaperFilter(new ArrayList<AbstractFilter>());
	}

	/** Settings whose run lasts seconds: a large wallpaper under a wide Oil effect. */
	static void slow(functMainWindow w) throws Exception {
		// Oil is loaded fresh from the bundled filters.xml so that its RANGE can be raised to 10
		// without touching any other instance.
		AbstractFilter oil = Filter.load(MainWindowTest.class.getResource("/com/pelvodor/property/xml/filters.xml").openStream()).getFilterByName("Oil");
		oil.getProperties().getProperty("RANGE").setValue(10);
		Setting s = w.proc.getSettings();
		// 2000 by 1500 is 100 times the pixel count of 200 by 150; together with Oil this keeps
		// the effect stage running long enough for a test to interrupt it.
		s.putSetting("SIZE.WIDTH", 2000);
		s.putSetting("SIZE.HEIGHT", 1500);
		s.getWallpaperFilter().add(oil);
	}

	/** Starts File > Generate and answers the dialog with this folder. */
	static void startGenerate(functMainWindow w, File folder) {
		click(menu(w, "File", "Generate"));
		functGenerateDialog d = window(functGenerateDialog.class);
		edt(() -> one(d, JTextField.class, t -> true).setText(folder.getAbsolutePath()));
		click(button(d, "Next"));
		// Once the dialog has closed, the run has been started.
		gone(d);
	}

	static boolean idle() {
		// True once no thread of the process group is left, that is, once the generation run has
		// finished or stopped.
		return ThreadGroups.allThreadsFinished(ThreadGroups.processGroup);
	}

	/** Generates from this folder into a new tab and returns it once it holds the image. */
	static ImageTab generate(functMainWindow w, File folder) {
		// The count taken before starting lets the wait require exactly one new tab.
		int tabs = edt(() -> w.panelImage.getTabCount());
		startGenerate(w, folder);
		// A new tab alone is not enough: the image must be set and the process threads must be
		// gone, or the next step could overlap the run.
		waitFor("the generated image", () -> w.panelImage.getTabCount() == tabs + 1 && w.panelImage.getSelectedTab().getImage() != null && idle());
		return edt(() -> w.panelImage.getSelectedTab());
	}

	/** The selected tab with an image, generated when there is none. */
	static ImageTab current() {
		// Reuses the selected tab when it already holds an image, so a test also works when it
		// runs alone.
		if (edt(() -> win.panelImage.getTabCount() > 0 && win.panelImage.getSelectedTab().getImage() != null))
			return edt(() -> win.panelImage.getSelectedTab());
		return generate(win, pictures);
	}

	/**
	 * Checks what start-up leaves behind: created folders and files, no splash screen, every menu
	 * item and toolbar button, the status bar, and the defaults loaded when there is no saved
	 * profile.
	 */
	@Test
	public void g01StartCreatesFoldersAndShowsMenusToolbarStatus() throws Exception {
		assertTrue(new File(Utils.APPHOME).isDirectory());
		assertTrue(ImageXML.DEFAULT_XML_FILE.isFile());
		assertTrue(Setting.DEFAULT_PROFILE_DIR.isDirectory());
		for (java.awt.Window w : java.awt.Window.getWindows())
			assertFalse("the splash screen is gone", w instanceof SplashScreen && w.isShowing());
		for (String[] m : new String[][] { { "File", "Generate" }, { "File", "Refresh" }, { "File", "Save" }, { "File", "Save as" }, { "File", "Close" },
				{ "Image", "Fullscreen" }, { "Image", "Zoom in" }, { "Image", "Zoom out" }, { "Image", "Orginal size" }, { "Image", "Best fit" },
				{ "Image", "Summary" }, { "Options", "Options" }, { "Options", "Profile Manager" }, { "Help", "Help" }, { "Help", "About" } })
			assertNotNull(menu(win, m[0], m[1]));
		for (String t : new String[] { "Generate", "Refresh", "Save Image", "Options", "Save actual profile" })
			assertTrue(tool(win, t).isShowing());
		bottomBar bar = one(win, bottomBar.class, b -> true);
		assertTrue(bar.lblStatus.isShowing() && bar.statusBar.isShowing());
		// a status label not laid out yet: the status is cut as far as it goes
		Thread timer = new Thread(new StatusTimer(new JLabel(), new JProgressBar()));
		// Daemon, so a timer that never ends cannot keep the JVM alive; the join and the isAlive
		// check that follow fail the test instead.
		timer.setDaemon(true);
		Status.setStatus("Loading image: img1.png");
		timer.start();
		timer.join(5000);
		assertFalse(timer.isAlive());
		// no .default.xml yet: the bundled defaults are loaded and head the profile box
		JComboBox<?> box = one(win, JComboBox.class, b -> true);
		// With no saved profile, the first item of the profile box must be the bundled default
		// profile.
		assertEquals(".default", edt(() -> box.getItemAt(0).toString()));
		assertEquals("Raster", win.proc.getSettings().getWallpaper().getName());
	}

	/**
	 * Generates through the directory chooser with subfolders on and checks the 200 by 150 result.
	 * It then repeats the run with subfolders off, so the folder yields no images and a warning
	 * appears.
	 */
	@Test
	public void g02GenerateShowsTabAndEmptyFolderWarns() throws Exception {
		int tabs = edt(() -> win.panelImage.getTabCount());
		File nested = tmp.newFolder("nested");
		// Images go only into nested/sub, so nested itself holds none, and the subfolder option
		// decides whether the run finds any.
		images(new File(nested, "sub"), 3, 40, 30);
		// folder from the directory chooser, with subfolders
		click(menu(win, "File", "Generate"));
		functGenerateDialog d = window(functGenerateDialog.class);
		click(button(d, "Choose..."));
		choose(nested);
		edt(() -> button(d, "Include subfolders").setSelected(true));
		assertEquals(nested.getAbsolutePath(), edt(() -> one(d, JTextField.class, t -> true).getText()));
		click(button(d, "Next"));
		waitFor("the generated image", () -> win.panelImage.getTabCount() == tabs + 1 && win.panelImage.getSelectedTab().getImage() != null && idle());
		ImageTab tab = edt(() -> win.panelImage.getSelectedTab());
		// 200 and 150 are the SIZE.WIDTH and SIZE.HEIGHT that small() set.
		assertEquals(200, tab.getImage().getWidth());
		assertEquals(150, tab.getImage().getHeight());
		assertTrue(tab.getResource().isRecursive());
		assertTrue("shown fitted to the tab", tab.getActualZoom() > 0);

		// without subfolders the folder holds no images
		click(menu(win, "File", "Generate"));
		// The folder field is left as it is, so this second run uses nested again.
		functGenerateDialog again = window(functGenerateDialog.class);
		edt(() -> button(again, "Include subfolders").setSelected(false));
		click(button(again, "Next"));
		answer("Warning", "OK");
		// The warned run's tab is removed, so the count falls back to one more than at the start
		// of the test.
		waitFor("the empty tab to go", () -> win.panelImage.getTabCount() == tabs + 1 && idle());
	}

	/**
	 * Picking Generate while the slow run is in its effect stage must stop the run, remove its
	 * tab, set the status to "aborted" and put back the Generate icon.
	 */
	@Test
	public void g03GenerateAgainStopsTheRun() throws Exception {
		int tabs = edt(() -> win.panelImage.getTabCount());
		slow(win);
		try {
			startGenerate(win, pictures);
			// Waiting for this status ensures the run is inside its long stage when it is
			// interrupted.
			waitFor("the effect stage", () -> "Applying Filters".equals(Status.getStatus()));
			assertEquals(tabs + 1, (int) edt(() -> win.panelImage.getTabCount()));
			click(menu(win, "File", "Generate"));
			waitFor("the stop", () -> idle() && win.panelImage.getTabCount() == tabs);
			assertEquals("aborted", Status.getStatus());
			assertSame(Icons.GO_NEXT, tool(win, "Generate").getIcon());
		} finally {
			// Restores the small settings even when an assertion fails, because later tests
			// generate with them.
			small(win);
		}
	}

	@Test
	public void g04RefreshRedrawsTheSameTab() {
		ImageTab tab = current();
		java.awt.image.BufferedImage old = tab.getImage();
		int tabs = edt(() -> win.panelImage.getTabCount());
		click(menu(win, "File", "Refresh"));
		// The image is compared by reference, so any newly drawn image object passes.
		waitFor("the new image", () -> tab.getImage() != old && tab.getImage() != null && idle());
		assertEquals(tabs, (int) edt(() -> win.panelImage.getTabCount()));
		assertSame(tab, edt(() -> win.panelImage.getSelectedTab()));
	}

	/**
	 * Saving a new tab under a bare name adds .jpg and retitles the tab. Save as writes a png that
	 * becomes the tab's output file, and a later Save to that file asks before overwriting.
	 */
	@Test
	public void g05SaveAddsJpgAsksBeforeOverwriteAndTitlesTheTab() throws Exception {
		ImageTab tab = current();
		int index = edt(() -> win.panelImage.getSelectedIndex());
		assertEquals("untitled*", edt(() -> win.panelImage.getTitleAt(index)));
		File dir = tmp.newFolder("out");
		click(menu(win, "File", "Save"));
		choose(new File(dir, "wall"));
		File jpg = new File(dir, "wall.jpg");
		JMenuItem saveAs = menu(win, "File", "Save as");
		// the save thread enables "Save as" after it retitles the tab
		waitFor("the saved jpg", () -> tab.isSaved() && jpg.length() > 0 && !win.panelImage.getTitleAt(index).endsWith("*") && saveAs.isEnabled());
		// The first byte is checked against the value expected for the format named by the
		// extension, which shows the extension chose the encoder.
		assertEquals((byte) 0xFF, Files.readAllBytes(jpg.toPath())[0]);
		assertTrue(edt(() -> win.panelImage.getTitleAt(index)).endsWith("wall.jpg"));

		click(saveAs);
		choose(new File(dir, "wall.png"));
		File png = new File(dir, "wall.png");
		// The png must become the tab's output file so that the following Save targets it.
		waitFor("the saved png", () -> png.length() > 0 && png.equals(tab.getOuputFile()) && idleSaving());
		assertEquals((byte) 0x89, Files.readAllBytes(png.toPath())[0]);

		// A known old timestamp shows whether the next save wrote the file.
		png.setLastModified(1000);
		click(menu(win, "File", "Save"));
		answer("Overwrite?", "No");
		// An empty EDT task lets the events queued by the "No" answer run before the checks.
		edt(() -> null);
		assertTrue(idleSaving());
		assertEquals(1000, png.lastModified());
		click(menu(win, "File", "Save"));
		answer("Overwrite?", "Yes");
		// Yes rewrites the file, so its timestamp moves away from 1000.
		waitFor("the overwrite", () -> png.lastModified() != 1000 && idleSaving());
	}

	static boolean idleSaving() {
		return ThreadGroups.allThreadsFinished(ThreadGroups.saveGroup);
	}

	/**
	 * Original size sets the zoom to 1.0, Zoom in gives 1.2, Zoom out returns to 1.0, and one
	 * wheel notch from there gives 1.075.
	 */
	@Test
	public void g06ZoomAndFullscreen() {
		ImageTab tab = current();
		click(menu(win, "Image", "Orginal size"));
		waitFor("original size", () -> tab.getActualZoom() == 1.0 && !tab.getBestFit());
		click(menu(win, "Image", "Zoom in"));
		waitFor("zoom in", () -> Math.abs(tab.getActualZoom() - 1.2) < 1e-9);
		click(menu(win, "Image", "Zoom out"));
		waitFor("zoom out", () -> Math.abs(tab.getActualZoom() - 1.0) < 1e-9);
		JImage view = one(edt(() -> win.panelImage.getSelectedComponent()), JImage.class, v -> true);
		// The last argument is the wheel rotation, one notch here; the assertion reads the zoom
		// right after, with no wait.
		edt(() -> view.dispatchEvent(new MouseWheelEvent(view, MouseWheelEvent.MOUSE_WHEEL, 0, 0, 5, 5, 0, false, MouseWheelEvent.WHEEL_UNIT_SCROLL, 3, 1)));
		assertEquals(1.075, tab.getActualZoom(), 1e-9);
		// zoomed far in, a drag pans the view
		edt(() -> view.dispatchEvent(new MouseWheelEvent(view, MouseWheelEvent.MOUSE_WHEEL, 0, 0, 5, 5, 0, false, MouseWheelEvent.WHEEL_UNIT_SCROLL, 3, 60)));
		JViewport port = (JViewport) view.getParent();
		// Sixty notches make the view more than 100 pixels wider than the viewport, which leaves
		// room to pan.
		waitFor("a scrollable view", () -> view.getWidth() > port.getWidth() + 100);
		edt(() -> {
			// The press and the drag keep the view x at 50 but move the screen x from 500 to 400;
			// that 100-pixel drag to the left must move the viewport to x=100.
			view.dispatchEvent(new MouseEvent(view, MouseEvent.MOUSE_PRESSED, 0, 0, 50, 50, 500, 50, 1, false, MouseEvent.BUTTON1));
			view.dispatchEvent(new MouseEvent(view, MouseEvent.MOUSE_DRAGGED, 0, 0, 50, 50, 400, 50, 1, false, MouseEvent.BUTTON1));
		});
		waitFor("the pan", () -> port.getViewPosition().x == 100);
		click(menu(win, "Image", "Best fit"));
		// fitted to the width of the tab's page
		waitFor("best fit", () -> tab.getBestFit() && tab.getActualZoom() == win.panelImage.getSelectedComponent().getWidth() / 200.0);

		// The fullscreen window must close on Escape.
		click(menu(win, "Image", "Fullscreen"));
		Fullscreen full = window(Fullscreen.class);
		edt(() -> full.dispatchEvent(new KeyEvent(full, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED)));
		gone(full);
	}

	@Test
	public void g07SummaryListsTheSettings() {
		ImageTab tab = current();
		click(menu(win, "Image", "Summary"));
		functDialogImageSummary d = window(functDialogImageSummary.class);
		String text = edt(() -> one(d, JTextArea.class, t -> true).getText());
		// The summary must name the tab's source folder and repeat the small() values; its
		// background line must read 1.
		assertTrue(text, text.contains("SourceFolder: " + tab.getResource().getSrcFolder()));
		assertTrue(text, text.contains("Own size: true") && text.contains("Width: 200") && text.contains("Background: 1"));
		click(button(d, "Close"));
		gone(d);
	}

	/**
	 * Generates a fresh unsaved tab and clicks the close icon drawn in its title: Cancel keeps the
	 * tab, No closes it without saving.
	 */
	@Test
	public void g08CloseIconAsksForUnsavedImage() {
		generate(win, pictures);
		int tabs = edt(() -> win.panelImage.getTabCount());
		int last = tabs - 1;
		// Reads the icon's private bounds, which stay empty until the icon has been laid out;
		// hence the wait for a non-empty rectangle.
		Rectangle icon = field(edt(() -> win.panelImage.getIconAt(last)), "bounds");
		waitFor("the close icon", () -> !icon.isEmpty());
		// Dispatched later on the EDT so that the modal prompt the click raises does not block the
		// test thread that must answer it.
		Runnable close = () -> later(() -> {
			for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED })
				win.panelImage.dispatchEvent(new MouseEvent(win.panelImage, id, 0, 0, icon.x + 2, icon.y + 2, 1, false, MouseEvent.BUTTON1));
		});
		close.run();
		answer("Save and quit?", "Cancel");
		assertEquals(tabs, (int) edt(() -> win.panelImage.getTabCount()));
		close.run();
		answer("Save and quit?", "No");
		waitFor("the tab to close", () -> win.panelImage.getTabCount() == tabs - 1);
	}

	@Test
	public void g18About() {
		click(menu(win, "Help", "About"));
		About about = window(About.class);
		assertFalse(find(about, JLabel.class, l -> "Wallpaper Generator".equals(l.getText())).isEmpty());
		click(button(about, "Close"));
		gone(about);
	}

	/**
	 * G20 on a window of its own: the prompts are answered so that the window stays (the settings
	 * are saved before the unsaved-image prompt), then an image is saved and it closes for real;
	 * System.exit is caught.
	 */
	@SuppressWarnings("removal")
	@Test
	public void g20CloseAsksThenSavesSettingsAndCache() throws Exception {
		Setting.DEFAULT_FILE.delete();
		// Built and shown directly on the EDT, apart from the shared window.
		functMainWindow w = edt(() -> new functMainWindow());
		edt(() -> w.setVisible(true));
		small(w);
		// The saved tab comes from this quick run; the slow run started next is the one that
		// closing has to deal with.
		ImageTab tab = generate(w, pictures);
		slow(w);
		startGenerate(w, pictures);
		waitFor("the effect stage", () -> "Applying Filters".equals(Status.getStatus()));
		Runnable close = () -> click(menu(w, "File", "Close"));
		close.run();
		// Declining leaves the run going and writes no settings yet.
		answer("Process running?", "No");
		assertTrue(w.isShowing() && !idle() && !w.isClosing);
		assertFalse(Setting.DEFAULT_FILE.exists());

		close.run();
		answer("Process running?", "Yes");
		answer("Save?", "Cancel");
		waitFor("the stopped run", () -> idle());
		assertTrue(w.isShowing());
		// Width 2000 comes from slow(); the file exists even though the unsaved-image prompt was
		// cancelled.
		assertEquals(2000, Setting.loadSetting(Setting.DEFAULT_FILE).getIntegerSetting("SIZE.WIDTH"));
		// a save after the cancelled close is recorded
		edt(() -> w.panelImage.setSelectedTab(tab));
		// Saving the earlier tab leaves only the stopped run's empty tab unsaved.
		click(menu(w, "File", "Save"));
		choose(new File(tmp.newFolder("closing"), "wall.png"));
		waitFor("the saved tab", () -> tab.isSaved() && !w.panelImage.getTitleAt(w.panelImage.getSelectedIndex()).endsWith("*") && idleSaving());

		// Deleting the image file lets the final check see it written again on close.
		ImageXML.DEFAULT_XML_FILE.delete();
		AtomicInteger exit = new AtomicInteger(-1);
		// Allows every permission but turns System.exit into a recorded status and a
		// SecurityException, so the JVM running the tests keeps going.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(java.security.Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				exit.set(status);
				throw new SecurityException("exit caught by the test");
			}
		});
		try {
			close.run();
			// the stopped run left its empty tab
			answer("Save?", "No");
			waitFor("exit", () -> exit.get() == 0);
		} finally {
			// The manager is removed in every case so that the rest of the test run can exit
			// normally.
			System.setSecurityManager(null);
			w.timer.cancel();
		}
		assertFalse(w.isDisplayable());
		// The rewritten image file names the pictures folder, so the generated image was recorded
		// on close.
		assertTrue(new String(Files.readAllBytes(ImageXML.DEFAULT_XML_FILE.toPath())).contains(pictures.getName()));

		// the next start takes the saved settings
		functMainWindow next = edt(() -> new functMainWindow());
		// Only the settings loaded by the constructor matter here, so the window is never shown
		// and is disposed at once.
		next.timer.cancel();
		edt(() -> next.dispose());
		// 2000 was written by the cancelled close, so the new window loaded the saved file rather
		// than the bundled defaults.
		assertEquals(2000, next.proc.getSettings().getIntegerSetting("SIZE.WIDTH"));
	}
}
