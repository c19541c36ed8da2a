/*
 * Shares the app through MenuDialogs with the shared activities context whenever the attached view
 * is clicked.
 */
package app.sell;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final LocalActivities activities;

    ShareClickListener(LocalActivities activities) {
        this.activities = activities;
    }

    @Override
    public void onClick(View v) {
        MenuDialogs.shareApp(this.activities.context);
    }
}
