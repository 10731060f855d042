/*
 * Form for the captions of the exceptional cases in BoardOptions, with one row per exception code:
 * a right-aligned label and a stretching text field. putNewValue copies each caption into its
 * field. applyToValue writes every field back into the same BoardOptions and returns it.
 * resetValue fills the fields from a fresh BoardOptions, whose captions are the defaults from the
 * EditText bundle.
 */
package alromex.gui.editor;

import alromex.gui.view.BoardConstants;
import alromex.gui.view.BoardOptions;

import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Edits the caption texts of the exceptional cases, one text field per EXCEPTION_* code.
 */
public class ExceptionOptionPanel extends javax.swing.JPanel implements BaseDialogContent {

    /** Creates new form ExceptionOptionPanel */
    public ExceptionOptionPanel () {
        initComponents();
      }

    public String getDialogHelpID () {
      return "dialog.boardoptions";
      }

    public String getDialogTitle () {
        return EditUtil.getString("BOARDOPT_EXCEPTION_CAP");
      }

    private void initComponents () {
        java.awt.GridBagConstraints gridBagConstraints;

        // Both arrays are sized by EXCEPTION_COUNT, so index i holds the label and field for code
        // i. The loops in putNewValue and applyToValue rely on this.
        exceptionLabel = new JLabel[BoardConstants.EXCEPTION_COUNT];
        exceptionText = new JTextField[BoardConstants.EXCEPTION_COUNT];

        setLayout(new java.awt.GridBagLayout());

        // The row is the exception code.
        for (int i = 0; i < BoardConstants.EXCEPTION_COUNT; i++) {
            exceptionLabel[i] = new JLabel();
            exceptionText[i] = new JTextField();

            exceptionLabel[i].setLabelFor(exceptionText[i]);
            // For code 0 the label reads the key "EXCEPTION_LABEL_0" from the EditText bundle.
            exceptionLabel[i].setText(EditUtil.getString("EXCEPTION_LABEL_" + i));
            gridBagConstraints = new java.awt.GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = i;
            gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
            gridBagConstraints.insets = new java.awt.Insets(5, 5, 0, 5);
            add(exceptionLabel[i], gridBagConstraints);

            exceptionText[i].setColumns(15);
            gridBagConstraints = new java.awt.GridBagConstraints();
            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = i;
            gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
            gridBagConstraints.weightx = 1.0;
            // Column 1 takes all the extra width, so the fields widen with the dialog while the
            // labels keep their size.
            gridBagConstraints.insets = new java.awt.Insets(5, 0, 0, 5);
            add(exceptionText[i], gridBagConstraints);
          }
      }

    public void putNewValue (Object value) {
        BoardOptions bo = (BoardOptions) value;
        for (int i = 0; i < BoardConstants.EXCEPTION_COUNT; i++)
            exceptionText[i].setText(bo.getExceptionText(i));
      }

    public Object applyToValue (Object value) {
        BoardOptions bo = (BoardOptions) value;
        for (int i = 0; i < BoardConstants.EXCEPTION_COUNT; i++)
            bo.setExceptionText(i, exceptionText[i].getText());
        // Returns the same object it changed; BaseDialog does not use the result.
        return bo;
      }

    /**
     * The value object is untouched until OK applies the form, so Cancel after Reset leaves the
     * stored captions as they were.
     */
    public void resetValue () {
        // Only the form shows the defaults, as in the misc tab.
        putNewValue(new BoardOptions());
      }

    private JLabel[] exceptionLabel;
    private JTextField[] exceptionText;

  }
