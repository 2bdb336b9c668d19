package com.pelvodor.generator;

import com.pelvodor.image.Image;

import java.awt.Color;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Random;

/**
 * This class serves to get images from a given Array List. The needed Image can be
 * specified by sorting only. In this case the images are extracted from the List in sorted way.<br>
 * <b>Otherwise, images are randomized by shuffling their order in the given ArrayList, then a random one
 * is extracted. In this case sorting is possible only by given method parameters.</b>
 * 
 */
public class ImageProvider {
    /**
     * This list is the caller's own list, not a copy: sorting, shuffling and extraction all change
     * it in place.
     */
    private ArrayList<Image> images;
    private int sort = 0;
    private int sort_order = 0; //0 -> ascdesc, 1-> descasc
    private boolean duplicates = false;
    private Random rand;
    /**
     * Size taken once at construction; later extractions or re-additions never update it.
     */
    private int ImageCount;
    
    /**
     * set up a new ImageProvider. With this calling default settings will be used.
     * sorting: 0,
     * order: 0,
     * duplicates: false
     * 
     *
     * @param images Bilder-ArrayList die verarbeitet werden sollen
     */
    public ImageProvider(ArrayList<Image> images) 
    {
        this.images = images;
        ImageCount = images.size();
        initializeRandom();
        // Sorting runs during construction, so the list order already reflects the chosen mode
        // before the first extraction.
        sortImages();
    }
    /**
     * set up a new ImageProvider. setting file contains all default informations.
     * 
     *
     * @param images Bilder-ArrayList die verarbeitet werden sollen.
     * @param settings Settings from where sorting, order and duplicates are read. 
     */
    public ImageProvider(ArrayList<Image> images, Setting settings) {
        this.images = images;
        // Keys are read as plain integer and boolean settings; values outside 0 to 3 for sort are
        // passed on to Image unchecked.
        this.sort = settings.getIntegerSetting("SETTING.SORT");
        this.sort_order = settings.getIntegerSetting("SETTING.SORTINGORDER");
        this.duplicates = settings.getBooleanSetting("SETTING.DUPLICATE");
        ImageCount = images.size();
        initializeRandom();
        sortImages();
    }
    
    /**
     * set up a new ImageProvider with given paramters.
     * sort: 0-> random mode, 1-> sort by width, 2-> sort by height, 3-> sort by date.
     * sort_order: 0-> ASCDESC, 1-> DESCASC (i.e. sort width ASC and on same width height DESC).
     * 
     *
     * @param images Bilder-ArrayList die verarbeitet werden sollen.
     * @param sort 
     * @param sort_order 
     * @param duplicates 
     */
    public ImageProvider(ArrayList<Image> images, int sort, int sort_order, boolean duplicates) {
        this.images = images;
        this.sort = sort;
        this.sort_order = sort_order;
        this.duplicates = duplicates;
        ImageCount = images.size();
        initializeRandom();
        sortImages();
    }
    
    /**
     * initialize class Random.
     */
    private void initializeRandom() {
        this.rand = new Random();
    }
    
    /**
     * sort ArrayList of images. sort: 0-> random mode, 1-> sort by width, 2-> sort by height, 3-> sort by date.
     * sort_order: 0-> ASCDESC, 1-> DESCASC (i.e. sort width ASC and on same width height DESC).
     */
    public void sortImages() {
        // The sort key and direction are static on Image, so they affect every other sort of Image
        // objects in the program, not just this list.
        if(sort != 0) {
            Image.setSort(sort);
            // Any sort_order other than 0 selects descending.
            if(sort_order == 0) {
                Image.setDirection(Image.DIRECTION_ASC);
            } else {
                Image.setDirection(Image.DIRECTION_DESC);
            }
            // Collections.sort uses the Image natural ordering, which reads the static key and
            // direction set just above.
            Collections.sort(images);
        } else {
            randomize();
        }
    }
    
    /**
     * sort images randomly.
     */
    private void randomize() {
        // Swaps each position with a position drawn from the whole list, including itself; with an
        // empty list the loop does nothing.
        for(int i = 0; i < images.size(); i++) {
            int index = rand.nextInt(images.size());
            Image temp = images.get(i);
            images.set(i, images.get(index));
            images.set(index, temp);
        }
    }
    
    /**
     * get random or sorted image from ArrayList (depends of sort parameter).
     */
    public Image getNextImage() {
        // Throws on an empty list rather than returning null, so callers should check isEmpty
        // first.
        if(images.size() == 0) throw new IllegalArgumentException("No Images available");
        if(sort == 0) {
            // In random mode any index may be drawn, regardless of the earlier shuffle.
            int index = rand.nextInt(images.size());
            return getImage(index);
        } else {
            // In sorted mode the head is always taken; with duplicates on it moves to the end, so
            // the list cycles in sorted order.
            return getImage(0);
        }
    }
    
