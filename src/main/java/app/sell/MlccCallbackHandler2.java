package app.sell;

import android.os.Handler;

class MlccCallbackHandler2 implements com.samsung.zirconia.b {
	final SharedActivityLicense license;
	/**
	 * Must be assigned before a() or b() is called, since both post through it.
	 */
	Handler handler;

	MlccCallbackHandler2(SharedActivityLicense license) {
		this.license = license;
	}

	@Override
	public void a() {
		handler.post(new MlccEnabledTask(this));
	}

	@Override
	public void b() {
		handler.post(new MlccDisabledTask(this));
	}
}
