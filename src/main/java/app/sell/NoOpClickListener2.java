package app.sell;

import android.view.View;

/**
 * Ignores every click and changes no state.
 */
class NoOpClickListener2 implements View.OnClickListener {

    @Override
    public void onClick(View v) {
    }
}
