package alromex.gui.editField;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractCellEditor;
import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

/**
 * Edits a table cell with a button. While the button is the editor, the table's editing row is
 * the row whose button was pressed. Editing stops when the button is pressed.
 */
public class ButtonEditor extends AbstractCellEditor implements TableCellEditor, ActionListener {
    protected JButton button;

    public ButtonEditor(JButton button) {
        this.button = button;
        // A button calls the listener added first last, so the listeners that the caller adds
        // later still see the editing row.
        button.addActionListener(this);
      }

    public Component getTableCellEditorComponent (JTable table, Object value, boolean isSelected, int row, int column) {
      return button;
      }

    public Object getCellEditorValue () {
      return null;
      }

    public void actionPerformed (ActionEvent e) {
      stopCellEditing();
      }
  }
