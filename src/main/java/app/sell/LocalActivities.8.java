package app.sell;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import compat.PackageInfoLoader;

/**
 * Screen that lists mobile, WiFi and total traffic, shows a pie or bar graph, and stores ringtone
 * choices returned from pickers.
 */
@SuppressLint({"SetJavaScriptEnabled", "CutPasteId"})
public class LocalActivities extends Activity {

    // Theme selector; the shown code maps only 1 to 5 to colours and drawables.
    int colorIndex;
    Context context;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    NetworkUsageHelper colorDefaults = new NetworkUsageHelper();
    TextView titleView;
    View currentRow;
    ViewGroup actionBarContainer;
    ViewGroup chartLayout;
    ViewGroup container;

    int firstDayForStatistic = 0;
    String contextMenu = "Home";
    String lastItem = "";
    String versionName = "";

    // Opaque ARGB colours: white for selected and message text, near-white grey for table labels
    // and totals.
    int textColor = 0xFFFFFFFF;
    int greyTextColor = 0xFFF2F2F2;

    float mobileTx;
    float mobileRx;
    float lastX;
    float lastY;

    // Appends the statistics rows to chartLayout, in pie mode or bar mode depending on the
    // dataShowGraphPie preference. It never clears the container, so callers clear it first, as
    // reloadStatistics does.
    public void showStatistics() {

        // Any exception ends the build part-way. Rows already added stay in chartLayout and
        // drawGraph is not reached.
        try {

            firstDayForStatistic = prefs.getInt("firstDayForStatistic",1);
            int d = prefs.getInt("MenuData",1);

                currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.layout_inflater_text_large_with_image, null);
                chartLayout.addView(currentRow);
                currentRow.setBackgroundColor(0xFF1E1E1E);
                titleView = (TextView) currentRow.findViewById(R.id.tv);
                titleView.setText(this.getResources().getString(R.string.Traffic));
                ImageView iv = (ImageView) currentRow.findViewById(R.id.iv);
                // The icon is the opposite of the current mode: pie mode set shows the bar icon,
                // and bar mode shows the pie icon.
                if(prefs.getBoolean("dataShowGraphPie",false)) {
                    iv.setImageResource(R.drawable.menu_graph_bar);
                } else {
                    iv.setImageResource(R.drawable.menu_graph_pie);
                }
                currentRow.setOnClickListener(new DataGraphPieToggleListener(this));

                currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.line_2, null);
                chartLayout.addView(currentRow);
                // Only colorIndex values 1 to 5 set a colour; any other value keeps the layout's
                // own background. The same mapping is repeated for each divider line below.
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

                // lastY is the received total and lastX the sent total, matching mobileRx and
                // mobileTx in the rows below. The table is built only when either total is above
                // zero. Otherwise the "not available" text is shown instead.
                if((this.lastX > 0) || (this.lastY > 0)) {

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
                        // Columns are tv2 received, tv3 sent, tv4 their sum. Each value passes
                        // through NetworkUsageHelper.round with 1 before formatSize.
                        titleView.setText(colorDefaults.formatSize(NetworkUsageHelper.round(mobileRx, 1)));
                        titleView = (TextView) currentRow.findViewById(R.id.tv3);
                        titleView.setText(colorDefaults.formatSize(NetworkUsageHelper.round(mobileTx, 1)));
                        titleView = (TextView) currentRow.findViewById(R.id.tv4);
                        titleView.setText(colorDefaults.formatSize(NetworkUsageHelper.round(mobileTx + mobileRx, 1)));
                        titleView.setTextColor(greyTextColor);

                        currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.dialog_text_inflater_4, null);
                        chartLayout.addView(currentRow);
                        titleView = (TextView) currentRow.findViewById(R.id.tv1);
                        titleView.setText(this.getResources().getString(R.string.DataWiFi));
                        titleView.setTextColor(greyTextColor);
                        titleView = (TextView) currentRow.findViewById(R.id.tv2);
                        // WiFi figures are the total minus the mobile part: received uses lastY -
                        // mobileRx, sent uses lastX - mobileTx. With lastY = 500 and mobileRx =
                        // 200, WiFi received shows 300. Nothing clamps the result, so mobile
                        // counts above the totals give a negative WiFi value.
                        titleView.setText(colorDefaults.formatSize(NetworkUsageHelper.round(this.lastY - this.mobileRx, 1)));
                        titleView = (TextView) currentRow.findViewById(R.id.tv3);
                        titleView.setText(colorDefaults.formatSize(NetworkUsageHelper.round(this.lastX - this.mobileTx, 1)));
                        titleView = (TextView) currentRow.findViewById(R.id.tv4);
                        titleView.setText(colorDefaults.formatSize(NetworkUsageHelper.round(this.lastX - this.mobileTx + this.lastY - this.mobileRx, 1)));
                        titleView.setTextColor(greyTextColor);

