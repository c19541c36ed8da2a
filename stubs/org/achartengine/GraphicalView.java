// Stand-in for the chart library's chart view: draws the given values plainly, a slice per value (pie) or stacked bars, each in its colour.
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import org.achartengine.model.CategorySeries;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

public class GraphicalView extends View {
	final CategorySeries series;
	final XYMultipleSeriesDataset dataset;
	final DefaultRenderer renderer;
	final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	GraphicalView(Context context, CategorySeries series, XYMultipleSeriesDataset dataset, DefaultRenderer renderer) {
		super(context);
		this.series = series;
		this.dataset = dataset;
		this.renderer = renderer;
	}

	/** Colour of value or series i; styles repeat when there are fewer styles than values. */
	int color(int i) {
		return renderer.styles.isEmpty() ? Color.GRAY : renderer.styles.get(i % renderer.styles.size()).color;
	}

	/**
	 * Draws only the slices or the stacked bars, with no axes, titles, legend or margins, unlike
	 * AChartEngine, which lays these out around the chart.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		float w = getWidth(), h = getHeight();
		if (series != null) {
			double total = 0;
			for (double v : series.values) total += v;
			float r = Math.min(w, h) * 0.4f, start = -90;
			RectF oval = new RectF(w / 2 - r, h / 2 - r, w / 2 + r, h / 2 + r);
			for (int i = 0; total > 0 && i < series.values.size(); i++) {
				float sweep = (float) (360 * series.values.get(i) / total);
				paint.setColor(color(i));
				canvas.drawArc(oval, start, sweep, true, paint);
				if (renderer.showLabels) {
					double mid = Math.toRadians(start + sweep / 2);
					paint.setColor(Color.GRAY);
					paint.setTextSize(renderer.labelsTextSize);
					paint.setTextAlign(Paint.Align.CENTER);
					canvas.drawText(series.categories.get(i), w / 2 + (float) Math.cos(mid) * r * 0.6f, h / 2 + (float) Math.sin(mid) * r * 0.6f, paint);
				}
				start += sweep;
			}
			return;
		}
		XYMultipleSeriesRenderer xy = (XYMultipleSeriesRenderer) renderer;
		if (xy.applyBackgroundColor) canvas.drawColor(xy.backgroundColor);
		int n = 0;
		for (XYSeries s : dataset.series) n = Math.max(n, s.values.size());
		double max = 0;
		for (int x = 0; x < n; x++) {
			double sum = 0;
			for (XYSeries s : dataset.series) if (x < s.values.size()) sum += s.values.get(x);
			max = Math.max(max, sum);
		}
		if (max <= 0) return;
		// Bar heights scale to the tallest stack and ignore any axis range set on the renderer,
		// unlike AChartEngine.
		float slot = w / n, bar = (float) (slot / (1 + xy.barSpacing));
		for (int x = 0; x < n; x++) {
			double base = 0;
			for (int j = 0; j < dataset.series.size(); j++) {
				XYSeries s = dataset.series.get(j);
				if (x >= s.values.size()) continue;
				double top = base + s.values.get(x);
				paint.setColor(color(j));
				canvas.drawRect(x * slot + (slot - bar) / 2, (float) (h - top / max * h), x * slot + (slot + bar) / 2, (float) (h - base / max * h), paint);
				base = top;
			}
		}
	}
}
