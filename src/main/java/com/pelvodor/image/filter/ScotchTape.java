/*
 * Pads an image with a transparent border and lays a translucent gray strip of tape across its
 * upper area, then records the padding on the virtual image. apply sizes the border from the SCALE
 * property, builds the strip through getTape and places it; getTape draws the strip, runs it
 * through ShadowFilter, then through RotateFilter with a random signed angle. Fresh Random
 * instances make each call's output differ.
 */
package com.pelvodor.image.filter;

import com.pelvodor.image.Image;
import com.pelvodor.property.DefaultProperty;
import com.pelvodor.property.PropertyBag;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.Random;

public class ScotchTape extends AbstractFilter {
	private static int TapeWidth = 150;
	private static int TapeHeight = 50;
	/**
	 * Wieviel Prozent des bildes darf das Tape aufeinmal abdecken?...maximal :)
	 */
	private static double percent = 1;
	/**
	 * In welchem Winkel, darf das Tape höchstens gedreht sein?! in Grad...
	 */
	private static int rotation = 10;

	@Override
	public BufferedImage apply(final BufferedImage img, Image image) {
		Double scale = (Double) this.getProperties().getProperty("SCALE").getValue();
		// Border width per side; with SCALE 1.0 and percent 1 it is 50, so an 800x600 image grows
		// to 900x700 and is drawn at (50,50).
		Double tape_height = TapeHeight * scale * percent;
		BufferedImage newImage = new BufferedImage((int) (img.getWidth() + (tape_height * 2)),
			(int) (img.getHeight() + (tape_height * 2)), BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = (Graphics2D) newImage.getGraphics();
		g.drawImage(img, (int) Math.floor(tape_height), (int) Math.floor(tape_height), null);
		Random rand = new Random();
		int plusminus = 1;
		if (rand.nextDouble() < 0.5) {
			plusminus = -1;
		}
		// nextInt(30) yields 0 to 29, so the strip ends up to 29 percent narrower or wider than
		// 150 times SCALE; add 0.2 with a minus sign gives change -30.
		double add = rand.nextInt(30) / 100.0;// um wieviel prozent soll der
												// Streifen
												// maximal Breiter / niedriger
												// sein
		int change = (int) (TapeWidth * add * plusminus);

		// Width is capped at two thirds of the source width; change -30, SCALE 1.0 and width 800
		// give min(120, 528), a 120 by 50 strip.
		BufferedImage tape = getTape(Math.min(change + TapeWidth * scale, img.getWidth() * 0.66), TapeHeight * scale,
			true, rotation);
		int xpos = rand.nextInt(newImage.getWidth() - tape.getWidth() - (int) (newImage.getWidth() * 0.2));
		int ypos = (int) (tape.getHeight() * rand.nextDouble() * 3 * -1);

		g.drawImage(tape, (int) Math.max(newImage.getWidth() * 0.2, xpos), Math.max(0, ypos), null);
		g.dispose();
		if (image != null) {
			// Later stages find the original pixels through these offsets, so they must match the
			// draw position above.
			image.getVirtualImage().addOffset_x((int) Math.floor(tape_height));
			image.getVirtualImage().addOffset_y((int) Math.floor(tape_height));
		}

		return newImage;
	}

	/**
	 * 
	 * @param shadow
	 *            soll es einen Schatten geben?
	 * @param rotation
	 *            Wieviel Grad soll maximal gedreht sein?!
	 */
	private static BufferedImage getTape(double x, double y, boolean shadow, int rotation) {
		// The canvas is 1.2 times the strip, so the rectangle drawn from 0.2x, 0.2y with size x, y
		// ends at the edge; 120x50 gives 144x60.
		BufferedImage tape = new BufferedImage((int) (x + x * 0.2), (int) (y + y * 0.2), BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = (Graphics2D) tape.getGraphics();
		g.setColor(new Color(50, 50, 50, 50));
		g.fillRect((int) (x * 0.2), (int) (y * 0.2), (int) x, (int) y);
		g.setColor(new Color(50, 50, 50, 100));
		g.drawRect((int) (x * 0.2), (int) (y * 0.2), (int) x, (int) y);
		g.dispose();
		if (shadow) {
			AbstractFilter filter = new ShadowFilter();
			PropertyBag bag = new PropertyBag();
			bag.addProperty("OFFSETX", new DefaultProperty(Integer.valueOf((int) (y * 0.1))));
			bag.addProperty("OFFSETY", new DefaultProperty(Integer.valueOf((int) (y * 0.1))));
			bag.addProperty("RADIUS", new DefaultProperty(10));
			bag.addProperty("OPACITY", new DefaultProperty(0.6));
			filter.setProperties(bag);
			tape = filter.apply(tape, null);
		}
		Random rand = new Random();
		// Angle is 0 to rotation-1 degrees, so 0 to 9 by default, before a random sign is applied.
		int rand_rotation = rand.nextInt(rotation);
		int plusminus = 1;
		if (rand.nextDouble() < 0.5) {
			plusminus = -1;
		}
		RotateFilter rotate = new RotateFilter();
		PropertyBag bag = new PropertyBag();
		bag.addProperty("ROTATION_ANGLE", new DefaultProperty(rand_rotation * plusminus));
		rotate.setProperties(bag);
		tape = rotate.apply(tape, null);

		return tape;
	}
}
