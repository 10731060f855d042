/*
 * Holds the drawing options for a board and reads and writes them as flat keys under a prefix in a
 * SettingStorage. Per-font arrays are indexed by the FONT_* codes and caption texts by the
 * EXCEPTION_* codes, both from BoardConstants. The constructor sets their defaults from the tables
 * below and the EditText bundle. saveOptions writes every field, while loadOptions reads each key
 * with the current value as fallback, so loading onto a new instance gives defaults for keys never
 * saved. The object is changed in place by the editor panels and saved through UserSettings.
 */
package alromex.gui.view;

import alromex.gui.Utilities;
import alromex.sgf.SettingStorage;

import java.awt.Font;

/**
 * Options for drawing a board: fonts, label and coordinate styles, hoshi points and the texts
 * of exceptional cases. A new instance holds the defaults.
 */
public class BoardOptions implements BoardConstants {

    // Default font size and compression, indexed by FONT_*; compression applies to the move
    // numbers of two and three digits.
    private static final int[] DEFAULT_FONT_SIZE = { 12, 12, 12, 12, 12, 10, 10, 10, 12 };
    /**
     * Both tables need at least FONT_COUNT entries, since the constructor reads one per font
     * index. Index 1, for example, defaults to a 12-point font compressed to 0.9.
     */
    private static final float[] DEFAULT_COMPRESS = { 1f, 0.9f, 0.8f, 0.7f, 1f, 1f, 1f, 1f, 1f };

    private Font[] font = new Font[FONT_COUNT];
    private float[] compress = new float[FONT_COUNT];
    private String[] exceptionText = new String[EXCEPTION_COUNT];
    private int autoLabelStyle = 0;
    private int coordinateStyle = 0;
    /**
     * These values are stored and loaded as given, with no range check here.
     */
    private int hoshiRule = 1;
    private int hoshi13Location = 4;
    private int hoshi13Count = 5;
    private int hoshi9Count = 5;
    // Growth of characters on black stones, in mm.
    private float blackCharGrow = 0f;

    /** Creates a new instance of BoardOptions holding the defaults */
    public BoardOptions() {
        for (int i = 0; i < FONT_COUNT; i++) {
            // Each font slot gets a new plain SansSerif font of the table's size, for example 10
            // points for index 5.
            font[i] = getDefaultFont(i);
            compress[i] = getDefaultCompress(i);
        }
        for (int i = 0; i < EXCEPTION_COUNT; i++) {
            // Default captions come from keys such as "EXCEPTION_TEXT_0" in the EditText bundle,
            // read in the default locale when the object is constructed.
            exceptionText[i] = Utilities.getEditString("EXCEPTION_TEXT_" + i);
        }
    }

    public Font getFont(int index) {
        return font[index];
    }

    public void setFont(int index, Font f) {
        font[index] = f;
    }

    public Font getDefaultFont(int index) {
        // Builds a new Font on each call from the size table, whatever setFont has stored.
        return new Font("SansSerif", Font.PLAIN, DEFAULT_FONT_SIZE[index]);
    }

    public float getCompress(int index) {
        return compress[index];
    }

    public void setCompress(int index, float c) {
        compress[index] = c;
    }

    public float getDefaultCompress(int index) {
        return DEFAULT_COMPRESS[index];
    }

    public int getAutoLabelStyle() {
        return autoLabelStyle;
    }

    public void setAutoLabelStyle(int autoLabelStyle) {
        this.autoLabelStyle = autoLabelStyle;
    }

    public int getCoordinateStyle() {
        return coordinateStyle;
    }

    public void setCoordinateStyle(int coordinateStyle) {
        this.coordinateStyle = coordinateStyle;
    }

    public int getHoshiRule() {
        return hoshiRule;
    }

    public void setHoshiRule(int hoshiRule) {
        this.hoshiRule = hoshiRule;
    }

    public int getHoshi13Location() {
        return hoshi13Location;
    }

