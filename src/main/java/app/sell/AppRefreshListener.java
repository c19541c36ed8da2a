/*
 * Cycles the stored app refresh interval through 240, 120 and 60 on each click, commits it, shows
 * the matching label, may warn once about power use, and then reschedules the app alarms through
 * the shared usage helper. All the state it touches lives in the shared activities object: the
 * preferences and their editor, the powerWarningShown flag and the usage helper.
 */
package app.sell;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

class AppRefreshListener implements View.OnClickListener {
    final LocalActivities activities;
    private final TextView textView;

    AppRefreshListener(LocalActivities activities, TextView textView) {
        this.activities = activities;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        // A missing key reads as 240, so the first click stores 120; a stored value outside 240,
        // 120 and 60 matches no branch, so nothing is put and the label below stays as it was.
        if (this.activities.prefs.getInt("PowerManagementRefreshApp", 240) == 240) {
            this.activities.prefsEditor.putInt("PowerManagementRefreshApp", 120);
        } else if (this.activities.prefs.getInt("PowerManagementRefreshApp", 240) == 120) {
            this.activities.prefsEditor.putInt("PowerManagementRefreshApp", 60);
        } else if (this.activities.prefs.getInt("PowerManagementRefreshApp", 240) == 60) {
            this.activities.prefsEditor.putInt("PowerManagementRefreshApp", 240);
        }
        // The commit has to come before the reads below, because the preferences only return the
        // new value once it is committed.
        this.activities.prefsEditor.commit();
        if (this.activities.prefs.getInt("PowerManagementRefreshApp", 240) == 240) {
            this.textView.setText(this.activities.getResources().getString(R.string.PowerManagementRefresh240));
        } else if (this.activities.prefs.getInt("PowerManagementRefreshApp", 240) == 120) {
            this.textView.setText(this.activities.getResources().getString(R.string.PowerManagementRefresh120));
        } else if (this.activities.prefs.getInt("PowerManagementRefreshApp", 240) == 60) {
            this.textView.setText(this.activities.getResources().getString(R.string.PowerManagementRefresh060));
        }
        // Any setting below 240 warns once. Setting powerWarningShown to true afterwards suppresses
        // later warnings while it stays true.
        if (this.activities.prefs.getInt("PowerManagementRefreshApp", 60) != 240) {
            if (!this.activities.powerWarningShown) {
                Toast.makeText(this.activities.context, R.string.PowerManagementWarning, Toast.LENGTH_LONG).show();
            }
        }
        this.activities.powerWarningShown = true;
        // Runs on every click, even when no branch matched, so the app alarms are rescheduled
        // against whatever interval is committed.
        this.activities.usageHelper.scheduleAppAlarms(this.activities.context);
    }
}
