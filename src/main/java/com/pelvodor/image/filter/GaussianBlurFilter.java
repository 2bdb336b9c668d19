/*
 * Blurs with a Gaussian kernel whose radius comes from RADIUS; the value must be stored as an
 * Integer, or the cast throws ClassCastException.
 */
package com.pelvodor.image.filter;

import com.jhlabs.image.GaussianFilter;
import com.pelvodor.image.Image;

import java.awt.image.BufferedImage;

public class GaussianBlurFilter extends AbstractFilter 
{

	@Override
	public BufferedImage apply(BufferedImage img, Image image) 
	{
		GaussianFilter filter = new GaussianFilter();
		filter.setRadius(((Integer)properties.getProperty("RADIUS").getValue()).intValue());
		return filter.filter(img, null);
	}
}
