/*
 * Table cell renderer that paints every cell with one shared button showing a fixed caption.
 */
package alromex.gui.editField;

import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class ButtonRenderer extends JButton implements TableCellRenderer {
    public ButtonRenderer(String text) {
      setText(text);
      }

    /**
     * Cell value, selection and focus are ignored.
     */
    public Component getTableCellRendererComponent (JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
      return this;
      }
  }
