/*
 * Opens a market search through MenuDialogs with the shared activities context whenever the
 * attached view is clicked.
 */
package app.sell;

import android.view.View;

class MarketSearchClickListener implements View.OnClickListener {
    final LocalActivities activities;

    MarketSearchClickListener(LocalActivities activities) {
        this.activities = activities;
    }

    @Override
    public void onClick(View v) {
        MenuDialogs.openMarketSearch(this.activities.context);
    }
}
