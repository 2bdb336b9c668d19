/*
 * Runs the library edge detector with the Frei-Chen horizontal and vertical kernels; it reads no
 * properties and does not use the Image argument.
 */
package com.pelvodor.image.filter;

import com.jhlabs.image.EdgeFilter;
import com.pelvodor.image.Image;

import java.awt.image.BufferedImage;

public class EdgeFreiChenFilter extends AbstractFilter 
{

	@Override
	public BufferedImage apply(BufferedImage img, Image image) 
	{
		EdgeFilter filter = new EdgeFilter();
		filter.setHEdgeMatrix(EdgeFilter.FREI_CHEN_H);
		filter.setVEdgeMatrix(EdgeFilter.FREI_CHEN_V);
		return filter.filter(img, null);
	}
}
