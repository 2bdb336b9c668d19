/*
 * Checks which images ImageVerifier.verify accepts under a Setting from Fixtures.small, one rule
 * at a time: orientation format, colour selection, then downsize size. The test images are
 * coloured files that Fixtures.image writes into the temporary folder. verify can also shrink the
 * Image it accepts, so the downsize checks assert the new width and height as well.
 */
package com.pelvodor.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelvodor.Fixtures;
import com.pelvodor.generator.Setting;
import com.pelvodor.property.WallpaperColor;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Which images a wallpaper may use: format, colour, downsize minimum. */
public class ImageVerifierTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private Image red;
	private Image blue;

	/**
	 * A new verifier is built for each call, so it sees the setting values as they are at that
	 * moment.
	 */
	private boolean verify(Setting s, Image img) {
		return new ImageVerifier(s).verify(img);
	}

	private Image image(String name, int w, int h, Color color) throws Exception {
		File file = Fixtures.image(tmp.getRoot(), name, w, h, color);
		return new Image(file.getName(), file.getPath());
	}

	@Test
	public void formatColourAndMinimumSizeDecide() throws Exception {
		// Red is 60x30, wider than tall; blue is 30x60, taller than wide. The format checks below
		// rely on this difference.
		red = image("red.png", 60, 30, Color.RED);
		blue = image("blue.jpg", 30, 60, Color.BLUE);
		Setting s = Fixtures.small("Raster", 100, 100);
		assertTrue(verify(s, red) && verify(s, blue));

		s.putSetting("SETTING.FORMAT", Image.FORMAT_HORIZONTAL);
		assertTrue(verify(s, red));
		assertFalse(verify(s, blue));
		s.putSetting("SETTING.FORMAT", Image.FORMAT_VERTICAL);
		assertFalse(verify(s, red));
		assertTrue(verify(s, blue));
		s.putSetting("SETTING.FORMAT", Image.FORMAT_ALL);

		s.putSetting("COLORSELECTION.ENABLED", true);
		// The chosen colour (230, 20, 20) is close to red, so red passes and blue fails.
		s.putSetting("COLORSELECTION.COLOR", new WallpaperColor(new Color(230, 20, 20)));
		assertTrue(verify(s, red));
		assertFalse(verify(s, blue));
		s.putSetting("COLORSELECTION.ENABLED", false);

		// 40x20 is the largest size and also the smallest an image may have
		s.putSetting("DOWNSIZE.ENABLED", true);
		s.putSetting("DOWNSIZE.WIDTH", 40);
		s.putSetting("DOWNSIZE.HEIGHT", 20);
		// Blue is 30 wide, less than the minimum of 40, so it fails; red, at 60x30, is scaled by
		// 2/3 to exactly 40x20.
		assertFalse(verify(s, blue));
		assertTrue(verify(s, red));
		assertEquals(40, red.getWidth());
		assertEquals(20, red.getHeight());
		// less wide than the area: its height decides
		Image square = image("square.png", 60, 50, Color.RED);
		assertTrue(verify(s, square));
		// Scaling 60x50 to a height of 20 uses the factor 20/50 = 0.4, which gives a width of 24.
		assertEquals(24, square.getWidth());
		assertEquals(20, square.getHeight());
	}

	/**
	 * The timeout makes the test fail rather than hang if colour sampling does not finish.
	 */
	@Test(timeout = 10000)
	public void colourSamplingReachesEveryPartOfTheImage() throws Exception {
		// the last third of a 9 pixel wide image holds the colour
		BufferedImage img = new BufferedImage(9, 9, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setColor(Color.GREEN);
		g.fillRect(6, 0, 3, 9);
		g.dispose();
		File file = new File(tmp.getRoot(), "third.png");
		ImageIO.write(img, "png", file);
		Setting s = Fixtures.small("Raster", 100, 100);
		s.putSetting("COLORSELECTION.ENABLED", true);
		s.putSetting("COLORSELECTION.COLOR", new WallpaperColor(Color.GREEN));
		// Only columns 6 to 8 are green, so this passes only if the samples reach the last third
		// of the width.
		assertTrue(verify(s, new Image(file.getName(), file.getPath())));
		// two pixels high
		assertTrue(verify(s, image("line.png", 30, 2, Color.GREEN)));
	}
}
