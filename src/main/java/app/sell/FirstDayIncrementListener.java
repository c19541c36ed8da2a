/*
 * Raises the first day used for statistics by one per click, at most up to 28, then stores it,
 * updates the label and refreshes the statistics.
 */
package app.sell;

import android.view.View;
import android.widget.TextView;

class FirstDayIncrementListener implements View.OnClickListener {
    final LocalActivities activities;
    private final TextView textView;

    FirstDayIncrementListener(LocalActivities activities, TextView textView) {
        this.activities = activities;
        this.textView = textView;
    }

    @Override
    public void onClick(View view) {
        // At 27 a click stores and shows 28; at 28 the click changes nothing, so the field, the
        // preference and the label all stay at 28.
        if (this.activities.firstDayForStatistic < 28) {
            this.activities.firstDayForStatistic++;
            this.activities.prefsEditor.putInt("firstDayForStatistic", this.activities.firstDayForStatistic);
            this.activities.prefsEditor.commit();
            this.textView.setText(this.activities.getResources().getString(R.string.FirstDayForStatistic2) + " " + Integer.toString(this.activities.firstDayForStatistic));
            this.activities.usageHelper.refreshStatistics(this.activities.context);
        }
    }
}
