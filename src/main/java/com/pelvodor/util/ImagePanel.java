/*
 * Swing panel that keeps a source image and a copy scaled to fit the panel's current size while
 * preserving the height-to-width ratio. The scaled copy is recomputed on every repaint and on
 * every image change, then drawn at the top-left corner over a background fill.
 */
package com.pelvodor.util;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

public class ImagePanel extends JPanel
{
   private static final long serialVersionUID = -3932166229710204514L;
   private Image image;
   private Image displayImage;
   private int image_width;
   private int image_height;

   public ImagePanel() {
	   super();
   }

   public ImagePanel(Image image)
   {
       super();

       this.image = image;
       this.displayImage = image;
       fitImage();
   }


   @Override
   public void paintComponent(Graphics g)
   {
       // Rescaling on each paint lets a resized panel show a refitted image without any resize
       // listener.
       fitImage();
       g.setColor(super.getBackground());
       g.fillRect(0, 0, getWidth(), getHeight());
       int space = 0;
       if(image != null)
       {
    	   space = (getWidth() - image_width) / 2;
       }
       int vspace = 0;
       if (image != null) {
    	   vspace = (getHeight() - image_height) / 2;
       }

       g.drawImage(displayImage, 0 , 0, null);
   }

   @Override
   public void setSize(Dimension d)
   {
       super.setSize(d);
   }

   /**
    * Relies on the image's dimensions being known; AWT reports -1 for width or height until they
    * are loaded.
    */
   private synchronized void fitImage()
   {
       if(image != null)
       {
    	   int imageHeight = image.getHeight(null);
    	   int imageWidth = image.getWidth(null);
    	   double ratio = (double)imageHeight/imageWidth;
    	   Dimension d = getSize();
           double height = d.getHeight();
           double width = d.getWidth();

           // A panel not yet laid out has zero size, so the image keeps its own size and
           // image_width/image_height are left unchanged.
           if(height == 0d || width == 0d)
           {
        	   height = image.getHeight(null);
        	   width = image.getWidth(null);
           }
           else
           {
               double tempH = Math.floor(ratio*width);
               double tempW = Math.floor(height/ratio);

               // For a 200x100 image in a 300x100 panel, tempH is 150, which overflows, so width
               // becomes floor(100/0.5)=200; in a 300x300 panel, height becomes 150 instead.
               if(tempH+1 > height)
               {
                   width = tempW;
               }
               else
               {
                   height = tempH;
               }

               image_width =(int)width;
               image_height= (int)height;
           }

           displayImage = image.getScaledInstance((int)Math.floor(width), (int)Math.floor(height), Image.SCALE_DEFAULT);
       }
   }

   /**
    * The stored dimensions stay zero until fitImage has run on a panel with nonzero size.
    */
   public void pack()
   {
       Dimension dim = new Dimension(image_width,image_height);
       setSize(dim);
   }

   public Image getImage() {
       return image;
   }

   public Image getDisplayImage() {
       return displayImage;
   }

   public void setImage(Image image) {
	   this.image = image;
       fitImage();
   }
}
