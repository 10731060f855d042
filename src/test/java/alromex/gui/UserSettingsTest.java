package alromex.gui;

import static org.junit.Assert.*;

import alromex.gui.view.BoardConstants;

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
        set.save ();

        UserSettings fresh = new UserSettings (Preferences.userRoot ().node ("alromex-test/survive"));
        assertTrue (fresh.isCachedBoolean (2));
        assertEquals (1, fresh.getCachedInt (0));
        assertEquals ("1234", fresh.getCachedString (1));
        assertEquals (Locale.GERMANY, fresh.getLocale ());
        assertEquals ("xy", fresh.getSubStorage ("alromex.board.customlabel").getString ("seq", null));
        assertEquals ("SJIS", fresh.getGameConfig ().getCharacterSet ());
        assertEquals (0, fresh.getGameConfig ().getIgnoreCGobanCircle ());
        assertEquals (3, fresh.getDiagramGeneration (1).getShowLastNumbers ());
        assertEquals (0, fresh.getDiagramGeneration (0).getShowLastNumbers ());
        assertEquals (25f, fresh.getGraphicStyle (1).getWidth (BoardConstants.WIDTH_GRID), 0f);
        assertEquals (11.905512f, fresh.getGraphicStyle (2).getWidth (BoardConstants.WIDTH_GRID), 0f);
    }
}
