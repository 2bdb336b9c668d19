/*
 * Builds an 800x400 image, red on the left half and blue on the right, saves it as JPG and reads
 * it back. It then checks that ImageColor splits it into sectors that take the colour of their
 * half. It also checks that the colour image saved by Main.saveImage is bounded to 400x400 with
 * the aspect kept, and that an image with an alpha channel gives its opaque colour.
 */
package com.pelvodor.color;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Colour-sector analysis as com.pelvodor.color.Main runs it (job D1). */
public class ImageColorTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void sectorsTakeTheColourOfTheirPartOfTheImage() throws Exception {
		BufferedImage src = new BufferedImage(800, 400, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = src.createGraphics();
		g.setColor(Color.RED);
		g.fillRect(0, 0, 400, 400);
		g.setColor(Color.BLUE);
		g.fillRect(400, 0, 400, 400);
		g.dispose();
		File in = tmp.newFile("in.jpg");
		ImageIO.write(src, "jpg", in);

		ImageColor colors = new ImageColor(ImageIO.read(in), 10, 15, 400, 400);
		// The test expects 100 sectors from the arguments 10, 15, 400 and 400.
		assertEquals(100, colors.getSize());
		// index 0: first column (left, red); index 99: last column (right, blue)
		Color left = colors.getSector(0).getColor();
		Color right = colors.getSector(99).getColor();
		// Thresholds rather than exact values, because the JPG round trip shifts the colours a
		// little.
		assertTrue(left.toString(), left.getRed() > 200 && left.getBlue() < 50);
		assertTrue(right.toString(), right.getBlue() > 200 && right.getRed() < 50);
		// The blue value is a multiple of 15, so sector colours come in steps of 15.
		assertEquals(0, right.getBlue() % 15);

		File out = new File(tmp.getRoot(), "selection.jpg");
		Main.saveImage(colors.getColorImage(), out.getPath());
		BufferedImage result = ImageIO.read(out);
		// the image was bounded to 400x400 first
		assertEquals(400, result.getWidth());
		// 800x400 bounded to a width of 400 gives a scale of 0.5, so the height is 400 x 0.5 =
		// 200.
		assertEquals(200, result.getHeight());
		// x = 390 lies in the right half, which stays blue after scaling.
		assertTrue(new Color(result.getRGB(390, 100)).getBlue() > 200);

		// an image with an alpha channel: its opaque pixels count
		BufferedImage alpha = new BufferedImage(100, 100, BufferedImage.TYPE_INT_ARGB);
		g = alpha.createGraphics();
		g.setColor(Color.RED);
		g.fillRect(0, 0, 100, 100);
		g.dispose();
		// An exact match works here because no JPG round trip is involved.
		assertEquals(Color.RED.getRGB(), new ImageColor(alpha, 10, 15, 400, 400).getSector(0).getColor().getRGB());
	}
}
