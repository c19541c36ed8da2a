// Stand-in for the chart library's chart factory: hands the values and the renderer to the plain chart view b_2.
package a.a;

import android.content.Context;

public class a_2 {
	/** One series: a pie with one slice per value. */
	public static b_2 a(Context context, a.a.b.a_2 series, a.a.c.b renderer) {
		return new b_2(context, series, null, renderer);
	}

	/** Bars with the series stacked, series 0 at the bottom (STACKED is the only type). */
	public static b_2 a(Context context, a.a.b.d dataset, a.a.c.d renderer, a.a.a.c type) {
		return new b_2(context, null, dataset, renderer);
	}
}
