/*
 * Ignores clicks; the reset dialog attaches it to its middle button, tv2.
 */
package app.sell;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final ResetStatsClickListener owner;

    NoOpClickListener(ResetStatsClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
    }
}
