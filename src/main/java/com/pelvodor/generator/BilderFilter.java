package com.pelvodor.generator;

import java.io.File;
import java.io.FileFilter;

/**
 * Nur dateien mit ganz bestimmten Endungen werden von diesem File Filter akzeptiert
 * denn nur diese können von dem Programm weiterverarbeitet werden.
 */
public class BilderFilter implements FileFilter 
{
    /**
     * Das Verzeichnis oder die Datei wird geprüft.
     *
     * @param pathname Datei, deren Endung geprüft wird
     * @return true, wenn Datei Bild ist, false wenn nicht
     * @see FileFilter#accept(File)
     */
    public boolean accept(File pathname) 
    {
        // Matching is case sensitive per listed suffix, so ".Png" or ".Jpeg" are rejected while
        // ".jpg", ".JPG", ".jpeg", ".JPEG" and ".png" pass; directories pass only if their name
        // ends with one of these.
        if(pathname.getName().endsWith(".jpg") || pathname.getName().endsWith(".JPG") ||
           pathname.getName().endsWith(".jpeg") || pathname.getName().endsWith(".png") || 
           pathname.getName().endsWith(".JPEG")) 
        {
            return true;
        } 
        else 
        {
            return false;
        }
    }
}
