/*
 * Click handler that sets MenuApp to 1, commits and reloads statistics; unlike the 30, 60 and 365
 * choices it needs no license.
 */
package app.sell;

import android.view.View;

class MenuAppDayOneListener implements View.OnClickListener {
    final LocalActivities activity;

    MenuAppDayOneListener(LocalActivities activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
            activity.prefsEditor.putInt("MenuApp", 1);
            activity.prefsEditor.commit();

            activity.loadStatistics();
    }
}
