/*
 * Sets each control of the general options panel, applies and saves, reads the settings back
 * through a new object over the same node, and loads them into a new panel to see that every
 * control shows what was chosen. A second test types character set names into the editable combo
 * box and watches the status label.
 */
package alromex.gui.editor;

import static alromex.gui.GuiTestUtil.*;
import static org.junit.Assert.*;

import alromex.gui.UserSettings;

import java.awt.Color;
import java.util.List;
import java.util.prefs.Preferences;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.Test;

public class GeneralOptionsTest
{
    @Test
    public void bothTabsApplyToTheSettingsAndShowThemAfterARestart () throws Exception
    {
        UserSettings set = freshSettings ("general");
        OptionCollectionPanel panel = new OptionCollectionPanel ();
        panel.putNewValue (set);
        // View tab: default view, numbered stones; SGF tab: character set, circles.
        List<JComboBox> boxes = find (panel, JComboBox.class);
        boxes.get (0).setSelectedIndex (1);
        find (panel, JCheckBox.class).get (0).setSelected (true);
        // Box 1 index 3 becomes 3 last numbers shown in diagram generation 1, while box 3 index 1
        // becomes circle setting 2, so the circle box does not store its index as is.
        boxes.get (1).setSelectedIndex (3);
        boxes.get (2).setSelectedItem ("SJIS");
        boxes.get (3).setSelectedIndex (1);
        panel.applyToValue (set);
        set.save ();

        UserSettings restarted = new UserSettings (Preferences.userRoot ().node ("alromex-test/general"));
        assertEquals (1, restarted.getCachedInt (0));
        assertTrue (restarted.isCachedBoolean (2));
        assertEquals (3, restarted.getDiagramGeneration (1).getShowLastNumbers ());
        assertEquals ("SJIS", restarted.getGameConfig ().getCharacterSet ());
        assertEquals (2, restarted.getGameConfig ().getIgnoreCGobanCircle ());

        OptionCollectionPanel reopened = new OptionCollectionPanel ();
        reopened.putNewValue (restarted);
        boxes = find (reopened, JComboBox.class);
        assertEquals (1, boxes.get (0).getSelectedIndex ());
        assertEquals (3, boxes.get (1).getSelectedIndex ());
        assertEquals ("SJIS", boxes.get (2).getSelectedItem ());
        assertEquals (1, boxes.get (3).getSelectedIndex ());
    }

    @Test
    public void typedCharsetShowsWhetherItIsSupported () throws Exception
    {
        SGFOptionPanel panel = new SGFOptionPanel ();
        panel.putNewValue (freshSettings ("status"));
        JComboBox box = find (panel, JComboBox.class).get (0);
        JTextField editor = (JTextField) box.getEditor ().getEditorComponent ();
        // Label 1 is the status line; it follows each change of the editor's text, with no Enter
        // or focus change needed.
        JLabel status = find (panel, JLabel.class).get (1);

        editor.setText ("UTF-8");
        assertEquals ("\"UTF-8\" OK.", status.getText ());
        assertEquals (Color.black, status.getForeground ());
        // An unknown name is reported as not supported and shown in red.
        editor.setText ("NOPE-42");
        assertEquals ("\"NOPE-42\" not supported!", status.getText ());
        assertEquals (Color.red, status.getForeground ());
    }
}
