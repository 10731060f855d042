/*
 * Checks how GameConfig converts text to and from strings holding one char per byte of a named
 * charset, escapes characters the charset cannot hold, and behaves after an unknown charset name.
 * It also checks how the CGoban circle setting combines with the IO config's CGoban2 flag to
 * decide whether circles are ignored.
 */
package alromex.sgf;

import static org.junit.Assert.*;

import alromex.sgf.parser.SGFIOConfig;

import org.junit.Test;

public class GameConfigTest
{
    @Test
    public void encodesToBytesOfTheCharsetAndDecodesBack ()
    {
        GameConfig gc = new GameConfig ();
        gc.setCharacterSet ("UTF-8");
        assertTrue (gc.canEncode () && gc.canDecode ());
        // Under UTF-8 the single character becomes two chars, one per encoded byte.
        assertEquals ("\u00c3\u00a9", gc.encode ("\u00e9"));
        assertEquals ("\u00e9\u3042", gc.decode (gc.encode ("\u00e9\u3042")));
    }

    @Test
    public void escapesWhatTheCharsetCannotEncode ()
    {
        GameConfig gc = new GameConfig ();
        gc.setCharacterSet ("ISO8859-1");
        assertEquals ("a\\u3042\u00e9", gc.encode ("a\u3042\u00e9"));

        // Without a charset, characters from 256 up are escaped and the rest kept.
        gc.setCharacterSet (null);
        assertEquals ("\u00e9\\u0101", gc.encode ("\u00e9\u0101"));
    }

    @Test
    public void unknownCharsetNameLeavesNoEncoding ()
    {
        GameConfig gc = new GameConfig ();
        gc.setCharacterSet ("UTF-8");
        // The unknown name is stored but drops the earlier UTF-8 encoder, so decode returns its
        // input unchanged.
        gc.setCharacterSet ("NOPE-42");
        assertFalse (gc.canEncode ());
        assertFalse (gc.canDecode ());
        assertEquals ("NOPE-42", gc.getCharacterSet ());
        assertEquals ("\u00e9", gc.decode ("\u00e9"));
    }

    @Test
    public void cgobanCircleIsIgnoredByTheRule ()
    {
        GameConfig gc = new GameConfig ();
        gc.setIgnoreCGobanCircle (GameConfig.CGOBAN2_CIRCLE_NONE);
        gc.getIOConfig ().setCGoban2 (true);
        assertFalse (gc.getIgnoreCGobanCircleNow ());

        gc.setIgnoreCGobanCircle (GameConfig.CGOBAN2_CIRCLE_ALWAYS);
        gc.getIOConfig ().setCGoban2 (false);
        assertTrue (gc.getIgnoreCGobanCircleNow ());

        // This mode follows the CGoban2 flag, which was cleared above.
        gc.setIgnoreCGobanCircle (GameConfig.CGOBAN2_CIRCLE_WHEN_CGOBAN);
        assertFalse (gc.getIgnoreCGobanCircleNow ());
        gc.getIOConfig ().setCGoban2 (true);
        assertTrue (gc.getIgnoreCGobanCircleNow ());
        // The version config of the file being read is not asked.
        gc.setVersionConfig (new SGFIOConfig ());
        assertTrue (gc.getIgnoreCGobanCircleNow ());
    }
}
