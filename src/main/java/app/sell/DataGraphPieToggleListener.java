/*
 * Click handler that flips dataShowGraphPie, treating a missing key as false, and reloads the data
 * screen through reloadWithProgress. Both branches commit before reloading.
 */
package app.sell;

import android.view.View;

class DataGraphPieToggleListener implements View.OnClickListener {
    final LocalActivities activity;

    DataGraphPieToggleListener(LocalActivities activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With no stored value the read gives false, so the first click turns the pie on.
        if(activity.prefs.getBoolean("dataShowGraphPie", false)) {
            activity.prefsEditor.putBoolean("dataShowGraphPie", false);
            activity.prefsEditor.commit();
            activity.reloadWithProgress();
        } else {
            activity.prefsEditor.putBoolean("dataShowGraphPie", true);
            activity.prefsEditor.commit();
            activity.reloadWithProgress();
        }
    }
}
