package alromex.gui.editor;

import alromex.gui.GuiUtil;
import alromex.gui.UserSettings;
import alromex.gui.util.PostExecution;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

import javax.swing.AbstractListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Lists a short set of locales plus a "system default" entry at row 0. Row i > 0 shows
 * localeList.get(i - 1). The choice is kept in selectedLocale, where null means system default.
 */
public class LanguageSelectionPanel 
    extends JPanel 
    implements BaseDialogContent {
    /**
     * Holds Locale objects, sorted by display name whenever setDataModel runs. "Show all" replaces
     * the whole list rather than adding to it.
     */
    private ArrayList localeList;
    private Locale    selectedLocale;

    /** Creates new form LanguageSelectionPanel */
    public LanguageSelectionPanel ()
    {
        // Must run first, because setDataModel uses languageList, which initComponents creates.
        initComponents();
        localeList = new ArrayList ();
        localeList.add (new Locale ("en", ""));
        localeList.add (new Locale ("ja", ""));
        localeList.add (new Locale ("fr", ""));
        localeList.add (new Locale ("de", ""));
        localeList.add (new Locale ("es", ""));
        localeList.add (new Locale ("hu", ""));
        localeList.add (new Locale ("fi", ""));
        // selectedLocale is still null here, so the system default row is selected at start.
        setDataModel ();
    }

    /** This method is called from within the constructor to
      * initialize the form.
      */
    private void initComponents() 
    {//GEN-BEGIN:initComponents
        jScrollPane1 = new JScrollPane ();
        languageList = new JList ();
        showAll = new JButton ();

        FormListener formListener = new FormListener ();

        setLayout (new GridBagLayout ());

        languageList.addMouseListener (formListener);
        jScrollPane1.setViewportView (languageList);

        GridBagConstraints gridBagConstraints1;
        gridBagConstraints1 = new GridBagConstraints ();
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        gridBagConstraints1.insets = new Insets (5, 5, 5, 5);
        add (jScrollPane1, gridBagConstraints1);

        showAll.setText (EditUtil.getString ("LANGSEL_SHOW_ALL"));
        showAll.addActionListener (formListener);

        gridBagConstraints1 = new GridBagConstraints ();
        gridBagConstraints1.anchor = GridBagConstraints.NORTH;
        gridBagConstraints1.insets = new Insets (5, 5, 5, 5);
        add (showAll, gridBagConstraints1);

    }//GEN-END:initComponents

    private void languageListMouseClicked (MouseEvent evt) 
    {//GEN-FIRST:event_languageListMouseClicked
        if (evt.getClickCount () > 1) {
        }
    }//GEN-LAST:event_languageListMouseClicked

    private void showAllActionPerformed (ActionEvent evt) 
    {//GEN-FIRST:event_showAllActionPerformed
        // The new list is filled in run() and only assigned to localeList in runAfter(), so the
        // model never reads a half-filled list.
        GuiUtil.executeBlocking (this, new PostExecution () {
            ArrayList newList = new ArrayList ();
            public void run () {
                Locale []locales = Locale.getAvailableLocales ();
                for (int i = 0; i < locales.length; i++) {
                    newList.add (locales [i]);
                }
            }
            public void runAfter () {
                // The chosen row is read through the old list before it is replaced.
                saveSelected ();
                languageList.clearSelection ();
                localeList = newList;
                setDataModel ();
            }
        });
    }//GEN-LAST:event_showAllActionPerformed

    private void setDataModel ()
    {
        // Must run before the sort, because it maps the current row through the old list order.
        // After sorting, the same row index would name a different locale.
        saveSelected ();
        // sort locales by display name
        Collections.sort (localeList, new Comparator () {
            // Display names are in the default locale, so the order follows it. Collections.sort
            // is stable, so locales with equal names keep their previous relative order.
            public int compare (Object o1, Object o2)
            {
                return
                    ((Locale)o1).getDisplayName().
                    compareTo (((Locale)o2).getDisplayName ());
            }
        });

        AbstractListModel model = new AbstractListModel () {
            public int getSize () 
            {
                // One extra row for the system default entry at index 0.
                return localeList.size() + 1;
            }
            
            // Returns the value at the specified index.
            public Object getElementAt (int index) 
            {
                if (index == 0) {
                    return EditUtil.getString ("LANGSEL_SYSTEM_DEFAULT");
                }
                // Rows are shifted by one, e.g. row 3 shows localeList.get(2).
                Locale oneLocale = (Locale) localeList.get (index - 1);
                return oneLocale.getDisplayName () +
                    " (" + oneLocale.toString () + ")";
            }
        };
        languageList.setModel (model);
        // setModel clears the JList selection, so it is restored from selectedLocale.
        updateSelected ();
    }

    private void saveSelected ()
    {
        // With no row selected, the stored selectedLocale is kept rather than overwritten.
        if (languageList.getSelectedIndex () < 0) {
            return;
        }
        if (languageList.getSelectedIndex () == 0) {
            selectedLocale = null; // system default
        } else {
            selectedLocale = 
                (Locale) localeList.get (languageList.getSelectedIndex () - 1);
        }
    }

    private void updateSelected ()
    {
        if (selectedLocale == null) {
            languageList.setSelectedIndex (0);
        } else {
            // If selectedLocale is not in the list, no index is set. The list keeps its previous
            // selection, which is none right after setModel.
            for (int i = 0; i < localeList.size (); i++) {
                if (selectedLocale.equals (localeList.get (i))) {
                    languageList.setSelectedIndex (i + 1);
                }
            }
        }
    }

    public Locale getSelectedLocale ()
    {
        // Reads the list again so that a click made since the last rebuild is picked up.
        saveSelected ();
        return selectedLocale;
    }

    /**
     * Applies settings in this panel to the settings object (value).
     */
    public Object applyToValue (Object value) 
    {
        ((UserSettings)value).setLocale (getSelectedLocale ());
        return value;
    }

    /**
     * Returns the help id string for the help module, or null for
     * no help at all.
     *
     * @return a help module ID or null.
     */
    public String getDialogHelpID ()
    {
        return "dialog.selectlanguage";
    }

    /**
     * Sets the locale to be selected in the list. Null means system default
     * locale.
     */
    public void setSelectedLocale (Locale selectedLocale)
    {
        // Stored before the list is searched, so the value is kept even when the list does not
        // contain it.
        this.selectedLocale = selectedLocale;
        updateSelected ();
    }

    /**
     * Puts a new value object into the form.
     * Format is determined by the concrete implementation.
     *
     * @param value the new value.
     */
    public void putNewValue (Object value) 
    {
        setSelectedLocale (((UserSettings)value).getLocale ());
    }

    /**
     * Returns the dialogs title string.
     *
     * @return a title string (no HTML).
     */
    public String getDialogTitle ()
    {
        return EditUtil.getString ("LANGSEL_CAP");
    }

    /**
     * Resets value to previous state.
     */
    public void resetValue () {}

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JScrollPane jScrollPane1;
    private JList languageList;
    private JButton showAll;
    // End of variables declaration//GEN-END:variables

    private class FormListener implements java.awt.event.MouseListener, java.awt.event.ActionListener 
    {
        public void actionPerformed (ActionEvent ae)
        {
            if (ae.getSource () == showAll) {
                showAllActionPerformed (ae);
            }
        }
        
        public void mouseClicked (MouseEvent me)
        {
            if (me.getSource () == languageList) {
                languageListMouseClicked (me);
            }
        }

        public void mouseEntered (MouseEvent me)
        {
        }

        public void mouseExited (MouseEvent me)
        {
        }

        public void mousePressed (MouseEvent me)
        {
        }

        public void mouseReleased (MouseEvent me)
        {
        }
    }
    
}
