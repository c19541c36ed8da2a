package app.sell;

import android.view.View;

class MenuStatsYearListener2 implements View.OnClickListener {
    final LocalActivities activity;

    MenuStatsYearListener2(LocalActivities activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Stores 365 under MenuStats; no license check here, unlike the MenuData and MenuApp
        // equivalents.
        activity.prefsEditor.putInt("MenuStats", 365);
        activity.prefsEditor.commit();
        activity.reloadStatistics();
    }
}
