package app.sell;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the network reset dialog without touching any statistics.
 */
class DismissAltDialogListener implements View.OnClickListener {
    final ResetStatsAltClickListener owner;
    private final Dialog dialog;

    DismissAltDialogListener(ResetStatsAltClickListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
