package alromex.sgf;

import alromex.sgf.parser.PropertyConstants;

/**
 * 定義各個屬性資料的格式及內容。
 * 本介面無程式進入點內容，只列舉該遵循之規範。
 */
public interface PropertyDef extends PropertyConstants, Constants {
	/**
	 * Upper bound on how many items the property's value list may hold; valueIdx in
	 * getAllowedTypes, allowNewLine and allowSpace indexes into that same list.
	 */
	int getMaxValueCount();
	/**
	 * Lower bound on the value list's item count, paired with getMaxValueCount to give the allowed
	 * range.
	 */
	int getMinValueCount();

	/**
	 * 取得對應 SGF 檔案之屬性代碼。<br>
	 *
	 * @return SGF 屬性代碼
	 */
	String getSGFId();

	/**
	 * 是否允許資料重複？
	 *
	 * @return true - 允許資料重複；否則不允許。
	 */
	boolean isRepetitionAllowed();

	/**
	 * 取得該屬性於不同遊戲中允許之資料格式。
	 *
	 * @param gameType
	 *            遊戲種類
	 * @param valueIdx
	 *            值清單中的第幾個項目
	 * @return 屬性資料格式。
	 */
	int getAllowedTypes(int gameType, int valueIdx);

	/**
	 * 取得該屬性之預設值。<br>
	 *
	 * @return 預設值。
	 */
	String getDefaultValue();

	/**
	 * 取得該屬性所屬的屬性家族。
	 *
	 * @return 屬性家族物件。
	 */
	FamilyDef getPropertyFamily();

	/**
	 * 返回該屬性的資料是否需前處理？
	 *
	 * @return true 需前處理；否則 false。
	 */
	boolean isTextPrecessing();

	/**
	 * 是否允許換行字元？
	 *
	 * @param valueIdx
	 *            值清單中的第幾個項目
	 * @return true - 含換行字元；否則 false。
	 */
	boolean allowNewLine(int valueIdx);

	/**
	 * 是否允許空白字元？
	 *
	 * @param valueIdx
	 *            值清單中的第幾個項目
	 * @return true - 含空格；否則 false。
	 */
	boolean allowSpace(int valueIdx);
}
