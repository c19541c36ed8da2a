package app.sell;

import a.a.b_2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

public class StackedChartBuilder {

	NetworkUsageHelper themeReader = new NetworkUsageHelper();

	/**
	 * Pairs each x-axis label with the long[] at the same index of yAxisValues. The list needs at
	 * least xAxisValues.length entries and each must be a long[], or the cast throws. Extra
	 * entries are never read.
	 */
	protected a.a.b.d buildValueSeries(String[] xAxisValues, List yAxisValues) {
		a.a.b.d dataset = new a.a.b.d();

		for (int j = 0; j < xAxisValues.length; j++) {
			a.a.b.a_2 series = new a.a.b.a_2(xAxisValues[j]);
			long[] ySpecificRangeValues = (long[]) yAxisValues.get(j);
			for (long value : ySpecificRangeValues) {
				series.a(value);
			}
			dataset.a(series.b());
		}

		return dataset;

	}

	/**
	 * levels (1 to 4) sets how many value arrays are stacked. Arrays past levels are never read
	 * and may be null.
	 */
	public b_2 buildStackedChart(Context context, String title, String[] xAxisValues, long[] yAxisValuesMain,
			long[] yAxisValuesRest, long[] yAxisValues3, long[] yAxisValues4, int levels) {
		final int theme = themeReader.getAppColor(context);
		List yAxisValues = new ArrayList();
		int[] colorsSimple = null;
		int[] colors1 = null;
		int[] colors2 = null;
		int[] colors3 = null;
		int[] colors4 = null;

		// Series order follows this add order, and colour i in the style goes to series i, so both
		// orders must stay in step.
		yAxisValues.add(yAxisValuesMain);
		if (levels > 1)
			yAxisValues.add(yAxisValuesRest);
		if (levels > 2)
			yAxisValues.add(yAxisValues3);
		if (levels > 3)
			yAxisValues.add(yAxisValues4);

		// getAppColor gives themes 1 to 5 only; any other would leave colorsSimple null
		switch (levels) {
		// Each levels case builds one colour per level. Theme 1 keeps colorsSimple and themes 2 to
		// 5 swap in colors1 to colors4.
		case 1:
			colorsSimple = new int[] { 0xFF99CC00 };
			colors1 = new int[] { 0xFF33B5E5 };
			colors2 = new int[] { 0xFFAA66CC };
			colors3 = new int[] { 0xFFFF4444 };
			colors4 = new int[] { 0xFFFFBB33 };
			switch (theme) {
			case 1:
				break;
			case 2:
				colorsSimple = colors1;
				break;
			case 3:
				colorsSimple = colors2;
				break;
			case 4:
				colorsSimple = colors3;
				break;
			case 5:
				colorsSimple = colors4;
				break;
			default:
				colorsSimple = null;
				break;
			}
			break;
		case 2:
			colorsSimple = new int[] { 0xFF99CC00, 0xFF669900 };
			colors1 = new int[] { 0xFF33B5E5, 0xFF00769D };
			colors2 = new int[] { 0xFFAA66CC, 0xFF9933CC };
			colors3 = new int[] { 0xFFFF4444, 0xFFCC0000 };
			colors4 = new int[] { 0xFFFFBB33, 0xFFFF8800 };
			switch (theme) {
			case 1:
				break;
			case 2:
				colorsSimple = colors1;
				break;
			case 3:
				colorsSimple = colors2;
				break;
			case 4:
				colorsSimple = colors3;
				break;
			case 5:
				colorsSimple = colors4;
				break;
			default:
				colorsSimple = null;
				break;
			}
			break;
		case 3:
			// From three levels on, each table runs from its lightest shade to its darkest, so the
			// first series gets the lightest colour.
			colorsSimple = new int[] { 0xFFB0D24C, 0xFF99CC00, 0xFF669900 };
			colors1 = new int[] { 0xFF69C5E7, 0xFF33B5E5, 0xFF00769D };
			colors2 = new int[] { 0xFFB683CF, 0xFFAA66CC, 0xFF9933CC };
			colors3 = new int[] { 0xFFFF8484, 0xFFFF4444, 0xFFCC0000 };
			colors4 = new int[] { 0xFFFFD47B, 0xFFFFBB33, 0xFFFF8800 };
			switch (theme) {
			case 1:
				break;
			case 2:
				colorsSimple = colors1;
				break;
			case 3:
				colorsSimple = colors2;
				break;
			case 4:
				colorsSimple = colors3;
				break;
			case 5:
				colorsSimple = colors4;
				break;
			default:
				colorsSimple = null;
				break;
			}
			break;
		case 4:
			colorsSimple = new int[] { 0xFFCFE68A, 0xFFB0D24C, 0xFF99CC00, 0xFF669900 };
			colors1 = new int[] { 0xFFA3D3E4, 0xFF69C5E7, 0xFF33B5E5, 0xFF00769D };
			colors2 = new int[] { 0xFFBD9BCE, 0xFFB683CF, 0xFFAA66CC, 0xFF9933CC };
			colors3 = new int[] { 0xFFFEB9B9, 0xFFFF8484, 0xFFFF4444, 0xFFCC0000 };
			colors4 = new int[] { 0xFFFFE8B7, 0xFFFFD47B, 0xFFFFBB33, 0xFFFF8800 };
			switch (theme) {
			case 1:
				break;
			case 2:
				colorsSimple = colors1;
				break;
			case 3:
				colorsSimple = colors2;
				break;
			case 4:
				colorsSimple = colors3;
				break;
			case 5:
				colorsSimple = colors4;
				break;
			default:
				colorsSimple = null;
				break;
			}
		break;
		}

		// One style entry is made per colour, so the entry count equals levels. The a(0) to a(3)
		// calls below index those entries and rely on that count.
		a.a.c.d simpleR = buildSeriesStyle(colorsSimple);
		simpleR.a(context.getResources().getString(R.string.MenuMonth));
		simpleR.b(title);
		simpleR.d(0.5);
		simpleR.a(0.3);
		simpleR.b(12.3);
		simpleR.c(0.0);
		simpleR.c(Color.WHITE);
		simpleR.d(Color.WHITE);
		simpleR.a(0).a(true);
		if (levels > 1)
			simpleR.a(1).a(true);
		if (levels > 2)
			simpleR.a(2).a(true);
		if (levels > 3)
			simpleR.a(3).a(true);
		simpleR.p(12);
		simpleR.r(10);
		simpleR.a(Paint.Align.CENTER);
		simpleR.b(Paint.Align.RIGHT);
		simpleR.a(false, false);
		simpleR.d(false);
		simpleR.d(0.5);
		// Alpha 0 makes these colours fully transparent whatever their RGB part.
		simpleR.b(Color.argb(0, 1, 1, 1));
		simpleR.s(Color.argb(0, 1, 1, 1));
		simpleR.a(true);

		return a.a.a_2.a(context, buildValueSeries(xAxisValues, yAxisValues), simpleR,
				a.a.a.c.STACKED);
	}

	/**
	 * Adds one entry per colour, in array order; an empty array adds none.
	 */
	protected a.a.c.d buildSeriesStyle(int[] colors) {

		a.a.c.d renderer = new a.a.c.d();
		renderer.a(20.0F);
		renderer.b(15.0F);
		renderer.c(15.0F);

		int length = colors.length;

		for (int i = 0; i < length; i++) {
			a.a.c.c r = new a.a.c.c();
			r.a(colors[i]);

			renderer.a(r);
		}

		return renderer;
	}
}
