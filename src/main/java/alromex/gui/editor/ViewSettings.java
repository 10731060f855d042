/*
 * Shows and edits view options of a UserSettings: a default-view combo box, one checkbox, and a
 * combo box offering the counts 0 to 4 for numbered stones. putNewValue loads the controls from
 * the settings and applyToValue stores them back, using the selected indexes as the stored values.
 * Both methods address the same cached slots and diagram-generation key by number, so a change to
 * a number in one must be matched in the other.
 */
package alromex.gui.editor;

import alromex.gui.EditActions;
import alromex.gui.UserSettings;
import alromex.gui.Utilities;
import alromex.sgf.view.DiagramGeneration;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.WindowEvent;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

public class ViewSettings 
    extends JPanel 
    implements BaseDialogContent
{
	/** Creates new form ViewSettings */
	public ViewSettings ()
	{
        initComponents();
        // The item at index n is the text of n, so the selected index is the count passed to
        // setShowLastNumbers; a stored count outside 0 to 4 is out of range for putNewValue's
        // setSelectedIndex.
        numberedStones.addItem ("0");
        numberedStones.addItem ("1");
        numberedStones.addItem ("2");
        numberedStones.addItem ("3");
        numberedStones.addItem ("4");
        
        // Item i is the text for ACTION_SET_VIEW[i]; for an entry X the key is "ACTION_X_NAME",
        // and the index in array order is what gets stored as the default view.
        for (int i = 0; i < EditActions.ACTION_SET_VIEW.length; i++) {
            DefaultView.addItem 
                (Utilities.getActionString ("ACTION_" + 
                                            EditActions.ACTION_SET_VIEW [i] +
                                            "_NAME"));
        }
	}
	
    /**
     * Returns the help id string for the help module, or null for
     * no help at all.
     *
     * @return a help module ID or null.
     */
    public String getDialogHelpID ()
    {
        return "dialog.viewsettings";
    }

	/** This method is called from within the constructor to
	 * initialize the form.
	 */
    private void initComponents() //GEN-BEGIN:initComponents
    {
        jPanel1 = new JPanel ();
        defaultViewLabel = new JLabel ();
        DefaultView = new JComboBox ();
        showAllSelected = new JCheckBox ();
        jPanel2 = new JPanel ();
        numberedStonesLabel = new JLabel ();
        numberedStones = new JComboBox ();

        setLayout (new BorderLayout ());

        // jPanel1 holds every control; jPanel2 is a titled group nested inside it.
        jPanel1.setLayout (new GridBagLayout ());

        defaultViewLabel.setText (EditUtil.getString ("VIEWOPT_DEFAULT_VIEW"));
        GridBagConstraints gridBagConstraints1;
        gridBagConstraints1 = new GridBagConstraints ();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.insets = new Insets (5, 5, 5, 5);
        gridBagConstraints1.anchor = GridBagConstraints.EAST;
        jPanel1.add (defaultViewLabel, gridBagConstraints1);

        gridBagConstraints1 = new GridBagConstraints ();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.insets = new Insets (5, 5, 5, 5);
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.weightx = 1.0;
        jPanel1.add (DefaultView, gridBagConstraints1);

        showAllSelected.setText (EditUtil.getString ("VIEWOPT_SHOW_ALL_SELECTED"));
        gridBagConstraints1 = new GridBagConstraints ();
        gridBagConstraints1.gridx = 0;
        // gridy is left relative, so with gridx fixed the checkbox goes on the row below the
        // previously added combo box, spanning both columns.
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.insets = new Insets (5, 5, 5, 5);
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.weightx = 1.0;
        jPanel1.add (showAllSelected, gridBagConstraints1);

        jPanel2.setLayout (new GridBagLayout ());

        jPanel2.setBorder (new TitledBorder (EditUtil.getString ("VIEWOPT_GAMEVIEW")));
        numberedStonesLabel.setText (EditUtil.getString ("VIEWOPT_GAMEVIEW_NUMBERED"));
        gridBagConstraints1 = new GridBagConstraints ();
        gridBagConstraints1.gridx = 0;
        // Row 3 is in jPanel2's own grid; it is the only row used there, so it shows as the first
        // row of the group.
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.insets = new Insets (5, 5, 5, 5);
        gridBagConstraints1.anchor = GridBagConstraints.EAST;
        jPanel2.add (numberedStonesLabel, gridBagConstraints1);

        gridBagConstraints1 = new GridBagConstraints ();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.insets = new Insets (5, 5, 5, 5);
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.weightx = 1.0;
        jPanel2.add (numberedStones, gridBagConstraints1);

        gridBagConstraints1 = new GridBagConstraints ();
        gridBagConstraints1.gridx = 0;
        // With gridy relative, jPanel2 lands below the checkbox, spanning both columns.
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.weightx = 1.0;
        jPanel1.add (jPanel2, gridBagConstraints1);

        add (jPanel1, BorderLayout.CENTER);

    }//GEN-END:initComponents
	
    private void closeDialog (WindowEvent evt) //FIRST:event_closeDialog
    {
    }//LAST:event_closeDialog
	
    public Object applyToValue (Object value)
    {
        UserSettings settings = (UserSettings)value;
        
        // Slot 2 links this checkbox to the cached boolean that putNewValue reads back.
        settings.setCachedBoolean 
            (2, 
             showAllSelected.isSelected ());
        
        // An index of -1 means nothing is selected, and then the stored count is left as it was.
        int nis = numberedStones.getSelectedIndex();
        if (nis >= 0) {
            // Key 1 selects the same DiagramGeneration that putNewValue reads.
            settings.getDiagramGeneration
                (1)
                .setShowLastNumbers (nis);
        }

        // The view index is stored in cached int slot 0, the same slot putNewValue reads; -1
        // leaves it unchanged.
        if (DefaultView.getSelectedIndex () >= 0) {
            settings.setCachedInt 
                (0, 
                 DefaultView.getSelectedIndex ());
        }
        
        // The same settings object is handed back after being changed in place.
        return value;
    }
    
    /**
     * Puts a new value object into the form.
     * Format is determined by the concrete implementation.
     *
     * @param value the new value.
     */
    public void putNewValue (Object value)
    {
        UserSettings settings = (UserSettings) value;
        
        showAllSelected.setSelected
            (settings.isCachedBoolean 
             (2));
        // The stored index must fit the list: -1 clears the selection and a value at or beyond the
        // item count makes setSelectedIndex throw.
        DefaultView.setSelectedIndex 
            (settings.getCachedInt (0));
        
        DiagramGeneration dgen = 
            settings.getDiagramGeneration (1);
        numberedStones.setSelectedIndex 
            (dgen.getShowLastNumbers ());
    }

    /**
     * Returns the dialogs title string.
     *
     * @return a title string (no HTML).
     */
    public String getDialogTitle ()
    {
        return EditUtil.getString ("VIEWOPT_CAP");
    }

    /**
     * Resets value to previous state.
     */
    public void resetValue () 
    {
    }
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JPanel jPanel2;
    private JPanel jPanel1;
    private JComboBox numberedStones;
    private JComboBox DefaultView;
    private JCheckBox showAllSelected;
    private JLabel numberedStonesLabel;
    private JLabel defaultViewLabel;
    // End of variables declaration//GEN-END:variables
    
}
