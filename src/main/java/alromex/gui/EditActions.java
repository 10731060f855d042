package alromex.gui;

/**
 * Names of the editor actions; the action texts are "ACTION_" + name + "_NAME" in ActionText.
 */
public class EditActions
{
    /**
     * The views, in the order of their stored index.
     */
    public static final String[] ACTION_SET_VIEW = { "VIEW_DIAGRAM", "VIEW_GAME" };
}
