package alromex.gui.editor;

import alromex.gui.HelpViewer;
import alromex.gui.Utilities;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

/**
 * Modal dialog around a BaseDialogContent, with OK, Cancel, Reset and Help buttons.
 */
public class BaseDialog extends JDialog
{
    /** Return status code - return value if canceled. */
    public static final int RET_CANCEL = 0;
    /** Return status code - return value if OK. */
    public static final int RET_OK = 1;

    private BaseDialogContent content;
    private Object value;
    private int returnStatus = RET_CANCEL;

    /** Creates new form BaseDialog. */
    public BaseDialog (Frame parent, BaseDialogContent content)
    {
        super (parent, true);
        this.content = content;
        initComponents ();
        setTitle (content.getDialogTitle ());
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents ()
    {
        buttonPanel = new JPanel ();
        okButton = new JButton ();
        cancelButton = new JButton ();
        resetButton = new JButton ();
        helpButton = new JButton ();

        FormListener formListener = new FormListener ();

        // Closing the window counts as Cancel.
        setDefaultCloseOperation (WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener (formListener);

        buttonPanel.setLayout (new FlowLayout (FlowLayout.RIGHT));

        okButton.setText (Utilities.getString ("DIALOG_OK"));
        okButton.addActionListener (formListener);
        buttonPanel.add (okButton);

        cancelButton.setText (Utilities.getString ("DIALOG_CANCEL"));
        cancelButton.addActionListener (formListener);
        buttonPanel.add (cancelButton);

        resetButton.setText (Utilities.getString ("DIALOG_RESET"));
        // Hidden until setShowReset (true).
        resetButton.setVisible (false);
        resetButton.addActionListener (formListener);
        buttonPanel.add (resetButton);

        helpButton.setText (Utilities.getString ("DIALOG_HELP"));
        helpButton.addActionListener (formListener);
        buttonPanel.add (helpButton);

        getContentPane ().add (buttonPanel, BorderLayout.SOUTH);
        getContentPane ().add ((Component) content, BorderLayout.CENTER);
        pack ();
    }

    /**
     * Keeps the value that OK applies the content to, and puts it into the content.
     */
    public void putNewValue (Object value)
    {
        this.value = value;
        content.putNewValue (value);
        // The form may have grown for the value, and the reset button may have been shown.
        pack ();
    }

    public void setShowReset (boolean showReset)
    {
        resetButton.setVisible (showReset);
    }

    /** @return the return status of this dialog - one of RET_OK or RET_CANCEL. */
    public int getReturnStatus ()
    {
        return returnStatus;
    }

    private void doClose (int retStatus)
    {
        returnStatus = retStatus;
        setVisible (false);
        dispose ();
    }

    private class FormListener extends WindowAdapter implements ActionListener
    {
        public void actionPerformed (ActionEvent evt)
        {
            if (evt.getSource () == okButton) {
                content.applyToValue (value);
                doClose (RET_OK);
            } else if (evt.getSource () == cancelButton) {
                doClose (RET_CANCEL);
            } else if (evt.getSource () == resetButton) {
                content.resetValue ();
            } else if (evt.getSource () == helpButton) {
                HelpViewer.getHelpViewer ().showHelp (BaseDialog.this, content.getDialogHelpID ());
            }
        }

        public void windowClosing (WindowEvent evt)
        {
            doClose (RET_CANCEL);
        }
    }

    // Variables declaration - do not modify
    private JPanel buttonPanel;
    private JButton okButton;
    private JButton cancelButton;
    private JButton resetButton;
    private JButton helpButton;
    // End of variables declaration
}
