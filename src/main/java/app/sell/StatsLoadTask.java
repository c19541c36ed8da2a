/*
 * Loads time per network type for the MenuStats period into the activity and then hands off to the
 * Handler. The period and firstDayForStatistic both default to 1 and are read again on each run.
 * The helper's array is copied field by field by position. The post comes last so the stats view
 * is built only after every field is set.
 */
package app.sell;

import android.app.ProgressDialog;
import android.os.Handler;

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
        int prefsMenuStatsValue = activity.prefs.getInt("MenuStats", 1);
        activity.firstDayForStatistic = activity.prefs.getInt("firstDayForStatistic", 1);
        // Read by fixed index 0 to 15, so the array needs at least sixteen entries. A shorter one
        // throws ArrayIndexOutOfBoundsException before the post, and the dismiss runnable is never
        // posted.
        float[] networkTimes = activity.usageHelper.getTimeByNetworkType(activity.context, prefsMenuStatsValue, activity.firstDayForStatistic);
        activity.timeUnknown 	= networkTimes[0];
        activity.timeGprs 		= networkTimes[1];
        activity.timeEdge 		= networkTimes[2];
        activity.timeUmts 		= networkTimes[3];
        activity.timeCdma 		= networkTimes[4];
        activity.timeEvdo0      = networkTimes[5];
        activity.timeEvdoA      = networkTimes[6];
        activity.time1xRtt      = networkTimes[7];
        activity.timeHsdpa      = networkTimes[8];
        activity.timeHsupa      = networkTimes[9];
        activity.timeHspa 		= networkTimes[10];
        activity.timeIden       = networkTimes[11];
        activity.timeEvdoB      = networkTimes[12];
        activity.timeLte        = networkTimes[13];
        activity.timeEhrpd      = networkTimes[14];
        activity.timeHspap      = networkTimes[15];

        // The Handler runs the buildStatsView and dismiss steps on its own thread, not on the
        // thread that ran this load.
        handler.post(new StatsLoadDismissRunnable(this, dialog));
    }
}