                        currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.dialog_text_inflater_4, null);
                        chartLayout.addView(currentRow);
                        titleView = (TextView) currentRow.findViewById(R.id.tv1);
                        titleView.setText(this.getResources().getString(R.string.DataTotal));
                        titleView.setTextColor(greyTextColor);
                        titleView = (TextView) currentRow.findViewById(R.id.tv2);
                        titleView.setText(colorDefaults.formatSize(NetworkUsageHelper.round(this.lastY, 1)));
                        titleView = (TextView) currentRow.findViewById(R.id.tv3);
                        titleView.setText(colorDefaults.formatSize(NetworkUsageHelper.round(this.lastX, 1)));
                        titleView = (TextView) currentRow.findViewById(R.id.tv4);
                        titleView.setText(colorDefaults.formatSize(NetworkUsageHelper.round(this.lastX + this.lastY, 1)));
                        titleView.setTextColor(greyTextColor);

                    if (prefs.getBoolean("dataShowGraphPie", false)) {

                        // Mobile total and WiFi total for the pie chart
                        Float[] values = new Float[] {
                                NetworkUsageHelper.round(this.mobileTx + this.mobileRx, 1),
                                NetworkUsageHelper.round(this.lastX - this.mobileTx + this.lastY - this.mobileRx, 1)
                        };

                        showUsageGraph(values);
                    }

                } else {
                    // Shown when neither total is above zero.
                    currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.dialog_text_inflater_1, null);
                    chartLayout.addView(currentRow);
                    titleView = (TextView) currentRow.findViewById(R.id.tv);
                    titleView.setTextColor(textColor);
                    // The leading newline adds a blank line above the two-part message.
                    titleView.setText("\n" + this.getResources().getString(R.string.StatsNotAvailable1) + "\n" + this.getResources().getString(R.string.StatsNotAvailable2));
                }

                // The day-range bar and its dividers exist only in bar mode. Pie mode shows the
                // chart from showUsageGraph instead.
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
                    // The cast needs chartLayout to be a LinearLayout, since addView gave the row
                    // its parent's default params. A ClassCastException here is swallowed by the
                    // outer catch, and the rest of the bar-mode rows and drawGraph are skipped.
                    LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) currentRow.getLayoutParams();
                    // setMargins takes pixels, so this 30 px top gap is not density-scaled.
                    llp.setMargins(0, 30, 0, 0);
                    currentRow.setLayoutParams(llp);

                    currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.bottom_bar, null);
                    chartLayout.addView(currentRow);
                    if (colorIndex == 1) {
                        currentRow.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.bg_menu_green_repeat));
                    } else if (colorIndex == 2) {
                        currentRow.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.bg_menu_green_repeat));
                    } else if (colorIndex == 3) {
                        currentRow.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.bg_menu_purple_repeat));
                    } else if (colorIndex == 4) {
                        currentRow.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.bg_menu_red_repeat));
                    } else if (colorIndex == 5) {
                        currentRow.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.bg_menu_orange_repeat));
                    }
                    // d is the MenuData range in days; only 1, 7, 30, 60 and 365 bold a tab. Any
                    // other stored value leaves all five tabs unhighlighted. The default of 1
                    // selects the one-day tab.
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

            // drawGraph runs only in bar mode, after the range bar has been added.
            if (!prefs.getBoolean("dataShowGraphPie", false)) {
                drawGraph(-1);
            }

        } catch (Exception e) {}
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // Request code 2 is the lost-signal ringtone picker and 3 the data-limit one. resultCode
        // is not checked. A cancelled picker (null intent) or a null picked URI throws here, and
        // the catch stores the system default ringtone URI.
        if (requestCode == 2) {
            try {
                Uri pickedRingtone = (Uri) intent.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
                prefsEditor.putString("PrefsNotificationRingtoneLostSignal", pickedRingtone.toString());
                prefsEditor.commit();
            } catch (Exception e) {
                prefsEditor.putString("PrefsNotificationRingtoneLostSignal", "content://settings/system/ringtone");
                prefsEditor.commit();
            }
        } else if (requestCode == 3) {
            try {
                Uri pickedRingtone = (Uri) intent.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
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

        super.onCreate(savedInstanceState);

        // backupSettings runs before context, prefs and prefsEditor are assigned, so at this point
        // those fields are still null.
        backupSettings();

        context = this;
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // A separate editor from the same default preferences file. commit writes synchronously.
        prefsEditor = PreferenceManager.getDefaultSharedPreferences(context).edit();

        setContentView(R.layout.activity_default);

        try {
            PackageInfo packageInfo = PackageInfoLoader.getPackageInfo(context.getPackageManager(),context.getPackageName(),0);
            lastItem = packageInfo.packageName;
            versionName = packageInfo.versionName;
        } catch(PackageManager.NameNotFoundException ignored) { }

        // Runs after lastItem and versionName are filled.
        checkLicense();

    }

    @Override
    protected void onPause() {

        super.onPause();

        // contextMenu is saved on every pause. Then the data limit is checked and widget updates
        // are scheduled with the activity context.
        prefsEditor.putString("ContextMenu", contextMenu);
        prefsEditor.commit();

        colorDefaults.checkDataLimit(context);

        colorDefaults.scheduleWidgetUpdates(context);
    }

    @Override
    public void onResume() {

        super.onResume();
    }

    public void reloadStatistics() {

        try {
            // Both containers are emptied before the background load so the rebuilt rows are not
            // appended to old ones.
            chartLayout.removeAllViews();
            container.removeAllViews();

            // Indeterminate progress dialog with an empty title, handed to StatsLoadTask together
            // with the handler.
            ProgressDialog progressDialog = ProgressDialog.show(context, "", this.getResources().getString(R.string.Wait), true);
            // Handler binds to the calling thread's Looper, so this must run on the UI thread.
            // Elsewhere it throws after both containers were already cleared, and the catch leaves
            // the screen empty.
            Handler handler = new Handler();
            new Thread(new StatsLoadTask(this, handler, progressDialog)).start();
        } catch(Exception ignored) {}
    }

}
