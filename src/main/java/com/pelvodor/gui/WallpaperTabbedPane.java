/*
 * A closeable tabbed pane that keeps one ImageTab per tab in a list whose order matches the tab
 * indices. A new tab first shows a loading screen, and setLoading(false) swaps in the image
 * viewer. Zoom and best-fit commands always act on the selected tab. Resizing the pane refits that
 * tab's image when it is in best-fit mode.
 */
package com.pelvodor.gui;

import com.pelvodor.generator.ImageResource;

import java.awt.Dimension;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

public class WallpaperTabbedPane extends CloseableTabbedPane {

	private static final long serialVersionUID = 4129937856381116021L;
	/**
	 * Index i here belongs to tab i of the pane, so adds and removes must keep both in step.
	 */
	ArrayList<ImageTab> tabs;

	public WallpaperTabbedPane() {
		super();
		super.setCloseIcons(Icons.CLOSE_SMALL, Icons.CLOSE_OVER_SMALL, Icons.CLOSE_OVER_CLICKED);
		tabs = new ArrayList<ImageTab>();
		addComponentListener(new ComponentListener() {
			public void componentHidden(ComponentEvent event) {
			}

			public void componentMoved(ComponentEvent event) {
			}

			public void componentResized(ComponentEvent event) {
				WallpaperTabbedPaneResized(event);
			}

			public void componentShown(ComponentEvent event) {
			}
		});
	}

	/**
	 * wenn die Groesse des Tabbed Pane geaendert wird, wird geguckt ob der
	 * ausgewaehlte Tab im BestFit-Modus benutzt wird, wenn ja, dann wird dieses
	 * Bild neu ausgerichtet
	 * 
	 * @param event
	 */
	protected void WallpaperTabbedPaneResized(ComponentEvent event) {
		// Any exception is swallowed, e.g. when no tab is selected and getSelectedIndex returns
		// -1.
		try {
			if (tabs != null && tabs.size() > 0 && tabs.get(getSelectedIndex()).getBestFit()) {
				// Fifty pixels of height are held back from the fit area.
				setImageBestFit(new Dimension(getWidth(), getHeight() - 50));
			}
		} catch (Exception e) {

		}
	}

	public void addImageTab(BufferedImage img, ImageResource resource) {
		ImageTab newTab = new ImageTab(img, resource);
		tabs.add(newTab);
		addTab(newTab.getName(), newTab.getLoadingScreen());
	}

	/**
	 * Removes the pane tab first, then clears and drops the entry at the same index, keeping the
	 * list aligned with the pane.
	 */
	public void removeImageTab(int index) {
		removeTabAt(index);
		tabs.get(index).setImage(null);
		tabs.remove(index);
	}

	public ImageTab getSelectedTab() {
		return tabs.get(getSelectedIndex());
	}

	public void setSelectedTab(int index) {
		setSelectedIndex(index);
	}

	public void setSelectedTab(ImageTab tab) {
		for (int i = 0; i < getTabCount(); i++) {
			if (tabs.get(i).equals(tab)) {
				setSelectedIndex(i);
				return;
			}
		}
	}

	/**
	 * Fits the image into dim and derives the zoom from the width, e.g. a 1000 px wide area and a
	 * 2000 px image give 0.5, shown as 50%.
	 */
	public void setImageBestFit(Dimension dim) {
		ImageTab act = getSelectedTab();
		act.setBestFit(true);
		act.getImageHandle().fit(dim);
		act.setActualZoom((double) dim.width / (double) act.getImage().getWidth());
		act.refreshToolbar();
	}

	public ImageTab getImageTab(int index) {
		return tabs.get(index);
	}

	public void setImageZoom(double zoom) {
		ImageTab act = getSelectedTab();
		act.setBestFit(false);
		act.getImageHandle().setZoom(zoom);
		act.setActualZoom(zoom);
		act.refreshToolbar();
	}

	public double getImageZoom() {
		return getSelectedTab().getActualZoom();
	}

	/**
	 * Adds zoom to the current factor, e.g. 1.0 + 0.25 = 1.25, shown as 125%, and turns best fit
	 * off.
	 */
	public void increaseImageZoom(double zoom) {
		ImageTab act = getSelectedTab();
		act.setBestFit(false);
		act.setActualZoom(act.getActualZoom() + zoom);
		act.getImageHandle().setZoom(act.getActualZoom());
		act.refreshToolbar();
	}

	public void setImage(BufferedImage img) {
		getSelectedTab().setImage(img);
	}

	/**
	 * Each call builds a new viewer or loading panel and puts it into the selected tab's slot.
	 */
	public void setLoading(Boolean loading) {
		ImageTab act = getSelectedTab();
		act.setLoading(loading);
		int index = getTabIndex(act);
		if (!act.getLoading()) {
			setComponentAt(index, act.getImageViewer());
		} else {
			setComponentAt(index, act.getLoadingScreen());
		}
	}

	/**
	 * Returns -1 when the tab is not in the list.
	 */
	public int getTabIndex(ImageTab tab) {
		for (int i = 0; i < tabs.size(); i++) {
			if (tabs.get(i).equals(tab)) {
				return i;
			}
		}
		return -1;
	}

	public void repaitPanel() {
		invalidate();
		repaint();
		validate();
	}

	/**
	 * Only the list entry is dropped and its image cleared; the tab in the pane stays.
	 */
	public void removeImageTab(ImageTab tab) {
		tabs.remove(tab);
		tab.setImage(null);
		tab = null;
	}
}
