/*
 * Click handler that shows its fixed message as a short toast through the activity's context on
 * each click; it changes no preferences.
 */
package app.sell;

import android.view.View;
import android.widget.Toast;

class ToastMessageListener implements View.OnClickListener {
    final LocalActivities activity;
    /**
     * Set once in the constructor, so the same text shows on every click.
     */
    private final String message;

    ToastMessageListener(LocalActivities activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(activity.context, message, Toast.LENGTH_SHORT).show();
    }
}
