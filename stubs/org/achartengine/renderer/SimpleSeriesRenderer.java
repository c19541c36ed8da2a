// Stand-in for the chart library's series/slice style: its colour.
package org.achartengine.renderer;

import android.graphics.Color;

public class SimpleSeriesRenderer {
	/**
	 * Defaults to gray here, unlike AChartEngine's blue.
	 */
	public int color = Color.GRAY;

	public void setColor(int color) {
		this.color = color;
	}

	/** Values on the bars: not drawn by this stand-in. */
	public void setDisplayChartValues(boolean displayValues) {
	}
}
