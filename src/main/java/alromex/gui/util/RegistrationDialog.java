/*
 * Shows a dialog that explains registration and lets the user enter a name, a registration number
 * and a check number, which are stored as cached strings in the user settings. The constructor
 * builds every widget through initComponents, and one FormListener routes button clicks and window
 * closing to the private handlers by comparing each event's source. Both the Close button and the
 * window's close control end in doClose, which records the return status before hiding and
 * disposing the dialog, so getReturnStatus gives RET_CANCEL until the dialog has been closed.
 */
package alromex.gui.util;

import alromex.gui.HelpViewer;
import alromex.gui.UserSettings;
import alromex.gui.Utilities;

import javax.swing.JOptionPane;

public class RegistrationDialog extends javax.swing.JDialog {

	  /** Return status code - return value if canceled. */
	  public static final int RET_CANCEL = 0;
	  /** Return status code - return value if OK. */
	  public static final int RET_OK = 1;

	
    /** Creates new form RegistrationDialog. */
    public RegistrationDialog(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        // The handlers and the listener use the widget fields, so they must be created here before
        // the dialog can be shown.
        initComponents();
    }
    
    /** @return the return status of this dialog - one of RET_OK or RET_CANCEL. */
    public int getReturnStatus() {
        return returnStatus;
    }
    

	/**
	 * Stays RET_CANCEL when the window is closed from its frame; only the Close button sets
	 * RET_OK.
	 */
	private int returnStatus = RET_CANCEL;


	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	private void initComponents()//GEN-BEGIN:initComponents
	{
		buttonPanel = new javax.swing.JPanel();
		jButton1 = new javax.swing.JButton();
		okButton = new javax.swing.JButton();
		HelpButton = new javax.swing.JButton();
		jPanel1 = new javax.swing.JPanel();
		jTextArea2 = new javax.swing.JTextArea();
		jTextArea1 = new javax.swing.JTextArea();
		jPanel2 = new javax.swing.JPanel();

		// One listener instance serves all three buttons and the window, and dispatches by event
		// source.
		FormListener formListener = new FormListener();

		// Without this, JDialog's default would hide the window without running closeDialog,
		// leaving the return status unset and the dialog undisposed.
		setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
		addWindowListener(formListener);

		// Right-aligned flow, so the buttons appear in the order they are added: enter code,
		// close, help.
		buttonPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

		jButton1.setText(Utilities.getString("REGISTRATION_CODE_ENTER"));
		jButton1.addActionListener(formListener);

		buttonPanel.add(jButton1);

		okButton.setText(Utilities.getString("DIALOG_CLOSE"));
		okButton.addActionListener(formListener);

		buttonPanel.add(okButton);

		HelpButton.setText(Utilities.getString("DIALOG_HELP"));
		HelpButton.addActionListener(formListener);

		buttonPanel.add(HelpButton);

		getContentPane().add(buttonPanel, java.awt.BorderLayout.SOUTH);

		jPanel1.setLayout(new java.awt.BorderLayout());

		jTextArea2.setEditable(false);
		jTextArea2.setText(Utilities.getString("REGISTRATION_EXPLAIN"));
		jPanel1.add(jTextArea2, java.awt.BorderLayout.NORTH);

		jTextArea1.setEditable(false);
		jTextArea1.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
		jTextArea1.setLineWrap(true);
		jTextArea1.setText(
				"Author:\tJohn Doe\n" +
				"Home page:\thttp://homepage.example/\n" +
				"Mail:\tJohn Doe\n\tExample Street 1\n\t00000 Sampletown\n\tExampleland");
		jTextArea1.setWrapStyleWord(true);
		jPanel1.add(jTextArea1, java.awt.BorderLayout.SOUTH);

		// Takes the look-and-feel's editor background so the empty centre panel matches the text
		// areas.
		jPanel2.setBackground((java.awt.Color) javax.swing.UIManager.getDefaults().get("EditorPane.background"));
		jPanel1.add(jPanel2, java.awt.BorderLayout.CENTER);

		getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

		java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
		// Centres a fixed 543 by 254 dialog: on a 1920 by 1080 screen, x = (1920 - 543) / 2 = 688
		// and y = (1080 - 254) / 2 = 413.
		setBounds((screenSize.width-543)/2, (screenSize.height-254)/2, 543, 254);
	}
	//GEN-END:initComponents

	private void HelpButtonActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_HelpButtonActionPerformed
	{
		HelpViewer.getHelpViewer().showHelp(this, "dialog.registration");
	}//GEN-LAST:event_HelpButtonActionPerformed

