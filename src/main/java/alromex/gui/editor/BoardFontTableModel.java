/*
 * Table model for the nine board font settings of a BoardOptions object, with one row per font and
 * columns for its caption, font name, compression factor, the Font itself and a reset column.
 * Reads and writes go straight to the held BoardOptions, and with none set the table is empty.
 */
package alromex.gui.editor;

import alromex.gui.view.BoardOptions;

import java.awt.Font;
import java.util.Locale;

import javax.swing.table.AbstractTableModel;

public class BoardFontTableModel extends AbstractTableModel {
    /**
     * Null until setBoardOptions is called; while null the row count is 0 and every value is null.
     */
    private BoardOptions boardOptions;
    public int getColumnCount() {
        return 5;
      }

    public int getRowCount() {
        if (boardOptions == null)
            return 0;
        return 9;
      }

    public Object getValueAt (int rowIndex, int columnIndex) {
        if (boardOptions == null)
            return null;
        if (columnIndex == 0) {
            // Field names
            switch (rowIndex) {
                case 0: return EditUtil.getString("FONT_BOARD_NUMBER1");
                case 1: return EditUtil.getString("FONT_BOARD_NUMBER10");
                case 2: return EditUtil.getString("FONT_BOARD_NUMBER100");
                case 3: return EditUtil.getString("FONT_BOARD_NUMBER200");
                case 4: return EditUtil.getString("FONT_BOARD_LABEL");
                case 5: return EditUtil.getString("FONT_BOARD_COORDINATE");
                case 6: return EditUtil.getString("FONT_BOARD_CAPTION");
                case 7: return EditUtil.getString("FONT_BOARD_EXCEPTION");
                case 8: return EditUtil.getString("FONT_TEXT_COMMENT");
              }
            return "?";
          } else if (columnIndex == 1) {
            // font name
            if (boardOptions == null)
                return null;
            Font f = boardOptions.getFont(rowIndex);
            if (f == null)
                return null;
            // The name is localized with the default locale for display.
            return f.getFontName(Locale.getDefault());
          } else if (columnIndex == COLUMN_EDIT)
            // Font
            return boardOptions.getFont(rowIndex);
          else if (columnIndex == COLUMN_COMPRESS) {
            // Compression
            if (rowIndex <= 0 || rowIndex > 3)
                return null;
            return new Float(boardOptions.getCompress(rowIndex));
          } else
            return null;
      }

    public void setValueAt (Object aValue, int rowIndex, int columnIndex) {
        // Needs board options set; column 3 expects a Font and column 2 any Number, whose float
        // value is stored. Edits in the reset column write nothing.
        if (columnIndex == COLUMN_EDIT)
            boardOptions.setFont(rowIndex, (Font) aValue);
        else if (columnIndex == COLUMN_COMPRESS)
            boardOptions.setCompress(rowIndex, ((Number) aValue).floatValue());
      }

    public boolean isCellEditable (int rowIndex, int columnIndex) {
        // name columns can not be edited
        if (columnIndex < COLUMN_COMPRESS)
            return false;
        // compression only applies to rows 1 to 3
        if (columnIndex == COLUMN_COMPRESS && (rowIndex <= 0 || rowIndex > 3))
            return false;
        // Font and reset columns are editable in every row.
        return true;
      }

    public BoardOptions getBoardOptions() {
        return boardOptions;
      }

    public void setBoardOptions (BoardOptions boardOptions) {
        this.boardOptions = boardOptions;
        // A structure change makes the table rebuild its columns and rows, since the row count
        // switches between 0 and 9.
        fireTableStructureChanged();
      }

    /**
     * Column indices; 0 and 1 are the caption and font-name columns.
     */
    static final int COLUMN_RESET = 4;
    static final int COLUMN_EDIT = 3;
    static final int COLUMN_COMPRESS = 2;

    /**
     * Columns 0 and 1 fall back to Object.class from AbstractTableModel.
     */
    public Class getColumnClass (int columnIndex) {
        if (columnIndex == COLUMN_EDIT)
            return Font.class;
        else if (columnIndex == COLUMN_COMPRESS)
            return Float.class;
        else if (columnIndex == COLUMN_RESET)
            return Object.class;
        else
            return super.getColumnClass(columnIndex);
      }

  }
