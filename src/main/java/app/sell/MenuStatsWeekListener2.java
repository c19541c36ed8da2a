package app.sell;

import android.view.View;

class MenuStatsWeekListener2 implements View.OnClickListener {
    final LocalActivities activity;

    MenuStatsWeekListener2(LocalActivities activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Stores 7 under MenuStats; no license check, unlike the MenuData and MenuApp ranges.
        activity.prefsEditor.putInt("MenuStats", 7);
        activity.prefsEditor.commit();
        activity.reloadStatistics();
    }
}
