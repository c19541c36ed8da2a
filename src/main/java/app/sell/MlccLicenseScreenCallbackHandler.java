/*
 * Receives the two outcome callbacks of the licence check library. Each one is forwarded as a task
 * posted to a handler, carrying this object so the task can reach the licence activity.
 */
package app.sell;

import android.os.Handler;

class MlccLicenseScreenCallbackHandler implements com.samsung.zirconia.b {
	/**
	 * The licence activity that the posted tasks act on.
	 */
	final SharedActivityLicense license;
	/**
	 * Must be assigned before a() or b() is called, since both post through it.
	 */
	Handler handler;

	MlccLicenseScreenCallbackHandler(SharedActivityLicense license) {
		this.license = license;
	}

	@Override
	public void a() {
		// a() posts MlccEnabledTask and b() posts MlccDisabledTask, so both results reach the
		// screen on the handler's thread.
		handler.post(new MlccEnabledTask(this));
	}

	@Override
	public void b() {
		handler.post(new MlccDisabledTask(this));
	}
}
