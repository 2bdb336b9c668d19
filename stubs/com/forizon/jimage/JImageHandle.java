/*
 * Small stand-in for the JImage library (com.forizon.jimage, not the original), written from this
 * project's calls: gui/ImageTab and gui/WallpaperTabbedPane zoom the viewer with setZoom and fit.
 */
package com.forizon.jimage;

import java.awt.Dimension;

/**
 * Sets the zoom of one JImage.
 */
public class JImageHandle {
	private final JImage image;

	public JImageHandle(JImage image) {
		this.image = image;
	}

	/**
	 * @param zoom 1.0 shows the image in its original size
	 */
	public void setZoom(double zoom) {
		image.setZoom(zoom);
	}

	/**
	 * Zooms so the whole image fits in the given size, keeping its aspect ratio.
	 */
	public void fit(Dimension size) {
		if (image.getImage() == null) {
			return;
		}
		double x = (double) size.width / image.getImage().getWidth();
		double y = (double) size.height / image.getImage().getHeight();
		image.setZoom(Math.min(x, y));
	}
}
