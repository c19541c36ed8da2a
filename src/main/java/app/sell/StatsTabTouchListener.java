/*
 * Drives the Stats tab icon in the bottom bar. A press tints the icon; the release makes Stats the
 * current tab, highlights its icon, dims the five other tab icons and rebuilds the statistics
 * view. Unlike the Data tab, it prepares the statistics through the usage helper before reloading.
 */
package app.sell;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

class StatsTabTouchListener implements View.OnTouchListener {
    final LocalActivities activities;
    private final ImageView statsIcon;
    private final ImageView homeIcon;
    private final ImageView appIcon;
    private final ImageView dataIcon;
    private final ImageView preferencesIcon;
    private final ImageView helpIcon;

    StatsTabTouchListener(LocalActivities activities, ImageView statsIcon, ImageView homeIcon, ImageView appIcon, ImageView dataIcon, ImageView preferencesIcon, ImageView helpIcon) {
        this.activities = activities;
        this.statsIcon = statsIcon;
        this.homeIcon = homeIcon;
        this.appIcon = appIcon;
        this.dataIcon = dataIcon;
        this.preferencesIcon = preferencesIcon;
        this.helpIcon = helpIcon;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Consuming the down event is what lets the matching up event reach this listener.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.statsIcon.setColorFilter(-13750738);
            return true;
        } else if (event.getAction() != MotionEvent.ACTION_UP) {
            return false;
        } else {
            this.activities.currentTab = "Stats";
            // Highlight this tab and dim the others.
            this.homeIcon.setColorFilter(-4342339);
            this.appIcon.setColorFilter(-4342339);
            this.dataIcon.setColorFilter(-4342339);
            this.statsIcon.setColorFilter(-1);
            this.preferencesIcon.setColorFilter(-4342339);
            this.helpIcon.setColorFilter(-4342339);
            // The usage helper prepares the statistics first and the activities object then
            // reloads them, in that order on every release.
            this.activities.usageHelper.prepareStatistics(this.activities.context);
            this.activities.reloadStatistics();
            return true;
        }
    }
}
