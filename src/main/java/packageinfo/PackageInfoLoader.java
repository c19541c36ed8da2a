/*
 * Static wrapper that gives callers one call site for PackageManager.getPackageInfo.
 */
package packageinfo;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PackageInfoLoader {
	/**
	 * Pass-through: an unknown package reaches the caller as NameNotFoundException.
	 */
	public static PackageInfo getPackageInfo(PackageManager pm, String packageName, int flags) throws PackageManager.NameNotFoundException {
		return pm.getPackageInfo(packageName, flags);
	}
}
