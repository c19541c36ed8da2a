/*
 * Click handler bound to one bar type. With a license it stores that type as DataShowGraphBarType,
 * commits and redraws the graph with it. Without one it only shows the FullVersionText toast and
 * leaves the preference unchanged.
 */
package app.sell;

import android.view.View;
import android.widget.Toast;

class GraphBarTypeListener implements View.OnClickListener {
    final LocalActivities activity;
    /**
     * Fixed per instance, so each bar-type button needs its own listener.
     */
    private final int barType;

    GraphBarTypeListener(LocalActivities activity, int barType) {
        this.activity = activity;
        this.barType = barType;
    }

    @Override
    public void onClick(View v) {
        if (LicenseUtils.isSellEnabled(activity.context)) {
            activity.prefsEditor.putInt("DataShowGraphBarType", barType);
            activity.prefsEditor.commit();
            activity.drawGraph(barType);
        } else {
            Toast.makeText(activity.context, activity.getResources().getString(R.string.FullVersionText),
                    Toast.LENGTH_LONG).show();
        }
    }
}
