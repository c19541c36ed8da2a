package app.sell;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Opens the colour picker for "iconColorCDMA", from the CDMA row of both the grouped and the full
 * list. ResetColorsClickListener writes the same key.
 */
class IconColorCdmaClickListener implements View.OnClickListener {

    final NetworkColorDialogListener owner;
    private final LinearLayout layout;

    IconColorCdmaClickListener(NetworkColorDialogListener owner, LinearLayout layout) {
        this.owner = owner;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        owner.activity.showColorPicker("iconColorCDMA", layout);
    }
}
