/*
 * Each click cycles the stored limit unit through 1, 2, 3 and back to 1. The new value is
 * committed to shared preferences and the label shows the unit it now names.
 */
package app.sell;

import android.view.View;
import android.widget.TextView;

class LimitUnitsToggleListener implements View.OnClickListener {
    final LocalActivities activities;
    private final TextView label;

    LimitUnitsToggleListener(LocalActivities activities, TextView label) {
        this.activities = activities;
        this.label = label;
    }

    @Override
    public void onClick(View view) {
        // A missing PrefLimitUnits counts as 1, so the first click stores 2 and shows "GB ". A
        // stored value outside 1 to 3 matches no branch, and the click does nothing.
        if (activities.prefs.getInt("PrefLimitUnits", 1) == 1) {
            label.setText("GB ");
            activities.prefsEditor.putInt("PrefLimitUnits", 2);
            activities.prefsEditor.commit();
        } else if (activities.prefs.getInt("PrefLimitUnits", 1) == 2) {
            label.setText("TB ");
            activities.prefsEditor.putInt("PrefLimitUnits", 3);
            activities.prefsEditor.commit();
        } else if (activities.prefs.getInt("PrefLimitUnits", 1) == 3) {
            label.setText("MB ");
            activities.prefsEditor.putInt("PrefLimitUnits", 1);
            activities.prefsEditor.commit();
        }
    }
}
