/*
 * Each click flips the WidgetText preference, which defaults to true, and commits it. The label
 * then shows the settingsWidgetTextD or settingsWidgetTextE string, and the usage helper is asked
 * to update notification 1 in either case.
 */
package app.sell;

import android.view.View;
import android.widget.TextView;

class WidgetTextToggleListener implements View.OnClickListener {
    final LocalActivities activities;
    private final TextView label;

    WidgetTextToggleListener(LocalActivities activities, TextView label) {
        this.activities = activities;
        this.label = label;
    }

    @Override
    public void onClick(View view) {
        if (activities.prefs.getBoolean("WidgetText", true)) {
            activities.prefsEditor.putBoolean("WidgetText", false);
            activities.prefsEditor.commit();
            label.setText(activities.getResources().getString(R.string.settingsWidgetTextD));
            // updateNotification runs only after commit() has synchronously stored the new
            // WidgetText value, in both branches.
            activities.usageHelper.updateNotification(activities.context, 1);
        } else {
            activities.prefsEditor.putBoolean("WidgetText", true);
            activities.prefsEditor.commit();
            label.setText(activities.getResources().getString(R.string.settingsWidgetTextE));
            activities.usageHelper.updateNotification(activities.context, 1);
        }
    }
}
