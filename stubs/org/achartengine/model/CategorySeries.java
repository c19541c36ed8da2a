// Stand-in for the chart library's category series: labelled values, in order.
package org.achartengine.model;

import java.util.ArrayList;
import java.util.List;

public class CategorySeries {
	public final String title;
	public final List<String> categories = new ArrayList<String>();
	public final List<Double> values = new ArrayList<Double>();

	public CategorySeries(String title) {
		this.title = title;
	}

	public void add(String category, double value) {
		categories.add(category);
		values.add(value);
	}

	public void add(double value) {
		add("", value);
	}

	public XYSeries toXYSeries() {
		// Shares this list, unlike AChartEngine, which copies the values into a new series.
		return new XYSeries(title, values);
	}
}
