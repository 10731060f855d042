/*
 * Checks that a font chooser gives back the font it was loaded with, that hiding the size spinner
 * makes the selection fall back to the loaded size (30 typed, 17 given back), and that reset
 * restores the loaded font.
 */
package alromex.gui.editor;

import static alromex.gui.GuiTestUtil.*;
import static org.junit.Assert.*;

import java.awt.Font;

import javax.swing.JSpinner;

import org.junit.Test;

public class FontChooserTest
{
    @Test
    public void givesBackTheFontItWasGivenAndAHiddenSizeIsKept ()
    {
        FontChooser chooser = new FontChooser ();
        Font font = new Font ("Serif", Font.ITALIC, 17);
        chooser.putNewValue (font);
        // Even with a null argument, applyToValue returns the loaded font.
        assertEquals (font, chooser.applyToValue (null));

        JSpinner size = find (chooser, JSpinner.class).get (0);
        size.setValue (30);
        assertEquals (30, chooser.getFontSelection ().getSize ());
        chooser.setFontSizeVisible (false);
        assertEquals (17, chooser.getFontSelection ().getSize ());

        chooser.setFontSizeVisible (true);
        chooser.resetValue ();
        assertEquals (font, chooser.getFontSelection ());
    }
}
