/*
 * A home-screen widget that shows mobile and Wi-Fi traffic for a chosen period. When LicenseUtils
 * allows it, the widget also draws an eleven-slot bar filled according to a stored limit
 * percentage. Both onUpdate and every broadcast that reaches onReceive end in updateWidget. That
 * method builds one RemoteViews from preferences and NetworkUsageHelper, then pushes it to all the
 * given widget ids. Overriding the five hook methods changes only the layout, the tap request code
 * and the empty bar images; the filled images and all logic stay shared.
 */
package app.sell;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.TrafficStats;
import android.os.Build;
import android.preference.PreferenceManager;
import android.widget.RemoteViews;

public class WidgetDataWhite extends AppWidgetProvider { 
	
    // The other data widgets override these: their layout, tap request code and empty-bar images.
    int layoutId() { return R.layout.widget_data_white; }
    int requestCode() { return 105; }
    int barLeft() { return R.drawable.widget_bottom_white_left; }
    int barCenter() { return R.drawable.widget_bottom_white_center; }
    int barRight() { return R.drawable.widget_bottom_white_right; }

    @Override
    public void onReceive(Context context, Intent intent) {
    	// super.onReceive dispatches the standard widget broadcasts, so an update broadcast goes
    	// through onUpdate and is then drawn again below with the full id list.
    	super.onReceive(context, intent);
    	AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
    	// getClass() makes the lookup find the ids of whichever provider class received the
    	// broadcast, so each widget variant refreshes only its own placed instances.
    	ComponentName widgetName = new ComponentName(context, getClass());
    	int [] widgetIds = widgetManager.getAppWidgetIds(widgetName);
    	// With no placed widgets of this kind, the redraw is skipped. Otherwise any broadcast
    	// delivered here, not only update broadcasts, triggers a full redraw.
    	if (widgetIds != null && widgetIds.length > 0) 
    		 updateWidget(context, AppWidgetManager.getInstance(context), widgetIds);
    }
    
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
    	super.onUpdate(context, appWidgetManager, appWidgetIds);
    	updateWidget(context, appWidgetManager, appWidgetIds);
    }
    
    /**
     * Builds a new RemoteViews on every call, so any view not set on a given path shows the state
     * its layout defines. The tap intent is attached first, so it is present on every path,
     * including the early ones that skip the usage figures.
     */
    public void updateWidget(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
    	
		RemoteViews updateViews = new RemoteViews(context.getPackageName(),layoutId());
  	    
  	    Intent configIntent = new Intent(context, LocalActivityDataChangeDay.class);
  	    // Each data widget's own request code keeps its tap intent apart from other widgets' intents.
  	    // FLAG_CANCEL_CURRENT replaces an earlier one with the same code.
  	    PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode(), configIntent, PendingIntent.FLAG_CANCEL_CURRENT);
  	    updateViews.setOnClickPendingIntent(R.id.Widget, pendingIntent);   	
    	
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);	
     	
        // TrafficStats reports -1 (UNSUPPORTED) when the device cannot count traffic. In that
        // case, and when the Statistic preference is off, only the tap intent is set, and the
        // texts and bars keep their layout defaults.
        long txBytes = TrafficStats.getTotalTxBytes();
        if (txBytes != -1){	
        if ( prefs.getBoolean("Statistic", true))
        {			
			final NetworkUsageHelper usageHelper = new NetworkUsageHelper();
	        // WidgetData selects the period; it defaults to 1. firstDayForStatistic also defaults
	        // to 1 and is passed straight to getUsage.
	        final int firstDayForStatistic = prefs.getInt("firstDayForStatistic", 1);
	        final int WidgetData = prefs.getInt("WidgetData", 1);	        
	        // Only the first four entries are read, in the order mobile Tx, mobile Rx, total Tx,
	        // total Rx. The array must hold at least four values, or the index reads throw.
	        float ret[] = usageHelper.getUsage(context, WidgetData, firstDayForStatistic);
	   	    float mobileTx = ret[0]; float mobileRx = ret[1];
	    	float totalTx = ret[2]; float totalRx = ret[3]; 
    	    // The period label follows WidgetData: 1 shows MenuDay, 7 MenuWeek and 30 MenuMonth.
    	    // Any other value, including unexpected ones, shows MenuMonthLast.
    	    if (WidgetData == 1) updateViews.setTextViewText(R.id.tv1, context.getResources().getString(R.string.MenuDay));
    	    else if (WidgetData == 7) updateViews.setTextViewText(R.id.tv1, context.getResources().getString(R.string.MenuWeek));
    	    else if (WidgetData == 30) updateViews.setTextViewText(R.id.tv1, context.getResources().getString(R.string.MenuMonth));
    	    else updateViews.setTextViewText(R.id.tv1, context.getResources().getString(R.string.MenuMonthLast));
	        // Mobile traffic is both directions added, then rounded to one decimal. For example,
	        // Tx 12.3 and Rx 5.0 give 17.3, which formatSize turns into the tv2 text.
	        float mobileTotal = NetworkUsageHelper.round(mobileTx+mobileRx,1);
			String mMobile = usageHelper.formatSize(mobileTotal);
	        updateViews.setTextViewText(R.id.tv2, mMobile);
	        // Wi-Fi is never measured directly; it is total traffic minus mobile traffic. For
	        // example, totals of 100.0 and 20.0 against mobile 12.3 and 5.0 give 120.0 − 17.3 =
	        // 102.7.
	        float wifiTotal = NetworkUsageHelper.round((totalTx+totalRx)-(mobileTx+mobileRx),1);
			String mWifi = usageHelper.formatSize(wifiTotal);
	        updateViews.setTextViewText(R.id.tv3, mWifi);	    
	        
	        // The bar is drawn only when isSellEnabled returns true. Otherwise the eleven image
	        // slots keep whatever the layout defines.
	        if (LicenseUtils.isSellEnabled(context)){
				    	    
			        // Before API 11, the two end images swap slots: iv000 gets barRight and iv100
			        // gets barLeft. Every colored branch below repeats the same swap, so filled
			        // and empty ends use matching images per slot.
			        if (Build.VERSION.SDK_INT >= 11){
				        updateViews.setImageViewResource(R.id.iv000, barLeft());
				        updateViews.setImageViewResource(R.id.iv100, barRight());
			        }
			        else {
				        updateViews.setImageViewResource(R.id.iv000, barRight());
				        updateViews.setImageViewResource(R.id.iv100, barLeft());	        	
			        }
			        
			        // All nine center slots, iv010 to iv090, start as this widget's empty center
			        // image. The fill steps below then overwrite only the slots whose threshold is
			        // reached.
			        updateViews.setImageViewResource(R.id.iv010, barCenter());
			        updateViews.setImageViewResource(R.id.iv020, barCenter());
			        updateViews.setImageViewResource(R.id.iv030, barCenter());
			        updateViews.setImageViewResource(R.id.iv040, barCenter());
	
			        updateViews.setImageViewResource(R.id.iv050, barCenter());
			        updateViews.setImageViewResource(R.id.iv060, barCenter());
			        updateViews.setImageViewResource(R.id.iv070, barCenter());
			        updateViews.setImageViewResource(R.id.iv080, barCenter());
		
			        updateViews.setImageViewResource(R.id.iv090, barCenter());   
			        
			        // limitPercent defaults to 0. Zero or a negative value skips every fill step
			        // and leaves the whole bar empty.
			        int limitPercent = prefs.getInt("limitPercent", 0);
			        
			        if (prefs.getBoolean("Statistic", true)){
				        if ( limitPercent>0){
				        	// getAppColor picks the fill: 1 to 5 select the green, blue, purple,
				        	// red and orange drawables. Any other value leaves the bar empty even
				        	// when limitPercent is positive.
				        	int appColor = usageHelper.getAppColor(context);
				    	    if (appColor == 1){
				    	    	if (Build.VERSION.SDK_INT >= 11){
				    	    	    // The fill rule is shared by every color. iv000 fills for any
				    	    	    // positive percentage, each iv010 to iv090 fills once
				    	    	    // limitPercent reaches 10 to 90, and iv100 fills only at 100
				    	    	    // or more. For example, 45 fills iv000 and iv010 to iv040,
				    	    	    // while iv050 onward stays empty. Values above 100 simply fill
				    	    	    // everything.
				    	    	    if (limitPercent > 0) updateViews.setImageViewResource(R.id.iv000, R.drawable.widget_bottom_green_left);
				    	    	    if (limitPercent >= 100) updateViews.setImageViewResource(R.id.iv100, R.drawable.widget_bottom_green_right);
				    	    	}
				    	    	else {
				    	    	    // This is the same pre-API-11 end swap as the empty bar, so
				    	    	    // the filled end image replaces its empty counterpart in the
				    	    	    // same slot.
				    	    	    if (limitPercent > 0) updateViews.setImageViewResource(R.id.iv000, R.drawable.widget_bottom_green_right);
				    	    	    if (limitPercent >= 100) updateViews.setImageViewResource(R.id.iv100, R.drawable.widget_bottom_green_left);	    	    		
				    	    	}
				    	    	// The checks are separate ifs, not else-if, so every slot up to
				    	    	// the reached threshold fills, not just the highest one.
				    	    	if (limitPercent >= 10) updateViews.setImageViewResource(R.id.iv010, R.drawable.widget_bottom_green_center);
				    	    	if (limitPercent >= 20) updateViews.setImageViewResource(R.id.iv020, R.drawable.widget_bottom_green_center);
				    	    	if (limitPercent >= 30) updateViews.setImageViewResource(R.id.iv030, R.drawable.widget_bottom_green_center);
				    	    	if (limitPercent >= 40) updateViews.setImageViewResource(R.id.iv040, R.drawable.widget_bottom_green_center);
				    	    	if (limitPercent >= 50) updateViews.setImageViewResource(R.id.iv050, R.drawable.widget_bottom_green_center);
				    	    	if (limitPercent >= 60) updateViews.setImageViewResource(R.id.iv060, R.drawable.widget_bottom_green_center);
				    	    	if (limitPercent >= 70) updateViews.setImageViewResource(R.id.iv070, R.drawable.widget_bottom_green_center);
				    	    	if (limitPercent >= 80) updateViews.setImageViewResource(R.id.iv080, R.drawable.widget_bottom_green_center);
				    	    	if (limitPercent >= 90) updateViews.setImageViewResource(R.id.iv090, R.drawable.widget_bottom_green_center);	    	    	
				    	    }
				    	    else if (appColor == 2){
				    	    	// Colors 2 to 5 repeat the green branch step for step with their
				    	    	// own drawables. Any change to the thresholds or the end swap has
				    	    	// to be made in all five branches.
				    	    	if (Build.VERSION.SDK_INT >= 11){
				    	    	    if (limitPercent > 0) updateViews.setImageViewResource(R.id.iv000, R.drawable.widget_bottom_blue_left);
				    	    	    if (limitPercent >= 100) updateViews.setImageViewResource(R.id.iv100, R.drawable.widget_bottom_blue_right);
				    	    	}
				    	    	else {
				    	    	    if (limitPercent > 0) updateViews.setImageViewResource(R.id.iv000, R.drawable.widget_bottom_blue_right);
				    	    	    if (limitPercent >= 100) updateViews.setImageViewResource(R.id.iv100, R.drawable.widget_bottom_blue_left);	    	    		
				    	    	}
				    	    	if (limitPercent >= 10) updateViews.setImageViewResource(R.id.iv010, R.drawable.widget_bottom_blue_center);
				    	    	if (limitPercent >= 20) updateViews.setImageViewResource(R.id.iv020, R.drawable.widget_bottom_blue_center);
				    	    	if (limitPercent >= 30) updateViews.setImageViewResource(R.id.iv030, R.drawable.widget_bottom_blue_center);
				    	    	if (limitPercent >= 40) updateViews.setImageViewResource(R.id.iv040, R.drawable.widget_bottom_blue_center);
				    	    	if (limitPercent >= 50) updateViews.setImageViewResource(R.id.iv050, R.drawable.widget_bottom_blue_center);
				    	    	if (limitPercent >= 60) updateViews.setImageViewResource(R.id.iv060, R.drawable.widget_bottom_blue_center);
				    	    	if (limitPercent >= 70) updateViews.setImageViewResource(R.id.iv070, R.drawable.widget_bottom_blue_center);
				    	    	if (limitPercent >= 80) updateViews.setImageViewResource(R.id.iv080, R.drawable.widget_bottom_blue_center);
				    	    	if (limitPercent >= 90) updateViews.setImageViewResource(R.id.iv090, R.drawable.widget_bottom_blue_center);	    	    	
				    	    }
				    	    else if (appColor == 3){
				    	    	if (Build.VERSION.SDK_INT >= 11){
				    	    	    if (limitPercent > 0) updateViews.setImageViewResource(R.id.iv000, R.drawable.widget_bottom_purple_left);
				    	    	    if (limitPercent >= 100) updateViews.setImageViewResource(R.id.iv100, R.drawable.widget_bottom_purple_right);
				    	    	}
				    	    	else {
				    	    	    if (limitPercent > 0) updateViews.setImageViewResource(R.id.iv000, R.drawable.widget_bottom_purple_right);
				    	    	    if (limitPercent >= 100) updateViews.setImageViewResource(R.id.iv100, R.drawable.widget_bottom_purple_left);	    	    		
				    	    	}
				    	    	if (limitPercent >= 10) updateViews.setImageViewResource(R.id.iv010, R.drawable.widget_bottom_purple_center);
				    	    	if (limitPercent >= 20) updateViews.setImageViewResource(R.id.iv020, R.drawable.widget_bottom_purple_center);
				    	    	if (limitPercent >= 30) updateViews.setImageViewResource(R.id.iv030, R.drawable.widget_bottom_purple_center);
				    	    	if (limitPercent >= 40) updateViews.setImageViewResource(R.id.iv040, R.drawable.widget_bottom_purple_center);
				    	    	if (limitPercent >= 50) updateViews.setImageViewResource(R.id.iv050, R.drawable.widget_bottom_purple_center);
				    	    	if (limitPercent >= 60) updateViews.setImageViewResource(R.id.iv060, R.drawable.widget_bottom_purple_center);
				    	    	if (limitPercent >= 70) updateViews.setImageViewResource(R.id.iv070, R.drawable.widget_bottom_purple_center);
				    	    	if (limitPercent >= 80) updateViews.setImageViewResource(R.id.iv080, R.drawable.widget_bottom_purple_center);
				    	    	if (limitPercent >= 90) updateViews.setImageViewResource(R.id.iv090, R.drawable.widget_bottom_purple_center);		    	    		
				    	    }		    	    
				    	    else if (appColor == 4){
				    	    	if (Build.VERSION.SDK_INT >= 11){
				    	    	    if (limitPercent > 0) updateViews.setImageViewResource(R.id.iv000, R.drawable.widget_bottom_red_left);
				    	    	    if (limitPercent >= 100) updateViews.setImageViewResource(R.id.iv100, R.drawable.widget_bottom_red_right);
				    	    	}
				    	    	else {
				    	    	    if (limitPercent > 0) updateViews.setImageViewResource(R.id.iv000, R.drawable.widget_bottom_red_right);
				    	    	    if (limitPercent >= 100) updateViews.setImageViewResource(R.id.iv100, R.drawable.widget_bottom_red_left);	    	    		
				    	    	}
				    	    	if (limitPercent >= 10) updateViews.setImageViewResource(R.id.iv010, R.drawable.widget_bottom_red_center);
				    	    	if (limitPercent >= 20) updateViews.setImageViewResource(R.id.iv020, R.drawable.widget_bottom_red_center);
				    	    	if (limitPercent >= 30) updateViews.setImageViewResource(R.id.iv030, R.drawable.widget_bottom_red_center);
				    	    	if (limitPercent >= 40) updateViews.setImageViewResource(R.id.iv040, R.drawable.widget_bottom_red_center);
				    	    	if (limitPercent >= 50) updateViews.setImageViewResource(R.id.iv050, R.drawable.widget_bottom_red_center);
				    	    	if (limitPercent >= 60) updateViews.setImageViewResource(R.id.iv060, R.drawable.widget_bottom_red_center);
				    	    	if (limitPercent >= 70) updateViews.setImageViewResource(R.id.iv070, R.drawable.widget_bottom_red_center);
				    	    	if (limitPercent >= 80) updateViews.setImageViewResource(R.id.iv080, R.drawable.widget_bottom_red_center);
				    	    	if (limitPercent >= 90) updateViews.setImageViewResource(R.id.iv090, R.drawable.widget_bottom_red_center);		    	    	
				    	    }		    	    		    		    	    
				    	    else if (appColor == 5){
				    	    	if (Build.VERSION.SDK_INT >= 11){
				    	    	    if (limitPercent > 0) updateViews.setImageViewResource(R.id.iv000, R.drawable.widget_bottom_orange_left);
				    	    	    if (limitPercent >= 100) updateViews.setImageViewResource(R.id.iv100, R.drawable.widget_bottom_orange_right);
				    	    	}
				    	    	else {
				    	    	    if (limitPercent > 0) updateViews.setImageViewResource(R.id.iv000, R.drawable.widget_bottom_orange_right);
				    	    	    if (limitPercent >= 100) updateViews.setImageViewResource(R.id.iv100, R.drawable.widget_bottom_orange_left);	    	    		
				    	    	}
				    	    	if (limitPercent >= 10) updateViews.setImageViewResource(R.id.iv010, R.drawable.widget_bottom_orange_center);
				    	    	if (limitPercent >= 20) updateViews.setImageViewResource(R.id.iv020, R.drawable.widget_bottom_orange_center);
				    	    	if (limitPercent >= 30) updateViews.setImageViewResource(R.id.iv030, R.drawable.widget_bottom_orange_center);
				    	    	if (limitPercent >= 40) updateViews.setImageViewResource(R.id.iv040, R.drawable.widget_bottom_orange_center);
				    	    	if (limitPercent >= 50) updateViews.setImageViewResource(R.id.iv050, R.drawable.widget_bottom_orange_center);
				    	    	if (limitPercent >= 60) updateViews.setImageViewResource(R.id.iv060, R.drawable.widget_bottom_orange_center);
				    	    	if (limitPercent >= 70) updateViews.setImageViewResource(R.id.iv070, R.drawable.widget_bottom_orange_center);
				    	    	if (limitPercent >= 80) updateViews.setImageViewResource(R.id.iv080, R.drawable.widget_bottom_orange_center);
				    	    	if (limitPercent >= 90) updateViews.setImageViewResource(R.id.iv090, R.drawable.widget_bottom_orange_center);	    	    		    	    		
				    	    }		    	    		    	    	    	    	    	    	    			    	    	
				        }
			        }		        
	        }	 
       }
      }
    	// This runs on every path, so the tap intent is installed even when no usage is shown. The
    	// same views go to every id passed in, and onReceive passes all placed instances of this
    	// provider.
    	appWidgetManager.updateAppWidget(appWidgetIds, updateViews);
    }
}
