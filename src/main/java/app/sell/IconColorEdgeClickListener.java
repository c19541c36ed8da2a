/*
 * Opens the activity's colour picker for the "iconColorEDGE" preference with the row's layout.
 * ResetColorsClickListener writes the same key when colours are reset to defaults.
 */
package app.sell;

import android.view.View;
import android.widget.LinearLayout;

class IconColorEdgeClickListener implements View.OnClickListener {

    final NetworkColorDialogListener owner;
    private final LinearLayout layout;

    IconColorEdgeClickListener(NetworkColorDialogListener owner, LinearLayout layout) {
        this.owner = owner;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        owner.activity.showColorPicker("iconColorEDGE", layout);
    }
}
