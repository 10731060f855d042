/*
 * Edits the font table and the growth field of a font option panel bound to the shared user
 * settings' board options. Compression cells commit into BoardOptions when editing stops, the edit
 * button opens a font chooser whose size spinner shows only for some rows, a row's reset button
 * restores that row's defaults, and growth is stored converted and shown again as typed.
 */
package alromex.gui.setting;

import static alromex.gui.GuiTestUtil.*;
import static org.junit.Assert.*;

import alromex.gui.UserSettings;
import alromex.gui.Utilities;
import alromex.gui.editField.FormatField;
import alromex.gui.editor.FontChooser;
import alromex.gui.view.BoardConstants;
import alromex.gui.view.BoardOptions;

import java.awt.Font;
import java.text.DecimalFormat;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JSpinner;
import javax.swing.JTable;

import org.junit.Test;

public class FontOptionPanelTest
{
    /**
     * JUnit makes a new instance for each test, so every test gets its own panel and table, while
     * bo is the one shared object.
     */
    private FontOptionPanel panel = new FontOptionPanel ();
    private JTable table = find (panel, JTable.class).get (0);
    // The panel applies to and resets from the user's board options.
    private BoardOptions bo = UserSettings.getSettings ().getBoardOptions ();

    /** Presses the row's edit button and chooses Serif bold in the chooser; returns whether size was shown. */
    private boolean chooseSerifBold (int row) throws Exception
    {
        // Editing the edit column puts a button in the table as its editor; clicking it later
        // leaves this thread free to wait for the chooser and answer it.
        onEdt (() -> table.editCellAt (row, BoardFontTableModel.COLUMN_EDIT));
        clickLater ((AbstractButton) table.getEditorComponent ());
        FontChooser chooser = waitFor (FontChooser.class);
        boolean sizeShown = find (chooser, JSpinner.class).get (0).isVisible ();
        onEdt (() -> {
            find (chooser, JList.class).get (0).setSelectedValue ("Serif", false);
            find (chooser, JComboBox.class).get (0).setSelectedIndex (Font.BOLD);
            button (chooser.getRootPane (), Utilities.getString ("DIALOG_OK")).doClick ();
        });
        onEdt (() -> { });
        return sizeShown;
    }

    @Test
    public void tableEditsCompressionAndFontsAndGrowthIsKeptInMm () throws Exception
    {
        panel.putNewValue (bo);
        assertEquals (9, table.getRowCount ());
        assertFalse (table.isCellEditable (0, BoardFontTableModel.COLUMN_COMPRESS));

        onEdt (() -> {
            table.editCellAt (2, BoardFontTableModel.COLUMN_COMPRESS);
            ((FormatField) table.getEditorComponent ()).setText (new DecimalFormat ("0.0##").format (0.75));
            table.getCellEditor ().stopCellEditing ();
        });
        // No applyToValue is needed here: stopping the cell edit has already written 0.75 into bo.
        assertEquals (0.75f, bo.getCompress (2), 1e-6f);

        // The label row's chooser hides the size spinner, the comment row's shows it.
        assertFalse (chooseSerifBold (BoardConstants.FONT_LABEL));
        assertTrue (chooseSerifBold (BoardConstants.FONT_COMMENT));
        Font f = bo.getFont (BoardConstants.FONT_COMMENT);
        assertEquals ("Serif", f.getFamily ());
        assertEquals (Font.BOLD, f.getStyle ());
        assertEquals (f.getFontName (), table.getValueAt (BoardConstants.FONT_COMMENT, 1));

        FormatField grow = find (panel, FormatField.class).get (0);
        grow.setText ("2");
        panel.applyToValue (bo);
        // Typing 2 stores 0.7056, that is 2 times 0.3528, and a reopened panel shows 2.0 again.
        assertEquals (0.7056f, bo.getBlackCharGrow (), 1e-4f);
        FontOptionPanel reopened = new FontOptionPanel ();
        reopened.putNewValue (bo);
        assertEquals (2.0, ((Number) find (reopened, FormatField.class).get (0).getValue ()).doubleValue (), 1e-4);
    }

    @Test
    public void resetRestoresItsOwnRowsDefaults () throws Exception
    {
        bo.setFont (2, new Font ("Serif", Font.ITALIC, 20));
        bo.setCompress (2, 0.5f);
        bo.setCompress (3, 0.6f);
        panel.putNewValue (bo);
        onEdt (() -> {
            table.editCellAt (2, BoardFontTableModel.COLUMN_RESET);
            ((AbstractButton) table.getEditorComponent ()).doClick ();
        });
        // The reset click ends the edit and restores only row 2's font and compression; row 3
        // keeps 0.6.
        assertFalse (table.isEditing ());
        assertEquals (bo.getDefaultFont (2), bo.getFont (2));
        assertEquals (bo.getDefaultCompress (2), bo.getCompress (2), 0f);
        assertEquals (0.6f, bo.getCompress (3), 0f);
    }
}
