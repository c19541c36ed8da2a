/*
 * Drives LocalActivities through Robolectric from its tab bar. The screen saved under ContextMenu
 * opens first, and each tab renders its figures from rows inserted into AppStatsDao, DataStatStore
 * and NetworkStatStore. StartScreenTest.texts ends every view text with a line break, so
 * assertions compare whole runs of lines. Rows carry today's year, month and week, so the day,
 * week and month screens pick them up. When rows are inserted after the screen is open, the tab is
 * tapped again to redraw it.
 */
package app.sell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTrafficStats;
import org.robolectric.util.ReflectionHelpers;

/** The activity's screens: the saved start screen and tab bar, and the Home, App, Data, Stats and Help tabs. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	/**
	 * One megabyte in bytes, 2^20.
	 */
	static final long MB = 1048576;
	final Context app = RuntimeEnvironment.getApplication();
	final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
	/**
	 * The real current date: index 0 is the year, 1 the month, 2 the day and 6 the week number, as
	 * the row helpers use them.
	 */
	final int[] now = new NetworkUsageHelper().getCurrentDate();
	ActivityController<LocalActivities> controller;
	LocalActivities activity;

	@Before
	public void deviceHasTrafficCounters() {
		// Zero totals let the activity see traffic counters; the tab-bar test sets -1 to show a
		// device without them.
		ShadowTrafficStats.setTotalTxBytes(0);
		ShadowTrafficStats.setTotalRxBytes(0);
	}

	void start(String screen) throws Exception {
		// The screen is stored before setup because the activity reads ContextMenu while it is
		// being created.
		prefs.edit().putString("ContextMenu", screen).commit();
		controller = Robolectric.buildActivity(LocalActivities.class).setup();
		activity = controller.get();
		Start.Run.idle();
	}

	String middle() {
		return StartScreenTest.texts(activity.findViewById(R.id.viewGroupMiddle));
	}

	void tap(View v) throws Exception {
		Start.Run.tap(v);
		Start.Run.idle();
	}

	void tap(int id) throws Exception {
		tap(activity.findViewById(id));
	}

	/** Taps the shown clickable view whose texts start with the given one. */
	void tap(String text) throws Exception {
		// Matches only a clickable view whose first text line is exactly the given text, because
		// the text is followed by a line break.
		tap(Start.Run.find(activity.getWindow().getDecorView(), v -> v.hasOnClickListeners() && StartScreenTest.texts(v).startsWith(text + "\n")));
	}

	String text(int id) {
		return activity.getString(id);
	}

	/** The chart view under the bottom container's graph. */
	Object chart() {
		// The chart tests read the dataset or series field of this view by reflection.
		return ((ViewGroup) activity.findViewById(R.id.viewGroupBottom).findViewById(R.id.graph)).getChildAt(0);
	}

	// rows as the services write them
	void appRow(String name, int uid, int day, long rx, long tx) {
		AppStatsDao dao = new AppStatsDao(app).openWritable();
		// The same rx and tx go into both byte pairs; the day varies and the week is always this
		// week's.
		dao.insertStat(now[0], now[1], day, now[6], false, name, Integer.toString(uid), rx, tx, rx, tx);
		dao.close();
	}

	void dataRow(int month, long mobileTx, long mobileRx, long totalTx, long totalRx) {
		DataStatStore store = new DataStatStore(app).openWritable();
		// The WiFi figures come out as total minus mobile, so dataRow(month, 5, 20, 12, 50) in MB
		// shows WiFi as 30 MB received and 7 MB sent.
		store.insertRecord(now[0], month, now[2], mobileTx, mobileRx, totalTx, totalRx, false, now[6], 13);
		store.close();
	}

	void networkRow(int status, long seconds) {
		NetworkStatStore store = new NetworkStatStore(app).openWritable();
		// Stores seconds spent under the given status for today.
		store.insertRecord(now[0], now[1], now[2], 8, 0, 0, status, seconds, now[6]);
		store.close();
	}

	int otherDay() {
		// Yesterday, or the 2nd when today is the 1st, so the row always lands on a different day
		// of the same month and week.
		return now[2] == 1 ? 2 : now[2] - 1;
	}

	@Test
	public void opensTheSavedScreenAsItsTabDoes() throws Exception {
		String[] screens = { "Home", "App", "Data", "Stats", "Help" };
		int[] tabs = { R.id.ivHome, R.id.ivApp, R.id.ivData, R.id.ivStats, R.id.ivHelp };
		int[] titles = { R.string.Help3, R.string.Applications, R.string.Traffic, R.string.Network, R.string.StatsHelp2 };
		for (int i = 0; i < screens.length; i++) {
			start(screens[i]);
			String shown = middle();
			// The tab bar must be shown and the middle screen must carry the title string of that
			// tab.
			assertTrue(screens[i], activity.findViewById(R.id.ivHome).isShown() && shown.contains(text(titles[i])));
			tap(tabs[i]);
			// Tapping the tab that is already open redraws exactly the same content.
			assertEquals(screens[i], shown, middle());
		}
		tap(R.id.ivData);
		// Pausing stores the last tab opened, here Data, as the start screen.
		controller.pause();
		assertEquals("Data", prefs.getString("ContextMenu", null));
	}

	@Test
	public void themesTheScreenInTheSavedAppColour() throws Exception {
		// PrefAppColor 4 is the red entry; the middle group's second child and the top group's
		// last child take androidRedDark as their background.
		prefs.edit().putInt("PrefAppColor", 4).commit();
		start("Home");
		int red = activity.getColor(R.color.androidRedDark);
		assertEquals(red, ((ColorDrawable) ((ViewGroup) activity.findViewById(R.id.viewGroupMiddle)).getChildAt(1).getBackground()).getColor());
		ViewGroup top = activity.findViewById(R.id.viewGroupTop);
		assertEquals(red, ((ColorDrawable) top.getChildAt(top.getChildCount() - 1).getBackground()).getColor());
	}

	@Test
	public void tabBarHidesTheStatisticTabs() throws Exception {
		prefs.edit().putBoolean("Statistic", false).commit();
		start("Home");
		// With Statistic off, the App, Data and Stats tabs are present but invisible.
		for (int id : new int[] { R.id.llApp, R.id.llData, R.id.llStats }) assertEquals(View.INVISIBLE, activity.findViewById(id).getVisibility());
		// a device without traffic counters keeps only the Stats tab
		prefs.edit().putBoolean("Statistic", true).commit();
		// A total of -1 marks a device without traffic counters, so only the Stats tab stays
		// visible.
		ShadowTrafficStats.setTotalTxBytes(-1);
		start("Home");
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.llApp).getVisibility());
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.llData).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.llStats).getVisibility());
	}

	@Test
	public void appTabListsTodaysAppsLargestFirst() throws Exception {
		start("App");
		// With no app rows the tab shows the not-available text; tapping the day button after
		// inserting rows redraws it.
		assertTrue(middle().contains(text(R.string.StatsNotAvailable1)));
		appRow("Mail", 10051, now[2], 3000, 100);
		appRow("Example Browser", 10050, now[2], 2048 * MB, 5 * MB);
		appRow("Old App", 10052, otherDay(), 9 * MB, MB);
		tap(R.id.day1);
		String shown = middle();
		// Under the Data4 column each app shows its total traffic. 2048 MB + 5 MB is about 2.005
		// GB, shown as 2.0GB. Mail's 3,000 + 100 bytes is about 3.03 KB, shown as 3KB. The larger
		// app is listed first.
		assertTrue(shown, shown.contains(text(R.string.Data7) + "\n" + text(R.string.Data4) + "\nExample Browser\n2.0GB\nMail\n3KB\n"));
		// The app with traffic only on another day is left out of the day list.
		assertFalse(shown.contains("Old App"));
	}

	@Test
	public void appTabDetailColumnsAndNameToast() throws Exception {
		appRow("Example Browser", 10050, now[2], 2048 * MB, 5 * MB);
		start("App");
		// Tapping the Data7 header turns on the detail columns and stores MenuAppDetail.
		tap(text(R.string.Data7));
		assertTrue(prefs.getBoolean("MenuAppDetail", false));
		// A name too long for the detail column is cut and ends with "..".
		TextView name = (TextView) Start.Run.find(activity.findViewById(R.id.viewGroupMiddle), v -> v instanceof TextView && ((TextView) v).getText().toString().endsWith(".."));
		String cut = name.getText().toString();
		assertTrue(cut, "Example Browser".startsWith(cut.substring(0, cut.length() - 2)));
		// The detail columns are received, sent and total: 2.0GB, 5.0MB and 2.0GB.
		assertTrue(middle().contains(text(R.string.Data2) + "\n" + text(R.string.Data3) + "\n" + text(R.string.Data4) + "\n" + cut + "\n2.0GB\n5.0MB\n2.0GB\n"));
		// Tapping the cut name shows the full name in a toast; tapping Data7 again returns to the
		// single total column.
		tap(name);
		assertEquals("Example Browser", ShadowToast.getTextOfLatestToast());
		tap(text(R.string.Data7));
		assertFalse(middle().contains(text(R.string.Data2)));
		assertTrue(middle().contains("Example Browser\n2.0GB\n"));
	}

	@Test
	public void appTabWeekSumsEachAppOnce() throws Exception {
		appRow("App A", 10001, now[2], 768 * MB, 256 * MB);
		// App A's two rows share this week's number even when the day differs. The week sums them
		// to 768 + 256 + 256 + 256 = 1536 MB, shown as 1.5GB.
		appRow("App A", 10001, otherDay(), 256 * MB, 256 * MB);
		appRow("App B", 10002, now[2], 2 * MB, MB);
		start("App");
		tap(R.id.day7);
		// Choosing the week stores 7 as the period of the app list.
		assertEquals(7, prefs.getInt("MenuApp", 1));
		// the last app and a sum over 1 GB
		assertTrue(middle(), middle().contains("\nApp A\n1.5GB\nApp B\n3.0MB\n"));
	}

	@Test
	public void appTabLongerPeriodsNeedTheFullVersion() throws Exception {
		start("App");
		// The 30, 60 and 365-day buttons each show the full-version toast and store no period.
		for (int id : new int[] { R.id.day30, R.id.day60, R.id.day365 }) {
			tap(id);
			assertEquals(text(R.string.FullVersionText), ShadowToast.getTextOfLatestToast());
		}
		assertEquals(3, ShadowToast.shownToastCount());
		assertFalse(prefs.contains("MenuApp"));
	}

	@Test
	public void dataTabShowsMobileWifiAndTotal() throws Exception {
		start("Data");
		// With no data rows the tab shows the not-available text until it is tapped again after
		// the insert.
		assertTrue(middle().contains(text(R.string.StatsNotAvailable1)));
		dataRow(now[1], 5 * MB, 20 * MB, 12 * MB, 50 * MB);
		tap(R.id.ivData);
		// Each line lists received, sent and their sum. Mobile is 20 + 5 = 25, WiFi is (50 − 20) +
		// (12 − 5) = 37, and the total is 50 + 12 = 62.
		assertTrue(middle(), middle().contains("Mobile\n20 MB\n5.0 MB\n25 MB\nWiFi\n30 MB\n7.0 MB\n37 MB\nTotal\n50 MB\n12 MB\n62 MB\n"));
	}

	@Test
	public void dataTabYearChartWithTypeMenu() throws Exception {
		// Any other month of this year: the previous one, or February when it is January.
		int otherMonth = now[1] == 1 ? 2 : now[1] - 1;
		dataRow(now[1], 5 * MB, 20 * MB, 12 * MB, 50 * MB);
		dataRow(otherMonth, 5 * MB, 20 * MB, 6 * MB, 25 * MB);
		start("Data");
		org.achartengine.model.XYSeries months = ((org.achartengine.model.XYMultipleSeriesDataset) ReflectionHelpers.getField(chart(), "dataset")).series.get(0);
		assertEquals(text(R.string.Data4), months.title);
		// The first series is the yearly total per month, indexed month − 1. This month's 62 MB
		// against the other month's 31 MB gives the ratio 2.
		assertEquals(2.0, months.values.get(now[1] - 1) / months.values.get(otherMonth - 1), 0.001);
		View menu = Start.Run.find(activity.findViewById(R.id.viewGroupBottom), v -> v.getId() == R.id.viewParent);
		// The type menu lists the total, Mobile and WiFi, with the selected first entry drawn in
		// white.
		assertEquals(text(R.string.Data4) + "\nMobile\nWiFi\n", StartScreenTest.texts(menu));
		assertEquals(0xFFFFFFFF, ((TextView) ((ViewGroup) ((ViewGroup) menu).getChildAt(0)).getChildAt(0)).getCurrentTextColor());
		// other types are for the full version
		tap("Mobile");
		assertEquals(text(R.string.FullVersionText), ShadowToast.getTextOfLatestToast());
		assertFalse(prefs.contains("DataShowGraphBarType"));
	}

	@Test
	public void dataTabPieShowsMobileAndWifi() throws Exception {
		dataRow(now[1], 5 * MB, 20 * MB, 12 * MB, 50 * MB);
		start("Data");
		// Tapping the Traffic header switches to the pie and stores dataShowGraphPie.
		tap(text(R.string.Traffic));
		assertTrue(prefs.getBoolean("dataShowGraphPie", false));
		org.achartengine.model.CategorySeries pie = ReflectionHelpers.getField(chart(), "series");
		assertEquals(Arrays.asList("Mobile", "WiFi"), pie.categories);
		// The pie holds received plus sent per type in MB: 25 for mobile and 37 for WiFi.
		assertEquals(Arrays.asList(25.0, 37.0), pie.values);
		// The pie hides the period menu, and tapping the header again brings it back.
		assertFalse(middle().contains(text(R.string.MenuDay)));
		tap(text(R.string.Traffic));
		assertFalse(prefs.getBoolean("dataShowGraphPie", true));
		assertTrue(middle().contains(text(R.string.MenuDay)));
	}

	@Test
	public void statsTabShowsTimePerNetworkType() throws Exception {
		start("Stats");
		// With no network rows the tab shows the not-available text until it is tapped again after
		// the insert.
		assertTrue(middle().contains(text(R.string.StatsNotAvailable1)));
		networkRow(13, 7200);
		networkRow(4, 1800);
		networkRow(0, 5);
		tap(R.id.ivStats);
		String shown = middle();
		// 9,005 seconds in all: status 4 has 1,800 s (30m, 19.99 % shown as 20.0 %) and status 13
		// has 7,200 s (2h, 79.96 % shown as 80.0 %). Each row carries two names.
		assertTrue(shown, shown.contains("\nCDMA\nCDMA\n30m\n20.0%\nLTE\n4G\n2h\n80.0%\n"));
		// under 0.1% of the time gets no row
		assertFalse(shown.contains("N/A"));
	}

	@Test
	public void statsTabYearChartWithStatusMenu() throws Exception {
		networkRow(13, 7200);
		networkRow(4, 1800);
		start("Stats");
		org.achartengine.model.XYSeries chart = ((org.achartengine.model.XYMultipleSeriesDataset) ReflectionHelpers.getField(chart(), "dataset")).series.get(0);
		// The chart starts on CDMA and holds this month's share in percent at index month − 1.
		assertEquals("CDMA", chart.title);
		assertEquals(20.0, chart.values.get(now[1] - 1), 0);
		// Picking LTE stores status 13 and redraws the chart with its 80 % share; the picked entry
		// turns white.
		tap("LTE");
		assertEquals(13, prefs.getInt("StatsShowGraphStatus", 0));
		chart = ((org.achartengine.model.XYMultipleSeriesDataset) ReflectionHelpers.getField(chart(), "dataset")).series.get(0);
		assertEquals("LTE", chart.title);
		assertEquals(80.0, chart.values.get(now[1] - 1), 0);
		View lte = Start.Run.find(activity.findViewById(R.id.viewGroupBottom), v -> v instanceof TextView && "LTE".equals(((TextView) v).getText().toString()));
		assertEquals(0xFFFFFFFF, ((TextView) lte).getCurrentTextColor());
	}

	@Test
	public void statsTabPieMode() throws Exception {
		networkRow(13, 7200);
		networkRow(4, 1800);
		start("Stats");
		// Tapping the Network header switches to the pie and stores statsShowGraphPie.
		tap(text(R.string.Network));
		assertTrue(prefs.getBoolean("statsShowGraphPie", false));
		org.achartengine.model.CategorySeries pie = ReflectionHelpers.getField(chart(), "series");
		assertEquals(Arrays.asList("CDMA", "LTE"), pie.categories);
		// The pie holds the seconds per status, 1,800 for CDMA and 7,200 for LTE; tapping the
		// header again restores the period menu.
		assertEquals(Arrays.asList(1800.0, 7200.0), pie.values);
		assertFalse(middle().contains(text(R.string.MenuDay)));
		tap(text(R.string.Network));
		assertFalse(prefs.getBoolean("statsShowGraphPie", true));
		assertTrue(middle().contains(text(R.string.MenuDay)));
	}
}
