/*
 * Builds and lays out the whole dialog in its constructor: a bold 16-point title with the
 * wallpaper icon, and a Close button that disposes the dialog. Because the constructor ends with
 * setVisible(true), creating a modal instance blocks the caller inside the constructor call until
 * the dialog is closed.
 */
package com.pelvodor.gui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Small dialog with the program's name; it shows itself when created.
 */
public class About extends JDialog {

	private static final long serialVersionUID = -2405238174856092379L;

	public About(Frame parent, boolean modal) {
		super(parent, modal);
		setTitle("About");
		setIconImage(Icons.SYSTEM_USERS_SMALL.getImage());
		setLayout(new BorderLayout());

		JLabel name = new JLabel("Wallpaper Generator", Icons.PREFERENCES_DESKTOP_WALLPAPER, JLabel.CENTER);
		name.setFont(name.getFont().deriveFont(Font.BOLD, 16f));
		name.setBorder(BorderFactory.createEmptyBorder(20, 30, 20, 30));
		getContentPane().add(name, BorderLayout.CENTER);

		JButton butClose = new JButton("Close");
		butClose.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				dispose();
			}
		});
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.CENTER));
		buttons.add(butClose);
		getContentPane().add(buttons, BorderLayout.PAGE_END);
		getRootPane().setDefaultButton(butClose);

		setResizable(false);
		pack();
		// pack comes first so the final size is known when the dialog is centred on the parent.
		setLocationRelativeTo(parent);
		setVisible(true);
	}
}
