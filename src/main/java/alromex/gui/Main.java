/*
 * Builds the start window as a one-column grid of buttons. Each button opens a modal BaseDialog
 * over one settings content, and one more button opens registration. Each dialog is built once, in
 * the constructor, and reused. A click puts the current value into the dialog, shows it, and saves
 * the whole UserSettings only when the dialog closes with OK. main applies the stored locale
 * before the event thread builds the window, so every bundle text is read in that language.
 */
package alromex.gui;

import alromex.gui.editor.BaseDialog;
import alromex.gui.editor.BaseDialogContent;
import alromex.gui.editor.BoardOptionPanel;
import alromex.gui.editor.LanguageSelectionPanel;
import alromex.gui.editor.OptionCollectionPanel;
import alromex.gui.setting.FontOptionPanel;
import alromex.gui.util.RegistrationDialog;

import java.awt.EventQueue;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.WindowConstants;

/**
 * Start window: one button per settings dialog. Closing it ends the program.
 */
public class Main extends JFrame {

    /** Creates new form Main */
    public Main() {
        initComponents();
    }

    private void initComponents() {
        UserSettings settings = UserSettings.getSettings();

        setTitle(Utilities.getString("MAIN_CAP"));
        setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        // Zero rows with one column: the grid grows by one row for each added component, with
        // 5-pixel gaps.
        getContentPane().setLayout(new GridLayout(0, 1, 5, 5));

        // The first two contents get the settings object itself, while the font and board contents
        // edit the BoardOptions held by it. So OK changes the settings in place before save ()
        // writes them.
        addDialogButton(new OptionCollectionPanel(), settings, false);
        addDialogButton(new LanguageSelectionPanel(), settings, false);
        // Of these contents only the board options do something on reset.
        addDialogButton(new BoardOptionPanel(), settings.getBoardOptions(), true);
        addDialogButton(new FontOptionPanel(), settings.getBoardOptions(), false);

        JButton registration = new JButton(Utilities.getString("REGISTRATION_CAP"));
        registration.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                new RegistrationDialog(Main.this, true).show();
            }
        });
        getContentPane().add(registration);

        // pack sizes the frame to its buttons before it is centred on the screen.
        pack();
        setLocationRelativeTo(null);
    }

    /**
     * Adds a button, titled as the content, that edits the value in a dialog; OK saves the
     * settings.
     */
    private void addDialogButton(BaseDialogContent content, final Object value, boolean showReset) {
        final BaseDialog dialog = new BaseDialog(this, content);
        dialog.setShowReset(showReset);
        JButton button = new JButton(content.getDialogTitle());
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // Refills the form from the value on every opening, so edits from an earlier
                // cancelled showing are not kept.
                dialog.putNewValue(value);
                dialog.setLocationRelativeTo(Main.this);
                // show () blocks until the modal dialog closes, so the return status checked next
                // is already set.
                dialog.show();
                if (dialog.getReturnStatus() == BaseDialog.RET_OK) {
                    UserSettings.getSettings().save();
                }
            }
        });
        getContentPane().add(button);
    }

    public static void main(String[] args) {
        // The stored language applies before any window opens.
        Locale locale = UserSettings.getSettings().getLocale();
        if (locale != null) {
            Locale.setDefault(locale);
        }
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                new Main().setVisible(true);
            }
        });
    }
}
