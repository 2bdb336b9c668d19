/*
 * Test entry point that reduces one fixed JPEG to a 10 by 10 grid with accuracy 15 and 400 pixel
 * bounds. It prints the sectors and writes the block image.
 */
package com.pelvodor.color;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public class Main 
{
	public static void main(String[] args) 
	{
		try
		{
			System.out.println("Start!");
			
			File file = new File("/home/someuser/Bilder/NichtLustig/051207.jpg");
			BufferedImage img = ImageIO.read(file);
			
			ImageColor imagecolor = new ImageColor(img, 10, 15, 400, 400);
			System.out.println(imagecolor);
			
			Main.saveImage(imagecolor.getColorImage(), "/home/someuser/Bilder/selection.jpg");
		} 
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
	
	public static void saveImage(BufferedImage img, String ref)
	{
		try
		{
			// Anything not ending in ".png" is written as JPEG, whatever its extension.
			String format  = "jpg";
			
			if (ref.endsWith(".png"))
				format = "png";
			
			System.out.println("Saving " + ref + "!");
			ImageIO.write(img, format, new File(ref));
		}
		catch (IOException e)
		{
			System.out.println(e.getMessage());
			e.printStackTrace();
		}
	}
}
