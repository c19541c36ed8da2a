package app.sell;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.backup.BackupManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

@SuppressLint({ "SetJavaScriptEnabled", "CutPasteId" })
public class LocalActivities extends Activity {
	DataStatStore helper;
	Context context;
	ViewGroup container;
	ViewGroup actionBarContainer;
	ViewGroup chartLayout;

	NetworkUsageHelper colorDefaults = new NetworkUsageHelper();
	LicenseUtils appState = new LicenseUtils();
	NetworkIconResources preferenceHelper = new NetworkIconResources();
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;

	int appColor;
	int iconColor = 0;
	int firstDayForStatistic = 0;

	float mobileTx = 0, mobileRx = 0, endX = 0, endY = 0, deltaX = 0,
			deltaY = 0, lastX = 0, lastY = 0;
	boolean active = false;
	String contextMenu = "Home";
	String currentGroup = "";
	String lastItem = "";
	String selectedItem = "";

	LinearLayout layout;

	/**
	 * Shows a color picker dialog.
	 * 
	 * @param key
	 *            the setting the chosen color is stored for
	 * @param layout
	 *            the layout the chosen color is applied to
	 */
	private void showColorPicker(final String key, final LinearLayout layout) {
		// Any exception, such as a missing swatch id, stops wiring the remaining swatches with no
		// message. The dialog is already showing by then, so it stays open with only some swatches
		// active.
		try {
			final Dialog dialog = new Dialog(context);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.dialog_color);
			dialog.setCancelable(true);
			dialog.show();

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
		try {
			// A sell build whose sell flag is off never builds its views. It hands over to the
			// license screen and closes this one.
			if (LicenseUtils.isSellVariant(context)
					&& !LicenseUtils.isSellEnabled(context)) {
				// Only level 1 schedules a later license check before the redirect.
				if (LicenseUtils.getLicenseLevel(context) == 1) {
					LicenseUtils.scheduleLicenseCheck(context);
				}
				Intent intent = new Intent();
				intent.setClass(context, SharedActivityLicense.class);
				intent.setAction(SharedActivityLicense.class.getName());
				// This flag is needed because the start goes through a plain Context field rather
				// than through this Activity.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
				finish();
			} else {
				if (LicenseUtils.getLicenseLevel(context) == 2) {
					// The Handler binds to the Looper of the thread running this method. Its
					// callbacks are posted there.
					Handler mHandler = new Handler();
					com.samsung.zirconia.f mlccConnector = new com.samsung.zirconia.f(
							this);
					MlccCallbackHandler callbackHandler = new MlccCallbackHandler(
							this);
					// The handler is set before the callback is passed to the connector.
					callbackHandler.handler = mHandler;
					mlccConnector.a(callbackHandler);
					mlccConnector.a(true, false);
					mlccConnector.b();
				}

				initViews();
			}
		} catch (Exception e) {
			// Any failure here closes the activity, including one thrown from initViews.
			finish();
		}
	}

	/**
	 * Initialize Views.
	 */
	private void initViews() {
		appColor = colorDefaults.getAppColor(context);
		// Defaults to 0 when no icon color has been saved.
		iconColor = prefs.getInt("iconColor", 0);

		helper = new DataStatStore(context);

		initDefaults();

		// find existing ViewGroups
		actionBarContainer = (ViewGroup) findViewById(R.id.viewGroupTop);
		chartLayout = (ViewGroup) findViewById(R.id.viewGroupMiddle);
		container = (ViewGroup) findViewById(R.id.viewGroupBottom);

		// Decide which view to start
		contextMenu = prefs.getString("ContextMenu", contextMenu);

		// If the stored value matches none of these names, no content view is shown, but the
		// action bar below is still shown.
		if (contextMenu.equals("Home")) {
			showHome();
		} else if (contextMenu.equals("App")) {
			showApps();
		} else if (contextMenu.equals("Data")) {
			showData();
		} else if (contextMenu.equals("Stats")) {
			showStats();
		} else if (contextMenu.equals("Preferences")) {
			showPreferences();
		} else if (contextMenu.equals("Help")) {
			showHelp();
		}

		// Start the ActionBar
		showActionBar();
	}

	public void backupSettings() {
		BackupManager bm = new BackupManager(this);
		// This only flags the settings as changed. The system runs the backup itself at a later
		// time.
		bm.dataChanged();
	}

	// define statics
	final int cellsPerRow = 8;
	final int rowsCount = 3;
	final int gapSize = 7;
	final int borderWidth = 2;
	View actionBar;
	View currentView;
	View currentRow;
	TextView titleView;

	// define default colors
	int darkColor = 0xFF1E1E1E;
	int blackColor = 0xFF000000;
	int textColor = 0xFFFFFFFF;
	int greyColor = 0xFFA4A4A4;
	int greyTextColor = 0xFFF2F2F2;

	float flingVelocityX;
	float flingVelocityY;

	float scrollOffsetX;
	float scrollOffsetY;

	float pinchStartX;
	float pinchStartY;
	float pinchEndX;
	float pinchEndY;
	float swipeDeltaY;

	float propertyX;
	float propertyY;
	float propertyV;

	float timeUnknown;
	float timeGprs;
	float timeEdge;
	float timeUmts;
}
