package com.pelvodor.generator.Wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelvodor.Fixtures;
import com.pelvodor.generator.ImageProvider;
import com.pelvodor.image.Image;
import com.pelvodor.image.filter.AbstractFilter;
import com.pelvodor.image.filter.MirrorFilter;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Where Chaos, One row and Raster place the images. */
public class LayoutTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** Opaque images of the given sizes, named by their order. */
	private ArrayList<Image> images(int[][] sizes) throws Exception {
		ArrayList<Image> images = new ArrayList<Image>();
		for (int i = 0; i < sizes.length; i++) {
			File file = Fixtures.image(tmp.getRoot(), "img" + i + ".png", sizes[i][0], sizes[i][1], Color.GRAY);
			images.add(new Image(file.getName(), file.getPath()));
		}
		return images;
	}

	private AbstractWallpaper layout(String name, int border, int space) throws Exception {
		AbstractWallpaper w = Fixtures.wallpapers().getWallpaperByName(name);
		w.getProperties().getProperty("BORDER").setValue(border);
		w.getProperties().getProperty("XSPACE").setValue(space);
		if (w instanceof RasterWallpaper)
			w.getProperties().getProperty("YSPACE").setValue(space);
		return w;
	}

	private BufferedImage draw(AbstractWallpaper w, int width, int height, ImageProvider provider,
			ArrayList<AbstractFilter> filters) throws Exception {
		w.setWidth(width);
		w.setHeight(height);
		w.setProvider(provider);
		w.calculate();
		return w.drawImage(w.getCleanImage(width, height), filters);
	}

	/** No pixel in the border, and as many pixels covered as the used images have: no overlap, none cut off. */
	private void assertPlaced(AbstractWallpaper w, BufferedImage img, int border) {
		int area = 0;
		for (Image used : w.usedImages)
			area += used.getWidth() * used.getHeight();
		int covered = 0;
		for (int y = 0; y < img.getHeight(); y++)
			for (int x = 0; x < img.getWidth(); x++)
				if ((img.getRGB(x, y) >>> 24) != 0) {
					covered++;
					assertTrue(x + "," + y, x >= border && y >= border && x < img.getWidth() - border
							&& y < img.getHeight() - border);
				}
		assertEquals(area, covered);
	}

	/** Random order; equal widths that fill the inner width exactly, so every row ends flush. */
	@Test
	public void oneRowTakesWhatFitsInsideTheBorder() throws Exception {
		AbstractWallpaper w = layout("One row", 10, 5);
		int[][] sizes = { { 40, 30 }, { 40, 40 }, { 40, 20 }, { 40, 50 }, { 40, 25 } };
		BufferedImage img = draw(w, 150, 100, new ImageProvider(images(sizes), 0, 0, false),
				new ArrayList<AbstractFilter>());
		assertPlaced(w, img, 10);
		assertEquals(3, w.getUsedImages());
	}

	@Test
	public void rasterFillsRowsInsideTheBorder() throws Exception {
		int[][] sizes = new int[8][];
		Arrays.fill(sizes, new int[] { 40, 30 });
		for (boolean justified : new boolean[] { false, true }) {
			AbstractWallpaper w = layout("Raster", 10, 5);
			w.getProperties().getProperty("JUSTIFICATIONX").setValue(justified);
			w.getProperties().getProperty("JUSTIFICATIONY").setValue(justified);
			BufferedImage img = draw(w, 150, 130, new ImageProvider(images(sizes), 0, 0, false),
					new ArrayList<AbstractFilter>());
			assertPlaced(w, img, 10);
			assertEquals(8, w.getUsedImages());
		}
	}

	/** Rows that just fill the room: the space before a further image, the space between rows. */
	@Test
	public void fullRowsKeepClearOfTheBorder() throws Exception {
		for (String name : new String[] { "One row", "Raster" }) {
			// img1 is as wide as the room left beside img0, but not as the room after the space
			AbstractWallpaper w = layout(name, 10, 10);
			ImageProvider provider = new ImageProvider(images(new int[][] { { 100, 30 }, { 80, 30 } }),
					Image.SORT_FILENAME, 0, false);
			assertPlaced(w, draw(w, 200, 100, provider, new ArrayList<AbstractFilter>()), 10);
		}
		// one image a row; the second row fits the height only without a space below it
		AbstractWallpaper w = layout("Raster", 10, 10);
		ImageProvider provider = new ImageProvider(images(new int[][] { { 40, 30 }, { 40, 30 }, { 40, 30 } }), 0, 0,
				false);
		assertPlaced(w, draw(w, 60, 95, provider, new ArrayList<AbstractFilter>()), 10);
	}

	@Test
	public void rasterRowsTakeNoImageTallerThanTheRoomLeft() throws Exception {
		// by name: row 1 holds img0; img1 fits the 40 pixels left below it, img2 beside img1 does not
		AbstractWallpaper w = layout("Raster", 0, 0);
		ImageProvider provider = new ImageProvider(images(new int[][] { { 150, 60 }, { 100, 30 }, { 100, 60 } }),
				Image.SORT_FILENAME, 0, false);
		assertPlaced(w, draw(w, 200, 100, provider, new ArrayList<AbstractFilter>()), 0);
	}

	@Test(timeout = 10000)
	public void chaosKeepsTheSizeFromScaleOneUpAndPlacesPicturesLargerThanTheWallpaper() throws Exception {
		AbstractWallpaper w = Fixtures.wallpapers().getWallpaperByName("Chaos");
		w.getProperties().getProperty("SCALE").setValue(1.5);
		w.getProperties().getProperty("OVERLAPPING").setValue(true);
		draw(w, 200, 150, new ImageProvider(images(new int[][] { { 500, 400 } }), 0, 0, false),
				new ArrayList<AbstractFilter>());
		assertEquals(500, w.usedImages.get(0).getWidth());
	}

	/** Records the images it is applied to. */
	static class Recorder extends AbstractFilter {
		ArrayList<String> seen = new ArrayList<String>();

		Recorder(String name) {
			this.name = name;
		}

		public BufferedImage apply(BufferedImage img, Image image) {
			seen.add(image.getName());
			return img;
		}
	}

	@Test
	public void rasterMirrorsOnlyTheLastRow() throws Exception {
		assertTrue(Fixtures.filters().getFilterByName("Mirror") instanceof MirrorFilter);
		Recorder mirror = new Recorder("Mirror");
		Recorder other = new Recorder("Other");
		// two images a row: rows of 2, 2 and 1
		int[][] sizes = { { 40, 30 }, { 40, 30 }, { 40, 30 }, { 40, 30 }, { 40, 30 } };
		draw(layout("Raster", 0, 10), 100, 200, new ImageProvider(images(sizes), 0, 0, false),
				new ArrayList<AbstractFilter>(Arrays.asList(mirror, other)));
		assertEquals(5, other.seen.size());
		assertEquals(other.seen.subList(4, 5), mirror.seen);
	}
}
