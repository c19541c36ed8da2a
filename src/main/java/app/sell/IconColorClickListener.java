/*
 * Whenever the attached view is clicked, opens the shared color dialog in LocalActivities with the
 * "iconColor" key.
 */
package app.sell;

import android.view.View;

class IconColorClickListener implements View.OnClickListener {
    final LocalActivities activities;

    IconColorClickListener(LocalActivities activities) {
        this.activities = activities;
    }

    @Override
    public void onClick(View view) {
        activities.showColorDialog("iconColor");
    }
}
