/*
 * Applies the library's chrome effect with its default settings; the properties and the Image
 * argument are not used.
 */
package com.pelvodor.image.filter;

import com.pelvodor.image.Image;

import java.awt.image.BufferedImage;

public class ChromeFilter extends AbstractFilter 
{

	@Override
	public BufferedImage apply(BufferedImage img, Image image) 
	{
		com.jhlabs.image.ChromeFilter filter = new com.jhlabs.image.ChromeFilter();
		return filter.filter(img, null);
	}
}
