/*
 * Stamps the logo from the LOGO.PATH file onto the picture, drawing straight into the given image
 * and returning that same object. The logo is scaled by LOGO.SCALE and centred on a point given as
 * percentages of the picture's width and height. If the file cannot be read or decoded, a message
 * is printed and the picture is returned unchanged.
 */
package com.pelvodor.image.filter;

import com.jhlabs.image.ScaleFilter;
import com.pelvodor.image.Image;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public class LogoFilter extends AbstractFilter 
{

	@Override
	public BufferedImage apply(BufferedImage img, Image image) 
	{
		try 
		{
			BufferedImage logo = ImageIO.read((File) properties.getProperty("LOGO.PATH").getValue());
			
			// no registered reader could decode the file
			if(logo == null)
			{
				System.out.println("Logo cannot be loaded!");
				return img;
			}
			
			int X = (int) properties.getProperty("LOGO.XPOS").getValue();
			int Y = (int) properties.getProperty("LOGO.YPOS").getValue();
			
			double scale = (double) properties.getProperty("LOGO.SCALE").getValue();
			
			// LOGO.SCALE is a factor; for example, a 200x100 logo at 0.5 becomes 100x50, truncated
			// to whole pixels, and a result under one pixel makes the BufferedImage constructor
			// throw.
			double newWidth = logo.getWidth()*scale;
			double newHeight = logo.getHeight()*scale;
			
			ScaleFilter filter = new ScaleFilter((int)newWidth, (int)newHeight);
			logo = filter.filter(logo, new BufferedImage((int)newWidth, (int)newHeight, BufferedImage.TYPE_INT_ARGB));
			
			// For example, X=50 on an 800-wide picture with a 100-wide logo gives 400-50 = 350,
			// centring the logo at the halfway point.
			int Xpos = (int) (img.getWidth()*(X/100.0) - logo.getWidth()/2);
			int Ypos = (int) (img.getHeight()*(Y/100.0) - logo.getHeight()/2);
			
			// Drawing on img changes the caller's image rather than a copy.
			Graphics2D g = (Graphics2D) img.getGraphics();
			g.drawImage(logo, Xpos, Ypos, null);
			g.dispose();
		} 
		catch (IOException e)
		{
			System.out.println("Logo cannot be loaded!");
		}
		
		return img;
	}
}
