/*
 * Click handler that flips UseNotifications, treating a missing key as false, and commits the new
 * value. It then sets the label to settingsNotificationE when turned on or settingsNotificationD
 * when turned off. Finally it calls updateNotification with 1 and rebuilds the preference list.
 * The two branches differ only in the stored flag and the label text.
 */
package app.sell;

import android.view.View;
import android.widget.TextView;

class NotificationToggleListener implements View.OnClickListener {
    final LocalActivities activity;
    private final TextView label;

    NotificationToggleListener(LocalActivities activity, TextView label) {
        this.activity = activity;
        this.label = label;
    }

    @Override
    public void onClick(View v) {
        if(activity.prefs.getBoolean("UseNotifications", false)) {
            activity.prefsEditor.putBoolean("UseNotifications", false);
            // Committed before updateNotification, so the helper can read the new flag.
            activity.prefsEditor.commit();

            label.setText(activity.getResources().getString(R.string.settingsNotificationD));
            activity.usageHelper.updateNotification(activity.context, 1);
            //refresh aktive list
            activity.buildPreferenceList();
        } else {
            activity.prefsEditor.putBoolean("UseNotifications", true);
            activity.prefsEditor.commit();

            label.setText(activity.getResources().getString(R.string.settingsNotificationE));
            activity.usageHelper.updateNotification(activity.context, 1);
            //refresh aktive list
            activity.buildPreferenceList();
        }
    }
}
