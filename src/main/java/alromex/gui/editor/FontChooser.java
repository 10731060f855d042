/*
 * Form that edits a Font in three parts: a family from the fonts installed in the local graphics
 * environment, a style whose combo index equals the Font style bits, and an optional size from a
 * spinner. putNewValue keeps the given font and shows its parts. getFontSelection builds a new
 * Font from the form, falling back to the kept font when no family is selected or the size is
 * hidden. applyToValue returns that new Font and leaves the value passed in unchanged, so callers
 * must use the returned object.
 */
package alromex.gui.editor;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.ListSelectionModel;
import javax.swing.SpinnerNumberModel;

/**
 * Chooses a font: family, style and, where shown, size. The value is a Font.
 */
public class FontChooser extends JPanel implements BaseDialogContent {

    /**
     * Initialize new instance.
     */
    public FontChooser() {
        initComponents();
        // The family list is filled once, at construction, from the installed font families.
        familyList.setListData(GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames());
        // The index is the Font style: PLAIN, BOLD, ITALIC, BOLD|ITALIC.
        styleBox.addItem(EditUtil.getString("FONTCHOOSER_PLAIN"));
        styleBox.addItem(EditUtil.getString("FONTCHOOSER_BOLD"));
        styleBox.addItem(EditUtil.getString("FONTCHOOSER_ITALIC"));
        styleBox.addItem(EditUtil.getString("FONTCHOOSER_BOLDITALIC"));
    }

    public String getDialogHelpID() {
        return "alromex.dialogs.fonts";
    }

    public String getDialogTitle() {
        return EditUtil.getString("FONTCHOOSER_CAP");
    }

    private void initComponents() {
        jLabel1 = new JLabel();
        jScrollPane1 = new JScrollPane();
        familyList = new JList();
        familyList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jLabel2 = new JLabel();
        styleBox = new JComboBox();
        sizeLabel = new JLabel();
        // Sizes run from 1 to 200 in steps of 1, starting at 12.
        sizeSpinner = new JSpinner(new SpinnerNumberModel(12, 1, 200, 1));
        setLayout(new GridBagLayout());

        jLabel1.setLabelFor(familyList);
        jLabel1.setText(EditUtil.getString("FONTCHOOSER_FAMILY"));
        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        // The family label and list span both columns. Each style and size row below pairs a
        // right-aligned label in column 0 with its control in column 1.
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(5, 5, 0, 5);
        add(jLabel1, gridBagConstraints1);

        jScrollPane1.setPreferredSize(new Dimension(250, 200));
        jScrollPane1.setViewportView(familyList);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        // Only the family list has weights, so it takes all the extra space when the dialog grows.
        gridBagConstraints1.weighty = 1.0;
        gridBagConstraints1.insets = new Insets(5, 5, 5, 5);
        add(jScrollPane1, gridBagConstraints1);

        jLabel2.setLabelFor(styleBox);
        jLabel2.setText(EditUtil.getString("FONTCHOOSER_STYLE"));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.anchor = GridBagConstraints.EAST;
        gridBagConstraints1.insets = new Insets(0, 5, 5, 5);
        add(jLabel2, gridBagConstraints1);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.insets = new Insets(0, 0, 5, 5);
        add(styleBox, gridBagConstraints1);

        sizeLabel.setLabelFor(sizeSpinner);
        sizeLabel.setText(EditUtil.getString("FONTCHOOSER_SIZE"));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.anchor = GridBagConstraints.EAST;
        gridBagConstraints1.insets = new Insets(0, 5, 5, 5);
        add(sizeLabel, gridBagConstraints1);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.insets = new Insets(0, 0, 5, 5);
        add(sizeSpinner, gridBagConstraints1);
    }

    /**
     * Shows or hides the size; a hidden size keeps the size of the font put in.
     */
    public void setFontSizeVisible(boolean visible) {
        sizeLabel.setVisible(visible);
        sizeSpinner.setVisible(visible);
    }

    /**
     * Returns the font chosen in the form.
     */
    public Font getFontSelection() {
        Object family = familyList.getSelectedValue();
        // With no family selected, the kept font's family name is used. This needs putNewValue to
        // have run first, since font is null until then.
        if (family == null) family = font.getFamily();
        // A hidden spinner is ignored, so a kept 14-point font stays at 14 points whatever the
        // spinner shows.
        int size = sizeSpinner.isVisible() ? ((Number)sizeSpinner.getValue()).intValue() : font.getSize();
        // The combo index is passed as the style, so index 3 gives Font.BOLD|Font.ITALIC.
        return new Font(family.toString(), styleBox.getSelectedIndex(), size);
    }

    public Object applyToValue(Object val) {
        return getFontSelection();
    }

    public void putNewValue(Object val) {
        font = (Font)val;
        // Selects the family and scrolls to it. A name missing from the list clears the selection,
        // so getFontSelection then falls back to the kept family.
        familyList.setSelectedValue(font.getFamily(), true);
        // A style value from 0 to 3 selects the matching combo entry.
        styleBox.setSelectedIndex(font.getStyle());
        // The spinner is set even while hidden, so showing it later starts at the kept size.
        sizeSpinner.setValue(new Integer(font.getSize()));
    }

    /**
     * Reset value to the font last put.
     */
    public void resetValue() {
        // Shows the kept font again, which drops any edits not yet applied from the form.
        putNewValue(font);
    }

    /**
     * The font last put in; it supplies the fallback family and the size when the spinner is
     * hidden.
     */
    private Font font;
    private JList familyList;
    private JComboBox styleBox;
    private JSpinner sizeSpinner;
    private JLabel sizeLabel;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JScrollPane jScrollPane1;
}
