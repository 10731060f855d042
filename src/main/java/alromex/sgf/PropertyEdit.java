package alromex.sgf;

/**
 * Edits a property of a node.
 */

public interface PropertyEdit
{
	// Returns the node resulting from the edit.
	public Node editProperty(Game game, Node node, Object o);
}
