/*
 * Wraps a language selection panel in a dialog and checks that the dialog takes its title from the
 * panel, that OK writes the list choice into the settings while Cancel leaves them unchanged, and
 * that Help shows the help text for the wrapped panel.
 */
package alromex.gui.editor;

import static alromex.gui.GuiTestUtil.*;
import static org.junit.Assert.*;

import alromex.gui.UserSettings;
import alromex.gui.Utilities;

import java.util.Locale;

import javax.swing.JList;

import org.junit.Test;

public class BaseDialogTest
{
    @Test
    public void okAppliesTheContentAndCancelDoesNot () throws Exception
    {
        UserSettings set = freshSettings ("basedialog");
        LanguageSelectionPanel content = new LanguageSelectionPanel ();
        BaseDialog dialog = new BaseDialog (null, content);
        assertEquals (Utilities.getEditString ("LANGSEL_CAP"), dialog.getTitle ());
        JList list = find (content, JList.class).get (0);

        // The settings are loaded into the panel again before each round, so the second round
        // starts from the settings that Cancel left untouched.
        dialog.putNewValue (set);
        list.setSelectedIndex (1);
        onEdt (() -> button (dialog, Utilities.getString ("DIALOG_CANCEL")).doClick ());
        assertEquals (BaseDialog.RET_CANCEL, dialog.getReturnStatus ());
        assertNull (set.getLocale ());

        dialog.putNewValue (set);
        list.setSelectedIndex (1);
        Locale chosen = content.getSelectedLocale ();
        onEdt (() -> button (dialog, Utilities.getString ("DIALOG_OK")).doClick ());
        assertEquals (BaseDialog.RET_OK, dialog.getReturnStatus ());
        assertEquals (chosen, set.getLocale ());
    }

    @Test
    public void helpShowsTheTextOfTheContentsHelpId () throws Exception
    {
        BaseDialog dialog = new BaseDialog (null, new OptionCollectionPanel ());
        clickLater (button (dialog, Utilities.getString ("DIALOG_HELP")));
        // The general settings panel's help is dialog.generalsettings; answer presses the message
        // pane's button and hands the pane back for the check.
        assertEquals (Utilities.getString ("alromex/text/HelpText", "dialog.generalsettings"),
                      answer (null).getMessage ());
    }
}
