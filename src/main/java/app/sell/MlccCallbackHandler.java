package app.sell;

import android.os.Handler;

/**
 * Callback that stores the zirconia check result in the preferences
 *
 */
class MlccCallbackHandler implements com.samsung.zirconia.b {
    /**
     * Must be assigned before a() or b() runs, since both post their work to it.
     */
    Handler handler;
    final LocalActivities activity;

    MlccCallbackHandler(LocalActivities activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        handler.post(new MlccOnRunnable(this));
    }

    @Override
    public void b() {
        handler.post(new MlccOffRunnable(this));
    }
}
