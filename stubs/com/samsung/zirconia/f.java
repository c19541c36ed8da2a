// Stand-in for Samsung's licence client: its server can't be reached, so every check answers "invalid" and never throws.
package com.samsung.zirconia;

import android.app.Activity;

public class f {
	b listener;

	public f(Activity activity) {
	}

	public void a(b listener) {
		this.listener = listener;
	}

	/** The two check options; a check that always refuses has no use for them. */
	public void a(boolean first, boolean second) {
	}

	public void b() {
		listener.b();
	}
}
