/*
 * A widget that shows whether mobile data is on. It refreshes through updateWidget on onUpdate and
 * on every broadcast it receives. The result of getMobileDataEnabled picks the ON or OFF text and
 * image. The WidgetText preference, which defaults to true, decides whether that text or an empty
 * string appears, and a tap opens LocalActivityDataOnOff.
 */
package app.sell;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.RemoteViews;

public class WidgetOnOff extends AppWidgetProvider { 
		
    @Override
    public void onReceive(Context context, Intent intent) {
    	super.onReceive(context, intent);
    	AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
    	// The ids are looked up here rather than read from the intent, so any broadcast refreshes
    	// every placed instance.
    	ComponentName widgetName = new ComponentName(context, WidgetOnOff.class);
    	int [] widgetIds = widgetManager.getAppWidgetIds(widgetName);
    	if (widgetIds != null && widgetIds.length > 0) 
    		 updateWidget(context, AppWidgetManager.getInstance(context), widgetIds);
    }
    
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
    	super.onUpdate(context, appWidgetManager, appWidgetIds);
    	updateWidget(context, appWidgetManager, appWidgetIds);
    }
    
    public void updateWidget(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
    	
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);		
    	
    	RemoteViews updateViews = new RemoteViews(context.getPackageName(),R.layout.widget_onoff);
  	    
  	    Intent configIntent = new Intent(context, LocalActivityDataOnOff.class);
  	    // With FLAG_CANCEL_CURRENT, each update replaces the tap intent previously made under
  	    // request code 98.
  	    PendingIntent pendingIntent = PendingIntent.getActivity(context, 98, configIntent, PendingIntent.FLAG_CANCEL_CURRENT);
  	    updateViews.setOnClickPendingIntent(R.id.Widget, pendingIntent);   	
    	
 	   NetworkUsageHelper usageHelper = new NetworkUsageHelper();
 	   
        // Boolean.FALSE.equals and Boolean.TRUE.equals both accept a null result. When the state
        // is null, neither branch runs and the layout's default text and image stay.
        // getMobileDataEnabled is called a second time for the TRUE test.
        if (Boolean.FALSE.equals(usageHelper.getMobileDataEnabled(context))){	
		    if (prefs.getBoolean("WidgetText", true)) updateViews.setTextViewText(R.id.tv, "OFF");
		    else updateViews.setTextViewText(R.id.tv, "");
		    updateViews.setImageViewResource(R.id.iv, R.drawable.data_disabled);
        }
        else if (Boolean.TRUE.equals(usageHelper.getMobileDataEnabled(context))){	
		    if (prefs.getBoolean("WidgetText", true)) updateViews.setTextViewText(R.id.tv, "ON");
		    else updateViews.setTextViewText(R.id.tv, "");
		    updateViews.setImageViewResource(R.id.iv, R.drawable.data_enabled);
        } 
    	// The views are pushed even when neither branch ran, which keeps the tap intent attached.
    	appWidgetManager.updateAppWidget(appWidgetIds, updateViews);
    }
}
