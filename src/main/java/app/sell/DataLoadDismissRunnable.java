/*
 * Posted by DataLoadTask to its Handler once the usage figures are stored; it shows the statistics
 * and then closes the progress dialog.
 */
package app.sell;

import android.app.ProgressDialog;

class DataLoadDismissRunnable implements Runnable {
    private final ProgressDialog dialog;
    final DataLoadTask task;

    DataLoadDismissRunnable(DataLoadTask task, ProgressDialog dialog) {
        this.task = task;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        task.activity.showStatistics();
        dialog.dismiss();
    }
}
