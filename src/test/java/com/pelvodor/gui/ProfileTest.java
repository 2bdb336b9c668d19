/*
 * Drives the real main window to check that profiles can be saved, switched and managed, with the
 * Gui helpers (edt, click, window, answer, gone, waitFor) doing each Swing step. The three tests
 * share one window opened in start, so profiles that one test writes are still there for the
 * others. Profile files live in Setting.DEFAULT_PROFILE_DIR as the profile name plus ".xml". The
 * profile helper writes such files straight to disk and then asks the window to reload them. The
 * index, selected and listed helpers read the combo boxes and the manager's list through edt.
 */
package com.pelvodor.gui;

import static com.pelvodor.gui.Gui.*;
import static org.junit.Assert.*;

import com.pelvodor.generator.Setting;
import com.pelvodor.property.ExtendedProperty;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** G15-G17: saving, switching and managing profiles from the main window. */
public class ProfileTest {
	/**
	 * As a class rule, the folder is created before start and removed after stop; it holds the
	 * picture folders that g16 and g17 make.
	 */
	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();
	static functMainWindow win;
	/**
	 * The first JComboBox found in the window, since the predicate accepts any, is taken as the
	 * main profile box.
	 */
	static JComboBox<?> box;

	@BeforeClass
	public static void start() {
		// Deleting the saved default settings keeps settings from an earlier run out of the window
		// that start opens.
		Setting.DEFAULT_FILE.delete();
		// Only earlier test profiles and the ".default.xml" file are removed; g17 asserts that
		// ".default" does not exist, so it must start out absent. listFiles gives null when the
		// folder is missing, hence the null check below.
		File[] old = Setting.DEFAULT_PROFILE_DIR.listFiles((d, n) -> n.startsWith("guitest") || n.equals(".default.xml"));
		if (old != null)
			for (File f : old)
				f.delete();
		win = edt(() -> {
			functMainWindow w = new functMainWindow();
			w.setVisible(true);
			return w;
		});
		box = one(win, JComboBox.class, b -> true);
	}

	@AfterClass
	public static void stop() {
		// The window's timer is cancelled before the window is disposed, so it does not run on
		// after the window is gone.
		win.timer.cancel();
		edt(() -> win.dispose());
	}

	static File file(String name) {
		return new File(Setting.DEFAULT_PROFILE_DIR, name + ".xml");
	}

	/** Writes a profile file from the bundled defaults with this width and reloads the box. */
	static void profile(String name, int width) throws Exception {
		// Each profile starts from the bundled default config. Its own size is set to the given
		// width by 100, and downsizing is off, so an image generated from it keeps exactly that
		// width (122 in g16).
		Setting s = Setting.loadSetting(ProfileTest.class.getResource("/com/pelvodor/property/xml/DefaultConfig.xml").openStream());
		s.setName(name);
		s.putSetting("SIZE.OWNSIZE", true);
		s.putSetting("SIZE.WIDTH", width);
		s.putSetting("SIZE.HEIGHT", 100);
		s.putSetting("DOWNSIZE.ENABLED", false);
		Setting.saveSetting(s, file(name));
		// Without loadProfiles the box would not list the file just written.
		edt(() -> win.loadProfiles());
	}

	/**
	 * Gives -1 when no Setting item has that name; setSelectedIndex(-1) then clears the selection
	 * rather than failing.
	 */
	static int index(JComboBox<?> combo, String name) {
		return edt(() -> {
			for (int i = 0; i < combo.getItemCount(); i++)
				if (combo.getItemAt(i) instanceof Setting && ((Setting) combo.getItemAt(i)).getName().equals(name))
					return i;
			return -1;
		});
	}

	static String selected() {
		return edt(() -> ((Setting) box.getSelectedItem()).getName());
	}

