package app.sell;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Tab button for the statistics view. It tints on press and switches the view on release.
 */
class StatsTabTouchListener implements View.OnTouchListener {
    final LocalActivities activities;
    private final ImageView statsTab;
    private final ImageView tabC;
    private final ImageView tabD;
    private final ImageView tabE;
    private final ImageView tabF;
    private final ImageView tabG;

    StatsTabTouchListener(LocalActivities activities, ImageView statsTab, ImageView tabC, ImageView tabD, ImageView tabE, ImageView tabF, ImageView tabG) {
        this.activities = activities;
        this.statsTab = statsTab;
        this.tabC = tabC;
        this.tabD = tabD;
        this.tabE = tabE;
        this.tabF = tabF;
        this.tabG = tabG;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true on press is needed to receive the later ACTION_UP.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.statsTab.setColorFilter(-13750738);
            return true;
        } else if (event.getAction() != MotionEvent.ACTION_UP) {
            return false;
        } else {
            // Set before the reload so the reload sees the statistics view as current.
            this.activities.currentTab = "Stats";
            // Highlight this tab and dim the others.
            this.tabC.setColorFilter(-4342339);
            this.tabD.setColorFilter(-4342339);
            this.tabE.setColorFilter(-4342339);
            this.statsTab.setColorFilter(-1);
            this.tabF.setColorFilter(-4342339);
            this.tabG.setColorFilter(-4342339);
            // Prepared first, so reloadStatistics works on fresh data.
            this.activities.usageHelper.prepareStatistics(this.activities.context);
            this.activities.reloadStatistics();
            return true;
        }
    }
}
