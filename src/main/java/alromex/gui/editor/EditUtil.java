package alromex.gui.editor;

import alromex.gui.Utilities;

/**
 * Texts of the editor dialogs.
 */
public class EditUtil
{
    public static String getString (String key)
    {
        return Utilities.getEditString (key);
    }
}
