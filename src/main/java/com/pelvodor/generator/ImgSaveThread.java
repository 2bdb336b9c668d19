package com.pelvodor.generator;

import com.pelvodor.gui.Icons;
import com.pelvodor.gui.ImageTab;
import com.pelvodor.gui.functMainWindow;
import com.pelvodor.util.Status;
import com.pelvodor.util.ThreadGroups;
import com.pelvodor.util.Utils;

import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.swing.JOptionPane;

/**
 * This class save the image separately in  thread.
 *
 * 
 */
public class ImgSaveThread extends Thread {
    String path;
    BufferedImage img;
    functMainWindow gui;
    ImageTab tab;
    /**
     * The instance will be initialized with the path, the BufferedImage to be saved,
     * the MainWindow and the Tab the image is drawn on; the Thread runs in the save group and is started immediately.
     *
     * @param path Saving path
     * @param img The image to be saved
     * @param gui The Main Window
     * @param tab ImageTab that contains the image.
     */
    public ImgSaveThread(String path, BufferedImage img, functMainWindow gui, ImageTab tab) {
        // The thread name is the target path, and it belongs to the save group.
        super(ThreadGroups.saveGroup, path);
        this.path = path;
        this.img = img;
        this.gui = gui;
        this.tab = tab;
        // Starting in the constructor means the thread runs as soon as it is created; callers must
        // not call start again.
        start();
    }
        
    /**
     * Saves the image via Process.saveImage and sets the status on the Statusbar,
     * and sets saved as true if the frame is not closing. Afterwards the tab click handler is called.
     */
    public void run() {
        try {
            Status.setIntermediate(true);
            Status.setStatus("Saving image");
            Process.saveImage(img, path);
            Status.setStatus("Image Saved!");
            Status.setIntermediate(false);
            // Only when the window is not closing is the tab marked saved and the status set to
            // the file name.
            if(gui.isClosing == false) {
                Status.setStatus("Image saved - " + path.substring(path.lastIndexOf(Utils.SEPERATOR)+1));
                tab.setSaved(true);
            }
            // Called even while closing, from this worker thread rather than the Swing event
            // thread.
            gui.TabMouseClicked();
        } catch(IOException e) {
            Status.setStatus("Saving error!");
            Status.setIntermediate(false);
            // The dialog is shown from the worker thread.
            JOptionPane.showMessageDialog(gui, e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE, Icons.DIALOG_ERROR);
        }
    }
}
