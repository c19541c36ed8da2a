package app.sell;

import android.app.ProgressDialog;

/**
 * Rebuilds the app view and then closes the progress dialog.
 */
class RefreshDismissRunnable implements Runnable {
    final LoadStatsRunnable loader;
    private final ProgressDialog progressDialog;

    RefreshDismissRunnable(LoadStatsRunnable loader, ProgressDialog progressDialog) {
        this.loader = loader;
        this.progressDialog = progressDialog;
    }

    @Override
    public void run() {
        // Built before dismissing, so the dialog stays up until the view is ready.
        this.loader.activities.buildAppView();
        this.progressDialog.dismiss();
    }
}
