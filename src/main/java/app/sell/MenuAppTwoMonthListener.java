/*
 * With a license, a click stores 60 in MenuApp, commits and calls loadStatistics. Without one it
 * shows the FullVersionText toast and keeps the old value.
 */
package app.sell;

import android.view.View;
import android.widget.Toast;

class MenuAppTwoMonthListener implements View.OnClickListener {
    final LocalActivities activity;

    MenuAppTwoMonthListener(LocalActivities activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (LicenseUtils.isSellEnabled(activity.context)) {
            activity.prefsEditor.putInt("MenuApp", 60);
            // Committed before loadStatistics, so the load can read the new period.
            activity.prefsEditor.commit();

            activity.loadStatistics();
        } else {
            Toast.makeText(activity.context, activity.getResources().getString(R.string.FullVersionText),
                    Toast.LENGTH_LONG).show();
        }
    }
}
