/*
 * Opens the rate dialog through MenuDialogs with the shared activities context whenever the
 * attached view is clicked.
 */
package app.sell;

import android.view.View;

class RateClickListener implements View.OnClickListener {
    final LocalActivities activities;

    RateClickListener(LocalActivities activities) {
        this.activities = activities;
    }

    @Override
    public void onClick(View v) {
        MenuDialogs.showRate(this.activities.context);
    }
}
