/*
 * Closes the reset confirmation dialog when its Cancel button is clicked and leaves the stored
 * statistics untouched; because that dialog is not cancelable, this listener is its only way out
 * without resetting.
 */
package app.sell;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final ResetStatsClickListener owner;
    private final Dialog dialog;

    DismissDialogListener(ResetStatsClickListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
