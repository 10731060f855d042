package alromex.sgf;

import java.util.ArrayList;

/**
 * Edits a property of a node using a list of values.
 */

public interface PropertyEditList {

	// Returns the node resulting from the edit.
	public Node editPropertyList(Game game, Node node, ArrayList al, Object o);
}
