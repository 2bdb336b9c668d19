/*
 * Frames the picture like an instant photograph: a white canvas larger by fixed ratios, with the
 * picture set high so the bottom margin is wider. With CROP set, non-square input is first cut to
 * its centred square by QuaderFilter. doPreProcess computes the same canvas size from the image
 * dimensions.
 */
package com.pelvodor.image.filter;

import com.pelvodor.image.Image;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

/**
 * This class tries to mimic a polaroid photograph.
 * When cropping is enabled, the QuaderFilter is used to make the image square first.
 */
public class Polaroid extends AbstractFilter
{

	/**
	 * Canvas-to-picture ratios; they are public and mutable, so changing them alters both apply
	 * and doPreProcess.
	 */
	public static double WidthRatio = 1.1139;
	public static double HeightRatio = 1.3444;
	
	@Override
	public BufferedImage apply(BufferedImage img, Image image) 
	{
		if((Boolean) properties.getProperty("CROP").getValue())
		{
			if(img.getWidth() != img.getHeight())
			{
				img = new QuaderFilter().apply(img, image);
			}
		}
		
		return getPolaroid(img);
	}
	
	private BufferedImage getPolaroid(BufferedImage inputImage)
	{
		// For example, a 500x500 picture gets a 556x672 canvas, with both values truncated.
		BufferedImage pola = new BufferedImage((int)(inputImage.getWidth()*WidthRatio), (int)(inputImage.getHeight()*HeightRatio), BufferedImage.TYPE_INT_RGB);
		
		// The horizontal offset centres the picture: (556.95-500)/2 truncates to 28. The vertical
		// offset of 86 is scaled by 0.65 when drawing, so the picture lands at y=55 and more white
		// is left below.
		int border = (int) ((inputImage.getWidth()*WidthRatio - inputImage.getWidth())/2);
		int border2 = (int) ((inputImage.getHeight()*HeightRatio - inputImage.getHeight())/2);
		
		Graphics2D g = (Graphics2D) pola.getGraphics();
		g.setPaint(new Color(255, 255, 255));
		g.fill(new Rectangle(0, 0, pola.getWidth(), pola.getHeight()));
		g.drawImage(inputImage, null, border, (int) (border2*0.65));
		g.dispose();
		
		return pola;
	}
	
	@Override
	public Dimension doPreProcess(Image image)
	{
		// With CROP, the side is the shorter edge, matching QuaderFilter; for example, 800x600
		// gives 668x806.
		if((Boolean) properties.getProperty("CROP").getValue())
		{
			int maxLength = Math.min(image.getWidth(), image.getHeight());
			return new Dimension((int)(maxLength*WidthRatio), (int)(maxLength*HeightRatio));
		}
		else
		{
			return new Dimension((int)(image.getWidth()*WidthRatio), (int)(image.getHeight()*HeightRatio));
		}
	}

}
