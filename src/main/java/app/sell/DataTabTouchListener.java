/*
 * Drives the Data tab icon in the bottom bar. A press tints the icon; the release makes Data the
 * current tab, highlights its icon, dims the five other tab icons and reloads the screen with
 * progress through the shared activities object.
 */
package app.sell;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

class DataTabTouchListener implements View.OnTouchListener {
    final LocalActivities activities;
    private final ImageView dataIcon;
    private final ImageView homeIcon;
    private final ImageView appIcon;
    private final ImageView statsIcon;
    private final ImageView preferencesIcon;
    private final ImageView helpIcon;

    DataTabTouchListener(LocalActivities activities, ImageView dataIcon, ImageView homeIcon, ImageView appIcon, ImageView statsIcon, ImageView preferencesIcon, ImageView helpIcon) {
        this.activities = activities;
        this.dataIcon = dataIcon;
        this.homeIcon = homeIcon;
        this.appIcon = appIcon;
        this.statsIcon = statsIcon;
        this.preferencesIcon = preferencesIcon;
        this.helpIcon = helpIcon;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true on the down event keeps the gesture coming to this listener, so the later
        // up event arrives here.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.dataIcon.setColorFilter(-13750738);
            return true;
        } else if (event.getAction() != MotionEvent.ACTION_UP) {
            return false;
        } else {
            this.activities.currentTab = "Data";
            // Highlight this tab and dim the others.
            this.homeIcon.setColorFilter(-4342339);
            this.appIcon.setColorFilter(-4342339);
            this.dataIcon.setColorFilter(-1);
            this.statsIcon.setColorFilter(-4342339);
            this.preferencesIcon.setColorFilter(-4342339);
            this.helpIcon.setColorFilter(-4342339);
            this.activities.reloadWithProgress();
            return true;
        }
    }
}
