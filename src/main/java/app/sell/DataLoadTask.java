package app.sell;

import android.app.ProgressDialog;
import android.os.Handler;

/**
 * Reads data usage figures into the activity, then posts DataLoadDismissRunnable to the handler,
 * so the view update and dialog dismissal run on the handler's thread.
 */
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
        // Missing keys fall back to 1 for both MenuData and firstDayForStatistic.
        int prefsMenuDataValue = activity.prefs.getInt("MenuData", 1);
        activity.firstDayForStatistic = activity.prefs.getInt("firstDayForStatistic", 1);

        // sell preferences
        if (LicenseUtils.isSellEnabled(activity.context)) {
            // Indices 0 to 3 are copied by position. Only the licensed branch also fills endX to
            // deltaY, so without a license those fields keep earlier values.
            float[] dataPlan0 = activity.colorDefaults.getUsage(activity.context, prefsMenuDataValue, activity.firstDayForStatistic);
            activity.mobileTx       = dataPlan0[0];
            activity.mobileRx       = dataPlan0[1];
            activity.lastX          = dataPlan0[2];
            activity.lastY          = dataPlan0[3];

            float[] statsplan = activity.colorDefaults.getUsageByType(activity.context, prefsMenuDataValue, activity.firstDayForStatistic);
            activity.endX           = statsplan[0];
            activity.endY           = statsplan[1];
            activity.deltaX         = statsplan[2];
            activity.deltaY         = statsplan[3];
        } else {
            // no sell preferences
            float[] dataPlan0       = activity.colorDefaults.getUsage(activity.context, prefsMenuDataValue, activity.firstDayForStatistic);
            activity.mobileTx       = dataPlan0[0];
            activity.mobileRx       = dataPlan0[1];
            activity.lastX          = dataPlan0[2];
            activity.lastY          = dataPlan0[3];
        }

        // Dismiss the progress dialog when loading
        // has finished successfully.
        handler.post(new DataLoadDismissRunnable(this, dialog));
    }
}
