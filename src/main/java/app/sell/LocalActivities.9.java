package app.sell;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

@SuppressLint({"SetJavaScriptEnabled", "CutPasteId"})
public class LocalActivities extends Activity {

	float timeUnknown;
	float timeGprs;
	float timeEdge;
	float timeUmts;
	float timeCdma;
	float swipeDeltaY;
	float flingVelocityX;
	float flingVelocityY;
	float scrollOffsetX;
	float scrollOffsetY;
	float timeHspa;
	float pinchStartX;
	float pinchStartY;
	float pinchEndX;
	float pinchEndY;
	
	float fontSize;
	
	int firstDayForStatistic = 0;
	String currentGroup = "";
	
	int textColor = -1;
	int greyTextColor = 0xfff2f2f2;
	
	ViewGroup container;
	ViewGroup chartLayout;
	
	TextView titleView;
	
	View currentRow;
	View actionBar;
	
	Context context;
	
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	
	int colorIndex;
	
	// Appends the network statistics rows to chartLayout. It never clears chartLayout, so a second
	// call adds a second copy below the first. Before the first call, prefs, chartLayout and the
	// sixteen time fields must be set.
	public void buildStatsView(){
		
		
		
		// Any exception ends the build at the point where it occurs. Rows added before that stay
		// in chartLayout.
		try {
			
			currentRow = LayoutInflater.from(this.getBaseContext()).inflate(R.layout.layout_inflater_text_large_with_image, null);
			chartLayout.addView(currentRow);
			currentRow.setBackgroundColor(0xFF1E1E1E);
			
			titleView = (TextView) currentRow.findViewById(R.id.tv);
			titleView.setText(getResources().getString(R.string.Network));
			
			ImageView imageView = (ImageView) currentRow.findViewById(R.id.iv);
			// The icon shows the mode other than the one statsShowGraphPie selects now.
			if (prefs.getBoolean("statsShowGraphPie", false)){
				imageView.setImageResource(R.drawable.menu_graph_bar);
			} else {
				imageView.setImageResource(R.drawable.menu_graph_pie);
			}
			
			currentRow.setOnClickListener(new StatsGraphPieToggleListener(this));
			
			currentRow = LayoutInflater.from(this.getBaseContext()).inflate(R.layout.line_2, null);
			chartLayout.addView(currentRow);
			// A colorIndex outside 1 to 5 leaves the divider with the layout's own background.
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
				
			
			// The stored value replaces the field on every build; 1 is used when nothing is saved.
			firstDayForStatistic = prefs.getInt("firstDayForStatistic", 1);	
			int daysNumber = prefs.getInt("MenuStats", 1);
			
			ArrayList<Float> statsTimeList = new ArrayList<Float>();
			ArrayList<String> statsDataTypeList = new ArrayList<String>();			
			ArrayList<String> statsNetworkTypeList = new ArrayList<String>();
			ArrayList<String> statsPercentageList = new ArrayList<String>();
			
			// The total sums all sixteen time fields, and every share below is divided by it. A
			// field given its own row must also be in this sum, or shares can add up to more than
			// 100%. Example: timeGprs 30 and timeUmts 90 with the rest 0 give a total of 120,
			// shown as GPRS 25.0% and UMTS 75.0%.
			float networkTotalTime =
							timeUnknown +
							timeGprs +
							timeEdge + 
							timeUmts +
							timeCdma +
							swipeDeltaY +
							flingVelocityX +
							flingVelocityY +
							scrollOffsetX +
							scrollOffsetY +
							timeHspa +
							pinchStartX	+
							pinchStartY +
							pinchEndX +
							pinchEndY +
							fontSize;
				
			
			boolean statsNotAvailable = false;
			
			
			// This guards the divisions below against a zero total. A total of zero or less, or
			// NaN from any NaN field, fails this test and leads to the "not available" text
			// instead.
			if (networkTotalTime > 0){
			
				
				// Types under 0.1% of the total get no row and are left out of the graph. With a
				// total of 10000, a value of 9 is 0.09% and is dropped. Each block adds to all
				// four lists in the same order, so index i means the same network type in every
				// list; keep the four adds together.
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
				if(((swipeDeltaY / networkTotalTime) * 100) >= 0.1){
					statsDataTypeList.add("CDMA");
					statsNetworkTypeList.add("EVDO_0");
					statsPercentageList.add(Float.toString(NetworkUsageHelper.round(((swipeDeltaY / networkTotalTime) * 100), 1)) + "%");
					statsTimeList.add(swipeDeltaY);
				}
				if(((flingVelocityX / networkTotalTime) * 100) >= 0.1){
					statsDataTypeList.add("CDMA");
					statsNetworkTypeList.add("EVDO_A");
					statsPercentageList.add(Float.toString(NetworkUsageHelper.round(((flingVelocityX / networkTotalTime) * 100), 1)) + "%");
					statsTimeList.add(flingVelocityX);
				}	
				if(((flingVelocityY / networkTotalTime) * 100) >= 0.1){
					statsDataTypeList.add("CDMA");
					statsNetworkTypeList.add("1xRTT");
					statsPercentageList.add(Float.toString(NetworkUsageHelper.round(((flingVelocityY / networkTotalTime) * 100), 1)) + "%");
					statsTimeList.add(flingVelocityY);
				}
				if(((scrollOffsetX / networkTotalTime) * 100) >= 0.1){
					statsDataTypeList.add("3G");
					statsNetworkTypeList.add("HSDPA");
					statsPercentageList.add(Float.toString(NetworkUsageHelper.round(((scrollOffsetX / networkTotalTime) * 100), 1)) + "%");
					statsTimeList.add(scrollOffsetX);
				}
				if(((scrollOffsetY / networkTotalTime) * 100) >= 0.1){
					statsDataTypeList.add("3G");
					statsNetworkTypeList.add("HSUPA");
					statsPercentageList.add(Float.toString(NetworkUsageHelper.round(((scrollOffsetY / networkTotalTime) * 100), 1)) + "%");
					statsTimeList.add(scrollOffsetY);
				}
				if(((timeHspa / networkTotalTime) * 100) >= 0.1){
					statsDataTypeList.add("3G");
					statsNetworkTypeList.add("HSPA");
					statsPercentageList.add(Float.toString(NetworkUsageHelper.round(((timeHspa / networkTotalTime) * 100), 1)) + "%");
					statsTimeList.add(timeHspa);
				}
				if(((pinchStartX / networkTotalTime) * 100) >= 0.1){
					statsDataTypeList.add("IDEN");
					statsNetworkTypeList.add("IDEN");
					statsPercentageList.add(Float.toString(NetworkUsageHelper.round(((pinchStartX / networkTotalTime) * 100), 1)) + "%");
					statsTimeList.add(pinchStartX);
				}
				if(((pinchStartY / networkTotalTime) * 100) >= 0.1){
					statsDataTypeList.add("CDMA");
					statsNetworkTypeList.add("EVDO_B");
					statsPercentageList.add(Float.toString(NetworkUsageHelper.round(((pinchStartY / networkTotalTime) * 100), 1)) + "%");
					statsTimeList.add(pinchStartY);
				}
				if(((pinchEndX / networkTotalTime) * 100) >= 0.1){
					statsDataTypeList.add("4G");
					statsNetworkTypeList.add("LTE");
					statsPercentageList.add(Float.toString(NetworkUsageHelper.round(((pinchEndX / networkTotalTime) * 100), 1)) + "%");
					statsTimeList.add(pinchEndX);
				}
				if(((pinchEndY / networkTotalTime) * 100) >= 0.1){
					statsDataTypeList.add("3G");
					statsNetworkTypeList.add("EHRPD");
					statsPercentageList.add(Float.toString(NetworkUsageHelper.round(((pinchEndY / networkTotalTime) * 100), 1)) + "%");
					statsTimeList.add(pinchEndY);
				}
				if(((fontSize / networkTotalTime) * 100) >= 0.1){
					statsDataTypeList.add("4G");
					statsNetworkTypeList.add("HSPAP");
					statsPercentageList.add(Float.toString(NetworkUsageHelper.round(((fontSize / networkTotalTime) * 100), 1)) + "%");
					statsTimeList.add(fontSize);
				}
				// Unknown time is checked last, so the "N/A" row is always at the bottom of the
				// table, though it comes first in the sum.
				if(((timeUnknown / networkTotalTime) * 100) >= 0.1){
					statsDataTypeList.add("N/A");
					statsNetworkTypeList.add("N/A");
					statsPercentageList.add(Float.toString(NetworkUsageHelper.round(((timeUnknown / networkTotalTime) * 100), 1)) + "%");
					statsTimeList.add(timeUnknown);
				}
				
				
				// The loop below runs over the length of statsDataTypeArray and indexes the other
				// three arrays with it. This relies on all four lists growing together.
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
					titleView.setText(statsDataTypeArray[i]);
					
					sTime = statsTimeArray[i];
					// The values are treated as seconds. Above one day they are rounded to days,
					// e.g. 90000 gives "1d". Above one hour they are rounded to hours. Exactly
					// 86400 is not greater than 86400, so it shows as "24h".
					if (sTime > 86400){
						timeSpan = (long) NetworkUsageHelper.round((statsTimeArray[i] / 86400), 0);
						timeUnit = "d";
					} else if (sTime > 3600){
						timeSpan = (long) NetworkUsageHelper.round((statsTimeArray[i] / 3600), 0);
						timeUnit = "h";
					} else if (sTime > 60){
						// Minutes are cut off rather than rounded: 150 gives "2m", and 3599 gives
						// "59m".
						timeSpan = (long) ((statsTimeArray[i] / 60));
						timeUnit = "m";
					}  else {
						// Fractions of a second are dropped, so 0.4 shows as "0s".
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
					// The graph gets the network names and the raw times, not the percentage
					// strings.
					showGraph(statsNetworkTypeArray, statsTimeArray);
				}

	
			} else {
				//no statistics available
				currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.dialog_text_inflater_1, null);
				chartLayout.addView(currentRow);
				titleView = (TextView) currentRow.findViewById(R.id.tv);
				titleView.setTextColor(this.textColor);
				// The leading newline puts a blank line above the two messages.
				titleView.setText("\n" + getResources().getString(R.string.StatsNotAvailable1) + "\n" + getResources().getString(R.string.StatsNotAvailable2));
				statsNotAvailable = true;
			}
			
	
			// This equals "pie mode off, or no statistics". In pie mode with data, the day
			// selector and its divider lines are not added.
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
				
				// Inflating with a null root leaves the row without layout params until addView
				// gives it the parent's defaults, so this must come after addView. The cast
				// assumes chartLayout is a LinearLayout. Otherwise the ClassCastException is
				// caught below and the rest of the build is skipped.
				LinearLayout.LayoutParams rowParams = (LinearLayout.LayoutParams) currentRow.getLayoutParams();  
				rowParams.setMargins(0, 30, 0, 0);	
				currentRow.setLayoutParams(rowParams);
				
				currentRow = LayoutInflater.from(this.getBaseContext()).inflate(R.layout.bottom_bar, null);
				chartLayout.addView(currentRow);
				if(colorIndex == 1) {
					currentRow.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.bg_menu_green_repeat));
				} else if(colorIndex == 2) {
					currentRow.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.bg_menu_green_repeat));
				} else if(colorIndex == 3) {
					currentRow.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.bg_menu_purple_repeat));
				}  else if(colorIndex == 4) {	
					currentRow.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.bg_menu_red_repeat));
				} else if(colorIndex == 5) {
					currentRow.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.bg_menu_orange_repeat));
				} 
				
				// Only the button matching the saved day count is bolded. Any value other than 1,
				// 7, 30, 60 or 365 leaves all five buttons plain.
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
			
			// Table mode draws its graph here. Pie mode draws only inside the data branch above,
			// so with no statistics it draws none.
			if(!prefs.getBoolean("statsShowGraphPie", false)){
				showStatsGraph(-1);
			}
		} catch (Exception e){
		}
		
		
	}

	
}
