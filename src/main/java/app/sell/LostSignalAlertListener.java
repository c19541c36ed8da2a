/*
 * Flips the stored LostSignalAlert setting between 1 and 2 on each click and shows the matching
 * label in the given TextView.
 */
package app.sell;

import android.view.View;
import android.widget.TextView;

/**
 * Listener for toggling text for lostsignal alerts
 *
 */
class LostSignalAlertListener implements View.OnClickListener {
    private final TextView textView;
    final LocalActivities activity;

    LostSignalAlertListener(LocalActivities activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onClick(View view) {
        // A missing key reads as 1, so the first click on a fresh install stores 2 and shows the
        // LostSignalAlert2 text.
        if ((activity.prefs.getInt("LostSignalAlert", 1)) == 1) {
            textView.setText(activity.getResources().getString(R.string.LostSignalAlert2));
            activity.prefsEditor.putInt("LostSignalAlert", 2);
            activity.prefsEditor.commit();
        } else {
            // Any stored value other than 1 lands here and is reset to 1.
            textView.setText(activity.getResources().getString(R.string.LostSignalAlert1));
            activity.prefsEditor.putInt("LostSignalAlert", 1);
            activity.prefsEditor.commit();
        }
    }
}
