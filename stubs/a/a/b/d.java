// Stand-in for the chart library's multi-series dataset: series in add order.
package a.a.b;

import java.util.ArrayList;
import java.util.List;

public class d {
	public final List<e> series = new ArrayList<e>();

	public void a(e series) {
		this.series.add(series);
	}
}
