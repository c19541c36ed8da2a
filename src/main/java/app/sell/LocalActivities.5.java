package app.sell;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * CutPasteId is suppressed because every row inflates the same layouts and looks up the same ids,
 * such as tv1 and tv2, many times.
 */
@SuppressLint({ "SetJavaScriptEnabled", "CutPasteId" })
public class LocalActivities extends Activity {
	
	boolean active = false;

	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	Context context;
	ViewGroup container;
	ViewGroup chartLayout;
	View currentRow;
	
	TextView titleView;
	float fontSize;
	NetworkUsageHelper colorDefaults = new NetworkUsageHelper();
	// Accent colour index, 1 to 5, read by every divider when the list is built.
	int colorIndex;
	
	LicenseUtils appState = new LicenseUtils();
	
	NetworkIconResources preferenceHelper = new NetworkIconResources();
	DataStatStore helper;
		
	int firstDayForStatistic = 0;
	String versionName = "";
	// text colors of enabled and disabled widget entries
	int textColor = 0xFFFFFFFF;
	int greyColor = 0xFFA4A4A4;
	
	// Rebuilds the whole settings list from the current preferences, top to bottom, in addView
	// order. Labels read the preferences only here, so a changed value shows its new text only
	// after the listener relabels it or this method runs again.
	public void buildSettingsView() {	
		try {

			// Both containers are emptied first so a repeated call replaces the rows instead of
			// appending a second copy. Nothing in this method adds to container.
			chartLayout.removeAllViews();
			container.removeAllViews();
			
			// Inflating with a null parent means the root layout_* attributes of the inflated XML
			// are not applied. Each row therefore gets the default layout params of chartLayout.
			currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.layout_inflater_text_large, null);
			chartLayout.addView(currentRow);
			// Section headers use a fixed dark background that does not follow colorIndex.
			currentRow.setBackgroundColor(0xFF1E1E1E);
			titleView = (TextView) currentRow.findViewById(R.id.tv);
			titleView.setText(getResources().getString(R.string.Help5));
			
			currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.line_2, null);
			chartLayout.addView(currentRow);
			// colorIndex 1 to 5 selects the accent colour of the divider. Any other value leaves
			// the background defined by line_2. The same mapping is repeated for every line_2
			// divider below, so a new colour needs a branch in each one.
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
			if (prefs.getBoolean("UseNotifications", false)) {
				tvt.setText(getResources().getString(R.string.settingsNotificationE));
			} else {
				tvt.setText(getResources().getString(R.string.settingsNotificationD));
			}
			// The listener receives tvt so it can relabel this row in place without a rebuild.
			currentRow.setOnClickListener(new NotificationToggleListener(this, tvt));	

			// This reads the same key and default as the label above, so the sub-row matches the
			// label at build time. The text-instead-of-icon row exists only while UseNotifications
			// is true, and it appears or disappears only when this method runs again.
			if (prefs.getBoolean("UseNotifications", false)) {
				// line
				currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.line_grey_0, null);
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
			// Value 1 (the default) and value 2 get their own labels. Every other stored value
			// falls through to the third label.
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
										
			// titleView is reused here for the value text in tv2, not the title.
			titleView = (TextView) currentRow.findViewById(R.id.tv2);
			try {
				// An unset key falls back to the system ringtone URI. If parsing, lookup or
				// getTitle throws, the error is swallowed and tv2 keeps whatever text the layout
				// gives it. The rows below are still built.
				Uri uri = Uri.parse(prefs.getString("PrefsNotificationRingtoneLostSignal", "content://settings/system/ringtone"));
				Ringtone ringtone = RingtoneManager.getRingtone(context, uri);
				titleView.setText(ringtone.getTitle(context));
			} catch (Exception exc) {}			
					
			currentRow.setOnClickListener(new LostSignalRingtoneListener(this));

