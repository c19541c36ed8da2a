package app.sell;

import android.view.View;

class MenuDataResetListener implements View.OnClickListener {
    final LocalActivities activity;

    MenuDataResetListener(LocalActivities activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Stores 1, the same fallback DataLoadTask uses for MenuData, and then reloads.
        activity.prefsEditor.putInt("MenuData", 1); //default setting
        activity.prefsEditor.commit();

        activity.reloadWithProgress();
    }
}
