/*
 * Checks the language list: it starts with 8 rows, row 0 stands for the system default and stores
 * no locale, a chosen row stores its locale and is selected again on reload, and Show All lists
 * every available locale sorted by display name after the first row without losing the choice.
 */
package alromex.gui.editor;

import static alromex.gui.GuiTestUtil.*;
import static org.junit.Assert.*;

import alromex.gui.UserSettings;
import alromex.gui.Utilities;

import java.util.Locale;

import javax.swing.JList;
import javax.swing.ListModel;

import org.junit.Test;

public class LanguageSelectionPanelTest
{
    /**
     * Rows end in their code in parentheses, so a suffix such as (de) finds a language's row
     * whatever its display name.
     */
    private static int rowOf (JList list, String suffix)
    {
        for (int i = 0; i < list.getModel ().getSize (); i++) {
            if (list.getModel ().getElementAt (i).toString ().endsWith (suffix)) {
                return i;
            }
        }
        throw new AssertionError ("no row " + suffix);
    }

    /** The row's text without its " (code)" end. */
    private static String displayName (ListModel model, int row)
    {
        String text = model.getElementAt (row).toString ();
        return text.substring (0, text.lastIndexOf (" ("));
    }

    @Test
    public void chosenLanguageIsStoredAndSystemDefaultStoresNone () throws Exception
    {
        UserSettings set = freshSettings ("language");
        LanguageSelectionPanel panel = new LanguageSelectionPanel ();
        panel.putNewValue (set);
        JList list = find (panel, JList.class).get (0);
        assertEquals (8, list.getModel ().getSize ());

        list.setSelectedIndex (rowOf (list, "(de)"));
        panel.applyToValue (set);
        assertEquals (new Locale ("de"), set.getLocale ());

        LanguageSelectionPanel reopened = new LanguageSelectionPanel ();
        reopened.putNewValue (set);
        // The old list's row index is valid for the reopened panel because both start with the
        // same 8 rows.
        assertEquals (rowOf (list, "(de)"), find (reopened, JList.class).get (0).getSelectedIndex ());

        list.setSelectedIndex (0);
        panel.applyToValue (set);
        assertNull (set.getLocale ());
    }

    @Test
    public void showAllListsEveryLocaleSortedAndKeepsTheChoice () throws Exception
    {
        LanguageSelectionPanel panel = new LanguageSelectionPanel ();
        JList list = find (panel, JList.class).get (0);
        list.setSelectedIndex (rowOf (list, "(de)"));

        onEdt (() -> button (panel, Utilities.getEditString ("LANGSEL_SHOW_ALL")).doClick ());
        int all = Locale.getAvailableLocales ().length + 1;
        // The longer list can arrive after the click returns, so the size is polled up to 100
        // times 50 ms, 5 seconds, and the empty event-thread task then lets pending updates
        // finish.
        for (int i = 0; i < 100 && list.getModel ().getSize () != all; i++) {
            Thread.sleep (50);
        }
        onEdt (() -> { });
        ListModel model = list.getModel ();
        assertEquals (all, model.getSize ());
        // Starting at 2 leaves row 0, the system default, out of the order check.
        for (int i = 2; i < model.getSize (); i++) {
            assertTrue (displayName (model, i - 1).compareTo (displayName (model, i)) <= 0);
        }
        assertEquals (new Locale ("de"), panel.getSelectedLocale ());
        assertTrue (list.getSelectedValue ().toString ().endsWith ("(de)"));
    }
}
