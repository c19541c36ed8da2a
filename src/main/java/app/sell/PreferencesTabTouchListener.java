package app.sell;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Touch handler for the first tab icon: pressing darkens it, releasing selects Preferences,
 * whitens it, greys the other five and rebuilds the preference list.
 */
class PreferencesTabTouchListener implements View.OnTouchListener {
    final LocalActivities activity;
    private final ImageView firstTabIcon;
    private final ImageView secondTabIcon;
    private final ImageView thirdTabIcon;
    private final ImageView fourthTabIcon;
    private final ImageView fifthTabIcon;
    private final ImageView sixthTabIcon;

    PreferencesTabTouchListener(LocalActivities activity, ImageView firstTabIcon,
            ImageView secondTabIcon, ImageView thirdTabIcon, ImageView fourthTabIcon,
            ImageView fifthTabIcon, ImageView sixthTabIcon) {
        this.activity = activity;
        this.firstTabIcon = firstTabIcon;
        this.secondTabIcon = secondTabIcon;
        this.thirdTabIcon = thirdTabIcon;
        this.fourthTabIcon = fourthTabIcon;
        this.fifthTabIcon = fifthTabIcon;
        this.sixthTabIcon = sixthTabIcon;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        boolean handled = false;
        // Returning true on ACTION_DOWN makes Android deliver the later ACTION_UP; every other
        // action returns false.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            handled = true;
            firstTabIcon.setColorFilter(0xFF2E2E2E);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            handled = true;
            activity.currentTab = "Preferences";
            secondTabIcon.setColorFilter(0xFFBDBDBD);
            thirdTabIcon.setColorFilter(0xFFBDBDBD);
            fourthTabIcon.setColorFilter(0xFFBDBDBD);
            fifthTabIcon.setColorFilter(0xFFBDBDBD);
            firstTabIcon.setColorFilter(0xFFFFFFFF);
            sixthTabIcon.setColorFilter(0xFFBDBDBD);
            //refresh aktive list
            activity.buildPreferenceList();
        }
        return handled;
    }
}
