package app.sell;

import android.app.Dialog;
import android.view.View;

/**
 * Sets "ChangeColor" to 2, rebuilds the list, then applies usageHelper with 1.
 */
class ApplyAltColorClickListener implements View.OnClickListener {

    final NetworkColorDialogListener owner;
    private final Dialog dialog;

    ApplyAltColorClickListener(NetworkColorDialogListener owner, Dialog dialog) {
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
        dialog.dismiss();
    }
}
