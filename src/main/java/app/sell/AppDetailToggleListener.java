/*
 * Click handler that flips the MenuAppDetail flag, treating a missing key as false, then commits
 * it and rebuilds the app view.
 */
package app.sell;

import android.view.View;

class AppDetailToggleListener implements View.OnClickListener {
    final LocalActivities activity;

    AppDetailToggleListener(LocalActivities activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(activity.prefs.getBoolean("MenuAppDetail", false)) {
            activity.prefsEditor.putBoolean("MenuAppDetail", false);
        } else {
            activity.prefsEditor.putBoolean("MenuAppDetail", true);
        }
        // Committed before buildAppView, so the rebuild can read the new flag.
        activity.prefsEditor.commit();
        activity.buildAppView();
    }
}
