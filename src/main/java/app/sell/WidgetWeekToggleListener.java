/*
 * Flips the stored WidgetWeek flag on each click and commits it. It then shows WidgetOn in the
 * normal text color or WidgetOff in grey, and recolors a second label the same way. The colors and
 * preferences come from the shared activities object.
 */
package app.sell;

import android.view.View;
import android.widget.TextView;

class WidgetWeekToggleListener implements View.OnClickListener {
    final LocalActivities activities;
    private final TextView toggleLabel;
    private final TextView secondaryLabel;

    WidgetWeekToggleListener(LocalActivities activities, TextView toggleLabel, TextView secondaryLabel) {
        this.activities = activities;
        this.toggleLabel = toggleLabel;
        this.secondaryLabel = secondaryLabel;
    }

    @Override
    public void onClick(View v) {
        // A missing key counts as false, so the first click turns it on.
        if (this.activities.prefs.getBoolean("WidgetWeek", false)) {
            this.activities.prefsEditor.putBoolean("WidgetWeek", false);
        } else {
            this.activities.prefsEditor.putBoolean("WidgetWeek", true);
        }
        // Committed before the read below, which would otherwise still see the old flag.
        this.activities.prefsEditor.commit();
        if (this.activities.prefs.getBoolean("WidgetWeek", false)) {
            this.toggleLabel.setText(R.string.WidgetOn);
            this.toggleLabel.setTextColor(this.activities.textColor);
            this.secondaryLabel.setTextColor(this.activities.textColor);
            return;
        }
        // Reached only when the committed flag is false, because the on branch returns early.
        this.toggleLabel.setText(R.string.WidgetOff);
        this.toggleLabel.setTextColor(this.activities.greyColor);
        this.secondaryLabel.setTextColor(this.activities.greyColor);
    }
}
