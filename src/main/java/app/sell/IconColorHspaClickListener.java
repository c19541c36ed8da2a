/*
 * Colour row of the network colour dialog. A tap hands this row's preference key and its layout to
 * the activity's shared colour picker.
 */
package app.sell;

import android.view.View;
import android.widget.LinearLayout;

class IconColorHspaClickListener implements View.OnClickListener {
    /**
     * Used only to reach the activity that owns showColorPicker.
     */
    final NetworkColorDialogListener owner;
    /**
     * Given to the picker together with the key.
     */
    private final LinearLayout layout;

    IconColorHspaClickListener(NetworkColorDialogListener owner, LinearLayout layout) {
        this.owner = owner;
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        // Opens the picker for the "iconColorHSPA" key, passing the layout along with it.
        owner.activity.showColorPicker("iconColorHSPA", layout);
    }
}
