package app.sell;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Touch handler for the first tab icon: pressing darkens it, releasing selects Help, whitens it,
 * greys the other five and shows the help page.
 */
class HelpTabTouchListener implements View.OnTouchListener {
    final LocalActivities activity;
    private final ImageView firstTabIcon;
    private final ImageView secondTabIcon;
    private final ImageView thirdTabIcon;
    private final ImageView fourthTabIcon;
    private final ImageView fifthTabIcon;
    private final ImageView sixthTabIcon;

    HelpTabTouchListener(LocalActivities activity, ImageView firstTabIcon,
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
        // ACTION_DOWN must return true or Android will not send the ACTION_UP that follows; other
        // actions return false.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            handled = true;
            firstTabIcon.setColorFilter(0xFF2E2E2E);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            handled = true;
            activity.currentTab = "Help";
            secondTabIcon.setColorFilter(0xFFBDBDBD);
            thirdTabIcon.setColorFilter(0xFFBDBDBD);
            fourthTabIcon.setColorFilter(0xFFBDBDBD);
            fifthTabIcon.setColorFilter(0xFFBDBDBD);
            sixthTabIcon.setColorFilter(0xFFBDBDBD);
            firstTabIcon.setColorFilter(0xFFFFFFFF);
            activity.showHelp();
        }
        return handled;
    }
}
