/*
 * Applies gamma correction from GAMMA_VALUE, which must be stored as a Double, since it is cast
 * before being narrowed to float.
 */
package com.pelvodor.image.filter;

import com.pelvodor.image.Image;

import java.awt.image.BufferedImage;

public class GammaFilter extends AbstractFilter 
{

	@Override
	public BufferedImage apply(BufferedImage img, Image image) 
	{
		com.jhlabs.image.GammaFilter filter = new com.jhlabs.image.GammaFilter();
		filter.setGamma(((Double)properties.getProperty("GAMMA_VALUE").getValue()).floatValue());
		return filter.filter(img, null);
	}
}
