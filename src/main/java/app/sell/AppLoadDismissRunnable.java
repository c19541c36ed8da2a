/*
 * Runs on the handler's thread as the last step of AppLoadTask: it asks the activity, reached
 * through the task, to rebuild the app view, then closes the task's progress dialog.
 */
package app.sell;

import android.app.ProgressDialog;

/**
 * Rebuilds the app view and then closes the progress dialog.
 */
class AppLoadDismissRunnable implements Runnable {
    /**
     * Gives run() access to the activity through the task's activities field.
     */
    final AppLoadTask loader;
    private final ProgressDialog progressDialog;

    AppLoadDismissRunnable(AppLoadTask loader, ProgressDialog progressDialog) {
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
