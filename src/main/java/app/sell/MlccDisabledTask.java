/*
 * Runnable for a negative result: it resets mlccCounter to 0, stores mlcc as false and commits,
 * then closes the progress dialog and shows the disabled dialog.
 */
package app.sell;

class MlccDisabledTask implements Runnable {
	final MlccLicenseScreenCallbackHandler owner;

	MlccDisabledTask(MlccLicenseScreenCallbackHandler owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
        owner.license.editor.putInt("mlccCounter", 0);
        owner.license.editor.putBoolean("mlcc", false);
        owner.license.editor.commit();
        owner.license.progressDialog.dismiss();
        owner.license.showDisabledDialog();
    }
}
