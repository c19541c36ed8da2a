package app.sell;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog and drops the colours picked in it, which the swatches put on prefsEditor
 * uncommitted. It writes no preferences and does not rebuild the preference list.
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
        owner.activity.prefsEditor = owner.activity.prefs.edit();
        dialog.dismiss();
    }
}
