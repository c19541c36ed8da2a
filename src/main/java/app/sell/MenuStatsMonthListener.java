/*
 * Click handler that stores 30 in MenuStats, commits and reloads statistics; unlike the App and
 * Data month choices it has no license check.
 */
package app.sell;

import android.view.View;

class MenuStatsMonthListener implements View.OnClickListener {
    final LocalActivities activity;

    MenuStatsMonthListener(LocalActivities activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.prefsEditor.putInt("MenuStats", 30);
        activity.prefsEditor.commit();
        activity.reloadStatistics();
    }
}
