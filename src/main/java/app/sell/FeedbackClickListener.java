/*
 * Opens the feedback dialog through MenuDialogs with the shared activities context whenever the
 * attached view is clicked.
 */
package app.sell;

import android.view.View;

class FeedbackClickListener implements View.OnClickListener {
    final LocalActivities activities;

    FeedbackClickListener(LocalActivities activities) {
        this.activities = activities;
    }

    @Override
    public void onClick(View v) {
        MenuDialogs.showFeedback(this.activities.context);
    }
}
