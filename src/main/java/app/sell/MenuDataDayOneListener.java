/*
 * Click handler that stores 1 in MenuData, which DataLoadTask reads as its period, and reloads the
 * data screen with no license check.
 */
package app.sell;

import android.view.View;

class MenuDataDayOneListener implements View.OnClickListener {
    final LocalActivities activity;

    MenuDataDayOneListener(LocalActivities activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.prefsEditor.putInt("MenuData", 1); //default setting
        activity.prefsEditor.commit();
        activity.reloadWithProgress();
    }
}
