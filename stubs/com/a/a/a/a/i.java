// Stand-in for Google's licence library checker: there is no licence server here, so every check is refused.
package com.a.a.a.a;

import android.content.Context;

import com.google.android.vending.licensing.LicenseCheckerCallback;

public class i {
	public i(Context context, t policy, String publicKey) {
	}

	public void a(LicenseCheckerCallback callback) {
		// 561 (0x231) is the library's "not licensed" reason.
		callback.dontAllow(561);
	}

	/** Nothing to release: no service connection is made. */
	public void a() {
	}
}
