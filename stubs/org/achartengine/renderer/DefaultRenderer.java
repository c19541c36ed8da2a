// Stand-in for the chart library's renderer: the styles (colour i for value i) and the slice labels.
package org.achartengine.renderer;

import java.util.ArrayList;
import java.util.List;

public class DefaultRenderer {
	public final List<SimpleSeriesRenderer> styles = new ArrayList<SimpleSeriesRenderer>();
	/**
	 * Starts false, unlike AChartEngine, where labels show by default.
	 */
	public boolean showLabels;
	public float labelsTextSize = 10;

	public void addSeriesRenderer(SimpleSeriesRenderer style) {
		styles.add(style);
	}

	public void setShowLabels(boolean showLabels) {
		this.showLabels = showLabels;
	}

	public void setLabelsTextSize(float labelsTextSize) {
		this.labelsTextSize = labelsTextSize;
	}

	// Legend, zoom, pan and buttons: this stand-in has none of them, so these switches do nothing.
	public void setShowLegend(boolean enabled) {
	}

	public void setZoomEnabled(boolean enabled) {
	}

	public void setPanEnabled(boolean enabled) {
	}

	public void setZoomButtonsVisible(boolean enabled) {
	}
}
