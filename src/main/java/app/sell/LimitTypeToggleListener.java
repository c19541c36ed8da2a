package app.sell;

import android.view.View;
import android.widget.TextView;

class LimitTypeToggleListener implements View.OnClickListener {
    final LocalActivities activities;
    private final TextView label;

    LimitTypeToggleListener(LocalActivities activities, TextView label) {
        this.activities = activities;
        this.label = label;
    }

    @Override
    public void onClick(View view) {
        // "PrefLimitType" defaults to true. Switching to false shows the PrefLimitWarn text;
        // switching to true shows PrefLimitShow, as the settings list labels them.
        if (activities.prefs.getBoolean("PrefLimitType", true)) {
            label.setText(activities.getResources().getString(R.string.PrefLimitWarn));
            activities.prefsEditor.putBoolean("PrefLimitType", false);
            activities.prefsEditor.commit();
        } else {
            label.setText(activities.getResources().getString(R.string.PrefLimitShow));
            activities.prefsEditor.putBoolean("PrefLimitType", true);
            activities.prefsEditor.commit();
        }
    }
}
