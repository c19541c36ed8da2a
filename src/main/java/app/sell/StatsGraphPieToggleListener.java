/*
 * Click handler that flips statsShowGraphPie, treating a missing key as false, and reloads
 * statistics. Both branches commit before reloading.
 */
package app.sell;

import android.view.View;

class StatsGraphPieToggleListener implements View.OnClickListener {
    final LocalActivities activity;

    StatsGraphPieToggleListener(LocalActivities activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With no stored value the read gives false, so the first click turns the pie on.
        if(activity.prefs.getBoolean("statsShowGraphPie", false)) {
            activity.prefsEditor.putBoolean("statsShowGraphPie", false);
            activity.prefsEditor.commit();
            activity.reloadStatistics();
        } else {
            activity.prefsEditor.putBoolean("statsShowGraphPie", true);
            activity.prefsEditor.commit();
            activity.reloadStatistics();
        }
    }
}
