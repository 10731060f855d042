package alromex.gui.editor;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * Tab container that forwards each BaseDialogContent call to every tab, in tab order.
 */
public class OptionCollectionPanel
    extends JPanel
    implements BaseDialogContent
{

	/**
	 * Creates new form OptionCollectionPanel
	 */
    public OptionCollectionPanel()
    {
        initComponents();
        addPanel (new ViewSettings ());
        addPanel (new SGFOptionPanel ());
    }

    /**
     * Adds a content panel as a tab titled with its dialog title.
     */
    private void addPanel (BaseDialogContent panel)
    {
        // Every content added here must also be a JPanel. The title goes to the last tab index
        // because add appends.
        JPanel pn = (JPanel) panel;
        optionPanels.add (pn);
        optionPanels.setTitleAt (optionPanels.getTabCount () - 1,
                                 panel.getDialogTitle ());
    }

    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents()//GEN-BEGIN:initComponents
    {
        optionPanels = new JTabbedPane ();

        setLayout (new BorderLayout ());

        add (optionPanels, BorderLayout.CENTER);
    }//GEN-END:initComponents

    /**
     * All tabs get the same value object in tab order, so a later tab can overwrite a field an
     * earlier tab set.
     */
    public Object applyToValue (Object value)
    {
        for (int i = 0; i < optionPanels.getTabCount (); i++) {
            BaseDialogContent dc = 
                (BaseDialogContent) optionPanels.getComponentAt (i);
            dc.applyToValue (value);
        }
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
        return "dialog.generalsettings";
    }
    
    /**
     * Returns the dialogs title string.
     *
     * @return a title string (no HTML).
     */
    public String getDialogTitle ()
    {
        return EditUtil.getString ("GENOPT_CAP");
    }
    
    /**
     * Puts a new value object into the form.
     * Format is determined by the concrete implementation.
     *
     * @param value the new value.
     */
    public void putNewValue (Object value)
    {
        for (int i = 0; i < optionPanels.getTabCount (); i++) {
            BaseDialogContent dc = 
                (BaseDialogContent) optionPanels.getComponentAt (i);
            dc.putNewValue (value);
        }
    }

    /**
     * Resets value to previous state.
     */
    public void resetValue () 
    {
        for (int i = 0; i < optionPanels.getTabCount (); i++) {
            BaseDialogContent dc = 
                (BaseDialogContent) optionPanels.getComponentAt (i);
            dc.resetValue ();
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JTabbedPane optionPanels;
    // End of variables declaration//GEN-END:variables

}
