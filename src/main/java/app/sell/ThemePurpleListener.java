/*
 * Handles the purple theme choice: stores iconColor 6 under the caller's key, rebuilds the
 * preference list, refreshes the notification and closes the dialog.
 */
package app.sell;

import android.app.Dialog;
import android.view.View;

/**
 * Listener for theme selection
 *
 */
class ThemePurpleListener implements View.OnClickListener {
    private final String key;
    private final Dialog dialog;
    final LocalActivities activity;

    ThemePurpleListener(LocalActivities activity, String key, Dialog dialog) {
        this.activity = activity;
        this.key = key;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.iconColor = 6;
        activity.prefsEditor.putInt(key, activity.iconColor);
        // Committing here means the value is already stored before buildPreferenceList and
        // updateNotification run.
        activity.prefsEditor.commit();
        activity.buildPreferenceList();
        activity.usageHelper.updateNotification(activity.context, 1);
        dialog.dismiss();
    }
}
