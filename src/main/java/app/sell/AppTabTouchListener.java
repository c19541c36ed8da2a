package app.sell;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Touch handler for the App tab. It mirrors the Home tab handler, but on release it also schedules
 * app alarms and loads statistics.
 */
class AppTabTouchListener implements View.OnTouchListener {
    final LocalActivities activities;
    private final ImageView appTabIcon;
    private final ImageView statsTabIcon;
    private final ImageView graphTabIcon;
    private final ImageView limitTabIcon;
    private final ImageView settingsTabIcon;
    private final ImageView homeTabIcon;

    AppTabTouchListener(LocalActivities activities,
                        ImageView appTabIcon,
                        ImageView statsTabIcon,
                        ImageView graphTabIcon,
                        ImageView limitTabIcon,
                        ImageView settingsTabIcon,
                        ImageView homeTabIcon) {
        this.activities = activities;
        this.appTabIcon = appTabIcon;
        this.statsTabIcon = statsTabIcon;
        this.graphTabIcon = graphTabIcon;
        this.limitTabIcon = limitTabIcon;
        this.settingsTabIcon = settingsTabIcon;
        this.homeTabIcon = homeTabIcon;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Consuming ACTION_DOWN is required for ACTION_UP to reach this listener.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            appTabIcon.setColorFilter(0xff2e2e2e);
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            activities.currentTab = "App";
            statsTabIcon.setColorFilter(0xffbdbdbd);
            appTabIcon.setColorFilter(0xffffffff);
            graphTabIcon.setColorFilter(0xffbdbdbd);
            limitTabIcon.setColorFilter(0xffbdbdbd);
            settingsTabIcon.setColorFilter(0xffbdbdbd);
            homeTabIcon.setColorFilter(0xffbdbdbd);
            // Alarms are scheduled before loadStatistics runs, on every release, even when the App
            // tab is already selected.
            activities.usageHelper.scheduleAppAlarms(activities.context);
            activities.loadStatistics();
            return true;
        }
        return false;
    }
}
