/*
 * Resets each network icon colour preference to its default number and sets "ChangeColor" to 1. It
 * then commits the activity's shared prefsEditor, rebuilds the preference list and closes the
 * dialog.
 */
package app.sell;

import android.app.Dialog;
import android.view.View;

class ResetColorsClickListener implements View.OnClickListener {

    final NetworkColorDialogListener owner;
    private final Dialog dialog;

    ResetColorsClickListener(NetworkColorDialogListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Defaults are set by group: 8 for 2G, GPRS and EDGE; 3 for 3G, UMTS and the HSPA family;
        // 7 for 4G, HSPAP and LTE; and 2 for the CDMA family.
        owner.activity.prefsEditor.putInt("iconColor2G", 8);
        owner.activity.prefsEditor.putInt("iconColor3G", 3);
        owner.activity.prefsEditor.putInt("iconColor4G", 7);
        owner.activity.prefsEditor.putInt("iconColorCDMA", 2);
        owner.activity.prefsEditor.putInt("iconColorGPRS", 8);
        owner.activity.prefsEditor.putInt("iconColorEDGE", 8);
        owner.activity.prefsEditor.putInt("iconColorUMTS", 3);
        owner.activity.prefsEditor.putInt("iconColorHSPA", 3);
        owner.activity.prefsEditor.putInt("iconColorHSDPA", 3);
        owner.activity.prefsEditor.putInt("iconColorHSUPA", 3);
        owner.activity.prefsEditor.putInt("iconColorEHRPD", 3);
        owner.activity.prefsEditor.putInt("iconColorHSPAP", 7);
        owner.activity.prefsEditor.putInt("iconColorLTE", 7);
        owner.activity.prefsEditor.putInt("iconColorCDMA", 2);
        owner.activity.prefsEditor.putInt("iconColor1xRTT", 2);
        owner.activity.prefsEditor.putInt("iconColorEVDO_0", 2);
        owner.activity.prefsEditor.putInt("iconColorEVDO_A", 2);
        owner.activity.prefsEditor.putInt("iconColorEVDO_B", 2);
        owner.activity.prefsEditor.putInt("ChangeColor", 1);
        // The commit also stores any other edit still pending on the shared editor. It runs before
        // the list is rebuilt, so the rebuild happens after the values are saved.
        owner.activity.prefsEditor.commit();
        owner.activity.buildPreferenceList();
        dialog.dismiss();
    }
}
