/*
 * Runs the command-line program Main.main from start to finish, with a profile saved in the real
 * profile folder and images written to a temporary folder. setUp makes sure the profile folder
 * exists and removes the shared image cache, and tearDown restores System.out and deletes the
 * profile and the cache again, so each test starts with no files.xml and leaves none behind. The
 * first test checks the written wallpapers and the cache for each layout. The second captures
 * standard output to check the usage and error text for bad arguments, and that nothing was
 * written.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.pelvodor.Fixtures;
import com.pelvodor.generator.ImageXML;
import com.pelvodor.generator.Setting;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The command line program (jobs C1, C2). */
public class MainTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Kept so the real standard output can be put back after the second test redirects it, both
	 * inside its loop and in tearDown.
	 */
	private final PrintStream stdout = System.out;
	/**
	 * Lies in the real profile folder because the program finds a profile by its name, here
	 * "cmdtest" on the command line.
	 */
	private final File profile = new File(Setting.DEFAULT_PROFILE_DIR, "cmdtest.xml");

	@Before
	public void setUp() {
		// Created first so the profile file inside it can be written on a machine where the folder
		// does not exist yet.
		Setting.DEFAULT_PROFILE_DIR.mkdirs();
		ImageXML.DEFAULT_XML_FILE.delete();
	}

	@After
	public void tearDown() {
		System.setOut(stdout);
		profile.delete();
		ImageXML.DEFAULT_XML_FILE.delete();
	}

	/** A profile "cmdtest" as the program saves it: small own size, images downsized to 32x24. */
	private void saveProfile(String layout) throws Exception {
		Setting s = Fixtures.small(layout, 160, 120);
		s.setName("cmdtest");
		// Set after Fixtures.small, which turns downsizing off, so the saved profile has it on at
		// 32x24.
		s.putSetting("DOWNSIZE.ENABLED", true);
		s.putSetting("DOWNSIZE.WIDTH", 32);
		s.putSetting("DOWNSIZE.HEIGHT", 24);
		Setting.saveSetting(s, profile);
	}

	@Test
	public void generatesTheCountOfWallpapersWithEachLayout() throws Exception {
		File in = tmp.newFolder("in");
		Fixtures.image(in, "a.png", 64, 48, Color.RED);
		// Two of the three images lie in a subfolder, so only the "-r" run can find b.jpg and
		// c.png.
		Fixtures.image(new File(in, "sub"), "b.jpg", 48, 64, Color.GREEN);
		Fixtures.image(new File(in, "sub"), "c.png", 80, 60, Color.BLUE);
		for (String layout : new String[] { "Chaos", "One row", "Raster" }) {
			// no files.xml yet: the image cache must be created on the way
			ImageXML.DEFAULT_XML_FILE.delete();
			saveProfile(layout);
			File out = new File(tmp.newFolder(), "out.png");
			// The arguments are input folder, output file, profile name, "-c2" and "-r". With
			// "-c2" the test expects exactly two files: out.png, then out1.png with the number
			// before the extension, and no out2.png.
			Main.main(new String[] { in.getPath(), out.getPath(), "cmdtest", "-c2", "-r" });
			for (String name : new String[] { "out.png", "out1.png" }) {
				File file = new File(out.getParentFile(), name);
				assertTrue(layout + ": " + name, file.isFile());
				BufferedImage img = ImageIO.read(file);
				assertNotNull(layout + ": " + name, img);
				// Every wallpaper has the profile's own size of 160x120, whatever size the input
				// images have.
				assertEquals(160, img.getWidth());
				assertEquals(120, img.getHeight());
			}
			assertFalse(new File(out.getParentFile(), "out2.png").exists());
			// -r: the subfolder's images are in the cache
			assertTrue(new String(Files.readAllBytes(ImageXML.DEFAULT_XML_FILE.toPath())).contains("c.png"));
		}
	}

	@Test
	public void usageAndArgumentErrorsWriteNothing() throws Exception {
		File in = tmp.newFolder("in");
		Fixtures.image(in, "a.png", 64, 48, Color.RED);
		saveProfile("Raster");
		File outDir = tmp.newFolder("out");
		String out = new File(outDir, "out.png").getPath();
		String[][] calls = { { "-h" }, { in.getPath(), out },
				{ new File(tmp.getRoot(), "missing").getPath(), out, "cmdtest" },
				{ in.getPath(), new File(tmp.getRoot(), "missing/out.png").getPath(), "cmdtest" },
				{ in.getPath(), new File(outDir, "out.bmp").getPath(), "cmdtest" },
				{ in.getPath(), out, "nosuch" } };
		// The messages line up with the calls by index. The first two are empty, so for "-h" and
		// for the call without a profile only the usage text is checked.
		String[] messages = { "", "", "Inputfolder does not exist!", "Outputfolder does not exist!",
				"Onlyn png and jpgs are supported!", "Profile does not exist!" };
		for (int i = 0; i < calls.length; i++) {
			ByteArrayOutputStream text = new ByteArrayOutputStream();
			// Autoflush is on, so everything printed reaches the buffer before it is read.
			System.setOut(new PrintStream(text, true));
			Main.main(calls[i]);
			System.setOut(stdout);
			assertTrue(text.toString(), text.toString().contains(messages[i]));
			assertTrue(text.toString(), text.toString().contains("Right Usage:"));
			// If this text is missing, no run was started for any of the bad calls.
			assertFalse(text.toString(), text.toString().contains("Starting process"));
		}
		// The folder is empty, so neither the ".bmp" call nor the unknown profile left a partly
		// written file.
		assertEquals(0, outDir.list().length);
	}
}
