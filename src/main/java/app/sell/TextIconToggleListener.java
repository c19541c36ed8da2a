/*
 * Toggles the UseTextInsteadIcon preference on each click, sets the TextView label to match the
 * new state and asks the activity's usage helper to refresh the notification.
 */
package app.sell;

import android.view.View;
import android.widget.TextView;

/**
 * Listener for toggling between text and icons
 *
 */
class TextIconToggleListener implements View.OnClickListener {

    private final TextView textView;
    final LocalActivities activity;

    TextIconToggleListener(LocalActivities activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onClick(View view) {
        // A missing key reads as false, so the first click stores true and shows TextReplaceIconE.
        if (activity.prefs.getBoolean("UseTextInsteadIcon", false)) {
            activity.prefsEditor.putBoolean("UseTextInsteadIcon", false);
            activity.prefsEditor.commit();
            textView.setText(activity.getResources().getString(R.string.TextReplaceIconD));
            // The commit comes first, so the flag already holds its new value when
            // updateNotification runs; both branches pass 1 as the second argument.
            activity.usageHelper.updateNotification(activity.context, 1);
        } else {
            activity.prefsEditor.putBoolean("UseTextInsteadIcon", true);
            activity.prefsEditor.commit();
            textView.setText(activity.getResources().getString(R.string.TextReplaceIconE));
            activity.usageHelper.updateNotification(activity.context, 1);
        }
    }
}
