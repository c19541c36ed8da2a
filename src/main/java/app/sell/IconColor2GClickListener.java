/*
 * Opens the activity's colour picker for the "iconColor2G" preference with the row's layout.
 * ResetColorsClickListener writes the same key when colours are reset to defaults.
 */
package app.sell;

import android.view.View;
import android.widget.LinearLayout;

class IconColor2GClickListener implements View.OnClickListener {

    final NetworkColorDialogListener owner;
    private final LinearLayout layout;

    IconColor2GClickListener(NetworkColorDialogListener owner, LinearLayout layout) {
        this.owner = owner;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        owner.activity.showColorPicker("iconColor2G", layout);
    }
}
