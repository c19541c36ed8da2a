/*
 * Click handler that sets MenuApp to 7, commits and reloads statistics, with no license check.
 */
package app.sell;

import android.view.View;

class MenuAppWeekListener implements View.OnClickListener {
    final LocalActivities activity;

    MenuAppWeekListener(LocalActivities activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
            activity.prefsEditor.putInt("MenuApp", 7);
            activity.prefsEditor.commit();

            activity.loadStatistics();
    }
}
