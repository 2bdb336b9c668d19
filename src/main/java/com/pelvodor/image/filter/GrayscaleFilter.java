package com.pelvodor.image.filter;

import com.pelvodor.image.Image;

import java.awt.image.BufferedImage;

/**
 * Converts the image to grayscale using the library filter.
 */
public class GrayscaleFilter extends AbstractFilter
{

	@Override
	public BufferedImage apply(BufferedImage img, Image image) 
	{
		return new com.jhlabs.image.GrayscaleFilter().filter(img, null);
	}

}
