/*
 * Edits miscellaneous board options: label style, coordinate style, hoshi rule, the hoshi13
 * position and the hoshi13 and hoshi9 counts. putNewValue copies a BoardOptions object into six
 * combo boxes and applyToValue writes the selections back into the same object, translating
 * between stored numbers and combo indices. The custom label sequence is edited outside that
 * cycle, through two input dialogs whose result is stored at once with static setters. An item
 * listener keeps the edit button enabled only while the last label style entry is selected.
 */
package alromex.gui.editor;

import alromex.gui.Utilities;
import alromex.gui.view.BoardOptions;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class BoardOptionMiscPanel extends javax.swing.JPanel implements BaseDialogContent {

    /** Creates new form BoardOptionMiscPanel */
    public BoardOptionMiscPanel () {
        initComponents();

        // The order of items fixes the mapping: labelStyle and coordinateStyle indices are stored
        // as the style numbers themselves, and the custom entry has to stay last for the edit
        // button logic.
        labelStyle.addItem(Utilities.getEditString("CHSEQ_UPPERCASE"));
        labelStyle.addItem(Utilities.getEditString("CHSEQ_LOWERCASE"));
        labelStyle.addItem(Utilities.getEditString("CHSEQ_HIRAKANA"));
        labelStyle.addItem(Utilities.getEditString("CHSEQ_CUSTOM"));

        coordinateStyle.addItem(Utilities.getEditString("COORDINATE_USE_SYSTEM"));
        coordinateStyle.addItem(Utilities.getEditString("COORDINATE_STANDARD"));
        coordinateStyle.addItem(Utilities.getEditString("COORDINATE_JAPANESE"));

        // Hoshi rule indices 0 to 2 are stored unchanged by putNewValue and applyToValue.
        hoshiRule.addItem(Utilities.getEditString("HOSHI_SHOW_ALWAYS"));
        hoshiRule.addItem(Utilities.getEditString("HOSHI_SHOW_IN_STANDARD_SIZES"));
        hoshiRule.addItem(Utilities.getEditString("HOSHI_SHOW_NEVER"));

        // Index 0 stands for location 3 and index 1 for location 4.
        hoshi13Pos.addItem(Utilities.getEditString("HOSHI_POS_3"));
        hoshi13Pos.addItem(Utilities.getEditString("HOSHI_POS_4"));

        // For both count boxes, indices 0, 1 and 2 stand for the counts 4, 5 and 9.
        hoshi13.addItem(Utilities.getEditString("HOSHI_4"));
        hoshi13.addItem(Utilities.getEditString("HOSHI_5"));
        hoshi13.addItem(Utilities.getEditString("HOSHI_9"));

        hoshi9.addItem(Utilities.getEditString("HOSHI_4"));
        hoshi9.addItem(Utilities.getEditString("HOSHI_5"));
        hoshi9.addItem(Utilities.getEditString("HOSHI_9"));

        // The first addItem selected the then last entry; the button follows the selection.
        labelStyleItemStateChanged(null);
        }

    /**
     * Shares its help id with BoardOptionPanel.
     */
    public String getDialogHelpID () {
      return "dialog.boardoptions";
      }

    public String getDialogTitle () {
        return Utilities.getEditString("BOARDOPT_MISC_CAP");
      }

    /**
     * Captions go in column 0 anchored east; controls go in column 1 and fill horizontally.
     */
    private void initComponents () {
        java.awt.GridBagConstraints gridBagConstraints;

        styleLabel = new JLabel();
        jPanel1 = new JPanel();
        labelStyle = new javax.swing.JComboBox<>();
        editCustomLabel = new JButton();
        coordinateStyleLabel = new JLabel();
        coordinateStyle = new javax.swing.JComboBox<>();
        hoshiRuleLabel = new JLabel();
        hoshiRule = new javax.swing.JComboBox<>();
        hoshi13PosLabel = new JLabel();
        hoshi13Pos = new javax.swing.JComboBox<>();
        hoshi13Label = new JLabel();
        hoshi13 = new javax.swing.JComboBox<>();
        hoshi9Label = new JLabel();
        hoshi9 = new javax.swing.JComboBox<>();

        // One listener serves both the combo and the button and dispatches by event source.
        FormListener formListener = new FormListener();

        setLayout(new java.awt.GridBagLayout());

        styleLabel.setLabelFor(labelStyle);
        styleLabel.setText(EditUtil.getString("BO_LABEL_STYLE"));

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 0, 5);
        add(styleLabel, gridBagConstraints);

        // Zero gaps keep the label style combo and its edit button together in the single column 1
        // cell of row 0.
        jPanel1.setLayout(new java.awt.FlowLayout(FlowLayout.CENTER, 0, 0));

        labelStyle.addItemListener(formListener);
        jPanel1.add(labelStyle);

        editCustomLabel.setText(Utilities.getString("alromex/text/GuiText", "DIALOG_EDIT"));
        // Starts disabled; labelStyleItemStateChanged enables it while the custom entry is
        // selected.
        editCustomLabel.setEnabled(false);
        editCustomLabel.addActionListener(formListener);
        jPanel1.add(editCustomLabel);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(10, 0, 0, 0);
        add(jPanel1, gridBagConstraints);

        coordinateStyleLabel.setLabelFor(coordinateStyle);
        coordinateStyleLabel.setText(EditUtil.getString("BO_COORDINATE_STYLE"));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(10, 5, 0, 5);
        add(coordinateStyleLabel, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(10, 0, 0, 0);
        add(coordinateStyle, gridBagConstraints);

        hoshiRuleLabel.setLabelFor(hoshiRule);
        hoshiRuleLabel.setText(EditUtil.getString("BO_HOSHI_RULE"));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(10, 5, 0, 5);
        add(hoshiRuleLabel, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(10, 0, 0, 0);
        add(hoshiRule, gridBagConstraints);

        hoshi13PosLabel.setLabelFor(hoshi13Pos);
        hoshi13PosLabel.setText(EditUtil.getString("BO_HOSHI_13_POS"));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 0, 5);
        add(hoshi13PosLabel, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        add(hoshi13Pos, gridBagConstraints);

        hoshi13Label.setLabelFor(hoshi13);
        hoshi13Label.setText(EditUtil.getString("BO_HOSHI_13"));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 0, 5);
        add(hoshi13Label, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        add(hoshi13, gridBagConstraints);

        hoshi9Label.setLabelFor(hoshi9);
        hoshi9Label.setText(EditUtil.getString("BO_HOSHI_9"));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 0, 5);
        add(hoshi9Label, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        add(hoshi9, gridBagConstraints);

        }

    
    private void editCustomLabelActionPerformed (java.awt.event.ActionEvent evt) {
        // Cancelling or leaving either dialog empty returns before anything is stored, so both
        // sequences change together or not at all. The dialogs start from the current global
        // values, which are set at once and are not part of the BoardOptions handled by
        // applyToValue.
        String s = JOptionPane.showInputDialog(this, "Inital sequence", alromex.gui.view.CharSequence.getCustomSeqInit());
        if (s == null || s.length() == 0)
            return;
        String s2 = JOptionPane.showInputDialog(this, "Continuous sequence", alromex.gui.view.CharSequence.getCustomSeq());
        if (s2 == null || s2.length() == 0)
            return;
        alromex.gui.view.CharSequence.setCustomSeqInit(s);
        alromex.gui.view.CharSequence.setCustomSeq(s2);
      }
    
    private void labelStyleItemStateChanged (java.awt.event.ItemEvent evt) {
        // Reads only the combo's selection, so it also works with the null event passed by the
        // constructor.
        editCustomLabel.setEnabled(labelStyle.getSelectedIndex() == labelStyle.getItemCount() - 1);
      }

    /**
     * Expects a BoardOptions; any other object fails the cast.
     */
    public void putNewValue (Object board) {
        BoardOptions bo = (BoardOptions) board;

        int s = bo.getAutoLabelStyle();
        // A style number at or beyond the item count clears the selection, and applyToValue then
        // leaves the stored style alone.
        if (s < labelStyle.getItemCount())
            labelStyle.setSelectedIndex(s);
        else
            labelStyle.setSelectedIndex(-1);

        int c = bo.getCoordinateStyle();
        if (c < coordinateStyle.getItemCount())
            coordinateStyle.setSelectedIndex(c);
        else
            coordinateStyle.setSelectedIndex(-1);

        // Values outside 0 to 2 clear the selection, so applyToValue keeps the stored rule.
        int i = bo.getHoshiRule();
        switch (i) {
            case 0:
            case 1:
            case 2:
                hoshiRule.setSelectedIndex(i);
                break;
            default:
                hoshiRule.setSelectedIndex(-1);
                break;
          }

        // Any location other than 4 shows as index 0, which applyToValue writes back as 3.
        i = bo.getHoshi13Location();
        if (i == 4)
            hoshi13Pos.setSelectedIndex(1);
        else
            hoshi13Pos.setSelectedIndex(0);

        // Counts are bucketed into the three choices: 4 or less gives index 0, 5 to 8 gives 1, and
        // 9 or more gives 2. A stored count of 7 shows as the second entry and is written back as
        // 5.
        i = bo.getHoshi9Count();
        if (i <= 4)
            hoshi9.setSelectedIndex(0);
        else if (i < 9)
            hoshi9.setSelectedIndex(1);
        else
            hoshi9.setSelectedIndex(2);

        i = bo.getHoshi13Count();
        if (i <= 4)
            hoshi13.setSelectedIndex(0);
        else if (i < 9)
            hoshi13.setSelectedIndex(1);
        else
            hoshi13.setSelectedIndex(2);
      }

    /**
     * Writes into and returns the same BoardOptions instance; a combo with no selection leaves its
     * option untouched.
     */
    public Object applyToValue (Object board) {
        BoardOptions bo = (BoardOptions) board;

        int s = labelStyle.getSelectedIndex();
        // A negative index means no selection, as putNewValue sets for out-of-range styles.
        if (s >= 0)
            bo.setAutoLabelStyle(s);
        
        int c = coordinateStyle.getSelectedIndex();
        if (c >= 0)
            bo.setCoordinateStyle(c);

        switch (hoshiRule.getSelectedIndex()) {
            case 0:
                bo.setHoshiRule(0);
                break;
            case 1:
                bo.setHoshiRule(1);
                break;
            case 2:
                bo.setHoshiRule(2);
                break;

            default:
                break;
          }

        switch (hoshi13Pos.getSelectedIndex()) {
            case 0:
                bo.setHoshi13Location(3);
                break;
            case 1:
                bo.setHoshi13Location(4);
                break;
            default:
                break;
          }

        // Inverse of the bucketing in putNewValue: indices map back to exactly 4, 5 or 9.
        switch (hoshi13.getSelectedIndex()) {
            case 0:
                bo.setHoshi13Count(4);
                break;
            case 1:
                bo.setHoshi13Count(5);
                break;
            case 2:
                bo.setHoshi13Count(9);
                break;
            default:
                break;
          }

        switch (hoshi9.getSelectedIndex()) {
            case 0:
                bo.setHoshi9Count(4);
                break;
            case 1:
                bo.setHoshi9Count(5);
                break;
            case 2:
                bo.setHoshi9Count(9);
                break;
            default:
                break;
          }

        return bo;
      }

    /**
     * Loads default BoardOptions into the controls only; the edited object changes only when
     * applyToValue runs.
     */
    public void resetValue () {
        putNewValue(new BoardOptions());
      }

    /**
     * The combo boxes hold localized strings, and only their selected index carries meaning.
     */
    private JComboBox coordinateStyle;
    private JLabel coordinateStyleLabel;
    private JButton editCustomLabel;
    private JComboBox hoshi13;
    private JLabel hoshi13Label;
    private JComboBox hoshi13Pos;
    private JLabel hoshi13PosLabel;
    private JComboBox hoshi9;
    private JLabel hoshi9Label;
    private JComboBox hoshiRule;
    private JLabel hoshiRuleLabel;
    private JPanel jPanel1;
    private JComboBox labelStyle;
    private JLabel styleLabel;

    /**
     * Routes events from the form's components to the panel's handler methods by comparing the
     * event source.
     */
    private class FormListener implements ActionListener, ItemListener {
        FormListener() {}
        public void actionPerformed (ActionEvent evt) {
            if (evt.getSource() == editCustomLabel) 
                BoardOptionMiscPanel.this.editCustomLabelActionPerformed(evt);
          }

        public void itemStateChanged (ItemEvent evt) {
            if (evt.getSource() == labelStyle) 
                BoardOptionMiscPanel.this.labelStyleItemStateChanged(evt);
          }
        }
  }
