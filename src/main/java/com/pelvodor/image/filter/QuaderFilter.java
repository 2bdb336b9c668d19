/*
 * Crops the picture to its centred square, whose side is the shorter edge, and reports that square
 * as the output size.
 */
package com.pelvodor.image.filter;

import com.pelvodor.image.Image;

import java.awt.Dimension;
import java.awt.image.BufferedImage;

/**
 * This filter crops the input image into a square image.
 */
public class QuaderFilter extends AbstractFilter
{

	@Override
	public BufferedImage apply(BufferedImage img, Image image)
	{
		int maxLength = Math.min(img.getWidth(), img.getHeight());
		// Half the excess length; for example, 800x600 gives (800-600)/2 = 100, so columns 100 to
		// 699 are kept.
		int center = (Math.max(img.getWidth(), img.getHeight()) - maxLength);
		center /= 2;
		
		// getSubimage shares pixel data with the source, so later drawing on the result also shows
		// in the original.
		if(img.getWidth() > img.getHeight())
		{
			return img.getSubimage(center, 0, maxLength, maxLength);
		}
		else
		{
			return img.getSubimage(0, center, maxLength, maxLength);
		}
	}

	@Override
	public Dimension doPreProcess(Image image)
	{
		Integer minLength = Math.min(image.getWidth(), image.getHeight());
		return new Dimension(minLength, minLength);
	}

}
