package app.sell;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Activity that lists per-app network statistics from AppStatStore and writes daily and weekly
 * usage snapshots into it. Each public method catches every exception and drops it, so a failure
 * partway leaves the work done up to that point in place.
 */
@SuppressLint({"SetJavaScriptEnabled", "CutPasteId"})
public class LocalActivities extends Activity{

	Context context;

    //  VIEWS
	View currentView;
	View currentRow;
	TextView titleView;
	LinearLayout layout;
	ViewGroup chartLayout;
	ViewGroup container;
    DataStatStore helper;
	
    View actionBar;
	
	// Color management
	int iconColor = 0;
	int colorIndex;
    int firstDayForStatistic = 0;
    String currentGroup = "";
    int textColor = Color.WHITE;
    int greyColor = 0xffa4a4a4;
    int greyTextColor = 0xfff2f2f2;

    // Preferences
    SharedPreferences prefs;
    NetworkUsageHelper colorDefaults = new NetworkUsageHelper();

    public void loadStatistics() {
		
	  try {	
		
		this.setTitle(getResources().getString(R.string.MenuStatisticApp));
        ProgressDialog progressDialog = ProgressDialog.show(this.context, "", getResources().getString(R.string.Wait), true);
        // Handler() binds to the Looper of the calling thread, so loadStatistics must run on the
        // UI thread. On a thread without a Looper the constructor throws, the empty catch swallows
        // it, and the progress dialog shown above stays open.
        Handler threadHandler = new Handler();
        
        // Statistics are loaded in the background; the loader gets the dialog to close it
        new Thread(new StatisticsLoader(this, threadHandler, progressDialog)).start();

	  } catch(Exception e){}
		
	}

	// Apps real time statistics 
	@SuppressWarnings("deprecation")
	public void buildAppView() {
		
	  try {		
		
		AppStatStore appStatStore;
	    Cursor appStatQuery;
		String appName = "";
		int recordsShown = 0;
		int menuPeriod = 1;

		// Both containers are emptied first so that calling this again rebuilds the screen instead
		// of appending a second copy.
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
        // Only colorIndex values 1 to 5 set a color. Any other value leaves the separator with the
        // background from its layout.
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
		int axisY = 0;

		// The header row is added only inside the loop, on the first record. An empty cursor
		// therefore leaves recordsShown at 0 and shows the warning instead of column labels.
		while (appStatQuery.moveToNext()) {
			
			if ( axisY == 0 ) {
				  axisY = 1;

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
				
				recordsShown = 1;
				
			}
			
			// COLLECT RECORDS 			
        	if ( prefs.getBoolean("MenuAppDetail", false) == true ) {
			currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.dialog_text_inflater_app4, null);
        	}
        	else {
			currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.dialog_text_inflater_app2, null);
        	}
			chartLayout.addView( currentRow );
			
			// Name
			titleView = (TextView)currentRow.findViewById(R.id.tv1);
	        titleView.setTextColor( greyColor );

			// The toast always gets column 1, even when detail mode shows column 0 in the name
			// cell.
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
	        titleView.setOnClickListener(new AppDetailFlagListener(this));
			}
			
			if ( prefs.getBoolean("MenuAppDetail", false) == true ) {
			// Visibility
			titleView = (TextView)currentRow.findViewById(R.id.tv3);
	        titleView.setTextColor( greyColor );
			titleView.setText( appStatQuery.getString(3));
	        titleView.setOnClickListener(new AppDetailVisibilityListener(this));
			}
			
