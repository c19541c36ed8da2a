package app.sell;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog only. It writes no preferences and does not rebuild the preference list.
 */
class DismissSettingsDialogListener implements View.OnClickListener {

    final NetworkColorDialogListener owner;
    private final Dialog dialog;

    DismissSettingsDialogListener(NetworkColorDialogListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
