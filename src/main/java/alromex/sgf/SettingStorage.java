package alromex.sgf;

import java.util.prefs.Preferences;

/**
 * Named settings kept in one preferences node.
 */
public class SettingStorage
{
	protected Preferences node;

	public SettingStorage(Preferences node) {
		this.node = node;
	}

	public String getString(String key, String def) {
		return this.node.get(key, def);
	}

	// A null value removes the key, so the default is read again.
	public void setString(String key, String value) {
		if (value == null) {
			this.node.remove(key);
		} else {
			this.node.put(key, value);
		}
	}

	public int getInt(String key, int def) {
		return this.node.getInt(key, def);
	}

	public void setInt(String key, int value) {
		this.node.putInt(key, value);
	}

	public float getFloat(String key, float def) {
		return this.node.getFloat(key, def);
	}

	public void setFloat(String key, float value) {
		this.node.putFloat(key, value);
	}
}
