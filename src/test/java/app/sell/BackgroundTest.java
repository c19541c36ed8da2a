/*
 * Robolectric tests of the background samplers, the boot, shutdown and network receivers, and the
 * notifications they post. A shadow supplies per-uid traffic for one fake app, and the device
 * helper gives a SIM with mobile data on and counters at 0. Each sampling service is started and
 * then awaited until it stops itself. Results are read straight from the SQLite files as
 * comma-joined rows. Time-based throttles are bypassed by moving the stored last-sample time back.
 */
package app.sell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.TrafficStats;
import android.preference.PreferenceManager;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowTrafficStats;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = BackgroundTest.UidTraffic.class)
public class BackgroundTest {

	/** The host's per-app counters, which Robolectric's TrafficStats lacks: one app with uid 10123. */
	@Implements(TrafficStats.class)
	public static class UidTraffic extends ShadowTrafficStats {
		/**
		 * Set by appSample before each run.
		 */
		static long rx, tx;
		/**
		 * Any other uid gets -1, the value TrafficStats returns for unsupported counters.
		 */
		@Implementation protected static long getUidRxBytes(int uid) { return uid == 10123 ? rx : -1; }
		@Implementation protected static long getUidTxBytes(int uid) { return uid == 10123 ? tx : -1; }
	}

	Application ctx;
	SharedPreferences prefs;
	TelephonyManager tm;
	NotificationManager nm;

	/** A device with a SIM whose mobile data is on and whose traffic counters start at 0. */
	static TelephonyManager device(Context ctx) {
		TelephonyManager tm = ctx.getSystemService(TelephonyManager.class);
		// Registers tm for the default data subscription, so lookups by that id reach the same
		// shadow.
		shadowOf(tm).setTelephonyManagerForSubscriptionId(SubscriptionManager.getDefaultDataSubscriptionId(), tm);
		shadowOf(tm).setDataEnabled(true);
		ShadowTrafficStats.setTotalTxBytes(0);
		ShadowTrafficStats.setTotalRxBytes(0);
		return tm;
	}

	@Before
	public void setUp() {
		ctx = RuntimeEnvironment.getApplication();
		prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
		tm = device(ctx);
		nm = ctx.getSystemService(NotificationManager.class);
	}

	/**
	 * Each row becomes its columns joined by commas. A missing file returns an empty list, because
	 * flag 0 opens read-write without creating and would fail on it.
	 */
	static List<String> rows(Context ctx, String db, String sql) {
		List<String> out = new ArrayList<>();
		if (!ctx.getDatabasePath(db).exists()) return out;
		try (SQLiteDatabase d = SQLiteDatabase.openDatabase(ctx.getDatabasePath(db).getPath(), null, 0); Cursor c = d.rawQuery(sql, null)) {
			while (c.moveToNext()) {
				StringBuilder sb = new StringBuilder();
				for (int i = 0; i < c.getColumnCount(); i++) sb.append(i > 0 ? "," : "").append(c.getString(i));
				out.add(sb.toString());
			}
		}
		return out;
	}

	/** Waits for the app's worker threads until actual gives expected (or 10 s pass). */
	static void await(Object expected, java.util.function.Supplier<Object> actual) throws InterruptedException {
		// Polls every 100 ms up to 100 times, then asserts, so a timeout fails showing both
		// values.
		for (int i = 0; i < 100 && !expected.equals(actual.get()); i++) Thread.sleep(100);
		assertEquals(expected, actual.get());
	}

	/** Starts a sampling service and waits until its worker thread stops it. */
	static void run(Class<? extends android.app.Service> type) throws InterruptedException {
		// The service stops itself from its worker thread, which await waits for.
		android.app.Service service = Robolectric.buildService(type).create().startCommand(0, 1).get();
		await(true, () -> shadowOf(service).isStoppedBySelf());
	}

	static String title(Notification n) {
		// Title and text are joined with | so one comparison covers both.
		return n.extras.getCharSequence(Notification.EXTRA_TITLE) + "|" + n.extras.getCharSequence(Notification.EXTRA_TEXT);
	}

