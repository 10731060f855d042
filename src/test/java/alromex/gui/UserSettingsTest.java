/*
 * Writes a value into each kind of setting that a user settings object keeps, saves, and reads
 * them all back through a second object over the same preferences node, so each value must reach
 * the node and not only the first object. Untouched entries are checked too: diagram generation 0
 * stays at 0 and graphic style 2 keeps its default grid width.
 */
package alromex.gui;

import static org.junit.Assert.*;

import alromex.gui.view.BoardConstants;
import alromex.gui.view.BoardOptions;

import java.awt.Font;

import java.util.Locale;
import java.util.prefs.Preferences;

import org.junit.Test;

public class UserSettingsTest
{
    @Test
    public void settingsSurviveAFreshInstanceOverTheSameNode () throws Exception
    {
        UserSettings set = GuiTestUtil.freshSettings ("survive");
        set.setCachedBoolean (2, true);
        set.setCachedInt (0, 1);
        set.setCachedString (1, "1234");
        set.setLocale (Locale.GERMANY);
        set.getSubStorage ("alromex.board.customlabel").setString ("seq", "xy");
        set.getGameConfig ().setCharacterSet ("SJIS");
        set.getGameConfig ().setIgnoreCGobanCircle (0);
        set.getDiagramGeneration (1).setShowLastNumbers (3);
        set.getGraphicStyle (1).setWidth (BoardConstants.WIDTH_GRID, 25f);
        BoardOptions board = set.getBoardOptions ();
        board.setAutoLabelStyle (3);
        board.setHoshi9Count (4);
        board.setExceptionText (BoardConstants.EXCEPTION_PASS, "passes");
        board.setFont (BoardConstants.FONT_LABEL, new Font ("Serif", Font.BOLD, 14));
        board.setCompress (BoardConstants.FONT_NUMBER100, 0.5f);
        // Save runs before the second object is made, so its reads go to what was written to the
        // node.
        set.save ();

        UserSettings fresh = new UserSettings (Preferences.userRoot ().node ("alromex-test/survive"));
        assertTrue (fresh.isCachedBoolean (2));
        assertEquals (1, fresh.getCachedInt (0));
        assertEquals ("1234", fresh.getCachedString (1));
        assertEquals (Locale.GERMANY, fresh.getLocale ());
        assertEquals ("xy", fresh.getSubStorage ("alromex.board.customlabel").getString ("seq", null));
        assertEquals ("SJIS", fresh.getGameConfig ().getCharacterSet ());
        // The read-back character set must also pass canEncode, not only compare equal as a
        // string.
        assertTrue (fresh.getGameConfig ().canEncode ());
        assertEquals (0, fresh.getGameConfig ().getIgnoreCGobanCircle ());
        assertEquals (3, fresh.getDiagramGeneration (1).getShowLastNumbers ());
        assertEquals (0, fresh.getDiagramGeneration (0).getShowLastNumbers ());
        assertEquals (25f, fresh.getGraphicStyle (1).getWidth (BoardConstants.WIDTH_GRID), 0f);
        // Style 2 was never set, so this is its default grid width; the same number is the width
        // DeviceStyleTest uses as the reference for scaling.
        assertEquals (11.905512f, fresh.getGraphicStyle (2).getWidth (BoardConstants.WIDTH_GRID), 0f);
        board = fresh.getBoardOptions ();
        assertEquals (3, board.getAutoLabelStyle ());
        assertEquals (4, board.getHoshi9Count ());
        assertEquals ("passes", board.getExceptionText (BoardConstants.EXCEPTION_PASS));
        assertEquals (new Font ("Serif", Font.BOLD, 14), board.getFont (BoardConstants.FONT_LABEL));
        assertEquals (0.5f, board.getCompress (BoardConstants.FONT_NUMBER100), 0f);
    }
}
