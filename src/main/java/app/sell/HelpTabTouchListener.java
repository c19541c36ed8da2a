/*
 * Touch handler that gives the Help tab icon a pressed look and makes Help the current tab on
 * release. currentTab lives on the shared activity, so setting it here changes the tab the
 * activity treats as open. On every release all six icon filters are set again. The tab that was
 * lit before is therefore greyed without being tracked. The Preferences tab handler uses the same
 * color constants.
 */
package app.sell;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Touch handler for the Help tab icon: pressing darkens it, releasing selects Help, whitens it,
 * greys the other five and shows the help page.
 */
class HelpTabTouchListener implements View.OnTouchListener {
    final LocalActivities activity;
    private final ImageView helpIcon;
    private final ImageView homeIcon;
    private final ImageView appIcon;
    private final ImageView dataIcon;
    private final ImageView statsIcon;
    private final ImageView preferencesIcon;

    HelpTabTouchListener(LocalActivities activity, ImageView helpIcon,
            ImageView homeIcon, ImageView appIcon, ImageView dataIcon,
            ImageView statsIcon, ImageView preferencesIcon) {
        this.activity = activity;
        this.helpIcon = helpIcon;
        this.homeIcon = homeIcon;
        this.appIcon = appIcon;
        this.dataIcon = dataIcon;
        this.statsIcon = statsIcon;
        this.preferencesIcon = preferencesIcon;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Only DOWN and UP are consumed; any other action returns false and changes no colors.
        boolean handled = false;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Returning true for DOWN keeps this view receiving the rest of the gesture, including
            // the UP that switches tabs.
            handled = true;
            helpIcon.setColorFilter(0xFF2E2E2E);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            handled = true;
            // Set before showHelp, so code that reads currentTab during it sees "Help".
            activity.currentTab = "Help";
            homeIcon.setColorFilter(0xFFBDBDBD);
            appIcon.setColorFilter(0xFFBDBDBD);
            dataIcon.setColorFilter(0xFFBDBDBD);
            statsIcon.setColorFilter(0xFFBDBDBD);
            preferencesIcon.setColorFilter(0xFFBDBDBD);
            helpIcon.setColorFilter(0xFFFFFFFF);
            activity.showHelp();
        }
        return handled;
    }
}
