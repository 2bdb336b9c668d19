package com.pelvodor.generator;

import com.pelvodor.image.Image;
import com.pelvodor.image.ImageVerifier;
import com.pelvodor.util.ImageFilter;
import com.pelvodor.util.ImageFilterWithoutDirectories;
import com.pelvodor.util.Status;
import com.pelvodor.util.Utils;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

import org.jdom.DataConversionException;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

/**
 * ImageXML class verifies if list has obsolete images and if new images shall be added or not.
 * In addition Image data will be saved to and be read from according XML File.
 * This file contains data from processed images to save time reading images if not necessary.
 *
 * 
 */
public class ImageXML {
    /**
     * Public and non-final, so any code can redirect the default cache file.
     */
    public static File DEFAULT_XML_FILE = new File(Utils.APPHOME + Utils.SEPERATOR + "files.xml");
    private Document doc;
    private Element root;
    private int MaximumImages = 0;
    private int loadedImages = 0;
    private Boolean somethingChanged = false;
    ArrayList<XMLLoaderListener> listeners = new ArrayList<XMLLoaderListener>();
    private ImageVerifier imageverifier;
    
    
    /**
     * Leaves doc and root null; load, getDirectory and save need a parsed document, so only
     * subclasses that override them can use this.
     */
    public ImageXML() {
        
    }
    
    /**
     * Openes the file with given File Object and parses it to a JDOM-Document object.
     *
     * @param file File to be processed
     * @throws JDOMException, IOException Exception von Parser
     */
    public ImageXML(File file) throws JDOMException, IOException {
        SAXBuilder builder = new SAXBuilder();
        builder.setIgnoringElementContentWhitespace(true);
        // no DOCTYPE, so no external entities are resolved
        builder.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        doc = builder.build(file);
        root = doc.getRootElement();
        // Obsolete folders are pruned at parse time, before any load call sees the tree.
        removeObsoleteFolders(root);
    }
    
    /**
     * Load all images of specified folder into ArrayList and return it.
     * Decision if the folder shall also be searched recursive is done by 
     * boolean expression recursive.
     * @param directory Shows the Path of the Folder which shall be loaded
     * @param recursive Gives the value if the folder shall also be searched recursive or not.
     */
    public ArrayList<Image> load(String directory, Boolean recursive, ImageVerifier imageverifier) {
        // Counters reset on each load, so listeners and getters describe the latest call only.
        somethingChanged = false;
        loadedImages = 0;
        Status.setIntermediate(true);
        // The count uses a separate file walk, so it can differ from the number of images loaded,
        // e.g. when files change in between.
        MaximumImages = getFileCount(new File(directory), recursive);
        Status.setIntermediate(false);
        fireEvent("maxImages");
        this.imageverifier = imageverifier;
        
        // Called for both branches so the directory path exists in the tree; the recursive branch
        // creates it again per folder.
        Element root_elem = getDirectory(directory);
        if(!recursive) {
            try {
                ArrayList<Image> images = new ArrayList<Image>();
                getImages(root_elem, new File(directory), images);
                return images;
            } catch(DataConversionException e) {
                // A bad numeric attribute in the cache makes a non-recursive load return null,
                // while a recursive load only logs it and continues.
                return null;
            }
        } else {
            ArrayList<Image> images = new ArrayList<Image>();
            loadRecursive(new File(directory), images);
            return images;
        }
    }
    
    /**
     * Parse recursively all folders and files and scan each file if it is image, if yes the
     * image parameters will be computed and write to the xml File more over fill ArrayList with the specified Attributes.
     *
     * @param folder File which shoul be scanned.
     */
    private void loadRecursive(File folder, ArrayList<Image> images) {
        try {
            getImages(getDirectory(folder.getAbsolutePath()), folder, images);
        } catch(DataConversionException e) {
            e.printStackTrace();
        }
        // Hidden folders and names starting with a dot are skipped; listFiles returns null for
        // unreadable folders, hence the null check.
        File[] files = folder.listFiles(new FileFilter() {
            public boolean accept(File file) {
                if(file.isDirectory() && !file.isHidden() && !file.getName().startsWith(".")) {
                    return true;
                } else {
                    return false;
                }
            }
          });
        if(files != null) {
            for(int i = 0; i < files.length; i++) {
                loadRecursive(files[i], images);
            }
        }
    }
    
