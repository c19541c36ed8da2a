package app.sell;

import android.view.View;

class MenuDataWeekListener2 implements View.OnClickListener {
    final LocalActivities activity;

    MenuDataWeekListener2(LocalActivities activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Stores 7 under MenuData; this choice needs no license, unlike 30, 60 and 365.
        activity.prefsEditor.putInt("MenuData", 7);
        activity.prefsEditor.commit();
        activity.reloadWithProgress();
    }
}