	@Test
	public void g15SaveSettingsAsProfileWithOverwritePrompt() throws Exception {
		click(tool(win, "Save actual profile"));
		functDialogAddProfile d = window(functDialogAddProfile.class);
		edt(() -> {
			((JComboBox<?>) field(d, "chbProfile")).setSelectedItem("guitestA");
			((JTextField) field(d, "txtDescription")).setText("first");
		});
		click(button(d, "Add"));
		gone(d);
		waitFor("the new profile selected", () -> "guitestA".equals(selected()));
		// The description is read back from the file on disk, not from the dialog.
		assertEquals("first", Setting.loadSetting(file("guitestA")).getDescription());

		click(tool(win, "Save actual profile"));
		functDialogAddProfile again = window(functDialogAddProfile.class);
		// Choosing the name that already exists must fill in its stored description, which the
		// next lines check, before it is replaced.
		JComboBox<?> names = field(again, "chbProfile");
		edt(() -> {
			names.setSelectedIndex(index(names, "guitestA"));
			assertEquals("first", ((JTextField) field(again, "txtDescription")).getText());
			((JTextField) field(again, "txtDescription")).setText("second");
		});
		click(button(again, "Add"));
		// Answering No leaves the add dialog open and the file untouched; only the second Add,
		// answered Yes, overwrites the file.
		answer("Overwritting?", "No");
		assertTrue(again.isShowing());
		click(button(again, "Add"));
		answer("Overwritting?", "Yes");
		gone(again);
		// An empty task is run through edt so that work the Yes answer queued on the event thread
		// gets its turn before the file is read.
		edt(() -> null);
		assertEquals("second", Setting.loadSetting(file("guitestA")).getDescription());
		// saving left the live settings whole: the layout's properties still open for editing
		click(tool(win, "Options"));
		functOptionDialog options = window(functOptionDialog.class);
		click(field(options.panels[1], "butEdit"));
		functDialogWallpaperProperties props = window(functDialogWallpaperProperties.class);
		click(button(props, "Cancel"));
		gone(props);
		click(button(options, "Close"));
		gone(options);
	}

	@Test
	public void g16SwitchProfileInBoxAndGenerateDialog() throws Exception {
		// The two widths differ, so the width of the image shows which profile produced it.
		profile("guitestB", 321);
		profile("guitestC", 122);
		edt(() -> box.setSelectedIndex(index(box, "guitestB")));
		// Selecting in the main box switches the live settings at once.
		assertEquals(321, win.proc.getSettings().getIntegerSetting("SIZE.WIDTH"));

		File pictures = images(tmp.newFolder("pictures"), 3, 40, 30);
		click(menu(win, "File", "Generate"));
		functGenerateDialog d = window(functGenerateDialog.class);
		JComboBox<?> profiles = field(d, "chbProfile");
		edt(() -> {
			// The generate dialog picks guitestC while the main box holds guitestB, so a 122-pixel
			// image proves that the dialog's own choice is used.
			profiles.setSelectedIndex(index(profiles, "guitestC"));
			one(d, JTextField.class, t -> true).setText(pictures.getAbsolutePath());
		});
		click(button(d, "Next"));
		gone(d);
		// Waits for exactly one tab with an image and for the processor to be idle before the
		// width is read.
		waitFor("the image", () -> win.panelImage.getTabCount() == 1 && win.panelImage.getSelectedTab().getImage() != null && MainWindowTest.idle());
		assertEquals(122, win.panelImage.getSelectedTab().getImage().getWidth());
		// the profile is merged with the defaults: the summary can read every property
		assertTrue("merged with the defaults", win.proc.getSettings().getStandardProperties().getProperty("SIZE.WIDTH") instanceof ExtendedProperty);
		click(menu(win, "Image", "Summary"));
		functDialogImageSummary summary = window(functDialogImageSummary.class);
		assertTrue(edt(() -> one(summary, JTextArea.class, t -> true).getText()).contains("Width: 122"));
		click(button(summary, "Close"));
		gone(summary);
	}

	static functProfileManager manager() {
		click(menu(win, "Options", "Profile Manager"));
		return window(functProfileManager.class);
	}

	static List<String> listed(functProfileManager m) {
		JList<?> list = field(m, "jListProfile");
		return edt(() -> {
			List<String> names = new ArrayList<String>();
			for (int i = 0; i < list.getModel().getSize(); i++)
				names.add(((Setting) list.getModel().getElementAt(i)).getName());
			return names;
		});
	}

