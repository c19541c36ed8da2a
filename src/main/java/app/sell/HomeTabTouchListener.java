/*
 * Handles touches on the Home tab icon with the same press-then-release pattern as the App tab
 * listener. ACTION_DOWN tints the Home icon. ACTION_UP selects Home, repaints all six tab icons
 * and calls showHome on the shared LocalActivities. The constructor takes homeIcon first and lists
 * the rest in its own order, so callers must pass icons to match this parameter list, not
 * AppTabTouchListener's.
 */
package app.sell;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

class HomeTabTouchListener implements View.OnTouchListener {
    final LocalActivities activities;
    private final ImageView appIcon;
    private final ImageView dataIcon;
    private final ImageView statsIcon;
    private final ImageView helpIcon;
    private final ImageView preferencesIcon;
    private final ImageView homeIcon;

    HomeTabTouchListener(LocalActivities activities,
                         ImageView homeIcon,
                         ImageView appIcon,
                         ImageView dataIcon,
                         ImageView statsIcon,
                         ImageView helpIcon,
                         ImageView preferencesIcon) {
        this.activities = activities;
        this.homeIcon = homeIcon;
        this.appIcon = appIcon;
        this.dataIcon = dataIcon;
        this.statsIcon = statsIcon;
        this.helpIcon = helpIcon;
        this.preferencesIcon = preferencesIcon;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Consuming ACTION_DOWN is what lets the later ACTION_UP reach this listener.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            homeIcon.setColorFilter(0xff2e2e2e);
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // currentTab is set before showHome runs, and every other tab icon is reset to the
            // unselected grey.
            activities.currentTab = "Home";
            homeIcon.setColorFilter(0xffffffff);
            appIcon.setColorFilter(0xffbdbdbd);
            dataIcon.setColorFilter(0xffbdbdbd);
            statsIcon.setColorFilter(0xffbdbdbd);
            helpIcon.setColorFilter(0xffbdbdbd);
            preferencesIcon.setColorFilter(0xffbdbdbd);
            activities.showHome();
            return true;
        }
        // Moves, cancels and every other action are not consumed and leave all icon tints as they
        // were.
        return false;
    }
}