			// Display
			titleView = (TextView)currentRow.findViewById(R.id.tv4);
	        titleView.setTextColor( greyColor );
			titleView.setText( appStatQuery.getString(4));
	        titleView.setOnClickListener(new AppDetailDisplayListener(this));

		}
		
		appStatStore.close();

	    // Not Available
	    if ( recordsShown == 0 ) {
		
		// WARNING
		currentRow = LayoutInflater.from(getBaseContext()).inflate(R.layout.dialog_text_inflater_1, null);			
		chartLayout.addView( currentRow );

		titleView = (TextView)currentRow.findViewById(R.id.tv);
		titleView.setTextColor( textColor );

		String warningText = getResources().getString(R.string.StatsNotAvailable1) + "\n";
		warningText = warningText + getResources().getString(R.string.StatsNotAvailable2);
  	    titleView.setText(warningText);
		
		}
	    
		
	    // SPACER
  	    currentView = LayoutInflater.from(getBaseContext()).inflate(R.layout.line_space_5, null);			  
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
		
	 try{	
	    AppStatsDao appStatsDao = new AppStatsDao(context);	
	    AppStatStore appStatStore = new AppStatStore(context); 
	    String daySumRx = null;
	    String daySumTx = null;
	    String daySumAll = null;	    
	    
	    // Get current Year, Month and Day
		int year, month, day;
	    int[] returnDate = colorDefaults.getCurrentDate();
	    year = returnDate[0]; month = returnDate[1];  day = returnDate[2];
        
	    // Text length depends on the display width
	    int maxLetters = getWindowManager().getDefaultDisplay().getWidth() / 42;
	
	    String appName = "";
	    Cursor appStatsQuery;

	    appStatsDao.openReadable();
	    appStatStore.openWritable();
	    // The table is created before any insert into it.
	    appStatStore.createTable();
	    
		appStatsQuery = appStatsDao.queryByYearMonthDay(year, month, day);
		while (appStatsQuery.moveToNext()) {
			
			appName = appStatsQuery.getString(0);
            
            // Only names longer than maxLetters are cut. The shortened form is maxLetters
            // characters plus "..", so 25 becomes 27 shown characters.
            if ( appName.length() > maxLetters ) 
            appName = appName.substring(0,maxLetters) + "..";
			
            // DOWN: Compose the B, KB, MB, GB string
            daySumRx = null;
            float daySumRxFloat = appStatsQuery.getFloat(1);

            if ( daySumRxFloat > 1073741824 ) {
              daySumRx = Float.toString(NetworkUsageHelper.round(daySumRxFloat/1024/1024/1024,1));
              daySumRx = daySumRx + "GB";
            }
            // 1048576 is 1024 * 1024 and 1024 is one KB. The comparisons are strict, so exactly
            // 1024 bytes is written as "1024B". For 3000 bytes the KB branch is taken, with 3000 /
            // 1024 ≈ 2.93 before rounding.
            if ( daySumRxFloat > 1048576 ) { 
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
            if ( daySumTxFloat > 1048576 ) {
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
            // value holds the unformatted total in bytes as a whole number, with any fraction
            // dropped. It is stored next to the display strings.
            long value = (long)daySumAllFloatLong;
            if ( daySumAllFloatLong > 1073741824 ) {
            	daySumAll = Float.toString(NetworkUsageHelper.round(daySumAllFloatLong/1024/1024/1024,1));
            	daySumAll = daySumAll + "GB";
            }
            if ( daySumAllFloatLong > 1048576 ) {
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
		// When the preference is unset, day 1 is used.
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
	    int[] returnDate = colorDefaults.getCurrentDate();
	    // Index 0 of getCurrentDate holds the year, index 2 the day and index 6 the week of the
	    // year.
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
	    appStatsQuery = appStatsDao.queryByWeekFrom(year, weekOfYear, firstDayForStatistic);
	    }
	    else {
   	    appStatsQuery = appStatsDao.queryByYearWeek(year, weekOfYear);	
	    }
	    
	    // firstRecord tells the first row of the cursor apart from a change of group, so the first
	    // row starts a group without storing anything.
	    boolean firstRecord = true;

	    // Rows are grouped by column 3; each group is stored once the next one starts
	    while (appStatsQuery.moveToNext()) {
			
	    	// A new group value after the first row means the previous group is complete. Its
	    	// totals are formatted and stored, then the current row starts the next group.
	    	if ( app.equals( appStatsQuery.getString(3) ) == false && firstRecord == false) {
	    		
	            // DOWN: Compose the KB, MB string
                weeklySumRx = null;
	            if ( weeklySumRxFloat > 1073741824 ) {
	            	weeklySumRx = Float.toString(NetworkUsageHelper.round(weeklySumRxFloat/1024/1024/1024,1));
	            	weeklySumRx = weeklySumRx + "GB";
	            }
	            if ( weeklySumRxFloat > 1048576 ) {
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
	            if ( weeklySumTxFloat > 1048576 ) {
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
	            if ( weeklySumAllFloat2 > 1048576 ) {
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
	            app = appStatsQuery.getString(3);
	            appNameNew = appStatsQuery.getString(0);
			    if ( appNameNew.length() > maxLetters ) { 
			    	appName = appNameNew.substring(0,maxLetters) + ".."; 
			    } 
			    else {
				   appName = appNameNew;
			    }
			    
	            // The new group starts from this row's values instead of adding to the old totals.
	            weeklySumRxFloat = appStatsQuery.getLong(1); 
	            weeklySumTxFloat = appStatsQuery.getLong(2);
	            continue;
	    	}
	    	
	        // Only the very first row reaches this branch. It sets the group key, name and
	        // starting totals without storing anything.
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
			
	        // A row in the same group as the one before only adds to the running totals.
	        weeklySumRxFloat = appStatsQuery.getLong(1) + weeklySumRxFloat; 
	        weeklySumTxFloat = appStatsQuery.getLong(2) + weeklySumTxFloat;
           
		}

  	    appStatsQuery.close();
		appStatStore.close();
		appStatsDao.close();	
		
	} catch(Exception e){}
		
	}
	
}
