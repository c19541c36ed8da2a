// Stand-in for the chart library's XY renderer: series styles, bar spacing and background; no axes, titles or ranges are drawn.
package org.achartengine.renderer;

import android.graphics.Paint;

public class XYMultipleSeriesRenderer extends DefaultRenderer {
	public double barSpacing;
	/**
	 * These background fields live here, not on DefaultRenderer as in AChartEngine, so pie charts
	 * get no background.
	 */
	public int backgroundColor;
	public boolean applyBackgroundColor;

	public SimpleSeriesRenderer getSeriesRendererAt(int index) {
		return styles.get(index);
	}

	public void setBarSpacing(double barSpacing) {
		this.barSpacing = barSpacing;
	}

	public void setBackgroundColor(int backgroundColor) {
		this.backgroundColor = backgroundColor;
	}

	public void setApplyBackgroundColor(boolean applyBackgroundColor) {
		this.applyBackgroundColor = applyBackgroundColor;
	}

	// Text sizes, axis titles, axis ranges, axis and label colours, label counts and alignment,
	// pan and the margins colour: not drawn by this stand-in.
	public void setChartTitleTextSize(float size) {
	}

	public void setLegendTextSize(float size) {
	}

	public void setXTitle(String title) {
	}

	public void setYTitle(String title) {
	}

	public void setXAxisMin(double xMin) {
	}

	public void setXAxisMax(double xMax) {
	}

	public void setYAxisMin(double yMin) {
	}

	public void setAxesColor(int color) {
	}

	public void setLabelsColor(int color) {
	}

	public void setMarginsColor(int color) {
	}

	public void setXLabels(int count) {
	}

	public void setYLabels(int count) {
	}

	public void setXLabelsAlign(Paint.Align align) {
	}

	public void setYLabelsAlign(Paint.Align align) {
	}

	public void setPanEnabled(boolean x, boolean y) {
	}
}
