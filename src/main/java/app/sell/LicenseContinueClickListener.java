/*
 * Click handler for the license dialog's continue button: it dismisses the dialog, then hands
 * control to continueLicense on the shared license activity.
 */
package app.sell;

import android.app.Dialog;
import android.view.View;

class LicenseContinueClickListener implements View.OnClickListener {
	private final Dialog dialog;
	final SharedActivityLicense license;

	LicenseContinueClickListener(SharedActivityLicense license,
								 Dialog dialog) {
		this.license = license;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		license.continueLicense();
	}
}
