/*
 * Applies the library's emboss effect with its default settings; the properties and the Image
 * argument are not used.
 */
package com.pelvodor.image.filter;

import com.pelvodor.image.Image;

import java.awt.image.BufferedImage;

public class EmbossFilter extends AbstractFilter 
{

	@Override
	public BufferedImage apply(BufferedImage img, Image image) 
	{
		com.jhlabs.image.EmbossFilter filter = new com.jhlabs.image.EmbossFilter();
		return filter.filter(img, null);
	}
}
