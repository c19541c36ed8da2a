/*
 * Confirm button of the network colour dialog. It writes the colour mode through the owning
 * listener's activity, then refreshes the list and the notification before closing the dialog.
 */
package app.sell;

import android.app.Dialog;
import android.view.View;

/**
 * OK button of the network colour dialog: sets "ChangeColor" to 2 (a colour for each network
 * type), rebuilds the list, then applies usageHelper with 1.
 */
class ApplyNetworkColorsClickListener implements View.OnClickListener {

    /**
     * Used to reach the activity's preferences editor, list builder, usageHelper and context.
     */
    final NetworkColorDialogListener owner;
    private final Dialog dialog;

    ApplyNetworkColorsClickListener(NetworkColorDialogListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        owner.activity.prefsEditor.putInt("ChangeColor", 2);
        // The commit comes first so the rebuilt list already sees mode 2.
        owner.activity.prefsEditor.commit();
        owner.activity.buildPreferenceList();
        owner.activity.usageHelper.updateNotification(owner.activity.context, 1);
        // The dialog closes last, after the preference, list and notification are all updated.
        dialog.dismiss();
    }
}
