/*
 * Adds a reflection below the picture. The input is copied into the top of a canvas twice as tall
 * plus GAP, and the library mirror filter then draws the reflection there at OPACITY.
 */
package com.pelvodor.image.filter;

import com.pelvodor.image.Image;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public class MirrorFilter extends AbstractFilter 
{
	
	@Override
	public BufferedImage apply(BufferedImage img, Image image) 
	{
		com.jhlabs.image.MirrorFilter filter = new com.jhlabs.image.MirrorFilter();
		
		Integer gap = (Integer)properties.getProperty("GAP").getValue();
		
		BufferedImage newImage = new BufferedImage(img.getWidth(), img.getHeight()*2 + gap, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = (Graphics2D) newImage.getGraphics();
		g.drawImage(img, null, 0, 0);
		g.dispose();
		
		float opacity = ((Double) properties.getProperty("OPACITY").getValue()).floatValue();
		filter.setOpacity(opacity);
		
		// GAP is passed as a fraction of the canvas height; for example, GAP 20 with a 300-high
		// picture gives 20/620, about 0.032.
		float float_gap = ((float)gap)/newImage.getHeight();
		filter.setGap(float_gap);
		filter.setDistance(float_gap);
		
		return filter.filter(newImage, null);
	}
}
