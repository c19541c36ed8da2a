/*
 * Drives a tabbed network-usage screen. onCreate loads preferences and package info, then
 * checkLicense either sends the user to the license activity or calls initViews, which reads the
 * saved tab and fills three view groups: the action bar, chartLayout and container. The tab
 * methods clear and rebuild those groups from preferences, SQLite cursors and shared fields such
 * as colorIndex, the traffic totals and the per-network time counters. Slow tabs start a loader
 * thread with a Handler and a progress dialog. The store methods fold per-app rows into formatted
 * AppStatStore records, and most methods catch and drop any exception.
 */
package app.sell;

import org.achartengine.GraphicalView;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.backup.BackupManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.TrafficStats;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import packageinfo.PackageInfoLoader;

/**
 * The activity keeps its screen state in fields that its methods share. The view builders remove
 * and re-add children of actionBarContainer, chartLayout or container instead of opening another
 * activity, so whichever builder ran last decides what is on screen.
 */
@SuppressLint({ "SetJavaScriptEnabled", "CutPasteId" })
public class LocalActivities extends Activity {
	DataStatStore dataStatStore;
	// Set to this at the start of onCreate. The builders and store methods pass it on, so one of
	// them called before onCreate had run would work with null.
	Context context;
	// Bottom group (viewGroupBottom), where the charts and period menus go. It is looked up in
	// initViews and stays null until then; a builder that uses it earlier throws into its own
	// catch and shows nothing.
	ViewGroup container;
	// Top group (viewGroupTop); showActionBar empties and refills it on every call.
	ViewGroup actionBarContainer;
	// Middle group (viewGroupMiddle), holding titles, tables and preference rows. drawGraph
	// declares a local with the same name that hides this field inside that method.
	ViewGroup chartLayout;

	LicenseUtils licenseUtils = new LicenseUtils();
	NetworkIconResources iconResources = new NetworkIconResources();
	// prefs and prefsEditor come from two separate getDefaultSharedPreferences calls in onCreate.
	// Values written through prefsEditor can be read through prefs once commit has run.
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;

	int appColor;
	// Loaded from the "iconColor" preference in initViews, with 0 as the default.
	int iconColor = 0;
	// Day of the month on which a statistics period starts. The methods that depend on it re-read
	// "firstDayForStatistic" (default 1) before use instead of relying on this cached copy.
	int firstDayForStatistic = 0;

	// Byte counters read by showStatistics and showUsageGraph. They start at 0 and no method in
	// this class assigns them, so the traffic table shows "not available" unless they are set from
	// outside these methods.
	float mobileTx = 0, mobileRx = 0, totalTx = 0, totalRx = 0;
	boolean powerWarningShown = false;
	// The store methods declare a local currentGroup that hides this field, so their grouping
	// never reads or changes it.
	String currentGroup = "";
	String appPackageName = "";
	String selectedItem = "";

	// Scratch reference that showActionBar points at each tab row it hides. buildAppView declares
	// its own local with the same name.
	LinearLayout layout;

