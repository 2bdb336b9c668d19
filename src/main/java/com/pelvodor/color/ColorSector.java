package com.pelvodor.color;

import java.awt.Color;

public class ColorSector 
{
	private String name;
	private int avg_red;
	private int avg_green;
	private int avg_blue;
	
	public ColorSector(String name, int[] red, int[] green, int[] blue, int pixelCount, int accuracy)
	{
		this.name = name;
		this.avg_red = getAvg(red, accuracy);
		this.avg_green = getAvg(green, accuracy);
		this.avg_blue = getAvg(blue, accuracy);
	}
	
	public Color getColor()
	{
		return new Color(this.avg_red, this.avg_green, this.avg_blue);
	}
	
	public int getAvgRed()
	{
		return this.avg_red;
	}
	
	public int getAvgGreen()
	{
		return this.avg_green;
	}
	
	public int getAvgBlue()
	{
		return this.avg_blue;
	}

	@Override
	public String toString()
	{
		return " " + this.name + ": " + this.getColor().toString();
	}
	
	/**
	 * The sum is divided with integer division before rounding, so the mean is truncated. It is
	 * then rounded to a multiple of accuracy and capped at 255. Example: a sum of 1000 over 8
	 * values gives 125, and with accuracy 15 that becomes round(8.33)*15 = 120. Values of -1 mark
	 * transparent pixels and are left out; with no other value the mean is 0.
	 */
	private static int getAvg(int[] array, int accuracy)
	{
		long color = 0;
		int count = 0;
		
		for (int i = 0; i < array.length; i++)
		{
			if (array[i] != -1)
			{
				color += array[i];
				count++;
			}
		}
		
		double avg = count == 0 ? 0 : Math.round(color / count);
		avg = Math.round(avg / accuracy);
		avg = avg * accuracy;
		
		return (int) Math.min(avg, 255);
	}
}
