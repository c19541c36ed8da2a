// Stand-in for Google's licence library obfuscator; the stand-in checker stores nothing, so it keeps nothing.
package com.a.a.a.a;

public class a_2 {
	public a_2(byte[] salt, String applicationId, String deviceId) {
	}
}
