/*
 * Paints a wallpaper's background, either as a vertical gradient from color1 at the top to color2
 * at the bottom or as a picture file stretched over the whole image. The integer setting
 * BACKGROUND.TYPE picks the mode. The static drawBackground turns AVG_COLOR into a gradient from a
 * lighter shade down to the given colour.
 */
package com.pelvodor.generator.Wallpaper;

import com.pelvodor.generator.Setting;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Create an background painted with gradient colors from color1 to color2
 */
public class Background {
	/**
	 * These are the type codes compared with the BACKGROUND.TYPE setting.
	 */
	public final static int PLAIN = 0;
	public final static int GRADIENT = 1;
	public final static int AVG_COLOR = 2;
	public final static int PICTURE = 3;

	/** Color 1 */
	private Color color1;

	/** Color 2 */
	private Color color2;

	/**
	 * Create an gradient background with color1 and color2
	 * 
	 * @param color1
	 *            Color 1
	 * @param color2
	 *            Color 2
	 */
	public Background(Color color1, Color color2) {
		this.color1 = color1;
		this.color2 = color2;
	}

	public void drawBackground(BufferedImage img, Setting settings) {
		// BACKGROUND.TYPE must hold an Integer, or the cast fails.
		int type = (Integer) settings.getSetting("BACKGROUND.TYPE");

		if (type == PLAIN) {
			// Making both ends equal turns the gradient into a flat fill; this overwrites color2
			// for any later call on this object.
			color2 = color1;
		}

		if (type == PICTURE) {
			drawImageBackground(img, settings);
		} else {
			Graphics2D g = (Graphics2D) img.getGraphics();
			// The gradient runs from y 0 to the image height, so colour changes only from top to
			// bottom.
			GradientPaint gradient = new GradientPaint(0, 0, color1, 0,
					img.getHeight(), color2);
			g.setPaint(gradient);
			g.fillRect(0, 0, img.getWidth(), img.getHeight());
			System.out.println("Gradient drawn!");
		}

	}

	public void drawImageBackground(BufferedImage img, Setting settings) {

		Graphics2D g = (Graphics2D) img.getGraphics();

		try {
			// BACKGROUND.FILE must hold a File. A read error is printed and leaves the image as it
			// was.
			BufferedImage backgroundImage = ImageIO.read((File) settings.getSetting("BACKGROUND.FILE"));

			// The picture is stretched to the full image size without keeping its aspect ratio.
			g.drawImage(backgroundImage, 0, 0, img.getWidth(), img.getHeight(),
					null);

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void drawBackground(BufferedImage img, Color color1,
			Color color2, Setting settings) {
		int type = (Integer) settings.getSetting("BACKGROUND.TYPE");

		// For AVG_COLOR the given colour goes to the bottom and a colour brightened twice goes to
		// the top.
		if (type == AVG_COLOR) {
			color2 = color1;
			color1 = color2.brighter().brighter();
			type = Background.GRADIENT;
		}

		Background back = new Background(color1, color2);

		back.drawBackground(img, settings);
	}
}
