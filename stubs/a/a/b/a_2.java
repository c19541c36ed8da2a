// Stand-in for the chart library's category series: labelled values, in order.
package a.a.b;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
	public final String title;
	public final List<String> categories = new ArrayList<String>();
	public final List<Double> values = new ArrayList<Double>();

	public a_2(String title) {
		this.title = title;
	}

	public void a(String category, double value) {
		categories.add(category);
		values.add(value);
	}

	public void a(double value) {
		a("", value);
	}

	public e b() {
		return new e(title, values);
	}
}
