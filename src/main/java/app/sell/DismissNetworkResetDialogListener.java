/*
 * Cancel button of the network reset dialog from ResetNetworkStatsClickListener; a tap only
 * dismisses the dialog it was given.
 */
package app.sell;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the network reset dialog without touching any statistics.
 */
class DismissNetworkResetDialogListener implements View.OnClickListener {
    final ResetNetworkStatsClickListener owner;
    private final Dialog dialog;

    DismissNetworkResetDialogListener(ResetNetworkStatsClickListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is not cancelable, so this button and OK are the only ways to close it.
        this.dialog.dismiss();
    }
}
