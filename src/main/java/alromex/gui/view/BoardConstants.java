package alromex.gui.view;

/**
 * Common style values used for board rendering
 */
public interface BoardConstants {

	/**
	 * Board style options array M options, indexed by OPTION_*
	 * OPTION_BWGRAPHICS = black-white pixel graphics instead of grayscale
	 * OPTION_ADJUST_AREA = adjust scaling to get whole image areas
     * OPTION_WHITE_CICRLE = use circle to display white stones instead of white graphic pixels
	 */
    public static final int OPTION_COUNT = 4,
        OPTION_BWGRAPHICS = 0,
        OPTION_ADJUST_AREA = 1,
        OPTION_WHITE_CICRLE = 2,
        OPTION_RASTER_DEVICE = 3;
	
	/**
	 * Board style parameters [N params][M values for each parameter...] indexed by PARAM_*
	 */
    public static final int PARAM_COUNT = 2,
        PARAM_GENERATION = 0,
        PARAM_GENERATION_OPTION = 1;
	
	/**
	 * Board font spec
	 */
	public static final int FONT_COUNT = 9,
		FONT_NUMBER1 = 0,
		FONT_NUMBER10 = 1,
		FONT_NUMBER100 = 2,
		FONT_NUMBER200 = 3,
		FONT_LABEL = 4,
		FONT_COORDINATE = 5,
		FONT_CAPTION = 6,
        FONT_EXCEPTION = 7,
        FONT_COMMENT = 8;
	
	/**
	 * Board ratio spec
	 */
	public static final int RATIO_COUNT = 1,
            RATIO_MARGIN = 0;
	
	/**
	 * Board color specification
	 */
	public static final int COLOR_COUNT = 4,
		COLOR_BOARD = 0,
		COLOR_ARROW = 1,
                COLOR_SELECTION = 2, 
                COLOR_PRINT_AREA = 3;
	
	/**
	 * Board width specification
	 * WIDTH_GRID     -  grid
	 * WIDTH_LINE     -  crossing indicaters
	 * WIDTH_BORDER   -  board border (black printing)
	 * WIDTH_HANDICAP -  handicap point size
	 * WIDTH_WHITE    -  white printing
	 * WIDTH_ARROW    -  arrow graphics line size
	 * WIDTH_SYMBOL   -  symbol graphics line size
	 */
	public static final int WIDTH_COUNT = 7,
		WIDTH_GRID = 0,
		WIDTH_LINE = 1,
		WIDTH_BORDER = 2,
		WIDTH_HANDICAP = 3,
		WIDTH_WHITE = 4,
		WIDTH_ARROW = 5,
		WIDTH_SYMBOL = 6;

    /**
     * Converts millimetres to points, as 72 points make 25.4 mm; 1 mm is about 2.835 points.
     */
    public static final float MM2PNT = 72/25.4f;
    
    /** Warning/error codes for exceptional cases */
    public static final int
        EXCEPTION_COUNT = 7,
        EXCEPTION_UNKNOWN = 0, 
        EXCEPTION_PASS = 1, 
        EXCEPTION_MISSING = 2, 
        EXCEPTION_NON_VISIBLE = 3, 
        EXCEPTION_ON_TOP_OF = 4,
        EXCEPTION_ON_TOP_OF_WARNING = 5, 
        EXCEPTION_SGF_ERROR = 6;
    
}
