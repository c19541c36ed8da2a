package app.sell;

import android.view.View;

class MenuStatsDayOneListener2 implements View.OnClickListener {
    final LocalActivities activity;

    MenuStatsDayOneListener2(LocalActivities activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Stores 1, the same value StatsLoadTask uses when MenuStats is unset.
        activity.prefsEditor.putInt("MenuStats", 1); //default setting
        activity.prefsEditor.commit();
        activity.reloadStatistics();
    }
}
