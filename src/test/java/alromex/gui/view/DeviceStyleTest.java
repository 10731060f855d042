/*
 * Checks that a device style scales its line width with the grid width, that the settings return
 * the same style object each time, and that a clone keeps widths of its own.
 */
package alromex.gui.view;

import static org.junit.Assert.*;

import alromex.gui.GuiTestUtil;
import alromex.gui.UserSettings;

import org.junit.Test;

public class DeviceStyleTest
{
    @Test
    public void scaledWidthFollowsTheGridAboveTheReference () throws Exception
    {
        UserSettings set = GuiTestUtil.freshSettings ("style");
        DeviceStyle vector = set.getGraphicStyle (2);
        assertFalse (vector.isRaster ());
        float line = vector.getWidth (BoardConstants.WIDTH_LINE);
        // At the default grid width of 11.905512 the scaled width equals the plain width; doubling
        // the grid doubles it.
        assertEquals (line, vector.getScaledWidth (BoardConstants.WIDTH_LINE), 1e-6f);
        vector.setWidth (BoardConstants.WIDTH_GRID, 2 * 11.905512f);
        assertEquals (2 * line, vector.getScaledWidth (BoardConstants.WIDTH_LINE), 1e-6f);

        // A raster grid below the reference width scales like the reference.
        DeviceStyle raster = set.getGraphicStyle (0);
        assertTrue (raster.isRaster ());
        assertEquals (raster.getWidth (BoardConstants.WIDTH_LINE), raster.getScaledWidth (BoardConstants.WIDTH_LINE), 1e-6f);
        // The same object comes back on each call, so changes made to it stay in the settings.
        assertSame (raster, set.getGraphicStyle (0));

        // A clone's widths are its own.
        DeviceStyle copy = (DeviceStyle) raster.clone ();
        copy.setWidth (BoardConstants.WIDTH_LINE, 9f);
        assertEquals (0.7f, raster.getWidth (BoardConstants.WIDTH_LINE), 0f);
    }
}
