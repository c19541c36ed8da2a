/*
 * Countdown that polls the stored mlcc flag while a progress dialog waits. A set flag ends the
 * wait early, and expiry without it shows the license dialog.
 */
package app.sell;

import android.os.CountDownTimer;

class LicenseCountDownTimer extends CountDownTimer {
	final SharedActivityLicense license;

	LicenseCountDownTimer(SharedActivityLicense license, long millisInFuture,
						  long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.license = license;
	}

	@Override
	public void onFinish() {
		if (!license.prefs.getBoolean("mlcc", false)
				&& !license.checking) {
			license.showLicenseDialog();
		}
	}

	@Override
	public void onTick(long millisUntilFinished) {
		if (license.prefs.getBoolean("mlcc", false)
				&& !license.checking) {
			// Raised first so later ticks and onFinish skip their branches.
			license.checking = true;
			license.progressDialog.dismiss();
			license.onMlccEnabled();
		}
	}
}
