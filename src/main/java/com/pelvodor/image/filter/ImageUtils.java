package com.pelvodor.image.filter;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

/**
 * Image helpers for the filters.
 */
public class ImageUtils {

	/**
	 * Turns the image by the given degrees about its centre. The result is a transparent canvas
	 * just large enough to hold the turned image.
	 */
	public static BufferedImage rotateImage(BufferedImage img, int degrees) {
		double angle = Math.toRadians(degrees);
		double sin = Math.abs(Math.sin(angle));
		double cos = Math.abs(Math.cos(angle));
		int width = (int) Math.ceil(img.getWidth() * cos + img.getHeight() * sin);
		int height = (int) Math.ceil(img.getWidth() * sin + img.getHeight() * cos);

		BufferedImage rotated = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = rotated.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
		g.translate((width - img.getWidth()) / 2.0, (height - img.getHeight()) / 2.0);
		g.rotate(angle, img.getWidth() / 2.0, img.getHeight() / 2.0);
		g.drawImage(img, 0, 0, null);
		g.dispose();
		return rotated;
	}
}
