/*
 * Click handler that switches InformationLevel between 1 and 2, reading 1 when unset. On each
 * switch it commits, updates the label, refreshes the notification with 1 and rebuilds the
 * preference list. A stored value other than 1 or 2 matches neither branch, so the click then does
 * nothing.
 */
package app.sell;

import android.view.View;
import android.widget.TextView;

class InformationLevelToggleListener implements View.OnClickListener {
    final LocalActivities activity;
    private final TextView label;

    InformationLevelToggleListener(LocalActivities activity, TextView label) {
        this.activity = activity;
        this.label = label;
    }

    @Override
    public void onClick(View v) {
        // Example: an unset key reads as 1, so the first click stores 2 and shows settingsIU2.
        if(activity.prefs.getInt("InformationLevel", 1) == 1) {
            activity.prefsEditor.putInt("InformationLevel", 2);
            activity.prefsEditor.commit();

            label.setText(activity.getResources().getString(R.string.settingsIU2));
            activity.usageHelper.updateNotification(activity.context, 1);
            //refresh aktive list
            activity.buildPreferenceList();
        } else if(activity.prefs.getInt("InformationLevel", 1) == 2) {
            // A second click reads 2, stores 1 and shows settingsIU1.
            activity.prefsEditor.putInt("InformationLevel", 1);
            activity.prefsEditor.commit();

            label.setText(activity.getResources().getString(R.string.settingsIU1));
            activity.usageHelper.updateNotification(activity.context, 1);
            //refresh aktive list
            activity.buildPreferenceList();
        }
    }
}
