/*
 * Posted by StatsLoadTask to its Handler after the network times are stored; it builds the stats
 * view from them and then dismisses the progress dialog.
 */
package app.sell;

import android.app.ProgressDialog;

class StatsLoadDismissRunnable implements Runnable {
    private final ProgressDialog dialog;
    final StatsLoadTask task;

    StatsLoadDismissRunnable(StatsLoadTask task, ProgressDialog dialog) {
        this.task = task;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        task.activity.buildStatsView();
        dialog.dismiss();
    }
}