	@Test
	public void networkServicePostsTheStatusAndRecordsTimePerStatus() throws Exception {
		prefs.edit().putBoolean("UseNotifications", true).putInt("LostSignalAlert", 2).commit();
		shadowOf(tm).setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
		LocalServiceNetwork service = Robolectric.buildService(LocalServiceNetwork.class).create().get();
		// Waits over a second so the LTE period has measurable time before the next start.
		Thread.sleep(1100);
		service.onStartCommand(null, 0, 1);
		Notification status = shadowOf(nm).getNotification(10);
		assertEquals("4G (LTE) ~ 10+ Mbps|" + ctx.getString(R.string.cnLTEText), title(status));
		assertEquals(prefs.getInt("icon", 0), status.getSmallIcon().getResId());
		// 13 is TelephonyManager.NETWORK_TYPE_LTE.
		assertEquals(13, prefs.getInt("status", 0));
		// No lost-signal warning while a network type is present.
		assertNull(shadowOf(nm).getNotification(11));

		// the signal goes: the warning is posted and LTE's time is booked once, folded into one row
		shadowOf(tm).setNetworkType(TelephonyManager.NETWORK_TYPE_UNKNOWN);
		Thread.sleep(1100);
		service.onStartCommand(null, 0, 2);
		assertEquals(ctx.getString(R.string.NotifyWarning) + "|" + ctx.getString(R.string.NotifyLostSignal), title(shadowOf(nm).getNotification(11)));
		assertEquals("N/A|" + ctx.getString(R.string.cnDiText), title(shadowOf(nm).getNotification(10)));
		// networkstat holds a single row, for the LTE status with its elapsed time.
		List<String> times = rows(ctx, "DatabaseNetwork", "select status, time from networkstat");
		assertEquals(1, times.size());
		assertTrue(times.get(0), times.get(0).matches("13,[2-4]"));

		// notifications off: the status notification goes
		prefs.edit().putBoolean("UseNotifications", false).commit();
		// The refresh checks UseNotifications again and removes notification 10.
		new NetworkUsageHelper().updateNotification(ctx, 1);
		assertNull(shadowOf(nm).getNotification(10));
	}

	void sample(int mobile, int total) throws Exception {
		// Tx is half of rx so the tx and rx columns differ in the assertions.
		ShadowTrafficStats.setMobileRxBytes(mobile);
		ShadowTrafficStats.setMobileTxBytes(mobile / 2);
		ShadowTrafficStats.setTotalRxBytes(total);
		ShadowTrafficStats.setTotalTxBytes(total / 2);
		// at most one sample a second: the last one is taken to be two seconds old
		prefs.edit().putLong("overloadProtectionData", prefs.getLong("overloadProtectionData", 0) - 2000).commit();
		run(LocalServiceData.class);
	}

	@Test
	public void dataServiceKeepsOneRowPerDayWithEverySample() throws Exception {
		sample(1000, 5000);
		// The first sample only sets the baseline, so no row is written yet.
		assertEquals(0, rows(ctx, "2g3g", "select * from datastat").size());
		sample(3000, 9000);
		// Deltas are mobile rx 2000 then 1000 (3000), tx 1000 then 500 (1500), total rx 4000 then
		// 1000 (5000) and tx 2000 then 500 (2500).
		sample(4000, 10000);
		// both deltas are kept (issue 9.1): mobile tx/rx 1500/3000, total tx/rx 2500/5000
		int[] d = new NetworkUsageHelper().getCurrentDate();
		assertEquals(List.of(d[0] + "," + d[1] + "," + d[2] + ",1500,3000,2500,5000"),
				rows(ctx, "2g3g", "select YY, MM, DD, getMobileTxBytes, getMobileRxBytes, getTotalTxBytes, getTotalRxBytes from datastat"));
		// counters restarted: only the baseline moves
		sample(10, 100);
		// Counters below the baseline add nothing, so total rx stays 5000.
		assertTrue(rows(ctx, "2g3g", "select getTotalRxBytes from datastat").contains("5000"));
	}

	@Test
	public void dataServiceWarnsOnceWhenTheLimitIsReached() throws Exception {
		prefs.edit().putBoolean("PrefLimitType", false).putString("PrefLimitValue", "2").putInt("PrefLimitInterval", 3).commit();
		sample(0, 0);
		// Mobile rx 1 MiB plus tx 0.5 MiB is 1.5 MiB, which against the value 2 gives 75 percent,
		// still under the limit.
		sample(1 << 20, 1 << 21);
		assertEquals(75, prefs.getInt("limitPercent", 0));
		assertNull(shadowOf(nm).getNotification(11));
		// 3 MiB of mobile traffic gives 150 percent, which posts warning 11.
		sample(2 << 20, 2 << 21);
		assertEquals(ctx.getString(R.string.NotifyWarning) + "|" + ctx.getString(R.string.NotifyDataLimitReached), title(shadowOf(nm).getNotification(11)));
		assertEquals(150, prefs.getInt("limitPercent", 0));
		// After the warning is cancelled, the next sample at 225 percent must not post it again.
		nm.cancel(11);
		sample(3 << 20, 3 << 21);
		assertEquals(225, prefs.getInt("limitPercent", 0));
		assertNull(shadowOf(nm).getNotification(11));
		assertTrue(prefs.getBoolean("DataLimitAlreadyWarned", false));
	}

	void appSample(long rx, long tx) throws Exception {
		UidTraffic.rx = rx;
		UidTraffic.tx = tx;
		run(LocalServiceApp.class);
	}

