/*
 * Wraps the jhlabs StampFilter, using COLOR1 as its black and COLOR2 as its white, each read as a
 * WallpaperColor and passed as an RGB int.
 */
package com.pelvodor.image.filter;

import com.pelvodor.image.Image;
import com.pelvodor.property.WallpaperColor;

import java.awt.image.BufferedImage;

public class StampFilter extends AbstractFilter {

	@Override
	public BufferedImage apply(BufferedImage img, Image image) {
		com.jhlabs.image.StampFilter filter = new com.jhlabs.image.StampFilter();
		filter.setBlack(((WallpaperColor) this.properties.getProperty("COLOR1").getValue()).getColor().getRGB());
		filter.setWhite(((WallpaperColor) this.properties.getProperty("COLOR2").getValue()).getColor().getRGB());
		return filter.filter(img, null);
	}
}
