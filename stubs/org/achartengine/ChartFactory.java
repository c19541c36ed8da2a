// Stand-in for the chart library's chart factory: hands the values and the renderer to the plain chart view GraphicalView.
package org.achartengine;

import android.content.Context;

import org.achartengine.chart.BarChart;
import org.achartengine.model.CategorySeries;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

public class ChartFactory {
	/** One series: a pie with one slice per value. */
	public static GraphicalView getPieChartView(Context context, CategorySeries series, DefaultRenderer renderer) {
		return new GraphicalView(context, series, null, renderer);
	}

	/** Bars with the series stacked, series 0 at the bottom (STACKED is the only type). */
	public static GraphicalView getBarChartView(Context context, XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer, BarChart.Type type) {
		// Unlike AChartEngine, the type is ignored, so bars always stack, and mismatched style
		// counts never throw.
		return new GraphicalView(context, null, dataset, renderer);
	}
}
