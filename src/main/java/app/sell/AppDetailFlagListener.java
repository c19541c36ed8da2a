package app.sell;

import android.view.View;

/**
 * Flips MenuAppDetail; a missing key reads as false, so the first click stores true, then
 * rebuilds.
 */
class AppDetailFlagListener implements View.OnClickListener {
    final LocalActivities activity;

    AppDetailFlagListener(LocalActivities activity) {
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
