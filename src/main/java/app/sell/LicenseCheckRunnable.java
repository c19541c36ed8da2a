/*
 * Runs SharedServiceLicense.initLicenseChecker on the service passed in, so the license check can
 * be posted as a task.
 */
package app.sell;

class LicenseCheckRunnable implements Runnable {

    final SharedServiceLicense service;

    LicenseCheckRunnable(SharedServiceLicense service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.initLicenseChecker();
    }
}
