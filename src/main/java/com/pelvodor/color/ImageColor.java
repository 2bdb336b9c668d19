/*
 * Reduces an image to a square grid of averaged colors. The constructor shrinks the image and cuts
 * it into SectorCount by SectorCount equal tiles. It records each pixel's channels, with -1 for
 * fully transparent pixels, and builds a ColorSector per tile. getColorImage paints the grid back
 * as flat blocks. getColors counts how many tiles share each averaged color, and getStatistic
 * draws those counts as bars from most to least frequent, using getMax and getMaximumColor.
 */
package com.pelvodor.color;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.util.Enumeration;
import java.util.Hashtable;

public class ImageColor 
{
	private BufferedImage img;
	/**
	 * Indexed as sectors[column][row]: the first index moves along x, the second along y.
	 */
	private ColorSector[][] sectors;
	private int hSize;
	private int vSize;
	
	public ImageColor(BufferedImage img, int SectorCount, int accuracy, int maxWidth, int maxHeight)
	{
		// The image is shrunk to fit the bounds before it is split into sectors.
		this.img = ImageColor.createThumbnail(img, maxHeight, maxWidth);
		
		// Accuracy outside 1..255 falls back to 5, so ColorSector never divides by zero or rounds
		// to steps above the channel range.
		if (accuracy < 1 || accuracy > 255)
		{
			accuracy = 5;
		}
		
		this.sectors = new ColorSector[SectorCount][SectorCount];
		// Integer division drops leftover pixels. A 405 pixel wide image with 10 sectors gives 40
		// pixel tiles, and the last 5 columns are never sampled.
		this.hSize = this.img.getWidth() / SectorCount;
		this.vSize = this.img.getHeight() / SectorCount;
		
		for (int i = 0; i < this.sectors.length; i++)
		{
			for (int j = 0; j < this.sectors[0].length; j++)
			{
				try
				{
					BufferedImage temp = getSector(this.img, i * this.hSize, j * this.vSize, this.hSize, this.vSize);
					int[] red = new int[temp.getWidth() * temp.getHeight()];
					int[] green = new int[temp.getWidth() * temp.getHeight()];
					int[] blue = new int[temp.getWidth() * temp.getHeight()];
	
					for (int y = 0; y < temp.getHeight(); y++)
					{
						for (int x = 0; x < temp.getWidth(); x++) 
						{
							// The pixel is read with its alpha so that fully transparent pixels
							// can be marked -1 and left out of the average.
							int int_alpha = new Color(temp.getRGB(x, y), true).getAlpha();
							
							if (int_alpha != 0)
							{
								Color ctemp = new Color(temp.getRGB(x, y));
								
								blue[y * temp.getWidth() + x] = ctemp.getBlue();
								red[y * temp.getWidth() + x] = ctemp.getRed();
								green[y * temp.getWidth() + x] = ctemp.getGreen();
							}
							else
							{
								blue[y * temp.getWidth() + x] = -1;
								red[y * temp.getWidth() + x] = -1;
								green[y * temp.getWidth() + x] = -1;
							}
						}
					}
					
					this.sectors[i][j] = new ColorSector(i + "." + j + ".", red, green, blue, temp.getWidth() * temp.getHeight(), accuracy);
				}
				catch (InterruptedException e)
				{
					e.printStackTrace();
				}
			}
		}
	}

	public BufferedImage getColorImage()
	{
		// Uncovered right and bottom edges stay black, the zero value of a new RGB image.
		BufferedImage temp = new BufferedImage(this.img.getWidth(), this.img.getHeight(), BufferedImage.TYPE_INT_RGB);
		temp.createGraphics();
		Graphics2D g = (Graphics2D) temp.getGraphics();

		for (int i = 0; i < this.sectors.length; i++)
		{
			for (int j = 0; j < this.sectors[0].length; j++)
			{
				Color color = this.sectors[i][j].getColor();
				g.setPaint(color);
				g.fillRect(i * this.hSize, j * this.vSize, this.hSize, this.vSize);
			}
		}
		
		return temp;
	}
	
	private BufferedImage getSector(BufferedImage img, int x, int y, int width, int height) throws InterruptedException
	{
		return img.getSubimage(x, y, width, height);
	}
	
	public String toString()
	{
		StringBuilder builder = new StringBuilder();
		builder.append("ImageColor: " + this.img.toString() + "\n");
		
		for (int i = 0; i < this.sectors.length; i++)
		{
			for (int j = 0; j < this.sectors[0].length; j++)
			{
				builder.append(this.sectors[i][j].toString() + "\n");
			}
		}
		
		return builder.toString();
	}
	
