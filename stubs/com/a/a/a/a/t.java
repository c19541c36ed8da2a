// Stand-in for Google's licence library server-managed policy; the stand-in checker always refuses, so it keeps nothing.
package com.a.a.a.a;

import android.content.Context;

public class t {
	public t(Context context, a_2 obfuscator) {
	}
}
