package alromex.gui;

import alromex.gui.util.PostExecution;

import java.awt.Component;
import java.awt.Cursor;

import javax.swing.SwingUtilities;

/**
 * Helpers for the Swing dialogs.
 */
public class GuiUtil
{
    /**
     * Runs the work on a worker thread while the component shows a wait cursor, then its
     * runAfter () on the event thread.
     */
    public static void executeBlocking (final Component component, final PostExecution work)
    {
        component.setCursor (Cursor.getPredefinedCursor (Cursor.WAIT_CURSOR));
        new Thread () {
            public void run () {
                work.run ();
                SwingUtilities.invokeLater (new Runnable () {
                    public void run () {
                        work.runAfter ();
                        component.setCursor (null);
                    }
                });
            }
        }.start ();
    }
}
