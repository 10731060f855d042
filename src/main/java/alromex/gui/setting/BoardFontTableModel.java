package alromex.gui.setting;

import alromex.gui.editor.EditUtil;
import alromex.gui.view.BoardConstants;
import alromex.gui.view.BoardOptions;

import java.awt.Font;
import java.util.Locale;

import javax.swing.table.AbstractTableModel;

/**
 * Table model for board font selection. 
 */
public class BoardFontTableModel extends AbstractTableModel {

    /**
     * Returns the number of columns in the model.
     * A JTable uses this method to determine how many columns it should create and display by default.
     * @return the number of columns in the model
     */
    public int getColumnCount() {
        // Columns are the label, current font name, compression, edit button and reset button, in
        // that order; COLUMN_COMPRESS, COLUMN_EDIT and COLUMN_RESET must match these positions.
        return 5;
    }
    
    /**
     * Returns the number of rows in the model.
     * A JTable uses this method to determine how many rows it should display.
     * @return the number of rows in the model
     */
    public int getRowCount() {
        // With no options attached the table shows no rows, so a JTable can be created before
        // setBoardOptions is called.
        if (boardOptions == null) return 0;
        // One row per board font, so row index equals a BoardConstants FONT_ index from 0 to
        // FONT_COUNT-1.
        return BoardConstants.FONT_COUNT;
    }

    /**
     * Returns the value for the cell at columnIndex and rowIndex.
     * @param rowIndex the row whose value is to be queried
     * @param columnIndex the column whose value is to be queried
     * @return the value Object at the specified cell, null if not valid
     */
    public Object getValueAt(int rowIndex, int columnIndex) {
        if (boardOptions == null) return null;
        if (columnIndex == 0) {
            switch (rowIndex) {
                // Row order follows the FONT_ constants; adding a font constant needs a case here
                // or the row shows "?".
                case BoardConstants.FONT_NUMBER1: return EditUtil.getString("FONT_BOARD_NUMBER1");
                case BoardConstants.FONT_NUMBER10: return EditUtil.getString("FONT_BOARD_NUMBER10");
                case BoardConstants.FONT_NUMBER100: return EditUtil.getString("FONT_BOARD_NUMBER100");
                case BoardConstants.FONT_NUMBER200: return EditUtil.getString("FONT_BOARD_NUMBER200");
                case BoardConstants.FONT_LABEL: return EditUtil.getString("FONT_BOARD_LABEL");
                case BoardConstants.FONT_COORDINATE: return EditUtil.getString("FONT_BOARD_COORDINATE");
                case BoardConstants.FONT_CAPTION: return EditUtil.getString("FONT_BOARD_CAPTION");
                case BoardConstants.FONT_EXCEPTION: return EditUtil.getString("FONT_BOARD_EXCEPTION");
                case BoardConstants.FONT_COMMENT: return EditUtil.getString("FONT_TEXT_COMMENT");
                default: return "?";
            }
        } else if (columnIndex == 1) {
            if (boardOptions == null) return null;
            // Column 1 shows the font name in the default locale; a row whose font is unset shows
            // an empty cell.
            Font fnt = boardOptions.getFont(rowIndex);
            if (fnt == null) return null;
            return fnt.getFontName(Locale.getDefault());
        } else if (columnIndex == COLUMN_EDIT) {
            // The edit column returns the Font itself so the Font editor and renderer registered
            // for this class receive it.
            return boardOptions.getFont(rowIndex);
        } else if (columnIndex == COLUMN_COMPRESS) {
            // Compression exists only for rows 1 to FONT_NUMBER200, the multi-digit move number
            // fonts; row 0 and the other fonts have none and show an empty cell.
            if (rowIndex > 0 && rowIndex <= BoardConstants.FONT_NUMBER200)
                return new Float(boardOptions.getCompress(rowIndex));
            else return null;
        }
        return null;
    }

    /**
     * Sets the object value for the cell at columnIndex and rowIndex.
     * @param aValue the new value; this can be null
     * @param rowIndex the row whose value is to be changed
     * @param columnIndex the column whose value is to be changed
     */
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
        if (columnIndex == COLUMN_EDIT) {
            // Reset writes here too, passing the default font for the row.
            boardOptions.setFont(rowIndex, (Font)aValue);
        } else if (columnIndex == COLUMN_COMPRESS) {
            // The compress editor and reset both pass a Number; any other type makes this cast
            // fail.
            boardOptions.setCompress(rowIndex, ((Number)aValue).floatValue());
        }
        // Fires a full data change so both the font name column and the edit column redraw after
        // either edit.
        fireTableDataChanged();
    }
    
    /**
     * Returns true if the cell at rowIndex and columnIndex is editable.
     * @param rowIndex the row whose value is queried
     * @param columnIndex the column whose value is queried
     * @return true if the cell is editable
     */
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        // Columns 0 and 1 are read-only; compression, edit and reset are editable.
        if (columnIndex < COLUMN_COMPRESS) return false;
        // Same row range as getValueAt, so only rows that show a compression value can be edited.
        if (columnIndex == COLUMN_COMPRESS && (rowIndex <= 0 || rowIndex > BoardConstants.FONT_NUMBER200)) return false;
        return true;
    }
    public static final int COLUMN_RESET = 4, COLUMN_EDIT = 3;
    private BoardOptions boardOptions;
    public static final int COLUMN_COMPRESS = 2;

    /**
     * Returns boardOptions.
     * @return boardOptions
     */
    public BoardOptions getBoardOptions() {
        return boardOptions;
    }

    /**
     * Sets new value for boardOptions.
     * @param boardOptions new value for boardOptions
     */
    public void setBoardOptions(BoardOptions boardOptions) {
        this.boardOptions = boardOptions;
        // Signals a structure change as well, since the row count goes from 0 to FONT_COUNT when
        // options are first attached.
        this.fireTableStructureChanged();
    }

    /**
     * Returns the most specific superclass for all the cell values in the column.
     * This is used by the JTable to set up a default renderer and editor for the column.
     * @param columnIndex the index of the column
     * @return the common ancestor class of the object values in the model
     */
    public Class getColumnClass(int columnIndex) {
        // Edit maps to Font, compress to Float and reset to Object.
        if (columnIndex == COLUMN_EDIT) return Font.class;
        if (columnIndex == COLUMN_COMPRESS) return Float.class;
        if (columnIndex == COLUMN_RESET) return Object.class;
        return super.getColumnClass(columnIndex);
    }
    
}
