/*
 * Resets mlccCounter to 0, stores mlcc as false and commits; MlccCallbackHandler posts it to its
 * handler from b().
 */
package app.sell;

class MlccOffRunnable implements Runnable {
    final MlccCallbackHandler owner;
    MlccOffRunnable(MlccCallbackHandler owner) {
        this.owner = owner;
    }
    @Override
    public void run() {
        owner.activity.prefsEditor.putInt("mlccCounter", 0);
        owner.activity.prefsEditor.putBoolean("mlcc", false);
        owner.activity.prefsEditor.commit();
    }
}
