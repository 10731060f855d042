package alromex.sgf;

/**
 * Helpers shared by the SGF classes.
 */
public class SGFUtil
{
	public static void printLog(String message) {
		System.err.println(message);
	}
}
