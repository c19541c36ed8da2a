/*
 * Builds an achartengine pie chart view from parallel label and value arrays. Unless the
 * multi-colour preference is on, the theme from NetworkUsageHelper.getAppColor selects one of five
 * ten-entry colour tables. Each slice's renderer takes the entry at the slice's own index.
 * Panning, zooming and the legend are switched off, so only the slice labels identify the values.
 */
package app.sell;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.SimpleSeriesRenderer;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Draws a pie with one slice per value, coloured either by the app theme or by the multi-colour
 * preference.
 */
public class PieChartBuilder {
	
	/**
	 * Used only for getAppColor, which picks the colour table.
	 */
	final NetworkUsageHelper themeReader = new NetworkUsageHelper();
	/**
	 * Every colour table holds 10 entries, so values past index 9 are still added to the series
	 * but get no colour entry.
	 */
	final int maxEntries = 10;
	
	/**
	 * Adds every value as a slice, then adds one renderer per slice, up to maxEntries.
	 */
	public GraphicalView buildPieChart(Context context, String [] labels, Float [] values) {
		// Read once per call, so a theme change shows on the next chart that is built.
		final int theme = themeReader.getAppColor(context);
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// Entries with alpha 0xAA (170 of 255) are drawn partly see-through, alternating with
		// opaque ones.
		final int greenColors[] = new int [] {0xFF669900, 0xAA75A800, 0xFF83B600, 0xAA92C500, 0xFFA8D324, 0xFF669900, 0xAA75A800, 0xFF83B600, 0xAA92C500, 0xFFA8D324};
		// In each theme table, entries 5 to 9 repeat entries 0 to 4. With the blue theme and 7
		// values, slice 5 gets 0xFF0099CC, the same colour as slice 0.
		final int blueColors[] = new int [] {0xFF0099CC, 0xAA0FA1D3, 0xFF1DA9DA, 0xAA2CB1E1, 0xFF50C0E9, 0xFF0099CC, 0xAA0FA1D3, 0xFF1DA9DA, 0xAA2CB1E1, 0xFF50C0E9};
		final int purpleColors[] = new int [] {0xFF9933CC, 0xAAA750D3, 0xFFB368D9, 0xAAC182E0, 0xFFCB97E5, 0xFF9933CC, 0xAAA750D3, 0xFFB368D9, 0xAAC182E0, 0xFFCB97E5};
		final int redColors[] = new int [] {0xFFCC0000, 0xAADB1313, 0xFFE92727, 0xAAF83A3A, 0xFFFF5F5F, 0xFFCC0000, 0xAADB1313, 0xFFE92727, 0xAAF83A3A, 0xFFFF5F5F};
		final int orangeColors[] = new int [] {0xFFFF8A00, 0xAAFF9909, 0xFFFFA713, 0xAAFFB61C, 0xFFFFC641, 0xFFFF8A00, 0xAAFF9909, 0xFFFFA713, 0xAAFFB61C, 0xFFFFC641};
		// Ten different colours, all with alpha 0xFF, so up to ten slices never share a colour.
		final int multiColors[] = new int [] {0xFF0099CC, 0xFF9933CC, 0xFFCC0000, 0xFFFF8800, 0xFF669900, 0xFF33B5E5, 0xFFAA66CC, 0xFFFF4444, 0xFFFFBB33, 0xFF99CC00};
		
		// Holds the label/value pairs under an empty title.
		CategorySeries series = new CategorySeries("");
		
		// labels must be at least as long as values, and a null element in values throws on
		// unboxing.
		for (int i = 0; i < values.length; i++) {
			series.add(labels[i], values[i]);
		}
	
		DefaultRenderer renderer = new DefaultRenderer();
	
		for (int i = 0; i < values.length; i++) {
			// Keeps i inside the ten-entry tables, which would throw
			// ArrayIndexOutOfBoundsException at i = 10. For example, 12 values give 12 slices but
			// only 10 renderers.
			if (i >= maxEntries) break;
		
			SimpleSeriesRenderer sliceRenderer = new SimpleSeriesRenderer();
			
			// The multi-colour preference overrides the theme.
			if (prefs.getBoolean("PrefsGraphMultiColor", false)) {
				sliceRenderer.setColor(multiColors[i]);
			} else {
				// For a theme outside 1 to 5, no colour call is made on the entry.
				switch (theme) {
					case 1:
						sliceRenderer.setColor(greenColors[i]);
						break;
					case 2:
						sliceRenderer.setColor(blueColors[i]);
						break;
					case 3:
						sliceRenderer.setColor(purpleColors[i]);
						break;
					case 4:
						sliceRenderer.setColor(redColors[i]);
						break;
					case 5:
						sliceRenderer.setColor(orangeColors[i]);
						break;
				}
			}
			
			// Added in slice order, even when no colour was set on it.
			renderer.addSeriesRenderer(sliceRenderer);
		}
		// Fixed settings: no panning or zoom, labels drawn on the slices at size 18, and no
		// legend.
		renderer.setPanEnabled(false);
		renderer.setZoomEnabled(false);
		renderer.setZoomButtonsVisible(false);
		renderer.setShowLabels(true);		
		renderer.setShowLegend(false);		
		renderer.setLabelsTextSize(18.0f);		
		
		return ChartFactory.getPieChartView(context, series, renderer);
	}
}
