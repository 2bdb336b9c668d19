package com.pelvodor.image.filter;

import com.pelvodor.image.Image;

import java.awt.image.BufferedImage;

public class PointillizeFilter extends AbstractFilter 
{

	@Override
	public BufferedImage apply(BufferedImage img, Image image) 
	{
		com.jhlabs.image.PointillizeFilter filter = new com.jhlabs.image.PointillizeFilter();
		
		return filter.filter(img, null);
	}
}
