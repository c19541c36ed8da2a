/*
 * Opens the activity's colour picker for the "iconColor1xRTT" preference and hands it the row's
 * layout. ResetColorsClickListener later writes this same key back to its default.
 */
package app.sell;

import android.view.View;
import android.widget.LinearLayout;

class IconColor1xRttClickListener implements View.OnClickListener {

    final NetworkColorDialogListener owner;
    private final LinearLayout layout;

    IconColor1xRttClickListener(NetworkColorDialogListener owner, LinearLayout layout) {
        this.owner = owner;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        owner.activity.showColorPicker("iconColor1xRTT", layout);
    }
}
