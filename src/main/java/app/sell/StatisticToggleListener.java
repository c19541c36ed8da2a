/*
 * Each click switches statistics collection on or off. The boolean Statistic preference, which
 * defaults to true, is flipped and committed, and the label is updated. App alarms and data alarms
 * are then cancelled or scheduled to match, and the action bar and preference list are rebuilt.
 */
package app.sell;

import android.view.View;
import android.widget.TextView;

class StatisticToggleListener implements View.OnClickListener {
    final LocalActivities activities;
    private final TextView label;

    StatisticToggleListener(LocalActivities activities, TextView label) {
        this.activities = activities;
        this.label = label;
    }

    @Override
    public void onClick(View view) {
        if (activities.prefs.getBoolean("Statistic", true)) {
            activities.prefsEditor.putBoolean("Statistic", false);
            activities.prefsEditor.commit();
            label.setText(activities.getResources().getString(R.string.StatisticD));
            activities.usageHelper.cancelAppAlarms(activities.context);
            activities.usageHelper.cancelDataAlarms(activities.context);
            // Both branches refresh the action bar and rebuild the preference list only after the
            // commit, so both redraw with the new Statistic value.
            activities.showActionBar();
            activities.buildPreferenceList();
        } else {
            activities.prefsEditor.putBoolean("Statistic", true);
            activities.prefsEditor.commit();
            label.setText(activities.getResources().getString(R.string.StatisticE));
            activities.usageHelper.scheduleAppAlarms(activities.context);
            activities.usageHelper.scheduleDataAlarms(activities.context);
            activities.showActionBar();
            activities.buildPreferenceList();
        }
    }
}
