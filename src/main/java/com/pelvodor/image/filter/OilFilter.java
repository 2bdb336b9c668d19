package com.pelvodor.image.filter;

import com.pelvodor.image.Image;

import java.awt.image.BufferedImage;

public class OilFilter extends AbstractFilter 
{

	@Override
	public BufferedImage apply(BufferedImage img, Image image) 
	{
		com.jhlabs.image.OilFilter filter = new com.jhlabs.image.OilFilter();
		filter.setLevels((int)properties.getProperty("LEVELS").getValue());
		filter.setRange((int)properties.getProperty("RANGE").getValue());
		
		return filter.filter(img, null);
	}
}
