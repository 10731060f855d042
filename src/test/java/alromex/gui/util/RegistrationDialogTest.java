/*
 * Drives the registration dialog's enter-code prompts: three answers go into cached strings 0 to 2
 * of the user settings and bring a success message, while a blank name or an empty check number
 * stores nothing and brings no message. Help shows registration help, and Close hides the dialog
 * with an OK status.
 */
package alromex.gui.util;

import static alromex.gui.GuiTestUtil.*;
import static org.junit.Assert.*;

import alromex.gui.UserSettings;
import alromex.gui.Utilities;

import java.util.prefs.Preferences;

import javax.swing.JOptionPane;

import org.junit.Before;
import org.junit.Test;

public class RegistrationDialogTest
{
    private RegistrationDialog dialog;

    /**
     * The settings are shared, so clearing strings 0 to 2 makes each test start unregistered.
     */
    @Before
    public void clearRegistration ()
    {
        for (int i = 0; i < 3; i++) {
            UserSettings.getSettings ().setCachedString (i, null);
        }
        dialog = new RegistrationDialog (null, true);
    }

    private void enterCode (String... answers) throws Exception
    {
        clickLater (button (dialog, Utilities.getString ("REGISTRATION_CODE_ENTER")));
        for (String a : answers) {
            answer (a);
        }
        onEdt (() -> { });
    }

    @Test
    public void enteredCodeIsStoredAndSurvivesRestart () throws Exception
    {
        enterCode ("Ann Example", "1234", "42");
        JOptionPane message = answer (null);
        assertEquals (Utilities.getString ("REGISTRATION_SUCCESS"), message.getMessage ());

        // A new object over the alromex node reads all three answers, so they reached the node
        // itself.
        UserSettings restarted = new UserSettings (Preferences.userRoot ().node ("alromex"));
        assertEquals ("Ann Example", restarted.getCachedString (0));
        assertEquals ("1234", restarted.getCachedString (1));
        assertEquals ("42", restarted.getCachedString (2));
    }

    @Test
    public void blankNameOrEmptyCheckNumberStoresNothing () throws Exception
    {
        // A name of only spaces counts as blank and ends the prompts after the first.
        enterCode ("   ");
        assertNull (showing (JOptionPane.class));
        enterCode ("Ann Example", "1234", "");
        assertNull (showing (JOptionPane.class));
        for (int i = 0; i < 3; i++) {
            assertNull (UserSettings.getSettings ().getCachedString (i));
        }
    }

    @Test
    public void helpShowsRegistrationHelpAndCloseCloses () throws Exception
    {
        clickLater (button (dialog, Utilities.getString ("DIALOG_HELP")));
        assertEquals (Utilities.getString ("alromex/text/HelpText", "dialog.registration"),
                      answer (null).getMessage ());

        // The dialog is modal, so it is shown through invokeLater to keep this thread free; its
        // text area appearing shows it is up.
        javax.swing.SwingUtilities.invokeLater (() -> dialog.setVisible (true));
        waitFor (javax.swing.JTextArea.class);
        onEdt (() -> button (dialog, Utilities.getString ("DIALOG_CLOSE")).doClick ());
        assertFalse (dialog.isVisible ());
        assertEquals (RegistrationDialog.RET_OK, dialog.getReturnStatus ());
    }
}
