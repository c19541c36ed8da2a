/*
 * Opens the license dialog through MenuDialogs with the shared activities context whenever the
 * attached view is clicked.
 */
package app.sell;

import android.view.View;

class LicenseClickListener implements View.OnClickListener {
    final LocalActivities activities;

    LicenseClickListener(LocalActivities activities) {
        this.activities = activities;
    }

    @Override
    public void onClick(View v) {
        MenuDialogs.showLicense(this.activities.context);
    }
}
