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

	NetworkUsageHelper themeReader = new NetworkUsageHelper();

	/**
	 * Pairs each series title with the long[] at the same index of values. The list needs at
	 * least titles.length entries and each must be a long[], or the cast throws. Extra
	 * entries are never read.
	 */
	protected XYMultipleSeriesDataset buildDataset(String[] titles, List values) {
		XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();

		for (int j = 0; j < titles.length; j++) {
			CategorySeries series = new CategorySeries(titles[j]);
			long[] seriesValues = (long[]) values.get(j);
			for (long value : seriesValues) {
				series.add(value);
			}
			dataset.addSeries(series.toXYSeries());
		}

		return dataset;

	}

	/**
	 * levels (1 to 4) sets how many value arrays are stacked. Arrays past levels are never read
	 * and may be null.
	 */
	public GraphicalView buildStackedChart(Context context, String yTitle, String[] titles, long[] level1Values,
			long[] level2Values, long[] level3Values, long[] level4Values, int levels) {
		final int theme = themeReader.getAppColor(context);
		List values = new ArrayList();
		int[] colors = null;
		int[] blueColors = null;
		int[] purpleColors = null;
		int[] redColors = null;
		int[] orangeColors = null;

		// Series order follows this add order, and colour i in the renderer goes to series i, so
		// both orders must stay in step.
		values.add(level1Values);
		if (levels > 1)
			values.add(level2Values);
		if (levels > 2)
			values.add(level3Values);
		if (levels > 3)
			values.add(level4Values);

		// getAppColor gives themes 1 to 5 only; any other would leave colors null
		switch (levels) {
		// Each levels case builds one colour per level. Theme 1 keeps the green colors and themes
		// 2 to 5 swap in the blue, purple, red or orange ones.
		case 1:
			colors = new int[] { 0xFF99CC00 };
			blueColors = new int[] { 0xFF33B5E5 };
			purpleColors = new int[] { 0xFFAA66CC };
			redColors = new int[] { 0xFFFF4444 };
			orangeColors = new int[] { 0xFFFFBB33 };
			switch (theme) {
			case 1:
				break;
			case 2:
				colors = blueColors;
				break;
			case 3:
				colors = purpleColors;
				break;
			case 4:
				colors = redColors;
				break;
			case 5:
				colors = orangeColors;
				break;
			default:
				colors = null;
				break;
			}
			break;
		case 2:
			colors = new int[] { 0xFF99CC00, 0xFF669900 };
			blueColors = new int[] { 0xFF33B5E5, 0xFF00769D };
			purpleColors = new int[] { 0xFFAA66CC, 0xFF9933CC };
			redColors = new int[] { 0xFFFF4444, 0xFFCC0000 };
			orangeColors = new int[] { 0xFFFFBB33, 0xFFFF8800 };
			switch (theme) {
			case 1:
				break;
			case 2:
				colors = blueColors;
				break;
			case 3:
				colors = purpleColors;
				break;
			case 4:
				colors = redColors;
				break;
			case 5:
				colors = orangeColors;
				break;
			default:
				colors = null;
				break;
			}
			break;
		case 3:
			// From three levels on, each table runs from its lightest shade to its darkest, so the
			// first series gets the lightest colour.
			colors = new int[] { 0xFFB0D24C, 0xFF99CC00, 0xFF669900 };
			blueColors = new int[] { 0xFF69C5E7, 0xFF33B5E5, 0xFF00769D };
			purpleColors = new int[] { 0xFFB683CF, 0xFFAA66CC, 0xFF9933CC };
			redColors = new int[] { 0xFFFF8484, 0xFFFF4444, 0xFFCC0000 };
			orangeColors = new int[] { 0xFFFFD47B, 0xFFFFBB33, 0xFFFF8800 };
			switch (theme) {
			case 1:
				break;
			case 2:
				colors = blueColors;
				break;
			case 3:
				colors = purpleColors;
				break;
			case 4:
				colors = redColors;
				break;
			case 5:
				colors = orangeColors;
				break;
			default:
				colors = null;
				break;
			}
			break;
		case 4:
			colors = new int[] { 0xFFCFE68A, 0xFFB0D24C, 0xFF99CC00, 0xFF669900 };
			blueColors = new int[] { 0xFFA3D3E4, 0xFF69C5E7, 0xFF33B5E5, 0xFF00769D };
			purpleColors = new int[] { 0xFFBD9BCE, 0xFFB683CF, 0xFFAA66CC, 0xFF9933CC };
			redColors = new int[] { 0xFFFEB9B9, 0xFFFF8484, 0xFFFF4444, 0xFFCC0000 };
			orangeColors = new int[] { 0xFFFFE8B7, 0xFFFFD47B, 0xFFFFBB33, 0xFFFF8800 };
			switch (theme) {
			case 1:
				break;
			case 2:
				colors = blueColors;
				break;
			case 3:
				colors = purpleColors;
				break;
			case 4:
				colors = redColors;
				break;
			case 5:
				colors = orangeColors;
				break;
			default:
				colors = null;
				break;
			}
		break;
		}

		// One series renderer is made per colour, so their count equals levels. The
		// getSeriesRendererAt(0) to (3) calls below index them and rely on that count.
		XYMultipleSeriesRenderer renderer = buildRenderer(colors);
		renderer.setXTitle(context.getResources().getString(R.string.MenuMonth));
		renderer.setYTitle(yTitle);
		renderer.setBarSpacing(0.5);
		renderer.setXAxisMin(0.3);
		renderer.setXAxisMax(12.3);
		renderer.setYAxisMin(0.0);
		renderer.setAxesColor(Color.WHITE);
		renderer.setLabelsColor(Color.WHITE);
		renderer.getSeriesRendererAt(0).setDisplayChartValues(true);
		if (levels > 1)
			renderer.getSeriesRendererAt(1).setDisplayChartValues(true);
		if (levels > 2)
			renderer.getSeriesRendererAt(2).setDisplayChartValues(true);
		if (levels > 3)
			renderer.getSeriesRendererAt(3).setDisplayChartValues(true);
		renderer.setXLabels(12);
		renderer.setYLabels(10);
		renderer.setXLabelsAlign(Paint.Align.CENTER);
		renderer.setYLabelsAlign(Paint.Align.RIGHT);
		renderer.setPanEnabled(false, false);
		renderer.setZoomEnabled(false);
		renderer.setBarSpacing(0.5);
		// Alpha 0 makes these colours fully transparent whatever their RGB part.
		renderer.setBackgroundColor(Color.argb(0, 1, 1, 1));
		renderer.setMarginsColor(Color.argb(0, 1, 1, 1));
		renderer.setApplyBackgroundColor(true);

		return ChartFactory.getBarChartView(context, buildDataset(titles, values), renderer,
				BarChart.Type.STACKED);
	}

	/**
	 * Adds one series renderer per colour, in array order; an empty array adds none.
	 */
	protected XYMultipleSeriesRenderer buildRenderer(int[] colors) {

		XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer();
		renderer.setChartTitleTextSize(20.0F);
		renderer.setLabelsTextSize(15.0F);
		renderer.setLegendTextSize(15.0F);

		for (int i = 0; i < colors.length; i++) {
			SimpleSeriesRenderer seriesRenderer = new SimpleSeriesRenderer();
			seriesRenderer.setColor(colors[i]);

			renderer.addSeriesRenderer(seriesRenderer);
		}

		return renderer;
	}
}
