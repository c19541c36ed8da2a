/*
 * Resets mlccCounter to 0, stores mlcc as true and commits; MlccCallbackHandler posts it to its
 * handler from a().
 */
package app.sell;

class MlccOnRunnable implements Runnable {
    final MlccCallbackHandler owner;
    MlccOnRunnable(MlccCallbackHandler owner) {
        this.owner = owner;
    }
    @Override
    public void run() {
        owner.activity.prefsEditor.putInt("mlccCounter", 0);
        owner.activity.prefsEditor.putBoolean("mlcc", true);
        owner.activity.prefsEditor.commit();
    }
}
