/*
 * Loads a single file in place of a scanned folder: load returns one image built from that file,
 * save writes nothing, no XML is parsed, and the progress counters always report one of one.
 */
package com.pelvodor.generator;

import com.pelvodor.image.Image;
import com.pelvodor.image.ImageVerifier;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.jdom.JDOMException;

public class PreviewImageXML extends ImageXML {
    File file;
    
    public PreviewImageXML(File file) throws JDOMException, IOException {
        super();
        this.file = file;
    }
    
    public void save(File file) throws IOException {
        
    }
    
    public int getLoadedImages() {
        return 1;
    }

    public int getMaximumImages() {
        return 1;
    }
    
    public Boolean getSomethingChanged() {
        return true;
    }
    
    /**
     * Ignores all three arguments, so the image is never passed through the verifier.
     */
    public ArrayList<Image> load(String directory, Boolean recursive, ImageVerifier imageverifier) {
        ArrayList<Image> images = new ArrayList<Image>();
        images.add(new Image(file.getName(), file.getAbsolutePath()));
        return images;
    }
}
