/*
 * Checks the rules in NetworkUsageHelper against rows written straight into DataStatStore,
 * NetworkStatStore and AppStatsDao. The rules covered are the day, week, period, last-period and
 * year windows around the first day of the statistics period, size rounding and formatting, the
 * data-limit percent and its one-time warning, the period queries for app rows, the status
 * notification icon and the statistics hooks. A helper pinned to a fixed date through an anonymous
 * subclass makes every window deterministic. Preferences, stores and shadowed services persist
 * within a test, so later steps build on what earlier ones stored.
 */
package app.sell;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowSubscriptionManager;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	Application ctx;
	SharedPreferences prefs;
	TelephonyManager tm;

	@Before
	public void setUp() {
		ctx = RuntimeEnvironment.getApplication();
		prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
		// BackgroundTest.device supplies the telephony manager; the icon test switches its data
		// state off to reach the disabled icons.
		tm = BackgroundTest.device(ctx);
	}

	/** The helper on a given day: {year, month, day, ..., week}. */
	static NetworkUsageHelper on(int year, int month, int day, int week) {
		// Only getCurrentDate is overridden, so every window and query the helper computes is
		// anchored to the given day; the time is fixed at 12:00:00 and index 6 carries the week
		// number.
		return new NetworkUsageHelper() {
			@Override
			public int[] getCurrentDate() {
				return new int[] {year, month, day, 12, 0, 0, week};
			}
		};
	}

	/** Stores a day's row in both stores: mobile tx of mb MB on LTE, and mb seconds on LTE. */
	void day(int year, int month, int day, int week, int mb) {
		DataStatStore data = new DataStatStore(ctx).openWritable();
		// mb << 20 turns megabytes into bytes in the first byte column (64 MB gives 67,108,864,
		// well within int). The trailing 13 matches the status the network row uses, so the
		// by-type and by-time checks read the same days.
		data.insertRecord(year, month, day, mb << 20, 0, 0, 0, false, week, 13);
		data.close();
		NetworkStatStore network = new NetworkStatStore(ctx).openWritable();
		// The network row stores mb as the seconds spent under status 13, so the time check
		// expects the same figure as the megabytes.
		network.insertRecord(year, month, day, 0, 0, 0, 13, mb, week);
		network.close();
	}

	/**
	 * Reads slot 0 of getUsage, the first byte column in MB, for spans of 1, 7, 30, 60 and 365
	 * days, which the helper treats as day, week, current period, last period and year.
	 */
	float[] windows(NetworkUsageHelper helper, int firstDay, int slot) {
		int[] days = {1, 7, 30, 60, 365};
		float[] out = new float[days.length];
		for (int i = 0; i < days.length; i++) out[i] = helper.getUsage(ctx, days[i], firstDay)[slot];
		return out;
	}

	@Test
	public void periodWindowsAroundTheFirstDay() {
		// Each row holds a distinct power of two in MB, so every window sum shows exactly which
		// rows it took.
		day(2025, 1, 5, 2, 1);
		day(2025, 1, 2, 1, 2);
		day(2024, 12, 15, 50, 4);
		day(2024, 1, 15, 3, 8);
		day(2024, 12, 5, 49, 16);
		day(2024, 11, 20, 47, 32);
		day(2025, 3, 12, 11, 64);
		// On 5 January with the period starting on the 10th, the day is 1. The week is 1, because
		// the 2 January row is in week 1. The period from 10 December is 1 + 2 + 4 = 7, leaving
		// out 5 December. The last period, 10 November to 9 December, is 16 + 32 = 48. The year is
		// every 2025 row, 1 + 2 + 64 = 67, including the March row after the pinned day.
		NetworkUsageHelper january = on(2025, 1, 5, 2);
		// day, week, 30 days (this January and December from the 10th, issue 9.3), last period, year
		assertArrayEquals(new float[] {1, 1, 7, 48, 67}, windows(january, 10, 0), 0);
		// the same 30 days by network type (4G) and as time on LTE
		assertEquals(7, january.getUsageByType(ctx, 30, 10)[2], 0);
		// The time per status reaches the same 7 as slot 2 of the by-type figures. On 12 March, on
		// or after the first day, day, week and period each hold only the 64 MB row, and the last
		// period from 10 February is empty.
		assertEquals(7, january.getTimeByNetworkType(ctx, 30, 10)[13], 0);
		// on or after the first day: the month from the first day, the week from it
		assertArrayEquals(new float[] {64, 64, 64, 0, 67}, windows(on(2025, 3, 12, 11), 10, 0), 0);
	}

	@Test
	public void sizesAreRoundedAndShownInTheirUnit() {
		NetworkUsageHelper helper = new NetworkUsageHelper();
		// Rounding to two places takes 2.675 up to 2.68.
		assertEquals(2.68f, NetworkUsageHelper.round(2.675f, 2), 0);
		// Negative values and 0.04 both show 0 MB. Below 10 MB one decimal is kept (5.25 gives
		// 5.3), and from 10 MB whole numbers are shown (10.6 gives 11). 1024 MB stays in MB while
		// 2048 MB becomes 2.0 GB, and 2 << 20 MB (2,097,152) becomes 2 TB.
		String[] shown = {"0 MB", "0 MB", "5.3 MB", "11 MB", "1024 MB", "2.0 GB", "20 GB", "2 TB"};
		float[] mb = {-3, 0.04f, 5.25f, 10.6f, 1024, 2048, 20480, 2 << 20};
		for (int i = 0; i < mb.length; i++) assertEquals(shown[i], helper.formatSize(mb[i]));
		// a data row in bytes reaches the figures in MB: 5,400,000 bytes show as 5.1
		int[] d = helper.getCurrentDate();
		DataStatStore data = new DataStatStore(ctx).openWritable();
		data.insertRecord(d[0], d[1], d[2], 5400000, 1572864, 0, 0, false, d[6], 13);
		data.close();
		// 5,400,000 / 1,048,576 is about 5.15 and shows as 5.1; 1,572,864 bytes is exactly 1.5 MB;
		// both total columns are zero.
		assertArrayEquals(new float[] {5.1f, 1.5f, 0, 0}, helper.getUsage(ctx, 1, 1), 0);
	}

	/**
	 * Stores units, interval and limit value, runs checkDataLimit and returns the stored
	 * limitPercent, or -1 when nothing has been stored yet in this test.
	 */
	int percent(NetworkUsageHelper helper, int units, int interval, String limit) {
		prefs.edit().putInt("PrefLimitUnits", units).putInt("PrefLimitInterval", interval).putString("PrefLimitValue", limit).commit();
		helper.checkDataLimit(ctx);
		return prefs.getInt("limitPercent", -1);
	}

	@Test
	public void limitPercentAndWarning() {
		DataStatStore data = new DataStatStore(ctx).openWritable();
		// today 30 + 30 MB mobile, earlier this week 20 MB, earlier this month 40 MB
		data.insertRecord(2025, 1, 15, 30 << 20, 30 << 20, 0, 0, false, 3, 13);
		// Today's row carries 60 MB of mobile traffic across both columns.
		data.insertRecord(2025, 1, 13, 20 << 20, 0, 0, 0, false, 3, 13);
		data.insertRecord(2025, 1, 2, 40 << 20, 0, 0, 0, false, 1, 13);
		data.close();
		// Pinned to 15 January, week 3, so the Jan 13 row is in the week and the Jan 2 row only in
		// the month.
		NetworkUsageHelper helper = on(2025, 1, 15, 3);
		// A limit of 0 leaves limitPercent unwritten, so the first call still reads -1.
		assertEquals(-1, percent(helper, 1, 3, "0"));
		// Interval 3 is the day: 60 of 100 MB. Interval 2 is the week: 60 + 20 = 80. Interval 1 is
		// the month: 60 + 20 + 40 = 120.
		assertEquals(60, percent(helper, 1, 3, "100"));
		assertEquals(80, percent(helper, 1, 2, "100"));
		assertEquals(120, percent(helper, 1, 1, "100"));
		// Units 2 with a limit of 1 puts 120 MB against 1024 MB, about 11.7, stored as 12. Units 3
		// and interval 4 both give 0.
		assertEquals(12, percent(helper, 2, 1, "1"));
		assertEquals(0, percent(helper, 3, 1, "1"));
		assertEquals(0, percent(helper, 1, 4, "100"));
		NotificationManager nm = ctx.getSystemService(NotificationManager.class);
		// With the warning off, exceeding 100 % posts no notification 11.
		assertNull(shadowOf(nm).getNotification(11));

		// the warning is on: once per crossing of 100 %
		prefs.edit().putBoolean("PrefLimitType", false).commit();
		// PrefLimitType false turns the warning on, so crossing 100 % posts notification 11 with
		// the limit-reached text.
		assertEquals(120, percent(helper, 1, 1, "100"));
		Notification warning = shadowOf(nm).getNotification(11);
		assertEquals(ctx.getString(R.string.NotifyDataLimitReached), warning.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		nm.cancel(11);
		// After the user dismisses it, a second check above 100 % posts nothing, because the
		// warning is already on record.
		percent(helper, 1, 1, "100");
		assertNull(shadowOf(nm).getNotification(11));
		// 120 of 200 MB is 60 %; dropping below the limit clears DataLimitAlreadyWarned, so the
		// next crossing warns again.
		assertEquals(60, percent(helper, 1, 1, "200"));
		assertFalse(prefs.getBoolean("DataLimitAlreadyWarned", true));
		percent(helper, 1, 1, "100");
		assertNotNull(shadowOf(nm).getNotification(11));
	}

	@Test
	public void lastPeriodAppRowsComeTogetherByApp() {
		AppStatsDao apps = new AppStatsDao(ctx).openWritable();
		apps.insertStat(2025, 2, 11, 7, false, "B", "10200", 1, 1, 1, 1);
		apps.insertStat(2025, 2, 12, 7, false, "A", "10100", 2, 2, 2, 2);
		apps.insertStat(2025, 2, 13, 7, false, "B", "10200", 3, 3, 3, 3);
		apps.insertStat(2025, 3, 1, 9, false, "A", "10100", 4, 4, 4, 4);
		apps.insertStat(2025, 2, 5, 6, false, "A", "10100", 5, 5, 5, 5);
		List<String> rows = new ArrayList<>();
		// 15 March with the period starting on the 10th: 10 February to 9 March
		try (Cursor c = apps.queryPreviousDays(2025, 3, 10, 15)) {
			while (c.moveToNext()) rows.add(c.getString(3));
		}
		// Of the February and March rows, Feb 11, 12, 13 and Mar 1 fall from 10 February to 9
		// March and Feb 5 does not. The cursor returns each uid's rows together, 10100 before
		// 10200.
		assertEquals(List.of("10100", "10100", "10200", "10200"), rows);
		// January's period: December of last year and this January, not the rest of this year
		apps.insertStat(2024, 12, 20, 51, false, "A", "10100", 6, 6, 6, 6);
		apps.insertStat(2025, 1, 3, 1, false, "A", "10100", 7, 7, 7, 7);
		apps.insertStat(2024, 1, 3, 1, false, "A", "10100", 8, 8, 8, 8);
		rows.clear();
		// The Dec 2024 to Jan 2025 range excludes Jan 2024 as well as the Feb and March 2025 rows;
		// each match is read as year-month from columns 4 and 5.
		try (Cursor c = apps.queryByYearMonthOrDay(2024, 12, 2025, 1)) {
			while (c.moveToNext()) rows.add(c.getString(4) + "-" + c.getString(5));
		}
		apps.close();
		// Sorting makes the check independent of the query's row order.
		rows.sort(null);
		assertEquals(List.of("2024-12", "2025-1"), rows);
	}

	int icon() {
		// Posts the status notification for status 1 and returns the small icon of notification
		// 10.
		new NetworkUsageHelper().updateNotification(ctx, 1);
		Notification n = shadowOf(ctx.getSystemService(NotificationManager.class)).getNotification(10);
		return n.getSmallIcon().getResId();
	}

	@Test
	public void statusNotificationFollowsTheIconSettings() {
		// With notifications on and no other settings, status 1 gives the grey 2G icon.
		// InformationLevel 2 switches it to the GPRS icon, and ChangeColor 2 to the yellow1
		// colour.
		prefs.edit().putBoolean("UseNotifications", true).putInt("status", 1).commit();
		assertEquals(R.drawable.i2g_72_grey, icon());
		prefs.edit().putInt("InformationLevel", 2).commit();
		assertEquals(R.drawable.gprs_72_grey, icon());
		prefs.edit().putInt("InformationLevel", 1).putInt("ChangeColor", 2).commit();
		assertEquals(R.drawable.i2g_72_yellow1, icon());
		// Mobile data off selects the disabled variant, and UseTextInsteadIcon then swaps in the
		// text icon.
		shadowOf(tm).setDataEnabled(false);
		assertEquals(R.drawable.i2g_dis_72_yellow1, icon());
		prefs.edit().putBoolean("UseTextInsteadIcon", true).commit();
		assertEquals(R.drawable.text_dis_2g, icon());
		// With ShowCurrentNetworkSettings on, the title combines the preferred network mode
		// setting with the current status; icon() is called only to repost.
		Settings.Secure.putInt(ctx.getContentResolver(), "preferred_network_mode", 11);
		prefs.edit().putBoolean("ShowCurrentNetworkSettings", true).commit();
		icon();
		Notification n = shadowOf(ctx.getSystemService(NotificationManager.class)).getNotification(10);
		assertEquals("L/2G (GPRS) ~ 128 kbps", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		// the status widget keeps the network icon
		assertEquals(R.drawable.i2g_dis_72_yellow1, prefs.getInt("icon", 0));
		// a data state that can't be read still gives the status, as on
		ShadowSubscriptionManager.setDefaultDataSubscriptionId(7);
		// Pointing the default data subscription at id 7 makes the data state unreadable (null).
		// The icon then falls back to the enabled text icon rather than the disabled one.
		assertNull(new NetworkUsageHelper().getMobileDataEnabled(ctx));
		assertEquals(R.drawable.text_2g, icon());
	}

	@Test
	public void statisticsHooksReachTheServiceTheLimitAndTheDataWidgets() {
		NetworkUsageHelper helper = new NetworkUsageHelper();
		// prepareStatistics: the network service books the time so far
		helper.prepareStatistics(ctx);
		// prepareStatistics starts LocalServiceNetwork.
		assertEquals(LocalServiceNetwork.class.getName(), shadowOf(ctx).getNextStartedService().getComponent().getClassName());
		// applyAppColor: the four data widgets are redrawn
		helper.applyAppColor(ctx);
		List<String> widgets = List.of(".WidgetData21Black/205", ".WidgetData21White/206", ".WidgetDataBlack/204", ".WidgetDataWhite/205");
		// applyAppColor schedules a redraw alarm for each of the four data widgets.
		assertEquals(widgets, BackgroundTest.alarms(ctx));
		// refreshStatistics after a reset: the limit percent falls back and the widgets follow
		prefs.edit().putString("PrefLimitValue", "100").putInt("limitPercent", 80).commit();
		AlarmManager am = ctx.getSystemService(AlarmManager.class);
		// Existing alarms are cancelled first, so the second comparison sees only what
		// refreshStatistics schedules.
		for (ShadowAlarmManager.ScheduledAlarm a : shadowOf(am).getScheduledAlarms()) am.cancel(a.operation);
		helper.refreshStatistics(ctx);
		// With a 100 MB limit and no rows left, the stored 80 falls back to 0.
		assertEquals(0, prefs.getInt("limitPercent", -1));
		assertEquals(widgets, BackgroundTest.alarms(ctx));
	}
}
