// Stand-in for the chart library's chart view: draws the given values plainly, a slice per value (pie) or stacked bars, each in its colour.
package a.a;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

public class b_2 extends View {
	final a.a.b.a_2 series;
	final a.a.b.d dataset;
	final a.a.c.b renderer;
	final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	b_2(Context context, a.a.b.a_2 series, a.a.b.d dataset, a.a.c.b renderer) {
		super(context);
		this.series = series;
		this.dataset = dataset;
		this.renderer = renderer;
	}

	/** Colour of value or series i; styles repeat when there are fewer styles than values. */
	int color(int i) {
		return renderer.styles.isEmpty() ? Color.GRAY : renderer.styles.get(i % renderer.styles.size()).color;
	}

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
		a.a.c.d xy = (a.a.c.d) renderer;
		if (xy.applyBackgroundColor) canvas.drawColor(xy.backgroundColor);
		int n = 0;
		for (a.a.b.e s : dataset.series) n = Math.max(n, s.values.size());
		double max = 0;
		for (int x = 0; x < n; x++) {
			double sum = 0;
			for (a.a.b.e s : dataset.series) if (x < s.values.size()) sum += s.values.get(x);
			max = Math.max(max, sum);
		}
		if (max <= 0) return;
		float slot = w / n, bar = (float) (slot / (1 + xy.barSpacing));
		for (int x = 0; x < n; x++) {
			double base = 0;
			for (int j = 0; j < dataset.series.size(); j++) {
				a.a.b.e s = dataset.series.get(j);
				if (x >= s.values.size()) continue;
				double top = base + s.values.get(x);
				paint.setColor(color(j));
				canvas.drawRect(x * slot + (slot - bar) / 2, (float) (h - top / max * h), x * slot + (slot + bar) / 2, (float) (h - base / max * h), paint);
				base = top;
			}
		}
	}
}
