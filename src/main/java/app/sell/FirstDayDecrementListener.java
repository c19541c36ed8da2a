/*
 * Lowers the first day used for statistics by one per click, never below 1, then stores it,
 * updates the label and refreshes the statistics.
 */
package app.sell;

import android.view.View;
import android.widget.TextView;

class FirstDayDecrementListener implements View.OnClickListener {
    final LocalActivities activities;
    private final TextView textView;

    FirstDayDecrementListener(LocalActivities activities, TextView textView) {
        this.activities = activities;
        this.textView = textView;
    }

    @Override
    public void onClick(View view) {
        // At 1 the click does nothing; at 2 it stores 1 and the label ends with " 1". The field
        // and the preference are kept equal.
        if (this.activities.firstDayForStatistic > 1) {
            this.activities.firstDayForStatistic--;
            this.activities.prefsEditor.putInt("firstDayForStatistic", this.activities.firstDayForStatistic);
            this.activities.prefsEditor.commit();
            this.textView.setText(this.activities.getResources().getString(R.string.FirstDayForStatistic2) + " " + Integer.toString(this.activities.firstDayForStatistic));
            this.activities.usageHelper.refreshStatistics(this.activities.context);
        }
    }
}
