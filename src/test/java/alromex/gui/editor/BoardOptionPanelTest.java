/*
 * Drives the board option panel through its combo boxes and exception text fields and checks what
 * reaches a BoardOptions object: how combo indices map to stored values, how values with no entry
 * are grouped or kept, that reset touches only the visible tab, and how the edit button stores
 * custom label sequences.
 */
package alromex.gui.editor;

import static alromex.gui.GuiTestUtil.*;
import static org.junit.Assert.*;

import alromex.gui.Utilities;
import alromex.gui.view.BoardConstants;
import alromex.gui.view.BoardOptions;
import alromex.gui.view.CharSequence;

import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import org.junit.Test;

public class BoardOptionPanelTest
{
    // Misc tab: label style, coordinates, hoshi rule, 13x13 position, 13x13 count, 9x9 count.
    private static List<JComboBox> misc (BoardOptionPanel panel)
    {
        return find (panel, JComboBox.class);
    }

    /**
     * The text fields come in the order of the exception constants, so EXCEPTION_PASS also serves
     * as the index of its field.
     */
    private static List<JTextField> exceptions (BoardOptionPanel panel)
    {
        return find (panel, JTextField.class);
    }

    @Test
    public void bothTabsApplyToTheBoardOptions ()
    {
        BoardOptions bo = new BoardOptions ();
        BoardOptionPanel panel = new BoardOptionPanel ();
        panel.putNewValue (bo);
        // Coordinates and hoshi rule store their index as is, but index 0 of the 13x13 position
        // box stores 3, index 2 of the 13x13 count box stores 9 and index 0 of the 9x9 count box
        // stores 4.
        misc (panel).get (1).setSelectedIndex (2);
        misc (panel).get (2).setSelectedIndex (2);
        misc (panel).get (3).setSelectedIndex (0);
        misc (panel).get (4).setSelectedIndex (2);
        misc (panel).get (5).setSelectedIndex (0);
        exceptions (panel).get (BoardConstants.EXCEPTION_PASS).setText ("passes");
        panel.applyToValue (bo);

        assertEquals (2, bo.getCoordinateStyle ());
        assertEquals (2, bo.getHoshiRule ());
        assertEquals (3, bo.getHoshi13Location ());
        assertEquals (9, bo.getHoshi13Count ());
        assertEquals (4, bo.getHoshi9Count ());
        assertEquals ("passes", bo.getExceptionText (BoardConstants.EXCEPTION_PASS));
    }

    @Test
    public void miscTabGroupsCountsAndKeepsValuesItCannotShow ()
    {
        BoardOptions bo = new BoardOptions ();
        bo.setHoshi9Count (6);
        bo.setHoshiRule (7);
        bo.setAutoLabelStyle (9);
        BoardOptionPanel panel = new BoardOptionPanel ();
        panel.putNewValue (bo);
        // A 9x9 count of 6 has no entry of its own and shows in entry 1, which applies back as 5;
        // a hoshi rule of 7 selects nothing (-1) and, like label style 9, is left unchanged on
        // apply.
        assertEquals (1, misc (panel).get (5).getSelectedIndex ());
        assertEquals (-1, misc (panel).get (2).getSelectedIndex ());
        panel.applyToValue (bo);
        assertEquals (5, bo.getHoshi9Count ());
        assertEquals (7, bo.getHoshiRule ());
        assertEquals (9, bo.getAutoLabelStyle ());
    }

    @Test
    public void resetShowsDefaultsInTheVisibleTabOnly ()
    {
        BoardOptions bo = new BoardOptions ();
        bo.setHoshiRule (2);
        bo.setExceptionText (BoardConstants.EXCEPTION_PASS, "x");
        BoardOptionPanel panel = new BoardOptionPanel ();
        panel.putNewValue (bo);

        find (panel, JTabbedPane.class).get (0).setSelectedIndex (1);
        // With the exception tab showing, reset fills in default texts but the hoshi rule box
        // keeps index 2; BoardOptions itself stays at 2 because reset only changes what the panel
        // shows.
        panel.resetValue ();
        assertEquals (new BoardOptions ().getExceptionText (BoardConstants.EXCEPTION_PASS),
                      exceptions (panel).get (BoardConstants.EXCEPTION_PASS).getText ());
        assertEquals (2, misc (panel).get (2).getSelectedIndex ());

        find (panel, JTabbedPane.class).get (0).setSelectedIndex (0);
        panel.resetValue ();
        assertEquals (1, misc (panel).get (2).getSelectedIndex ());
        assertEquals (2, bo.getHoshiRule ());
    }

    @Test
    public void editStoresCustomSequencesUnlessAnAnswerIsEmpty () throws Exception
    {
        CharSequence.setCustomSeqInit ("ABC");
        CharSequence.setCustomSeq ("ab");
        BoardOptionPanel panel = new BoardOptionPanel ();
        panel.putNewValue (new BoardOptions ());
        AbstractButton edit = button (panel, Utilities.getString ("DIALOG_EDIT"));
        // Edit is enabled only once the label style box is set to index 3.
        assertFalse (edit.isEnabled ());
        misc (panel).get (0).setSelectedIndex (3);
        assertTrue (edit.isEnabled ());

        clickLater (edit);
        answer ("XYZ");
        // An empty second answer stores nothing, so the first answer XYZ is dropped as well and
        // the start sequence stays ABC.
        answer ("");
        onEdt (() -> { });
        assertEquals ("ABC", CharSequence.getCustomSeqInit ());

        clickLater (edit);
        answer ("XYZ");
        answer ("xy");
        onEdt (() -> { });
        // With both answers given, custom labels now start with X and go on with xy.
        assertEquals ("X", CharSequence.CharacterSequenceFactory (3).getPresentation (0));
        assertEquals ("xy", CharSequence.getCustomSeq ());
    }
}
