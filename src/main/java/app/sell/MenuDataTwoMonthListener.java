/*
 * With a license, a click stores 60 in MenuData, the period DataLoadTask reads, and reloads
 * through reloadWithProgress. Without one it only shows the FullVersionText toast.
 */
package app.sell;

import android.view.View;
import android.widget.Toast;

class MenuDataTwoMonthListener implements View.OnClickListener {
    final LocalActivities activity;

    MenuDataTwoMonthListener(LocalActivities activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (LicenseUtils.isSellEnabled(activity.context)) {
            activity.prefsEditor.putInt("MenuData", 60);
            // Committed before the reload, so the load can read 60.
            activity.prefsEditor.commit();
            activity.reloadWithProgress();
        } else {
            Toast.makeText(activity.context, activity.getResources().getString(R.string.FullVersionText),
                    Toast.LENGTH_LONG).show();
        }
    }
}
