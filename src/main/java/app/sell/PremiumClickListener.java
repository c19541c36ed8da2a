/*
 * Opens the premium dialog through MenuDialogs with the shared activities context whenever the
 * attached view is clicked.
 */
package app.sell;

import android.view.View;

class PremiumClickListener implements View.OnClickListener {
    final LocalActivities activities;

    PremiumClickListener(LocalActivities activities) {
        this.activities = activities;
    }

    @Override
    public void onClick(View v) {
        MenuDialogs.showPremium(this.activities.context);
    }
}
