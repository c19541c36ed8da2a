package app.sell;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Tab button for the data view. It tints on press and switches the view on release.
 */
class DataTabTouchListener implements View.OnTouchListener {
    final LocalActivities activities;
    private final ImageView dataTab;
    private final ImageView tabC;
    private final ImageView tabD;
    private final ImageView tabE;
    private final ImageView tabF;
    private final ImageView tabG;

    DataTabTouchListener(LocalActivities activities, ImageView dataTab, ImageView tabC, ImageView tabD, ImageView tabE, ImageView tabF, ImageView tabG) {
        this.activities = activities;
        this.dataTab = dataTab;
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
            this.dataTab.setColorFilter(-13750738);
            return true;
        } else if (event.getAction() != MotionEvent.ACTION_UP) {
            return false;
        } else {
            // Set before the reload so the reload sees the data view as current.
            this.activities.currentTab = "Data";
            // Highlight this tab and dim the others.
            this.tabC.setColorFilter(-4342339);
            this.tabD.setColorFilter(-4342339);
            this.dataTab.setColorFilter(-1);
            this.tabE.setColorFilter(-4342339);
            this.tabF.setColorFilter(-4342339);
            this.tabG.setColorFilter(-4342339);
            this.activities.reloadWithProgress();
            return true;
        }
    }
}
