/*
 * Click handler bound to one status type. It stores the type as StatsShowGraphStatus, commits and
 * redraws the stats graph with the same value. It has no license check, unlike the bar type
 * listener.
 */
package app.sell;

import android.view.View;

class StatsGraphStatusListener implements View.OnClickListener {
    final LocalActivities activity;
    private final int statusType;

    StatsGraphStatusListener(LocalActivities activity, int statusType) {
        this.activity = activity;
        this.statusType = statusType;
    }

    @Override
    public void onClick(View v) {
        activity.prefsEditor.putInt("StatsShowGraphStatus", statusType);
        activity.prefsEditor.commit();
        activity.showStatsGraph(statusType);
    }
}
