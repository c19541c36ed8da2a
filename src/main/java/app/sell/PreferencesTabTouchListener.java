/*
 * Touch handler for the Preferences tab icon that uses the same press and release colors as the
 * Help tab handler. On release it sets currentTab on the shared activity before any redraw. Its
 * only activity call is buildPreferenceList; there is no separate show method as on the Help tab.
 * Because all six filters are set again on each release, the previously lit tab is greyed without
 * being tracked.
 */
package app.sell;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Touch handler for the Preferences tab icon: pressing darkens it, releasing selects Preferences,
 * whitens it, greys the other five and rebuilds the preference list.
 */
class PreferencesTabTouchListener implements View.OnTouchListener {
    final LocalActivities activity;
    private final ImageView preferencesIcon;
    private final ImageView homeIcon;
    private final ImageView appIcon;
    private final ImageView dataIcon;
    private final ImageView statsIcon;
    private final ImageView helpIcon;

    PreferencesTabTouchListener(LocalActivities activity, ImageView preferencesIcon,
            ImageView homeIcon, ImageView appIcon, ImageView dataIcon,
            ImageView statsIcon, ImageView helpIcon) {
        this.activity = activity;
        this.preferencesIcon = preferencesIcon;
        this.homeIcon = homeIcon;
        this.appIcon = appIcon;
        this.dataIcon = dataIcon;
        this.statsIcon = statsIcon;
        this.helpIcon = helpIcon;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Only DOWN and UP are consumed; any other action returns false and leaves the colors as
        // they are.
        boolean handled = false;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Returning true for DOWN keeps this view receiving the rest of the gesture, including
            // the UP that switches tabs.
            handled = true;
            preferencesIcon.setColorFilter(0xFF2E2E2E);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            handled = true;
            // Set before buildPreferenceList, so the rebuild can see "Preferences" as the current
            // tab.
            activity.currentTab = "Preferences";
            homeIcon.setColorFilter(0xFFBDBDBD);
            appIcon.setColorFilter(0xFFBDBDBD);
            dataIcon.setColorFilter(0xFFBDBDBD);
            statsIcon.setColorFilter(0xFFBDBDBD);
            preferencesIcon.setColorFilter(0xFFFFFFFF);
            helpIcon.setColorFilter(0xFFBDBDBD);
            //refresh aktive list
            activity.buildPreferenceList();
        }
        return handled;
    }
}
