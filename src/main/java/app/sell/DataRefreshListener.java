/*
 * Cycles the stored data refresh interval on each click, commits it, shows the matching label, may
 * warn once about power use, and reschedules the data alarms through the shared usage helper. It
 * follows the same pattern as the app refresh listener, but with six steps and 60 as the default.
 * The preferences, editor, warning flag and helper all come from the shared activities object.
 */
package app.sell;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

class DataRefreshListener implements View.OnClickListener {
    final LocalActivities activities;
    private final TextView textView;

    DataRefreshListener(LocalActivities activities, TextView textView) {
        this.activities = activities;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        // The interval steps downward 60, 30, 15, 10, 5, 1 and wraps back to 60; a missing key
        // reads as 60, so the first click stores 30. A stored value outside this set matches no
        // branch, so nothing is put and the label below stays as it was.
        if (this.activities.prefs.getInt("PowerManagementRefreshData", 60) == 60) {
            this.activities.prefsEditor.putInt("PowerManagementRefreshData", 30);
        } else if (this.activities.prefs.getInt("PowerManagementRefreshData", 60) == 30) {
            this.activities.prefsEditor.putInt("PowerManagementRefreshData", 15);
        } else if (this.activities.prefs.getInt("PowerManagementRefreshData", 60) == 15) {
            this.activities.prefsEditor.putInt("PowerManagementRefreshData", 10);
        } else if (this.activities.prefs.getInt("PowerManagementRefreshData", 60) == 10) {
            this.activities.prefsEditor.putInt("PowerManagementRefreshData", 5);
        } else if (this.activities.prefs.getInt("PowerManagementRefreshData", 60) == 5) {
            this.activities.prefsEditor.putInt("PowerManagementRefreshData", 1);
        } else if (this.activities.prefs.getInt("PowerManagementRefreshData", 60) == 1) {
            this.activities.prefsEditor.putInt("PowerManagementRefreshData", 60);
        }
        // The commit has to come before the reads below, which would otherwise still return the
        // old value.
        this.activities.prefsEditor.commit();
        // Each label resource pairs with one stored number through its zero-padded name; for
        // example, 5 shows PowerManagementRefresh005.
        if (this.activities.prefs.getInt("PowerManagementRefreshData", 60) == 60) {
            this.textView.setText(this.activities.getResources().getString(R.string.PowerManagementRefresh060));
        } else if (this.activities.prefs.getInt("PowerManagementRefreshData", 60) == 30) {
            this.textView.setText(this.activities.getResources().getString(R.string.PowerManagementRefresh030));
        } else if (this.activities.prefs.getInt("PowerManagementRefreshData", 60) == 15) {
            this.textView.setText(this.activities.getResources().getString(R.string.PowerManagementRefresh015));
        } else if (this.activities.prefs.getInt("PowerManagementRefreshData", 60) == 10) {
            this.textView.setText(this.activities.getResources().getString(R.string.PowerManagementRefresh010));
        } else if (this.activities.prefs.getInt("PowerManagementRefreshData", 60) == 5) {
            this.textView.setText(this.activities.getResources().getString(R.string.PowerManagementRefresh005));
        } else if (this.activities.prefs.getInt("PowerManagementRefreshData", 60) == 1) {
            this.textView.setText(this.activities.getResources().getString(R.string.PowerManagementRefresh001));
        }
        // The warning appears only when moving off 60 while powerWarningShown is false. After the
        // first click, powerWarningShown is true and the toast is skipped.
        if (this.activities.prefs.getInt("PowerManagementRefreshData", 60) != 60) {
            if (!this.activities.powerWarningShown) {
                Toast.makeText(this.activities.context, R.string.PowerManagementWarning, Toast.LENGTH_LONG).show();
            }
        }
        this.activities.powerWarningShown = true;
        // Runs on every click, so the data alarms are rescheduled against the committed interval.
        this.activities.usageHelper.scheduleDataAlarms(this.activities.context);
    }
}
