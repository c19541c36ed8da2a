/*
 * OK button of the dialog built by ResetNetworkStatsClickListener. It opens the network store for
 * writing, recreates it, closes it, cancels the dialog and shows a long confirmation toast.
 */
package app.sell;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

/**
 * Recreates only the network statistics store, then closes the dialog.
 */
class ConfirmNetworkResetListener implements View.OnClickListener {
    /**
     * Read only to reach the activity's context for the store and the toast.
     */
    final ResetNetworkStatsClickListener owner;
    private final Dialog dialog;

    ConfirmNetworkResetListener(ResetNetworkStatsClickListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The store is closed again before the dialog goes, and no statistics refresh follows
        // here.
        NetworkStatStore networkStore = new NetworkStatStore(this.owner.activities.context);
        networkStore.openWritable();
        // Runs only after openWritable, so the store has an open writable handle when
        // dropAndRecreate runs.
        networkStore.dropAndRecreate();
        networkStore.close();
        this.dialog.cancel();
        Toast.makeText(this.owner.activities.context, R.string.StatisticReset3, Toast.LENGTH_LONG).show();
    }
}
