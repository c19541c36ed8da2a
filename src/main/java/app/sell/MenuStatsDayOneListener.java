/*
 * Click handler that stores 1 in MenuStats, the period StatsLoadTask reads, commits and reloads
 * statistics with no license check.
 */
package app.sell;

import android.view.View;

class MenuStatsDayOneListener implements View.OnClickListener {
    final LocalActivities activity;

    MenuStatsDayOneListener(LocalActivities activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.prefsEditor.putInt("MenuStats", 1); //default setting
        activity.prefsEditor.commit();
        activity.reloadStatistics();
    }
}
