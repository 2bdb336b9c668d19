/*
 * Runs a Process on its own thread in the process thread group and keeps the image it returns.
 * Listeners get an ActionEvent "started" first, then "stopped" on success or "error" after a
 * dialog explains the failure. Tab and forceNewPanel are only stored for callers.
 */
package com.pelvodor.generator;

import com.pelvodor.gui.Icons;
import com.pelvodor.gui.ImageTab;
import com.pelvodor.gui.functMainWindow;
import com.pelvodor.image.NoImagesExection;
import com.pelvodor.util.Status;
import com.pelvodor.util.ThreadGroups;

import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import javax.swing.JOptionPane;

/**
 * Class for Threadingreason of Process
 */
public class ProcessThread extends Thread {
	private Process proc;
	private BufferedImage img;
	private functMainWindow gui;
	private ImageTab Tab;
	private ArrayList<ProcessListener> listeners;
	private boolean forceNewPanel = false;
	
	
	/**
	 * Constructor of a ProcessThread
	 * @param gui the current functMainWindow
	 * @param proc The corresponding ImageProcess
	 */
	public ProcessThread(functMainWindow gui, Process proc) {
		super(ThreadGroups.processGroup, "process_" + proc.toString());

		this.proc = proc;
		this.gui = gui;
		// The shared Status changes as soon as the thread object is built, before start is called.
		Status.setStatus("sleeping");
		listeners = new ArrayList<ProcessListener>();
	}
	
	
	public ImageTab getTab() {
		return Tab;
	}


	public void setTab(ImageTab tab) {
		Tab = tab;
	}

	//Method to call from Thread
	public void run() {
		// Listeners are called on this worker thread, not on the Swing event thread.
		this.fireEvent(new ActionEvent(this, 0,"started"));
		//Check image thread
		try {
			// img stays null unless run returns, so getImage gives null before completion or after
			// any error.
			img = proc.run();
			Status.setStatus("finished");
			this.fireEvent(new ActionEvent(this, 0,"stopped"));
		} catch (NoImagesExection e) {
			Status.setStatus("Cancel - No images available");
			JOptionPane
					.showMessageDialog(
							this.gui,
							e.getMessage()
									+ "\nPlease check your Wallpapersettings and \nensure that the selected Folder isn't empty.",
							"Warning", JOptionPane.WARNING_MESSAGE,Icons.DIALOG_WARNING);
			this.fireEvent(new ActionEvent(this, 0,"error"));
		}catch (OutOfMemoryError error){
			// Out of memory
			Status.setStatus("canceled by error");
			JOptionPane.showMessageDialog(gui, "Java out of memory. \nPlease consult the help for troubleshooting.","Error",JOptionPane.ERROR_MESSAGE, Icons.DIALOG_ERROR);
			this.fireEvent(new ActionEvent(this, 0,"error"));
		}
		catch (Exception e) {
			Status.setStatus("canceled by error");
			JOptionPane.showMessageDialog(gui, "Unexpected Error: \n" + e.getMessage(),"Error",JOptionPane.ERROR_MESSAGE, Icons.DIALOG_ERROR);
			e.printStackTrace();
			this.fireEvent(new ActionEvent(this, 0,"error"));
		}
	}
	
	/**
	 * Returns the ImageProcess
	 * @return
	 */
	public Process getProcess() {
		return proc;
	}
	
	/**
	 * Returns the Image 
	 * @return
	 */
	public BufferedImage getImage() {
		return img;
	}
	
	
	public void addProcessListener(ProcessListener list){
		this.listeners.add(list);
	}
	
	public void removeProcessListener(ProcessListener list){
		this.listeners.remove(list);
	}
	
	/**
	 * Listeners are called in the order they were added; one that adds or removes a listener
	 * during the call makes the ArrayList iteration throw ConcurrentModificationException.
	 */
	public void fireEvent(ActionEvent evt){
		for(ProcessListener list:this.listeners)
			list.actionPerformed(evt);
	}


	public boolean isForceNewPanel() {
		return forceNewPanel;
	}


	public void setForceNewPanel(boolean forceNewPanel) {
		this.forceNewPanel = forceNewPanel;
	}
}