    /**
     * Gets the Number of Images von the Specific Folder. It returns 0, if something is wrong.
     * @param directory the folder to be loaded
     */
    private int getFileCount(File directory, Boolean recursive) {
        if(recursive) {
            // The recursive count starts at 0 and is threaded through the calls as a running
            // total.
            return countRecursive(directory, 0);
        } else {
            if(directory == null) return 0;
            if(!directory.exists()) return 0;
            // listFiles returns null when the path is a file or unreadable, which would throw
            // here; only non-existence is caught above.
            return directory.listFiles(new ImageFilterWithoutDirectories()).length;
        }
    }
    
    private int countRecursive(File directory, int count) {
        if(directory == null) return 0;
        File[] allFiles = directory.listFiles(new ImageFilterWithoutDirectories());
        if(allFiles != null) {
                // Each folder's image files are added before descending, so the status line shows
                // the running total.
                count += allFiles.length;
                Status.setStatus("Prepare loading - " + count + " Images");
            File[] files = directory.listFiles(new FileFilter() {
                public boolean accept(File file) {
                    if(file.isDirectory() && !file.getName().startsWith(".") && !file.isHidden()) {
                        return true;
                    } else {
                        return false;
                    }
                }
              });
            if(files != null) {
                for(int i = 0; i < files.length; i++) {
                    if(files[i] != null) {
                        // The total is passed down and the returned value replaces it, so every
                        // subfolder's images are counted exactly once.
                        count = countRecursive(files[i], count);
                    }
                }
            } else {
                return count;
            }
        } else {
            return count;
        }
        return count;
    }
    
