package com.pelvodor.gui.panels.orginal;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.GroupLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Layout of the wallpaper size tab: three size modes (screen size, own size in pixels, own size
 * in centimetres at a dpi), each with its fields below. The check boxes share no button group;
 * their handlers are empty hooks that subclasses override.
 */
public class OptionPanelSize extends JPanel {
	private static final long serialVersionUID = 3402794312526911067L;

	protected JCheckBox cbScreenSize;
	protected JCheckBox cbOwnSize;
	protected JCheckBox cbCM;
	protected JTextField txtWidth;
	protected JTextField txtHeight;
	protected JTextField txtWidthCM;
	protected JTextField txtHeightCM;
	protected JTextField txtdpi;
	private JLabel lblWidth;
	private JLabel lblHeight;
	private JLabel lblWidthCM;
	private JLabel lblHeightCM;
	private JLabel lbldpi;

	public OptionPanelSize() {
		initComponents();
	}

	private void initComponents() {
		cbScreenSize = new JCheckBox();
		cbOwnSize = new JCheckBox();
		lblWidth = new JLabel();
		txtWidth = new JTextField();
		lblHeight = new JLabel();
		txtHeight = new JTextField();
		cbCM = new JCheckBox();
		lblWidthCM = new JLabel();
		txtWidthCM = new JTextField();
		lblHeightCM = new JLabel();
		txtHeightCM = new JTextField();
		lbldpi = new JLabel();
		txtdpi = new JTextField();

		// The same preferred size as the other option tabs.
		setPreferredSize(new Dimension(510, 560));

		cbScreenSize.setText("Screen size");
		cbScreenSize.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				cbScreenSizeActionPerformed(evt);
			}
		});

		cbOwnSize.setText("Own size in pixels");
		cbOwnSize.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				cbOwnSizeActionPerformed(evt);
			}
		});

		lblWidth.setText("Width (px):");
		lblHeight.setText("Height (px):");

		cbCM.setText("Own size in centimetres");
		cbCM.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				cbCMActionPerformed(evt);
			}
		});

		lblWidthCM.setText("Width (cm):");
		lblHeightCM.setText("Height (cm):");
		lbldpi.setText("dpi:");

		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setAutoCreateGaps(true);
		layout.setAutoCreateContainerGaps(true);
		// Fields sit 23 pixels in from the check box they belong to, labels in one column and
		// fields of 80 pixels in the next.
		layout.setHorizontalGroup(layout.createSequentialGroup()
			.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(cbScreenSize)
				.addComponent(cbOwnSize)
				.addComponent(cbCM)
				.addGroup(layout.createSequentialGroup()
					.addGap(23)
					.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addComponent(lblWidth)
						.addComponent(lblHeight)
						.addComponent(lblWidthCM)
						.addComponent(lblHeightCM)
						.addComponent(lbldpi))
					.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addComponent(txtWidth, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
						.addComponent(txtHeight, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
						.addComponent(txtWidthCM, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
						.addComponent(txtHeightCM, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
						.addComponent(txtdpi, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))))
			.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
		// Rows run top to bottom; the gap at the end keeps them at the top.
		layout.setVerticalGroup(layout.createSequentialGroup()
			.addComponent(cbScreenSize)
			.addComponent(cbOwnSize)
			.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
				.addComponent(lblWidth)
				.addComponent(txtWidth, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
			.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
				.addComponent(lblHeight)
				.addComponent(txtHeight, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
			.addComponent(cbCM)
			.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
				.addComponent(lblWidthCM)
				.addComponent(txtWidthCM, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
			.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
				.addComponent(lblHeightCM)
				.addComponent(txtHeightCM, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
			.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
				.addComponent(lbldpi)
				.addComponent(txtdpi, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
			.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
	}

	/**
	 * Left empty here; subclasses override it. The same holds for the other handlers.
	 */
	protected void cbScreenSizeActionPerformed(ActionEvent evt) {
	}

	protected void cbOwnSizeActionPerformed(ActionEvent evt) {
	}

	protected void cbCMActionPerformed(ActionEvent evt) {
	}
}
