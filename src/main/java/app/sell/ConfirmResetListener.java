/*
 * Carries out the statistics reset when the OK button of the confirmation dialog is clicked: both
 * stores are dropped and rebuilt, the statistics are refreshed, the dialog closes and a toast
 * confirms.
 */
package app.sell;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

class ConfirmResetListener implements View.OnClickListener {
    final ResetStatsClickListener owner;
    private final Dialog dialog;

    ConfirmResetListener(ResetStatsClickListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        AppStatsDao appDao = new AppStatsDao(this.owner.activities.context);
        appDao.openWritable();
        appDao.dropAndRecreateTable();
        appDao.close();
        DataStatStore dataStore = new DataStatStore(this.owner.activities.context);
        dataStore.openWritable();
        dataStore.dropAndRecreate();
        dataStore.close();
        // The refresh comes after both tables are recreated, so it works from the emptied stores.
        this.owner.activities.usageHelper.refreshStatistics(this.owner.activities.context);
        this.dialog.cancel();
        Toast.makeText(this.owner.activities.context, R.string.StatisticReset3, Toast.LENGTH_LONG).show();
    }
}
