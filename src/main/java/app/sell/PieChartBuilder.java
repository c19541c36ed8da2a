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
 * Draws a pie with one slice per value, coloured either by the app theme or by the multi-colour preference.
 */
public class PieChartBuilder {
	
	final NetworkUsageHelper themeReader = new NetworkUsageHelper();
	/**
	 * Every colour table holds 10 entries, so values past index 9 are still added to the series
	 * but get no colour entry.
	 */
	final int maxEntries = 10;
	
	public GraphicalView buildPieChart(Context context, String [] mMonth, Float [] mSpeed) {
		final int theme = themeReader.getAppColor(context);
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// Entries with alpha 0xAA (170 of 255) are drawn partly see-through, alternating with
		// opaque ones.
		final int colors1[] = new int [] {0xFF669900, 0xAA75A800, 0xFF83B600, 0xAA92C500, 0xFFA8D324, 0xFF669900, 0xAA75A800, 0xFF83B600, 0xAA92C500, 0xFFA8D324};
		final int colors2[] = new int [] {0xFF0099CC, 0xAA0FA1D3, 0xFF1DA9DA, 0xAA2CB1E1, 0xFF50C0E9, 0xFF0099CC, 0xAA0FA1D3, 0xFF1DA9DA, 0xAA2CB1E1, 0xFF50C0E9};
		final int colors3[] = new int [] {0xFF9933CC, 0xAAA750D3, 0xFFB368D9, 0xAAC182E0, 0xFFCB97E5, 0xFF9933CC, 0xAAA750D3, 0xFFB368D9, 0xAAC182E0, 0xFFCB97E5};
		final int colors4[] = new int [] {0xFFCC0000, 0xAADB1313, 0xFFE92727, 0xAAF83A3A, 0xFFFF5F5F, 0xFFCC0000, 0xAADB1313, 0xFFE92727, 0xAAF83A3A, 0xFFFF5F5F};
		final int colors5[] = new int [] {0xFFFF8A00, 0xAAFF9909, 0xFFFFA713, 0xAAFFB61C, 0xFFFFC641, 0xFFFF8A00, 0xAAFF9909, 0xFFFFA713, 0xAAFFB61C, 0xFFFFC641};
		final int colors6[] = new int [] {0xFF0099CC, 0xFF9933CC, 0xFFCC0000, 0xFFFF8800, 0xFF669900, 0xFF33B5E5, 0xFFAA66CC, 0xFFFF4444, 0xFFFFBB33, 0xFF99CC00};
		
		CategorySeries series = new CategorySeries("");
		
		// mMonth must be at least as long as mSpeed, and a null element in mSpeed throws on
		// unboxing.
		for (int i = 0; i < mSpeed.length; i++) {
			series.add(mMonth[i], (double) mSpeed[i]);
		}
	
		DefaultRenderer barRenderer = new DefaultRenderer();
	
		for (int i = 0; i < mSpeed.length; i++) {
			if (i >= maxEntries) break;
		
			SimpleSeriesRenderer r = new SimpleSeriesRenderer();
			
			// The multi-colour preference overrides the theme.
			if (prefs.getBoolean("PrefsGraphMultiColor", false)) {
				r.setColor(colors6[i]);
			} else {
				// For a theme outside 1 to 5, no colour call is made on the entry.
				switch (theme) {
					case 1:
						r.setColor(colors1[i]);
						break;
					case 2:
						r.setColor(colors2[i]);
						break;
					case 3:
						r.setColor(colors3[i]);
						break;
					case 4:
						r.setColor(colors4[i]);
						break;
					case 5:
						r.setColor(colors5[i]);
						break;
				}
			}
			
			barRenderer.addSeriesRenderer(r);
		}
		barRenderer.setPanEnabled(false);
		barRenderer.setZoomEnabled(false);
		barRenderer.setZoomButtonsVisible(false);
		barRenderer.setShowLabels(true);		
		barRenderer.setShowLegend(false);		
		barRenderer.setLabelsTextSize(18.0f);		
		
		return ChartFactory.getPieChartView(context, series, barRenderer);
	}
}
