package alromex.gui.editField;

import java.awt.Component;
import java.text.ParseException;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;

/**
 * Edits a number cell with a FormatField; the cell gets the field's Number.
 */
public class FormattedEditor extends DefaultCellEditor {

    public FormattedEditor(FormatField field) {
        super(field);
        field.createDefaultFormat();
      }

    public Component getTableCellEditorComponent (JTable table, Object value, boolean isSelected, int row, int column) {
      ((FormatField) getComponent()).setValue(value);
      return getComponent();
      }

    public Object getCellEditorValue () {
      return ((FormatField) getComponent()).getValue();
      }

    public boolean stopCellEditing () {
        // Takes the typed text; text that is no number keeps the editor open.
        try {
            ((FormatField) getComponent()).commitEdit();
          } catch (ParseException ex) {
            return false;
          }
        return super.stopCellEditing();
      }
  }