    public void setHoshi13Location(int hoshi13Location) {
        this.hoshi13Location = hoshi13Location;
    }

    public int getHoshi13Count() {
        return hoshi13Count;
    }

    public void setHoshi13Count(int hoshi13Count) {
        this.hoshi13Count = hoshi13Count;
    }

    public int getHoshi9Count() {
        return hoshi9Count;
    }

    public void setHoshi9Count(int hoshi9Count) {
        this.hoshi9Count = hoshi9Count;
    }

    public float getBlackCharGrow() {
        return blackCharGrow;
    }

    public void setBlackCharGrow(float blackCharGrow) {
        this.blackCharGrow = blackCharGrow;
    }

    public String getExceptionText(int code) {
        return exceptionText[code];
    }

    public void setExceptionText(int code, String text) {
        exceptionText[code] = text;
    }

    public void saveOptions(String keyRoot, SettingStorage storage) {
        storage.setInt(keyRoot + ".autoLabelStyle", autoLabelStyle);
        storage.setInt(keyRoot + ".coordinateStyle", coordinateStyle);
        storage.setInt(keyRoot + ".hoshiRule", hoshiRule);
        storage.setInt(keyRoot + ".hoshi13Location", hoshi13Location);
        storage.setInt(keyRoot + ".hoshi13Count", hoshi13Count);
        storage.setInt(keyRoot + ".hoshi9Count", hoshi9Count);
        // With the prefix "board", the keys include "board.hoshiRule", "board.font.2.size",
        // "board.compress.2" and "board.exception.0".
        storage.setFloat(keyRoot + ".blackCharGrow", blackCharGrow);
        for (int i = 0; i < FONT_COUNT; i++) {
            // A font is stored only as its logical name, style and size, so any other attributes
            // of a font given to setFont are lost on the next load.
            storage.setString(keyRoot + ".font." + i + ".name", font[i].getName());
            storage.setInt(keyRoot + ".font." + i + ".style", font[i].getStyle());
            storage.setInt(keyRoot + ".font." + i + ".size", font[i].getSize());
            storage.setFloat(keyRoot + ".compress." + i, compress[i]);
        }
        for (int i = 0; i < EXCEPTION_COUNT; i++) {
            storage.setString(keyRoot + ".exception." + i, exceptionText[i]);
        }
    }

    // A missing key keeps the current value.
    public void loadOptions(String keyRoot, SettingStorage storage) {
        autoLabelStyle = storage.getInt(keyRoot + ".autoLabelStyle", autoLabelStyle);
        coordinateStyle = storage.getInt(keyRoot + ".coordinateStyle", coordinateStyle);
        hoshiRule = storage.getInt(keyRoot + ".hoshiRule", hoshiRule);
        hoshi13Location = storage.getInt(keyRoot + ".hoshi13Location", hoshi13Location);
        hoshi13Count = storage.getInt(keyRoot + ".hoshi13Count", hoshi13Count);
        hoshi9Count = storage.getInt(keyRoot + ".hoshi9Count", hoshi9Count);
        blackCharGrow = storage.getFloat(keyRoot + ".blackCharGrow", blackCharGrow);
        for (int i = 0; i < FONT_COUNT; i++) {
            // Each part falls back on the current font's part, so a missing size key keeps the
            // current size while a stored name and style still apply.
            font[i] = new Font(storage.getString(keyRoot + ".font." + i + ".name", font[i].getName()),
                    storage.getInt(keyRoot + ".font." + i + ".style", font[i].getStyle()),
                    storage.getInt(keyRoot + ".font." + i + ".size", font[i].getSize()));
            compress[i] = storage.getFloat(keyRoot + ".compress." + i, compress[i]);
        }
        for (int i = 0; i < EXCEPTION_COUNT; i++) {
            // When loading onto a new instance, a missing caption keeps the bundle default set by
            // the constructor.
            exceptionText[i] = storage.getString(keyRoot + ".exception." + i, exceptionText[i]);
        }
    }
}
