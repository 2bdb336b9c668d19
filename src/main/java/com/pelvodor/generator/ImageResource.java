/*
 * Holds a source folder path and a flag telling whether its subfolders are included, as a
 * serializable value with read-only accessors.
 */
package com.pelvodor.generator;

import com.pelvodor.util.Utils;

import java.io.Serializable;

public class ImageResource implements Serializable {
    private static final long serialVersionUID = -4731466838187828405L;
    private Boolean recursive;
    private String srcFolder;
    
    /**
     * Defaults to non-recursive, using the folder given by Utils.USERHOME.
     */
    public ImageResource() {
        recursive = false;
        srcFolder = Utils.USERHOME;
    }
    
    public ImageResource(String srcFolder, Boolean recursive) {
        this.srcFolder = srcFolder;
        this.recursive = recursive;
    }
    
    public Boolean isRecursive() {
        return recursive;
    }
    
    public String getSrcFolder() {
        return srcFolder;
    }
    
    
}
