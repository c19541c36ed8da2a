/*
 * Records a license check result in the service's preferences and stops the service after every
 * outcome.
 */
package app.sell;

import com.google.android.vending.licensing.LicenseCheckerCallback;

class LicenseCheckCallback implements LicenseCheckerCallback {

    final SharedServiceLicense service;

    LicenseCheckCallback(SharedServiceLicense service) {
        this.service = service;
    }

    @Override
    public void allow(int reason) {
        // A granted check resets the denial counter and sets "mlcc", the flag that
        // LicenseUtils.isSellEnabled reads.
        service.editor.putInt("mlccCounter", 0);
        service.editor.putBoolean("mlcc", true);
        service.editor.commit();
        service.stopSelf();
    }

    // The license flag is only cleared after more than 60 consecutive denials
    @Override
    public void dontAllow(int reason) {
        int counter = service.prefs.getInt("mlccCounter",0);
        // With a stored counter of 59, the count becomes 60. At 60, 61 > 60 clears "mlcc", and the
        // counter stays at 60, so each later denial clears it again.
        if (counter + 1 > 60) {
            service.editor.putBoolean("mlcc", false);
            service.editor.commit();
        }
        else {
            service.editor.putInt("mlccCounter", ++counter);
            service.editor.commit();
        }
        service.stopSelf();
    }

    @Override
    public void applicationError(int reason) {
        // An application error changes no preference.
        service.stopSelf();
    }
}
