/*
 * Contract for wallpaper filters: a PropertyBag configures them, apply transforms a BufferedImage,
 * and doPreProcess yields a Dimension for an Image.
 */
package com.pelvodor.image.filter;

import com.pelvodor.image.Image;
import com.pelvodor.property.PropertyBag;

import java.awt.Dimension;
import java.awt.image.BufferedImage;

public interface WallpaperFilter {
	public void setProperties(PropertyBag prop);

	public PropertyBag getProperties();

	public BufferedImage apply(BufferedImage img, Image image);

	public Dimension doPreProcess(Image image);
}
