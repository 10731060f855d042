package alromex.sgf;

import alromex.sgf.parser.SGFIOConfig;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.IllegalCharsetNameException;
import java.nio.charset.UnsupportedCharsetException;

/**
 * Encoded character and decoded character.
 * All SGF strings are unicode internally.
 * Characters that cannot be encoded are marked in backslash-U notation.
 */
public class GameConfig
{
	// Never ignore Cgoban 2 markup.
	public static final int CGOBAN2_CIRCLE_NONE = 0;
	// Ignore Cgoban 2 markup if reading file from Cgoban.
	public static final int CGOBAN2_CIRCLE_WHEN_CGOBAN = 1;
	// Always ignore Cgoban 2 markup.
	public static final int CGOBAN2_CIRCLE_ALWAYS = 2;


	private int sx = 19;
	private int sy = 19;

	private SGFIOConfig IOConfig = new SGFIOConfig();
	private SGFIOConfig	readConfig; // used if not null, otherwise use IOConfig

	private String fieldCharacterSet;
	private Charset charset;
	private CharsetEncoder encoder;

	// When to ignore Cgoban 2 circle markup; one of the CGOBAN2_CIRCLE_* values.
	private int ignoreCGobanCircle = CGOBAN2_CIRCLE_ALWAYS;


	public void setCharacterSet(String characterSet) {
		this.fieldCharacterSet = characterSet;
		// Clears the old charset first, so an empty, unknown or unsupported name leaves none. The
		// requested name is still kept in fieldCharacterSet.
		this.charset = null;
		this.encoder = null;
		if (characterSet == null || characterSet.length() == 0){
			return;
		}
		try {
			this.charset = Charset.forName(characterSet);
			if (this.charset != null) {
				this.encoder = this.charset.newEncoder();
			}

		} catch (IllegalCharsetNameException ex) {
			SGFUtil.printLog("Cannot interpret character set name: " + characterSet);

		} catch (UnsupportedCharsetException ex) {
			SGFUtil.printLog("Unsupported character set: " + characterSet);
		}
	}

	public boolean canEncode() {
		// if encoding is not possible, return original chars
		return (this.charset != null && this.encoder != null);
	}
	
	public boolean canDecode() {
		return (this.charset != null);
	}
	
	String encodeInternal(String s)
	{		
		if (!this.canEncode()) {
			return s;
		}
		// Escape any illegal characters.
		if (!this.encoder.canEncode(s)) {
			StringBuffer out = new StringBuffer(s.length() + 20);
			for (int i = 0; i < s.length(); ++i) {
				char ch = s.charAt(i);
				if (this.encoder.canEncode(ch)) {
					out.append(ch);
					
				} else {
					out.append("\\u");
					// Construct 65536 + 16 bit char code
					String hexCode = Integer.toHexString(0x010000 + ch);
					out.append(hexCode.substring(1));
				}
			}
			s = out.toString();
		}
		
		// Encode
		ByteBuffer outBuf = this.charset.encode(s);
		StringBuffer out = new StringBuffer(outBuf.limit());
		for (int j = 0; j < outBuf.limit(); ++j) {
			// Compose a character from byte
			// get() is signed, so convert each byte
			char cc = (char)(0xFF & outBuf.get(j));
			out.append(cc);
		}
		return out.toString();
	}
	


	public GameConfig() {
		super();
	}

	public GameConfig(int x, int y) {
		super();
		this.sx = x;
		this.sy = y;
	}

	public String getCharacterSet() {
		return this.fieldCharacterSet;
	}

	public int getXSize() {
		return sx;
	}

	public int getYSize() {
		return sy;
	}

	// Decode using the set character set.
	// No problems are reported.
	public String decode(String s) {

		if (this.charset == null) return s;

		ByteBuffer inBuf = ByteBuffer.allocate(s.length());
		for (int j = 0; j < s.length(); ++j) {
			char ch = s.charAt(j);
			// Reverses encode by keeping only the low byte of each char. Chars at or above 256
			// lose their upper bits.
			byte b = (byte)ch;
			inBuf.put(j, b);
		}

		// Charset.decode replaces malformed bytes with replacement characters instead of throwing.
		CharBuffer out = this.charset.decode(inBuf);
		return out.toString();
	}

	// Encode using the set character set.
	// If cannot encode, the returned string will have some characters escaped.
	public String encode(String s) {

		if (this.canEncode()) {
			return encodeInternal(s);

		} else {
			// Cannot encode, just return the chars <256, escape the rest
			boolean isEscaped = false;
			for (int i = 0; i < s.length(); ++i) {
				if (s.charAt(i) >= 256) {
					isEscaped = true;
					break;
				}
			}
			if (!isEscaped) {
				return s; // no escaping done
			}

			// Escape
			StringBuffer out = new StringBuffer(s.length() + 20);
			for (int i = 0; i < s.length(); ++i) {
				char ch = s.charAt(i);
				if (ch < 256) {
					out.append(ch);
			
				} else {
					out.append("\\u");
					// Construct 65536 + 16 bit char code
					String hexCode = Integer.toHexString(0x010000 + ch);
					out.append(hexCode.substring(1));
					}
			}
			return out.toString();
		}
	}
	
	public void saveOptions(String keyRoot, SettingStorage storage){
		storage.setString(keyRoot + ".charset", this.fieldCharacterSet);
		storage.setInt(keyRoot + ".ignoreCgobanCircle", this.ignoreCGobanCircle);
	}
	public void loadOptions(String keyRoot, SettingStorage storage){
		this.setCharacterSet(storage.getString(keyRoot + ".charset", this.fieldCharacterSet)); //Changes also encoders
		this.ignoreCGobanCircle = storage.getInt(keyRoot + ".ignoreCgobanCircle", this.ignoreCGobanCircle);
	}

	public void configureConfig(GameConfig config) {
		// Copies only the character set from the other config.
		this.setCharacterSet(config.getCharacterSet()); //Changes also encoders
	}

	public SGFIOConfig getIOConfig() {
		return this.IOConfig;
	}

	public void setIOConfig(SGFIOConfig IOConfig) {
		this.IOConfig = IOConfig;
	}
	/**
	 * Return configuration to be used when processing data
	 */
	public SGFIOConfig getVersionConfig() {
		// A non-null readConfig takes precedence over IOConfig.
		if (this.readConfig == null) return this.getIOConfig();
		return this.readConfig;
	}
	public void setVersionConfig(SGFIOConfig vc) {
		this.readConfig = vc;
	}

	public int getIgnoreCGobanCircle() {
		return ignoreCGobanCircle;
	}

	public void setIgnoreCGobanCircle(int ignoreCGobanCircle) {
		this.ignoreCGobanCircle = ignoreCGobanCircle;
	}

	public boolean getIgnoreCGobanCircleNow() {
		// Any value other than NONE or ALWAYS is treated as WHEN_CGOBAN.
		if (this.ignoreCGobanCircle == CGOBAN2_CIRCLE_NONE) return false;
		else if (this.ignoreCGobanCircle == CGOBAN2_CIRCLE_ALWAYS) return true;
		else {
			// CGOBAN2_CIRCLE_WHEN_CGOBAN
			if (this.IOConfig == null) return false;
			// Checks IOConfig, not the config returned by getVersionConfig.
			return this.IOConfig.isCGoban2();
		}
	}

}
