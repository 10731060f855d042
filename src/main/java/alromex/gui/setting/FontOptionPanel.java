/*
 * Edits board fonts and a "grow black" size, acting as the content of a BaseDialog. A JTable over
 * BoardFontTableModel shows each font with a compression cell, an edit button that opens a
 * FontChooser dialog, and a reset button. putNewValue hands a BoardOptions to the table model, and
 * font and compression edits are written straight into that instance. The grow value is read from
 * and written to the board options held by UserSettings, shown in points but stored in
 * millimetres. putNewValue fills the fields, and applyToValue stores the grow value and returns
 * its argument unchanged.
 */
package alromex.gui.setting;

import alromex.gui.UserSettings;
import alromex.gui.Utilities;
import alromex.gui.editField.ButtonEditor;
import alromex.gui.editField.ButtonRenderer;
import alromex.gui.editField.FontEditor;
import alromex.gui.editField.FormatField;
import alromex.gui.editField.FormattedEditor;
import alromex.gui.editor.BaseDialog;
import alromex.gui.editor.BaseDialogContent;
import alromex.gui.editor.EditUtil;
import alromex.gui.editor.FontChooser;
import alromex.gui.view.BoardConstants;
import alromex.gui.view.BoardOptions;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableColumnModel;

/**
 * Panel holding data to manage board font and font pointsize. 
 */
public class FontOptionPanel extends JPanel implements BaseDialogContent {

    /**
     * Initialize new instance.
     */
    public FontOptionPanel() {
        // Creates fontTable and growBlackField, so it must run before the two calls below that use
        // them.
        initComponents();
        growBlackField.createDefaultFormat();
        setUpFontEditor();
    }

    /**
     * Returns current dialog location within options help.
     * @return help location
     */
    public String getDialogHelpID() {
        // Help key the dialog uses to open this panel's help page.
        return "alromex.dialogs.fonts";
    }
    
