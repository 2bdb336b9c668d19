/*
 * Wraps the jhlabs SmartBlurFilter, copying HRADIUS, VRADIUS and THRESHOLD from the bag as
 * Integers; a missing key makes getProperty throw IllegalArgumentException.
 */
package com.pelvodor.image.filter;

import com.pelvodor.image.Image;

import java.awt.image.BufferedImage;

public class SmartBlurFilter extends AbstractFilter {

	@Override
	public BufferedImage apply(BufferedImage img, Image image) {
		com.jhlabs.image.SmartBlurFilter filter = new com.jhlabs.image.SmartBlurFilter();
		filter.setHRadius((Integer) this.properties.getProperty("HRADIUS").getValue());
		filter.setVRadius((Integer) this.properties.getProperty("VRADIUS").getValue());
		filter.setThreshold((Integer) this.properties.getProperty("THRESHOLD").getValue());
		return filter.filter(img, null);
	}
}
