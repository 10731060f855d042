package alromex.gui.editor;

/**
 * The content of a BaseDialog: a form that edits a value object.
 */
public interface BaseDialogContent
{
    /**
     * Returns the help id string for the help module, or null for
     * no help at all.
     */
    public String getDialogHelpID ();

    /**
     * Returns the dialogs title string.
     */
    public String getDialogTitle ();

    /**
     * Puts a new value object into the form.
     */
    public void putNewValue (Object value);

    /**
     * Applies the form to the value object.
     */
    public Object applyToValue (Object value);

    /**
     * Resets value to previous state.
     */
    public void resetValue ();
}
