package app.sell;

import android.view.View;
import android.widget.LinearLayout;

class HspaColorClickListener implements View.OnClickListener {
    final NetworkColorDialogListener settings;
    private final LinearLayout layout;

    HspaColorClickListener(NetworkColorDialogListener settings, LinearLayout layout) {
        this.settings = settings;
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        // Opens the picker for the "iconColorHSPA" key, passing the layout along with it.
        settings.activity.showColorPicker("iconColorHSPA", layout);
    }
}
