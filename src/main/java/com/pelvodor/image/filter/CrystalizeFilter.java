/*
 * Applies the library's crystallize effect with its default settings; the properties and the Image
 * argument are not used.
 */
package com.pelvodor.image.filter;

import com.jhlabs.image.CrystallizeFilter;
import com.pelvodor.image.Image;

import java.awt.image.BufferedImage;

public class CrystalizeFilter extends AbstractFilter 
{

	@Override
	public BufferedImage apply(BufferedImage img, Image image) 
	{
		CrystallizeFilter filter = new CrystallizeFilter();
		
		return filter.filter(img, null);
	}
}
