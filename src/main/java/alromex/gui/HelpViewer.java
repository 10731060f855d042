/*
 * Shows help in a plain information message box. The help id is the key in the HelpText bundle,
 * and the box title comes from the GUI text bundle.
 */
package alromex.gui;

import java.awt.Component;

import javax.swing.JOptionPane;

/**
 * Shows the help text of a help id from the HelpText bundle.
 */
public class HelpViewer
{
    private static HelpViewer helpViewer;

    /**
     * Creates the one viewer on first use. The method is synchronized so that concurrent first
     * calls share that instance.
     */
    public static synchronized HelpViewer getHelpViewer ()
    {
        if (helpViewer == null) {
            helpViewer = new HelpViewer ();
        }
        return helpViewer;
    }

    public void showHelp (Component parent, String helpID)
    {
        JOptionPane.showMessageDialog (parent,
                                       Utilities.getString ("alromex/text/HelpText", helpID),
                                       Utilities.getString ("DIALOG_HELP"),
                                       JOptionPane.INFORMATION_MESSAGE);
    }
}
