/*
 * Opens the website through MenuDialogs when clicked; any exception thrown along the way is caught
 * and dropped, and the click then has no effect.
 */
package app.sell;

import android.view.View;

class WebsiteClickListener implements View.OnClickListener {
    final LocalActivities activities;

    WebsiteClickListener(LocalActivities activities) {
        this.activities = activities;
    }

    @Override
    public void onClick(View v) {
        try {
            MenuDialogs.openWebsite(this.activities.context);
        } catch (Exception e) {
        }
    }
}
