/*
 * Handles touches on the App tab icon. A press tints only that icon. A release marks App as the
 * current tab, gives the App icon the selected tint 0xffffffff and the other five icons
 * 0xffbdbdbd, then reschedules app alarms and reloads statistics through the shared
 * LocalActivities. Any other action returns false and changes nothing.
 */
package app.sell;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

class AppTabTouchListener implements View.OnTouchListener {
    final LocalActivities activities;
    private final ImageView appIcon;
    private final ImageView homeIcon;
    private final ImageView dataIcon;
    private final ImageView statsIcon;
    private final ImageView preferencesIcon;
    private final ImageView helpIcon;

    AppTabTouchListener(LocalActivities activities,
                        ImageView appIcon,
                        ImageView homeIcon,
                        ImageView dataIcon,
                        ImageView statsIcon,
                        ImageView preferencesIcon,
                        ImageView helpIcon) {
        this.activities = activities;
        this.appIcon = appIcon;
        this.homeIcon = homeIcon;
        this.dataIcon = dataIcon;
        this.statsIcon = statsIcon;
        this.preferencesIcon = preferencesIcon;
        this.helpIcon = helpIcon;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning true on ACTION_DOWN claims the gesture, which is what makes the view deliver
        // the matching ACTION_UP to this listener.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            appIcon.setColorFilter(0xff2e2e2e);
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            activities.currentTab = "App";
            homeIcon.setColorFilter(0xffbdbdbd);
            appIcon.setColorFilter(0xffffffff);
            dataIcon.setColorFilter(0xffbdbdbd);
            statsIcon.setColorFilter(0xffbdbdbd);
            preferencesIcon.setColorFilter(0xffbdbdbd);
            helpIcon.setColorFilter(0xffbdbdbd);
            // Alarms are scheduled before statistics are reloaded. Both calls take their context
            // and helper from the same LocalActivities instance.
            activities.usageHelper.scheduleAppAlarms(activities.context);
            activities.loadStatistics();
            return true;
        }
        return false;
    }
}