    /**
     * method verify if there are image with a given size.
     * minimum size and maximum size need to be set up.
     */
    public Boolean isImageAvailableBySize(Dimension minSize, Dimension maxSize) {
        if(images.size() == 0) throw new IllegalArgumentException("No Images available");
        // Random mode scans the whole list; sorted mode only looks at the head, so a match further
        // down reports false.
        if(sort == 0) {
            Iterator<Image> iterator = images.iterator();
            Image temp;
            while(iterator.hasNext()) {
                temp = iterator.next();
                // Both bounds are inclusive, e.g. minSize 100x100 and maxSize 200x200 accept a
                // 200x100 image.
                if(temp.getWidth() >= minSize.getWidth() && temp.getWidth() <= maxSize.getWidth() && 
                   temp.getHeight() >= minSize.getHeight() && temp.getHeight() <= maxSize.getHeight()) {
                    return true;
                }
            }
            return false;
        } else {
            Image temp = images.get(0);
            if(temp.getWidth() >= minSize.getWidth() && temp.getWidth() <= maxSize.getWidth() && 
                   temp.getHeight() >= minSize.getHeight() && temp.getHeight() <= maxSize.getHeight()) {
                return true;
            }
            return false;
        }
    }
        
    /**
     * get image with a specified size. in random mode a random matching image is returned,
     * otherwise the first image if it matches.
     * mind that size parameters need to be set up.
     * @param minSize
     * @param maxSize
     * @return image with a specified size
     */
    public Image getImageBySize(Dimension minSize, Dimension maxSize) {
        if(images.size() == 0) throw new IllegalArgumentException("No Images available");
        if(sort == 0) {
            ArrayList<Image> subList = new ArrayList<Image>();
            Iterator<Image> iterator = images.iterator();
            Image temp;
            while(iterator.hasNext()) {
                temp = iterator.next();
                if(temp.getWidth() >= minSize.getWidth() && temp.getWidth() <= maxSize.getWidth() && 
                   temp.getHeight() >= minSize.getHeight() && temp.getHeight() <= maxSize.getHeight()) 
                {
                    subList.add(temp);
                }
            }
            // If nothing matches, subList is empty and nextInt(0) throws IllegalArgumentException;
            // callers should test isImageAvailableBySize first.
            int index = rand.nextInt(subList.size());
            return getImage(index, subList);
        } else {
            // Sorted mode returns null when the head does not match, without removing anything.
            Image temp = images.get(0);
            if(temp.getWidth() >= minSize.getWidth() && temp.getWidth() <= maxSize.getWidth() && 
                   temp.getHeight() >= minSize.getHeight() && temp.getHeight() <= maxSize.getHeight()) {
                return getImage(0);
            }
            return null;
        }
    }
    
    /**
     * get image with a specified color.
     */
    public Image getImageByColor(Color color) {
        return null;
    }
    
    /**
     * Extracts the image at the given index from the ImageArrayList.
     * This method removes a Image and returns it.
     * If duplicates mode set up to true, it put it back at the end of List.
     *
     * @param index Index number
     * @return returns a Image element
     */
    private Image getImage(int index) {
        // Removal is by object, so the first equal element is removed, which may not be the one at
        // index.
        Image img = images.get(index);
        images.remove(img);
        // With duplicates on, the image moves to the end instead of leaving, so the list size
        // never shrinks.
        if(duplicates == true) {
            images.add(img);
        }
        return img;
    }
    
    /**
     * The image is picked from subArray but removed from the main list; subArray itself is left
     * unchanged.
     */
    private Image getImage(int index, ArrayList<Image> subArray) {
        Image img = subArray.get(index);
        images.remove(img);
        if(duplicates == true) {
            images.add(img);
        }
        return img;
    }
        
    /**
     * test if image arrayList is empty or not.
     */
    public boolean isEmpty() {
        if(images.size() == 0) return true;
        return false;
    }
    
    public boolean isDuplicates()
    {
        return duplicates;
    }
    
    public void setDuplicates(boolean bol)
    {
        duplicates = bol;
    }
    
    public int getSort()
    {
        return sort;
    }
    
    public void setSort(int sorti)
    {
        sort = sorti;
    }
    
    public int getSort_order()
    {
        return sort_order;
    }
    
    public void setSort_order(int order)
    {
        sort_order = order;
    }
    
    public int getImageCount()
    {
        return ImageCount;
    }
}
