package alromex.gui.editField;

import java.text.DecimalFormat;

import javax.swing.JFormattedTextField;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.NumberFormatter;

/**
 * Text field for a decimal number; its value is a Number.
 */
public class FormatField extends JFormattedTextField {

    public void createDefaultFormat () {
      NumberFormatter formatter = new NumberFormatter(new DecimalFormat("0.0##"));
      // The value follows each valid keystroke, so a dialog's OK sees what was typed.
      formatter.setCommitsOnValidEdit(true);
      setFormatterFactory(new DefaultFormatterFactory(formatter));
      }

    public void setDoubleValue (double value) {
      setValue(new Double(value));
      }
  }
