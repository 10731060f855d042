package alromex.sgf.parser;

import alromex.sgf.PropertyDef;

/**
 * 通用屬性資料格式。
 */
public interface GenericProperty extends PropertyDef {
}
