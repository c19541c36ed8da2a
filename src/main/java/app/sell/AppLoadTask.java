/*
 * Loads statistics for one range, chosen by the MenuApp preference, by calling the matching store
 * method on LocalActivities. It then posts AppLoadDismissRunnable to the handler. That runnable
 * reaches the activity back through this object's activities field and closes the same progress
 * dialog, so the dialog stays up until both the load and the rebuild are done.
 */
package app.sell;

import android.app.ProgressDialog;
import android.os.Handler;

/**
 * Loads statistics for the range stored in MenuApp, then hands UI work to the handler.
 */
class AppLoadTask implements Runnable {
    /**
     * Supplies the preferences and the store methods, and later buildAppView through
     * AppLoadDismissRunnable.
     */
    final LocalActivities activities;
    /**
     * Receives the AppLoadDismissRunnable once the load has finished.
     */
    private final Handler handler;
    private final ProgressDialog progressDialog;

    AppLoadTask(LocalActivities activities, Handler handler, ProgressDialog progressDialog) {
        this.activities = activities;
        this.handler = handler;
        this.progressDialog = progressDialog;
    }

    @Override
    public void run() {
        // A missing MenuApp key reads as 1, so the daily range loads by default.
        int menuApp = this.activities.prefs.getInt("MenuApp", 1);
        // MenuApp selects 1, 7, 30, 60 or 365. Any other value loads nothing, yet the dialog is
        // still dismissed.
        if (menuApp == 1) {
            this.activities.storeDailyUsage();
        } else if (menuApp == 7) {
            this.activities.storeWeeklyUsage();
        } else if (menuApp == 30) {
            this.activities.storeMonthlyUsage();
        } else if (menuApp == 60) {
            this.activities.storeLastMonthUsage();
        } else if (menuApp == 365) {
            this.activities.storeYearlyUsage();
        }
        // Posted so buildAppView and dismiss run on the handler's thread.
        this.handler.post(new AppLoadDismissRunnable(this, this.progressDialog));
    }
}
