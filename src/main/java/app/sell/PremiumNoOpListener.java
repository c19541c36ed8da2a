/*
 * Stateless click listener whose empty onClick lets a button accept taps without any effect.
 */
package app.sell;

import android.view.View;

/**
 * Listener for the premium dialog's tv2 button; a click has no effect.
 */
class PremiumNoOpListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
    }
}
