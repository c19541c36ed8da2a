/*
 * Opens the changelog dialog through MenuDialogs, using the shared activities object's context,
 * whenever the attached view is clicked.
 */
package app.sell;

import android.view.View;

class ChangelogClickListener implements View.OnClickListener {
    final LocalActivities activities;

    ChangelogClickListener(LocalActivities activities) {
        this.activities = activities;
    }

    @Override
    public void onClick(View v) {
        MenuDialogs.showChangelog(this.activities.context);
    }
}
