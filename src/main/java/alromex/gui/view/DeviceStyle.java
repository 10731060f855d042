package alromex.gui.view;

import alromex.sgf.SettingStorage;

/**
 * Drawing style for some device.
 */
public class DeviceStyle implements Cloneable, BoardConstants {
    boolean raster = false;

	private float[] width;
        private float minScalingGrid;
        private float defaultGrid;

	/**
	 * Creates a new instance of DeviceStyle
	 */
    public DeviceStyle(boolean createRaster) {
        width = new float[BoardConstants.WIDTH_COUNT];
        raster = createRaster;

		// Raster widths are in pixels; otherwise they are in points.
		if (raster) {
                    width[BoardConstants.WIDTH_GRID] =
                        18f; // grid size
                    width[BoardConstants.WIDTH_LINE] =
                        0.7f; // crd indicaters
                    width[BoardConstants.WIDTH_BORDER] =
                        2f; // board border
                    width[BoardConstants.WIDTH_HANDICAP] =
                        5f; // handicap point size
                    width[BoardConstants.WIDTH_WHITE] =
                        0.7f; // white printing thickening
                    width[BoardConstants.WIDTH_ARROW] =
                        2f; // arrow thickness
                    width[BoardConstants.WIDTH_SYMBOL] =
                        2f; // symbol thickness
                    minScalingGrid = 30f;
                    defaultGrid = minScalingGrid;
		} else {
                    // Vector widths are millimetre values in points: grid 4.2 mm times MM2PNT is
                    // 11.905512.
                    width[BoardConstants.WIDTH_GRID] =
                        11.905512f; // grid size
                    width[BoardConstants.WIDTH_LINE] =
                        0.25511813f; // crd indicaters
                    width[BoardConstants.WIDTH_BORDER] =
                        0.8787402f; // board border
                    width[BoardConstants.WIDTH_HANDICAP] =
                        2.551181f; // handicap point size       
                    width[BoardConstants.WIDTH_WHITE] =
                        0.25511813f; // white printing thickening
                    width[BoardConstants.WIDTH_ARROW] =
                        1.4173229f; // arrow thickness
                    width[BoardConstants.WIDTH_SYMBOL] =
                        0.8503938f; // symbol thickness
                    minScalingGrid = 2.8346457f;
                    defaultGrid = 11.905512f;
		}
	}
	
    /**
     * The clone has its own copy of the width array, so setWidth on one leaves the other.
     */
    public Object clone() {
            try {
                DeviceStyle copy = (DeviceStyle) super.clone();
                copy.width = width.clone();
                return copy;
            } catch (CloneNotSupportedException ex) {
                return null;
            }
    }

    /**
     * Returns the width of specified item
     * param index board element to get width for
     */
    public float getWidth(int index) {
        return width[index];
    }

    /**
     * Returns scaled width
     */
    public float getScaledWidth(int index) {
        // The grid width is kept at least minScalingGrid before scaling, so very small grids do
        // not shrink lines further.
        double scaling = Math.max(width[WIDTH_GRID], minScalingGrid);
        // Example vector: grid 11.905512 with line width 0.255 gives 0.255; a grid of 23.81
        // doubles it.
        return (float) (width[index]*scaling/defaultGrid); 
    }

    /**
     * Sets width for item
     * param index board element to set width for
     * param width new width
     */
    public void setWidth(int index, float width) {
        this.width[index] = width;
    }

	public void saveStyle(String prefix, SettingStorage prop) {
            // Only the grid width is stored; the other widths always start from the constructor
            // values.
            prop.setFloat(prefix+".grid", width[BoardConstants.WIDTH_GRID]); // NOI18N
	}
	
	public void loadStyle(String prefix, SettingStorage prop) {
            // A missing setting keeps the current grid width.
            width[BoardConstants.WIDTH_GRID] = prop.getFloat(prefix+".grid", width[BoardConstants.WIDTH_GRID]); // NOI18N
	}

    /**
     * Returns raster.
     * @return raster
     */
    public boolean isRaster() {
        return raster;
    }

    public float getReferenceWidth() {
        return minScalingGrid;
    }

    public void setReferenceWidth(float w) {
        minScalingGrid = w;
    }
}
