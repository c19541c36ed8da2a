// Stand-in for the chart library's series/slice style: its colour.
package a.a.c;

import android.graphics.Color;

public class c {
	public int color = Color.GRAY;

	public void a(int color) {
		this.color = color;
	}

	/** Values on the bars: not drawn by this stand-in. */
	public void a(boolean displayValues) {
	}
}
