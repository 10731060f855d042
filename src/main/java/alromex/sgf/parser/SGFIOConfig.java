package alromex.sgf.parser;

/**
 * What is known of the program that wrote the SGF data being read.
 */
public class SGFIOConfig
{
	private boolean cgoban2;

	public boolean isCGoban2() {
		return cgoban2;
	}

	public void setCGoban2(boolean cgoban2) {
		this.cgoban2 = cgoban2;
	}
}
