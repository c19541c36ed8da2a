/*
 * Click handler that stores 60 in MenuStats, the period StatsLoadTask reads, commits and reloads
 * statistics with no license check.
 */
package app.sell;

import android.view.View;

class MenuStatsTwoMonthListener implements View.OnClickListener {
    final LocalActivities activity;

    MenuStatsTwoMonthListener(LocalActivities activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.prefsEditor.putInt("MenuStats", 60);
        activity.prefsEditor.commit();
        activity.reloadStatistics();
    }
}
