/*
 * Builds a dialog for picking one image filter from a tree with a hidden root, one node per group
 * and the filters as leaves under their group. The constructor loads the filter definitions from a
 * bundled XML resource and groups them in load order. It wires tree selection to valueChanged and
 * the two buttons to private handlers, then selects the first group. valueChanged keeps the add
 * button and the description pane in step with the selection. The add handler stores the chosen
 * filter and hides the dialog, cancel clears it, and callers read the outcome through
 * getSelectedFilter once the dialog is hidden.
 */
package com.pelvodor.gui;

import com.pelvodor.gui.orginal.DialogChooseEffect;
import com.pelvodor.image.filter.AbstractFilter;
import com.pelvodor.image.filter.Filter;
import com.pelvodor.image.filter.WallpaperFilter;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JTextPane;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class functDialogChooseEffect extends DialogChooseEffect implements
        TreeSelectionListener {
    private static final long serialVersionUID = 1L;
    /**
     * Set only by the add button and reset to null by cancel, so after the dialog closes it holds
     * either the chosen filter or null.
     */
    private AbstractFilter selectedFilter = null;

    public functDialogChooseEffect(JFrame parent, Boolean modal, String title) {
        super(parent, modal);
        this.setTitle(title);
        this.setIconImage(Icons.EFFECTS_SMALL.getImage());
        try {
            // Fill list with available effects
            Filter temp = Filter
                    .load(getClass().getResource("/com/pelvodor/property/xml/filters.xml")
                            .openStream());
            // The list is copied into an array so the grouping loop below can index it, starting
            // with filters[0]; an empty list makes that index throw, which the catch below only
            // prints.
            AbstractFilter[] filters = temp.getFilters().toArray(
                    new AbstractFilter[temp.getFilters().size()]);

            MutableTreeNode root = new DefaultMutableTreeNode("Filters");
            TreeModel treeModel = new DefaultTreeModel(root);

            // This seed node is never added to the root and only gives the first comparison
            // something to differ from. Its label is the first filter's toString, so if that text
            // equalled the filter's group name, the first filter would land in this detached node
            // and not show.
            DefaultMutableTreeNode actualGroup = new DefaultMutableTreeNode(
                    filters[0]);
            for (int i = 0; i < filters.length; i++) {
                // A new group node starts whenever a filter's group differs from the current
                // node's label, so filters of one group must be adjacent in the XML: groups A, A,
                // B, A give three group nodes A, B, A.
                if (!actualGroup.getUserObject().toString()
                        .equals(filters[i].getGroup())) {
                    // Inserting at the current child count appends the group, keeping the order of
                    // the file.
                    actualGroup = new DefaultMutableTreeNode(filters[i]
                            .getGroup());
                    ((DefaultMutableTreeNode) treeModel.getRoot()).insert(
                            actualGroup, root.getChildCount());
                }
                actualGroup.add(new DefaultMutableTreeNode(filters[i]));
            }
            listEffects.setModel(treeModel);
            // With the root hidden the groups show as top-level entries; a selected group then has
            // a path of length 2 and a filter a path of length 3, which valueChanged and the add
            // handler depend on.
            listEffects.setRootVisible(false);
            // Single selection lets the add handler treat getSelectionPath as the one chosen
            // entry.
            listEffects.getSelectionModel().setSelectionMode(
                    TreeSelectionModel.SINGLE_TREE_SELECTION);
            // The listener is registered before the first group is selected at the end of the
            // constructor, so that selection already updates the button and the description.
            listEffects.addTreeSelectionListener(this);
            listEffects.setCellRenderer(new WallpaperTreeCellRenderer(
                    Icons.EFFECTS_SMALL, Icons.EFFECTS_NIGHT_SMALL));
            this.txtDescription.setEditable(false);
            // The description pane takes the tree's font and text colour, so both parts of the
            // dialog look alike.
            setJTextPaneFont(txtDescription, listEffects.getFont(),
                    listEffects.getForeground());

        } catch (Exception e) {
            // A failed load is only printed; the constructor goes on to set icons and wire the
            // buttons.
            e.printStackTrace();
        }
        // values per default
        butAdd.setIcon(Icons.LIST_ADD_SMALL);
        butCancel.setIcon(Icons.PROCESS_STOP_SMALL);

        // Button Listener
        butAdd.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                butAddClicked();
            }
        });
        butCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                butChancelClicked();
            }
        });
        // select the first group
        TreePath path = new TreePath(((DefaultMutableTreeNode) ((DefaultMutableTreeNode) listEffects
                .getModel().getRoot()).getFirstChild()).getPath());
        // Selecting the first group runs valueChanged, which disables add and shows the group
        // caption, so add stays off until a filter leaf is picked.
        listEffects.setSelectionPath(path);
    }

    /**
     * Clearing the field keeps a filter from an earlier add from being returned after a cancel.
     */
    private void butChancelClicked() {
        selectedFilter = null;
        this.setVisible(false);
    }

    private void butAddClicked() {
        // Element 2 of the path (hidden root, group, filter) is the filter node; this relies on
        // add being enabled only while a filter leaf is selected.
        selectedFilter = (AbstractFilter) ((DefaultMutableTreeNode) listEffects
                .getSelectionPath().getPath()[2]).getUserObject();
        this.setVisible(false);
    }

    /**
     * Returns null if the user cancelled or never pressed add.
     */
    public WallpaperFilter getSelectedFilter() {
        return selectedFilter;
    }

    /**
     * Opens the dialog on its own, non-modal and without a parent frame.
     */
    public static void main(String args[]) {
        functDialogChooseEffect effects = new functDialogChooseEffect(null,
                false, "test");
        effects.setVisible(true);
    }

    /**
     * Puts the font family, size, bold and italic flags and the colour into the pane's input
     * attributes and applies them to the whole document, so existing and newly typed text share
     * one look.
     */
    public static void setJTextPaneFont(JTextPane jtp, Font font, Color c) {

        // Start with the current input attributes for the JTextPane. This
        // should
        // ensure that we do not wipe out any existing attributes
        // (such as alignment or other paragraph attributes) currently
        // in use in the document to be styled.
        MutableAttributeSet attrs = jtp.getInputAttributes();

        StyleConstants.setFontFamily(attrs, font.getFamily());
        StyleConstants.setFontSize(attrs, font.getSize());
        // A Font style is a bit mask, so each flag is tested on its own: BOLD|ITALIC (value 3)
        // sets both, PLAIN (0) clears both.
        StyleConstants.setItalic(attrs, (font.getStyle() & Font.ITALIC) != 0);
        StyleConstants.setBold(attrs, (font.getStyle() & Font.BOLD) != 0);
        StyleConstants.setForeground(attrs, c);

        // Retrieve the pane's document object
        StyledDocument doc = jtp.getStyledDocument();

        // Replace the style for the entire document. We exceed the length
        // of the document by 1 so that text entered at the end of the
        // document
        // uses the attributes.
        doc.setCharacterAttributes(0, doc.getLength() + 1, attrs, false);
    }

    /**
     * A path of length 2 is a group: add is disabled and only the group name is shown. Any longer
     * path is read as a filter at index 2, whose group, name and description fill the pane as
     * HTML.
     */
    public void valueChanged(TreeSelectionEvent event) {
        if (event.getNewLeadSelectionPath() != null) {
            Object[] path = event.getNewLeadSelectionPath().getPath();
            if (path != null) {
                if (path.length == 2) {
                    butAdd.setEnabled(false);
                    this.txtDescription
                            .setText("<html><b>Group: " + path[1].toString()
                                    + "</b></html>");
                } else {
                    butAdd.setEnabled(true);
                    AbstractFilter filter = (AbstractFilter) ((DefaultMutableTreeNode) path[2])
                            .getUserObject();
                    this.txtDescription.setText("<html><b>" + filter.getGroup()
                            + "/" + filter.getName() + ":</b><br>"
                            + filter.getDescription() + "</html>");
                }
            }
        } else {
            // nothing selected: nothing to add
            butAdd.setEnabled(false);
        }
    }
}
