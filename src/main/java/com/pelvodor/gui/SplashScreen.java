/*
 * Shows a borderless 500x200 dialog centred on the screen, filled with a splash image read from
 * the classpath. All the work happens in the constructor, which makes the dialog visible and
 * paints it at once; main only creates one.
 */
package com.pelvodor.gui;

import com.pelvodor.util.ImagePanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.IOException;
import java.net.MalformedURLException;

import javax.imageio.ImageIO;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class SplashScreen extends JDialog {
	private static final long serialVersionUID = 8092828885581485663L;

	public SplashScreen() throws MalformedURLException, IOException {

		ImagePanel panel = new ImagePanel();
		panel.setAlignmentX(JPanel.CENTER_ALIGNMENT);
		panel.setAlignmentY(JPanel.CENTER_ALIGNMENT);
		// ImageIO.read throws IOException if the image cannot be decoded, and
		// IllegalArgumentException if getResource returns null because the file is missing from
		// the classpath.
		panel.setImage(ImageIO.read(getClass().getResource("/com/pelvodor/gui/img/wallpaper_splashscreen.png")));
		panel.setBackground(Color.white);

		setSize(new Dimension(500, 200));
		setLayout(new BorderLayout());
		getContentPane().add(panel, BorderLayout.CENTER);
		Dimension screenDimension = Toolkit.getDefaultToolkit().getScreenSize();
		// Centres the dialog, e.g. on a 1920x1080 screen: (960 - 250, 540 - 100) = (710, 440).
		setLocation((screenDimension.width / 2) - (getWidth() / 2), (screenDimension.height / 2) - (getHeight() / 2));
		// Must come before setVisible, since Swing rejects this call once the dialog is
		// displayable.
		setUndecorated(true);
		setTitle("Wallpaper Generator - loading");

		setIconImage(Icons.PREFERENCES_DESKTOP_WALLPAPER.getImage());

		setVisible(true);
		// Draws the content right away instead of waiting for the next repaint cycle.
		paint(getGraphics());
	}

	public static void main(String[] args) {
		try {
			new SplashScreen();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
