/*
 * Derives the app's license status from its own package name and, for paid packages, from the
 * "mlcc" preference that the license callback maintains. It also schedules the repeating alarm
 * that starts SharedServiceLicense. Each check looks up the package info first. If anything in a
 * check throws, the check gives the lowest answer, 0 or false.
 */
package app.sell;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.preference.PreferenceManager;

import packageinfo.PackageInfoLoader;

import java.util.Calendar;

public class LicenseUtils {

    // 1 for the Play and dev packages, 2 for the Samsung packages, 0 otherwise
    public static int getLicenseLevel(Context context) {
        try {
            PackageInfo pInfo = PackageInfoLoader.getPackageInfo(context.getPackageManager(), context.getPackageName(), 0);
            // The ternaries are tested in order, so a name in the first group gets 1 before the
            // second group is checked. Any other name gets 0.
            return pInfo.packageName.equals("msd.n2g.n3g.sell") ||
                    pInfo.packageName.equals("msd.n2g.n3g") ||
                    pInfo.packageName.equals("com.msd.n2g.n3g.dev") ? 1 :
                    pInfo.packageName.equals("msd.n2g.n3g.sell.samsung") ||
                            pInfo.packageName.equals("msd.n2g.n3g.lite.samsung") ? 2 : 0;
        } catch (Exception e2) {
            return 0;
        }
    }

    public static boolean isSellVariant(Context context) {
        try {
            PackageInfo pInfo = PackageInfoLoader.getPackageInfo(context.getPackageManager(), context.getPackageName(), 0);
            // The dev package counts as a sell variant, so the feedback subject marks it "(F)".
            return pInfo.packageName.equals("msd.n2g.n3g.sell") ||
                    pInfo.packageName.equals("msd.n2g.n3g.sell.samsung") ||
                    pInfo.packageName.equals("com.msd.n2g.n3g.dev");
        } catch (Exception e2) {
            return false;
        }
    }

    public static boolean isSellEnabled(Context context) {
        try {
            PackageInfo pInfo = PackageInfoLoader.getPackageInfo(context.getPackageManager(), context.getPackageName(), 0);
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            // && binds tighter than ||, so the dev package is enabled whatever "mlcc" holds. The
            // two sell packages need "mlcc" to be true, and a missing flag reads as false.
            return pInfo.packageName.equals("msd.n2g.n3g.sell") &&
                    preferences.getBoolean("mlcc", false) ||
                    pInfo.packageName.equals("msd.n2g.n3g.sell.samsung") &&
                            preferences.getBoolean("mlcc", false) ||
                    pInfo.packageName.equals("com.msd.n2g.n3g.dev");
        } catch (Exception e2) {
            return false;
        }
    }

    // Starts the license service every 12 hours
    public static void scheduleLicenseCheck(Context context) {
        try {
            // Only packages that pass both tests schedule the alarm: "msd.n2g.n3g.sell" and the
            // dev package. The other sell package has level 2.
            if (isSellVariant(context) && getLicenseLevel(context) == 1) {
                AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                Calendar cal = Calendar.getInstance();
                // The first trigger is today at 00:00:45, which is normally already past.
                // AlarmManager fires a past trigger at once and then repeats from there.
                cal.set(Calendar.HOUR_OF_DAY, 0);
                cal.set(Calendar.MINUTE, 0);
                cal.set(Calendar.SECOND, 45);
                // Request code 50 with the same service intent yields an equal PendingIntent, so a
                // later call replaces the alarm instead of adding another.
                PendingIntent pendingIntent = PendingIntent.getService(context, 50, new Intent(context, SharedServiceLicense.class), 0);
                // 43200000 ms is 12 × 60 × 60 × 1000.
                alarmMgr.setRepeating(AlarmManager.RTC, cal.getTimeInMillis(), 43200000, pendingIntent);
            }
        } catch (Exception ignored) {
        }
    }

}
