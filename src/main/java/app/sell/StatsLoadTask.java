package app.sell;

import android.app.ProgressDialog;
import android.os.Handler;

/**
 * Reads network times into the activity, then posts StatsLoadDismissRunnable so the stats view is
 * built on the handler's thread.
 */
class StatsLoadTask implements Runnable {
    private final Handler handler;
    private final ProgressDialog dialog;
    final LocalActivities activity;

    StatsLoadTask(LocalActivities activity, Handler handler, ProgressDialog dialog) {
        this.activity = activity;
        this.handler = handler;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // Missing keys fall back to 1 for MenuStats and firstDayForStatistic.
        int prefsMenuStatsValue = activity.prefs.getInt("MenuStats", 1);
        activity.firstDayForStatistic = activity.prefs.getInt("firstDayForStatistic", 1);
        // Indices 0 to 15 are copied by position, so the returned array needs at least 16 entries
        // or ArrayIndexOutOfBoundsException is thrown.
        float[] timePlan1 = activity.colorDefaults.getTimeByNetworkType(activity.context, prefsMenuStatsValue, activity.firstDayForStatistic);
        activity.timeUnknown 	= timePlan1[0];
        activity.timeGprs 		= timePlan1[1];
        activity.timeEdge 		= timePlan1[2];
        activity.timeUmts 		= timePlan1[3];
        activity.timeCdma 		= timePlan1[4];
        activity.swipeDeltaY    = timePlan1[5];
        activity.flingVelocityX = timePlan1[6];
        activity.flingVelocityY = timePlan1[7];
        activity.scrollOffsetX  = timePlan1[8];
        activity.scrollOffsetY  = timePlan1[9];
        activity.timeHspa 		= timePlan1[10];
        activity.pinchStartX    = timePlan1[11];
        activity.pinchStartY    = timePlan1[12];
        activity.pinchEndX      = timePlan1[13];
        activity.pinchEndY      = timePlan1[14];
        activity.fontSize       = timePlan1[15];

        handler.post(new StatsLoadDismissRunnable(this, dialog));
    }
}
