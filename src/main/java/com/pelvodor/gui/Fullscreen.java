package com.pelvodor.gui;

import com.pelvodor.util.ImagePanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JDialog;

/**
 * Shows the image of the selected tab fitted to the whole screen; a click or a key closes it.
 */
public class Fullscreen extends JDialog {

	private static final long serialVersionUID = 6871342915026043287L;

	public Fullscreen(functMainWindow parent) {
		super(parent, false);
		// Throws when no tab is selected, before anything is shown.
		ImagePanel panel = new ImagePanel(parent.panelImage.getSelectedTab().getImage());
		panel.setBackground(Color.black);

		setUndecorated(true);
		setTitle("Wallpaper Generator - Fullscreen");
		setLayout(new BorderLayout());
		getContentPane().setBackground(Color.black);
		getContentPane().add(panel, BorderLayout.CENTER);

		MouseAdapter mouse = new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent evt) {
				dispose();
			}
		};
		KeyAdapter key = new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent evt) {
				dispose();
			}
		};
		panel.addMouseListener(mouse);
		panel.addKeyListener(key);
		addKeyListener(key);
		panel.setFocusable(true);

		Dimension screenDimension = Toolkit.getDefaultToolkit().getScreenSize();
		setBounds(0, 0, screenDimension.width, screenDimension.height);
		setVisible(true);
		panel.requestFocusInWindow();
	}
}