	/**
	 * Shows a color picker dialog.
	 * 
	 * @param key
	 *            the setting the chosen color is stored for
	 * @param layout
	 *            the layout the chosen color is applied to
	 */
	void showColorPicker(final String key, final LinearLayout layout) {
		// The dialog is shown before its listeners are attached. Each of the eight colour rows
		// gets its own listener object, built from this activity, the setting key, the target
		// layout and the dialog. If a row id is missing from dialog_color, findViewById returns
		// null and the next setOnClickListener throws. The catch then leaves the dialog open, with
		// that row and the rows after it not wired.
		try {
			final Dialog dialog = new Dialog(context);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.dialog_color);
			dialog.setCancelable(true);
			dialog.show();

			// Rows are wired in the order grey, blue2, green2, green1, orange1, purple1, red1,
			// yellow1. showColorDialog uses the same ids with a different family of listeners.
			LinearLayout ll_grey = (LinearLayout) dialog
					.findViewById(R.id.ll_grey);
			ll_grey.setOnClickListener(new ThemeBlackLayoutListener(this, key,
					layout, dialog));

			LinearLayout ll_blue2 = (LinearLayout) dialog
					.findViewById(R.id.ll_blue2);
			ll_blue2.setOnClickListener(new ThemeBlueLayoutListener(this, key,
					layout, dialog));

			LinearLayout ll_green2 = (LinearLayout) dialog
					.findViewById(R.id.ll_green2);
			ll_green2.setOnClickListener(new ThemeGreen2LayoutListener(this,
					key, layout, dialog));

			LinearLayout ll_green1 = (LinearLayout) dialog
					.findViewById(R.id.ll_green1);
			ll_green1.setOnClickListener(new ThemeGreenLayoutListener(this,
					key, layout, dialog));

			LinearLayout ll_orange1 = (LinearLayout) dialog
					.findViewById(R.id.ll_orange1);
			ll_orange1.setOnClickListener(new ThemeOrangeLayoutListener(this,
					key, layout, dialog));

			LinearLayout ll_purple1 = (LinearLayout) dialog
					.findViewById(R.id.ll_purple1);
			ll_purple1.setOnClickListener(new ThemePurpleLayoutListener(this,
					key, layout, dialog));

			LinearLayout ll_red1 = (LinearLayout) dialog
					.findViewById(R.id.ll_red1);
			ll_red1.setOnClickListener(new ThemeRedLayoutListener(this, key,
					layout, dialog));

			LinearLayout ll_yellow1 = (LinearLayout) dialog
					.findViewById(R.id.ll_yellow1);
			ll_yellow1.setOnClickListener(new ThemeYellowLayoutListener(this,
					key, layout, dialog));
		} catch (Exception e) {
		}
	}

	/**
	 * Check if license is enabled.
	 */
	private void checkLicense() {
		// Two outcomes. An unlicensed sell variant is redirected to SharedActivityLicense and this
		// activity finishes. In every other case the optional level-2 step runs and then
		// initViews. Any exception here, including one thrown from initViews itself, also ends in
		// finish(), so a failed setup closes the screen instead of leaving it half built.
		try {
			if (LicenseUtils.isSellVariant(context)
					&& !LicenseUtils.isSellEnabled(context)) {
				// At license level 1 a license check is scheduled before the redirect. Other
				// levels redirect without scheduling one.
				if (LicenseUtils.getLicenseLevel(context) == 1) {
					LicenseUtils.scheduleLicenseCheck(context);
				}
				Intent intent = new Intent();
				intent.setClass(context, SharedActivityLicense.class);
				intent.setAction(SharedActivityLicense.class.getName());
				// finish() follows right after startActivity, so going back from the license
				// screen does not return to this one.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
				finish();
			} else {
				if (LicenseUtils.getLicenseLevel(context) == 2) {
					// The Handler binds to the looper of the thread running onCreate, which is the
					// main thread. It is stored in the callback handler before that handler
					// reaches mlccConnector. The connector calls then run in the order
					// a(callbackHandler), a(true, false), b().
					Handler mHandler = new Handler();
					com.samsung.zirconia.f mlccConnector = new com.samsung.zirconia.f(
							this);
					MlccCallbackHandler callbackHandler = new MlccCallbackHandler(
							this);
					callbackHandler.handler = mHandler;
					mlccConnector.a(callbackHandler);
					mlccConnector.a(true, false);
					mlccConnector.b();
				}

				// Reached only in the licensed or non-sell branch, so the redirect path never
				// builds any view.
				initViews();
			}
		} catch (Exception e) {
			finish();
		}
	}

	/**
	 * Initialize Views.
	 */
	private void initViews() {
		// colorIndex must be set before any builder runs, because the builders pick separator
		// colours and menu backgrounds from it. It comes from usageHelper.getAppColor, not from a
		// preference read here.
		colorIndex = usageHelper.getAppColor(context);
		iconColor = prefs.getInt("iconColor", 0);

		dataStatStore = new DataStatStore(context);

		// scheduleAlarms reads prefs and writes through prefsEditor, and onCreate sets both before
		// it calls checkLicense.
		scheduleAlarms();

		// find existing ViewGroups
		actionBarContainer = (ViewGroup) findViewById(R.id.viewGroupTop);
		// These lookups must come before the tab dispatch below, because the builders clear and
		// fill these groups. A missing id leaves the field null, and the builder's catch then
		// hides the failure.
		chartLayout = (ViewGroup) findViewById(R.id.viewGroupMiddle);
		container = (ViewGroup) findViewById(R.id.viewGroupBottom);

		// Decide which view to start
		currentTab = prefs.getString("ContextMenu", currentTab);

		// The tab name comes from "ContextMenu", which onPause writes; the default is the field's
		// current value, "Home". A stored name other than these six builds no content, although
		// the action bar below is still built, with no icon highlighted.
		if (currentTab.equals("Home")) {
			showHome();
		} else if (currentTab.equals("App")) {
			// The App tab schedules the app alarms before starting its background load. Apart from
			// scheduleAlarms above, the other tabs do not touch alarms here.
			usageHelper.scheduleAppAlarms(context);
			loadStatistics();
		} else if (currentTab.equals("Data")) {
			reloadWithProgress();
		} else if (currentTab.equals("Stats")) {
			// The Stats tab runs usageHelper.prepareStatistics on this thread, to completion,
			// before reloadStatistics starts its loader thread.
			usageHelper.prepareStatistics(context);
			reloadStatistics();
		} else if (currentTab.equals("Preferences")) {
			buildPreferenceList();
		} else if (currentTab.equals("Help")) {
			showHelp();
		}

		// Start the ActionBar
		showActionBar();
	}

	// BackupManager.dataChanged asks the Android backup service to schedule a backup of this app's
	// data. onCreate calls it on every creation, even before the preferences are read.
	public void backupSettings() {
		BackupManager bm = new BackupManager(this);
		bm.dataChanged();
	}

	// define statics
	final int cellsPerRow = 8;
	final int rowsCount = 3;
	final int gapSize = 7;
	final int borderWidth = 2;
	// Holds the inflated action_bar while showActionBar wires it, then is reassigned to the line_2
	// separator. After that method returns, this field refers to the separator and not to the bar.
	View actionBar;
	// Scratch reference to the row most recently inflated into chartLayout. The builders overwrite
	// it many times per call and never keep it for later.
	View currentRow;
	// Scratch TextView reused for almost every label set in this class. It only points at the
	// label being set at that moment.
	TextView titleView;

	// define default colors
	int darkColor = 0xFF1E1E1E;
	int blackColor = 0xFF000000;
	// Text colour for ordinary or inactive rows. buildAppView and the widget switches in
	// buildPreferenceList use it.
	int greyColor = 0xFFA4A4A4;

	// The time counters are summed in buildStatsView, which treats them as seconds: anything above
	// 86400 is shown in days. No method in this class assigns any of them, so each one stays 0
	// unless it is set from outside.
	float timeEvdoA;
	float time1xRtt;

	float timeHsdpa;
	float timeHsupa;

	float timeIden;
	float timeEvdoB;
	float timeLte;
	float timeEhrpd;
	float timeEvdo0;

	float propertyX;
	float propertyY;
	float propertyV;

	float timeUnknown;
	float timeGprs;
	float timeEdge;
	float timeUmts;

	/**
	 * Shows one year of usage as a monthly bar chart, with a menu for the graph type and a dialog for
	 * the theme color.
	 */
	// Theme index from 1 to 5. It picks the divider color and menu background, and any other value
	// keeps the layout defaults.
	int colorIndex;

	// Last view appended to container. The chart builders reassign it for each piece they add.
	View currentView;

	// Instance helper used for dates, labels, size text and alarms. Its round method is called
	// statically, as NetworkUsageHelper.round.
	NetworkUsageHelper usageHelper = new NetworkUsageHelper();

	public void drawGraph(int requestedBarType) {

		// Builds a twelve-bar chart for the current year into container, then a menu of three
		// graph types. Type 0 splits each month into two series, from cursor columns 1+2 and 3+4.
		// Type 1 stacks one series per network family. Type 2 plots columns 3+4 minus columns 1+2.
		// Totals are bytes while being summed and whole megabytes when charted.
		try {

			int graphBarType;

			// -1 means: use the saved graph type
			if (requestedBarType == -1)
				graphBarType = prefs.getInt("DataShowGraphBarType", 0);
			else
				graphBarType = requestedBarType;

			// Only container is cleared. chartLayout keeps whatever showStatistics put there, so
			// the chart appears below that table.
			container.removeAllViews();

			// First child of container: the layout whose R.id.graph holder receives the chart
			// further down.
			currentView = LayoutInflater.from(getBaseContext()).inflate(app.sell.R.layout.layout_inflater_graph, null);
			container.addView(currentView);

			// data holders, one slot per month
			long[] wifiTotals = new long[12];
			long[] cellTotals = new long[12];

			long[] lte4gTotals = new long[12];
			long[] tri3gTotals = new long[12];
			long[] two2gTotals = new long[12];
			long[] cdmaTotals = new long[12];

			// get current year
			final int currentYear = usageHelper.getCurrentDate()[0];

			// A separate reader, opened just for this query and closed after the loop. The
			// dataStatStore field created in initViews is not used here.
			final DataStatStore datStoreRead = new DataStatStore(context);
			datStoreRead.openReadable();

			// Columns read from this cursor: 0 is the month, 1 to 4 are summed as two pairs, and 5
			// is a network type code.
			final Cursor cursor = datStoreRead.queryByYearStatus(currentYear);

			// loop through resultset
			while (cursor.moveToNext()) {

				// get month number
				int monthNumber = cursor.getInt(0);

				// Month n adds into index n - 1. A month value outside 1..12 matches no branch, so
				// that row is dropped.
				if (graphBarType == 0) {
					if (monthNumber == 1) {
						wifiTotals[0] += cursor.getLong(1) + cursor.getLong(2);
						cellTotals[0] += cursor.getLong(3) + cursor.getLong(4);
					} else if (monthNumber == 2) {
						wifiTotals[1] += cursor.getLong(1) + cursor.getLong(2);
						cellTotals[1] += cursor.getLong(3) + cursor.getLong(4);
					} else if (monthNumber == 3) {
						wifiTotals[2] += cursor.getLong(1) + cursor.getLong(2);
						cellTotals[2] += cursor.getLong(3) + cursor.getLong(4);
					} else if (monthNumber == 4) {
						wifiTotals[3] += cursor.getLong(1) + cursor.getLong(2);
						cellTotals[3] += cursor.getLong(3) + cursor.getLong(4);
					} else if (monthNumber == 5) {
						wifiTotals[4] += cursor.getLong(1) + cursor.getLong(2);
						cellTotals[4] += cursor.getLong(3) + cursor.getLong(4);
					} else if (monthNumber == 6) {
						wifiTotals[5] += cursor.getLong(1) + cursor.getLong(2);
						cellTotals[5] += cursor.getLong(3) + cursor.getLong(4);
					} else if (monthNumber == 7) {
						wifiTotals[6] += cursor.getLong(1) + cursor.getLong(2);
						cellTotals[6] += cursor.getLong(3) + cursor.getLong(4);
					} else if (monthNumber == 8) {
						wifiTotals[7] += cursor.getLong(1) + cursor.getLong(2);
						cellTotals[7] += cursor.getLong(3) + cursor.getLong(4);
					} else if (monthNumber == 9) {
						wifiTotals[8] += cursor.getLong(1) + cursor.getLong(2);
						cellTotals[8] += cursor.getLong(3) + cursor.getLong(4);
					} else if (monthNumber == 10) {
						wifiTotals[9] += cursor.getLong(1) + cursor.getLong(2);
						cellTotals[9] += cursor.getLong(3) + cursor.getLong(4);
					} else if (monthNumber == 11) {
						wifiTotals[10] += cursor.getLong(1) + cursor.getLong(2);
						cellTotals[10] += cursor.getLong(3) + cursor.getLong(4);
					} else if (monthNumber == 12) {
						wifiTotals[11] += cursor.getLong(1) + cursor.getLong(2);
						cellTotals[11] += cursor.getLong(3) + cursor.getLong(4);
					}
				}

				// monthly view, split by network type
				if (graphBarType == 1) {

					// Column 5 holds a type code. The branches below sort the codes into the 4G,
					// CDMA, 3G and 2G series, as their labels say.
					final int dbType = cursor.getInt(5);

					// 4g
					if (dbType == 13 || dbType == 15) {
						// Codes 13 and 15 feed the 4G series.
						if (monthNumber == 1)
							lte4gTotals[0] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 2)
							lte4gTotals[1] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 3)
							lte4gTotals[2] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 4)
							lte4gTotals[3] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 5)
							lte4gTotals[4] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 6)
							lte4gTotals[5] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 7)
							lte4gTotals[6] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 8)
							lte4gTotals[7] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 9)
							lte4gTotals[8] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 10)
							lte4gTotals[9] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 11)
							lte4gTotals[10] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 12)
							lte4gTotals[11] += cursor.getLong(1) + cursor.getLong(2);

						// cdma
					} else if (dbType == 4 || dbType == 5 || dbType == 6 || dbType == 7 || dbType == 12) {
						// Codes 4, 5, 6, 7 and 12 feed the CDMA series.
						if (monthNumber == 1)
							cdmaTotals[0] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 2)
							cdmaTotals[1] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 3)
							cdmaTotals[2] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 4)
							cdmaTotals[3] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 5)
							cdmaTotals[4] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 6)
							cdmaTotals[5] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 7)
							cdmaTotals[6] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 8)
							cdmaTotals[7] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 9)
							cdmaTotals[8] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 10)
							cdmaTotals[9] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 11)
							cdmaTotals[10] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 12)
							cdmaTotals[11] += cursor.getLong(1) + cursor.getLong(2);

						// 3g
					} else if (dbType == 3 || dbType == 8 || dbType == 9 || dbType == 10 || dbType == 14) {
						// Codes 3, 8, 9, 10 and 14 feed the 3G series.
						if (monthNumber == 1)
							tri3gTotals[0] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 2)
							tri3gTotals[1] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 3)
							tri3gTotals[2] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 4)
							tri3gTotals[3] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 5)
							tri3gTotals[4] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 6)
							tri3gTotals[5] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 7)
							tri3gTotals[6] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 8)
							tri3gTotals[7] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 9)
							tri3gTotals[8] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 10)
							tri3gTotals[9] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 11)
							tri3gTotals[10] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 12)
							tri3gTotals[11] += cursor.getLong(1) + cursor.getLong(2);

						// 2g
					} else if (dbType == 1 || dbType == 2) {
						// Codes 1 and 2 feed the 2G series. Any other code, 0 included, joins none
						// of the four series.
						if (monthNumber == 1)
							two2gTotals[0] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 2)
							two2gTotals[1] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 3)
							two2gTotals[2] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 4)
							two2gTotals[3] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 5)
							two2gTotals[4] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 6)
							two2gTotals[5] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 7)
							two2gTotals[6] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 8)
							two2gTotals[7] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 9)
							two2gTotals[8] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 10)
							two2gTotals[9] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 11)
							two2gTotals[10] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 12)
							two2gTotals[11] += cursor.getLong(1) + cursor.getLong(2);
					}

					// 2g is also counted into the plain totals
					if (dbType == 1 || dbType == 2) {
						// In type 1, wifiTotals only ever holds these 2G bytes. It is charted only
						// by the non-sell branch further down, where it becomes the single bar
						// series.
						if (monthNumber == 1)
							wifiTotals[0] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 2)
							wifiTotals[1] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 3)
							wifiTotals[2] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 4)
							wifiTotals[3] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 5)
							wifiTotals[4] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 6)
							wifiTotals[5] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 7)
							wifiTotals[6] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 8)
							wifiTotals[7] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 9)
							wifiTotals[8] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 10)
							wifiTotals[9] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 11)
							wifiTotals[10] += cursor.getLong(1) + cursor.getLong(2);
						else if (monthNumber == 12)
							wifiTotals[11] += cursor.getLong(1) + cursor.getLong(2);
					}
				}

				// difference between the two column pairs
				if (graphBarType == 2) {
					// Example: a January row with columns 3+4 = 800 and columns 1+2 = 300 adds 500
					// to wifiTotals[0]. Nothing clamps the result, so a row whose columns 1+2 are
					// larger lowers the month total and can make it negative.
					if (monthNumber == 1)
						wifiTotals[0] += cursor.getLong(3) + cursor.getLong(4) - (cursor.getLong(1) + cursor.getLong(2));
					else if (monthNumber == 2)
						wifiTotals[1] += cursor.getLong(3) + cursor.getLong(4) - (cursor.getLong(1) + cursor.getLong(2));
					else if (monthNumber == 3)
						wifiTotals[2] += cursor.getLong(3) + cursor.getLong(4) - (cursor.getLong(1) + cursor.getLong(2));
					else if (monthNumber == 4)
						wifiTotals[3] += cursor.getLong(3) + cursor.getLong(4) - (cursor.getLong(1) + cursor.getLong(2));
					else if (monthNumber == 5)
						wifiTotals[4] += cursor.getLong(3) + cursor.getLong(4) - (cursor.getLong(1) + cursor.getLong(2));
					else if (monthNumber == 6)
						wifiTotals[5] += cursor.getLong(3) + cursor.getLong(4) - (cursor.getLong(1) + cursor.getLong(2));
					else if (monthNumber == 7)
						wifiTotals[6] += cursor.getLong(3) + cursor.getLong(4) - (cursor.getLong(1) + cursor.getLong(2));
					else if (monthNumber == 8)
						wifiTotals[7] += cursor.getLong(3) + cursor.getLong(4) - (cursor.getLong(1) + cursor.getLong(2));
					else if (monthNumber == 9)
						wifiTotals[8] += cursor.getLong(3) + cursor.getLong(4) - (cursor.getLong(1) + cursor.getLong(2));
					else if (monthNumber == 10)
						wifiTotals[9] += cursor.getLong(3) + cursor.getLong(4) - (cursor.getLong(1) + cursor.getLong(2));
					else if (monthNumber == 11)
						wifiTotals[10] += cursor.getLong(3) + cursor.getLong(4) - (cursor.getLong(1) + cursor.getLong(2));
					else if (monthNumber == 12)
						wifiTotals[11] += cursor.getLong(3) + cursor.getLong(4) - (cursor.getLong(1) + cursor.getLong(2));
				}

			}
			// close cursor
			cursor.close();
			// close db
			datStoreRead.close();

			// convert bytes to MB
			for (int x = 0; x < 12; x++) {
				// Integer division truncates. For example, 5,000,000 bytes / 1024 / 1024 = 4 MB,
				// and any month under 1,048,576 bytes charts as 0.
				wifiTotals[x] = wifiTotals[x] / 1024 / 1024;
				// cellTotals is only filled for type 0, so only then does it need converting.
				if (graphBarType == 0)
					cellTotals[x] = cellTotals[x] / 1024 / 1024;
			}

			// set to 1 when there is cdma data to show
			int interpolated = 0;

			// The per-network arrays are converted and stacked only for a sell-enabled type 1
			// draw. In every other case they are not charted, so their raw byte values do not
			// reach the chart.
			if (LicenseUtils.isSellEnabled(context) && graphBarType == 1 && LicenseUtils.isSellEnabled(context)) {

				for (int x = 0; x < 12; x++) {
					lte4gTotals[x] = lte4gTotals[x] / 1024 / 1024;
					cdmaTotals[x] = cdmaTotals[x] / 1024 / 1024;
					tri3gTotals[x] = tri3gTotals[x] / 1024 / 1024;
					two2gTotals[x] = two2gTotals[x] / 1024 / 1024;
				}

				// stack the bars: 2g > 3g > 4g > cdma
				for (int x = 0; x < 12; x++) {
					// Each bar is raised by the largest series below it, so the stacked heights
					// nest. Example: 2G = 10, 3G = 5, 4G = 20 and CDMA = 0 give 3G = 15 and 4G =
					// 20 + max(15, 10) = 35. CDMA stays 0, so interpolated stays 0. A series that
					// is 0 in a month is not raised, so its bar stays empty for that month.
					if (tri3gTotals[x] > 0) {
						tri3gTotals[x] += two2gTotals[x];
					}
					if (lte4gTotals[x] > 0) {
						lte4gTotals[x] += Math.max(tri3gTotals[x], two2gTotals[x]);
					}
					if (cdmaTotals[x] > 0) {
						interpolated = 1;
						cdmaTotals[x] += Math.max(lte4gTotals[x], Math.max(tri3gTotals[x], two2gTotals[x]));
					}
				}
			}

			final StackedChartBuilder stackedChartBuilder = new StackedChartBuilder();
			GraphicalView mChart;

			// Chart choice with sell enabled: type 0 gives two series (cell and wifi), labelled by
			// getUsageLabel 2 and 1. Type 1 gives three series, or four when any month had CDMA,
			// and any other type gives one series of wifiTotals. Without sell, type 0 charts
			// cellTotals alone and the others chart wifiTotals alone. The last argument is the
			// number of series in use, and the unused slots are empty arrays.
			mChart = LicenseUtils.isSellEnabled(context) ?
					// day
					graphBarType == 0 ? stackedChartBuilder.buildStackedChart(context, "MB", new String[] { usageHelper.getUsageLabel(context, 2), usageHelper.getUsageLabel(context, 1) },
							cellTotals, wifiTotals, new long[] {}, new long[] {}, 2) :
					// month, without cdma
					graphBarType == 1 && interpolated == 0 ? stackedChartBuilder.buildStackedChart(context, "MB",
							new String[] { "4G", "3G", "2G" },
							lte4gTotals, tri3gTotals, two2gTotals, new long[] {}, 3) :
					// month, with cdma
					graphBarType == 1 && interpolated != 0 ? stackedChartBuilder.buildStackedChart(context, "MB",
							new String[] { "CDMA", "4G", "3G", "2G" },
							cdmaTotals, lte4gTotals, tri3gTotals, two2gTotals, 4) :
					// default
					stackedChartBuilder.buildStackedChart(context, "MB",
							new String[] { usageHelper.getUsageLabel(context, graphBarType) },
							wifiTotals, new long[] {}, new long[] {}, new long[] {}, 1) :
					// day
					graphBarType == 0 ? stackedChartBuilder.buildStackedChart(context, "MB",
							new String[] { usageHelper.getUsageLabel(context, graphBarType) }, cellTotals, new long[] {}, new long[] {}, new long[] {}, 1) :
					stackedChartBuilder.buildStackedChart(context, "MB",
							new String[] { usageHelper.getUsageLabel(context, graphBarType) },
							wifiTotals, new long[] {}, new long[] {}, new long[] {}, 1);

			// set the chart view and its height
			final LinearLayout chartLayout = (LinearLayout) currentView.findViewById(app.sell.R.id.graph);
			// This local hides the chartLayout field. It is the R.id.graph holder inside the view
			// that was just inflated into container.
			chartLayout.addView(mChart);

			final Display display = getWindowManager().getDefaultDisplay();
			final int width = display.getWidth();
			// The chart takes the full display width and about 2/7 of the height. On a 1280-pixel
			// display, 1280 / 3.5 = 365.7, which the cast makes 365. The params object is changed
			// in place with no setLayoutParams call, and the new size is read when the view is
			// next laid out.
			final int height = (int) (display.getHeight() / 3.5);
			ViewGroup.LayoutParams params;
			params = chartLayout.getLayoutParams();

			params.height = height;
			params.width = width;

			// Separator under the chart. colorIndex 1 to 5 picks green, blue, purple, red or
			// orange; any other value keeps the layout's own background.
			currentView = LayoutInflater.from(getBaseContext()).inflate(app.sell.R.layout.line_2, null);
			container.addView(currentView);

			if (colorIndex == 1) {
				currentView.setBackgroundColor(getResources().getColor(app.sell.R.color.androidGreenLight));
			} else if (colorIndex == 2) {
				currentView.setBackgroundColor(getResources().getColor(app.sell.R.color.androidBlueDark));
			} else if (colorIndex == 3) {
				currentView.setBackgroundColor(getResources().getColor(app.sell.R.color.androidPurpleDark));
			} else if (colorIndex == 4) {
				currentView.setBackgroundColor(getResources().getColor(app.sell.R.color.androidRedDark));
			} else if (colorIndex == 5) {
				currentView.setBackgroundColor(getResources().getColor(app.sell.R.color.androidOrangeDark));
			}

			// Menu strip. Its background drawable follows the same colorIndex table as the
			// separators.
			currentView = LayoutInflater.from(getBaseContext()).inflate(app.sell.R.layout.layout_inflater_graph_menu, null);
			container.addView(currentView);

			if (colorIndex == 1) {

				currentView.setBackgroundDrawable(getResources().getDrawable(app.sell.R.drawable.bg_menu_green_repeat));

			} else if (colorIndex == 2) {

				currentView.setBackgroundDrawable(getResources().getDrawable(app.sell.R.drawable.bg_menu_blue_repeat));

			} else if (colorIndex == 3) {
				currentView.setBackgroundDrawable(getResources().getDrawable(app.sell.R.drawable.bg_menu_purple_repeat));
			} else if (colorIndex == 4) {
				currentView.setBackgroundDrawable(getResources().getDrawable(app.sell.R.drawable.bg_menu_red_repeat));
			} else if (colorIndex == 5) {
				currentView.setBackgroundDrawable(getResources().getDrawable(app.sell.R.drawable.bg_menu_orange_repeat));
			}

			// graph type menu
			final ViewGroup viewParent = (ViewGroup) currentView.findViewById(app.sell.R.id.viewParent);
			// Three entries, for the graph types 0, 1 and 2 handled above. Each is labelled with
			// the same getUsageLabel text that the one-series chart uses for its legend.
			final int count = 3;
			for (int i = 0; i < count; i++) {
				View view;
				view = LayoutInflater.from(getBaseContext()).inflate(app.sell.R.layout.layout_inflater_graph_menu_text, null);
				viewParent.addView(view);

				titleView = (TextView) view.findViewById(app.sell.R.id.tv);

				titleView.setText(usageHelper.getUsageLabel(context, i));

				// colorize current
				if (graphBarType == i) {
					// Only the entry for the type being drawn turns white; the others keep the
					// layout's text colour. A requested or stored type outside 0..2 highlights no
					// entry.
					titleView.setTextColor(Color.WHITE);
				}

				// Each entry's listener is built with that entry's own index i.
				view.setOnClickListener(new GraphBarTypeListener(this, i));
			}

			// Closing separator, coloured by the same colorIndex table.
			currentView = LayoutInflater.from(getBaseContext()).inflate(app.sell.R.layout.line_2, null);
			container.addView(currentView);

			if (colorIndex == 1) {
				currentView.setBackgroundColor(getResources().getColor(app.sell.R.color.androidGreenLight));
			} else if (colorIndex == 2) {
				currentView.setBackgroundColor(getResources().getColor(app.sell.R.color.androidBlueDark));
			} else if (colorIndex == 3) {
				currentView.setBackgroundColor(getResources().getColor(app.sell.R.color.androidPurpleDark));
			} else if (colorIndex == 4) {
				currentView.setBackgroundColor(getResources().getColor(app.sell.R.color.androidRedDark));
			} else if (colorIndex == 5) {
				currentView.setBackgroundColor(getResources().getColor(app.sell.R.color.androidOrangeDark));
			}

		} catch (final Exception e) {
		}
	}

	public void showColorDialog(String group) {
		// Shows the same eight colour rows as showColorPicker, but each listener receives a group
		// name and the dialog instead of a preference key and a target layout. A missing row id
		// stops the wiring at that row, and the catch leaves the dialog open.
		try {
			final Dialog dialog = new Dialog(context);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(app.sell.R.layout.dialog_color);
			dialog.setCancelable(true);
			dialog.show();

			LinearLayout color1;
			color1 = (LinearLayout) dialog.findViewById(app.sell.R.id.ll_grey);
			color1.setOnClickListener(new ThemeBlackListener(this, group, dialog));
			LinearLayout color2;
			color2 = (LinearLayout) dialog.findViewById(app.sell.R.id.ll_blue2);
			color2.setOnClickListener(new ThemeBlueListener(this, group, dialog));

			LinearLayout color3;
			color3 = (LinearLayout) dialog.findViewById(app.sell.R.id.ll_green2);
			color3.setOnClickListener(new ThemeGreen2Listener(this, group, dialog));
			LinearLayout color4;
			color4 = (LinearLayout) dialog.findViewById(app.sell.R.id.ll_green1);
			color4.setOnClickListener(new ThemeGreenListener(this, group, dialog));

			LinearLayout color5;
			color5 = (LinearLayout) dialog.findViewById(app.sell.R.id.ll_orange1);
			color5.setOnClickListener(new ThemeOrangeListener(this, group, dialog));
			LinearLayout color6;
			color6 = (LinearLayout) dialog.findViewById(app.sell.R.id.ll_purple1);
			color6.setOnClickListener(new ThemePurpleListener(this, group, dialog));

			LinearLayout color7;
			color7 = (LinearLayout) dialog.findViewById(app.sell.R.id.ll_red1);
			color7.setOnClickListener(new ThemeRedListener(this, group, dialog));
			LinearLayout color8;
			color8 = (LinearLayout) dialog.findViewById(app.sell.R.id.ll_yellow1);
			color8.setOnClickListener(new ThemeYellowListener(this, group, dialog));

		} catch (final Exception e) {
		}
	}

	// traffic2g, traffic3g, traffic4g and trafficCdma feed the 2G, 3G, 4G and CDMA bars in that order.
	float traffic3g;
	// Read only in showUsageGraph's sell branch, where a value of 0 or less leaves that slice out
	// of the pie.
	float traffic2g;
	float traffic4g;
	float trafficCdma;

	public void showUsageGraph(Float[] usageReceived) {
		// Replaces container with a pie chart and a period menu. The chart holder takes the full
		// width and display height / 2.5, for example 1280 / 2.5 = 512 pixels.
		try {			
			//container
			container.removeAllViews();
			
			//graph
			currentView = LayoutInflater.from(getBaseContext()).inflate(R.layout.layout_inflater_graph, null);			
			container.addView(currentView);
			PieChartBuilder pieChartBuilder = new PieChartBuilder();
			// With the sell feature, the chart is built from the per-network fields below, which
			// DataLoadTask fills only then. Without it, the chart uses the two values passed in.
			if (LicenseUtils.isSellEnabled(context)) {
				//keep only the network types with traffic
				boolean addData = false;
				// usage and days grow together, so the i-th label always names the i-th value
				// given to the pie.
				ArrayList<Float> usage = new ArrayList<Float>();
				ArrayList<String> days = new ArrayList<String>();
				// Example: totalRx + totalTx = 1000 and mobileRx + mobileTx = 400 give a WiFi
				// slice of 600. The slice is added only when that difference is above 0.
				if (totalRx + totalTx - (mobileRx + mobileTx) > 0) {
					usage.add(totalRx + totalTx - (mobileRx + mobileTx));
					// The WiFi bar and its label are the total less the mobile traffic, which the
					// other bars show by network type.
					days.add(" WiFi (" + usageHelper.formatSize(totalRx + totalTx - (mobileRx + mobileTx)) + ") ");
					addData = true;
				}
				if (traffic2g > 0) {
					usage.add(traffic2g);
					days.add(" 2G (" + usageHelper.formatSize(traffic2g) + ") ");
					addData = true;
				}
				if (traffic3g > 0) {
					usage.add(traffic3g);
					days.add(" 3G (" + usageHelper.formatSize(traffic3g) + ") ");
					addData = true;
				}
				if (traffic4g > 0) {
					usage.add(traffic4g);
					days.add(" 4G (" + usageHelper.formatSize(traffic4g) + ") ");
					addData = true;
				}
				if (trafficCdma > 0) {
					usage.add(trafficCdma);
					days.add(" CDMA (" + usageHelper.formatSize(trafficCdma) + ") ");
					addData = true;
				}
				// If every slice was 0 or less, no chart is added and the graph holder stays
				// empty, but the period menu below is still built.
				if (addData) {
					//put into arrays
					Float[] usageMedium = usage.toArray(new Float[usage.size()]);	
					// The pie is built with this activity as its context, from the parallel label
					// and value arrays.
					GraphicalView mPieChart = pieChartBuilder.buildPieChart(this, days.toArray(new String[days.size()]), usageMedium);
					LinearLayout chartContainer = (LinearLayout) currentView.findViewById(R.id.graph);
					chartContainer.addView(mPieChart);
					Display display = getWindowManager().getDefaultDisplay();       
					int width = display.getWidth();		
					int height = (int) (display.getHeight() / 2.5);
					ViewGroup.LayoutParams chartParams = chartContainer.getLayoutParams();
					chartParams.height = height;
					chartParams.width = width;
				}	
			}
			else {
				// The non-sell pie labels index 0 as mobile and index 1 as WiFi, so callers must
				// pass usageReceived in that order, as showStatistics does.
				GraphicalView mPieChart = pieChartBuilder.buildPieChart(this, new String[] { getResources().getString(R.string.DataMobile), getResources().getString(R.string.DataWiFi) }, usageReceived);
				LinearLayout chartContainer = (LinearLayout) currentView.findViewById(R.id.graph);
				chartContainer.addView(mPieChart);
				Display display = getWindowManager().getDefaultDisplay();       
				int width = display.getWidth();		
				int height = (int) (display.getHeight() / 2.5);
				ViewGroup.LayoutParams chartParams = chartContainer.getLayoutParams();
				chartParams.height = height;
				chartParams.width = width;
			}
			
			//menu			
			int menuGraphData = prefs.getInt("MenuData", 1);
			
			//line
			currentView = LayoutInflater.from(getBaseContext()).inflate(R.layout.line_2, null);
			container.addView(currentView);
			if (colorIndex == 1) currentView.setBackgroundColor(getResources().getColor(R.color.androidGreenLight));
			else if (colorIndex == 2) currentView.setBackgroundColor(getResources().getColor(R.color.androidBlueDark));
			else if (colorIndex == 3) currentView.setBackgroundColor(getResources().getColor(R.color.androidPurpleDark));
			else if (colorIndex == 4) currentView.setBackgroundColor(getResources().getColor(R.color.androidRedDark));
			else if (colorIndex == 5) currentView.setBackgroundColor(getResources().getColor(R.color.androidOrangeDark));
			
			//bottom menu
			currentView = LayoutInflater.from(getBaseContext()).inflate(R.layout.bottom_bar, null);
			container.addView(currentView);
			if (colorIndex == 1) currentView.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_menu_green_repeat));
			else if (colorIndex == 2) currentView.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_menu_blue_repeat));
			else if (colorIndex == 3) currentView.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_menu_purple_repeat));
			else if (colorIndex == 4) currentView.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_menu_red_repeat));
			else if (colorIndex == 5) currentView.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_menu_orange_repeat));
			
			//highlight the selected period
			if (menuGraphData == 1) {
				// The highlighted label gets textColor and a bold typeface; the other labels keep
				// the layout's style.
				titleView = (TextView) currentView.findViewById(R.id.textView1);
				titleView.setTextColor(textColor);
				titleView.setTypeface(Typeface.DEFAULT_BOLD);
			}
			else if (menuGraphData == 7) {
				titleView = (TextView) currentView.findViewById(R.id.textView2);
				titleView.setTextColor(textColor);
				titleView.setTypeface(Typeface.DEFAULT_BOLD);
			}
			else if (menuGraphData == 30) {
				titleView = (TextView) currentView.findViewById(R.id.textView3);
				titleView.setTextColor(textColor);
				titleView.setTypeface(Typeface.DEFAULT_BOLD);
			}
			else if (menuGraphData == 60) {
				titleView = (TextView) currentView.findViewById(R.id.textView4);
				titleView.setTextColor(textColor);
				titleView.setTypeface(Typeface.DEFAULT_BOLD);
			}
			else if (menuGraphData == 365) {
				titleView = (TextView) currentView.findViewById(R.id.textView5);
				titleView.setTextColor(textColor);
				titleView.setTypeface(Typeface.DEFAULT_BOLD);
			}
			
			//menu listeners
			((LinearLayout) currentView.findViewById(R.id.day1)).setOnClickListener(new MenuDataDayOneListener(this));
			((LinearLayout) currentView.findViewById(R.id.day7)).setOnClickListener(new MenuDataWeekListener(this));
			((LinearLayout) currentView.findViewById(R.id.day30)).setOnClickListener(new MenuDataMonthListener(this));
			((LinearLayout) currentView.findViewById(R.id.day60)).setOnClickListener(new MenuDataTwoMonthListener(this));
			((LinearLayout) currentView.findViewById(R.id.day365)).setOnClickListener(new MenuDataYearListener(this));
	        
			//line
			currentView = LayoutInflater.from(getBaseContext()).inflate(R.layout.line_2, null);
			container.addView(currentView);
			if (colorIndex == 1) currentView.setBackgroundColor(getResources().getColor(R.color.androidGreenLight));
			else if (colorIndex == 2) currentView.setBackgroundColor(getResources().getColor(R.color.androidBlueDark));
			else if (colorIndex == 3) currentView.setBackgroundColor(getResources().getColor(R.color.androidPurpleDark));
			else if (colorIndex == 4) currentView.setBackgroundColor(getResources().getColor(R.color.androidRedDark));
			else if (colorIndex == 5) currentView.setBackgroundColor(getResources().getColor(R.color.androidOrangeDark));			
		}
		catch (Exception e) {}
	}

	public void showGraph(String[] labels, Float[] usage) {
		// Same structure as the non-sell path of showUsageGraph, but the caller supplies the
		// labels and values, and the period menu reads "MenuStats" and uses the MenuStats
		// listeners. buildStatsView fills both arrays in one pass, so labels[i] names usage[i].
		try {
			//container
			container.removeAllViews();
			
			//graph
			currentView = LayoutInflater.from(getBaseContext()).inflate(R.layout.layout_inflater_graph, null);			
			container.addView(currentView);
			PieChartBuilder pieChartBuilder = new PieChartBuilder();
			GraphicalView mPieChart = pieChartBuilder.buildPieChart(this, labels, usage);
			LinearLayout chartContainer = (LinearLayout) currentView.findViewById(R.id.graph);
			chartContainer.addView(mPieChart);
			Display display = getWindowManager().getDefaultDisplay();       
			int width = display.getWidth();		
			// Example height: 1280 / 2.5 = 512 pixels, at full display width.
			int height = (int) (display.getHeight() / 2.5);
			ViewGroup.LayoutParams chartParams = chartContainer.getLayoutParams();
			chartParams.height = height;
			chartParams.width = width;
			
			//menu			
			int menuStatsData = prefs.getInt("MenuStats", 1);
			
			//line
			currentView = LayoutInflater.from(getBaseContext()).inflate(R.layout.line_2, null);
			container.addView(currentView);
			if (colorIndex == 1) currentView.setBackgroundColor(getResources().getColor(R.color.androidGreenLight));
			else if (colorIndex == 2) currentView.setBackgroundColor(getResources().getColor(R.color.androidBlueDark));
			else if (colorIndex == 3) currentView.setBackgroundColor(getResources().getColor(R.color.androidPurpleDark));
			else if (colorIndex == 4) currentView.setBackgroundColor(getResources().getColor(R.color.androidRedDark));
			else if (colorIndex == 5) currentView.setBackgroundColor(getResources().getColor(R.color.androidOrangeDark));
			
			//bottom menu
			currentView = LayoutInflater.from(getBaseContext()).inflate(R.layout.bottom_bar, null);
			container.addView(currentView);
			if (colorIndex == 1) currentView.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_menu_green_repeat));
			else if (colorIndex == 2) currentView.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_menu_blue_repeat));
			else if (colorIndex == 3) currentView.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_menu_purple_repeat));
			else if (colorIndex == 4) currentView.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_menu_red_repeat));
			else if (colorIndex == 5) currentView.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_menu_orange_repeat));
			
			//highlight the selected period
			if (menuStatsData == 1) {
				titleView = (TextView) currentView.findViewById(R.id.textView1);
				titleView.setTextColor(textColor);
				titleView.setTypeface(Typeface.DEFAULT_BOLD);
			}
			else if (menuStatsData == 7) {
				titleView = (TextView) currentView.findViewById(R.id.textView2);
				titleView.setTextColor(textColor);
				titleView.setTypeface(Typeface.DEFAULT_BOLD);
			}
			else if (menuStatsData == 30) {
				titleView = (TextView) currentView.findViewById(R.id.textView3);
				titleView.setTextColor(textColor);
				titleView.setTypeface(Typeface.DEFAULT_BOLD);
			}
			else if (menuStatsData == 60) {
				titleView = (TextView) currentView.findViewById(R.id.textView4);
				titleView.setTextColor(textColor);
				titleView.setTypeface(Typeface.DEFAULT_BOLD);
			}
			else if (menuStatsData == 365) {
				titleView = (TextView) currentView.findViewById(R.id.textView5);
				titleView.setTextColor(textColor);
				titleView.setTypeface(Typeface.DEFAULT_BOLD);
			}
			
			//menu listeners
			((LinearLayout) currentView.findViewById(R.id.day1)).setOnClickListener(new MenuStatsDayOneListener(this));
			((LinearLayout) currentView.findViewById(R.id.day7)).setOnClickListener(new MenuStatsWeekListener(this));
			((LinearLayout) currentView.findViewById(R.id.day30)).setOnClickListener(new MenuStatsMonthListener(this));
			((LinearLayout) currentView.findViewById(R.id.day60)).setOnClickListener(new MenuStatsTwoMonthListener(this));
			((LinearLayout) currentView.findViewById(R.id.day365)).setOnClickListener(new MenuStatsYearListener(this));
	        
			//line
			currentView = LayoutInflater.from(getBaseContext()).inflate(R.layout.line_2, null);
			container.addView(currentView);
			if (colorIndex == 1) currentView.setBackgroundColor(getResources().getColor(R.color.androidGreenLight));
			else if (colorIndex == 2) currentView.setBackgroundColor(getResources().getColor(R.color.androidBlueDark));
			else if (colorIndex == 3) currentView.setBackgroundColor(getResources().getColor(R.color.androidPurpleDark));
			else if (colorIndex == 4) currentView.setBackgroundColor(getResources().getColor(R.color.androidRedDark));
			else if (colorIndex == 5) currentView.setBackgroundColor(getResources().getColor(R.color.androidOrangeDark));			
		}
		catch (Exception e) {}
	}
	
	public void scheduleAlarms() {
        // Called from initViews, so it runs each time the screen is set up after a successful
        // license check.
        try {
	        //first start only
	        if (prefs.getBoolean("FirstStart", true)) {
	        	// On the first start the app and data alarms are scheduled, then "FirstStart" is
	        	// written as false. commit writes it synchronously, so later calls skip this
	        	// block.
	        	usageHelper.scheduleAppAlarms(context);
				usageHelper.scheduleDataAlarms(context);
				prefsEditor.putBoolean("FirstStart", false);
				prefsEditor.commit();
			}        
			//reschedule when LocalServiceNetwork is not running
	        if (!usageHelper.isServiceRunning(context, "LocalServiceNetwork")) {
	        	// Runs on every call while no service named "LocalServiceNetwork" is found running, not
	        	// only on the first start.
	        	usageHelper.scheduleNetworkAlarms(context);
			}
        }
        catch (Exception e) { }
	}

    /** Methods */

    public void showStatsGraph ( int graphStatus )
    {
        // Rebuilds the statistics view for the current year. It draws a chart of each month's
        // share for one network status, then a menu with one row for each status that can be
        // picked. graphStatus is -1 for the stored choice, 0 for the first available status, or a
        // status number. Any exception is caught and dropped, which leaves the views already added
        // on screen and reports nothing. A null container, prefs or usageHelper also ends up
        // here without a message.
        try
        {
            // Cleared first, so when no status qualifies below, the method returns with container
            // empty.
            container.removeAllViews();

            int lastStatus = 0;
            boolean hasGraphStatus = false;
            int firstStatus = 0;
            // Index 0 of getCurrentDate is the year, and both queries below are limited to it.
            int year = usageHelper.getCurrentDate()[0];

            NetworkStatStore usageDb = new NetworkStatStore ( context );

            ArrayList<Integer> ll = new ArrayList<Integer> ( );
            ArrayList<String> tt = new ArrayList<String> ( );

            // The stored choice "StatsShowGraphStatus" defaults to 0, and 0 then means "use the
            // first available status".
            if ( graphStatus == -1 )
            {
                graphStatus = prefs.getInt ( "StatsShowGraphStatus" , 0 );
            } // if
            // First pass: collect the statuses that have enough data this year, with their names
            // for the menu.
            usageDb.openReadable ( );
            Cursor c = usageDb.queryByYearStatusTime ( year );
            while ( c.moveToNext ( ) )
            {
                int s = c.getInt (0);

                // A row is looked at only when its status differs from the last accepted one, so
                // rows of one status must come back next to each other to be listed once.
                // lastStatus starts at 0, so leading rows with status 0 are skipped.
                if ( lastStatus != s )
                {
                    int b = c.getInt(1);

                    // Only statuses whose column 1 value is above 1000 are listed. A status at
                    // 1000 or below appears in neither the menu nor the chart.
                    if ( b > 1000 )
                    {
                        if ( graphStatus == s )
                        {
                            hasGraphStatus = true;
                        } // if

                        // Remembers the first accepted non-zero status, which is used when the
                        // requested one is not available.
                        if ( firstStatus == 0 )
                        {
                            if ( s != 0 )
                            {
                                firstStatus = s;
                            } // if
                        } // if

                        // With graphStatus 0, the first accepted non-zero status becomes the
                        // choice. Later rows cannot reset it, because graphStatus is then
                        // non-zero.
                        if ( graphStatus == 0 )
                        {
                            if ( s != 0 )
                            {
                                graphStatus = s;
                            } // if
                        } // if

                        ll.add ( s );
                        tt.add ( usageHelper.getNetworkTypeName ( s ) );
                        lastStatus = s;
                    } // if
                } // if
            } // while
            c.close ( );
            usageDb.close ( );

            // Example: the listed statuses are 3 and 8. A stored choice of 8 draws 8, while a
            // stored 5, which is not listed, falls back to 3.
            if ( hasGraphStatus )
            {
                firstStatus = graphStatus;
            } // if

            if ( ll.size ( ) > 0 )
            {
                // sTmp and tTmp are parallel: the status number and the menu name at the same
                // index.
                final Integer[] sTmp = ll.toArray ( new Integer[ll.size ( )] );
                final String[] tTmp = tt.toArray ( new String[tt.size ( )] );

                currentView = LayoutInflater.from ( getBaseContext ( ) ).inflate ( R.layout.layout_inflater_graph , null );
                container.addView ( currentView );

                long s[] = { 0 , 0 , 0 , 0 , 0 , 0 , 0 , 0 , 0 , 0 , 0 , 0 };
                long t[] = { 0 , 0 , 0 , 0 , 0 , 0 , 0 , 0 , 0 , 0 , 0 , 0 };
                // The same store is reopened for a second query, over all rows of the year.
                usageDb.openReadable ( );
                c = usageDb.queryByYearTime ( year );
                while ( c.moveToNext ( ) )
                {
                    // column 0 = month (1..12) , column 2 = network status

                    int n = c.getInt ( 0 );

                    // s sums column 1 per month for the chosen status only. t sums column 1 per
                    // month over every status, which gives each month's whole.
                    if ( firstStatus == c.getInt ( 2 ) )
                    {
                        if ( n == 1 )
                        {
                            s[0] += c.getLong ( 1 );
                        } // if
                        else if ( n == 2 )
                        {
                            s[1] += c.getLong ( 1 );
                        } // else if
                        else if ( n == 3 )
                        {
                            s[2] += c.getLong ( 1 );
                        } // else if
                        else if ( n == 4 )
                        {
                            s[3] += c.getLong ( 1 );
                        } // else if
                        else if ( n == 5 )
                        {
                            s[4] += c.getLong ( 1 );
                        } // else if
                        else if ( n == 6 )
                        {
                            s[5] += c.getLong ( 1 );
                        } // else if
                        else if ( n == 7 )
                        {
                            s[6] += c.getLong ( 1 );
                        } // else if
                        else if ( n == 8 )
                        {
                            s[7] += c.getLong ( 1 );
                        } // else if
                        else if ( n == 9 )
                        {
                            s[8] += c.getLong ( 1 );
                        } // else if
                        else if ( n == 10 )
                        {
                            s[9] += c.getLong ( 1 );
                        } // else if
                        else if ( n == 11 )
                        {
                            s[10] += c.getLong ( 1 );
                        } // else if
                        else if ( n == 12 )
                        {
                            s[11] += c.getLong ( 1 );
                        } // else if
                    } // if

                    if ( n == 1 )
                    {
                        t[0] += c.getLong ( 1 );
                    } // if
                    else if ( n == 2 )
                    {
                        t[1] += c.getLong ( 1 );
                    } // else if
                    else if ( n == 3 )
                    {
                        t[2] += c.getLong ( 1 );
                    } // else if
                    else if ( n == 4 )
                    {
                        t[3] += c.getLong ( 1 );
                    } // else if
                    else if ( n == 5 )
                    {
                        t[4] += c.getLong ( 1 );
                    } // else if
                    else if ( n == 6 )
                    {
                        t[5] += c.getLong ( 1 );
                    } // else if
                    else if ( n == 7 )
                    {
                        t[6] += c.getLong ( 1 );
                    } // else if
                    else if ( n == 8 )
                    {
                        t[7] += c.getLong ( 1 );
                    } // else if
                    else if ( n == 9 )
                    {
                        t[8] += c.getLong ( 1 );
                    } // else if
                    else if ( n == 10 )
                    {
                        t[9] += c.getLong ( 1 );
                    } // else if
                    else if ( n == 11 )
                    {
                        t[10] += c.getLong ( 1 );
                    } // else if
                    else if ( n == 12 )
                    {
                        t[11] += c.getLong ( 1 );
                    } // else if
                } // while
                c.close ( );
                usageDb.close ( );

                long ss[] = { 0 , 0 , 0 , 0 , 0 , 0 , 0 , 0 , 0 , 0 , 0 , 0 };
                int a = 0;
                // Example: s = 250 and t = 1000 give 25. Long division truncates, so 1 of 3 gives
                // 33, and a month with t = 0 stays 0 instead of dividing by zero.
                for ( a = 0 ; a < 12 ; a++ )
                {
                    if ( t[a] != 0 )
                    {
                        ss[a] = ( 100 * s[a] ) / t[a];
                    } // if
                } // for

                // One series, so the chart is a single bar per month, in percent.
                int levels = 1;

                StackedChartBuilder x = new StackedChartBuilder ( );

                GraphicalView mCurrentChartView;

                // The legend shows the name of the chosen status, which also picks the highlighted
                // menu row below.
                mCurrentChartView = x.buildStackedChart ( context , "%" , new String[] { usageHelper.getNetworkTypeName ( firstStatus ) } , ss , new long[0] , new long[0] , new long[0] , levels );

                final LinearLayout mChartViewContainer = (LinearLayout)currentView.findViewById(R.id.graph);
                mChartViewContainer.addView(mCurrentChartView);

                Display display = getWindowManager ( ).getDefaultDisplay ( );
                int width = display.getWidth ( );
                // Same sizing as drawGraph: full width and display height / 3.5.
                int height = (int)(display.getHeight ( )/3.5);
                ViewGroup.LayoutParams params = mChartViewContainer.getLayoutParams ( );
                params.height = height;
                params.width = width;

                currentView = LayoutInflater.from ( getBaseContext ( ) ).inflate ( R.layout.line_2 , null );
                container.addView ( currentView );

                if ( colorIndex == 1 )
                {
                    currentView.setBackgroundColor ( getResources ( ).getColor ( R.color.androidGreenLight ) );
                } // if
                else if ( colorIndex == 2 )
                {
                    currentView.setBackgroundColor ( getResources ( ).getColor ( R.color.androidBlueDark ) );
                } // else if
                else if ( colorIndex == 3 )
                {
                    currentView.setBackgroundColor ( getResources ( ).getColor ( R.color.androidPurpleDark ) );
                } // else if
                else if ( colorIndex == 4 )
                {
                    currentView.setBackgroundColor ( getResources ( ).getColor ( R.color.androidRedDark ) );
                } // else if
                else if ( colorIndex == 5 )
                {
                    currentView.setBackgroundColor ( getResources ( ).getColor ( R.color.androidOrangeDark ) );
                } // else if

                currentView = LayoutInflater.from ( getBaseContext ( ) ).inflate ( R.layout.layout_inflater_graph_menu , null );
                container.addView ( currentView );

                if ( colorIndex == 1 )
                {
                    currentView.setBackgroundDrawable ( getResources ( ).getDrawable ( R.drawable.bg_menu_green_repeat ) );
                } // if
                else if ( colorIndex == 2 )
                {
                    currentView.setBackgroundDrawable ( getResources ( ).getDrawable ( R.drawable.bg_menu_blue_repeat ) );
                } // else if
                else if ( colorIndex == 3 )
                {
                    currentView.setBackgroundDrawable ( getResources ( ).getDrawable ( R.drawable.bg_menu_purple_repeat ) );
                } // else if
                else if ( colorIndex == 4 )
                {
                    currentView.setBackgroundDrawable ( getResources ( ).getDrawable ( R.drawable.bg_menu_red_repeat ) );
                } // else if
                else if ( colorIndex == 5 )
                {
                    currentView.setBackgroundDrawable ( getResources ( ).getDrawable ( R.drawable.bg_menu_orange_repeat ) );
                } // else if

                ViewGroup viewParent = (ViewGroup)currentView.findViewById( R.id.viewParent );
                // One menu row per listed status. Highlighting compares names, so two statuses
                // with the same name would both be highlighted. The listener gets the status
                // number, not the name.
                for ( int a2 = 0 ; a2 < tTmp.length ; a2++ )
                {
                    View menuRow = LayoutInflater.from ( getBaseContext ( ) ).inflate ( R.layout.layout_inflater_graph_menu_text , null );
                    viewParent.addView ( menuRow );
                    titleView = (TextView)menuRow.findViewById ( R.id.tv );
                    titleView.setText ( tTmp[a2] );
                    if ( tTmp[a2].equals ( usageHelper.getNetworkTypeName ( firstStatus ) ) )
                    {
                        titleView.setTextColor ( textColor );
                    } // if
                    menuRow.setOnClickListener ( new StatsGraphStatusListener ( this , sTmp[a2] ) );
                } // for

                currentView = LayoutInflater.from ( getBaseContext ( ) ).inflate ( R.layout.line_2 , null );
                container.addView ( currentView );

                if ( colorIndex == 1 )
                {
                    currentView.setBackgroundColor ( getResources ( ).getColor ( R.color.androidGreenLight ) );
                } // if
                else if ( colorIndex == 2 )
                {
                    currentView.setBackgroundColor ( getResources ( ).getColor ( R.color.androidBlueDark ) );
                } // else if
                else if ( colorIndex == 3 )
                {
                    currentView.setBackgroundColor ( getResources ( ).getColor ( R.color.androidPurpleDark ) );
                } // else if
                else if ( colorIndex == 4 )
                {
                    currentView.setBackgroundColor ( getResources ( ).getColor ( R.color.androidRedDark ) );
                } // else if
                else if ( colorIndex == 5 )
                {
                    currentView.setBackgroundColor ( getResources ( ).getColor ( R.color.androidOrangeDark ) );
                } // else if
            } // if
        } // try
        catch ( Exception e )
        {
        } // catch
    } // showStatsGraph

    public void showActionBar ( )
    {
        // The bar is rebuilt from scratch on each call. Old children are removed, a fresh
        // action_bar is inflated and tinted, icons are filtered, some tab rows may be hidden, and
        // a coloured separator is appended below.
        try
        {
            actionBarContainer.removeAllViews ( );
            actionBar = LayoutInflater.from ( this.getBaseContext ( ) ).inflate ( R.layout.action_bar , null );
            actionBarContainer.addView ( actionBar );

            if ( colorIndex == 1 )
            {
                actionBar.setBackgroundDrawable ( getResources ( ).getDrawable ( R.drawable.bg_menu_green_repeat ) );
            } // if
            else if ( colorIndex == 2 )
            {
                actionBar.setBackgroundDrawable ( getResources ( ).getDrawable ( R.drawable.bg_menu_blue_repeat ) );
            } // else if
            else if ( colorIndex == 3 )
            {
                actionBar.setBackgroundDrawable ( getResources ( ).getDrawable ( R.drawable.bg_menu_purple_repeat ) );
            } // else if
            else if ( colorIndex == 4 )
            {
                actionBar.setBackgroundDrawable ( getResources ( ).getDrawable ( R.drawable.bg_menu_red_repeat ) );
            } // else if
            else if ( colorIndex == 5 )
            {
                actionBar.setBackgroundDrawable ( getResources ( ).getDrawable ( R.drawable.bg_menu_orange_repeat ) );
            } // else if

            // All six icons start with the same filter. Only the tab named by currentTab is given
            // -1 below.
            ImageView ivHome = (ImageView)actionBar.findViewById( R.id.ivHome );
            ivHome.setColorFilter ( -4342339 );

            ImageView ivApp = (ImageView)actionBar.findViewById( R.id.ivApp );
            ivApp.setColorFilter ( -4342339 );

            ImageView ivData = (ImageView)actionBar.findViewById( R.id.ivData );
            ivData.setColorFilter ( -4342339 );

            ImageView ivStats = (ImageView)actionBar.findViewById( R.id.ivStats );
            ivStats.setColorFilter ( -4342339 );

            ImageView ivPreferences = (ImageView)actionBar.findViewById( R.id.ivPreferences );
            ivPreferences.setColorFilter ( -4342339 );

            ImageView ivHelp = (ImageView)actionBar.findViewById( R.id.ivHelp );
            ivHelp.setColorFilter ( -4342339 );

            // With "Statistic" turned off, the App, Data and Stats tabs are hidden. INVISIBLE
            // keeps their space, so the remaining icons stay where they are.
            final boolean statistic = prefs.getBoolean ( "Statistic" , true );
            if ( statistic == false )
            {
                layout = (LinearLayout)actionBar.findViewById( R.id.llApp );
                layout.setVisibility ( View.INVISIBLE );
                layout = (LinearLayout)actionBar.findViewById( R.id.llData );
                layout.setVisibility ( View.INVISIBLE );
                layout = (LinearLayout)actionBar.findViewById( R.id.llStats );
                layout.setVisibility ( View.INVISIBLE );
            } // if
            else
            {
                // TrafficStats.getTotalTxBytes returns -1 when the device does not support traffic
                // counters. In that case App and Data are hidden but Stats stays visible.
                if ( TrafficStats.getTotalTxBytes ( ) == -1 )
                {
                    layout = (LinearLayout)actionBar.findViewById( R.id.llApp );
                    layout.setVisibility ( View.INVISIBLE );
                    layout = (LinearLayout)actionBar.findViewById( R.id.llData );
                    layout.setVisibility ( View.INVISIBLE );
                } // if
            } // else

            // A currentTab value other than these six leaves every icon with the shared filter.
            if ( currentTab.equals ( "Home" ) )
            {
                ivHome.setColorFilter ( -1 );
            } // if
            else if ( currentTab.equals ( "App" ) )
            {
                ivApp.setColorFilter ( -1 );
            } // else if
            else if ( currentTab.equals ( "Data" ) )
            {
                ivData.setColorFilter ( -1 );
            } // else if
            else if ( currentTab.equals ( "Stats" ) )
            {
                ivStats.setColorFilter ( -1 );
            } // else if
            else if ( currentTab.equals ( "Preferences" ) )
            {
                ivPreferences.setColorFilter ( -1 );
            } // else if
            else if ( currentTab.equals ( "Help" ) )
            {
                ivHelp.setColorFilter ( -1 );
            } // else if

            // actionBar now refers to the separator, not to the bar. The touch listeners below
            // already hold their icon references, so they are unaffected.
            actionBar = LayoutInflater.from ( this.getBaseContext ( ) ).inflate ( R.layout.line_2 , null );
            actionBarContainer.addView ( actionBar );

            if ( colorIndex == 1 )
            {
                actionBar.setBackgroundColor ( getResources ( ).getColor ( R.color.androidGreenLight ) );
            } // if
            else if ( colorIndex == 2 )
            {
                actionBar.setBackgroundColor ( getResources ( ).getColor ( R.color.androidBlueDark ) );
            } // else if
            else if ( colorIndex == 3 )
            {
                actionBar.setBackgroundColor ( getResources ( ).getColor ( R.color.androidPurpleDark ) );
            } // else if
            else if ( colorIndex == 4 )
            {
                actionBar.setBackgroundColor ( getResources ( ).getColor ( R.color.androidRedDark ) );
            } // else if
            else if ( colorIndex == 5 )
            {
                actionBar.setBackgroundColor ( getResources ( ).getColor ( R.color.androidOrangeDark ) );
            } // else if

            // Touch listeners for the tab icons

            ivHome.setOnTouchListener ( new HomeTabTouchListener ( this , ivHome , ivApp , ivData , ivStats , ivHelp , ivPreferences ) );

            // Each listener gets its own icon first and the other five after it. Home's listener
            // receives ivHelp ahead of ivPreferences, while the App, Data and Stats listeners get
            // ivPreferences first, so a change must follow each constructor's own parameter order.
            ivApp.setOnTouchListener ( new AppTabTouchListener ( this , ivApp , ivHome , ivData , ivStats , ivPreferences , ivHelp ) );

            ivData.setOnTouchListener ( new DataTabTouchListener ( this , ivData , ivHome , ivApp , ivStats , ivPreferences , ivHelp ) );

            ivStats.setOnTouchListener ( new StatsTabTouchListener ( this , ivStats , ivHome , ivApp , ivData , ivPreferences , ivHelp ) );

            ivPreferences.setOnTouchListener ( new PreferencesTabTouchListener ( this , ivPreferences , ivHome , ivApp , ivData , ivStats , ivHelp ) );

            ivHelp.setOnTouchListener ( new HelpTabTouchListener ( this , ivHelp , ivHome , ivApp , ivData , ivStats , ivPreferences ) );
        } // try
        catch ( Exception e )
        {
        } // catch
    } // showActionBar

    public void showHome ( )
    {
        // Clears both groups and fills only chartLayout, with two titled sections: Help3 with
        // Help4, then Help10 with Help11. container stays empty.
        try
        {
            chartLayout.removeAllViews();
            container.removeAllViews();

            currentRow = LayoutInflater.from ( getBaseContext ( ) ).inflate ( R.layout.layout_inflater_text_large , null );
            chartLayout.addView ( currentRow );
            // Title rows get a fixed background value instead of the colorIndex table; showHelp's
            // title uses the same value.
            currentRow.setBackgroundColor ( -14803426 );
            titleView = (TextView)currentRow.findViewById ( R.id.tv );
            titleView.setText ( getResources ( ).getString ( R.string.Help3 ) );

            currentRow = LayoutInflater.from ( getBaseContext ( ) ).inflate ( R.layout.line_2 , null );
            chartLayout.addView ( currentRow );

            if ( colorIndex == 1 )
            {
                currentRow.setBackgroundColor ( getResources ( ).getColor ( R.color.androidGreenLight ) );
            } // if
            else if ( colorIndex == 2 )
            {
                currentRow.setBackgroundColor ( getResources ( ).getColor ( R.color.androidBlueDark ) );
            } // else if
            else if ( colorIndex == 3 )
            {
                currentRow.setBackgroundColor ( getResources ( ).getColor ( R.color.androidPurpleDark ) );
            } // else if
            else if ( colorIndex == 4 )
            {
                currentRow.setBackgroundColor ( getResources ( ).getColor ( R.color.androidRedDark ) );
            } // else if
            else if ( colorIndex == 5 )
            {
                currentRow.setBackgroundColor ( getResources ( ).getColor ( R.color.androidOrangeDark ) );
            } // else if

            currentRow = LayoutInflater.from ( getBaseContext ( ) ).inflate ( R.layout._spacer_02 , null );
            chartLayout.addView ( currentRow );

            currentRow = LayoutInflater.from ( getBaseContext ( ) ).inflate ( R.layout.layout_inflater_text_small , null );
            chartLayout.addView ( currentRow );
            titleView = (TextView)currentRow.findViewById ( R.id.tv );
            titleView.setText ( getResources ( ).getString ( R.string.Help4 ) );

            // An empty small text row that only adds space after the first section's text.
            currentRow = LayoutInflater.from ( getBaseContext ( ) ).inflate ( R.layout.layout_inflater_text_small , null );
            chartLayout.addView ( currentRow );

            currentRow = LayoutInflater.from ( getBaseContext ( ) ).inflate ( R.layout.line_2 , null );
            chartLayout.addView ( currentRow );

            if ( colorIndex == 1 )
            {
                currentRow.setBackgroundColor ( getResources ( ).getColor ( R.color.androidGreenLight ) );
            } // if
            else if ( colorIndex == 2 )
            {
                currentRow.setBackgroundColor ( getResources ( ).getColor ( R.color.androidBlueDark ) );
            } // else if
            else if ( colorIndex == 3 )
            {
                currentRow.setBackgroundColor ( getResources ( ).getColor ( R.color.androidPurpleDark ) );
            } // else if
            else if ( colorIndex == 4 )
            {
                currentRow.setBackgroundColor ( getResources ( ).getColor ( R.color.androidRedDark ) );
            } // else if
            else if ( colorIndex == 5 )
            {
                currentRow.setBackgroundColor ( getResources ( ).getColor ( R.color.androidOrangeDark ) );
            } // else if

            // Second section title, built the same way as the first.
            currentRow = LayoutInflater.from ( getBaseContext ( ) ).inflate ( R.layout.layout_inflater_text_large , null );
            chartLayout.addView ( currentRow );
            currentRow.setBackgroundColor ( -14803426 );
            titleView = (TextView)currentRow.findViewById ( R.id.tv );
            titleView.setText ( getResources ( ).getString ( R.string.Help10 ) );

            currentRow = LayoutInflater.from ( getBaseContext ( ) ).inflate ( R.layout.line_2 , null );
            chartLayout.addView ( currentRow );

            if ( colorIndex == 1 )
            {
                currentRow.setBackgroundColor ( getResources ( ).getColor ( R.color.androidGreenLight ) );
            } // if
            else if ( colorIndex == 2 )
            {
                currentRow.setBackgroundColor ( getResources ( ).getColor ( R.color.androidBlueDark ) );
            } // else if
            else if ( colorIndex == 3 )
            {
                currentRow.setBackgroundColor ( getResources ( ).getColor ( R.color.androidPurpleDark ) );
            } // else if
            else if ( colorIndex == 4 )
            {
                currentRow.setBackgroundColor ( getResources ( ).getColor ( R.color.androidRedDark ) );
            } // else if
            else if ( colorIndex == 5 )
            {
                currentRow.setBackgroundColor ( getResources ( ).getColor ( R.color.androidOrangeDark ) );
            } // else if

            currentRow = LayoutInflater.from ( getBaseContext ( ) ).inflate ( R.layout._spacer_02 , null );
            chartLayout.addView ( currentRow );

            currentRow = LayoutInflater.from ( getBaseContext ( ) ).inflate ( R.layout.layout_inflater_text_small , null );
            chartLayout.addView ( currentRow );
            titleView = (TextView)currentRow.findViewById ( R.id.tv );
            titleView.setText ( getResources ( ).getString ( R.string.Help11 ) );
        } // try
        catch ( Exception e )
        {
        } // catch
    } // showHome

    public void showHelp ( )
    {
        // Clears both views the same way as showHome, then adds a title and three two-line entries
        // separated by grey lines.
        try
        {
            chartLayout.removeAllViews();
            container.removeAllViews();

            currentRow = LayoutInflater.from ( getBaseContext ( ) ).inflate ( R.layout.layout_inflater_text_large , null );
            chartLayout.addView ( currentRow );
            currentRow.setBackgroundColor ( -14803426 );
            titleView = (TextView)currentRow.findViewById ( R.id.tv );
            titleView.setText ( getResources ( ).getString ( R.string.Help ) );

            currentRow = LayoutInflater.from ( getBaseContext ( ) ).inflate ( R.layout.line_2 , null );
            chartLayout.addView ( currentRow );

            if ( colorIndex == 1 )
            {
                currentRow.setBackgroundColor ( getResources ( ).getColor ( R.color.androidGreenLight ) );
            } // if
            else if ( colorIndex == 2 )
            {
                currentRow.setBackgroundColor ( getResources ( ).getColor ( R.color.androidBlueDark ) );
            } // else if
            else if ( colorIndex == 3 )
            {
                currentRow.setBackgroundColor ( getResources ( ).getColor ( R.color.androidPurpleDark ) );
            } // else if
            else if ( colorIndex == 4 )
            {
                currentRow.setBackgroundColor ( getResources ( ).getColor ( R.color.androidRedDark ) );
            } // else if
            else if ( colorIndex == 5 )
            {
                currentRow.setBackgroundColor ( getResources ( ).getColor ( R.color.androidOrangeDark ) );
            } // else if

            currentRow = LayoutInflater.from ( getBaseContext ( ) ).inflate ( R.layout._spacer_02 , null );
            chartLayout.addView ( currentRow );

            // Each help entry pairs a title in tv1 with its text in tv2: StatsHelp1/2, then
            // Help5/6, then Help7/8.
            currentRow = LayoutInflater.from ( getBaseContext ( ) ).inflate ( R.layout.layout_inflater_preference , null );
            chartLayout.addView ( currentRow );
            titleView = (TextView)currentRow.findViewById ( R.id.tv1 );
            titleView.setText ( getResources ( ).getString ( R.string.StatsHelp1 ) );
            titleView = (TextView)currentRow.findViewById ( R.id.tv2 );
            titleView.setText ( getResources ( ).getString ( R.string.StatsHelp2 ) );

            currentRow = LayoutInflater.from ( getBaseContext ( ) ).inflate ( R.layout.line_grey_0 , null );
            chartLayout.addView ( currentRow );

            currentRow = LayoutInflater.from ( getBaseContext ( ) ).inflate ( R.layout.layout_inflater_preference , null );
            chartLayout.addView ( currentRow );
            titleView = (TextView)currentRow.findViewById ( R.id.tv1 );
            titleView.setText ( getResources ( ).getString ( R.string.Help5 ) );
            titleView = (TextView)currentRow.findViewById ( R.id.tv2 );
            titleView.setText ( getResources ( ).getString ( R.string.Help6 ) );

            currentRow = LayoutInflater.from ( getBaseContext ( ) ).inflate ( R.layout.line_grey_0 , null );
            chartLayout.addView ( currentRow );

            currentRow = LayoutInflater.from ( getBaseContext ( ) ).inflate ( R.layout.layout_inflater_preference , null );
            chartLayout.addView ( currentRow );
            titleView = (TextView)currentRow.findViewById ( R.id.tv1 );
            titleView.setText ( getResources ( ).getString ( R.string.Help7 ) );
            titleView = (TextView)currentRow.findViewById ( R.id.tv2 );
            titleView.setText ( getResources ( ).getString ( R.string.Help8 ) );
        } // try
        catch ( Exception e )
        {
        } // catch
    } // showHelp

    /** Members */

    String currentTab = "Home";

	// Counted into networkTotalTime and listed as "HSPAP" under 4G in buildStatsView.
	float timeHspap;
	// Filled from PackageInfo in onCreate. It stays "" if the package lookup throws, and the
	// changelog row then shows only the app name and a trailing space.
	String versionName = "";
	
	public void buildPreferenceList() {	
		// Builds the settings screen into chartLayout and leaves container empty. Most rows show
		// the value the preferences hold at build time and get a listener that receives the
		// TextView showing it. Rows that depend on other settings ("UseNotifications",
		// "ChangeColor", "Statistic", the sell flag and the license level) appear only if those
		// settings hold at this call.
		try {

			chartLayout.removeAllViews();
			container.removeAllViews();
			
			currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.layout_inflater_text_large, null);
			chartLayout.addView(currentRow);
			// Same header colour as the other title rows, written here as a hex literal.
			currentRow.setBackgroundColor(0xFF1E1E1E);
			titleView = (TextView) currentRow.findViewById(R.id.tv);
			titleView.setText(getResources().getString(R.string.Help5));
			
			currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.line_2, null);
			chartLayout.addView(currentRow);
			if(colorIndex == 1) {
				currentRow.setBackgroundColor(getResources().getColor(R.color.androidGreenLight));
			}
			else if(colorIndex == 2) {
				currentRow.setBackgroundColor(getResources().getColor(R.color.androidBlueDark));
			} else if(colorIndex == 3) {
				currentRow.setBackgroundColor(getResources().getColor(R.color.androidPurpleDark));
			} else if(colorIndex == 4) {
				currentRow.setBackgroundColor(getResources().getColor(R.color.androidRedDark));
			} else if(colorIndex == 5) {
				currentRow.setBackgroundColor(getResources().getColor(R.color.androidOrangeDark));
			}			

			currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout._spacer_02, null);
			chartLayout.addView(currentRow);

			currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.layout_inflater_preference, null);
			chartLayout.addView(currentRow);

			titleView = (TextView) currentRow.findViewById(R.id.tv1);
			titleView.setText(getResources().getString(R.string.settingsNotification1));

			TextView tvt = (TextView) currentRow.findViewById(R.id.tv2);			
			// "UseNotifications" defaults to false, so the text-instead-of-icon row below is
			// absent on a fresh install.
			if (prefs.getBoolean("UseNotifications", false)) {
				tvt.setText(getResources().getString(R.string.settingsNotificationE));
			} else {
				tvt.setText(getResources().getString(R.string.settingsNotificationD));
			}
			currentRow.setOnClickListener(new NotificationToggleListener(this, tvt));	

			if (prefs.getBoolean("UseNotifications", false)) {
				// line
				currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.line_grey_0, null);
				// The thin grey divider is inside the same condition, so it appears only together
				// with the dependent row.
				chartLayout.addView(currentRow);

				currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.layout_inflater_preference, null);
				chartLayout.addView(currentRow);
				titleView = (TextView) currentRow.findViewById(R.id.tv1);
				titleView.setText(getResources().getString(R.string.TextReplaceIcon1));

				TextView itti = (TextView) currentRow.findViewById(R.id.tv2);			
				if(prefs.getBoolean("UseTextInsteadIcon", false)) {
					itti.setText(getResources().getString(R.string.TextReplaceIconE));
				} else {
					itti.setText(getResources().getString(R.string.TextReplaceIconD));
				}
				currentRow.setOnClickListener(new TextIconToggleListener(this, itti));
			}

			// line
			currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.line_grey_0, null);
			chartLayout.addView(currentRow);

			currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.layout_inflater_preference, null);
			chartLayout.addView(currentRow);
			titleView = (TextView) currentRow.findViewById(R.id.tv1);
			titleView.setText(getResources().getString(R.string.LostSignalAlert));

			TextView tvLostSignalAlert = (TextView) currentRow.findViewById(R.id.tv2);			
			// Values 1 and 2 each have their own text; any other value, 0 included, shows the
			// third text.
			if(prefs.getInt("LostSignalAlert", 1) == 1) {
				tvLostSignalAlert.setText(getResources().getString(R.string.LostSignalAlert1));
			} else if(prefs.getInt("LostSignalAlert", 1) == 2) {
				tvLostSignalAlert.setText(getResources().getString(R.string.LostSignalAlert2));
			} else {
				tvLostSignalAlert.setText(getResources().getString(R.string.LostSignalAlert3));
			}
			currentRow.setOnClickListener(new LostSignalAlertListener(this, tvLostSignalAlert));

			// line
			currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.line_grey_0, null);
			chartLayout.addView(currentRow);

			// ringtone			
			currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.layout_inflater_preference, null);
			chartLayout.addView(currentRow);
			titleView = (TextView) currentRow.findViewById(R.id.tv1);
			titleView.setText(R.string.PrefsNotificationRingtoneLostSignal);
										
			titleView = (TextView) currentRow.findViewById(R.id.tv2);
			// The nested try stops a failed ringtone lookup from ending the whole list.
			// RingtoneManager.getRingtone can return null, and getTitle then throws; tv2 keeps its
			// layout text and the remaining rows are still built.
			try {
				// When no choice is stored, the system default ringtone URI is used.
				Uri uri = Uri.parse(prefs.getString("PrefsNotificationRingtoneLostSignal", "content://settings/system/ringtone"));
				Ringtone ringtone = RingtoneManager.getRingtone(context, uri);
				titleView.setText(ringtone.getTitle(context));
			} catch (Exception exc) {}			
					
			// The stored value this row shows is the one onActivityResult writes for request code
			// 2.
			currentRow.setOnClickListener(new LostSignalRingtoneListener(this));

			// line
			currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.line_grey_0, null);
			chartLayout.addView(currentRow);
		
			currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.layout_inflater_preference, null);
			chartLayout.addView(currentRow);
			titleView = (TextView) currentRow.findViewById(R.id.tv1);
			titleView.setText(getResources().getString(R.string.PrefAppColor));
			
			TextView appColorIcon = (TextView) currentRow.findViewById(R.id.tv2);
			// The default comes from usageHelper, not a constant. Codes 1 to 5 map to green,
			// blue, purple, red and orange. Any other code leaves tv2 with its layout text.
			if(prefs.getInt("PrefAppColor", usageHelper.getAppColor(context)) == 1) {
				appColorIcon.setText(getResources().getString(R.string.PrefAppColorGreen));
			} else if(prefs.getInt("PrefAppColor", usageHelper.getAppColor(context)) == 2) {
				appColorIcon.setText(getResources().getString(R.string.PrefAppColorBlue));
			} else if(prefs.getInt("PrefAppColor", usageHelper.getAppColor(context)) == 3) {
				appColorIcon.setText(getResources().getString(R.string.PrefAppColorPurple));
			} else if(prefs.getInt("PrefAppColor", usageHelper.getAppColor(context)) == 4) {
				appColorIcon.setText(getResources().getString(R.string.PrefAppColorRed));
			} else if(prefs.getInt("PrefAppColor", usageHelper.getAppColor(context)) == 5) {
				appColorIcon.setText(getResources().getString(R.string.PrefAppColorOrange));
			}
			// getAppColor is called again for each comparison above, so the default reaches the
			// preference read up to five times.
			currentRow.setOnClickListener(new AppColorCycleListener(this, appColorIcon));

			// line_space_5 adds a gap before the section's closing coloured line.
			currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.line_space_5, null);
			chartLayout.addView(currentRow);

			currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.line_2, null);
			chartLayout.addView(currentRow);
			if(colorIndex == 1) {
				currentRow.setBackgroundColor(getResources().getColor(R.color.androidGreenLight));
			}
			else if(colorIndex == 2) {
				currentRow.setBackgroundColor(getResources().getColor(R.color.androidBlueDark));
			} else if(colorIndex == 3) {
				currentRow.setBackgroundColor(getResources().getColor(R.color.androidPurpleDark));
			} else if(colorIndex == 4) {
				currentRow.setBackgroundColor(getResources().getColor(R.color.androidRedDark));
			} else if(colorIndex == 5) {
				currentRow.setBackgroundColor(getResources().getColor(R.color.androidOrangeDark));
			}			
			
			currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.layout_inflater_text_medium, null);
			chartLayout.addView(currentRow);
			currentRow.setBackgroundColor(0xFF1E1E1E);
			titleView = (TextView) currentRow.findViewById(R.id.tv);
			titleView.setText(getResources().getString(R.string.TitleNotification2));
			
			currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.line_2, null);
			chartLayout.addView(currentRow);
			if(colorIndex == 1) {
				currentRow.setBackgroundColor(getResources().getColor(R.color.androidGreenLight));
			}
			else if(colorIndex == 2) {
				currentRow.setBackgroundColor(getResources().getColor(R.color.androidBlueDark));
			} else if(colorIndex == 3) {
				currentRow.setBackgroundColor(getResources().getColor(R.color.androidPurpleDark));
			} else if(colorIndex == 4) {
				currentRow.setBackgroundColor(getResources().getColor(R.color.androidRedDark));
			} else if(colorIndex == 5) {
				currentRow.setBackgroundColor(getResources().getColor(R.color.androidOrangeDark));
			}			

			// Notification
			currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout._spacer_02, null);
			chartLayout.addView(currentRow);

			currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.layout_inflater_preference, null);
			chartLayout.addView(currentRow);
			
			titleView = (TextView) currentRow.findViewById(R.id.tv1);
			titleView.setText(getResources().getString(R.string.settingsIU));
			
			TextView tvdtl = (TextView) currentRow.findViewById(R.id.tv2);
			// Levels 1 and 2 have text; any other value leaves tv2 with its layout text.
			if(prefs.getInt("InformationLevel", 1) == 1) {
				tvdtl.setText(getResources().getString(R.string.settingsIU1));
			} else if(prefs.getInt("InformationLevel", 1) == 2) {
				tvdtl.setText(getResources().getString(R.string.settingsIU2));
			} 
			currentRow.setOnClickListener(new InformationLevelToggleListener(this, tvdtl));

			// Settings
			currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.line_grey_0, null);
			chartLayout.addView(currentRow);

			currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.layout_inflater_preference, null);
			chartLayout.addView(currentRow);
			titleView = (TextView) currentRow.findViewById(R.id.tv1);
			titleView.setText(getResources().getString(R.string.CurrentNetworkSettings));
			
			tvdtl = (TextView) currentRow.findViewById(R.id.tv2);
			if (prefs.getBoolean("ShowCurrentNetworkSettings", false)) {
				tvdtl.setText(getResources().getString(R.string.CurrentNetworkSettingsE));
			} else {
				tvdtl.setText(getResources().getString(R.string.CurrentNetworkSettingsD));
			}
			currentRow.setOnClickListener(new CurrentNetworkSettingsToggleListener(this, tvdtl));			

			// General: Status Mobile Data
			currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.line_grey_0, null);
			chartLayout.addView(currentRow);

			currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.layout_inflater_preference, null);
			chartLayout.addView(currentRow);
		
			titleView = (TextView) currentRow.findViewById(R.id.tv1);
			titleView.setText(getResources().getString(R.string.ShowStatusMobileData1));

			TextView msd = (TextView) currentRow.findViewById(R.id.tv2);
					
			// "ShowStatusMobileData" defaults to true, unlike most of the toggles here.
			if(prefs.getBoolean("ShowStatusMobileData", true)) {
				msd.setText(getResources().getString(R.string.ShowStatusMobileDataE));
			} else {
				msd.setText(getResources().getString(R.string.ShowStatusMobileDataD));
			}
			currentRow.setOnClickListener(new MobileDataToggleListener(this, msd));

			// Color Scheme
			currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.line_grey_0, null);
			chartLayout.addView(currentRow);

			currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.layout_inflater_preference, null);
			chartLayout.addView(currentRow);
			titleView = (TextView) currentRow.findViewById(R.id.tv1);
			titleView.setText(getResources().getString(R.string.settingsCC));

			TextView tvCC = (TextView) currentRow.findViewById(R.id.tv2);
			// ChangeColor 1 or 2 picks the text. This row's listener gets only this activity, not
			// the TextView.
			if(prefs.getInt("ChangeColor", 1) == 1) {
				tvCC.setText(getResources().getString(R.string.settingsCC1));
			} else if(prefs.getInt("ChangeColor", 1) == 2) {
				tvCC.setText(getResources().getString(R.string.settingsCC2));
			}
			currentRow.setOnClickListener(new NetworkColorDialogListener(this));

			// line
			if(prefs.getInt("ChangeColor", 1) == 1) {
				currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.line_grey_0, null);
				chartLayout.addView(currentRow);
			}			
			
			// colors
			if(prefs.getInt("ChangeColor", 1) == 1) {
				currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.layout_inflater_preference, null);
				chartLayout.addView(currentRow);

				titleView = (TextView) currentRow.findViewById(R.id.tv1);
				titleView.setText(getResources().getString(R.string.color1));

				titleView = (TextView) currentRow.findViewById(R.id.tv2);
				titleView.setText(getResources().getString(R.string.color2));
				// The colour row's listener is also built with only this activity.
				currentRow.setOnClickListener(new IconColorClickListener(this));
			}

			// line
			currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.line_space_5, null);
			chartLayout.addView(currentRow);

			currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.line_2, null);
			chartLayout.addView(currentRow);
			if(colorIndex == 1) {
				currentRow.setBackgroundColor(getResources().getColor(R.color.androidGreenLight));
			}
			else if(colorIndex == 2) {
				currentRow.setBackgroundColor(getResources().getColor(R.color.androidBlueDark));
			} else if(colorIndex == 3) {
				currentRow.setBackgroundColor(getResources().getColor(R.color.androidPurpleDark));
			} else if(colorIndex == 4) {
				currentRow.setBackgroundColor(getResources().getColor(R.color.androidRedDark));
			} else if(colorIndex == 5) {
				currentRow.setBackgroundColor(getResources().getColor(R.color.androidOrangeDark));
			}

			// Widget
			currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.layout_inflater_text_medium, null);
			chartLayout.addView(currentRow);
			currentRow.setBackgroundColor(0xFF1E1E1E);
			titleView = (TextView) currentRow.findViewById(R.id.tv);
			titleView.setText(getResources().getString(R.string.TitleNotification3));
			
			currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.line_2, null);
			chartLayout.addView(currentRow);
			if(colorIndex == 1) {
				currentRow.setBackgroundColor(getResources().getColor(R.color.androidGreenLight));
			}
			else if(colorIndex == 2) {
				currentRow.setBackgroundColor(getResources().getColor(R.color.androidBlueDark));
			} else if(colorIndex == 3) {
				currentRow.setBackgroundColor(getResources().getColor(R.color.androidPurpleDark));
			} else if(colorIndex == 4) {
				currentRow.setBackgroundColor(getResources().getColor(R.color.androidRedDark));
			} else if(colorIndex == 5) {
				currentRow.setBackgroundColor(getResources().getColor(R.color.androidOrangeDark));
			}

			currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout._spacer_02, null);
			chartLayout.addView(currentRow);

			currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.layout_inflater_preference, null);
			chartLayout.addView(currentRow);
			
			titleView = (TextView) currentRow.findViewById(R.id.tv1);
			titleView.setText(getResources().getString(R.string.settingsWidgetText1));
			
			TextView tvText = (TextView) currentRow.findViewById(R.id.tv2);
			// "WidgetText" defaults to true.
			if (prefs.getBoolean("WidgetText", true)) {
				tvText.setText(getResources().getString(R.string.settingsWidgetTextE));
			} else {
				tvText.setText(getResources().getString(R.string.settingsWidgetTextD));
			}
			currentRow.setOnClickListener(new WidgetTextToggleListener(this, tvText));			

			// line
			currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.line_space_5, null);
			chartLayout.addView(currentRow);

			currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.line_2, null);
			chartLayout.addView(currentRow);
			if(colorIndex == 1) {
				currentRow.setBackgroundColor(getResources().getColor(R.color.androidGreenLight));
			}
			else if(colorIndex == 2) {
				currentRow.setBackgroundColor(getResources().getColor(R.color.androidBlueDark));
			} else if(colorIndex == 3) {
				currentRow.setBackgroundColor(getResources().getColor(R.color.androidPurpleDark));
			} else if(colorIndex == 4) {
				currentRow.setBackgroundColor(getResources().getColor(R.color.androidRedDark));
			} else if(colorIndex == 5) {
				currentRow.setBackgroundColor(getResources().getColor(R.color.androidOrangeDark));
			}
				
			// stats
			currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.layout_inflater_text_medium, null);
			chartLayout.addView(currentRow);
			currentRow.setBackgroundColor(0xFF1E1E1E);
			titleView = (TextView) currentRow.findViewById(R.id.tv);
			titleView.setText(getResources().getString(R.string.Statistic));
			
			currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.line_2, null);
			chartLayout.addView(currentRow);
			if(colorIndex == 1) {
				currentRow.setBackgroundColor(getResources().getColor(R.color.androidGreenLight));
			}
			else if(colorIndex == 2) {
				currentRow.setBackgroundColor(getResources().getColor(R.color.androidBlueDark));
			} else if(colorIndex == 3) {
				currentRow.setBackgroundColor(getResources().getColor(R.color.androidPurpleDark));
			} else if(colorIndex == 4) {
				currentRow.setBackgroundColor(getResources().getColor(R.color.androidRedDark));
			} else if(colorIndex == 5) {
				currentRow.setBackgroundColor(getResources().getColor(R.color.androidOrangeDark));
			}
			
			currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout._spacer_02, null);
			chartLayout.addView(currentRow);

			currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.layout_inflater_preference, null);
			chartLayout.addView(currentRow);
			
			titleView = (TextView) currentRow.findViewById(R.id.tv1);
			titleView.setText(getResources().getString(R.string.Statistic));
			
			TextView tvs = (TextView) currentRow.findViewById(R.id.tv2);
			// The same "Statistic" preference hides the App, Data and Stats tabs in showActionBar.
			// When it is off, the statistics rows below are skipped.
			if (prefs.getBoolean("Statistic", true)) {
				tvs.setText(getResources().getString(R.string.StatisticE));
			} else {
				tvs.setText(getResources().getString(R.string.StatisticD));
			}
			currentRow.setOnClickListener(new StatisticToggleListener(this, tvs));

			if(prefs.getBoolean("Statistic", true)){
				
				// The multi-colour graph row, the data limit row and its ringtone row appear only
				// when the sell feature is enabled.
				if(LicenseUtils.isSellEnabled(context)) {
					
					// line
					currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.line_grey_0, null);
					chartLayout.addView(currentRow);
	

					// graphs in multiple colors
					currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.layout_inflater_preference, null);
					chartLayout.addView(currentRow);
					
					titleView = (TextView) currentRow.findViewById(R.id.tv1);
					titleView.setText(getResources().getString(R.string.PrefsGraphMultiColor));
					
					TextView multiColor = (TextView) currentRow.findViewById(R.id.tv2);
					if(prefs.getBoolean("PrefsGraphMultiColor", false)) {
						multiColor.setText(getResources().getString(R.string.PrefsGraphMultiColorE));
					} else {
						multiColor.setText(getResources().getString(R.string.PrefsGraphMultiColorD));
					}
					
					currentRow.setOnClickListener(new MultiColorToggleListener(this, multiColor));


					// DATA LIMIT
					currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.line_grey_0, null);
					chartLayout.addView(currentRow);
					
					currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.layout_inflater_preference_limit, null);
					chartLayout.addView(currentRow);
					
					titleView = (TextView) currentRow.findViewById(R.id.tv1);
					titleView.setText(getResources().getString(R.string.PrefLimit));
					
					TextView pref = (TextView) currentRow.findViewById(R.id.tv2);
					// Here the TextView itself is clickable instead of the whole row, because the
					// limit row holds three separate controls (type, units and interval) beside
					// the EditText.
					pref.setOnClickListener(new LimitTypeToggleListener(this, pref));
					if(prefs.getBoolean("PrefLimitType", true)) {
						pref.setText(getResources().getString(R.string.PrefLimitShow));
					} else {
						pref.setText(getResources().getString(R.string.PrefLimitWarn));
					}

					EditText etl = (EditText) currentRow.findViewById(R.id.et1);
					// The watcher is attached before setText, so restoring the stored value fires
					// it once with that same text.
					etl.addTextChangedListener(new LimitValueWatcher(this, etl));
					// The limit is stored as a string, with "0" as the default.
					etl.setText(prefs.getString("PrefLimitValue", "0"));				
					
					pref = (TextView) currentRow.findViewById(R.id.tv3);
					pref.setOnClickListener(new LimitUnitsToggleListener(this, pref));
					// Units 1, 2 and 3 show MB, GB and TB; any other value leaves the layout text.
					if(prefs.getInt("PrefLimitUnits", 1) == 1) {
						pref.setText("MB ");
					} else if(prefs.getInt("PrefLimitUnits", 1) == 2) {
						pref.setText("GB ");
					} else if(prefs.getInt("PrefLimitUnits", 1) == 3) {
						pref.setText("TB ");
					}

					TextView tvInterval = (TextView) currentRow.findViewById(R.id.tv4);
					tvInterval.setOnClickListener(new LimitIntervalListener(this, tvInterval));
					// Interval 1, 2 and 3 show month, week and day; any other value leaves the
					// layout text.
					if(prefs.getInt("PrefLimitInterval", 1) == 1) {
						tvInterval.setText("/ " + getResources().getString(R.string.MenuMonth));
					} else if(prefs.getInt("PrefLimitInterval", 1) == 2){
						tvInterval.setText("/ " + getResources().getString(R.string.MenuWeek));
					} else if(prefs.getInt("PrefLimitInterval", 1) == 3) {
						tvInterval.setText("/ " + getResources().getString(R.string.MenuDay));
					}

					// line
					currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.line_grey_0, null);
					chartLayout.addView(currentRow);
					
					// ringtone			
					currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.layout_inflater_preference, null);
					chartLayout.addView(currentRow);
					titleView = (TextView) currentRow.findViewById(R.id.tv1);
					titleView.setText(R.string.PrefsNotificationRingtoneDataLimit);
												
					titleView = (TextView) currentRow.findViewById(R.id.tv2);
					try {
						Uri uri = Uri.parse(prefs.getString("PrefsNotificationRingtoneDataLimit", "content://settings/system/ringtone"));
						Ringtone ringtone = RingtoneManager.getRingtone(context, uri);
						titleView.setText(ringtone.getTitle(context));
					} catch (Exception exc) {}
					
					// The stored value this row shows is the one onActivityResult writes for
					// request code 3.
					currentRow.setOnClickListener(new DataLimitRingtoneListener(this));
				}				
				

				// line
				currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.line_grey_0, null);
				chartLayout.addView(currentRow);				
				
				
				// REFRESH: App
				currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.layout_inflater_preference, null);
				chartLayout.addView(currentRow);
				
				titleView = (TextView) currentRow.findViewById(R.id.tv1);
				titleView.setText(getResources().getString(R.string.Applications));
				
				TextView ws = (TextView) currentRow.findViewById(R.id.tv2);
				// 240 (the default), 120 and 60 have labels; any other stored value leaves tv2
				// with its layout text.
				if(prefs.getInt("PowerManagementRefreshApp", 240) == 240) {
					ws.setText(getResources().getString(R.string.PowerManagementRefresh240));
				} else if(prefs.getInt("PowerManagementRefreshApp", 240) == 120) {
					ws.setText(getResources().getString(R.string.PowerManagementRefresh120));
				} else if(prefs.getInt("PowerManagementRefreshApp", 240) == 60) {
					ws.setText(getResources().getString(R.string.PowerManagementRefresh060));
				}
				
				currentRow.setOnClickListener(new AppRefreshListener(this, ws));	

				// line
				currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.line_grey_0, null);
				chartLayout.addView(currentRow);				
				
				// REFRESH: data
				currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.layout_inflater_preference, null);
				chartLayout.addView(currentRow);
				
				titleView = (TextView) currentRow.findViewById(R.id.tv1);
				titleView.setText(getResources().getString(R.string.Traffic));
				
				ws = (TextView) currentRow.findViewById(R.id.tv2);
				// 60 (the default), 30, 15, 10, 5 and 1 have labels; other values leave the layout
				// text.
				if (prefs.getInt("PowerManagementRefreshData", 60) == 60) {
					ws.setText(getResources().getString(R.string.PowerManagementRefresh060));
				} else if(prefs.getInt("PowerManagementRefreshData", 60) == 30) {
					ws.setText(getResources().getString(R.string.PowerManagementRefresh030));
				} else if(prefs.getInt("PowerManagementRefreshData", 60) == 15) {
					ws.setText(getResources().getString(R.string.PowerManagementRefresh015));
				} else if(prefs.getInt("PowerManagementRefreshData", 60) == 10) {
					ws.setText(getResources().getString(R.string.PowerManagementRefresh010));
				} else if(prefs.getInt("PowerManagementRefreshData", 60) == 5) {
					ws.setText(getResources().getString(R.string.PowerManagementRefresh005));
				} else if(prefs.getInt("PowerManagementRefreshData", 60) == 1) {
					ws.setText(getResources().getString(R.string.PowerManagementRefresh001));
				}
				
				currentRow.setOnClickListener(new DataRefreshListener(this, ws));

				// line
				currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.line_grey_0, null);
				chartLayout.addView(currentRow);				
				
				// RESET Statistics
				currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.layout_inflater_preference, null);
				chartLayout.addView(currentRow);
				
				titleView = (TextView) currentRow.findViewById(R.id.tv1);
				titleView.setText(getResources().getString(R.string.StatisticReset1));
				
				titleView = (TextView) currentRow.findViewById(R.id.tv2);
				titleView.setText(getResources().getString(R.string.StatisticReset2));
				
				currentRow.setOnClickListener(new ResetStatsClickListener(this));

				// line
				currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.line_grey_0, null);
				chartLayout.addView(currentRow);				

				// RESET Statistics
				currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.layout_inflater_preference, null);
				// Both reset rows share the StatisticReset1 title; they differ in their second
				// line and in the listener they get.
				chartLayout.addView(currentRow);
				
				titleView = (TextView) currentRow.findViewById(R.id.tv1);
				titleView.setText(getResources().getString(R.string.StatisticReset1));
				
				titleView = (TextView) currentRow.findViewById(R.id.tv2);
				titleView.setText(getResources().getString(R.string.StatisticReset4));
				
				currentRow.setOnClickListener(new ResetNetworkStatsClickListener(this));

				// line
				currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.line_grey_0, null);
				chartLayout.addView(currentRow);

				// first day	
				currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.layout_inflater_preference_buttons, null);
				chartLayout.addView(currentRow);
				
				// The cached field is refreshed from the preference and shown after the
				// FirstDayForStatistic2 text, for example "... 15" for a stored 15.
				firstDayForStatistic = prefs.getInt("firstDayForStatistic", 1);

				titleView = (TextView) currentRow.findViewById(R.id.tv1);
				titleView.setText(getResources().getString( R.string.FirstDayForStatistic1));
				
				TextView tv = (TextView) currentRow.findViewById(R.id.tv2);
				tv.setText(getResources().getString( R.string.FirstDayForStatistic2) + " " + Integer.toString(firstDayForStatistic));
				Button fButtonD = (Button) currentRow.findViewById(R.id.button1);
				Button fButtonI = (Button) currentRow.findViewById(R.id.button2);
				// The decrement and increment buttons each receive the label tv.
				fButtonD.setOnClickListener(new FirstDayDecrementListener(this, tv));
				fButtonI.setOnClickListener(new  FirstDayIncrementListener(this, tv));

				// line
				currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.line_grey_00, null);
				chartLayout.addView(currentRow);

				currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.layout_inflater_preference_data, null);
				chartLayout.addView(currentRow);

				// day
				TextView tvA = (TextView) currentRow.findViewById(R.id.tv1a);
				TextView tvB  = (TextView) currentRow.findViewById(R.id.tv1b);
				// A switch that is on shows WidgetOn with textColor on both of its TextViews; one
				// that is off shows WidgetOff with greyColor. Defaults: day on, week off, month
				// on, last month off.
				if(prefs.getBoolean("WidgetDay", true)) {
					tvA.setText(R.string.WidgetOn);
					tvA.setTextColor(textColor);
					tvB.setTextColor(textColor);
				
				} else {
					tvA.setText(R.string.WidgetOff);
					tvA.setTextColor(greyColor);
					tvB.setTextColor(greyColor);
				}
				LinearLayout swA = (LinearLayout) currentRow.findViewById(R.id.ll1);
				// The whole ll1 area is the click target, and its listener gets both TextViews.
				swA.setOnClickListener(new WidgetDayToggleListener(this, tvA, tvB));

				// week
				TextView tvC  = (TextView) currentRow.findViewById(R.id.tv2a);
				TextView tvD  = (TextView) currentRow.findViewById(R.id.tv2b);
				if(prefs.getBoolean("WidgetWeek", false)) {
					tvC.setText(R.string.WidgetOn);
					tvC.setTextColor(textColor);
					tvD.setTextColor(textColor);
				
				} else {
					tvC.setText(R.string.WidgetOff);
					tvC.setTextColor(greyColor);
					tvD.setTextColor(greyColor);
				}
				LinearLayout swB = (LinearLayout) currentRow.findViewById(R.id.ll2);
				swB.setOnClickListener(new WidgetWeekToggleListener(this, tvC, tvD));

				// month
				TextView tvE  = (TextView) currentRow.findViewById(R.id.tv3a);
				TextView tvF  = (TextView) currentRow.findViewById(R.id.tv3b);
				if(prefs.getBoolean("WidgetMonth", true)) {
					tvE.setText(R.string.WidgetOn);
					tvE.setTextColor(textColor);
					tvF.setTextColor(textColor);
				
				} else {
					tvE.setText(R.string.WidgetOff);
					tvE.setTextColor(greyColor);
					tvF.setTextColor(greyColor);
				}
				LinearLayout swC = (LinearLayout) currentRow.findViewById(R.id.ll3);
				swC.setOnClickListener(new WidgetMonthToggleListener(this, tvE, tvF));

				// lastMonth
				TextView tvG  = (TextView) currentRow.findViewById(R.id.tv4a);
				TextView tvH  = (TextView) currentRow.findViewById(R.id.tv4b);
				if(prefs.getBoolean("WidgetMonthLast", false)) {
					tvG.setText(R.string.WidgetOn);
					tvG.setTextColor(textColor);
					tvH.setTextColor(textColor);
				
				} else {
					tvG.setText(R.string.WidgetOff);
					tvG.setTextColor(greyColor);
					tvH.setTextColor(greyColor);
				}
				LinearLayout swD = (LinearLayout) currentRow.findViewById(R.id.ll4);
				swD.setOnClickListener(new WidgetMonthLastToggleListener(this, tvG, tvH));
			}

			// line
			currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.line_2, null);
			chartLayout.addView(currentRow);
			if(colorIndex == 1) {
				currentRow.setBackgroundColor(getResources().getColor(R.color.androidGreenLight));
			}
			else if(colorIndex == 2) {
				currentRow.setBackgroundColor(getResources().getColor(R.color.androidBlueDark));
			} else if(colorIndex == 3) {
				currentRow.setBackgroundColor(getResources().getColor(R.color.androidPurpleDark));
			} else if(colorIndex == 4) {
				currentRow.setBackgroundColor(getResources().getColor(R.color.androidRedDark));
			} else if(colorIndex == 5) {
				currentRow.setBackgroundColor(getResources().getColor(R.color.androidOrangeDark));
			}
			
			// about
			currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.layout_inflater_text_medium, null);
			chartLayout.addView(currentRow);
			currentRow.setBackgroundColor(0xFF1E1E1E);
			titleView = (TextView) currentRow.findViewById(R.id.tv);
			titleView.setText(getResources().getString(R.string.PrefApplication));

			currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.line_2, null);
			chartLayout.addView(currentRow);
			if(colorIndex == 1) {
				currentRow.setBackgroundColor(getResources().getColor(R.color.androidGreenLight));
			}
			else if(colorIndex == 2) {
				currentRow.setBackgroundColor(getResources().getColor(R.color.androidBlueDark));
			} else if(colorIndex == 3) {
				currentRow.setBackgroundColor(getResources().getColor(R.color.androidPurpleDark));
			} else if(colorIndex == 4) {
				currentRow.setBackgroundColor(getResources().getColor(R.color.androidRedDark));
			} else if(colorIndex == 5) {
				currentRow.setBackgroundColor(getResources().getColor(R.color.androidOrangeDark));
			}			

			currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout._spacer_02, null);
			chartLayout.addView(currentRow);

			// The donate row is shown only outside the sell variant.
			if(!LicenseUtils.isSellVariant(context)) {
				currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.layout_inflater_preference, null);
				chartLayout.addView(currentRow);
	
				titleView = (TextView) currentRow.findViewById(R.id.tv1);
				titleView.setText(getResources().getString(R.string.PrefDonate1));
				
				titleView = (TextView) currentRow.findViewById(R.id.tv2);
				titleView.setText(getResources().getString(R.string.PrefDonate2));
				currentRow.setOnClickListener(new PremiumClickListener(this));
				
				// line
				currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.line_grey_0, null);
				chartLayout.addView(currentRow);
			}			

			// feedback		
			currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.layout_inflater_preference, null);
			chartLayout.addView(currentRow);

			titleView = (TextView) currentRow.findViewById(R.id.tv1);
			titleView.setText(R.string.PrefFeedback1);
			
			titleView = (TextView) currentRow.findViewById(R.id.tv2);
			titleView.setText(R.string.PrefFeedback2);
			currentRow.setOnClickListener(new FeedbackClickListener(this));
			
			// line
			currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.line_grey_0, null);
			chartLayout.addView(currentRow);
			
			// rate	
			currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.layout_inflater_preference, null);
			chartLayout.addView(currentRow);

			titleView = (TextView) currentRow.findViewById(R.id.tv1);
			titleView.setText(R.string.PrefRate1);
			
			titleView = (TextView) currentRow.findViewById(R.id.tv2);
			titleView.setText(R.string.PrefRate2);
			currentRow.setOnClickListener(new RateClickListener(this));

			// line
			currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.line_grey_0, null);
			chartLayout.addView(currentRow);

			// share it
			if(LicenseUtils.getLicenseLevel(context) == 1) {
				
				// The share row and the more-apps row appear only at license level 1.
				currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.layout_inflater_preference, null);
				chartLayout.addView(currentRow);
				
				titleView = (TextView) currentRow.findViewById(R.id.tv1);
				titleView.setText(getResources().getString(R.string.PrefShareIt1));
				
				titleView = (TextView) currentRow.findViewById(R.id.tv2);
				titleView.setText(getResources().getString(R.string.PrefShareIt2));
				currentRow.setOnClickListener(new ShareClickListener(this));
				
				// line
				currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.line_grey_0, null);
				chartLayout.addView(currentRow);
			}				
			
			// more apps			
			if(LicenseUtils.getLicenseLevel(context) == 1) {
				currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.layout_inflater_preference, null);
				chartLayout.addView(currentRow);

				titleView = (TextView) currentRow.findViewById(R.id.tv1);
				titleView.setText(R.string.PrefApps1);
				
				titleView = (TextView) currentRow.findViewById(R.id.tv2);
				titleView.setText(R.string.PrefApps2);
				currentRow.setOnClickListener(new MarketSearchClickListener(this));
				
				// line
				currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.line_grey_0, null);
				chartLayout.addView(currentRow);
			}					
			// website	
			currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.layout_inflater_preference, null);
			chartLayout.addView(currentRow);

			titleView = (TextView) currentRow.findViewById(R.id.tv1);
			titleView.setText(R.string.PrefWebsite1);
			
			titleView = (TextView) currentRow.findViewById(R.id.tv2);
			titleView.setText(R.string.PrefWebsite2);
			currentRow.setOnClickListener(new WebsiteClickListener(this));
				
			// line
			currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.line_grey_0, null);
			chartLayout.addView(currentRow);

			// whats new	
			currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.layout_inflater_preference, null);
			chartLayout.addView(currentRow);

			titleView = (TextView) currentRow.findViewById(R.id.tv1);
			titleView.setText(getResources().getString(R.string.ChangeLogTitle));
			
			titleView = (TextView) currentRow.findViewById(R.id.tv2);
			// The text is the app name, a space, then versionName.
			titleView.setText(getResources().getString(R.string.PrefAppName) + " " + versionName);
			currentRow.setOnClickListener(new ChangelogClickListener(this));

			// line
			currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.line_grey_0, null);
			chartLayout.addView(currentRow);
			
			// license	
			currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.layout_inflater_preference, null);
			chartLayout.addView(currentRow);
			
			titleView = (TextView) currentRow.findViewById(R.id.tv1);
			titleView.setText(getResources().getString(R.string.LicenseAgreementA));
			
			titleView = (TextView) currentRow.findViewById(R.id.tv2);
			titleView.setText(getResources().getString(R.string.LicenseAgreementB));
			currentRow.setOnClickListener(new LicenseClickListener(this));
		}
		catch (Exception e) {
		}
	}

    public void loadStatistics() {
		
	  // Sets the window title, shows a progress dialog and returns at once; AppLoadTask runs on
	  // its own thread.
	  try {	
		
		this.setTitle(getResources().getString(R.string.MenuStatisticApp));
        // The four-argument show creates an indeterminate dialog that the user cannot cancel.
        ProgressDialog progressDialog = ProgressDialog.show(this.context, "", getResources().getString(R.string.Wait), true);
        // Created on the UI thread, so anything the task posts to this Handler runs on the UI
        // thread, where view changes must be made.
        Handler threadHandler = new Handler();
        
        // Statistics are loaded in the background; the loader gets the dialog to close it
        new Thread(new AppLoadTask(this, threadHandler, progressDialog)).start();

	  } catch(Exception e){}
		
	}

	// Apps real time statistics 
	@SuppressWarnings("deprecation")
	public void buildAppView() {
		
	  // Lists the rows of AppStatStore's stats query in chartLayout: a header before the first
	  // record and one row per record, or a "not available" text when there are none. A period
	  // footer then goes into container. "MenuAppDetail" chooses between the four-column layout
	  // (columns 0, 2, 3 and 4) and the two-column one (columns 1 and 4).
	  try {		
		
		AppStatStore appStatStore;
	    Cursor appStatQuery;
		String appName = "";
		int recordsShown = 0;
		// Replaced from "MenuApp" below. The values 1, 7, 30, 60 and 365 highlight a footer label.
		int menuPeriod = 1;

		chartLayout.removeAllViews();
		container.removeAllViews();
		
		// HEAD TITLE
		currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.layout_inflater_text_large, null);			
		chartLayout.addView( currentRow );
		currentRow.setBackgroundColor(0xff1e1e1e);
        titleView = (TextView)currentRow.findViewById(R.id.tv);
        titleView.setText( getResources().getString(R.string.Applications));

        // SEPARATOR
		currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.line_2, null);			  
		chartLayout.addView(currentRow);
        if ( colorIndex == 1) { currentRow.setBackgroundColor( getResources().getColor(R.color.androidGreenLight)); }
		else if ( colorIndex == 2 ) { currentRow.setBackgroundColor( getResources().getColor(R.color.androidBlueDark)); } 
		else if ( colorIndex == 3 ) { currentRow.setBackgroundColor( getResources().getColor(R.color.androidPurpleDark)); } 
		else if ( colorIndex == 4 ) { currentRow.setBackgroundColor( getResources().getColor(R.color.androidRedDark)); } 
		else if ( colorIndex == 5 ) { currentRow.setBackgroundColor( getResources().getColor(R.color.androidOrangeDark)); } 

		// SPACER
		currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout._spacer_02, null);			
		chartLayout.addView(currentRow);
		
        // Get Period
		menuPeriod = prefs.getInt( "MenuApp", 1 );

        // HEAD LABELS FOR THE COLUMNS
		appStatStore = new AppStatStore(this.context);
		appStatStore.openReadable();
		appStatQuery = appStatStore.queryAppStats();
		// The header is built inside the loop on the first row, so an empty cursor never adds one.
		int headerAdded = 0;

		while (appStatQuery.moveToNext()) {
			
			if ( headerAdded == 0 ) {
				  headerAdded = 1;

                  // 4 Columns VIEW
                  if ( prefs.getBoolean("MenuAppDetail", false) == true ) {
                  currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.dialog_text_inflater_app4, null);
                  }
                  // 2 Columns VIEW
                  else {
				  currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.dialog_text_inflater_app2, null);
                  }
				  chartLayout.addView( currentRow );
                  
				// Name			  	
				titleView = (TextView)currentRow.findViewById(R.id.tv1);
				// The header's tv1 and tv4 are set in both layouts; tv2 and tv3 are set only in
				// the four-column one.
				titleView.setText(getResources().getString(R.string.Data7));
		        titleView.setTextColor( greyTextColor );
                
                if ( prefs.getBoolean("MenuAppDetail", false) == true ) {
				// Flag
				titleView = (TextView)currentRow.findViewById(R.id.tv2);
				titleView.setText(getResources().getString(R.string.Data2));
		        titleView.setTextColor( greyTextColor );

                // Visibility
				titleView = (TextView)currentRow.findViewById(R.id.tv3);
				titleView.setText(getResources().getString(R.string.Data3));
		        titleView.setTextColor( greyTextColor );
                }
				  
                // Display
				titleView = (TextView)currentRow.findViewById(R.id.tv4);
				titleView.setText(getResources().getString(R.string.Data4));
		        titleView.setTextColor( greyTextColor );

		        // SHOW / HIDE DETAILS CLICK LISTENER
		        currentRow.setOnClickListener( new AppDetailToggleListener(this) );

				// LINE
				currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.line_grey_3_5, null);			  
				chartLayout.addView(currentRow);		
				
				// Set together with the header, so the warning below appears only when the cursor
				// had no rows.
				recordsShown = 1;
				
			}
			
			// COLLECT RECORDS 			
        	if ( prefs.getBoolean("MenuAppDetail", false) == true ) {
			// The layout is chosen again for each record by re-reading "MenuAppDetail", matching
			// the header's choice.
			currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.dialog_text_inflater_app4, null);
        	}
        	else {
			currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.dialog_text_inflater_app2, null);
        	}
			chartLayout.addView( currentRow );
			
			// Name
			titleView = (TextView)currentRow.findViewById(R.id.tv1);
	        titleView.setTextColor( greyColor );

			// Column 1 is used for the tap message in both modes, even when tv1 shows column 0.
			appName = appStatQuery.getString(1);

        	if ( prefs.getBoolean("MenuAppDetail", false) == true ) {
                titleView.setText( appStatQuery.getString(0));
        	}
        	else {
                titleView.setText( appStatQuery.getString(1));
        	}
                
            titleView.setOnClickListener(new ToastMessageListener(this, appName));

			if ( prefs.getBoolean("MenuAppDetail", false) == true ) {
			// Flag
			titleView = (TextView)currentRow.findViewById(R.id.tv2);
	        titleView.setTextColor( greyColor );
			titleView.setText( appStatQuery.getString(2));
	        // In detail mode the data cells get an AppDetailToggleListener, the same kind the
	        // header row got.
	        titleView.setOnClickListener(new AppDetailToggleListener(this));
			}
			
			if ( prefs.getBoolean("MenuAppDetail", false) == true ) {
			// Visibility
			titleView = (TextView)currentRow.findViewById(R.id.tv3);
	        titleView.setTextColor( greyColor );
			titleView.setText( appStatQuery.getString(3));
	        titleView.setOnClickListener(new AppDetailToggleListener(this));
			}
			
			// Display
			titleView = (TextView)currentRow.findViewById(R.id.tv4);
	        titleView.setTextColor( greyColor );
			titleView.setText( appStatQuery.getString(4));
	        titleView.setOnClickListener(new AppDetailToggleListener(this));

		}
		
		// The cursor and the store are closed before the footer is built, because the footer needs
		// no database.
		appStatQuery.close();
		appStatStore.close();

	    // Not Available
	    if ( recordsShown == 0 ) {
		
		// WARNING
		currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.dialog_text_inflater_1, null);			
		chartLayout.addView( currentRow );

		titleView = (TextView)currentRow.findViewById(R.id.tv);
		titleView.setTextColor( textColor );

		// Two message lines joined by a newline. Unlike showStatistics, there is no leading
		// newline.
		String warningText = getResources().getString(R.string.StatsNotAvailable1) + "\n";
		warningText = warningText + getResources().getString(R.string.StatsNotAvailable2);
  	    titleView.setText(warningText);
		
		}
	    
		
	    // SPACER
  	    currentView = LayoutInflater.from(getBaseContext()).inflate(R.layout.line_space_5, null);			  
  	    // The footer pieces go into container in the order spacer, separator, bottom bar,
  	    // separator.
  	    container.addView(currentView);
        
        // SEPARATOR
  	    currentView = LayoutInflater.from(getBaseContext()).inflate(R.layout.line_2, null);			  
  	    container.addView(currentView);
        
        if ( colorIndex == 1) { currentView.setBackgroundColor( getResources().getColor(R.color.androidGreenLight)); }
        else if ( colorIndex == 2 ) { currentView.setBackgroundColor( getResources().getColor(R.color.androidBlueDark)); } 
        else if ( colorIndex == 3 ) { currentView.setBackgroundColor( getResources().getColor(R.color.androidPurpleDark)); } 
        else if ( colorIndex == 4 ) { currentView.setBackgroundColor( getResources().getColor(R.color.androidRedDark)); } 
        else if ( colorIndex == 5 ) { currentView.setBackgroundColor( getResources().getColor(R.color.androidOrangeDark)); } 
        
          // FOOTER
  		  currentView = LayoutInflater.from(getBaseContext()).inflate(R.layout.bottom_bar, null);			  
  		  container.addView(currentView);
  		  
  		 if ( colorIndex == 1) {
  		  currentView.setBackgroundDrawable( getResources().getDrawable(R.drawable.bg_menu_green_repeat));
  	     }             
  		 else if ( colorIndex == 2 ) {
  		  currentView.setBackgroundDrawable( getResources().getDrawable(R.drawable.bg_menu_blue_repeat));
    	 } 
  		 else if ( colorIndex == 3 ) {
  		  currentView.setBackgroundDrawable( getResources().getDrawable(R.drawable.bg_menu_purple_repeat));
    	 } 
  		 else if ( colorIndex == 4 ) {
  		  currentView.setBackgroundDrawable( getResources().getDrawable(R.drawable.bg_menu_red_repeat));
    	 } 
  		 else if ( colorIndex == 5 ) {
  		  currentView.setBackgroundDrawable( getResources().getDrawable(R.drawable.bg_menu_orange_repeat));
         } 

  		// FOOTER LABELS
  		 if ( menuPeriod == 1 ) {
	     // The highlight rule is the same as in the other period footers.
	     titleView = (TextView)currentView.findViewById(R.id.textView1);
	     titleView.setTextColor(textColor);
		 titleView.setTypeface(Typeface.DEFAULT_BOLD);
  		 }
         else if ( menuPeriod == 7 ) {
  	     titleView = (TextView)currentView.findViewById(R.id.textView2);
  	     titleView.setTextColor(textColor);
		 titleView.setTypeface(Typeface.DEFAULT_BOLD);
         } 
         else if ( menuPeriod == 30 ) {
    	 titleView = (TextView)currentView.findViewById(R.id.textView3);
    	 titleView.setTextColor(textColor);
		 titleView.setTypeface(Typeface.DEFAULT_BOLD);
         }
         else if ( menuPeriod == 60 ) {
    	 titleView = (TextView)currentView.findViewById(R.id.textView4);
    	 titleView.setTextColor(textColor);
		 titleView.setTypeface(Typeface.DEFAULT_BOLD);
         }
	     else if ( menuPeriod == 365 ) {	
    	 titleView = (TextView)currentView.findViewById(R.id.textView5);
    	 titleView.setTextColor(textColor);
		 titleView.setTypeface(Typeface.DEFAULT_BOLD);
	     }

         // Click listeners:
         LinearLayout layout;
      
         // TODAY
         layout = (LinearLayout) currentView.findViewById(R.id.day1);
         layout.setOnClickListener( new MenuAppDayOneListener(this) );

    	 //THIS WEEK
         layout = (LinearLayout) currentView.findViewById(R.id.day7);
         layout.setOnClickListener( new MenuAppWeekListener(this) );

         //THIS MONTH
         layout = (LinearLayout) currentView.findViewById(R.id.day30);
         layout.setOnClickListener( new MenuAppMonthListener(this) );
         
         //TWO MONTHS
         layout = (LinearLayout) currentView.findViewById(R.id.day60);
         layout.setOnClickListener( new MenuAppTwoMonthListener(this) );
         
         //THIS YEAR
         layout = (LinearLayout) currentView.findViewById(R.id.day365);
         layout.setOnClickListener( new MenuAppYearListener(this) );
				
         // LINE
         currentView = LayoutInflater.from(getBaseContext()).inflate(R.layout.line_2, null);			  
         container.addView(currentView);	
         
         if ( colorIndex == 1) { currentView.setBackgroundColor( getResources().getColor(R.color.androidGreenLight)); }
         else if ( colorIndex == 2 ) { currentView.setBackgroundColor( getResources().getColor(R.color.androidBlueDark)); } 
         else if ( colorIndex == 3 ) { currentView.setBackgroundColor( getResources().getColor(R.color.androidPurpleDark)); } 
         else if ( colorIndex == 4 ) { currentView.setBackgroundColor( getResources().getColor(R.color.androidRedDark)); } 
         else if ( colorIndex == 5 ) { currentView.setBackgroundColor( getResources().getColor(R.color.androidOrangeDark)); } 

	  } catch(Exception e){}

	}

	// Store the daily snapshot of network usage 
	public void storeDailyUsage() {
		
	 // Copies today's rows from AppStatsDao into AppStatStore, with one record per row and no
	 // grouping. Sizes are written as text: above 1024^3 bytes in GB through round(…, 1), above
	 // 1024^2 bytes in MB through round(…, 1), above 1024 bytes as whole KB through round(…, 0),
	 // and otherwise in bytes.
	 try{	
	    AppStatsDao appStatsDao = new AppStatsDao(context);	
	    AppStatStore appStatStore = new AppStatStore(context); 
	    String daySumRx = null;
	    String daySumTx = null;
	    String daySumAll = null;	    
	    
	    // Get current Year, Month and Day
		int year, month, day;
	    // Indexes 0, 1 and 2 of getCurrentDate are the year, month and day used for the query.
	    int[] returnDate = usageHelper.getCurrentDate();
	    year = returnDate[0]; month = returnDate[1];  day = returnDate[2];
        
	    // Text length depends on the display width
	    int maxLetters = getWindowManager().getDefaultDisplay().getWidth() / 42;
	
	    String appName = "";
	    Cursor appStatsQuery;

	    appStatsDao.openReadable();
	    // The target store is opened for writing and createTable is called before any insert.
	    appStatStore.openWritable();
	    appStatStore.createTable();
	    
		appStatsQuery = appStatsDao.queryByYearMonthDay(year, month, day);
		while (appStatsQuery.moveToNext()) {
			
			appName = appStatsQuery.getString(0);
            
            // Example: a display 720 pixels wide gives 720 / 42 = 17 letters, so a 20-character
            // name becomes its first 17 characters plus "..". The full name still goes in as the
            // second insert argument.
            if ( appName.length() > maxLetters ) 
            appName = appName.substring(0,maxLetters) + "..";
			
            // DOWN: Compose the B, KB, MB, GB string
            daySumRx = null;
            float daySumRxFloat = appStatsQuery.getFloat(1);

            // Example: 1,500,000 bytes is not above 1,073,741,824 but is above 1,048,576, so
            // 1,500,000 / 1,048,576 ≈ 1.43 goes through round with 1 place and gets "MB" appended.
            // The limits are strict, so exactly 1024 bytes is written as "1024B".
            if ( daySumRxFloat > 1073741824 ) {
              daySumRx = Float.toString(NetworkUsageHelper.round(daySumRxFloat/1024/1024/1024,1));
              daySumRx = daySumRx + "GB";
            }
            else if ( daySumRxFloat > 1048576 ) { 
              daySumRx = Float.toString(NetworkUsageHelper.round(daySumRxFloat/1024/1024,1));
              daySumRx = daySumRx + "MB";
            }
            else if ( daySumRxFloat > 1024 ) {
              daySumRx = Long.toString((long)NetworkUsageHelper.round((daySumRxFloat/1024),0));
              daySumRx = daySumRx+"KB";
            }
            else {
              daySumRx = Long.toString((long)daySumRxFloat);
              daySumRx = daySumRx+"B";	
            }
            
            // UP: Compose the KB, MB strings
            daySumTx = null;
            float daySumTxFloat = appStatsQuery.getFloat(2);

            if ( daySumTxFloat > 1073741824 ) {
              daySumTx = Float.toString(NetworkUsageHelper.round(daySumTxFloat/1024/1024/1024,1));
              daySumTx = daySumTx + "GB";
            }
            else if ( daySumTxFloat > 1048576 ) {
              daySumTx = Float.toString(NetworkUsageHelper.round(daySumTxFloat/1024/1024,1));
              daySumTx = daySumTx + "MB";
            }
            else if ( daySumTxFloat > 1024 ) {
              daySumTx = Long.toString((long)NetworkUsageHelper.round((daySumTxFloat/1024),0));
              daySumTx = daySumTx+"KB";
            }
            else {
              daySumTx = Long.toString((long)daySumTxFloat);
              daySumTx = daySumTx+"B";	
            }
            
            // SUM: Compose the KB, MB strings
            daySumAll = null;
            float daySumAllFloatLong = 0;
            daySumAllFloatLong = daySumRxFloat + daySumTxFloat;
            // The byte total is the float sum cast to long. A float keeps 24 bits of precision, so
            // sums above 16,777,216 bytes are already rounded before the cast.
            long value = (long)daySumAllFloatLong;
            if ( daySumAllFloatLong > 1073741824 ) {
            	daySumAll = Float.toString(NetworkUsageHelper.round(daySumAllFloatLong/1024/1024/1024,1));
            	daySumAll = daySumAll + "GB";
            }
            else if ( daySumAllFloatLong > 1048576 ) {
            	daySumAll = Float.toString(NetworkUsageHelper.round(daySumAllFloatLong/1024/1024,1));
            	daySumAll = daySumAll + "MB";
            }
            else if ( daySumAllFloatLong > 1024 ) {
            	daySumAll = Long.toString((long)NetworkUsageHelper.round((daySumAllFloatLong/1024),0));
            	daySumAll = daySumAll+"KB";
            }
            else {
            	daySumAll = Long.toString((long)daySumAllFloatLong);
            	daySumAll = daySumAll+"B";	
            }
            
			// INSERT DATA
			appStatStore.insertRecord(appName, appStatsQuery.getString(0) , daySumRx, daySumTx, daySumAll, value);
			
        }
		
		appStatsQuery.close();
		appStatStore.close();
		appStatsDao.close();	
		
	 } catch(Exception e){}
		
	}
	
	// Store the weekly snapshot of network usage 
	public void storeWeeklyUsage() {
		
	 try {	
		// Read fresh from the preference rather than taken from the cached field.
		firstDayForStatistic = prefs.getInt("firstDayForStatistic", 1);

	    AppStatsDao appStatsDao = new AppStatsDao(context);
	    AppStatStore appStatStore = new AppStatStore(context);
	    String weeklySumRx = null;
	    String weeklySumTx = null;
	    String weeklySumAll = null;	    
	    
	    Cursor appStatsQuery;
	    float weeklySumRxFloat = 0, weeklySumTxFloat = 0;
	    
	    // Get current Year, Day and week of the year
		int year, day, weekOfYear;
	    int[] returnDate = usageHelper.getCurrentDate();
	    // Index 6 of getCurrentDate is the week of the year; the month is not needed here.
	    year = returnDate[0]; day = returnDate[2]; weekOfYear = returnDate[6];
	    
	    // Text length depends on the display width
	    int maxLetters = getWindowManager().getDefaultDisplay().getWidth() / 42;
	    
	    String app = "";
	    String appName = "";
	    String appNameNew = "";	    

	    appStatsDao.openReadable();
	    appStatStore.openWritable();
	    appStatStore.createTable();
	    
	    // From the configured first day on, the week is counted from that day
	    if ( day >= firstDayForStatistic ) {
	    // From the configured first day of the month onward, queryByWeekFrom also receives that
	    // day. Before it, the plain year-and-week query is used.
	    appStatsQuery = appStatsDao.queryByWeekFrom(year, weekOfYear, firstDayForStatistic);
	    }
	    else {
   	    appStatsQuery = appStatsDao.queryByYearWeek(year, weekOfYear);	
	    }
	    
	    // firstRecord stays true until the first group has been opened. The loop condition relies
	    // on it to allow one more pass after the last row, which writes the final group.
	    boolean firstRecord = true;

	    // Rows are grouped by column 3; each group is stored once the next one starts, and the last
	    // one in one more pass once the rows run out
	    boolean more;
	    while ((more = appStatsQuery.moveToNext()) || firstRecord == false) {
			
	    	// A new group value after the first row, or the end of the rows, means the previous group is
	    	// complete. Its totals are formatted and stored, then the current row starts the next group.
	    	if ( (more == false || app.equals( appStatsQuery.getString(3) ) == false) && firstRecord == false) {
	    		
	            // DOWN: Compose the KB, MB string
                weeklySumRx = null;
	            // Example of the grouping: rows with column 3 values A, A, B. Row 1 opens A and
	            // row 2 adds to A. Row 3 writes A's totals and opens B, and the extra pass after
	            // the last row writes B and breaks. An empty cursor never enters the loop and
	            // writes nothing. Sizes use the same thresholds as storeDailyUsage.
	            if ( weeklySumRxFloat > 1073741824 ) {
	            	weeklySumRx = Float.toString(NetworkUsageHelper.round(weeklySumRxFloat/1024/1024/1024,1));
	            	weeklySumRx = weeklySumRx + "GB";
	            }
	            else if ( weeklySumRxFloat > 1048576 ) {
	            	weeklySumRx = Float.toString(NetworkUsageHelper.round(weeklySumRxFloat/1024/1024,1));
	            	weeklySumRx = weeklySumRx + "MB";
	            }
	            else if ( weeklySumRxFloat > 1024 ) {
	            	weeklySumRx = Long.toString((long)NetworkUsageHelper.round((weeklySumRxFloat/1024),0));
	            	weeklySumRx = weeklySumRx+"KB";
	            }
	            else {
	            	weeklySumRx = Long.toString((long)weeklySumRxFloat);
	            	weeklySumRx = weeklySumRx+"B";	
	            }
	            
			    // UP: Compose the KB, MB string
	            weeklySumTx = null;
	            if ( weeklySumTxFloat > 1073741824 ) {
	            	weeklySumTx = Float.toString(NetworkUsageHelper.round(weeklySumTxFloat/1024/1024/1024,1));
	            	weeklySumTx = weeklySumTx + "GB";
	            }
	            else if ( weeklySumTxFloat > 1048576 ) {
	            	weeklySumTx = Float.toString(NetworkUsageHelper.round(weeklySumTxFloat/1024/1024,1));
	            	weeklySumTx = weeklySumTx + "MB";
	            }
	            else if ( weeklySumTxFloat > 1024 ) {
	            	weeklySumTx = Long.toString((long)NetworkUsageHelper.round((weeklySumTxFloat/1024),0));
	            	weeklySumTx = weeklySumTx+"KB";
	            }
	            else {
	            	weeklySumTx = Long.toString((long)weeklySumTxFloat);
	            	weeklySumTx = weeklySumTx+"B";	
	            }
	            
	            // SUM Compose the KB, MB string
	            weeklySumAll = null;
	            float weeklySumAllFloat2 = 0;
	            weeklySumAllFloat2 = weeklySumRxFloat + weeklySumTxFloat;
	            long value = (long)weeklySumAllFloat2;
	            if ( weeklySumAllFloat2 > 1073741824 ) {
	            	weeklySumAll = Float.toString(NetworkUsageHelper.round(weeklySumAllFloat2/1024/1024/1024,1));
	            	weeklySumAll = weeklySumAll + "GB";
	            }
	            else if ( weeklySumAllFloat2 > 1048576 ) {
	            	weeklySumAll = Float.toString(NetworkUsageHelper.round(weeklySumAllFloat2/1024/1024,1));
	            	weeklySumAll = weeklySumAll + "MB";
	            }
	            else if ( weeklySumAllFloat2 > 1024 ) {
	            	weeklySumAll = Long.toString((long)NetworkUsageHelper.round((weeklySumAllFloat2/1024),0));
	            	weeklySumAll = weeklySumAll+"KB";
	            }
	            else {
	            	weeklySumAll = Long.toString((long)weeklySumAllFloat2);
	            	weeklySumAll = weeklySumAll+"B";	
	            }
			    
	            // STORE LINE
	            appStatStore.insertRecord(appName, appNameNew, weeklySumRx, weeklySumTx, weeklySumAll, value);
	            // On the final pass there is no current row, so the method must break here before
	            // reading any column.
	            if ( more == false ) break;
	            app = appStatsQuery.getString(3);
	            appNameNew = appStatsQuery.getString(0);
			    if ( appNameNew.length() > maxLetters ) { 
			    	appName = appNameNew.substring(0,maxLetters) + ".."; 
			    } 
			    else {
				   appName = appNameNew;
			    }
			    
	            // Row values are read as long and kept as float running sums.
	            weeklySumRxFloat = appStatsQuery.getLong(1); 
	            weeklySumTxFloat = appStatsQuery.getLong(2);
	            continue;
	    	}
	    	
	        // A first row whose column 3 is empty matches the initial app value "", so it skips
	        // this branch. Its values are added to the sums at the bottom and then discarded when
	        // the next row opens the first group.
	        if ( app.equals( appStatsQuery.getString(3) ) == false && firstRecord == true) {
	        	app = appStatsQuery.getString(3);
	        	appNameNew = appStatsQuery.getString(0);
			    if ( appNameNew.length() > maxLetters ) { 
			    	appName = appNameNew.substring(0,maxLetters) + ".."; 
			    } 
			    else {
				   appName = appNameNew;
			    }
	            weeklySumRxFloat = appStatsQuery.getLong(1); 
	            weeklySumTxFloat = appStatsQuery.getLong(2);
		        firstRecord = false;
	            continue;
	        }
			
	        // Same group as the previous row, so the values are added to the running sums.
	        weeklySumRxFloat = appStatsQuery.getLong(1) + weeklySumRxFloat; 
	        weeklySumTxFloat = appStatsQuery.getLong(2) + weeklySumTxFloat;
           
		}

  	    appStatsQuery.close();
		appStatStore.close();
		appStatsDao.close();	
		
	} catch(Exception e){}
		
	}

	// Rows are grouped by column 3; a group's totals are stored once the next group starts, and the
	// last group's in one more pass once the rows run out.
	@SuppressWarnings("deprecation")
	public void storeMonthlyUsage()
	 {  try	{
		// Read fresh from the preference, as in the weekly method.
		firstDayForStatistic=prefs.getInt("firstDayForStatistic",1);
		AppStatsDao appdao = new AppStatsDao(context);
		AppStatStore appStatStore =new AppStatStore(context);
		int[] currentDate=usageHelper.getCurrentDate();
		int currentYear=currentDate[0];
		int currentMonth=currentDate[1];
		int currentDay=currentDate[2];
		// Same width-based name limit as the other store methods.
		int maxLetters=this.getWindowManager().getDefaultDisplay().getWidth()/42;
		appdao.openReadable();
		appStatStore.openWritable();
		appStatStore.createTable();
		// Three ranges. From the first day on: the current month from that day. Before it, outside
		// January: queryByMonths over this month and last, filtered below. Before it in January:
		// December of last year and January, filtered below. Example with a first day of 15: on 20
		// March, March from the 15th; on 10 March, March plus February from the 15th; on 10
		// January, December from the 15th plus January.
		if(currentDay>=firstDayForStatistic)
		{ Cursor c=appdao.queryByDayFrom(currentYear, currentMonth, firstDayForStatistic);
		// firstRecord is 1 until the first group has been started and 0 afterwards, so the first
		// row never writes a record, since nothing has been summed yet.
		int firstRecord=1;
		String currentGroup="";
		float currentRx=0;
		String currentGroupName="";
		float currentTx=0;
		String appName="";
		boolean more;
		while((more=c.moveToNext())||firstRecord==0)
		{   
		
			// A group's totals are written only when a row with a different column 3 value
			// arrives or the rows run out, so rows of one group must come back next to each
			// other; a group split across the cursor is stored as two records.
			if((!more||!currentGroup.equals(c.getString(3)))&&firstRecord==0)
			{		long totalBytes=0;
					// currentSum is the float total; totalBytes is that total truncated to long.
					float currentSum=currentRx+currentTx;
					totalBytes=(long) currentSum;
			 // Same thresholds as storeDailyUsage, written as nested conditional expressions: GB
			 // and MB through round(…, 1), whole KB through round(…, 0), and bytes otherwise.
			 String rxSize=(currentRx>1024l*1024l*1024l?Float.toString(NetworkUsageHelper.round(currentRx/1024/1024/1024,1))+"GB":currentRx>1024*1024?Float.toString(NetworkUsageHelper.round(currentRx/1024/1024,1))+"MB":currentRx>1024?Long.toString((long)NetworkUsageHelper.round(currentRx/1024,0))+"KB":Long.toString((long)currentRx)+"B");
			 String txSize=(currentTx>1024l*1024l*1024l?Float.toString(NetworkUsageHelper.round(currentTx/1024/1024/1024,1))+"GB":currentTx>1024*1024?Float.toString(NetworkUsageHelper.round(currentTx/1024/1024,1))+"MB":currentTx>1024?Long.toString((long)NetworkUsageHelper.round(currentTx/1024,0))+"KB":Long.toString((long)currentTx)+"B");
			 String totalSize=(currentSum>1024l*1024l*1024l?Float.toString(NetworkUsageHelper.round(currentSum/1024/1024/1024,1))+"GB":currentSum>1024*1024?Float.toString(NetworkUsageHelper.round(currentSum/1024/1024,1))+"MB":currentSum>1024?Long.toString((long)NetworkUsageHelper.round(currentSum/1024,0))+"KB":Long.toString((long)currentSum)+"B");
			
			
			 appStatStore.insertRecord(appName, currentGroupName, rxSize, txSize, totalSize, totalBytes);
			 if(!more)break;
			 currentGroup=c.getString(3);
			currentGroupName=c.getString(0);
			appName=currentGroupName.length()>maxLetters?currentGroupName.substring(0,maxLetters)+"..":currentGroupName; 
			currentRx=c.getLong(1);
			currentTx=c.getLong(2);
			}
			else if(!currentGroup.equals(c.getString(3))&&firstRecord!=0)
			{   
				currentGroup=c.getString(3);
				currentGroupName=c.getString(0);
				appName=currentGroupName.length()>maxLetters?currentGroupName.substring(0,maxLetters)+"..":currentGroupName; 
				currentRx=c.getLong(1);
				currentTx=c.getLong(2);
				firstRecord=0;
			}
			else
			{	
				currentRx+=c.getLong(1);
				currentTx+=c.getLong(2);
			}	
		
		
		}
		
		// Each branch closes only its cursor; the store and the DAO are closed once, after all
		// three branches.
		c.close();
		}	
		else if(currentDay<firstDayForStatistic&&currentMonth>1)
		{ Cursor c=appdao.queryByMonths(currentYear, currentMonth, currentMonth-1);
		// In this query, column 4 is the row's month and column 5 its day.
		int firstRecord=1;
		String currentGroup="";
		float currentRx=0;
		String currentGroupName="";
		float currentTx=0;
		String appName="";
		boolean more;
		while((more=c.moveToNext())||firstRecord==0)
		{     if(!more||c.getInt(4)==currentMonth)
		   {
		
			// Rows of the current month, and the final pass, go through the normal group-and-write
			// steps.
			if((!more||!currentGroup.equals(c.getString(3)))&&firstRecord==0)
			{		long totalBytes=0;
					float currentSum=currentRx+currentTx;
					totalBytes=(long) currentSum;
			 String rxSize=(currentRx>1024l*1024l*1024l?Float.toString(NetworkUsageHelper.round(currentRx/1024/1024/1024,1))+"GB":currentRx>1024*1024?Float.toString(NetworkUsageHelper.round(currentRx/1024/1024,1))+"MB":currentRx>1024?Long.toString((long)NetworkUsageHelper.round(currentRx/1024,0))+"KB":Long.toString((long)currentRx)+"B");
			 String txSize=(currentTx>1024l*1024l*1024l?Float.toString(NetworkUsageHelper.round(currentTx/1024/1024/1024,1))+"GB":currentTx>1024*1024?Float.toString(NetworkUsageHelper.round(currentTx/1024/1024,1))+"MB":currentTx>1024?Long.toString((long)NetworkUsageHelper.round(currentTx/1024,0))+"KB":Long.toString((long)currentTx)+"B");
			 String totalSize=(currentSum>1024l*1024l*1024l?Float.toString(NetworkUsageHelper.round(currentSum/1024/1024/1024,1))+"GB":currentSum>1024*1024?Float.toString(NetworkUsageHelper.round(currentSum/1024/1024,1))+"MB":currentSum>1024?Long.toString((long)NetworkUsageHelper.round(currentSum/1024,0))+"KB":Long.toString((long)currentSum)+"B");
			 appStatStore.insertRecord(appName, currentGroupName, rxSize, txSize, totalSize, totalBytes);	
			 if(!more)break;
			 currentGroup=c.getString(3);
			currentGroupName=c.getString(0);
			appName=currentGroupName.length()>maxLetters?currentGroupName.substring(0,maxLetters)+"..":currentGroupName; 
			currentRx=c.getLong(1);
			currentTx=c.getLong(2);
			}
			else if(!currentGroup.equals(c.getString(3))&&firstRecord!=0)
			{   
				currentGroup=c.getString(3);
				currentGroupName=c.getString(0);
				appName=currentGroupName.length()>maxLetters?currentGroupName.substring(0,maxLetters)+"..":currentGroupName; 
				currentRx=c.getLong(1);
				currentTx=c.getLong(2);
				firstRecord=0;
			}
			else
			{	
				currentRx+=c.getLong(1);
				currentTx+=c.getLong(2);
			}	
		
		
		
		  }
		  else if(c.getInt(4)==currentMonth-1&&c.getInt(5)>=firstDayForStatistic)
		  {if(!currentGroup.equals(c.getString(3))&&firstRecord==0)
			{		long totalBytes=0;
					// Rows of the previous month from the first day onward use the same steps,
					// without the end-of-rows case, because more is always true in this branch.
					// Rows of the previous month before the first day, and rows of any other
					// month, are skipped.
					float currentSum=currentRx+currentTx;
					totalBytes=(long) currentSum;
			 String rxSize=(currentRx>1024l*1024l*1024l?Float.toString(NetworkUsageHelper.round(currentRx/1024/1024/1024,1))+"GB":currentRx>1024*1024?Float.toString(NetworkUsageHelper.round(currentRx/1024/1024,1))+"MB":currentRx>1024?Long.toString((long)NetworkUsageHelper.round(currentRx/1024,0))+"KB":Long.toString((long)currentRx)+"B");
			 String txSize=(currentTx>1024l*1024l*1024l?Float.toString(NetworkUsageHelper.round(currentTx/1024/1024/1024,1))+"GB":currentTx>1024*1024?Float.toString(NetworkUsageHelper.round(currentTx/1024/1024,1))+"MB":currentTx>1024?Long.toString((long)NetworkUsageHelper.round(currentTx/1024,0))+"KB":Long.toString((long)currentTx)+"B");
			 String totalSize=(currentSum>1024l*1024l*1024l?Float.toString(NetworkUsageHelper.round(currentSum/1024/1024/1024,1))+"GB":currentSum>1024*1024?Float.toString(NetworkUsageHelper.round(currentSum/1024/1024,1))+"MB":currentSum>1024?Long.toString((long)NetworkUsageHelper.round(currentSum/1024,0))+"KB":Long.toString((long)currentSum)+"B");
			 appStatStore.insertRecord(appName, currentGroupName, rxSize, txSize, totalSize, totalBytes);	
			 currentGroup=c.getString(3);
			currentGroupName=c.getString(0);
			appName=currentGroupName.length()>maxLetters?currentGroupName.substring(0,maxLetters)+"..":currentGroupName; 
			currentRx=c.getLong(1);
			currentTx=c.getLong(2);
			}
			else if(!currentGroup.equals(c.getString(3))&&firstRecord!=0)
			{   
				currentGroup=c.getString(3);
				currentGroupName=c.getString(0);
				appName=currentGroupName.length()>maxLetters?currentGroupName.substring(0,maxLetters)+"..":currentGroupName; 
				currentRx=c.getLong(1);
				currentTx=c.getLong(2);
				firstRecord=0;
			}
			else
			{	
				currentRx+=c.getLong(1);
				currentTx+=c.getLong(2);
			} 	
			  
		  }
			
		}
		
		
		c.close();
		}
		else if(currentDay<firstDayForStatistic&&currentMonth==1)
		{ Cursor c=appdao.queryByYearMonthOrDay(currentYear-1, 12, currentYear, 1);
			// Here column 4 is the year, column 5 the month and column 6 the day. The accepted
			// rows are December of last year from the first day onward, plus every January row of
			// this year.
			int firstRecord=1;
			String currentGroup="";
			float currentRx=0;
			String currentGroupName="";
			float currentTx=0;
			String appName="";
			boolean more;
			while((more=c.moveToNext())||firstRecord==0)
			{     if(!more||c.getInt(4)==currentYear-1&&c.getInt(5)==12&&c.getInt(6)>=firstDayForStatistic||c.getInt(4)==currentYear&&c.getInt(5)==1)
			   {
			
				// && binds tighter than ||, so the filter above reads: end of rows, or (last year,
				// December, day at least the first day), or (this year, January).
				if((!more||!currentGroup.equals(c.getString(3)))&&firstRecord==0)
				{		long totalBytes=0;
						float currentSum=currentRx+currentTx;
						totalBytes=(long) currentSum;
				 String rxSize=(currentRx>1024l*1024l*1024l?Float.toString(NetworkUsageHelper.round(currentRx/1024/1024/1024,1))+"GB":currentRx>1024*1024?Float.toString(NetworkUsageHelper.round(currentRx/1024/1024,1))+"MB":currentRx>1024?Long.toString((long)NetworkUsageHelper.round(currentRx/1024,0))+"KB":Long.toString((long)currentRx)+"B");
				 String txSize=(currentTx>1024l*1024l*1024l?Float.toString(NetworkUsageHelper.round(currentTx/1024/1024/1024,1))+"GB":currentTx>1024*1024?Float.toString(NetworkUsageHelper.round(currentTx/1024/1024,1))+"MB":currentTx>1024?Long.toString((long)NetworkUsageHelper.round(currentTx/1024,0))+"KB":Long.toString((long)currentTx)+"B");
				 String totalSize=(currentSum>1024l*1024l*1024l?Float.toString(NetworkUsageHelper.round(currentSum/1024/1024/1024,1))+"GB":currentSum>1024*1024?Float.toString(NetworkUsageHelper.round(currentSum/1024/1024,1))+"MB":currentSum>1024?Long.toString((long)NetworkUsageHelper.round(currentSum/1024,0))+"KB":Long.toString((long)currentSum)+"B");
				 appStatStore.insertRecord(appName, currentGroupName, rxSize, txSize, totalSize, totalBytes);	
				 if(!more)break;
				 currentGroup=c.getString(3);
				currentGroupName=c.getString(0);
				appName=currentGroupName.length()>maxLetters?currentGroupName.substring(0,maxLetters)+"..":currentGroupName; 
				currentRx=c.getLong(1);
				currentTx=c.getLong(2);
				}
				else if(!currentGroup.equals(c.getString(3))&&firstRecord!=0)
				{   
					currentGroup=c.getString(3);
					currentGroupName=c.getString(0);
					appName=currentGroupName.length()>maxLetters?currentGroupName.substring(0,maxLetters)+"..":currentGroupName; 
					currentRx=c.getLong(1);
					currentTx=c.getLong(2);
					firstRecord=0;
				}
				else
				{	
					currentRx+=c.getLong(1);
					currentTx+=c.getLong(2);
				}	
			
			
			}
		}
			
			c.close();
		}	
		
		appStatStore.close();
		appdao.close();
	}catch(Exception e){}	
	 }
	
	@SuppressWarnings({ "deprecation" })
	public void storeLastMonthUsage()
	 {  try	{
		// Read fresh, then passed with today's date to queryPreviousDays, which picks the range.
		firstDayForStatistic=prefs.getInt("firstDayForStatistic",1);
		AppStatsDao appdao = new AppStatsDao(context);
		AppStatStore appStatStore =new AppStatStore(context);
		int[] currentDate=usageHelper.getCurrentDate();
		int currentYear=currentDate[0];
		int currentMonth=currentDate[1];
		int currentDay=currentDate[2];
		int maxLetters=this.getWindowManager().getDefaultDisplay().getWidth()/42;
		appdao.openReadable();
		appStatStore.openWritable();
		appStatStore.createTable();
		
        // The range is the billing period before the current one (see queryPreviousDays). The grouping
        // and formatting are the same as in storeMonthlyUsage.
        Cursor c=appdao.queryPreviousDays(currentYear, currentMonth, firstDayForStatistic,currentDay);
		int firstRecord=1;
		String currentGroup="";
		float currentRx=0;
		String currentGroupName="";
		float currentTx=0;
		String appName="";
		boolean more;
		// An empty cursor never enters the loop, so nothing is inserted for this period.
		while((more=c.moveToNext())||firstRecord==0)
		{   
		
			if((!more||!currentGroup.equals(c.getString(3)))&&firstRecord==0)
			{		long totalBytes=0;
					float currentSum=currentRx+currentTx;
					totalBytes=(long) currentSum;
			 String rxSize=(currentRx>1024l*1024l*1024l?Float.toString(NetworkUsageHelper.round(currentRx/1024/1024/1024,1))+"GB":currentRx>1024*1024?Float.toString(NetworkUsageHelper.round(currentRx/1024/1024,1))+"MB":currentRx>1024?Long.toString((long)NetworkUsageHelper.round(currentRx/1024,0))+"KB":Long.toString((long)currentRx)+"B");
			 String txSize=(currentTx>1024l*1024l*1024l?Float.toString(NetworkUsageHelper.round(currentTx/1024/1024/1024,1))+"GB":currentTx>1024*1024?Float.toString(NetworkUsageHelper.round(currentTx/1024/1024,1))+"MB":currentTx>1024?Long.toString((long)NetworkUsageHelper.round(currentTx/1024,0))+"KB":Long.toString((long)currentTx)+"B");
			 String totalSize=(currentSum>1024l*1024l*1024l?Float.toString(NetworkUsageHelper.round(currentSum/1024/1024/1024,1))+"GB":currentSum>1024*1024?Float.toString(NetworkUsageHelper.round(currentSum/1024/1024,1))+"MB":currentSum>1024?Long.toString((long)NetworkUsageHelper.round(currentSum/1024,0))+"KB":Long.toString((long)currentSum)+"B");
			
			
			 appStatStore.insertRecord(appName, currentGroupName, rxSize, txSize, totalSize, totalBytes);
			 if(!more)break;
			 currentGroup=c.getString(3);
			currentGroupName=c.getString(0);
			appName=currentGroupName.length()>maxLetters?currentGroupName.substring(0,maxLetters)+"..":currentGroupName; 
			currentRx=c.getLong(1);
			currentTx=c.getLong(2);
			}
			else if(!currentGroup.equals(c.getString(3))&&firstRecord!=0)
			{   
				currentGroup=c.getString(3);
				currentGroupName=c.getString(0);
				appName=currentGroupName.length()>maxLetters?currentGroupName.substring(0,maxLetters)+"..":currentGroupName; 
				currentRx=c.getLong(1);
				currentTx=c.getLong(2);
				firstRecord=0;
			}
			else
			{	
				currentRx+=c.getLong(1);
				currentTx+=c.getLong(2);
			}	
		
		
		}
		c.close();	
	
		appStatStore.close();
		appdao.close();
	}catch(Exception e){}	
	 }
	
	public void storeYearlyUsage()
	 {  try	{
		
		// Covers every row of the current year. Unlike the other period methods, it does not read
		// the first-day preference.
		AppStatsDao appdao = new AppStatsDao(context);
		AppStatStore appStatStore =new AppStatStore(context);
		int[] currentDate=usageHelper.getCurrentDate();
		int currentYear=currentDate[0];
		
		
		
		int maxLetters=this.getWindowManager().getDefaultDisplay().getWidth()/42;
		appdao.openReadable();
		appStatStore.openWritable();
		appStatStore.createTable();
		
        Cursor c=appdao.queryByYear(currentYear);
        int firstRecord=1;
		String currentGroup="";
		float currentRx=0;
		String currentGroupName="";
		float currentTx=0;
		String appName="";
		boolean more;
		// Same grouping as storeMonthlyUsage: rows with one column 3 value must be adjacent, and
		// the last group is written on the extra pass.
		while((more=c.moveToNext())||firstRecord==0)
		{   
			if((!more||!currentGroup.equals(c.getString(3)))&&firstRecord==0)
			{		long totalBytes=0;
					float currentSum=currentRx+currentTx;
					totalBytes=(long) currentSum;
			 String rxSize=(currentRx>1024l*1024l*1024l?Float.toString(NetworkUsageHelper.round(currentRx/1024/1024/1024,1))+"GB":currentRx>1024*1024?Float.toString(NetworkUsageHelper.round(currentRx/1024/1024,1))+"MB":currentRx>1024?Long.toString((long)NetworkUsageHelper.round(currentRx/1024,0))+"KB":Long.toString((long)currentRx)+"B");
			 String txSize=(currentTx>1024l*1024l*1024l?Float.toString(NetworkUsageHelper.round(currentTx/1024/1024/1024,1))+"GB":currentTx>1024*1024?Float.toString(NetworkUsageHelper.round(currentTx/1024/1024,1))+"MB":currentTx>1024?Long.toString((long)NetworkUsageHelper.round(currentTx/1024,0))+"KB":Long.toString((long)currentTx)+"B");
			 String totalSize=(currentSum>1024l*1024l*1024l?Float.toString(NetworkUsageHelper.round(currentSum/1024/1024/1024,1))+"GB":currentSum>1024*1024?Float.toString(NetworkUsageHelper.round(currentSum/1024/1024,1))+"MB":currentSum>1024?Long.toString((long)NetworkUsageHelper.round(currentSum/1024,0))+"KB":Long.toString((long)currentSum)+"B");
			
			
			 appStatStore.insertRecord(appName, currentGroupName, rxSize, txSize, totalSize, totalBytes);
			 if(!more)break;
			 currentGroup=c.getString(3);
			currentGroupName=c.getString(0);
			appName=currentGroupName.length()>maxLetters?currentGroupName.substring(0,maxLetters)+"..":currentGroupName; 
			currentRx=c.getLong(1);
			currentTx=c.getLong(2);
			}
			else if(!currentGroup.equals(c.getString(3))&&firstRecord!=0)
			{   
				currentGroup=c.getString(3);
				currentGroupName=c.getString(0);
				appName=currentGroupName.length()>maxLetters?currentGroupName.substring(0,maxLetters)+"..":currentGroupName; 
				currentRx=c.getLong(1);
				currentTx=c.getLong(2);
				firstRecord=0;
			}
			else
			{	
				currentRx+=c.getLong(1);
				currentTx+=c.getLong(2);
			}	
		
		
		}
		c.close();	
	
		appStatStore.close();
		appdao.close();
	}catch(Exception e){}	
	 }
	

	
	public void reloadWithProgress()
	 { try
	     {
			// Both groups are cleared before the dialog appears; this method adds nothing to them
			// itself.
			chartLayout.removeAllViews();
			container.removeAllViews();
			
			final ProgressDialog progressDialog= ProgressDialog.show(context,"", getResources().getString(R.string.Wait), true);
			
			
			// Created on the UI thread so that DataLoadTask can post work back to it.
			final Handler handler = new Handler();
			
			(new Thread(new DataLoadTask(this, handler, progressDialog))).start();
	     
	 }catch(Exception e){}	

	}

	/**
	 * Screen that lists mobile, WiFi and total traffic, shows a pie or bar graph, and stores ringtone
	 * choices returned from pickers.
	 */
    // Opaque ARGB colours: white for selected and message text, near-white grey for table labels
    // and totals.
    int textColor = 0xFFFFFFFF;
    int greyTextColor = 0xFFF2F2F2;

    // Appends the statistics rows to chartLayout, in pie mode or bar mode depending on the
    // dataShowGraphPie preference. It never clears chartLayout, so callers clear it first, as
    // reloadWithProgress does.
    public void showStatistics() {

        try {

            firstDayForStatistic = prefs.getInt("firstDayForStatistic",1);
            // "MenuData" selects which footer label is highlighted in bar mode, with 1 as the
            // default.
            int d = prefs.getInt("MenuData",1);

                currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.layout_inflater_text_large_with_image, null);
                chartLayout.addView(currentRow);
                currentRow.setBackgroundColor(0xFF1E1E1E);
                titleView = (TextView) currentRow.findViewById(R.id.tv);
                titleView.setText(this.getResources().getString(R.string.Traffic));
                ImageView iv = (ImageView) currentRow.findViewById(R.id.iv);
                // The icon shows the mode a tap would switch to: the bar icon while pie mode is
                // on, and the pie icon otherwise.
                if(prefs.getBoolean("dataShowGraphPie",false)) {
                    iv.setImageResource(R.drawable.menu_graph_bar);
                } else {
                    iv.setImageResource(R.drawable.menu_graph_pie);
                }
                currentRow.setOnClickListener(new DataGraphPieToggleListener(this));

                currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.line_2, null);
                chartLayout.addView(currentRow);
                if (colorIndex == 1) {
                    currentRow.setBackgroundColor(getResources().getColor(R.color.androidGreenLight));
                } else if (colorIndex == 2) {
                    currentRow.setBackgroundColor(getResources().getColor(R.color.androidBlueDark));
                } else if (colorIndex == 3) {
                    currentRow.setBackgroundColor(getResources().getColor(R.color.androidPurpleDark));
                } else if (colorIndex == 4) {
                    currentRow.setBackgroundColor(getResources().getColor(R.color.androidRedDark));
                } else if (colorIndex == 5) {
                    currentRow.setBackgroundColor(getResources().getColor(R.color.androidOrangeDark));
                }

                currentRow =  LayoutInflater.from(getBaseContext()).inflate(R.layout._spacer_02,null);
                chartLayout.addView(currentRow);

                // totalRx is the received total and totalTx the sent total, matching mobileRx and
                // mobileTx in the rows below. The table is built only when either total is above
                // zero. Otherwise the "not available" text is shown instead.
                if((this.totalTx > 0) || (this.totalRx > 0)) {

                        // Header row of the traffic table: column labels Data1 to Data4, all in
                        // greyTextColor.
                        currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.dialog_text_inflater_4, null);
                        chartLayout.addView(currentRow);
                        titleView = (TextView) currentRow.findViewById(R.id.tv1);
                        titleView.setText(this.getResources().getString(R.string.Data1));
                        titleView.setTextColor(greyTextColor);
                        titleView = (TextView) currentRow.findViewById(R.id.tv2);
                        titleView.setText(this.getResources().getString(R.string.Data2));
                        titleView.setTextColor(greyTextColor);
                        titleView = (TextView) currentRow.findViewById(R.id.tv3);
                        titleView.setText(this.getResources().getString(R.string.Data3));
                        titleView.setTextColor(greyTextColor);
                        titleView = (TextView) currentRow.findViewById(R.id.tv4);
                        titleView.setText(this.getResources().getString(R.string.Data4));
                        titleView.setTextColor(greyTextColor);

                        currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.line_grey_3_5, null);
                        chartLayout.addView(currentRow);

                        currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.dialog_text_inflater_4, null);
                        chartLayout.addView(currentRow);
                        titleView = (TextView) currentRow.findViewById(R.id.tv1);
                        titleView.setText(this.getResources().getString(R.string.DataMobile));
                        titleView.setTextColor(greyTextColor);
                        titleView = (TextView) currentRow.findViewById(R.id.tv2);
                        // Each value goes through round with 1 place before formatSize.
                        titleView.setText(usageHelper.formatSize(NetworkUsageHelper.round(mobileRx, 1)));
                        titleView = (TextView) currentRow.findViewById(R.id.tv3);
                        titleView.setText(usageHelper.formatSize(NetworkUsageHelper.round(mobileTx, 1)));
                        titleView = (TextView) currentRow.findViewById(R.id.tv4);
                        // The mobile total is mobileTx + mobileRx.
                        titleView.setText(usageHelper.formatSize(NetworkUsageHelper.round(mobileTx + mobileRx, 1)));
                        titleView.setTextColor(greyTextColor);

                        currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.dialog_text_inflater_4, null);
                        chartLayout.addView(currentRow);
                        titleView = (TextView) currentRow.findViewById(R.id.tv1);
                        titleView.setText(this.getResources().getString(R.string.DataWiFi));
                        titleView.setTextColor(greyTextColor);
                        titleView = (TextView) currentRow.findViewById(R.id.tv2);
                        // WiFi figures are the total minus the mobile part: received uses
                        // totalRx - mobileRx, sent uses totalTx - mobileTx. With totalRx = 500 and
                        // mobileRx = 200, WiFi received shows 300. Nothing clamps the result, so
                        // mobile counts above the totals give a negative WiFi value.
                        titleView.setText(usageHelper.formatSize(NetworkUsageHelper.round(this.totalRx - this.mobileRx, 1)));
                        titleView = (TextView) currentRow.findViewById(R.id.tv3);
                        titleView.setText(usageHelper.formatSize(NetworkUsageHelper.round(this.totalTx - this.mobileTx, 1)));
                        titleView = (TextView) currentRow.findViewById(R.id.tv4);
                        titleView.setText(usageHelper.formatSize(NetworkUsageHelper.round(this.totalTx - this.mobileTx + this.totalRx - this.mobileRx, 1)));
                        titleView.setTextColor(greyTextColor);

                        currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.dialog_text_inflater_4, null);
                        chartLayout.addView(currentRow);
                        titleView = (TextView) currentRow.findViewById(R.id.tv1);
                        titleView.setText(this.getResources().getString(R.string.DataTotal));
                        titleView.setTextColor(greyTextColor);
                        titleView = (TextView) currentRow.findViewById(R.id.tv2);
                        titleView.setText(usageHelper.formatSize(NetworkUsageHelper.round(this.totalRx, 1)));
                        titleView = (TextView) currentRow.findViewById(R.id.tv3);
                        titleView.setText(usageHelper.formatSize(NetworkUsageHelper.round(this.totalTx, 1)));
                        titleView = (TextView) currentRow.findViewById(R.id.tv4);
                        titleView.setText(usageHelper.formatSize(NetworkUsageHelper.round(this.totalTx + this.totalRx, 1)));
                        titleView.setTextColor(greyTextColor);

                    // Pie mode hands the mobile and WiFi totals to showUsageGraph, which replaces
                    // container. With zero totals this is skipped and container stays as it was.
                    if (prefs.getBoolean("dataShowGraphPie", false)) {

                        // Mobile total and WiFi total for the pie chart
                        Float[] values = new Float[] {
                                NetworkUsageHelper.round(this.mobileTx + this.mobileRx, 1),
                                NetworkUsageHelper.round(this.totalTx - this.mobileTx + this.totalRx - this.mobileRx, 1)
                        };

                        showUsageGraph(values);
                    }

                } else {
                    currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.dialog_text_inflater_1, null);
                    chartLayout.addView(currentRow);
                    titleView = (TextView) currentRow.findViewById(R.id.tv);
                    titleView.setTextColor(textColor);
                    titleView.setText("\n" + this.getResources().getString(R.string.StatsNotAvailable1) + "\n" + this.getResources().getString(R.string.StatsNotAvailable2));
                }

                // Bar mode ends the table with a separator and the period footer inside
                // chartLayout, and the bar chart follows in container.
                if (!prefs.getBoolean("dataShowGraphPie", false)) {

                    currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.line_2, null);
                    chartLayout.addView(currentRow);
                    if (colorIndex == 1) {
                        currentRow.setBackgroundColor(getResources().getColor(R.color.androidGreenLight));
                    } else if (colorIndex == 2) {
                        currentRow.setBackgroundColor(getResources().getColor(R.color.androidBlueDark));
                    } else if (colorIndex == 3) {
                        currentRow.setBackgroundColor(getResources().getColor(R.color.androidPurpleDark));
                    } else if (colorIndex == 4) {
                        currentRow.setBackgroundColor(getResources().getColor(R.color.androidRedDark));
                    } else if (colorIndex == 5) {
                        currentRow.setBackgroundColor(getResources().getColor(R.color.androidOrangeDark));
                    }
                    LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) currentRow.getLayoutParams();
                    // setMargins works in pixels, so the 30-pixel gap above the separator is not
                    // scaled for screen density.
                    llp.setMargins(0, 30, 0, 0);
                    currentRow.setLayoutParams(llp);

                    currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.bottom_bar, null);
                    chartLayout.addView(currentRow);
                    if (colorIndex == 1) {
                        currentRow.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.bg_menu_green_repeat));
                    } else if (colorIndex == 2) {
                        currentRow.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.bg_menu_blue_repeat));
                    } else if (colorIndex == 3) {
                        currentRow.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.bg_menu_purple_repeat));
                    } else if (colorIndex == 4) {
                        currentRow.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.bg_menu_red_repeat));
                    } else if (colorIndex == 5) {
                        currentRow.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.bg_menu_orange_repeat));
                    }
                    if (d == 1) {
                        titleView = (TextView) currentRow.findViewById(R.id.textView1);
                        titleView.setTextColor(textColor);
                        titleView.setTypeface(Typeface.DEFAULT_BOLD);
                    } else if (d == 7) {
                        titleView = (TextView) currentRow.findViewById(R.id.textView2);
                        titleView.setTextColor(textColor);
                        titleView.setTypeface(Typeface.DEFAULT_BOLD);
                    } else if (d == 30) {
                        titleView = (TextView) currentRow.findViewById(R.id.textView3);
                        titleView.setTextColor(textColor);
                        titleView.setTypeface(Typeface.DEFAULT_BOLD);
                    } else if (d == 60) {
                        titleView = (TextView) currentRow.findViewById(R.id.textView4);
                        titleView.setTextColor(textColor);
                        titleView.setTypeface(Typeface.DEFAULT_BOLD);
                    } else if (d == 365) {
                        titleView = (TextView) currentRow.findViewById(R.id.textView5);
                        titleView.setTextColor(textColor);
                        titleView.setTypeface(Typeface.DEFAULT_BOLD);
                    }
                    ((LinearLayout) currentRow.findViewById(R.id.day1)).setOnClickListener(new MenuDataDayOneListener(this));
                    ((LinearLayout) currentRow.findViewById(R.id.day7)).setOnClickListener(new MenuDataWeekListener(this));
                    ((LinearLayout) currentRow.findViewById(R.id.day30)).setOnClickListener(new MenuDataMonthListener(this));
                    ((LinearLayout) currentRow.findViewById(R.id.day60)).setOnClickListener(new MenuDataTwoMonthListener(this));
                    ((LinearLayout) currentRow.findViewById(R.id.day365)).setOnClickListener(new MenuDataYearListener(this));

                    currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.line_2, null);
                    chartLayout.addView(currentRow);
                    if (colorIndex == 1) {
                        currentRow.setBackgroundColor(getResources().getColor(R.color.androidGreenLight));
                    } else if (colorIndex == 2) {
                        currentRow.setBackgroundColor(getResources().getColor(R.color.androidBlueDark));
                    } else if (colorIndex == 3) {
                        currentRow.setBackgroundColor(getResources().getColor(R.color.androidPurpleDark));
                    } else if (colorIndex == 4) {
                        currentRow.setBackgroundColor(getResources().getColor(R.color.androidRedDark));
                    } else if (colorIndex == 5) {
                        currentRow.setBackgroundColor(getResources().getColor(R.color.androidOrangeDark));
                    }

                }

            // In bar mode, drawGraph(-1) draws the stored graph type into container, even when the
            // totals are zero and the table shows "not available".
            if (!prefs.getBoolean("dataShowGraphPie", false)) {
                drawGraph(-1);
            }

        } catch (Exception e) {}
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // Request code 2 is the lost-signal ringtone picker and 3 the data-limit one. A cancelled
        // picker keeps the stored ringtone. A null picked URI throws here, and the catch stores
        // the system default ringtone URI.
        if (resultCode != RESULT_OK) return;
        if (requestCode == 2) {
            try {
                Uri pickedRingtone = intent.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
                prefsEditor.putString("PrefsNotificationRingtoneLostSignal", pickedRingtone.toString());
                prefsEditor.commit();
            } catch (Exception e) {
                prefsEditor.putString("PrefsNotificationRingtoneLostSignal", "content://settings/system/ringtone");
                prefsEditor.commit();
            }
        } else if (requestCode == 3) {
            try {
                Uri pickedRingtone = intent.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
                prefsEditor.putString("PrefsNotificationRingtoneDataLimit", pickedRingtone.toString());
                prefsEditor.commit();
            } catch (Exception e) {
                prefsEditor.putString("PrefsNotificationRingtoneDataLimit", "content://settings/system/ringtone");
                prefsEditor.commit();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The order matters: the backup request, then context and preferences, then the content
        // view whose groups initViews looks up, then package info, and only then checkLicense.
        super.onCreate(savedInstanceState);

        backupSettings();

        // context must be set before the preferences, which are fetched through it.
        context = this;
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // A second getDefaultSharedPreferences call; its editor writes to the same default
        // preferences that prefs reads.
        prefsEditor = PreferenceManager.getDefaultSharedPreferences(context).edit();

        setContentView(R.layout.activity_default);

        try {
            // Flags 0 requests only the basic package fields. A missing package leaves
            // appPackageName and versionName as "".
            PackageInfo packageInfo = PackageInfoLoader.getPackageInfo(context.getPackageManager(),context.getPackageName(),0);
            appPackageName = packageInfo.packageName;
            versionName = packageInfo.versionName;
        } catch(PackageManager.NameNotFoundException ignored) { }

        // Runs after appPackageName and versionName are filled.
        checkLicense();

    }

    @Override
    protected void onPause() {

        super.onPause();

        // currentTab is saved on every pause. Then the data limit is checked and widget updates
        // are scheduled with the activity context.
        prefsEditor.putString("ContextMenu", currentTab);
        prefsEditor.commit();

        usageHelper.checkDataLimit(context);

        usageHelper.scheduleWidgetUpdates(context);
    }

    @Override
    public void onResume() {

        // Nothing is rebuilt on resume; the views come from the onCreate path and from later tab
        // changes.
        super.onResume();
    }

    public void reloadStatistics() {

        // Same pattern as reloadWithProgress, with StatsLoadTask as the loader.
        try {
            chartLayout.removeAllViews();
            container.removeAllViews();

            ProgressDialog progressDialog = ProgressDialog.show(context, "", this.getResources().getString(R.string.Wait), true);
            Handler handler = new Handler();
            new Thread(new StatsLoadTask(this, handler, progressDialog)).start();
        } catch(Exception ignored) {}
    }

	// Counted into networkTotalTime and listed as CDMA in buildStatsView.
	float timeCdma;
	// Counted into networkTotalTime and listed as "HSPA" under 3G.
	float timeHspa;
	
	public void buildStatsView(){
		
		
		
		// Appends the network-time table to chartLayout without clearing it, so callers clear it
		// first, as reloadStatistics does. "statsShowGraphPie" chooses the mode: pie mode calls
		// showGraph, and bar mode adds the period footer and calls showStatsGraph(-1).
		try {
			
			currentRow = LayoutInflater.from(this.getBaseContext()).inflate(R.layout.layout_inflater_text_large_with_image, null);
			chartLayout.addView(currentRow);
			currentRow.setBackgroundColor(0xFF1E1E1E);
			
			titleView = (TextView) currentRow.findViewById(R.id.tv);
			titleView.setText(getResources().getString(R.string.Network));
			
			ImageView imageView = (ImageView) currentRow.findViewById(R.id.iv);
			// As in the traffic header, the icon shows the mode a tap would switch to.
			if (prefs.getBoolean("statsShowGraphPie", false)){
				imageView.setImageResource(R.drawable.menu_graph_bar);
			} else {
				imageView.setImageResource(R.drawable.menu_graph_pie);
			}
			
			currentRow.setOnClickListener(new StatsGraphPieToggleListener(this));
			
			currentRow = LayoutInflater.from(this.getBaseContext()).inflate(R.layout.line_2, null);
			chartLayout.addView(currentRow);
			if(colorIndex == 1) {
				currentRow.setBackgroundColor(getResources().getColor(R.color.androidGreenLight));
			} else if(colorIndex == 2) {
				currentRow.setBackgroundColor(getResources().getColor(R.color.androidBlueDark));
			} else if(colorIndex == 3) 	{
				currentRow.setBackgroundColor(getResources().getColor(R.color.androidPurpleDark));
			} else if(colorIndex == 4) {	
				currentRow.setBackgroundColor(getResources().getColor(R.color.androidRedDark));
				
			} else if(colorIndex == 5) {
				currentRow.setBackgroundColor(getResources().getColor(R.color.androidOrangeDark));
			}
			
			currentRow = LayoutInflater.from(this.getBaseContext()).inflate(R.layout._spacer_02, null);
			chartLayout.addView(currentRow);
				
			
			firstDayForStatistic = prefs.getInt("firstDayForStatistic", 1);	
			// "MenuStats" selects which footer label is highlighted in bar mode, with 1 as the
			// default.
			int daysNumber = prefs.getInt("MenuStats", 1);
			
			ArrayList<Float> statsTimeList = new ArrayList<Float>();
			ArrayList<String> statsDataTypeList = new ArrayList<String>();			
			ArrayList<String> statsNetworkTypeList = new ArrayList<String>();
			ArrayList<String> statsPercentageList = new ArrayList<String>();
			
			// Sum of all sixteen counters; every share below is computed against it.
			float networkTotalTime =
							timeUnknown +
							timeGprs +
							timeEdge + 
							timeUmts +
							timeCdma +
							timeEvdo0 +
							timeEvdoA +
							time1xRtt +
							timeHsdpa +
							timeHsupa +
							timeHspa +
							timeIden	+
							timeEvdoB +
							timeLte +
							timeEhrpd +
							timeHspap;
				
			
			boolean statsNotAvailable = false;
			
			
			// With a zero total no share is computed, so there is no division by zero.
			if (networkTotalTime > 0){
			
				
				// A type is listed only when its share is at least 0.1 percent. Example: timeLte =
				// 3000 out of a total of 10000 is a share of 30. Types under the limit are left
				// out of the table and the pie, so the shown shares can add up to slightly less
				// than 100%.
				if(((timeGprs / networkTotalTime) * 100) >= 0.1){
					statsDataTypeList.add("2G");
					statsNetworkTypeList.add("GPRS");
					statsPercentageList.add(Float.toString(NetworkUsageHelper.round(((timeGprs / networkTotalTime) * 100), 1)) + "%");
					statsTimeList.add(timeGprs);
				}			
				if(((timeEdge / networkTotalTime) * 100) >= 0.1){
					statsDataTypeList.add("2G");
					statsNetworkTypeList.add("EDGE");
					statsPercentageList.add(Float.toString(NetworkUsageHelper.round(((timeEdge / networkTotalTime) * 100), 1)) + "%");
					statsTimeList.add(timeEdge);
				}
				
				if(((timeUmts / networkTotalTime) * 100) >= 0.1){
					statsDataTypeList.add("3G");
					statsNetworkTypeList.add("UMTS");
					statsPercentageList.add(Float.toString(NetworkUsageHelper.round(((timeUmts / networkTotalTime) * 100), 1)) + "%");
					statsTimeList.add(timeUmts);
				}	
				if(((timeCdma / networkTotalTime) * 100) >= 0.1){
					statsDataTypeList.add("CDMA");
					statsNetworkTypeList.add("CDMA");
					statsPercentageList.add(Float.toString(NetworkUsageHelper.round(((timeCdma / networkTotalTime) * 100), 1)) + "%");
					statsTimeList.add(timeCdma);
				}
				if(((timeEvdo0 / networkTotalTime) * 100) >= 0.1){
					statsDataTypeList.add("CDMA");
					statsNetworkTypeList.add("EVDO_0");
					statsPercentageList.add(Float.toString(NetworkUsageHelper.round(((timeEvdo0 / networkTotalTime) * 100), 1)) + "%");
					statsTimeList.add(timeEvdo0);
				}
				if(((timeEvdoA / networkTotalTime) * 100) >= 0.1){
					statsDataTypeList.add("CDMA");
					statsNetworkTypeList.add("EVDO_A");
					statsPercentageList.add(Float.toString(NetworkUsageHelper.round(((timeEvdoA / networkTotalTime) * 100), 1)) + "%");
					statsTimeList.add(timeEvdoA);
				}	
				if(((time1xRtt / networkTotalTime) * 100) >= 0.1){
					statsDataTypeList.add("CDMA");
					statsNetworkTypeList.add("1xRTT");
					statsPercentageList.add(Float.toString(NetworkUsageHelper.round(((time1xRtt / networkTotalTime) * 100), 1)) + "%");
					statsTimeList.add(time1xRtt);
				}
				if(((timeHsdpa / networkTotalTime) * 100) >= 0.1){
					statsDataTypeList.add("3G");
					statsNetworkTypeList.add("HSDPA");
					statsPercentageList.add(Float.toString(NetworkUsageHelper.round(((timeHsdpa / networkTotalTime) * 100), 1)) + "%");
					statsTimeList.add(timeHsdpa);
				}
				if(((timeHsupa / networkTotalTime) * 100) >= 0.1){
					statsDataTypeList.add("3G");
					statsNetworkTypeList.add("HSUPA");
					statsPercentageList.add(Float.toString(NetworkUsageHelper.round(((timeHsupa / networkTotalTime) * 100), 1)) + "%");
					statsTimeList.add(timeHsupa);
				}
				if(((timeHspa / networkTotalTime) * 100) >= 0.1){
					statsDataTypeList.add("3G");
					statsNetworkTypeList.add("HSPA");
					statsPercentageList.add(Float.toString(NetworkUsageHelper.round(((timeHspa / networkTotalTime) * 100), 1)) + "%");
					statsTimeList.add(timeHspa);
				}
				if(((timeIden / networkTotalTime) * 100) >= 0.1){
					statsDataTypeList.add("IDEN");
					statsNetworkTypeList.add("IDEN");
					statsPercentageList.add(Float.toString(NetworkUsageHelper.round(((timeIden / networkTotalTime) * 100), 1)) + "%");
					statsTimeList.add(timeIden);
				}
				if(((timeEvdoB / networkTotalTime) * 100) >= 0.1){
					statsDataTypeList.add("CDMA");
					statsNetworkTypeList.add("EVDO_B");
					statsPercentageList.add(Float.toString(NetworkUsageHelper.round(((timeEvdoB / networkTotalTime) * 100), 1)) + "%");
					statsTimeList.add(timeEvdoB);
				}
				if(((timeLte / networkTotalTime) * 100) >= 0.1){
					statsDataTypeList.add("4G");
					statsNetworkTypeList.add("LTE");
					statsPercentageList.add(Float.toString(NetworkUsageHelper.round(((timeLte / networkTotalTime) * 100), 1)) + "%");
					statsTimeList.add(timeLte);
				}
				if(((timeEhrpd / networkTotalTime) * 100) >= 0.1){
					statsDataTypeList.add("3G");
					statsNetworkTypeList.add("EHRPD");
					statsPercentageList.add(Float.toString(NetworkUsageHelper.round(((timeEhrpd / networkTotalTime) * 100), 1)) + "%");
					statsTimeList.add(timeEhrpd);
				}
				if(((timeHspap / networkTotalTime) * 100) >= 0.1){
					statsDataTypeList.add("4G");
					statsNetworkTypeList.add("HSPAP");
					statsPercentageList.add(Float.toString(NetworkUsageHelper.round(((timeHspap / networkTotalTime) * 100), 1)) + "%");
					statsTimeList.add(timeHspap);
				}
				if(((timeUnknown / networkTotalTime) * 100) >= 0.1){
					statsDataTypeList.add("N/A");
					statsNetworkTypeList.add("N/A");
					statsPercentageList.add(Float.toString(NetworkUsageHelper.round(((timeUnknown / networkTotalTime) * 100), 1)) + "%");
					statsTimeList.add(timeUnknown);
				}
				
				
				// The four lists were filled in the same pass, so index i refers to one network
				// type in every array. The check order above fixes the row order: GPRS, EDGE,
				// UMTS, CDMA, EVDO_0, EVDO_A, 1xRTT, HSDPA, HSUPA, HSPA, IDEN, EVDO_B, LTE, EHRPD,
				// HSPAP, then N/A.
				Float[] statsTimeArray = statsTimeList.toArray(new Float[statsTimeList.size()]);
				String[] statsDataTypeArray = statsDataTypeList.toArray(new String[statsDataTypeList.size()]);
				String[] statsNetworkTypeArray = statsNetworkTypeList.toArray(new String[statsNetworkTypeList.size()]);
				String[] statsPortionArray = statsPercentageList.toArray(new String[statsPercentageList.size()]);
				
	
				currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.dialog_text_inflater_4, null);
				chartLayout.addView(currentRow);
				titleView = (TextView) currentRow.findViewById(R.id.tv1);
				titleView.setText(getResources().getString(R.string.Data5));
				titleView.setTextColor(this.greyTextColor);
				titleView = (TextView) currentRow.findViewById(R.id.tv2);
				titleView.setText(getResources().getString(R.string.Data1));
				titleView.setTextColor(this.greyTextColor);
				titleView = (TextView) currentRow.findViewById(R.id.tv3);
				titleView.setText(getResources().getString(R.string.Data6));
				titleView.setTextColor(this.greyTextColor);	
				titleView = (TextView) currentRow.findViewById(R.id.tv4);
				titleView.setText(getResources().getString(R.string.Portion));
				titleView.setTextColor(this.greyTextColor);			
				currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.line_grey_3_5, null);
				chartLayout.addView(currentRow);
				
				long timeSpan;
				String timeUnit;
				float sTime;
								
				for (int i=0; i<statsDataTypeArray.length; i++){		
					currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.dialog_text_inflater_4, null);
					chartLayout.addView(currentRow);
					titleView = (TextView) currentRow.findViewById(R.id.tv1);
					titleView.setText(statsNetworkTypeArray[i]);
					titleView.setTextColor(this.greyTextColor);
					titleView = (TextView) currentRow.findViewById(R.id.tv2);
					// The data-type cell and the time cell keep the layout's text colour; the name
					// and share cells use greyTextColor.
					titleView.setText(statsDataTypeArray[i]);
					
					sTime = statsTimeArray[i];
					// Times above 86400 s go to days and times above 3600 s go to hours, both
					// through round with 0 places. Times above 60 s are truncated to minutes, and
					// the rest are truncated to seconds. Examples: 150 gives "2m" and 59.9 gives
					// "59s". Exactly 86400 is not above the limit, so it shows as 24 hours.
					if (sTime > 86400){
						timeSpan = (long) NetworkUsageHelper.round((statsTimeArray[i] / 86400), 0);
						timeUnit = "d";
					} else if (sTime > 3600){
						timeSpan = (long) NetworkUsageHelper.round((statsTimeArray[i] / 3600), 0);
						timeUnit = "h";
					} else if (sTime > 60){
						timeSpan = (long) ((statsTimeArray[i] / 60));
						timeUnit = "m";
					}  else {
						timeSpan = (long) ((statsTimeArray[i] / 1));
						timeUnit = "s";
					}
					titleView = (TextView) currentRow.findViewById(R.id.tv3);
					titleView.setText(Long.toString(timeSpan) + timeUnit);
					titleView = (TextView) currentRow.findViewById(R.id.tv4);
					titleView.setText(statsPortionArray[i]);
					titleView.setTextColor(this.greyTextColor);
				}
				
									
				if (prefs.getBoolean("statsShowGraphPie", false)){
					// showGraph replaces container with a pie of the listed times, labelled by
					// network type names.
					showGraph(statsNetworkTypeArray, statsTimeArray);
				}

	
			} else {
				//no statistics available
				currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.dialog_text_inflater_1, null);
				chartLayout.addView(currentRow);
				titleView = (TextView) currentRow.findViewById(R.id.tv);
				titleView.setTextColor(this.textColor);
				titleView.setText("\n" + getResources().getString(R.string.StatsNotAvailable1) + "\n" + getResources().getString(R.string.StatsNotAvailable2));
				statsNotAvailable = true;
			}
			
	
			// The footer is added in bar mode. In pie mode it is added only when there was no
			// data, since showGraph, which builds its own period menu, was then not called.
			if (!prefs.getBoolean("statsShowGraphPie", false) || (prefs.getBoolean("statsShowGraphPie", false) && statsNotAvailable == true)){
				currentRow = LayoutInflater.from(this.getBaseContext()).inflate(R.layout.line_2, null);
				chartLayout.addView(currentRow);
				if(colorIndex == 1) {
					currentRow.setBackgroundColor(getResources().getColor(R.color.androidGreenLight));
				} else if(colorIndex == 2) {
					currentRow.setBackgroundColor(getResources().getColor(R.color.androidBlueDark));
				} else if(colorIndex == 3) 	{
					currentRow.setBackgroundColor(getResources().getColor(R.color.androidPurpleDark));
				} else if(colorIndex == 4) {	
					currentRow.setBackgroundColor(getResources().getColor(R.color.androidRedDark));
					
				} else if(colorIndex == 5) {
					currentRow.setBackgroundColor(getResources().getColor(R.color.androidOrangeDark));
				}
				
				LinearLayout.LayoutParams rowParams = (LinearLayout.LayoutParams) currentRow.getLayoutParams();  
				// Same fixed 30-pixel top margin as in showStatistics.
				rowParams.setMargins(0, 30, 0, 0);	
				currentRow.setLayoutParams(rowParams);
				
				currentRow = LayoutInflater.from(this.getBaseContext()).inflate(R.layout.bottom_bar, null);
				chartLayout.addView(currentRow);
				if(colorIndex == 1) {
					currentRow.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.bg_menu_green_repeat));
				} else if(colorIndex == 2) {
					currentRow.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.bg_menu_blue_repeat));
				} else if(colorIndex == 3) {
					currentRow.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.bg_menu_purple_repeat));
				}  else if(colorIndex == 4) {	
					currentRow.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.bg_menu_red_repeat));
				} else if(colorIndex == 5) {
					currentRow.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.bg_menu_orange_repeat));
				} 
				
				if (daysNumber == 1){
					titleView = (TextView) currentRow.findViewById(R.id.textView1);
					titleView.setTextColor(this.textColor);
					titleView.setTypeface(Typeface.DEFAULT_BOLD);	
				} else if (daysNumber == 7){
					titleView = (TextView) currentRow.findViewById(R.id.textView2);
					titleView.setTextColor(this.textColor);
					titleView.setTypeface(Typeface.DEFAULT_BOLD);	
				} else if (daysNumber == 30){
					titleView = (TextView) currentRow.findViewById(R.id.textView3);
					titleView.setTextColor(this.textColor);
					titleView.setTypeface(Typeface.DEFAULT_BOLD);	
				} else if (daysNumber == 60){
					titleView = (TextView) currentRow.findViewById(R.id.textView4);
					titleView.setTextColor(this.textColor);
					titleView.setTypeface(Typeface.DEFAULT_BOLD);	
				} else if (daysNumber == 365){
					titleView = (TextView) currentRow.findViewById(R.id.textView5);
					titleView.setTextColor(this.textColor);
					titleView.setTypeface(Typeface.DEFAULT_BOLD);	
				}
				
				//listeners
				LinearLayout bottomButton = (LinearLayout) currentRow.findViewById(R.id.day1);
				bottomButton.setOnClickListener(new MenuStatsDayOneListener(this));
				bottomButton = (LinearLayout) currentRow.findViewById(R.id.day7);
				bottomButton.setOnClickListener(new MenuStatsWeekListener(this));
				bottomButton = (LinearLayout) currentRow.findViewById(R.id.day30);
				bottomButton.setOnClickListener(new MenuStatsMonthListener(this));
				bottomButton = (LinearLayout) currentRow.findViewById(R.id.day60);
				bottomButton.setOnClickListener(new MenuStatsTwoMonthListener(this));
				bottomButton = (LinearLayout) currentRow.findViewById(R.id.day365);
				bottomButton.setOnClickListener(new MenuStatsYearListener(this));
				
				
				currentRow = LayoutInflater.from(this.getBaseContext()).inflate(R.layout.line_2, null);
				chartLayout.addView(currentRow);
				if(colorIndex == 1) {
					currentRow.setBackgroundColor(getResources().getColor(R.color.androidGreenLight));
				} else if(colorIndex == 2) {
					currentRow.setBackgroundColor(getResources().getColor(R.color.androidBlueDark));
				} else if(colorIndex == 3) 	{
					currentRow.setBackgroundColor(getResources().getColor(R.color.androidPurpleDark));
				} else if(colorIndex == 4) {	
					currentRow.setBackgroundColor(getResources().getColor(R.color.androidRedDark));
					
				} else if(colorIndex == 5) {
					currentRow.setBackgroundColor(getResources().getColor(R.color.androidOrangeDark));
				}
				
			}	
			
			// Bar mode adds the per-status yearly chart to container, using the stored status
			// choice.
			if(!prefs.getBoolean("statsShowGraphPie", false)){
				showStatsGraph(-1);
			}
		} catch (Exception e){
		}
		
		
	}
}
