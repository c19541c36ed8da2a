// Stand-in for the chart library's XY series: one y value per x position, in order.
package org.achartengine.model;

import java.util.List;

public class XYSeries {
	public final String title;
	/**
	 * Holds y values only, unlike AChartEngine, which pairs each y with an x.
	 */
	public final List<Double> values;

	XYSeries(String title, List<Double> values) {
		this.title = title;
		this.values = values;
	}
}
