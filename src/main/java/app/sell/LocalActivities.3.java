package app.sell;

import chart.view.BarChartView;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

@SuppressLint({ "SetJavaScriptEnabled", "CutPasteId" })
public class LocalActivities extends Activity {
	//values
	float mobileTx;
	float mobileRx;
	float lastY;
	float lastX;
	// endX, endY, deltaX and deltaY feed the 2G, 3G, 4G and CDMA bars in that order.
	float endY;
	float endX;
	float deltaX;
	float deltaY;
	int firstDayForStatistic = 0;
	int colorIndex;
	// Text color applied to the highlighted period label.
	int textColor = Color.WHITE;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	//views
	ViewGroup container;		
	TextView titleView;
	//helpers
	NetworkUsageHelper colorDefaults = new NetworkUsageHelper();
	Context context;
	
	// Reassigned on each inflate. After a rebuild it refers to the last separator line, not the
	// chart.
	View currentView;

	// Rebuilds the whole screen from scratch in a fixed order: chart, separator line, bottom
	// period menu, separator line. Any exception is swallowed, so a failure part-way leaves only
	// the views added so far.
	public void showUsageGraph(Float[] usageReceived) {
		try {			
			//container
			container.removeAllViews();
			
			//graph
			currentView = LayoutInflater.from(getBaseContext()).inflate(R.layout.layout_inflater_graph, null);			
			container.addView(currentView);
			BarChartBuilder barChartBuilder = new BarChartBuilder();
			// Without the sell feature, the chart is built from the per-network fields below. With
			// it, the chart uses the two values passed in.
			if (!LicenseUtils.isSellEnabled(context)) {
				//keep only the network types with traffic
				boolean addData = false;
				ArrayList<Float> usage = new ArrayList<Float>();
				ArrayList<String> days = new ArrayList<String>();
				// Each network type becomes a bar only when its total is positive. Bars always
				// appear in the order WiFi, 2G, 3G, 4G, CDMA. The usage and days lists grow
				// together, so the index of a value always matches the index of its label.
				if (lastY + lastX > 0) {
					usage.add(lastY + lastX);
					// The bar height is lastY + lastX, but the label shows that sum minus mobileRx
					// + mobileTx. For example, with a total of 500 and mobile traffic of 200, the
					// bar is 500 and the label shows the formatted size of 300.
					days.add(" WiFi (" + colorDefaults.formatSize(lastY + lastX - (mobileRx + mobileTx)) + ") ");
					addData = true;
				}
				if (endX > 0) {
					usage.add(endX);
					days.add(" 2G (" + colorDefaults.formatSize(endX) + ") ");
					addData = true;
				}
				if (endY > 0) {
					usage.add(endY);
					days.add(" 3G (" + colorDefaults.formatSize(endY) + ") ");
					addData = true;
				}
				if (deltaX > 0) {
					usage.add(deltaX);
					days.add(" 4G (" + colorDefaults.formatSize(deltaX) + ") ");
					addData = true;
				}
				if (deltaY > 0) {
					usage.add(deltaY);
					days.add(" CDMA (" + colorDefaults.formatSize(deltaY) + ") ");
					addData = true;
				}
				// If no type has traffic, no chart is added and the graph layout stays empty. The
				// menu below is still built.
				if (addData) {
					//put into arrays
					Float[] usageMedium = (Float[]) usage.toArray(new Float[usage.size()]);	
					BarChartView mBarChart = barChartBuilder.buildBarChart(this, (String[]) days.toArray(new String[days.size()]), usageMedium);
					LinearLayout chartContainer = (LinearLayout) currentView.findViewById(R.id.graph);
					chartContainer.addView(mBarChart);
					Display display = getWindowManager().getDefaultDisplay();       
					int width = display.getWidth();		
					// The chart spans the full display width and 1/2.5 of its height, truncated to
					// an int. For example, a 1920-pixel-tall display gives a 768-pixel chart.
					int height = (int) (display.getHeight() / 2.5);
					ViewGroup.LayoutParams chartParams = chartContainer.getLayoutParams();
					chartParams.height = height;
					chartParams.width = width;
				}	
			}
			else {
				// The labels are fixed to Mobile and then WiFi, so usageReceived pairs with them
				// in that order.
				BarChartView mBarChart = barChartBuilder.buildBarChart(this, new String[] { getResources().getString(R.string.DataMobile), getResources().getString(R.string.DataWiFi) }, usageReceived);
				LinearLayout chartContainer = (LinearLayout) currentView.findViewById(R.id.graph);
				chartContainer.addView(mBarChart);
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
			// A colorIndex outside 1 to 5 leaves the layout's own background unchanged.
			if (colorIndex == 1) currentView.setBackgroundColor(getResources().getColor(R.color.androidGreenLight));
			else if (colorIndex == 2) currentView.setBackgroundColor(getResources().getColor(R.color.androidBlueDark));
			else if (colorIndex == 3) currentView.setBackgroundColor(getResources().getColor(R.color.androidPurpleDark));
			else if (colorIndex == 4) currentView.setBackgroundColor(getResources().getColor(R.color.androidRedDark));
			else if (colorIndex == 5) currentView.setBackgroundColor(getResources().getColor(R.color.androidOrangeDark));
			
			//bottom menu
			currentView = LayoutInflater.from(getBaseContext()).inflate(R.layout.bottom_bar, null);
			// Until the next inflate, currentView holds the bottom bar. The highlight and listener
			// lookups below depend on that, so they must stay before currentView is reassigned.
			container.addView(currentView);
			if (colorIndex == 1) currentView.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_menu_green_repeat));
			else if (colorIndex == 2) currentView.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_menu_green_repeat));
			else if (colorIndex == 3) currentView.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_menu_purple_repeat));
			else if (colorIndex == 4) currentView.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_menu_red_repeat));
			else if (colorIndex == 5) currentView.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_menu_orange_repeat));
			
			//highlight the selected period
			if (menuGraphData == 1) {
				// The stored period is matched to a label: 1, 7, 30, 60 and 365 map to textView1
				// through textView5. Any other value leaves no label highlighted. A missing
				// "MenuData" preference counts as 1.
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
			((LinearLayout) currentView.findViewById(R.id.day1)).setOnClickListener(new MenuDataResetListener(this));
			((LinearLayout) currentView.findViewById(R.id.day7)).setOnClickListener(new MenuDataWeekListener2(this));
			((LinearLayout) currentView.findViewById(R.id.day30)).setOnClickListener(new MenuDataMonthListener2(this));
			((LinearLayout) currentView.findViewById(R.id.day60)).setOnClickListener(new MenuDataTwoMonthListener2(this));
			((LinearLayout) currentView.findViewById(R.id.day365)).setOnClickListener(new MenuDataYearListener2(this));
	        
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

	// Same layout as showUsageGraph, but the labels and values are passed straight to the chart
	// builder. The selected period is read from "MenuStats", and the menu gets the stats
	// listeners.
	public void showGraph(String[] labels, Float[] usage) {
		try {
			//container
			container.removeAllViews();
			
			//graph
			currentView = LayoutInflater.from(getBaseContext()).inflate(R.layout.layout_inflater_graph, null);			
			container.addView(currentView);
			BarChartBuilder barChartBuilder = new BarChartBuilder();
			BarChartView mBarChart = barChartBuilder.buildBarChart(this, labels, usage);
			LinearLayout chartContainer = (LinearLayout) currentView.findViewById(R.id.graph);
			chartContainer.addView(mBarChart);
			Display display = getWindowManager().getDefaultDisplay();       
			int width = display.getWidth();		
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
			else if (colorIndex == 2) currentView.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_menu_green_repeat));
			else if (colorIndex == 3) currentView.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_menu_purple_repeat));
			else if (colorIndex == 4) currentView.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_menu_red_repeat));
			else if (colorIndex == 5) currentView.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_menu_orange_repeat));
			
			//highlight the selected period
			if (menuStatsData == 1) {
				// A missing "MenuStats" preference counts as 1, so textView1 is highlighted by
				// default.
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
			((LinearLayout) currentView.findViewById(R.id.day1)).setOnClickListener(new MenuStatsDayOneListener2(this));
			((LinearLayout) currentView.findViewById(R.id.day7)).setOnClickListener(new MenuStatsWeekListener2(this));
			((LinearLayout) currentView.findViewById(R.id.day30)).setOnClickListener(new MenuStatsMonthListener2(this));
			((LinearLayout) currentView.findViewById(R.id.day60)).setOnClickListener(new MenuStatsTwoMonthListener2(this));
			((LinearLayout) currentView.findViewById(R.id.day365)).setOnClickListener(new MenuStatsYearListener2(this));
	        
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
	
	// Expects prefs, prefsEditor and context to be set before it is called. All exceptions are
	// swallowed.
	public void initDefaults() {
        try {
	        //first start only
	        if (prefs.getBoolean("FirstStart", true)) {
	        	colorDefaults.scheduleAppAlarms(context);
				colorDefaults.scheduleDataAlarms(context);
				// The flag is written only after both schedules return. If either one throws, the
				// flag stays true and scheduling is retried on the next call.
				prefsEditor.putBoolean("FirstStart", false);
				// commit writes synchronously, so the flag is stored before the service check
				// runs.
				prefsEditor.commit();
			}        
			//reschedule when ServiceNetwork is not running
	        if (!colorDefaults.isServiceRunning(context, "ServiceNetwork")) {
	        	// Runs on every call while no service named "ServiceNetwork" is found running, not
	        	// only on the first start.
	        	colorDefaults.scheduleNetworkAlarms(context);
			}
        }
        catch (Exception e) { }
	}
}
