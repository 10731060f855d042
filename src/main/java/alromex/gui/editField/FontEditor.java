package alromex.gui.editField;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JButton;
import javax.swing.JTable;

/**
 * Edits a Font cell with a button; the button's listener chooses the font that editing stops
 * with.
 */
public class FontEditor extends ButtonEditor {
    private Font currentFont;

    public FontEditor(JButton button) {
        super(button);
      }

    public Component getTableCellEditorComponent (JTable table, Object value, boolean isSelected, int row, int column) {
      currentFont = (Font) value;
      return button;
      }

    public Object getCellEditorValue () {
      return currentFont;
      }

    public Font getCurrentFont () {
      return currentFont;
      }

    public void setCurrentFont (Font currentFont) {
      this.currentFont = currentFont;
      }
  }
