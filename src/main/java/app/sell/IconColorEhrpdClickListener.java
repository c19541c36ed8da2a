/*
 * Opens the activity's colour picker for the "iconColorEHRPD" preference with the row's layout.
 * ResetColorsClickListener writes the same key when colours are reset to defaults.
 */
package app.sell;

import android.view.View;
import android.widget.LinearLayout;

class IconColorEhrpdClickListener implements View.OnClickListener {

    final NetworkColorDialogListener owner;
    private final LinearLayout layout;

    IconColorEhrpdClickListener(NetworkColorDialogListener owner, LinearLayout layout) {
        this.owner = owner;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        owner.activity.showColorPicker("iconColorEHRPD", layout);
    }
}
