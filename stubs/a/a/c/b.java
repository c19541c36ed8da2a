// Stand-in for the chart library's renderer: the styles (colour i for value i) and the slice labels.
package a.a.c;

import java.util.ArrayList;
import java.util.List;

public class b {
	public final List<c> styles = new ArrayList<c>();
	public boolean showLabels;
	public float labelsTextSize = 10;

	public void a(c style) {
		styles.add(style);
	}

	public void b(boolean showLabels) {
		this.showLabels = showLabels;
	}

	public void b(float labelsTextSize) {
		this.labelsTextSize = labelsTextSize;
	}

	// Legend, zoom, pan and buttons: this stand-in has none of them, so these switches do nothing.
	public void c(boolean enabled) {
	}

	public void d(boolean enabled) {
	}

	public void e(boolean enabled) {
	}

	public void f(boolean enabled) {
	}
}
