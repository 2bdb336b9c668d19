/*
 * Builds a dialog that shows a list of profiles in a scroll pane next to seven buttons: New, Edit,
 * Load, Remove, Import, Export and Close. initComponents creates every component, gives each
 * button a listener that passes the event to a matching protected handler, and arranges everything
 * with a GroupLayout. Changing what a button does therefore means overriding its handler, not
 * adding listeners. The main method shows the dialog on the event dispatch thread for a standalone
 * run.
 */
package com.pelvodor.gui.orginal;

import java.awt.event.ActionEvent;

import javax.swing.GroupLayout;
import javax.swing.LayoutStyle;

public class ProfileManager extends javax.swing.JDialog {

    /**
     * With modal set to true, setVisible(true) blocks its caller until the dialog closes; all
     * protected component fields are non-null once this constructor returns.
     */
    public ProfileManager(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        jListProfile = new javax.swing.JList();
        butRemove = new javax.swing.JButton();
        butClose = new javax.swing.JButton();
        butLoad = new javax.swing.JButton();
        butNew = new javax.swing.JButton();
        butImport = new javax.swing.JButton();
        butExport = new javax.swing.JButton();
        butEdit = new javax.swing.JButton();

        // Closing the window disposes only this dialog and does not end the JVM, which is why main
        // adds its own exit listener.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        // The model holds a fixed array of five strings and offers no way to change them, so
        // showing other entries means installing a new model.
        jListProfile.setModel(new javax.swing.AbstractListModel() {
            String[] strings = { "Item 1", "Item 2", "Item 3", "Item 4", "Item 5" };
            public int getSize() { return strings.length; }
            public Object getElementAt(int i) { return strings[i]; }
        });
        // The list sits in the scroll pane's viewport, so it is the scroll pane, not the list,
        // that the layout places.
        jScrollPane1.setViewportView(jListProfile);

        butRemove.setText("Remove");
        // Each button listener only forwards its event to the matching protected handler, so all
        // button behavior lives in those methods.
        butRemove.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                butRemoveActionPerformed(evt);
            }
        });

        butClose.setText("Close");
        butClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                butCloseActionPerformed(evt);
            }
        });

        butLoad.setText("Load");
        butLoad.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                butLoadActionPerformed(evt);
            }
        });

        butNew.setText("New");
        butNew.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                butNewActionPerformed(evt);
            }
        });

        butImport.setText("Import");
        butImport.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                butImportActionPerformed(evt);
            }
        });

        butExport.setText("Export");
        butExport.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                butExportActionPerformed(evt);
            }
        });

        butEdit.setText("Edit");
        butEdit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                butEditActionPerformed(evt);
            }
        });

        // Every component must be placed in both the horizontal and the vertical group, or
        // GroupLayout throws an IllegalStateException when the dialog is laid out.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Across: the list has a preferred width of 174 and takes all extra width, with a column
        // of 84-pixel New, Remove, Load and Edit buttons to its right; below it, Import sits on
        // the left, and a stretching gap pushes Export and Close to the right.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 174, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(butNew, GroupLayout.PREFERRED_SIZE, 84, GroupLayout.PREFERRED_SIZE)
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(butRemove, GroupLayout.PREFERRED_SIZE, 84, GroupLayout.PREFERRED_SIZE)
                                .addComponent(butLoad, GroupLayout.PREFERRED_SIZE, 84, GroupLayout.PREFERRED_SIZE))
                            .addComponent(butEdit, GroupLayout.PREFERRED_SIZE, 84, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(butImport, GroupLayout.PREFERRED_SIZE, 84, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(butExport, GroupLayout.PREFERRED_SIZE, 84, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(butClose, GroupLayout.PREFERRED_SIZE, 84, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        // Down: the buttons stack New, Edit, a fixed 4-pixel gap, Load, Remove from the top, while
        // the list, with a preferred height of 210, takes the extra height above a row that aligns
        // Import, Export and Close on a shared baseline.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(butNew)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(butEdit)
                        .addGap(4, 4, 4)
                        .addComponent(butLoad)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(butRemove))
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 210, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(butImport)
                            .addComponent(butExport)
                            .addComponent(butClose))))
                .addContainerGap())
        );

        // pack sizes the dialog from the layout's preferred sizes, so it must run after both
        // groups are set.
        pack();
    }

    /**
     * Runs on the event dispatch thread when Load is clicked; the same holds for each handler
     * below with its own button.
     */
    protected void butLoadActionPerformed(ActionEvent evt) {
    }

    protected void butRemoveActionPerformed(ActionEvent evt) {
    }

    protected void butCloseActionPerformed(ActionEvent evt) {
    }

    protected void butNewActionPerformed(ActionEvent evt) {
    }

    protected void butImportActionPerformed(ActionEvent evt) {
    }

    protected void butExportActionPerformed(ActionEvent evt) {
    }

    protected void butEditActionPerformed(ActionEvent evt) {
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // invokeLater creates and shows the dialog on the event dispatch thread, as Swing
        // requires.
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                // A new JFrame that is never shown serves as owner, and the dialog is modal.
                ProfileManager dialog = new ProfileManager(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {

                    @Override
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        // Exits the program when the user closes the dialog window.
                        System.exit(0);
                    }
                });
                // Because the dialog is modal, this call does not return until the dialog closes;
                // Swing keeps handling events in the meantime.
                dialog.setVisible(true);
            }
        });
    }

    /**
     * The buttons and the list are protected so subclass handlers can reach them; the scroll pane
     * stays private because only the layout uses it.
     */
    protected javax.swing.JButton butClose;
    protected javax.swing.JButton butEdit;
    protected javax.swing.JButton butExport;
    protected javax.swing.JButton butImport;
    protected javax.swing.JButton butLoad;
    protected javax.swing.JButton butNew;
    protected javax.swing.JButton butRemove;
    protected javax.swing.JList jListProfile;
    private javax.swing.JScrollPane jScrollPane1;
}
