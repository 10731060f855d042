package alromex.sgf.view;

/**
 * How a view draws its diagram: the count of last moves that show numbers.
 */
public class DiagramGeneration
{
	private int showLastNumbers;

	public int getShowLastNumbers() {
		return showLastNumbers;
	}

	public void setShowLastNumbers(int showLastNumbers) {
		this.showLastNumbers = showLastNumbers;
	}
}
