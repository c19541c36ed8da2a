package app.sell;

import android.view.View;

/**
 * Flips MenuAppDetail (missing means false) and commits synchronously, then calls buildAppView to
 * redraw.
 */
class AppDetailDisplayListener implements View.OnClickListener {
    final LocalActivities activity;

    AppDetailDisplayListener(LocalActivities activity) {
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
