package alromex.gui.util;

/**
 * Work done off the event thread, with a part that follows on the event thread.
 */
public interface PostExecution
{
    /** Runs on a worker thread. */
    public void run ();

    /** Runs on the event thread once run () has returned. */
    public void runAfter ();
}
