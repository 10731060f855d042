/*
 * Checks the label sequences the factory makes: sequences 0 to 3 exist and 4 does not, and once
 * the one-character labels run out the labels go on with two characters.
 */
package alromex.gui.view;

import static org.junit.Assert.*;

import org.junit.Test;

public class CharSequenceTest
{
    @Test
    public void lettersGoOnWithTwoCharacterLabels ()
    {
        CharSequence upper = CharSequence.CharacterSequenceFactory (0);
        assertEquals ("A", upper.getPresentation (0));
        assertEquals ("z", upper.getPresentation (49));
        // Sequence 0 has 50 one-character labels; from 50 on the first character advances every 25
        // labels, so 75 is BA.
        assertEquals ("AA", upper.getPresentation (50));
        assertEquals ("AB", upper.getPresentation (51));
        assertEquals ("BA", upper.getPresentation (75));
        assertEquals ("A", CharSequence.CharacterSequenceFactory (1).getPresentation (25));
        assertNull (CharSequence.CharacterSequenceFactory (4));
    }

    @Test
    public void hiraganaUsesOneSequence ()
    {
        CharSequence iroha = CharSequence.CharacterSequenceFactory (2);
        assertEquals ("\u3044", iroha.getPresentation (0));
        assertEquals ("\u3059", iroha.getPresentation (46));
        // Index 47 doubles the first label, so this sequence has 47 one-character labels.
        assertEquals ("\u3044\u3044", iroha.getPresentation (47));
    }

    @Test
    public void customSequencesAreReadFromTheSettings ()
    {
        CharSequence.setCustomSeqInit ("XYZ");
        CharSequence.setCustomSeq ("xy");
        CharSequence custom = CharSequence.CharacterSequenceFactory (3);
        assertEquals ("Z", custom.getPresentation (2));
        // XYZ gives labels 0 to 2 and xy builds the two-character labels after them; a new factory
        // call picks up a changed sequence.
        assertEquals ("xx", custom.getPresentation (3));
        CharSequence.setCustomSeq ("pq");
        assertEquals ("pp", CharSequence.CharacterSequenceFactory (3).getPresentation (3));
    }
}
