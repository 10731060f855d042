package alromex.gui;

import java.util.ResourceBundle;

/**
 * Texts from the resource bundles under alromex/text.
 */
public class Utilities
{
    /**
     * Returns a text of the GuiText bundle.
     */
    public static String getString (String key)
    {
        return getString ("alromex/text/GuiText", key);
    }

    public static String getString (String bundle, String key)
    {
        return ResourceBundle.getBundle (bundle).getString (key);
    }

    public static String getEditString (String key)
    {
        return getString ("alromex/text/EditText", key);
    }

    public static String getActionString (String key)
    {
        return getString ("alromex/text/ActionText", key);
    }
}
