package app.sell;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Touch handler for the Home tab: darkens the icon while pressed, then marks Home as selected on
 * release.
 */
class HomeTabTouchListener implements View.OnTouchListener {
    final LocalActivities activities;
    private final ImageView appTabIcon;
    private final ImageView statsTabIcon;
    private final ImageView graphTabIcon;
    private final ImageView limitTabIcon;
    private final ImageView settingsTabIcon;
    private final ImageView homeIcon;

    HomeTabTouchListener(LocalActivities activities,
                         ImageView homeIcon,
                         ImageView appTabIcon,
                         ImageView statsTabIcon,
                         ImageView graphTabIcon,
                         ImageView limitTabIcon,
                         ImageView settingsTabIcon) {
        this.activities = activities;
        this.homeIcon = homeIcon;
        this.appTabIcon = appTabIcon;
        this.statsTabIcon = statsTabIcon;
        this.graphTabIcon = graphTabIcon;
        this.limitTabIcon = limitTabIcon;
        this.settingsTabIcon = settingsTabIcon;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning true for ACTION_DOWN is what makes the view deliver the later ACTION_UP to
        // this listener.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            homeIcon.setColorFilter(0xff2e2e2e);
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // currentTab is set before showHome runs, and every other tab icon is reset to the
            // unselected grey.
            activities.currentTab = "Home";
            homeIcon.setColorFilter(0xffffffff);
            appTabIcon.setColorFilter(0xffbdbdbd);
            statsTabIcon.setColorFilter(0xffbdbdbd);
            graphTabIcon.setColorFilter(0xffbdbdbd);
            limitTabIcon.setColorFilter(0xffbdbdbd);
            settingsTabIcon.setColorFilter(0xffbdbdbd);
            activities.showHome();
            return true;
        }
        // Other actions, such as MOVE, are not consumed and change no colors.
        return false;
    }
}
