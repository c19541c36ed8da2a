// Stand-in for the chart library's XY series: one y value per x position, in order.
package a.a.b;

import java.util.List;

public class e {
	public final String title;
	public final List<Double> values;

	e(String title, List<Double> values) {
		this.title = title;
		this.values = values;
	}
}
