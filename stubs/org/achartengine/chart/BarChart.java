// Stand-in for the chart library's bar chart: only its type.
package org.achartengine.chart;

public class BarChart {
	/**
	 * Only STACKED exists here, unlike AChartEngine, whose Type also has DEFAULT.
	 */
	public enum Type { STACKED }
}
