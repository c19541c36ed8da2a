package app.sell;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Opens the picker for "iconColorCDMA", the same key as IconColorCdmaClickListener, so both edit
 * one colour.
 */
class IconColorCdmaAltClickListener implements View.OnClickListener {

    final NetworkColorDialogListener owner;
    private final LinearLayout layout;

    IconColorCdmaAltClickListener(NetworkColorDialogListener owner, LinearLayout layout) {
        this.owner = owner;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        owner.activity.showColorPicker("iconColorCDMA", layout);
    }
}