    /**
     * Parses the directory Tag of the File and gets all tags "file".
     * Compares the fileinformation in JDOM with existing file on the disk.
     * If file un JDOM doesn't exist on the disk this element get removed from the JDOM document.
     * If lastdate of file differs beetween JDOM an file on disk opens the Method the ImageLoader to compute Attributes an
     * write it to the ImageXML file. 
     * Otherwise the Bildelement will be add to the Image Array
     * 
     * @param elem directory Tag in ImageXML document
     * @param directory folder from which the elements were taken
     * @param images list the loaded images are added to
     * @throws DataConversionException Exception from JDOM
     */
    @SuppressWarnings("unchecked")
    private void getImages(Element elem, File directory, ArrayList<Image> images) throws DataConversionException {
        // A new directory element carries lastdate "000", so its first load always counts as
        // changed and falls through to addImages.
        Boolean changed = (Long.parseLong(elem.getAttribute("lastdate").getValue()) != directory.lastModified());
        if(changed) {
            //lastdate of directory changed -> add single non existing files
            elem.getAttribute("lastdate").setValue(String.valueOf(directory.lastModified()));
        }
        
        // The children list is live; removing an element shifts later entries down by one.
        List<Element> list = elem.getChildren("file");
        for(int i = 0; i < list.size(); i++) {
            Status.setStatus("Loading image: " + list.get(i).getAttributeValue("name"));
            System.out.println("Loading image: " + list.get(i).getAttributeValue("name"));
            // If the folder timestamp is unchanged, cached attributes are trusted and only
            // existence is checked, without reading the image.
            if(!changed) {
                //if dir doesn't changed we need check the file exitence on disk
                if(new File(directory.getAbsolutePath() + Utils.SEPERATOR + list.get(i).getAttributeValue("name")).exists()) {
                    Image temp = new Image(list.get(i).getAttributeValue("name"), directory.getAbsolutePath(), Integer.parseInt(list.get(i).getChild("height").getAttribute("value").getValue()), 
                                            Integer.parseInt(list.get(i).getChild("width").getAttribute("value").getValue()), 
                                            Long.parseLong(list.get(i).getChild("lastdate").getAttribute("value").getValue()),
                                            getColors(list.get(i).getChild("colors")));
                    
                    // Images that fail verification are still counted as loaded so progress
                    // reaches the maximum.
                    if(imageverifier.verify(temp) == true) {
                        images.add(temp);
                    }
                    loadedImages++;
                    fireEvent("added");
                    temp = null;
                } else {
                    //remove file 
                    somethingChanged = true;
                    System.out.println("Remove Image: " + list.get(i).getAttributeValue("name"));
                    elem.removeContent(list.get(i));
                    // the children list is live, so the next entry moved to index i
                    i--;
                }
            } else {
                //we have file in XML but do we have file on disk? check for lastdate of file and xml entry
                if(new File(directory.getAbsolutePath() + Utils.SEPERATOR + list.get(i).getAttributeValue("name")).exists()) {
                    File tempFile = new File(directory.getAbsolutePath() + Utils.SEPERATOR + list.get(i).getAttributeValue("name"));
                    // A file timestamp differing from the cache means the content was replaced, so
                    // attributes are recomputed from disk.
                    if(tempFile.lastModified() == list.get(i).getChild("lastdate").getAttribute("value").getLongValue()) {
                        Image temp = new Image(list.get(i).getAttributeValue("name"), directory.getAbsolutePath(), Integer.parseInt(list.get(i).getChild("height").getAttribute("value").getValue()), 
                                                Integer.parseInt(list.get(i).getChild("width").getAttribute("value").getValue()), 
                                                Long.parseLong(list.get(i).getChild("lastdate").getAttribute("value").getValue()),
                                                getColors(list.get(i).getChild("colors")));
                        if(imageverifier.verify(temp) == true) {
                            images.add(temp);
                        }
                        loadedImages++;
                        fireEvent("added");
                        temp = null;
                    } else {
                        //it is a new file but with an existing name -> start importer
                        somethingChanged = true;
                        // The stored colors element is not refreshed here, only width, height and
                        // lastdate.
                        Image newImage = new Image(list.get(i).getAttributeValue("name"), directory.getAbsolutePath() + Utils.SEPERATOR + list.get(i).getAttributeValue("name"));
                        list.get(i).getChild("width").getAttribute("value").setValue(String.valueOf(newImage.getWidth()));
                        list.get(i).getChild("height").getAttribute("value").setValue(String.valueOf(newImage.getHeight()));
                        list.get(i).getChild("lastdate").getAttribute("value").setValue(String.valueOf(newImage.getDate()));
                        if(imageverifier.verify(newImage) == true) {
                            images.add(newImage);
                        }
                        loadedImages++;
                        fireEvent("added");
                        newImage = null;
                    }
                } else {
                    //we have an element in xml but not on disk -> delete from xml
                    somethingChanged = true;
                    System.out.println("Remove Image: " + list.get(i).getAttributeValue("name"));
                    elem.removeContent(list.get(i));
                    // the children list is live, so the next entry moved to index i
                    i--;
                }
            }
        }
        
        // New files are looked for only when the folder timestamp changed, as adding or removing a
        // file updates it.
        if(changed) {
            //check if there are files to add in the dir
            addImages(elem, directory, images);
        }
    }
    
    /**parses the JDOM document to directory whose name equals the directory of the file that we want to save with the Attributes.
     * If it doesn't exist yet, it is created.
     * @param directory The string of the path of the new image
     * @return Returns the directory where the data should be saved. Names of the directory that are taken from the path and compared with JDOM element-names. <br>
     */
    private Element getDirectory(String directory) {
        Element myElem = this.root;
        String seperator = Utils.SEPERATOR;
        // split takes a regex, so a single backslash separator must be escaped as "\\\\".
        if(Utils.SEPERATOR.equals("\\")) {
            seperator = Utils.SEPERATOR + Utils.SEPERATOR;
        }
        
        // An absolute Unix path starts with the separator, so paths[0] is "" and matches the
        // root's empty-named directory element.
        String[] paths = directory.split(seperator);
        Boolean found = true;
        int i = 0;
        
        while(found) {
            @SuppressWarnings("unchecked")
            List<Element> elements = myElem.getChildren("directory");
            Element temp = null;
            for(int j = 0; j < elements.size(); j++) {
                if(paths[i].equals(elements.get(j).getAttributeValue("name"))) {
                    temp = elements.get(j);
                    break;
                }
            }
            if(temp != null) {
                myElem = temp;
            } else {
                // "000" never equals a real modification time, which forces a full scan of a newly
                // created folder.
                Element tempElement = new Element("directory").setAttribute("name",paths[i]).setAttribute("lastdate", "000");
                myElem.addContent(tempElement);
                myElem = tempElement;
            }
            i++;
            // Each path part is looked up under the previous element, creating any missing level,
            // e.g. "/a/b" walks "", "a", "b".
            if(i == paths.length) {
                break;
            }
        }
        return myElem;
    }
        
