/*
 * Opens LocalActivities on its Preferences tab and taps the rows the way a user would. Each test
 * then checks the stored preference, the row's second label (tv2) and the side effect: status
 * notification 10, limit notification 11, service and widget alarms, ringtone pickers, colour
 * dialogs or store wipes. Rows are found by a single whole text line among a clickable view's
 * texts, and every tap is followed by Start.Run.idle so its work has finished before the checks.
 * Rows the free build leaves out are driven by building their listeners directly on a scratch
 * TextView or EditText.
 */
package app.sell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTrafficStats;

import java.util.List;
import java.util.stream.Collectors;

/** The Preferences tab: each row's listener, its label, its stored preference and its side effect. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	/**
	 * One megabyte in bytes, 2^20.
	 */
	static final long MB = 1024 * 1024;
	LocalActivities a;
	SharedPreferences prefs;
	/**
	 * The real current date: index 0 is the year, 1 the month, 2 the day and 6 the week.
	 */
	final int[] today = new NetworkUsageHelper().getCurrentDate();

	@Before
	public void openSettings() throws Exception {
		// Zero totals give the device traffic counters, so the statistics rows and tabs are
		// present.
		ShadowTrafficStats.setTotalTxBytes(0);
		ShadowTrafficStats.setTotalRxBytes(0);
		// the device reports mobile data on (the status notification shows its state)
		TelephonyManager phone = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
		// The phone is registered for the default data subscription with data on, so the status
		// notification can read a data state.
		shadowOf(phone).setTelephonyManagerForSubscriptionId(SubscriptionManager.getDefaultDataSubscriptionId(), phone);
		shadowOf(phone).setDataEnabled(true);
		a = Robolectric.buildActivity(LocalActivities.class).setup().get();
		prefs = PreferenceManager.getDefaultSharedPreferences(a);
		Start.Run.idle();
		// Every test starts on the Preferences tab.
		Start.Run.tap(a.findViewById(R.id.ivPreferences));
		Start.Run.idle();
	}

	String s(int id) {
		return a.getString(id);
	}

	View screen() {
		return a.findViewById(R.id.viewGroupMiddle);
	}

	/** The shown clickable view under root with a text line equal to text, or null. */
	static View row(View root, String text) {
		// Prefixing a line break lets the first line match too, while a text that is only part of
		// a longer line never matches.
		return Start.Run.find(root, v -> v.hasOnClickListeners() && ("\n" + StartScreenTest.texts(v)).contains("\n" + text + "\n"));
	}

	static void tap(View root, String text) throws Exception {
		View v = row(root, text);
		// The text serves as the failure message when no row carries it.
		assertNotNull(text, v);
		Start.Run.tap(v);
		Start.Run.idle();
	}

	void tap(int text) throws Exception {
		tap(screen(), s(text));
	}

	static void tap(View v) throws Exception {
		Start.Run.tap(v);
		Start.Run.idle();
	}

	String label(int title) {
		// The row's second label, tv2, shows the current setting of that row.
		return ((TextView) row(screen(), s(title)).findViewById(R.id.tv2)).getText().toString();
	}

	/** Opens the dialog a row shows and returns it. */
	Dialog open(View root, String text) throws Exception {
		tap(root, text);
		Dialog d = ShadowDialog.getLatestDialog();
		// A row meant to open a dialog must leave the latest dialog showing.
		assertTrue(d.isShowing());
		return d;
	}

	static View root(Dialog d) {
		return d.getWindow().getDecorView();
	}

	ShadowNotificationManager notifications() {
		return shadowOf((NotificationManager) a.getSystemService(Context.NOTIFICATION_SERVICE));
	}

	/** The repeat intervals of the alarms set to start cls. */
	List<Long> alarms(Class<?> cls) {
		// Keeps only alarms whose saved intent starts cls, and returns their repeat intervals in
		// milliseconds.
		return shadowOf((AlarmManager) a.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().stream()
				.filter(alarm -> cls.getName().equals(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName()))
				.map(ShadowAlarmManager.ScheduledAlarm::getIntervalMs).collect(Collectors.toList());
	}

	/** Today's mobile traffic as the data service stores it. */
	void recordToday(long tx, long rx) {
		DataStatStore store = new DataStatStore(a);
		store.openWritable();
		// The same bytes go into the mobile and total columns with type 0. Rows for the same day
		// add up: 300 + 200 MB, then another 100, counts as 600 MB.
		store.insertRecord(today[0], today[1], today[2], tx, rx, tx, rx, false, today[6], 0);
		store.close();
	}

	/** The data-limit field as buildPreferenceList wires it, for the paid rows the free build leaves out. */
	EditText limitField() {
		EditText field = new EditText(a);
		// Typing into this field stores PrefLimitValue, as the limit tests rely on.
		field.addTextChangedListener(new LimitValueWatcher(a, field));
		return field;
	}

	static int count(Cursor c) {
		// The cursor is closed here so callers can pass a query inline.
		int n = c.getCount();
		c.close();
		return n;
	}

	@Test
	public void notificationRowPostsAndCancelsTheStatusNotificationAndOffersTextIcons() throws Exception {
		// The status notification is off by default, and the text-icon row appears only once it is
		// on.
		assertEquals(s(R.string.settingsNotificationD), label(R.string.settingsNotification1));
		assertNull(row(screen(), s(R.string.TextReplaceIcon1)));
		tap(R.string.settingsNotification1);
		assertTrue(prefs.getBoolean("UseNotifications", false));
		assertEquals(s(R.string.settingsNotificationE), label(R.string.settingsNotification1));
		// With notifications on, notification 10 is posted at once with the title N/A.
		assertEquals("N/A", String.valueOf(notifications().getNotification(10).extras.getCharSequence(Notification.EXTRA_TITLE)));
		assertEquals(s(R.string.TextReplaceIconD), label(R.string.TextReplaceIcon1));
		tap(R.string.TextReplaceIcon1);
		assertTrue(prefs.getBoolean("UseTextInsteadIcon", false));
		assertEquals(s(R.string.TextReplaceIconE), label(R.string.TextReplaceIcon1));
		// With text icons on, the reposted notification uses the first text icon.
		assertEquals((int) new NetworkIconResources().networkTypeTextIcons[0], notifications().getNotification(10).getSmallIcon().getResId());
		// Turning notifications off cancels notification 10 and hides the text-icon row again.
		tap(R.string.settingsNotification1);
		assertFalse(prefs.getBoolean("UseNotifications", true));
		assertNull(notifications().getNotification(10));
		assertNull(row(screen(), s(R.string.TextReplaceIcon1)));
	}

	@Test
	public void lostSignalAlertTogglesAndItsRingtoneRowStoresThePick() throws Exception {
		tap(R.string.LostSignalAlert);
		// The lost-signal alert toggles between 1 and 2, and the row label follows.
		assertEquals(2, prefs.getInt("LostSignalAlert", 1));
		assertEquals(s(R.string.LostSignalAlert2), label(R.string.LostSignalAlert));
		tap(R.string.LostSignalAlert);
		assertEquals(1, prefs.getInt("LostSignalAlert", 2));
		assertEquals(s(R.string.LostSignalAlert1), label(R.string.LostSignalAlert));

		tap(R.string.PrefsNotificationRingtoneLostSignal);
		ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.intent.getAction());
		// The lost-signal picker uses request code 2 and starts on the system ringtone.
		assertEquals(2, picker.requestCode);
		assertEquals(Uri.parse("content://settings/system/ringtone"), picker.intent.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI));
		Uri tone = Uri.parse("content://media/internal/audio/media/7");
		shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, tone));
		// A picked tone is stored as its URI string.
		assertEquals(tone.toString(), prefs.getString("PrefsNotificationRingtoneLostSignal", null));
		// the picker opens on the stored tone; cancelling it keeps that tone, and no tone stores the system ringtone
		tap(R.string.PrefsNotificationRingtoneLostSignal);
		picker = shadowOf(a).getNextStartedActivityForResult();
		// The picker reopens on the stored tone. Cancelling keeps it, while an OK result without a
		// picked tone stores the system ringtone URI.
		assertEquals(tone, picker.intent.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI));
		shadowOf(a).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
		assertEquals(tone.toString(), prefs.getString("PrefsNotificationRingtoneLostSignal", null));
		shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, new Intent());
		assertEquals("content://settings/system/ringtone", prefs.getString("PrefsNotificationRingtoneLostSignal", null));
	}

	@Test
	public void appColourRowCyclesTheColoursAndRedrawsTheDataWidgets() throws Exception {
		assertEquals(s(R.string.PrefAppColorBlue), label(R.string.PrefAppColor));
		// Until the colour changes, no WidgetDataWhite alarm is scheduled.
		assertTrue(alarms(WidgetDataWhite.class).isEmpty());
		int[] names = {R.string.PrefAppColorPurple, R.string.PrefAppColorRed, R.string.PrefAppColorOrange, R.string.PrefAppColorGreen};
		for (int i = 0; i < names.length; i++) {
			tap(R.string.PrefAppColor);
			// The colour starts at 2 (blue), and each tap moves to the next value, wrapping 5 to
			// 1. (i + 2) % 5 + 1 gives 3, 4, 5, 1 for purple, red, orange and green.
			assertEquals((i + 2) % 5 + 1, prefs.getInt("PrefAppColor", 0));
			assertEquals(s(names[i]), label(R.string.PrefAppColor));
		}
		// A colour change schedules the data widgets' redraw alarm.
		assertFalse(alarms(WidgetDataWhite.class).isEmpty());
	}

	@Test
	public void networkModeMobileDataAndWidgetTextRowsToggle() throws Exception {
		// Each of these three rows flips one boolean, and its label shows the new state.
		tap(R.string.CurrentNetworkSettings);
		assertTrue(prefs.getBoolean("ShowCurrentNetworkSettings", false));
		assertEquals(s(R.string.CurrentNetworkSettingsE), label(R.string.CurrentNetworkSettings));
		tap(R.string.ShowStatusMobileData1);
		assertFalse(prefs.getBoolean("ShowStatusMobileData", true));
		assertEquals(s(R.string.ShowStatusMobileDataD), label(R.string.ShowStatusMobileData1));
		tap(R.string.settingsWidgetText1);
		assertFalse(prefs.getBoolean("WidgetText", true));
		assertEquals(s(R.string.settingsWidgetTextD), label(R.string.settingsWidgetText1));
	}

	@Test
	public void technologyColoursArePickedInTheColourSchemeDialog() throws Exception {
		tap(R.string.settingsIU);
		// InformationLevel 2 changes which technologies the colour scheme dialog lists.
		assertEquals(2, prefs.getInt("InformationLevel", 1));
		assertEquals(s(R.string.settingsIU2), label(R.string.settingsIU));
		Dialog scheme = open(screen(), s(R.string.settingsCC));
		String colourFor = s(R.string.ColorFor) + " ";
		// At this level the dialog offers EVDO B and no plain 2G row.
		assertTrue(StartScreenTest.texts(root(scheme)).contains(colourFor + "EVDO B"));
		assertNull(row(root(scheme), colourFor + "2G"));
		// Each technology row opens its own swatch dialog; picking a swatch in it closes that
		// dialog.
		tap(root(open(root(scheme), colourFor + "HSDPA")).findViewById(R.id.ll_red1));
		tap(root(open(root(scheme), colourFor + "HSPA")).findViewById(R.id.ll_yellow1));
		tap(root(scheme), s(R.string.SharedDialogOk));
		assertFalse(scheme.isShowing());
		// OK stores red1 as 7 and yellow1 as 8. It also switches ChangeColor to 2 and hides the
		// single icon-colour row.
		assertEquals(7, prefs.getInt("iconColorHSDPA", 0));
		assertEquals(8, prefs.getInt("iconColorHSPA", 0));
		assertEquals(2, prefs.getInt("ChangeColor", 1));
		assertEquals(s(R.string.settingsCC2), label(R.string.settingsCC));
		assertNull(row(screen(), s(R.string.color1)));
	}

	@Test
	public void colourSchemeDialogCancelDropsThePickAndResetRestoresTheDefaults() throws Exception {
		String colourFor = s(R.string.ColorFor) + " ";
		Dialog scheme = open(screen(), s(R.string.settingsCC));
		// At the default level the dialog offers CDMA and 2G but no GPRS.
		assertTrue(StartScreenTest.texts(root(scheme)).contains(colourFor + "CDMA"));
		assertNull(row(root(scheme), colourFor + "GPRS"));
		tap(root(open(root(scheme), colourFor + "2G")).findViewById(R.id.ll_grey));
		// Cancel closes the dialog and drops the grey pick for 2G.
		tap(root(scheme), s(R.string.SharedDialogCancel));
		assertFalse(scheme.isShowing());
		// OK in a later dialog applies only what was picked there
		tap(root(open(screen(), s(R.string.settingsCC))), s(R.string.SharedDialogOk));
		assertEquals(2, prefs.getInt("ChangeColor", 1));
		assertFalse(prefs.contains("iconColor2G"));

		scheme = open(screen(), s(R.string.settingsCC));
		tap(root(open(root(scheme), colourFor + "2G")).findViewById(R.id.ll_grey));
		// Reset discards the grey pick and stores 8 for 2G, the same value the yellow1 swatch
		// stores. ChangeColor returns to 1 and the single icon-colour row comes back.
		tap(root(scheme), s(R.string.SharedDialogReset));
		assertFalse(scheme.isShowing());
		assertEquals(8, prefs.getInt("iconColor2G", 0));
		assertEquals(1, prefs.getInt("ChangeColor", 2));
		assertEquals(s(R.string.settingsCC1), label(R.string.settingsCC));
		assertNotNull(row(screen(), s(R.string.color1)));
	}

	@Test
	public void iconColourRowStoresTheColourPicked() throws Exception {
		Dialog picker = open(screen(), s(R.string.color1));
		// The single icon-colour picker closes as soon as a swatch is tapped and stores its value,
		// 7 for red1.
		tap(root(picker).findViewById(R.id.ll_red1));
		assertFalse(picker.isShowing());
		assertEquals(7, prefs.getInt("iconColor", 0));
	}

	@Test
	public void statisticOffHidesTheStatisticTabsRowsAndAlarms() throws Exception {
		// By default the app service repeats every 14,400,000 ms (240 minutes) and the data
		// service every 3,600,000 ms (60 minutes).
		assertTrue(alarms(LocalServiceApp.class).contains(14400000L));
		assertTrue(alarms(LocalServiceData.class).contains(3600000L));
		// Turning Statistic off hides the Data tab and the refresh rows and cancels both service
		// alarms.
		tap(R.string.Statistic);
		assertFalse(prefs.getBoolean("Statistic", true));
		assertEquals(s(R.string.StatisticD), label(R.string.Statistic));
		assertEquals(View.INVISIBLE, a.findViewById(R.id.llData).getVisibility());
		assertNull(row(screen(), s(R.string.Applications)));
		assertTrue(alarms(LocalServiceApp.class).isEmpty() && alarms(LocalServiceData.class).isEmpty());
		// Turning it back on shows the tab again and reschedules the hourly data alarm.
		tap(R.string.Statistic);
		assertEquals(s(R.string.StatisticE), label(R.string.Statistic));
		assertEquals(View.VISIBLE, a.findViewById(R.id.llData).getVisibility());
		assertTrue(alarms(LocalServiceData.class).contains(3600000L));
	}

	@Test
	public void refreshRowsShortenTheAlarmIntervalsAndWarnOnce() throws Exception {
		tap(R.string.Applications);
		// The Applications row drops the refresh from 240 to 120 minutes and reschedules the app
		// alarm at 7,200,000 ms.
		assertEquals(120, prefs.getInt("PowerManagementRefreshApp", 240));
		assertEquals(s(R.string.PowerManagementRefresh120), label(R.string.Applications));
		assertTrue(alarms(LocalServiceApp.class).contains(120 * 60000L));
		// The first shortened interval shows the power-management warning toast.
		assertEquals(s(R.string.PowerManagementWarning), ShadowToast.getTextOfLatestToast());
		tap(R.string.Traffic);
		assertEquals(30, prefs.getInt("PowerManagementRefreshData", 60));
		assertEquals(s(R.string.PowerManagementRefresh030), label(R.string.Traffic));
		assertTrue(alarms(LocalServiceData.class).contains(30 * 60000L));
		// The Traffic row then drops from 60 to 30 minutes without a second toast.
		assertEquals(1, ShadowToast.shownToastCount());
	}

	@Test
	public void firstDayStopsAtOneAndEachMoveRecomputesTheLimitPercent() throws Exception {
		recordToday(300 * MB, 200 * MB);
		// A 1000 MB limit set through the field, so moving the first day has a limit to measure
		// against.
		limitField().setText("1000");
		View minus = screen().findViewById(R.id.button1), plus = screen().findViewById(R.id.button2);
		TextView day = ((View) minus.getParent()).findViewById(R.id.tv2);
		tap(minus);
		// Minus on day 1 stays on 1 and, making no change, stores no limitPercent.
		assertEquals(1, prefs.getInt("firstDayForStatistic", 1));
		assertFalse(prefs.contains("limitPercent"));
		tap(plus);
		assertEquals(2, prefs.getInt("firstDayForStatistic", 1));
		assertEquals(s(R.string.FirstDayForStatistic2) + " 2", day.getText().toString());
		// Each move recomputes the limit: today's 300 + 200 MB of a 1000 MB limit is 50 %.
		assertEquals(50, prefs.getInt("limitPercent", 0));
		recordToday(100 * MB, 0);
		tap(minus);
		assertEquals(s(R.string.FirstDayForStatistic2) + " 1", day.getText().toString());
		// After another 100 MB the move back to day 1 gives 600 / 1000 = 60 %.
		assertEquals(60, prefs.getInt("limitPercent", 0));
	}

	@Test
	public void resetStatisticsAsksThenWipesAppAndDataStatisticsAndTheLimitPercent() throws Exception {
		recordToday(300 * MB, 200 * MB);
		AppStatsDao apps = new AppStatsDao(a);
		apps.openWritable();
		apps.insertStat(today[0], today[1], today[2], today[6], false, "App", "10001", 5, 5, 5, 5);
		limitField().setText("1000");
		// Moving the first day computes the 50 % that the reset must clear.
		tap(screen().findViewById(R.id.button2));
		assertEquals(50, prefs.getInt("limitPercent", 0));
		Dialog confirm = open(screen(), s(R.string.StatisticReset2));
		// Cancel closes the confirmation and keeps the app row.
		tap(root(confirm), s(R.string.SharedDialogCancel));
		assertFalse(confirm.isShowing());
		assertEquals(1, count(apps.queryByYear(today[0])));
		// OK wipes the app and data rows for this year and shows the reset toast.
		tap(root(open(screen(), s(R.string.StatisticReset2))), s(R.string.SharedDialogOk));
		assertEquals(s(R.string.StatisticReset3), ShadowToast.getTextOfLatestToast());
		assertEquals(0, count(apps.queryByYear(today[0])));
		DataStatStore data = new DataStatStore(a);
		data.openReadable();
		assertEquals(0, count(data.queryByYear(today[0])));
		// The reset also sets limitPercent back to 0.
		assertEquals(0, prefs.getInt("limitPercent", -1));
		apps.close();
		data.close();
	}

	@Test
	public void resetNetworkStatisticsAsksThenWipesTheNetworkStore() throws Exception {
		NetworkStatStore store = new NetworkStatStore(a);
		store.openWritable();
		// A network row for today, which the confirmation must keep on cancel and remove on OK.
		store.insertRecord(today[0], today[1], today[2], 10, 0, 0, 3, 60000, today[6]);
		Dialog confirm = open(screen(), s(R.string.StatisticReset4));
		tap(root(confirm), s(R.string.SharedDialogCancel));
		assertEquals(1, count(store.queryByYear(today[0])));
		// OK wipes the network store and shows the same reset toast as the data reset.
		tap(root(open(screen(), s(R.string.StatisticReset4))), s(R.string.SharedDialogOk));
		assertEquals(s(R.string.StatisticReset3), ShadowToast.getTextOfLatestToast());
		assertEquals(0, count(store.queryByYear(today[0])));
		store.close();
	}

	@Test
	public void widgetPeriodsToggleFromTheirFreshInstallDefaults() throws Exception {
		int[] switches = {R.id.ll1, R.id.ll2, R.id.ll3, R.id.ll4}, labels = {R.id.tv1a, R.id.tv2a, R.id.tv3a, R.id.tv4a};
		String[] keys = {"WidgetDay", "WidgetWeek", "WidgetMonth", "WidgetMonthLast"};
		for (int i = 0; i < 4; i++) {
			// on is the value each preference should hold after its tap. The defaults are day on,
			// week off, month on and last month off, so the label starts on the opposite state.
			boolean on = i % 2 == 1;
			assertEquals(s(on ? R.string.WidgetOff : R.string.WidgetOn), ((TextView) screen().findViewById(labels[i])).getText().toString());
			tap(screen().findViewById(switches[i]));
			// A tap flips the stored boolean, and the switch's label follows.
			assertEquals(keys[i], on, prefs.getBoolean(keys[i], !on));
			assertEquals(s(on ? R.string.WidgetOn : R.string.WidgetOff), ((TextView) screen().findViewById(labels[i])).getText().toString());
		}
	}

	@Test
	public void paidLimitRowsAreLockedInTheFreeBuildAndTheirListenersFeedTheLimitCheck() throws Exception {
		String shown = StartScreenTest.texts(screen());
		// In the free build the limit, multicolour graph and limit ringtone rows are not on the
		// screen.
		assertFalse(shown.contains(s(R.string.PrefLimit)));
		assertFalse(shown.contains(s(R.string.PrefsGraphMultiColor)));
		assertFalse(shown.contains(s(R.string.PrefsNotificationRingtoneDataLimit)));

		TextView view = new TextView(a);
		// The multicolour listener turns PrefsGraphMultiColor on and labels the view with its
		// enabled text.
		new MultiColorToggleListener(a, view).onClick(view);
		assertTrue(prefs.getBoolean("PrefsGraphMultiColor", false));
		assertEquals(s(R.string.PrefsGraphMultiColorE), view.getText().toString());

		EditText field = limitField();
		field.setText("400");
		assertEquals("400", prefs.getString("PrefLimitValue", null));
		field.setText("");
		// An empty field stores "0" rather than an empty string.
		assertEquals("0", prefs.getString("PrefLimitValue", null));
		// The interval moves from 1 to 2, shown as per week, and the units from 1 to 2, shown as
		// GB.
		new LimitIntervalListener(a, view).onClick(view);
		assertEquals(2, prefs.getInt("PrefLimitInterval", 1));
		assertEquals("/ " + s(R.string.MenuWeek), view.getText().toString());
		new LimitUnitsToggleListener(a, view).onClick(view);
		assertEquals(2, prefs.getInt("PrefLimitUnits", 1));
		assertEquals("GB ", view.getText().toString());
		// PrefLimitType false selects the warning and labels the view with the warn text.
		new LimitTypeToggleListener(a, view).onClick(view);
		assertFalse(prefs.getBoolean("PrefLimitType", true));
		assertEquals(s(R.string.PrefLimitWarn), view.getText().toString());
		// half a GB this week against a limit of 0 GB (no check), then 1 GB (49 %), then 1.1 GB against 1 GB warns
		recordToday(300 * MB, 200 * MB);
		View minus = screen().findViewById(R.id.button1), plus = screen().findViewById(R.id.button2);
		// With the limit at "0", moving the first day stores no percent.
		tap(plus);
		assertFalse(prefs.contains("limitPercent"));
		field.setText("1");
		tap(minus);
		// A limit of 1 GB puts 500 MB this week at 500 / 1024, about 48.8, stored as 49. That is
		// below 100 %, so no notification 11 appears.
		assertEquals(49, prefs.getInt("limitPercent", 0));
		assertNull(notifications().getNotification(11));
		recordToday(600 * MB, 0);
		// Another 600 MB brings the week to 1100 MB, over 1024, so the next check posts the limit
		// warning.
		tap(plus);
		assertEquals(s(R.string.NotifyDataLimitReached), String.valueOf(notifications().getNotification(11).extras.getCharSequence(Notification.EXTRA_TEXT)));

		new DataLimitRingtoneListener(a).onClick(view);
		ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
		// The data-limit picker uses request code 3, and its pick is stored under its own
		// preference.
		assertEquals(3, picker.requestCode);
		Uri tone = Uri.parse("content://media/internal/audio/media/9");
		shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, tone));
		assertEquals(tone.toString(), prefs.getString("PrefsNotificationRingtoneDataLimit", null));
	}
}