			// line
			currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.line_grey_0, null);
			chartLayout.addView(currentRow);
		
			currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.layout_inflater_preference, null);
			chartLayout.addView(currentRow);
			titleView = (TextView) currentRow.findViewById(R.id.tv1);
			titleView.setText(getResources().getString(R.string.PrefAppColor));
			
			TextView appColorIcon = (TextView) currentRow.findViewById(R.id.tv2);
			// The default comes from colorDefaults, not a constant. Codes 1 to 5 map to green,
			// blue, purple, red and orange. Any other code leaves tv2 with its layout text.
			if(prefs.getInt("PrefAppColor", colorDefaults.getAppColor(context)) == 1) {
				appColorIcon.setText(getResources().getString(R.string.PrefAppColorGreen));
			} else if(prefs.getInt("PrefAppColor", colorDefaults.getAppColor(context)) == 2) {
				appColorIcon.setText(getResources().getString(R.string.PrefAppColorBlue));
			} else if(prefs.getInt("PrefAppColor", colorDefaults.getAppColor(context)) == 3) {
				appColorIcon.setText(getResources().getString(R.string.PrefAppColorPurple));
			} else if(prefs.getInt("PrefAppColor", colorDefaults.getAppColor(context)) == 4) {
				appColorIcon.setText(getResources().getString(R.string.PrefAppColorRed));
			} else if(prefs.getInt("PrefAppColor", colorDefaults.getAppColor(context)) == 5) {
				appColorIcon.setText(getResources().getString(R.string.PrefAppColorOrange));
			}
			currentRow.setOnClickListener(new AppColorCycleListener(this, appColorIcon));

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
			// Only levels 1 and 2 are labelled, and the default is 1. Any other value leaves the
			// layout's text.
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
			currentRow.setOnClickListener(new ToggleSettingListener(this, tvdtl));			

			// General: Status Mobile Data
			currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.line_grey_0, null);
			chartLayout.addView(currentRow);

			currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.layout_inflater_preference, null);
			chartLayout.addView(currentRow);
		
			titleView = (TextView) currentRow.findViewById(R.id.tv1);
			titleView.setText(getResources().getString(R.string.ShowStatusMobileData1));

			TextView msd = (TextView) currentRow.findViewById(R.id.tv2);
					
			// Unlike most toggles here, this one defaults to true, so an unset preference reads as
			// enabled.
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
			// Only ChangeColor values 1 and 2 have labels, and the default is 1. Any other value
			// leaves tv2 with its layout text.
			if(prefs.getInt("ChangeColor", 1) == 1) {
				tvCC.setText(getResources().getString(R.string.settingsCC1));
			} else if(prefs.getInt("ChangeColor", 1) == 2) {
				tvCC.setText(getResources().getString(R.string.settingsCC2));
			}
			// Unlike most rows, this listener is given no text view, so the label is not updated
			// from here.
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
			
			// WidgetText defaults to true.
			TextView tvText = (TextView) currentRow.findViewById(R.id.tv2);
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
			if (prefs.getBoolean("Statistic", true)) {
				tvs.setText(getResources().getString(R.string.StatisticE));
			} else {
				tvs.setText(getResources().getString(R.string.StatisticD));
			}
			currentRow.setOnClickListener(new StatisticToggleListener(this, tvs));

			// Statistic defaults to true. When it is false, the whole block is left out:
			// multi-colour, limit, ringtone, refresh, reset, first-day and widget rows.
			if(prefs.getBoolean("Statistic", true)){
				
				// Inside the statistics block, only the multi-colour, data-limit and data-limit
				// ringtone rows depend on isSellEnabled. The refresh, reset, first-day and widget
				// rows are shown whenever statistics are on.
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
					// The multi-colour toggle defaults to false.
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
					// In this row the click listeners sit on the individual text views, not on the
					// row. Type, units and interval each cycle on their own.
					pref.setOnClickListener(new LimitTypeToggleListener(this, pref));
					// PrefLimitType true (the default) selects the PrefLimitShow label, and false
					// selects PrefLimitWarn.
					if(prefs.getBoolean("PrefLimitType", true)) {
						pref.setText(getResources().getString(R.string.PrefLimitShow));
					} else {
						pref.setText(getResources().getString(R.string.PrefLimitWarn));
					}

					EditText etl = (EditText) currentRow.findViewById(R.id.et1);
					// The watcher is attached before setText, so loading the stored value below
					// fires it once on every rebuild, just as a user edit would. Moving this line
					// after setText would skip that initial callback.
					etl.addTextChangedListener(new LimitValueWatcher(this, etl));
					// The limit is stored as a String with default "0", not as a number, so the
					// field shows the stored text exactly.
					etl.setText(prefs.getString("PrefLimitValue", "0"));				
					
					pref = (TextView) currentRow.findViewById(R.id.tv3);
					pref.setOnClickListener(new LimitUnitsToggleListener(this, pref));
					// Unit codes: 1 is MB, 2 is GB, 3 is TB, and the default is 1. The trailing
					// space is part of the label. Any other code leaves the layout's text.
					if(prefs.getInt("PrefLimitUnits", 1) == 1) {
						pref.setText("MB ");
					} else if(prefs.getInt("PrefLimitUnits", 1) == 2) {
						pref.setText("GB ");
					} else if(prefs.getInt("PrefLimitUnits", 1) == 3) {
						pref.setText("TB ");
					}

					TextView tvInterval = (TextView) currentRow.findViewById(R.id.tv4);
					tvInterval.setOnClickListener(new LimitIntervalListener(this, tvInterval));
					// Interval codes: 1 is month, 2 is week, 3 is day, and the default is 1. For
					// example, code 2 shows "/ " followed by the week string. Any other code
					// leaves the layout's text.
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
						// Same fallback as the lost-signal ringtone: the system ringtone URI is
						// used when unset, and any failure leaves tv2 with its layout text without
						// stopping the build.
						Uri uri = Uri.parse(prefs.getString("PrefsNotificationRingtoneDataLimit", "content://settings/system/ringtone"));
						Ringtone ringtone = RingtoneManager.getRingtone(context, uri);
						titleView.setText(ringtone.getTitle(context));
					} catch (Exception exc) {}
					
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
				// Only the values 240, 120 and 60 have labels, and the default is 240. A stored
				// value outside this set leaves tv2 with its layout text.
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
				
				// ws is reused from the row above, now pointing at this row's tv2.
				ws = (TextView) currentRow.findViewById(R.id.tv2);
				// Recognised values are 60, 30, 15, 10, 5 and 1, and the default is 60. Any other
				// stored value leaves the layout's text.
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
				chartLayout.addView(currentRow);
				
				titleView = (TextView) currentRow.findViewById(R.id.tv1);
				titleView.setText(getResources().getString(R.string.StatisticReset1));
				
				titleView = (TextView) currentRow.findViewById(R.id.tv2);
				titleView.setText(getResources().getString(R.string.StatisticReset4));
				
				currentRow.setOnClickListener(new ResetStatsAltClickListener(this));

				// line
				currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.line_grey_0, null);
				chartLayout.addView(currentRow);

				// first day	
				currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.layout_inflater_preference_buttons, null);
				chartLayout.addView(currentRow);
				
				// The field is refreshed from the preferences on every rebuild, with default 1. It
				// is read only when the statistics block is shown.
				firstDayForStatistic = prefs.getInt("firstDayForStatistic", 1);

				titleView = (TextView) currentRow.findViewById(R.id.tv1);
				titleView.setText(getResources().getString( R.string.FirstDayForStatistic1));
				
				TextView tv = (TextView) currentRow.findViewById(R.id.tv2);
				// For example, a stored value of 15 gives the FirstDayForStatistic2 text, a space,
				// then "15". No range is applied here.
				tv.setText(getResources().getString( R.string.FirstDayForStatistic2) + " " + Integer.toString(firstDayForStatistic));
				Button fButtonD = (Button) currentRow.findViewById(R.id.button1);
				Button fButtonI = (Button) currentRow.findViewById(R.id.button2);
				// button1 and button2 get the decrement and increment listeners. Both get tv so
				// they can rewrite this label.
				fButtonD.setOnClickListener(new FirstDayDecrementListener(this, tv));
				fButtonI.setOnClickListener(new  FirstDayIncrementListener(this, tv));

				// line
				currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.line_grey_00, null);
				chartLayout.addView(currentRow);

				// This layout holds the four widget toggles, ll1 to ll4, each with an a/b pair of
				// text views.
				currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.layout_inflater_preference_data, null);
				chartLayout.addView(currentRow);

				// day
				TextView tvA = (TextView) currentRow.findViewById(R.id.tv1a);
				TextView tvB  = (TextView) currentRow.findViewById(R.id.tv1b);
				// Widget toggle defaults differ: day and month are on, week and last month are
				// off. The on state uses textColor on both views, and the off state uses greyColor
				// on both.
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
				// The whole LinearLayout is the click target, not just its text views, and both
				// views are passed in so the listener can recolour them.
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

			// The donate row and its separator are added only when isSellVariant is false.
			if(!LicenseUtils.isSellVariant(context)) {
				currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.layout_inflater_preference, null);
				chartLayout.addView(currentRow);
	
				titleView = (TextView) currentRow.findViewById(R.id.tv1);
				titleView.setText(getResources().getString(R.string.PrefDonate1));
				
				titleView = (TextView) currentRow.findViewById(R.id.tv2);
				titleView.setText(getResources().getString(R.string.PrefDonate2));
				currentRow.setOnClickListener(new DonateClickListener(this));
				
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
				currentRow.setOnClickListener(new MoreAppsClickListener(this));
				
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
			// The subtitle joins the app name, a space and the versionName field as it is when
			// this method runs.
			titleView.setText(getResources().getString(R.string.PrefAppName) + " " + versionName);
			currentRow.setOnClickListener(new ChangeLogClickListener(this));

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
}