    /**
     * check whether there are new images in the folder (an element in directory) in the and 
     * adds them if so and write them to the xml file and put them in the imageArray.
     * 
     * @param root Gets the Element where the Children Files lie.
     * @param directory Gets the Folder in which the images should exist.
     * @param images Gives the ArrayList where the images will be added.
     */
    @SuppressWarnings("unchecked")
    private ArrayList<Image> addImages(Element root, File directory, ArrayList<Image> images) {
        File[] listedFiles = directory.listFiles(new ImageFilter());
        ArrayList<File> newFiles = new ArrayList<File>();
        List<Element> children = root.getChildren("file");
    
        if(listedFiles != null) {
            for(int i = 0; i < listedFiles.length; i++) {
                if(!listedFiles[i].isDirectory()) {
                    //a non-directory
                    Boolean found = false;
                    for(int j = 0; j < children.size(); j++) {
                        // The comparison ignores case, so "A.JPG" on disk matches an entry named
                        // "a.jpg" and is not added again.
                        if(listedFiles[i].getName().equalsIgnoreCase(children.get(j).getAttributeValue("name"))) {
                            found = true;
                            break;
                        }
                    }
                    if(!found) {
                        //file doesn't exist in the xml file so it must be added to the loading list
                        newFiles.add(listedFiles[i]);
                    }
                }
            }
            
            // Only files not found in the cache reach this second pass.
            listedFiles = newFiles.toArray(new File[newFiles.size()]);
            newFiles = null;
            children = null;
            for(int i = 0; i < listedFiles.length; i++) {
                if(!listedFiles[i].isDirectory()) {
                    //a non-directory
                    somethingChanged = true;
                    Image tempImage = new Image(listedFiles[i].getName(), listedFiles[i].getAbsolutePath());
                    //subfile
                    Element elem = new Element("file");
                    elem.setAttribute("name",tempImage.getName());
                    elem.addContent(new Element("width").setAttribute("value", String.valueOf(tempImage.getWidth())));
                    elem.addContent(new Element("height").setAttribute("value", String.valueOf(tempImage.getHeight())));
                    elem.addContent(new Element("lastdate").setAttribute("value", String.valueOf(tempImage.getDate())));
                    
                    Element color = new Element("colors");
                    Hashtable<Color, Integer> tableColors = tempImage.getColors();
                    
                    if(tableColors != null) {
                      Enumeration<Color> keys = tableColors.keys();
                      while(keys.hasMoreElements() ){
                          Color myColor = keys.nextElement();
                          Integer count = tableColors.get(myColor);
                          // Colors are stored as "r-g-b" with a count, the format getColors parses
                          // back.
                          color.addContent(new Element("color").setAttribute("value", myColor.getRed()+"-"+myColor.getGreen()+"-"+myColor.getBlue()).setAttribute("count",String.valueOf(count)));
                      }
                    }
                    
                    
                    elem.addContent(color);
                    // The entry is added to the cache even if verification rejects the image, so
                    // it is not read again next time.
                    root.addContent(elem);
                    if(imageverifier.verify(tempImage) == true) {
                        images.add(tempImage);
                    }
                    loadedImages++;
                    fireEvent("added");
                    tempImage = null;
                }
            }
            return images;
        } else {
            //the directory doesn't exist or can't be read
            return images;
        }
    }
        
