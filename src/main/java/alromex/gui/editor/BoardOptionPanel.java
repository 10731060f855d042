/*
 * Tabbed container that shows a BoardOptionMiscPanel and an ExceptionOptionPanel and passes the
 * same options object to both.
 */
package alromex.gui.editor;

import javax.swing.JTabbedPane;

public class BoardOptionPanel extends javax.swing.JPanel implements BaseDialogContent {

    /** Creates new form BoardOptionPanel */
    public BoardOptionPanel () {
        initComponents();

        // Tabs were added with placeholder titles, so the real titles come from each panel once it
        // exists.
        OptionPane.setTitleAt(0, miscPanel.getDialogTitle());
        OptionPane.setTitleAt(1, exceptionPanel.getDialogTitle());

      }

    public String getDialogHelpID () {
      return "dialog.boardoptions";
      }

    public String getDialogTitle () {
        return EditUtil.getString("BOARDOPT_CAP");
      }

    private void initComponents () {
        java.awt.GridBagConstraints gridBagConstraints;

        OptionPane = new JTabbedPane();
        miscPanel = new BoardOptionMiscPanel();
        exceptionPanel = new ExceptionOptionPanel();

        setLayout(new java.awt.GridBagLayout());

        // Tab order matters: resetValue treats index 0 as the misc panel and 1 as the exception
        // panel.
        OptionPane.addTab("tab1", miscPanel);
        OptionPane.addTab("tab2", exceptionPanel);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(OptionPane, gridBagConstraints);

      }

    public void putNewValue (Object value) {
        exceptionPanel.putNewValue(value);
        miscPanel.putNewValue(value);
      }

    /**
     * The panels' return values are ignored; the object passed in is returned after both have
     * written to it.
     */
    public Object applyToValue (Object value) {
        exceptionPanel.applyToValue(value);
        miscPanel.applyToValue(value);
        return value;
      }

    /**
     * Resets only the visible tab's controls to defaults.
     */
    public void resetValue () {
        switch (OptionPane.getSelectedIndex()) {
            case 0:
                miscPanel.resetValue();
                break;
            case 1:
                exceptionPanel.resetValue();
                break;
            default:
                break;
          }
      }

    private JTabbedPane OptionPane;
    private BoardOptionMiscPanel miscPanel;
    private ExceptionOptionPanel exceptionPanel;

  }
