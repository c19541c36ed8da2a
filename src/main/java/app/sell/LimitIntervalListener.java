/*
 * Cycles the stored limit interval through 1, 2 and 3 on each click and sets the label, after a
 * slash, to the name of the interval just stored.
 */
package app.sell;

import android.view.View;
import android.widget.TextView;

class LimitIntervalListener implements View.OnClickListener {
    final LocalActivities activities;
    private final TextView textView;

    LimitIntervalListener(LocalActivities activities, TextView textView) {
        this.activities = activities;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        // A missing key reads as 1. A stored 1 becomes 2 with the week name, 2 becomes 3 with the
        // day name, and 3 wraps to 1 with the month name; any other value leaves both the
        // preference and the label unchanged.
        if (this.activities.prefs.getInt("PrefLimitInterval", 1) == 1) {
            this.textView.setText("/ " + this.activities.getResources().getString(R.string.MenuWeek));
            this.activities.prefsEditor.putInt("PrefLimitInterval", 2);
            this.activities.prefsEditor.commit();
        } else if (this.activities.prefs.getInt("PrefLimitInterval", 1) == 2) {
            this.textView.setText("/ " + this.activities.getResources().getString(R.string.MenuDay));
            this.activities.prefsEditor.putInt("PrefLimitInterval", 3);
            this.activities.prefsEditor.commit();
        } else if (this.activities.prefs.getInt("PrefLimitInterval", 1) == 3) {
            this.textView.setText("/ " + this.activities.getResources().getString(R.string.MenuMonth));
            this.activities.prefsEditor.putInt("PrefLimitInterval", 1);
            this.activities.prefsEditor.commit();
        }
    }
}
