package app.sell;

import android.view.View;

/**
 * Flips MenuAppDetail, treating an unset key as false; commit() writes synchronously before
 * buildAppView runs.
 */
class AppDetailVisibilityListener implements View.OnClickListener {
    final LocalActivities activity;

    AppDetailVisibilityListener(LocalActivities activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(activity.prefs.getBoolean("MenuAppDetail", false)) {
            activity.prefsEditor.putBoolean("MenuAppDetail", false);
        } else {
            activity.prefsEditor.putBoolean("MenuAppDetail", true);
        }
        activity.prefsEditor.commit();
        activity.buildAppView();
    }
}