    /**
     * save the xml file to the hdd.
     * @param file Gives the File location.
     * @throws IOException IOException
     */
    public void save(File file) throws IOException {
        // Opening the stream truncates the file before writing; a failure mid-write leaves an
        // incomplete file.
        FileOutputStream out = new FileOutputStream(file);
        try {
            XMLOutputter outputter = new XMLOutputter();
            outputter.setFormat(Format.getPrettyFormat());
            // Write output
            outputter.output(doc, out);
        } finally {
            out.close();
        }
    }
    
    /**
     * Creates the default xml file.
     * @throws IOException IOException
     */
    public static void createDefaultFile(File file) throws IOException {
        StringBuilder builder = new StringBuilder();
        builder.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        builder.append("<files>");
        // The empty name matches the leading empty part of an absolute Unix path in getDirectory.
        builder.append("<directory name=\"\" lastdate=\"1111111\">");
        builder.append("</directory>");
        builder.append("</files>");
        FileWriter writter = new FileWriter(file);
        writter.write(builder.toString());
        writter.close();
    }
    
    public static Hashtable<Color,Integer> getColors(Element elem) {
        Hashtable<Color,Integer> temp = new Hashtable<Color,Integer>();
        List<Element> elems = elem.getChildren("color");
        for(int i = 0; i < elems.size(); i++) {
             String value = elems.get(i).getAttribute("value").getValue();
             // A value without three dash-separated parts throws ArrayIndexOutOfBoundsException,
             // which is not caught here.
             String[] ints = value.split("-");
             try {
            // Values outside 0 to 255 make Color throw IllegalArgumentException, also not caught.
            temp.put(new Color(Integer.parseInt(ints[0]),Integer.parseInt(ints[1]),Integer.parseInt(ints[2])), 
                             elems.get(i).getAttribute("count").getIntValue());
             } catch(NumberFormatException e) {
                e.printStackTrace();
             } catch(DataConversionException e) {
                 e.printStackTrace();
             }
        }
        return temp;
    }
    
    public void addXMLLoaderListener(XMLLoaderListener list) {
        listeners.add(list);
    }
    
    public void removeXMLLoaderListener(XMLLoaderListener list) {
        listeners.remove(list);
    }
    
    private void fireEvent(String text) {
        for(int i = 0; i < listeners.size(); i++) {
            // Every event carries id 0; listeners tell them apart by the command text, "maxImages"
            // or "added".
            listeners.get(i).actionPerformed(new ActionEvent(this, 0, text));
        }
    }
    public int getLoadedImages() {
        return loadedImages;
    }

    public void setLoadedImages(int loadedImages) {
        this.loadedImages = loadedImages;
    }

    public int getMaximumImages() {
        return MaximumImages;
    }

    public void setMaximumImages(int maximumImages) {
        MaximumImages = maximumImages;
    }
    
    /**
     * Checks if there are folders in xml file that don't longer exist on disk.
     * If so, the folders will be deleted.
     */
    @SuppressWarnings("unchecked")
    private void removeObsoleteFolders(Element root) {
        // Only subfolders of the first top-level directory element are checked, starting with the
        // empty root name.
        List<Element> elems = new ArrayList<Element>(root.getChild("directory").getChildren("directory"));
        String path = "";
        for(Element elem : elems) {
            path = Utils.SEPERATOR + elem.getAttributeValue("name");
            // Paths are rebuilt as separator plus names, which matches the layout getDirectory
            // creates for absolute Unix paths.
            if(new File(path).exists()) {
                removeObsoleteFolders(elem, path);
            } else {
                // The loop runs over a copy of the children, so the folder can leave its parent
                // here.
                elem.detach();
            }            
        }
    }
    
    @SuppressWarnings("unchecked")
    private void removeObsoleteFolders(Element root, String path) {
        List<Element> elems = root.getChildren("directory");
        String new_path = "";
        List<Element> toRemove = new ArrayList<Element>();
        for(Element elem : elems) {
            new_path = path + Utils.SEPERATOR + elem.getAttributeValue("name");
            if(new File(new_path).exists()) {
                removeObsoleteFolders(elem, new_path);
            } else {
                toRemove.add(elem);
            }            
        }
        for(Element elem : toRemove) {
            root.removeContent(elem);
        }
    }

    public Boolean getSomethingChanged() {
        return somethingChanged;
    }
}
