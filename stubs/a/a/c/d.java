// Stand-in for the chart library's XY renderer: series styles, bar spacing and background; no axes, titles or ranges are drawn.
package a.a.c;

import android.graphics.Paint;

public class d extends b {
	public double barSpacing;
	public int backgroundColor;
	public boolean applyBackgroundColor;

	public c a(int index) {
		return styles.get(index);
	}

	public void d(double barSpacing) {
		this.barSpacing = barSpacing;
	}

	public void b(int backgroundColor) {
		this.backgroundColor = backgroundColor;
	}

	public void a(boolean applyBackgroundColor) {
		this.applyBackgroundColor = applyBackgroundColor;
	}

	// Text sizes, axis titles, axis ranges, axis and label colours, label counts and alignment,
	// pan and the margins colour: not drawn by this stand-in.
	public void a(float size) {
	}

	public void c(float size) {
	}

	public void a(String title) {
	}

	public void b(String title) {
	}

	public void a(double xMin) {
	}

	public void b(double xMax) {
	}

	public void c(double yMin) {
	}

	public void c(int color) {
	}

	public void d(int color) {
	}

	public void s(int color) {
	}

	public void p(int count) {
	}

	public void r(int count) {
	}

	public void a(Paint.Align align) {
	}

	public void b(Paint.Align align) {
	}

	public void a(boolean x, boolean y) {
	}
}