	  /**
	   * An image already inside both bounds is returned unchanged. Otherwise the longer side is
	   * set to its bound and the other keeps the aspect ratio: 1600x1200 with bounds 400 gives
	   * scale 4 and 400x300.
	   */
	  private static BufferedImage createThumbnail(BufferedImage img, int maxHeight, int maxWidth)
	  {
	    int newwidth = 0;
	    int newheight = 0;

	    if (img.getHeight() <= maxHeight && img.getWidth() <= maxWidth)
	    	return img;
	    
    	if (img.getWidth() >= img.getHeight())
    	{
    		newwidth = maxWidth;
    		double scale = (double)img.getWidth() / (double)newwidth;
    		newheight = (int)((double)img.getHeight() / scale);
    	}
    	else
    	{
    		newheight = maxHeight;
    		double scale = (double)img.getHeight() / (double)newheight;
  	      	newwidth = (int)((double)img.getWidth() / scale);
    	}
	    
	    return resize(img, newwidth, newheight);
	  }
	  private static BufferedImage resize(BufferedImage img, int newW, int newH) 
	  { 
	      int w = img.getWidth();
	      int h = img.getHeight();  
	      // The result is ARGB so transparent areas survive the resize for the alpha test in the
	      // constructor.
	      BufferedImage dimg = new BufferedImage(newW, newH, BufferedImage.TYPE_INT_ARGB); 

	      Graphics2D g = dimg.createGraphics();
	      g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
	      g.drawImage(img, 0, 0, newW, newH, 0, 0, w, h, null);
	      g.dispose();

	      return dimg;  
	 } 
	
	 public int getSize()
	 {
		 return this.sectors.length * this.sectors[0].length;
	 }
 
	 /**
	  * Maps a flat index to the grid, relying on the grid being square: with 10 sectors per side,
	  * index 23 gives sectors[2][3].
	  */
	 public ColorSector getSector(int index)
	 {
		int x = index / this.sectors.length;
		int y = index - x * this.sectors.length;
		 
		return this.sectors[x][y];
	}
	 
    /**
     * The bars are 10 pixels wide, 5 apart and 10 pixels high per tile that shares the color,
     * standing on a baseline 5 pixels above the bottom. The image is 10 pixels taller than
     * requested for that margin.
     */
    public BufferedImage getStatistic(int width, int height)
    {
    	int space = 5;
    	int size = 10;
    	Hashtable<Color, Integer> colors = this.getColors();
    	int max = ImageColor.getMax(colors);
    	
    	Color tempColor;
    	int x = space;
		
		BufferedImage temp = new BufferedImage(width, height + space * 2, BufferedImage.TYPE_INT_ARGB);
		temp.createGraphics();
		Graphics2D g = (Graphics2D) temp.getGraphics();
		
		g.setPaint(new Color(200, 200, 200));
		g.fillRect(0, 0, temp.getWidth(), temp.getHeight());
		
		g.setPaint(new Color(150, 150, 150));

		for (int i = temp.getHeight() - space; i > 0; i -= size)
		{
			g.drawLine(0, i, temp.getWidth(), i);
		}
		
		
		// Each drawn color is removed from the table returned by getColors, so the loop ends once
		// every color is drawn.
		while (colors.size() > 0)
		{
			tempColor = ImageColor.getMaximumColor(colors, max);

			if (tempColor == null)
			{
				break;
			}
			
			// The search for the next bar starts at the count just found, so ties are drawn before
			// smaller counts.
			max = colors.get(tempColor);

			final int value = max;
			g.setPaint(tempColor);
			g.fillRect(x, temp.getHeight() - space - (value * size), size, (value * size));
			
		
			g.setPaint(Color.black);
			g.drawRect(x, temp.getHeight() - space - (value * size), size, (value * size));
			
			x = x + size + space;
			
			colors.remove(tempColor);
		}
		
		return temp;
    }
    
    public Hashtable<Color, Integer> getColors()
    {
    	Hashtable<Color, Integer> colors = new Hashtable<Color, Integer>();
    	ColorSector sect;
    	int value;
    	
    	for (int i = 0; i < this.getSize(); i++)
		{
			sect = this.getSector(i);
			
			// Color keys compare by their RGB value, so tiles with the same averaged color share
			// one entry.
			if (colors.containsKey(sect.getColor()))
			{
				value = colors.get(sect.getColor());
				
				Color color = sect.getColor();
				colors.remove(color);
				colors.put(color, value + 1);
			}
			else
			{
				System.out.println(sect.getColor());
				colors.put(sect.getColor(), 1);
			}
		}
    	
    	return colors;
    }
    
    // Returns a color whose count equals value, lowering value until one matches
    public static Color getMaximumColor(Hashtable<Color, Integer> colors, int value)
    {
    	Color temp;
    	
    	while (value > 0)
    	{
    		for (Enumeration<Color> enumerator = colors.keys();enumerator.hasMoreElements();)
    		{
    			temp = enumerator.nextElement();
    			// The stored Integer is unboxed for the comparison. Among tied colors the one
    			// returned depends on the table's enumeration order, and null comes back once
    			// value falls below 1.
    			if (colors.get(temp) == value)
    			{
    				return temp;
    			}
    		}
    		
    		value -= 1;
    	}
    	
    	return null;
    }
    
    /**
     * An empty table gives 0, which makes getStatistic draw no bars.
     */
    public static int getMax(Hashtable<Color, Integer> colors)
    {
    	Integer temp;
    	int max = 0;
    	
    	for (Enumeration<Integer> enumerator = colors.elements();enumerator.hasMoreElements();)
		{
    		temp = enumerator.nextElement();
    		max = Math.max(max, temp);
		}
    	
    	return max;
    }
}
