/*
 * Click handler that moves the stored app color to the next value and then refreshes everything
 * that depends on it. It reads PrefAppColor through the activity's shared prefs and writes the
 * result through the shared editor. It commits before calling the helper's updateNotification and
 * applyAppColor, showActionBar and buildPreferenceList, so any of them that reads the preference
 * can see the new value.
 */
package app.sell;

import android.view.View;
import android.widget.TextView;

class AppColorCycleListener implements View.OnClickListener {
    /**
     * Owning activity; prefs, prefsEditor, colorIndex, usageHelper and context are all reached
     * through it.
     */
    final LocalActivities activity;
    private final TextView label;

    AppColorCycleListener(LocalActivities activity, TextView label) {
        this.activity = activity;
        this.label = label;
    }

    @Override
    public void onClick(View v) {
        // Cycles PrefAppColor 1→2→3→4→5→1, using getAppColor when unset. A stored value
        // outside 1 to 5 matches no branch, so the current colorIndex is written back unchanged.
        if (activity.prefs.getInt("PrefAppColor", activity.usageHelper.getAppColor(activity.context).intValue()) == 1) {
            activity.colorIndex = 2;
        } else if (activity.prefs.getInt("PrefAppColor", activity.usageHelper.getAppColor(activity.context).intValue()) == 2) {
            activity.colorIndex = 3;
        } else if (activity.prefs.getInt("PrefAppColor", activity.usageHelper.getAppColor(activity.context).intValue()) == 3) {
            activity.colorIndex = 4;
        } else if (activity.prefs.getInt("PrefAppColor", activity.usageHelper.getAppColor(activity.context).intValue()) == 4) {
            activity.colorIndex = 5;
        } else if (activity.prefs.getInt("PrefAppColor", activity.usageHelper.getAppColor(activity.context).intValue()) == 5) {
            activity.colorIndex = 1;
        }
        
        // colorIndex is the value written whether or not a branch matched.
        activity.prefsEditor.putInt("PrefAppColor", activity.colorIndex);
        activity.prefsEditor.commit();

        // The label gets the settingsNotificationD text whichever color was picked.
        label.setText(activity.getResources().getString(R.string.settingsNotificationD));
        activity.usageHelper.updateNotification(activity.context, 1);
        activity.usageHelper.applyAppColor(activity.context);
        activity.showActionBar();
        activity.buildPreferenceList();
    }
}
