/*
 * Click handler that dismisses the given dialog and then finishes the shared license activity,
 * closing it instead of continuing.
 */
package app.sell;

import android.app.Dialog;
import android.view.View;

class LicenseDismissClickListener implements View.OnClickListener {
	private final Dialog dialog;
	final SharedActivityLicense license;

	LicenseDismissClickListener(SharedActivityLicense license, Dialog dialog) {
		this.license = license;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		license.finish();
	}
}
