package com.pelvodor.image.filter;

import com.pelvodor.image.Image;

import java.awt.image.BufferedImage;

/**
 * Inverts the colors using the library filter.
 */
public class InvertFilter extends AbstractFilter 
{

	@Override
	public BufferedImage apply(BufferedImage img, Image image) 
	{
		com.jhlabs.image.InvertFilter filter = new com.jhlabs.image.InvertFilter();
		return filter.filter(img, null);
	}
}
