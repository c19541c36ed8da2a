/*
 * Each click flips the boolean PrefsGraphMultiColor preference, which defaults to false. The new
 * value is committed at once, and the label shows the PrefsGraphMultiColorD string when the
 * setting turns off or PrefsGraphMultiColorE when it turns on.
 */
package app.sell;

import android.view.View;
import android.widget.TextView;

class MultiColorToggleListener implements View.OnClickListener {
    final LocalActivities activities;
    private final TextView label;

    MultiColorToggleListener(LocalActivities activities, TextView label) {
        this.activities = activities;
        this.label = label;
    }

    @Override
    public void onClick(View view) {
        // commit() writes synchronously, so the next click already reads the flipped value.
        if (activities.prefs.getBoolean("PrefsGraphMultiColor", false)) {
            activities.prefsEditor.putBoolean("PrefsGraphMultiColor", false);
            activities.prefsEditor.commit();
            label.setText(activities.getResources().getString(R.string.PrefsGraphMultiColorD));
        } else {
            activities.prefsEditor.putBoolean("PrefsGraphMultiColor", true);
            activities.prefsEditor.commit();
            label.setText(activities.getResources().getString(R.string.PrefsGraphMultiColorE));
        }
    }
}
