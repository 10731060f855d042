/*
 * Default base for parsed SGF values: each accessor returns a neutral answer (false, null or
 * zero), so a subclass overrides only what fits its type. It also escapes text: quoteString puts a
 * backslash before reserved characters and unquoteString removes escapes, including backslash-u
 * hex forms.
 */
package alromex.sgf.parser.type;

import alromex.sgf.Game;
import alromex.sgf.GameConfig;
import alromex.sgf.parser.ElementaryValue;

public abstract class BaseValue implements ElementaryValue
{
	/**
	 * Characters that quoteString prefixes with a backslash.
	 */
	static final String quoteStr ="[];\\:";
	
	public boolean isBoard(Game game) { 
		return false;
	}

	public String getChar() {
		return null;
	}

	public int getColor() {
		return 0;
	}

	public double getFloat() {
		return 0;
	}

	public int getInt() {
		return 0;
	}

	public int getLocationX() {
		return 0;
	}

	public int getLocationY() {
		return 0;
	}

	public String getString()
	{
		return null;
	}

	public boolean isPass()
	{
		return false;
	}

	protected String quoteString(String toQuote) {
		
		
		if (toQuote == null || toQuote.length() == 0)
			return "";
		
		// This pass only scans; when no reserved character occurs, the input itself is returned
		// and no buffer is built.
		boolean canReturn = true;
		for(int i1 = 0; i1 < toQuote.length(); i1++) 
			if (quoteStr.indexOf(toQuote.charAt(i1)) >= 0) { 
				canReturn = false;
				break;
			}
		
		if (canReturn) 
			return toQuote;
		
		StringBuffer returnBuff = new StringBuffer(toQuote.length() + 10);
		
		for(int i = 0; i < toQuote.length(); i++) { 
			char currentChar = toQuote.charAt(i);
			if (quoteStr.indexOf(currentChar) >= 0)
				returnBuff.append('\\');
			// For "a;b" this loop yields "a\;b".
			returnBuff.append(currentChar);
		}
		
		return returnBuff.toString();
	}
	public String unquoteString(String quoted) {
		// resolve backslash escapes
		StringBuffer newString = null;
		boolean escapeState = false;
		
		// newString stays null until the first backslash, when the text before it is copied in;
		// with no backslash the original string is returned. A trailing lone backslash is dropped.
		for(int i = 0; i < quoted.length(); i++) {
			char charAt = quoted.charAt(i);
			if (escapeState) { 
				escapeState = false;
				
				if (charAt == 'u' || charAt == 'U'){
					// next 4 must be hex values, may not be if not valid
					char unicodeVal;
					int baseVal = 0;
					for(int hexi = 0; hexi < 4 && i + 1 < quoted.length(); hexi++) { 
						char hexChar = quoted.charAt(i + 1);
						if (hexChar >= '0' && hexChar <= '9')
							unicodeVal = (char) (hexChar - '0');
						else if (hexChar >= 'a' && hexChar <= 'f')
							unicodeVal = (char) (hexChar - 'a' + 10);
						else if (hexChar >= 'A' && hexChar <= 'F')
							unicodeVal = (char) (hexChar - 'A' + 10);
						else
							break;
						
						i++;
						baseVal = baseVal * 16 + unicodeVal; 
					}
					
					// A zero result, from no hex digits or all zeros, emits nothing, so both the
					// backslash and the 'u' vanish.
					if (baseVal == 0) 
						continue;
					
					newString.append((char) baseVal);
					
					
				} else {
					newString.append(charAt);
				}
			} else {
				if (charAt == '\\') { 
					escapeState = true;
					if (newString == null) { 
						newString = new StringBuffer(quoted.length());
						if (i > 0)
							newString.append(quoted.substring(0,i));
					}
				} else { 
					if (newString != null)
						newString.append(charAt);
				}
			}
		}

		if (newString == null) { 
			return quoted;
		}
		
		return newString.toString();
	}

	public void doInputConversion(GameConfig gc) {
	}

}
