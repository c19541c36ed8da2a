package app.sell;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the given dialog on any click. The clicked view is ignored.
 */
class DismissDialogListener2 implements View.OnClickListener {

    private final Dialog dialog;

    DismissDialogListener2(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
