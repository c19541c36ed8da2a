package app.sell;

import android.view.View;

/**
 * Click handler that does nothing.
 */
class NoOpAltClickListener implements View.OnClickListener {
    final ResetStatsAltClickListener owner;

    NoOpAltClickListener(ResetStatsAltClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
    }
}
