/*
 * Attached to the middle button of the network reset dialog, so a tap there changes nothing.
 */
package app.sell;

import android.view.View;

/**
 * Click handler that does nothing.
 */
class NoOpNetworkResetClickListener implements View.OnClickListener {
    final ResetNetworkStatsClickListener owner;

    NoOpNetworkResetClickListener(ResetNetworkStatsClickListener owner) {
        this.owner = owner;
    }

    /**
     * The empty body consumes the tap and leaves the dialog and the statistics as they are.
     */
    @Override
    public void onClick(View v) {
    }
}
