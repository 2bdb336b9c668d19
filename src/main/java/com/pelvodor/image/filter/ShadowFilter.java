/*
 * Adds a blurred drop shadow: the image is first padded so the shadow fits, then JerryShadowFilter
 * runs with OFFSETX, OFFSETY, RADIUS and OPACITY from the property bag; main runs it once on a
 * file.
 */
package com.pelvodor.image.filter;

import com.pelvodor.image.Image;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

public class ShadowFilter extends AbstractFilter {

	@Override
	public BufferedImage apply(final BufferedImage img, Image image) {
		int Offsetx = (Integer) properties.getProperty("OFFSETX").getValue();
		int Offsety = (Integer) properties.getProperty("OFFSETY").getValue();
		int additonalOffset = (Integer) properties.getProperty("RADIUS").getValue();

		// Each side gains the radius plus the absolute offset; offsets 5,5 with radius 10 turn
		// 144x60 into 174x90.
		BufferedImage newImage = new BufferedImage(img.getWidth() + ((Math.abs(Offsetx) + additonalOffset) * 2), img
				.getHeight()
			+ ((Math.abs(Offsety) + additonalOffset) * 2), BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = (Graphics2D) newImage.getGraphics();
		int ImageOffsetX = additonalOffset;
		// A negative offset casts the shadow left or up, so the image shifts right or down by that
		// much.
		if (Offsetx < 0) {
			ImageOffsetX += Math.abs(Offsetx);
		}
		int ImageOffsetY = additonalOffset;
		if (Offsety < 0) {
			ImageOffsetY += Math.abs(Offsety);
		}
		g.drawImage(img, ImageOffsetX, ImageOffsetY, null);
		g.dispose();
		JerryShadowFilter filter = new JerryShadowFilter();
		filter.setRadius((Integer) properties.getProperty("RADIUS").getValue());
		filter.setOpacity(((Double) properties.getProperty("OPACITY").getValue()).floatValue());
		filter.setXOffset(Offsetx);
		filter.setYOffset(Offsety);
		if (image != null) {
			// Recorded so later stages can locate the original content inside the larger result.
			image.getVirtualImage().addOffset_x(ImageOffsetX);
			image.getVirtualImage().addOffset_y(ImageOffsetY);
		}
		return filter.filter(newImage, null);
	}

	public static void main(final String[] args) {
		try {
			BufferedImage img = ImageIO.read(new File("/home/jdoe/Desktop/test.jpg"));
			ImageIO.write(new ShadowFilter().apply(img, null), "png",
				new File("/home/jdoe/Desktop/test_shadow.png"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
