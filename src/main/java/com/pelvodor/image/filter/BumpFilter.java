/*
 * Applies the library's bump effect with its default settings; the properties and the Image
 * argument are not used.
 */
package com.pelvodor.image.filter;

import com.pelvodor.image.Image;

import java.awt.image.BufferedImage;

public class BumpFilter extends AbstractFilter 
{

	@Override
	public BufferedImage apply(BufferedImage img, Image image) 
	{
		com.jhlabs.image.BumpFilter filter = new com.jhlabs.image.BumpFilter();
		return filter.filter(img, null);
	}
}
