/*
 * Holds the program's settings as one lazily created instance over a preferences node. It extends
 * SettingStorage, so option objects read and write their keys through it under a prefix such as
 * "sgf" or "board". The constructor loads the game config, the board options and the last-numbers
 * value of each diagram generation; graphic styles load on first request. Getters return the live
 * objects, so callers change them in place, and save () writes them back and then flushes the
 * node.
 */
package alromex.gui;

import alromex.gui.view.BoardOptions;
import alromex.gui.view.DeviceStyle;
import alromex.sgf.GameConfig;
import alromex.sgf.SettingStorage;
import alromex.sgf.view.DiagramGeneration;

import java.util.Locale;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

/**
 * The user's settings, kept in the preferences user node "alromex". Cached values and the locale
 * are written when set; the game config, board options, graphic styles and diagram generations
 * on save().
 */
public class UserSettings extends SettingStorage
{
    private static UserSettings settings;

    private GameConfig gameConfig = new GameConfig ();
    // 0 is the diagram view, 1 the game view.
    private DiagramGeneration[] generations = { new DiagramGeneration (), new DiagramGeneration () };
    // 0 and 1 are raster devices, 2 a vector device.
    private DeviceStyle[] styles = new DeviceStyle[3];
    private BoardOptions boardOptions = new BoardOptions ();

    /**
     * Creates settings over the node and reads what save () stored there.
     */
    public UserSettings (Preferences node)
    {
        super (node);
        gameConfig.loadOptions ("sgf", this);
        boardOptions.loadOptions ("board", this);
        for (int i = 0; i < generations.length; i++) {
            // For index 1 this reads "generation.1.lastNumbers", with 0 as the fallback value.
            generations[i].setShowLastNumbers (getInt ("generation." + i + ".lastNumbers", 0));
        }
    }

    public static synchronized UserSettings getSettings ()
    {
        if (settings == null) {
            // Created on the first call and synchronized, so that one instance serves every
            // caller.
            settings = new UserSettings (Preferences.userRoot ().node ("alromex"));
        }
        return settings;
    }

    public SettingStorage getSubStorage (String name)
    {
        // Each call wraps the named child of this node; Preferences.node creates the child if it
        // is absent.
        return new SettingStorage (node.node (name));
    }

    /**
     * Returns the chosen locale, or null for the system default.
     */
    public Locale getLocale ()
    {
        String name = getString ("locale", null);
        if (name == null) {
            return null;
        }
        // Read back from Locale.toString (): language, country and variant.
        String[] parts = name.split ("_", 3);
        return new Locale (parts[0], parts.length > 1 ? parts[1] : "",
                           parts.length > 2 ? parts[2] : "");
    }

    public void setLocale (Locale locale)
    {
        setString ("locale", locale == null ? null : locale.toString ());
    }

    public boolean isCachedBoolean (int index)
    {
        // Reads the node directly rather than through SettingStorage. Index 2 uses the key
        // "cached.boolean.2", with false as the fallback.
        return node.getBoolean ("cached.boolean." + index, false);
    }

    public void setCachedBoolean (int index, boolean value)
    {
        node.putBoolean ("cached.boolean." + index, value);
    }

    public int getCachedInt (int index)
    {
        return getInt ("cached.int." + index, 0);
    }

    public void setCachedInt (int index, int value)
    {
        setInt ("cached.int." + index, value);
    }

    public String getCachedString (int index)
    {
        return getString ("cached.string." + index, null);
    }

    public void setCachedString (int index, String value)
    {
        setString ("cached.string." + index, value);
    }

    public GameConfig getGameConfig ()
    {
        return gameConfig;
    }

    public DiagramGeneration getDiagramGeneration (int index)
    {
        return generations[index];
    }

    public DeviceStyle getGraphicStyle (int index)
    {
        if (styles[index] == null) {
            // On first request, indices 0 and 1 pass true to the constructor and index 2 passes
            // false. The style then loads under "style.<index>", and only styles created this way
            // are written by save ().
            styles[index] = new DeviceStyle (index < 2);
            styles[index].loadStyle ("style." + index, this);
        }
        return styles[index];
    }

    public BoardOptions getBoardOptions ()
    {
        return boardOptions;
    }

    public void save ()
    {
        gameConfig.saveOptions ("sgf", this);
        boardOptions.saveOptions ("board", this);
        // Styles never requested stay null and are skipped, so their stored keys are left as they
        // were.
        for (int i = 0; i < styles.length; i++) {
            if (styles[i] != null) {
                styles[i].saveStyle ("style." + i, this);
            }
        }
        for (int i = 0; i < generations.length; i++) {
            setInt ("generation." + i + ".lastNumbers", generations[i].getShowLastNumbers ());
        }
        try {
            // flush pushes the node's pending changes to the backing store. A failure is only
            // printed to standard error, and the values in memory stay.
            node.flush ();
        } catch (BackingStoreException ex) {
            System.err.println ("Cannot save the settings: " + ex);
        }
    }
}
