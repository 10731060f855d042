package alromex.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.prefs.Preferences;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Finds components and answers the dialogs that a test's click opens.
 */
public class GuiTestUtil
{
    /** Settings over an emptied node of their own. */
    public static UserSettings freshSettings (String name) throws Exception
    {
        Preferences node = Preferences.userRoot ().node ("alromex-test/" + name);
        node.removeNode ();
        return new UserSettings (Preferences.userRoot ().node ("alromex-test/" + name));
    }

    /** The components of the type below the container, in the order they were added. */
    public static <T> List<T> find (Container container, Class<T> type)
    {
        List<T> found = new ArrayList<T> ();
        for (Component c : container.getComponents ()) {
            if (type.isInstance (c)) {
                found.add (type.cast (c));
            }
            if (c instanceof Container) {
                found.addAll (find ((Container) c, type));
            }
        }
        return found;
    }

    public static AbstractButton button (Container container, String text)
    {
        for (AbstractButton b : find (container, AbstractButton.class)) {
            if (text.equals (b.getText ())) {
                return b;
            }
        }
        throw new AssertionError ("no button " + text);
    }

    public static void onEdt (Runnable r) throws Exception
    {
        SwingUtilities.invokeAndWait (r);
    }

    /** Clicks the button later on the event thread, so that the dialogs it opens can be answered. */
    public static void clickLater (AbstractButton b)
    {
        SwingUtilities.invokeLater (b::doClick);
    }

    /** The showing dialog whose content holds a component of the type, or null. */
    public static <T> T showing (Class<T> type) throws Exception
    {
        List<T> found = new ArrayList<T> ();
        onEdt (() -> {
            for (Window w : Window.getWindows ()) {
                if (w instanceof JDialog && w.isShowing ()) {
                    found.addAll (find (((JDialog) w).getContentPane (), type));
                }
            }
        });
        return found.isEmpty () ? null : found.get (0);
    }

    public static <T> T waitFor (Class<T> type) throws Exception
    {
        for (int i = 0; i < 200; i++) {
            T t = showing (type);
            if (t != null) {
                return t;
            }
            Thread.sleep (50);
        }
        throw new AssertionError ("no dialog with " + type.getSimpleName ());
    }

    /**
     * Waits for the next option pane, types the text into it unless null, and presses its first
     * button. Returns the pane.
     */
    public static JOptionPane answer (String text) throws Exception
    {
        JOptionPane pane = waitFor (JOptionPane.class);
        onEdt (() -> {
            if (text != null) {
                find (pane, JTextField.class).get (0).setText (text);
            }
            find (pane, AbstractButton.class).get (0).doClick ();
        });
        return pane;
    }
}