	@Test
	public void appServiceKeepsOneRowPerAppAndDay() throws Exception {
		// A fake package with uid 10123 and a granted INTERNET permission, matching the uid that
		// UidTraffic reports.
		PackageInfo app = new PackageInfo();
		app.packageName = "org.example.browser";
		app.requestedPermissions = new String[] {Manifest.permission.INTERNET};
		app.requestedPermissionsFlags = new int[] {PackageInfo.REQUESTED_PERMISSION_GRANTED};
		app.applicationInfo = new ApplicationInfo();
		app.applicationInfo.packageName = app.packageName;
		app.applicationInfo.uid = 10123;
		app.applicationInfo.nonLocalizedLabel = "Browser";
		shadowOf(ctx.getPackageManager()).installPackage(app);
		String query = "select appname, UID, getUidRxBytes, getUidTxBytes from dataappstat";
		appSample(1000, 400);
		assertEquals(List.of("Browser,10123,1000,400"), rows(ctx, "Applications", query));
		// a start within 30 s is skipped; the next one folds the growth into today's row
		UidTraffic.rx = 1500;
		UidTraffic.tx = 600;
		// Started without waiting for it to stop; idle lets posted work run before the unchanged
		// row is checked.
		Robolectric.buildService(LocalServiceApp.class).create().startCommand(0, 1);
		Start.Run.idle();
		assertEquals(List.of("Browser,10123,1000,400"), rows(ctx, "Applications", query));
		// Moves the stored sample time back 31 s, so the next start falls outside the 30 s window.
		prefs.edit().putLong("overloadProtectionApp", prefs.getLong("overloadProtectionApp", 0) - 31000).commit();
		run(LocalServiceApp.class);
		assertEquals(List.of("Browser,10123,1500,600"), rows(ctx, "Applications", query));
		// counters restarted: today's row adds the new totals
		prefs.edit().putLong("overloadProtectionApp", prefs.getLong("overloadProtectionApp", 0) - 31000).commit();
		appSample(100, 50);
		// Today's row adds the restarted counters: 1500 + 100 = 1600 and 600 + 50 = 650.
		assertEquals(List.of("Browser,10123,1600,650"), rows(ctx, "Applications", query));
	}

	static List<String> alarms(Context ctx) {
		List<String> out = new ArrayList<>();
		for (ShadowAlarmManager.ScheduledAlarm a : shadowOf(ctx.getSystemService(AlarmManager.class)).getScheduledAlarms()) {
			Intent i = shadowOf(a.operation).getSavedIntent();
			out.add(i.getComponent().getShortClassName() + "/" + shadowOf(a.operation).getRequestCode());
		}
		out.sort(null);
		return out;
	}

	@Test
	public void bootReceiverPrunesOldRowsAndSchedulesTheSamplers() {
		int year = new NetworkUsageHelper().getCurrentDate()[0];
		DataStatStore data = new DataStatStore(ctx).openWritable();
		NetworkStatStore network = new NetworkStatStore(ctx).openWritable();
		// Rows for this year and the two before it; boot must drop only the oldest year.
		for (int y = year - 2; y <= year; y++) {
			data.insertRecord(y, 12, 1, 1, 1, 1, 1, false, 48, 13);
			network.insertRecord(y, 12, 1, 0, 0, 0, 13, 60, 48);
		}
		data.close();
		network.close();
		new LocalReceiverStartService().onReceive(ctx, new Intent(Intent.ACTION_BOOT_COMPLETED));
		List<String> kept = List.of(String.valueOf(year - 1), String.valueOf(year));
		assertEquals(kept, rows(ctx, "2g3g", "select YY from datastat order by YY"));
		assertEquals(kept, rows(ctx, "DatabaseNetwork", "select YY from networkstat order by YY"));
		// Each sampler needs both of its listed alarms; containsAll allows extra alarms.
		assertTrue(alarms(ctx).containsAll(List.of(".LocalServiceApp/5", ".LocalServiceApp/6", ".LocalServiceData/3", ".LocalServiceData/4", ".LocalServiceNetwork/1", ".LocalServiceNetwork/2")));
	}

	@Test
	public void shutdownAndNetworkReceivers() {
		new LocalReceiverShutDown().onReceive(ctx, new Intent(Intent.ACTION_SHUTDOWN));
		List<String> started = new ArrayList<>();
		// Drains the started services in start order.
		for (Intent i; (i = shadowOf(ctx).getNextStartedService()) != null; ) started.add(i.getComponent().getShortClassName());
		assertEquals(List.of(".LocalServiceApp", ".LocalServiceData", ".LocalServiceNetwork"), started);
		// With Statistic false, shutdown starts no service at all.
		prefs.edit().putBoolean("Statistic", false).commit();
		new LocalReceiverShutDown().onReceive(ctx, new Intent(Intent.ACTION_SHUTDOWN));
		assertNull(shadowOf(ctx).getNextStartedService());

		new LocalReceiverNetwork().onReceive(ctx, new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
		// A connectivity change schedules only the network sampler's two alarms; alarms() returns
		// them sorted.
		assertEquals(List.of(".LocalServiceNetwork/1", ".LocalServiceNetwork/2"), alarms(ctx));
	}
}
