/*
 * Builds a stacked bar chart view with AChartEngine from one to four arrays of long values.
 * buildStackedChart collects the arrays that levels selects and picks a palette with one color per
 * series, shaded by the app theme. buildSeriesStyle turns that palette into a renderer,
 * buildValueSeries turns the arrays into the dataset, and ChartFactory joins both. Series and
 * renderers pair up by index, so the palette length must match the series count.
 */
package app.sell;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.BarChart;
import org.achartengine.model.CategorySeries;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.SimpleSeriesRenderer;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

public class StackedChartBuilder {

	/**
	 * Used only for getAppColor, whose theme number picks the palette.
	 */
	NetworkUsageHelper themeReader = new NetworkUsageHelper();

	/**
	 * Makes one series per entry of xAxisValues, titled by that entry and filled from the long
	 * array at the same index of yAxisValues. yAxisValues therefore needs at least as many
	 * entries, each a long[], or the get or the cast throws.
	 */
	protected XYMultipleSeriesDataset buildValueSeries(String[] xAxisValues, List yAxisValues) {
		XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();

		for (int j = 0; j < xAxisValues.length; j++) {
			CategorySeries series = new CategorySeries(xAxisValues[j]);
			long[] ySpecificRangeValues = (long[]) yAxisValues.get(j);
			for (long value : ySpecificRangeValues) {
				series.add(value);
			}
			dataset.addSeries(series.toXYSeries());
		}

		return dataset;

	}

	public GraphicalView buildStackedChart(Context context, String title, String[] xAxisValues, long[] yAxisValuesMain,
			long[] yAxisValuesRest, long[] yAxisValues3, long[] yAxisValues4, int levels) {
		final int theme = themeReader.getAppColor(context);
		List yAxisValues = new ArrayList();
		int[] colorsSimple = null;
		int[] colors1 = null;
		int[] colors2 = null;
		int[] colors3 = null;
		int[] colors4 = null;

		// The main array always comes first, and each further level appends the next array in
		// order, so levels 3 gives main, rest and yAxisValues3.
		yAxisValues.add(yAxisValuesMain);
		if (levels > 1)
			yAxisValues.add(yAxisValuesRest);
		if (levels > 2)
			yAxisValues.add(yAxisValues3);
		if (levels > 3)
			yAxisValues.add(yAxisValues4);

		// getAppColor gives themes 1 to 5 only; any other would leave colorsSimple null
		switch (levels) {
		// A levels value outside 1 to 4 matches no case and leaves colorsSimple null. With one
		// level each palette holds a single color, and themes 2 to 5 swap the default for colors1
		// to colors4.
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
		// Palette colors follow the order of yAxisValues: index 0 colors the main array and index
		// 1 the rest.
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
		// From two levels up, each larger count puts one extra shade in front of the previous
		// palette.
		case 3:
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

		// One series renderer is made per palette color, so getSeriesRendererAt below can reach
		// indexes up to levels minus 1.
		XYMultipleSeriesRenderer simpleR = buildSeriesStyle(colorsSimple);
		simpleR.setXTitle(context.getResources().getString(R.string.MenuMonth));
		simpleR.setYTitle(title);
		simpleR.setBarSpacing(0.5);
		// toXYSeries places values at x = 1, 2 and so on, so 0.3 to 12.3 frames twelve positions,
		// matching the twelve x labels.
		simpleR.setXAxisMin(0.3);
		simpleR.setXAxisMax(12.3);
		simpleR.setYAxisMin(0.0);
		simpleR.setAxesColor(Color.WHITE);
		simpleR.setLabelsColor(Color.WHITE);
		simpleR.getSeriesRendererAt(0).setDisplayChartValues(true);
		if (levels > 1)
			simpleR.getSeriesRendererAt(1).setDisplayChartValues(true);
		if (levels > 2)
			simpleR.getSeriesRendererAt(2).setDisplayChartValues(true);
		if (levels > 3)
			simpleR.getSeriesRendererAt(3).setDisplayChartValues(true);
		simpleR.setXLabels(12);
		simpleR.setYLabels(10);
		simpleR.setXLabelsAlign(Paint.Align.CENTER);
		simpleR.setYLabelsAlign(Paint.Align.RIGHT);
		// With panning and zoom off, the view keeps the axis limits set above.
		simpleR.setPanEnabled(false, false);
		simpleR.setZoomEnabled(false);
		simpleR.setBarSpacing(0.5);
		// Alpha 0 makes both background and margins transparent, and setApplyBackgroundColor makes
		// the renderer use that background color.
		simpleR.setBackgroundColor(Color.argb(0, 1, 1, 1));
		simpleR.setMarginsColor(Color.argb(0, 1, 1, 1));
		simpleR.setApplyBackgroundColor(true);

		// STACKED draws every series at the same x position instead of side by side.
		return ChartFactory.getBarChartView(context, buildValueSeries(xAxisValues, yAxisValues), simpleR,
				BarChart.Type.STACKED);
	}

	/**
	 * Sets fixed text sizes, then adds one SimpleSeriesRenderer per color in array order. A null
	 * array throws at colors.length.
	 */
	protected XYMultipleSeriesRenderer buildSeriesStyle(int[] colors) {

		XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer();
		renderer.setChartTitleTextSize(20.0F);
		renderer.setLabelsTextSize(15.0F);
		renderer.setLegendTextSize(15.0F);

		int length = colors.length;

		for (int i = 0; i < length; i++) {
			SimpleSeriesRenderer r = new SimpleSeriesRenderer();
			r.setColor(colors[i]);

			renderer.addSeriesRenderer(r);
		}

		return renderer;
	}
}
