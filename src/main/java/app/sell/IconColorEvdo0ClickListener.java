/*
 * Opens the activity's colour picker for the "iconColorEVDO_0" preference with the row's layout.
 * ResetColorsClickListener writes the same key when colours are reset to defaults.
 */
package app.sell;

import android.view.View;
import android.widget.LinearLayout;

class IconColorEvdo0ClickListener implements View.OnClickListener {

    final NetworkColorDialogListener owner;
    private final LinearLayout layout;

    IconColorEvdo0ClickListener(NetworkColorDialogListener owner, LinearLayout layout) {
        this.owner = owner;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        owner.activity.showColorPicker("iconColorEVDO_0", layout);
    }
}