	private void jButton1ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButton1ActionPerformed
	{
		String userName;
		String regNumber;
		String checkNumber;

		userName = JOptionPane.showInputDialog(
				this, Utilities.getString("REGISTRATION_NAME_Q"),
				Utilities.getString("REGISTRATION_NAME_CAP"),
				JOptionPane.QUESTION_MESSAGE);

		// A cancelled prompt returns null, and a name made only of spaces is rejected too; either
		// ends the entry without storing anything.
		if (userName == null) return;
		if (userName.trim().length() == 0) return;

		regNumber = JOptionPane.showInputDialog(
				this, Utilities.getString("REGISTRATION_NUMBER_Q"),
				Utilities.getString("REGISTRATION_NUMBER_CAP"),
				JOptionPane.QUESTION_MESSAGE);

		// Only cancelling stops here, so an empty registration number is still accepted and
		// stored.
		if (regNumber == null) return;

		checkNumber = JOptionPane.showInputDialog(
				this, Utilities.getString("REGISTRATION_CHECK_Q"),
				Utilities.getString("REGISTRATION_CHECK_CAP"),
				JOptionPane.QUESTION_MESSAGE);

		// The check number must be non-empty, unlike the registration number.
		if (checkNumber == null || checkNumber.length() == 0) return;

		// Store name (0), registration number (1) and check number (2)
		UserSettings set = UserSettings.getSettings();
		// Slots 0, 1 and 2 hold the name, number and check number; only the name is trimmed before
		// storing.
		set.setCachedString(0, userName.trim());
		set.setCachedString(1, regNumber);
		set.setCachedString(2, checkNumber);

		// Success is judged from what the settings return for slot 2 after storing, not from the
		// text just entered.
		String chk = set.getCachedString(2);

		if (chk == null || chk.equals("")) {
			JOptionPane.showMessageDialog(this, Utilities.getString("REGISTRATION_FAIL"),
					Utilities.getString("REGISTRATION_FAIL_CAP"), JOptionPane.ERROR_MESSAGE);
		} else {
			JOptionPane.showMessageDialog(this, Utilities.getString("REGISTRATION_SUCCESS"),
					Utilities.getString("REGISTRATION_SUCCESS_CAP"), JOptionPane.INFORMATION_MESSAGE);
		}
	}//GEN-LAST:event_jButton1ActionPerformed

	private void okButtonActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_okButtonActionPerformed
	{
		// The button labelled as the close button is the one that reports RET_OK.
		doClose(RET_OK);
	}//GEN-LAST:event_okButtonActionPerformed

	/** Closes the dialog. */
	private void closeDialog(java.awt.event.WindowEvent evt)//GEN-FIRST:event_closeDialog
	{
		doClose(RET_CANCEL);
	}//GEN-LAST:event_closeDialog

	/**
	 * The status is set before dispose, so a caller blocked on a modal show reads the final value
	 * once it returns.
	 */
	private void doClose(int retStatus) {
		 returnStatus = retStatus;
	     setVisible(false);
	     dispose();
	}



       private class FormListener implements java.awt.event.ActionListener, java.awt.event.WindowListener
	{
		FormListener() {}
		public void actionPerformed(java.awt.event.ActionEvent evt)
		{
			// Sources are compared by identity against the dialog's own button fields; events from
			// any other source are ignored.
			if (evt.getSource() == jButton1)
				RegistrationDialog.this.jButton1ActionPerformed(evt);
			else if (evt.getSource() == okButton)
				RegistrationDialog.this.okButtonActionPerformed(evt);
			else if (evt.getSource() == HelpButton)
				RegistrationDialog.this.HelpButtonActionPerformed(evt);
		}

		public void windowActivated(java.awt.event.WindowEvent evt)
		{
		}

		public void windowClosed(java.awt.event.WindowEvent evt)
		{
		}

		public void windowClosing(java.awt.event.WindowEvent evt)
		{
			// Reacts only to closing of this dialog itself, routing it to closeDialog for a
			// RET_CANCEL result.
			if (evt.getSource() == RegistrationDialog.this)
				RegistrationDialog.this.closeDialog(evt);
		}

		public void windowDeactivated(java.awt.event.WindowEvent evt)
		{
		}

		public void windowDeiconified(java.awt.event.WindowEvent evt)
		{
		}

		public void windowIconified(java.awt.event.WindowEvent evt)
		{
		}

		public void windowOpened(java.awt.event.WindowEvent evt)
		{
		}
	}


	public static void main(String[] args) {
         // A new frame serves as the parent; with a modal dialog, show blocks until the dialog is
         // closed.
         RegistrationDialog dialog = new RegistrationDialog(new javax.swing.JFrame(), true);
         dialog.show();
         // The parent frame stays displayable, so the program is ended here.
         System.exit(0);
     }


    // Variables declaration//GEN-BEGIN:variables
    private javax.swing.JButton HelpButton;
    private javax.swing.JPanel buttonPanel;
    private javax.swing.JButton jButton1;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JTextArea jTextArea1;
    private javax.swing.JTextArea jTextArea2;
    private javax.swing.JButton okButton;
    // End of variables declaration//GEN-END:variables
}
