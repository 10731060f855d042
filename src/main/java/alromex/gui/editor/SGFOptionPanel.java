/*
 * Edits two SGF reading options held in a UserSettings' GameConfig: the default character set,
 * picked or typed in an editable combo box, and whether circle markup named after CGoban is kept
 * or ignored. putNewValue copies the config into the controls and applyToValue writes the controls
 * back. While the user picks or types a character set, the list and document listeners pass the
 * current name to a private scratch GameConfig, and the label below the box reports whether that
 * config can both decode and encode with it. The check never touches the settings' own config;
 * only applyToValue does.
 */
package alromex.gui.editor;

import alromex.gui.UserSettings;
import alromex.gui.Utilities;
import alromex.sgf.GameConfig;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

public class SGFOptionPanel 
extends JPanel
implements BaseDialogContent, 
           ListDataListener, 
           DocumentListener
{
    /**
     * Scratch config used only to test character-set names for the label; it is created on first
     * use and is not the one in UserSettings.
     */
    GameConfig   gconf;
	/**
	 * Creates new form SGFOptionPanel
	 */
	public SGFOptionPanel() 
    {
		initComponents();
		// The first item doubles as the default: putNewValue selects index 0 when the settings
		// hold no character set.
		charsetComboBox.addItem ("ISO8859-1");
		charsetComboBox.addItem ("UTF-8");
		charsetComboBox.addItem ("SJIS");
		charsetComboBox.addItem ("EUC-JP");
		charsetComboBox.addItem ("GBK");
		charsetComboBox.addItem ("EUC-KR");
		// Selection changes in the model fire contentsChanged, so picking a list entry re-checks
		// the name.
		charsetComboBox.getModel().addListDataListener (this);

        // Item order matters: index 0 ("keep") maps to CGOBAN2_CIRCLE_NONE and index 1 ("ignore")
        // to CGOBAN2_CIRCLE_ALWAYS, in both applyToValue and putNewValue.
        ignoreCgobanCircle.addItem 
            (Utilities.getString ("alromex/text/EditText", 
                                  "SGFOPT_CGOBAN_CIRCLE_KEEP"));
        ignoreCgobanCircle.addItem 
            (Utilities.getString ("alromex/text/EditText", 
                                  "SGFOPT_CGOBAN_CIRCLE_IGNORE"));
        // Listening on the editor's text document re-checks the name on each keystroke, before the
        // typed text becomes the selected item; if the editor component is not a JTextField, only
        // list events trigger the check.
        Component elt = charsetComboBox.getEditor ().getEditorComponent();
        if (elt instanceof JTextField) {
            JTextField te = (JTextField) elt;
            te.getDocument ().addDocumentListener (this);
        }
	}

    private void updateDocument (Document doc)
    {
        try {
            // The range 0 to getLength is always inside the document, so the empty catch is never
            // reached in practice.
            updateCharsetComment (doc.getText (0, doc.getLength ()));
        } catch (BadLocationException ex) {
        }
    }
    
    /*
     * (non-Javadoc)
     * @see javax.swing.event.DocumentListener#changedUpdate(
     *   javax.swing.event.DocumentEvent)
     */
    public void changedUpdate (DocumentEvent evt) 
    {
        // All three document events lead to the same full re-check of the text.
        updateDocument (evt.getDocument ());
    }
    
    /*
     * (non-Javadoc)
     * @see javax.swing.event.DocumentListener#insertUpdate(
     *                javax.swing.event.DocumentEvent)
     */
    public void insertUpdate (DocumentEvent evt) 
    {
        updateDocument (evt.getDocument ());
    }
    
    /*
     * (non-Javadoc)
     * @see javax.swing.event.DocumentListener#removeUpdate(
     *   javax.swing.event.DocumentEvent)
     */
    public void removeUpdate (DocumentEvent evt) 
    {
        updateDocument (evt.getDocument ());
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents () //GEN-BEGIN:initComponents
    {
        jLabel1 = new JLabel ();
        charsetComboBox = new JComboBox ();
        charsetComment = new JLabel ();
        jLabel2 = new JLabel ();
        jLabel3 = new JLabel ();
        ignoreCgobanCircle = new JComboBox ();
        jLabel4 = new JLabel ();

        setLayout (new GridBagLayout ());

        jLabel1.setText (EditUtil.getString ("SGFOPT_DEF_CHARSET_LABEL"));
        GridBagConstraints gridBagConstraints1;
        gridBagConstraints1 = new GridBagConstraints ();
        // The charset label and box share row 3; the circle option sits in row 1 and the defaults
        // heading in row 2.
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.anchor = GridBagConstraints.EAST;
        gridBagConstraints1.insets = new Insets (0, 15, 5, 5);
        add (jLabel1, gridBagConstraints1);

        charsetComboBox.setEditable (true);
        gridBagConstraints1 = new GridBagConstraints ();
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.insets = new Insets (5, 0, 5, 5);
        add (charsetComboBox, gridBagConstraints1);

        GridBagConstraints gridBagConstraints2;
        gridBagConstraints2 = new GridBagConstraints ();
        gridBagConstraints2.gridx = 1;
        // The status label sits in column 1 of row 4, directly under the combo box.
        gridBagConstraints2.gridy = 4;
        gridBagConstraints2.fill = GridBagConstraints.VERTICAL;
        gridBagConstraints2.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints2.weightx = 1.0;
        gridBagConstraints2.insets = new Insets (5, 0, 5, 5);
        add (charsetComment, gridBagConstraints2);

        jLabel2.setText (Utilities.getString ("alromex/text/EditText", 
                                              "SGFOPT_READ_OPTIONS"));
        gridBagConstraints1 = new GridBagConstraints ();
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets (5, 5, 5, 5);
        add (jLabel2, gridBagConstraints1);

        jLabel3.setText (Utilities.getString ("alromex/text/EditText", 
                                              "SGF_OPT_DEFAULTS"));
        gridBagConstraints1 = new GridBagConstraints ();
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets (5, 5, 5, 5);
        add (jLabel3, gridBagConstraints1);

        gridBagConstraints1 = new GridBagConstraints ();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.weightx = 1.0;
        add (ignoreCgobanCircle, gridBagConstraints1);

        jLabel4.setText (Utilities.getString ("alromex/text/EditText", 
                                              "SGFOPT_READ_CIRCLE_STRIP"));
        gridBagConstraints1 = new GridBagConstraints ();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.anchor = GridBagConstraints.EAST;
        gridBagConstraints1.insets = new Insets (0, 15, 5, 5);
        add (jLabel4, gridBagConstraints1);

    }
    //GEN-END:initComponents

    public Object applyToValue (Object value)
    {
        UserSettings settings = (UserSettings) value;
        // This local gconf is the settings' own config, not the scratch field used for the label.
        GameConfig   gconf    = settings.getGameConfig ();
        
        gconf.setCharacterSet 
            (charsetComboBox.getSelectedItem ().toString ());
        // Index 0 stores CGOBAN2_CIRCLE_NONE; any other index stores CGOBAN2_CIRCLE_ALWAYS.
        if (ignoreCgobanCircle.getSelectedIndex () == 0) {
            gconf.setIgnoreCGobanCircle (GameConfig.CGOBAN2_CIRCLE_NONE);
        } else {
            gconf.setIgnoreCGobanCircle (GameConfig.CGOBAN2_CIRCLE_ALWAYS);
        }
        // OptionCollectionPanel's loop ignores the returned value.
        return null;
    }

    /**
     * Returns the help id string for the help module, or null for
     * no help at all.
     *
     * @return a help module ID or null.
     */
    public String getDialogHelpID ()
    {
        return "dialog.sgfoptions";
    }
    
    /**
     * Returns the dialogs title string.
     *
     * @return a title string (no HTML).
     */
    public String getDialogTitle ()
    {
        return Utilities.getString ("alromex/text/EditText", 
                                    "SGFOPT_TITLE");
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
        GameConfig   gconf    = settings.getGameConfig ();

        String currentCS = gconf.getCharacterSet ();
        // A null or empty character set shows the first list item; any other name is selected as
        // given, even one that is not in the list.
        if (currentCS == null || currentCS.length () == 0) {
            charsetComboBox.setSelectedIndex (0);
        } else {
            charsetComboBox.setSelectedItem (currentCS);
        }
        // Called explicitly because re-selecting an unchanged item fires no list event, which
        // would leave the label stale.
        updateCharsetComment ();
        
        // Any stored value other than CGOBAN2_CIRCLE_NONE selects index 1, which applyToValue
        // later writes back as CGOBAN2_CIRCLE_ALWAYS.
        if (gconf.getIgnoreCGobanCircle () == GameConfig.CGOBAN2_CIRCLE_NONE) {
            ignoreCgobanCircle.setSelectedIndex (0);
        } else {
            ignoreCgobanCircle.setSelectedIndex (1);
        }
    }

    /**
     * Resets value to previous state.
     */
    public void resetValue () 
    {
    }

    private void updateCharsetComment ()
    {
        // The scratch config is made here on the first check, since the constructor does not
        // create it.
        if ( gconf == null) {
            gconf = new GameConfig ();
        }

        updateCharsetComment 
            (charsetComboBox.getSelectedItem ().toString ());
    }

    private void updateCharsetComment (String charset)
    {
    
        // The name is set on the scratch config and then tested; for example "UTF-8" gives the
        // black text "\"UTF-8\" OK." if both canDecode and canEncode hold, and a name that fails
        // either gives red "not supported!".
        gconf.setCharacterSet (charset);
		if (gconf.canDecode () && gconf.canEncode ()) {
			charsetComment.setText ("\"" + charset + "\" OK.");
			charsetComment.setForeground (Color.black);
		} else {
			charsetComment.setText ("\"" + charset + "\" not supported!");
			charsetComment.setForeground (Color.red);
		}
               
    }
    
	/**
	 * Invoked after a change occurs.
	 * 
	 * @param e  the list data event.
	 */
	public void contentsChanged (ListDataEvent e)
	{
		updateCharsetComment ();
	}

    /**
     * Invoked when items are added to the charset list.
     */
    public void intervalAdded (ListDataEvent e)
	{
		updateCharsetComment ();
	}

    /**
     * Invoked when items are removed from the charset list.
     */
	public void intervalRemoved (ListDataEvent e)
	{
		updateCharsetComment ();
	}

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JComboBox charsetComboBox;
    private JLabel charsetComment;
    private JComboBox ignoreCgobanCircle;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    // End of variables declaration//GEN-END:variables
}
