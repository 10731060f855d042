/*
 * Turns a zero-based label index into a label string made from a character sequence. Indexes
 * inside the first sequence map to one character. Later indexes are shifted and written as a
 * multi-character label over the main sequence. CharacterSequenceFactory picks a sequence by SEQ_*
 * code: the fixed sequences are cached, and the custom one is read from user settings.
 */
package alromex.gui.view;

import alromex.gui.UserSettings;
import alromex.sgf.SettingStorage;
import alromex.sgf.view.CharacterSequence;

/**
 * Character sequences used for SGF move label setting.
 */
public class CharSequence implements CharacterSequence {
    
    private static String hirakana = "いろはにほへとちりぬるをわかよたれそつねならむうゐのおくやまけふこえてあさきゆめみしゑひもせす";
    private static String AZ = "ABCDEFGHIJKLMOPQRSTUVWXYZ";
    private static String az = "abcdefghijklmopqrstuvwxyz";

    /**
     * Codes accepted by CharacterSequenceFactory; SEQ_COUNT is the number of codes.
     */
    static final int 
        SEQ_UPPER_LETTER = 0,
        SEQ_LOWER_LETTER = 1,
        SEQ_HIRAKANA = 2,
        SEQ_CUSTOM = 3,
        SEQ_COUNT = 4;
    
    private String charSequence;
    private int seqLen;
    private String name;
    private String firstCharSequence;
    private int firstSeqLen;

    /** Creates a new instance of CharSequence */
    protected CharSequence() {
    }
    
    public String getName() {
        return name;
    }
    
    protected CharSequence(String n, String txt) {
        name = n;
        charSequence = txt;
        seqLen = txt.length();
        firstCharSequence = charSequence;
        firstSeqLen = seqLen;
    }

    protected CharSequence(String n, String firstTxt, String txt) {
        name = n;
        charSequence = txt;
        seqLen = txt.length();
        firstCharSequence = firstTxt;
        firstSeqLen = firstTxt.length();
    }

    /**
     * Custom sequences are kept in the "alromex.board.customlabel" sub-storage of the user
     * settings.
     */
    private static SettingStorage getStorage() {
        UserSettings set = UserSettings.getSettings();
        return set.getSubStorage("alromex.board.customlabel");
    }
    
    /**
     * Defaults to the uppercase letters followed by the lowercase ones.
     */
    public static String getCustomSeqInit() {
        SettingStorage s = getStorage();
        return s.getString("seqinit", AZ+az);
    }

    public static void setCustomSeqInit(String seqInit) {
        SettingStorage s = getStorage();
        s.setString("seqinit", seqInit);
    }

    public static String getCustomSeq() {
        SettingStorage s = getStorage();
        return s.getString("seq", AZ);
    }

    public static void setCustomSeq(String seq) {
        SettingStorage s = getStorage();
        s.setString("seq", seq);
    }

    public String getPresentation(int inx) {
        if (inx < firstSeqLen) {
            return Character.toString(firstCharSequence.charAt(inx));
        }
        // Shifts the index down by the length difference, so multi-character labels continue where
        // the first sequence ends. For example, with first "abcdef" and main "abc", index 6
        // becomes 3.
        inx += seqLen-firstSeqLen;
        StringBuffer res = new StringBuffer();
        int exp = 0;
        while (inx > 0) {
            // After the last digit, a remainder from 1 to seqLen is read one-based and ends the
            // label. With main "abc", 3 gives "aa" and 4 gives "ab".
            if (exp > 0 && inx < seqLen+1) {
                res.insert(0, charSequence.charAt(inx-1));
                inx = 0;
            } else {
                res.insert(0, charSequence.charAt(inx % seqLen));
                inx /= seqLen;
            }
            exp++;
        }
        return res.toString();
    }

    private static CharSequence seqA, seqa;
    private static CharSequence seq_hirakana_jp;
    private static CharSequence seq_custom;
    /**
     * The three fixed sequences are built once and reused. The custom one is rebuilt on each call
     * so that it picks up the stored strings. An unknown code returns null.
     */
    public static CharSequence CharacterSequenceFactory(int seq) {
        switch (seq) {
        case SEQ_UPPER_LETTER:
            if (seqA == null) seqA = new CharSequence("Uppercase labels", // NOI18N
                    AZ+az, AZ); // NOI18N
            return seqA;
        case SEQ_LOWER_LETTER:
            if (seqa == null) seqa = new CharSequence("Lowercase labels", // NOI18N
                    az+AZ, az); // NOI18N
            return seqa;
        case SEQ_HIRAKANA:
            if (seq_hirakana_jp == null) seq_hirakana_jp = new CharSequence("いろは (iroha)", hirakana); // NOI18N
            return seq_hirakana_jp;
        case SEQ_CUSTOM:
            seq_custom = new CharSequence("Custom labels", getCustomSeqInit(), getCustomSeq()); // NOI18N
            return seq_custom;
        }
        return null;
    }
}
