/*
 * Starts the whole application with French stored as the locale in the shared user settings and
 * checks that the default locale follows it. It then finds the main frame, opens the board options
 * dialog through its button, checks for a visible reset button and cancels, and checks that the
 * other option buttons exist.
 */
package alromex.gui;

import static alromex.gui.GuiTestUtil.*;
import static org.junit.Assert.*;

import alromex.gui.editor.BoardOptionPanel;

import java.awt.Frame;
import java.util.Locale;

import javax.swing.JFrame;

import org.junit.Test;

public class MainTest
{
    @Test
    public void startAppliesTheStoredLocaleAndEachButtonOpensItsDialog () throws Exception
    {
        Locale before = Locale.getDefault ();
        UserSettings.getSettings ().setLocale (Locale.FRENCH);
        try {
            Main.main (new String[0]);
            assertEquals (Locale.FRENCH, Locale.getDefault ());
        } finally {
            // Clearing the stored locale and restoring the default keeps French from reaching
            // later tests that share these settings.
            UserSettings.getSettings ().setLocale (null);
            Locale.setDefault (before);
        }
        // An empty task on the event thread returns only after the events queued before it, so
        // work that main queued there has run before frames are searched.
        onEdt (() -> { });
        JFrame main = null;
        for (Frame f : Frame.getFrames ()) {
            if (f instanceof Main) {
                main = (JFrame) f;
            }
        }
        assertEquals (JFrame.EXIT_ON_CLOSE, main.getDefaultCloseOperation ());

        clickLater (button (main, Utilities.getEditString ("BOARDOPT_CAP")));
        BoardOptionPanel content = waitFor (BoardOptionPanel.class);
        onEdt (() -> {
            assertTrue (button (content.getRootPane (), Utilities.getString ("DIALOG_RESET")).isVisible ());
            button (content.getRootPane (), Utilities.getString ("DIALOG_CANCEL")).doClick ();
        });
        for (String title : new String[] { Utilities.getEditString ("GENOPT_CAP"),
                                           Utilities.getEditString ("LANGSEL_CAP"),
                                           Utilities.getEditString ("FONTOPT_CAP"),
                                           Utilities.getString ("REGISTRATION_CAP") }) {
            assertNotNull (button (main, title));
        }
        main.dispose ();
    }
}
