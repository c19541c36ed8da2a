/*
 * Fills the activity's transfer fields for the chosen period and then hands off to the Handler.
 * The period comes from MenuData and the first day from firstDayForStatistic, both defaulting to 1
 * and both read again on each run. With a license it also fills the per-network-type traffic
 * fields. The final post of DataLoadDismissRunnable comes after every assignment, so
 * showStatistics runs only on complete figures.
 */
package app.sell;

import android.app.ProgressDialog;
import android.os.Handler;

class DataLoadTask implements Runnable {
    private final Handler handler;
    private final ProgressDialog dialog;
    final LocalActivities activity;

    DataLoadTask(LocalActivities activity, Handler handler, ProgressDialog dialog) {
        this.activity = activity;
        this.handler = handler;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // MenuData is the value stored by the MenuData listeners: 1, 7, 30, 60 or 365.
        int prefsMenuDataValue = activity.prefs.getInt("MenuData", 1);
        // Kept on the activity so later code uses the same first day as this load.
        activity.firstDayForStatistic = activity.prefs.getInt("firstDayForStatistic", 1);

        // sell preferences
        if (LicenseUtils.isSellEnabled(activity.context)) {
            // Indices 0 to 3 are copied by position. Only the licensed branch also fills traffic2g
            // to trafficCdma, so without a license those fields keep earlier values.
            float[] usage = activity.usageHelper.getUsage(activity.context, prefsMenuDataValue, activity.firstDayForStatistic);
            activity.mobileTx       = usage[0];
            activity.mobileRx       = usage[1];
            activity.totalTx        = usage[2];
            activity.totalRx        = usage[3];

            // Read by fixed index 0 to 3, so getUsageByType must return at least four values.
            float[] usageByType = activity.usageHelper.getUsageByType(activity.context, prefsMenuDataValue, activity.firstDayForStatistic);
            activity.traffic2g      = usageByType[0];
            activity.traffic3g      = usageByType[1];
            activity.traffic4g      = usageByType[2];
            activity.trafficCdma    = usageByType[3];
        } else {
            // no sell preferences
            float[] usage           = activity.usageHelper.getUsage(activity.context, prefsMenuDataValue, activity.firstDayForStatistic);
            // Same four positions as in the licensed branch: index 0 to mobileTx through index 3
            // to totalRx.
            activity.mobileTx       = usage[0];
            activity.mobileRx       = usage[1];
            activity.totalTx        = usage[2];
            activity.totalRx        = usage[3];
        }

        // Dismiss the progress dialog when loading
        // has finished successfully.
        handler.post(new DataLoadDismissRunnable(this, dialog));
    }
}
