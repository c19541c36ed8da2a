/*
 * Runnable for a positive result: it resets mlccCounter to 0, stores mlcc as true and commits
 * before closing progress and calling onMlccEnabled.
 */
package app.sell;

class MlccEnabledTask implements Runnable {
	final MlccLicenseScreenCallbackHandler owner;

	MlccEnabledTask(MlccLicenseScreenCallbackHandler owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
        owner.license.editor.putInt("mlccCounter", 0);
        owner.license.editor.putBoolean("mlcc", true);
        owner.license.editor.commit();
        owner.license.progressDialog.dismiss();
        owner.license.onMlccEnabled();
    }
}