    /**
     * Installs the editors and renderers for the compression, edit and reset columns, and sets
     * column headers and widths. The column indexes come from BoardFontTableModel's constants.
     */
    private void setUpFontEditor() {
        // Create button for running custom editor and place it to a table
        final JButton button = new JButton(EditUtil.getString("FONTOPT_EDIT"));
        button.setBorderPainted(false);
        button.setMargin(new Insets(0,0,0,0));
        // The FontEditor is built around this button; the button's listener below opens the
        // chooser and returns the picked font to the editor.
        final FontEditor fontEditor = new FontEditor(button);
        // Column COLUMN_EDIT is reached by class, because the model reports Font.class for that
        // column.
        fontTable.setDefaultEditor(Font.class, fontEditor);
        fontTable.setDefaultRenderer(Font.class, 
            new ButtonRenderer(EditUtil.getString("FONTOPT_EDIT")));
        
        // Create dialog for custom editor
        final FontChooser fontChooser = new FontChooser();
        // One chooser dialog is built here and reused for every edit.
        final BaseDialog dialog = new BaseDialog(JOptionPane.getFrameForComponent(this), fontChooser);
        dialog.setShowReset(true);

        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The size control is shown only when the row being edited is the comment font
                // (FONT_COMMENT).
                fontChooser.setFontSizeVisible(fontTable.getEditingRow() == BoardConstants.FONT_COMMENT);
                // Seeds the chooser with the font the editor holds for the row being edited.
                dialog.putNewValue(fontEditor.getCurrentFont());
                dialog.setLocationRelativeTo(button);
                dialog.show();
                // Unless the dialog was confirmed, the editor keeps its current font.
                if (dialog.getReturnStatus() == BaseDialog.RET_OK) // not canceled
                fontEditor.setCurrentFont(fontChooser.getFontSelection());
            }
        });
        
        JButton reset = new JButton(EditUtil.getString("FONTOPT_RESET"));
        reset.setBorderPainted(false);
        reset.setMargin(new Insets(0,0,0,0));
        TableColumnModel columnModel = fontTable.getColumnModel();
        ButtonEditor buttonEditor = new ButtonEditor(reset);
        // The reset column reports Object.class, so its renderer and editor are set on the column
        // itself and not by class.
        columnModel.getColumn(BoardFontTableModel.COLUMN_RESET).
            setCellRenderer(new ButtonRenderer(EditUtil.getString("FONTOPT_RESET")));
        columnModel.getColumn(BoardFontTableModel.COLUMN_RESET).setCellEditor(buttonEditor);
        
        // Compression values are Floats, so they are edited through a formatted field.
        FormattedEditor compressEditor = new FormattedEditor(new FormatField());
        columnModel.getColumn(BoardFontTableModel.COLUMN_COMPRESS).setCellEditor(compressEditor);
        
        // Without this, the structure change that setBoardOptions fires would rebuild the columns
        // from the model and drop the headers, widths, renderers and editors set here.
        fontTable.setAutoCreateColumnsFromModel(false);
        columnModel.getColumn(0).setHeaderValue(EditUtil.getString("FONTOPT_FONT"));
        columnModel.getColumn(0).setMinWidth(100);
        columnModel.getColumn(0).setPreferredWidth(200);
        columnModel.getColumn(1).setHeaderValue(EditUtil.getString("FONTOPT_CURRENT"));
        columnModel.getColumn(1).setMinWidth(100);
        columnModel.getColumn(1).setPreferredWidth(200);
        columnModel.getColumn(BoardFontTableModel.COLUMN_COMPRESS)
            .setHeaderValue(EditUtil.getString("FONTOPT_COMPRESS"));
        columnModel.getColumn(BoardFontTableModel.COLUMN_COMPRESS).setMinWidth(100);
        columnModel.getColumn(BoardFontTableModel.COLUMN_COMPRESS).setPreferredWidth(100);
        columnModel.getColumn(BoardFontTableModel.COLUMN_COMPRESS).setMaxWidth(100);
        // The edit and reset columns have no header text, because their cells show button
        // captions.
        columnModel.getColumn(BoardFontTableModel.COLUMN_EDIT).setHeaderValue("");
        columnModel.getColumn(BoardFontTableModel.COLUMN_EDIT).setMinWidth(100);
        columnModel.getColumn(BoardFontTableModel.COLUMN_EDIT).setPreferredWidth(100);
        columnModel.getColumn(BoardFontTableModel.COLUMN_EDIT).setMaxWidth(100);
        columnModel.getColumn(BoardFontTableModel.COLUMN_RESET).setHeaderValue("");
        columnModel.getColumn(BoardFontTableModel.COLUMN_RESET).setMinWidth(150);
        columnModel.getColumn(BoardFontTableModel.COLUMN_RESET).setPreferredWidth(150);
        columnModel.getColumn(BoardFontTableModel.COLUMN_RESET).setMaxWidth(150);
        
        reset.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The reset button is the cell editor, so the row being edited is the row whose
                // button was pressed.
                int rowIndex = fontTable.getEditingRow();
                BoardFontTableModel tableModel = (BoardFontTableModel)fontTable.getModel();
                // Defaults come from the UserSettings board options, not from the instance held by
                // the model. Each setValueAt call fires a table data change.
                tableModel.setValueAt(UserSettings.getSettings().getBoardOptions().
                    getDefaultFont(rowIndex), rowIndex, BoardFontTableModel.COLUMN_EDIT);
                // Compression is reset as well, even on rows where isCellEditable keeps that cell
                // read-only.
                tableModel.setValueAt(new Float(UserSettings.getSettings().getBoardOptions().
                    getDefaultCompress(rowIndex)), rowIndex, BoardFontTableModel.COLUMN_COMPRESS);
            }
        });
    }
    
    // <editor-fold defaultstate="collapsed" desc=" Generated Code "> 
    private void initComponents() {
        jScrollPane1 = new JScrollPane();
        fontTable = new JTable();
        jLabel1 = new JLabel();
        growBlackField = new FormatField();
        jLabel2 = new JLabel();
        setLayout(new GridBagLayout());

        jScrollPane1.setPreferredSize(new Dimension(620, 220));
        // The model starts with no BoardOptions, so the table shows no rows until putNewValue.
        fontTable.setModel(new BoardFontTableModel());
        jScrollPane1.setViewportView(fontTable);

        // The table spans four grid columns and takes all spare space; the grow-black label, field
        // and unit sit in row 1 below it.
        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridwidth = 4;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        add(jScrollPane1, gridBagConstraints1);

        jLabel1.setLabelFor(growBlackField);
        jLabel1.setText(Utilities.getString("alromex/text/EditText", "FONT_GROW_BLACKCHR"));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints1.insets = new Insets(5, 5, 5, 0);
        add(jLabel1, gridBagConstraints1);

        growBlackField.setColumns(10);
        // Placeholder value, replaced with the stored value when putNewValue runs.
        growBlackField.setText("0");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints1.insets = new Insets(5, 5, 5, 0);
        add(growBlackField, gridBagConstraints1);

        jLabel2.setText("pt");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridy = 1;
        add(jLabel2, gridBagConstraints1);

    }
    // </editor-fold>
    
    public Object applyToValue(Object val) {
        UserSettings set = UserSettings.getSettings();
        set.getGraphicStyle(1);
        set.getGraphicStyle(2);
        // Converts points to millimetres (mm = 25.4 * pt / 72); for example, 2 pt is stored as
        // about 0.7056 mm.
        float gb = ((Number)growBlackField.getValue()).floatValue();
        set.getBoardOptions().setBlackCharGrow(25.4f*gb/72f);
        // Returns val untouched, because the table model has already written font and compression
        // edits into that BoardOptions.
        return val;
    }

    public void putNewValue(Object val) {
        // val must be a BoardOptions, or this cast throws.
        BoardOptions newValue = (BoardOptions)val;
        BoardFontTableModel model = (BoardFontTableModel)fontTable.getModel();
        // Triggers a table structure change; column setup survives because auto-creation of
        // columns is off.
        model.setBoardOptions(newValue);
        
        // set data to fields
        UserSettings set = UserSettings.getSettings();
        set.getGraphicStyle(1);
        set.getGraphicStyle(2);
        // Converts the stored millimetres back to points; for example, 0.7056 mm shows as 2 pt.
        growBlackField.setDoubleValue(72. * set.getBoardOptions().getBlackCharGrow() / 25.4);
    }

    public String getDialogTitle() {
        return EditUtil.getString("FONTOPT_CAP");
    }
    
    // <editor-fold defaultstate="collapsed" desc=" Variables Declaration ">
    private JTable fontTable;
    private FormatField growBlackField;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JScrollPane jScrollPane1;
    // </editor-fold>
    
    /**
     * Reset value to currently displayed one.
     */
    public void resetValue() {
    }
   
}
