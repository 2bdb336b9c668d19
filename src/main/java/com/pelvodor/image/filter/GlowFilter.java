package com.pelvodor.image.filter;

import com.pelvodor.image.Image;

import java.awt.image.BufferedImage;

/**
 * Glow effect using the AMOUNT property, which must hold a Double.
 */
public class GlowFilter extends AbstractFilter 
{
	
	@Override
	public BufferedImage apply(BufferedImage img, Image image) 
	{
		com.jhlabs.image.GlowFilter filter = new com.jhlabs.image.GlowFilter();
		filter.setAmount(((Double)properties.getProperty("AMOUNT").getValue()).floatValue());
		return filter.filter(img, null);
	}
}
