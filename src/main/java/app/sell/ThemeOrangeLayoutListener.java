/*
 * Handles a click on the orange choice in a theme dialog. It sets the activity's iconColor to 5
 * and puts that into the shared preferences editor under the key the caller supplied. It then
 * paints the given layout with the drawable for that color and closes the dialog, so the caller
 * decides which preference and which layout one dialog edits.
 */
package app.sell;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Listener for theme selection on a layout
 *
 */
class ThemeOrangeLayoutListener implements View.OnClickListener {
    private final String key;
    private final LinearLayout layout;
    private final Dialog dialog;
    final LocalActivities activity;

    ThemeOrangeLayoutListener(LocalActivities activity, String key, LinearLayout layout, Dialog dialog) {
        this.activity = activity;
        this.key = key;
        this.layout = layout;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.iconColor = 5;
        activity.prefsEditor.putInt(key, activity.iconColor);
        // Colors 0 and 2 to 8 each map to one drawable, and any other value leaves the background
        // unchanged; iconColor was just set to 5, so the ab_orange branch runs.
        if (activity.iconColor == 0) {
            layout.setBackgroundResource(R.drawable.ab_black);
        } else if (activity.iconColor == 2) {
            layout.setBackgroundResource(R.drawable.ab_blue);
        } else if (activity.iconColor == 3) {
            layout.setBackgroundResource(R.drawable.ab_green2);
        } else if (activity.iconColor == 4) {
            layout.setBackgroundResource(R.drawable.ab_green);
        } else if (activity.iconColor == 5) {
            layout.setBackgroundResource(R.drawable.ab_orange);
        } else if (activity.iconColor == 6) {
            layout.setBackgroundResource(R.drawable.ab_purple);
        } else if (activity.iconColor == 7) {
            layout.setBackgroundResource(R.drawable.ab_red);
        } else if (activity.iconColor == 8) {
            layout.setBackgroundResource(R.drawable.ab_yellow);
        }
        dialog.dismiss();
    }
}
