package alromex.sgf.view;

/**
 * A sequence of labels for moves; index 0 is the first label.
 */
public interface CharacterSequence
{
	public String getName();

	public String getPresentation(int inx);
}