	static void select(functProfileManager m, String name) {
		JList<?> list = field(m, "jListProfile");
		// A name that is not listed gives indexOf -1 and clears the list's selection.
		edt(() -> list.setSelectedIndex(listed(m).indexOf(name)));
	}

	@Test
	public void g17ProfileManager() throws Exception {
		profile("guitestP", 400);
		functProfileManager first = manager();
		assertTrue(listed(first).contains("guitestP"));
		// The default profile file is kept out of the manager's list.
		assertFalse(listed(first).contains(".default"));
		click(button(first, "Close"));
		gone(first);

		// Width 555 is set in the live settings before New, so the new profile stores it; the
		// export check further down expects this 555.
		win.proc.getSettings().putSetting("SIZE.WIDTH", 555);
		functProfileManager m = manager();
		click(button(m, "New"));
		functDialogAddProfile add = window(functDialogAddProfile.class);
		edt(() -> ((JComboBox<?>) field(add, "chbProfile")).setSelectedItem("guitestN"));
		click(button(add, "Add"));
		gone(add);
		assertTrue(listed(m).contains("guitestN") && file("guitestN").exists());
		click(button(m, "New"));
		functDialogAddProfile cancelled = window(functDialogAddProfile.class);
		click(button(cancelled, "Cancel"));
		gone(cancelled);
		// Cancelling New must not leave a ".default" file behind.
		assertFalse(file(".default").exists());

		select(m, "guitestN");
		click(button(m, "Edit"));
		functDialogEditProfile edit = window(functDialogEditProfile.class);
		edt(() -> ((JTextField) field(edit, "lblName")).setText("guitestM"));
		click(button(edit, "Save"));
		gone(edit);
		assertTrue(listed(m).contains("guitestM"));
		// Editing renames the profile, so the file under the old name is gone.
		assertFalse(file("guitestN").exists());

		select(m, "guitestM");
		click(button(m, "Export"));
		// the extension rule looks at the file's name, not at a dot in its folder
		File folder = tmp.newFolder("my.profiles");
		// The chosen name has no extension, and the export adds ".xml", as the file read below
		// shows.
		choose(new File(folder, "guitestM"));
		answer("Exported!", "OK");
		File exported = new File(folder, "guitestM.xml");
		assertEquals(555, Setting.loadSetting(exported).getIntegerSetting("SIZE.WIDTH"));

		click(button(m, "Import"));
		// Importing the file just exported brings back the name guitestM, which is already taken,
		// so the clash prompt asks for another name.
		choose(exported);
		// the name clashes with guitestM
		java.awt.Window ask = message("Profilename exits");
		edt(() -> one(ask, JTextField.class, t -> true).setText("guitestI"));
		click(button(ask, "OK"));
		// the bundled background image path does not exist: another image is chosen
		functDialogChangeFilePath path = window(functDialogChangeFilePath.class);
		// One 40x30 picture serves as the replacement background.
		File background = images(tmp.newFolder("background"), 1, 40, 30).listFiles()[0];
		click(button(path, "Choose..."));
		pick(background);
		click(button(path, "Apply"));
		gone(path);
		waitFor("the import", () -> listed(m).contains("guitestI"));

		select(m, "guitestP");
		click(button(m, "Remove"));
		answer("Remove?", "Yes");
		assertFalse(listed(m).contains("guitestP") || file("guitestP").exists());
		// nothing is selected now: Edit does nothing
		edt(() -> m.butEditActionPerformed(null));

		// Changing the live width to 777 before Load shows that loading replaces it with the
		// profile's stored 555, the value that came from guitestM through export and import.
		win.proc.getSettings().putSetting("SIZE.WIDTH", 777);
		select(m, "guitestI");
		click(button(m, "Load"));
		gone(m);
		waitFor("the loaded profile", () -> "guitestI".equals(selected()));
		assertEquals(555, win.proc.getSettings().getIntegerSetting("SIZE.WIDTH"));
		assertTrue(file("guitestI").exists() && file("guitestM").exists());
		assertEquals(background, Setting.loadSetting(file("guitestI")).getSetting("BACKGROUND.FILE"));
	}
}
