/*
 * Click handler that stores 7 in MenuData, which DataLoadTask reads, and reloads the data screen
 * with no license check.
 */
package app.sell;

import android.view.View;

class MenuDataWeekListener implements View.OnClickListener {
    final LocalActivities activity;

    MenuDataWeekListener(LocalActivities activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.prefsEditor.putInt("MenuData", 7);
        activity.prefsEditor.commit();
        activity.reloadWithProgress();
    }
}
