/*
 * Dismisses the given dialog on click and then calls finish on the shared license activity, which
 * ends the license screen.
 */
package app.sell;

import android.app.Dialog;
import android.view.View;

class LicenseFinishClickListener implements View.OnClickListener {
	private final Dialog dialog;
	final SharedActivityLicense license;

	LicenseFinishClickListener(SharedActivityLicense license, Dialog dialog) {
		this.license = license;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		license.finish();
	}
}
