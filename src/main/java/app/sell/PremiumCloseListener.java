/*
 * Holds a single dialog reference and dismisses it on click, serving as the premium dialog's close
 * action.
 */
package app.sell;

import android.app.Dialog;
import android.view.View;

/**
 * Close button of the premium dialog; dismisses the dialog it was given. The clicked view is
 * ignored.
 */
class PremiumCloseListener implements View.OnClickListener {

    /**
     * Fixed at construction; it is the only dialog this listener can close.
     */
    private final Dialog dialog;

    PremiumCloseListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
