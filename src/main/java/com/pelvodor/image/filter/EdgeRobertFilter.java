/*
 * Runs the library edge detector with the Roberts horizontal and vertical kernels; it reads no
 * properties and does not use the Image argument.
 */
package com.pelvodor.image.filter;

import com.jhlabs.image.EdgeFilter;
import com.pelvodor.image.Image;

import java.awt.image.BufferedImage;

public class EdgeRobertFilter extends AbstractFilter 
{

	@Override
	public BufferedImage apply(BufferedImage img, Image image) 
	{
		EdgeFilter filter = new EdgeFilter();
		filter.setHEdgeMatrix(EdgeFilter.ROBERTS_H);
		filter.setVEdgeMatrix(EdgeFilter.ROBERTS_V);
		
		return filter.filter(img, null);
	}
}
