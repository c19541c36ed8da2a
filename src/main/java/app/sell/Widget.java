/*
 * Home-screen widget that redraws every instance from shared preferences: the icon resource stored
 * under "icon" and the status number under "status", which LocalServiceNetwork writes. onUpdate
 * redraws the ids it is given. onReceive looks up and redraws all instances for any broadcast it
 * receives. Each drawn instance opens the phone's mobile network settings when tapped and, unless
 * WidgetText is off, shows a technology label.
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

public class Widget extends AppWidgetProvider {
	@Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		super.onUpdate(context, appWidgetManager, appWidgetIds);

		updateWidgets(context,appWidgetManager,appWidgetIds);
    }
	
	@Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        // Looks the ids up itself because the broadcasts handled here need not carry any. A null
        // or empty result means nothing is redrawn.
        int appWidgetIds[] = appWidgetManager.getAppWidgetIds(new ComponentName(context, Widget.class));

        if (appWidgetIds != null && appWidgetIds.length > 0)
			updateWidgets(context,appWidgetManager,appWidgetIds);
    }
	
	public void updateWidgets(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds){
		SharedPreferences prefs;
		prefs = PreferenceManager.getDefaultSharedPreferences(context);

		int status = prefs.getInt("status", 0);
		int resource = prefs.getInt("icon", 0);

		// An icon value of 0 means none has been stored yet, and the widgets are left as they are.
		if (resource != 0){
			RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget);
			Intent i = new Intent("android.settings.DATA_ROAMING_SETTINGS");

			// Above API 15 the explicit component is MobileNetworkSettings in com.android.phone,
			// otherwise that package's Settings. The explicit component, not the action, picks the
			// screen.
			if (android.os.Build.VERSION.SDK_INT > 15){
				ComponentName cn = new ComponentName("com.android.phone", "com.android.phone.MobileNetworkSettings");
				i.addCategory(Intent.ACTION_MAIN);
				i.setComponent(cn);
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}else{
				ComponentName cn = new ComponentName("com.android.phone", "com.android.phone.Settings");
				i.addCategory(Intent.CATEGORY_LAUNCHER);
				i.setComponent(cn);
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}

			// Request code 100 and flags 0 are the same on every update, so each update sets the
			// same tap target.
			views.setOnClickPendingIntent(R.id.Widget, PendingIntent.getActivity (context, 100, i, 0));
			
			// With WidgetText off, the label is blanked instead.
			if (prefs.getBoolean("WidgetText", true)){
				NetworkUsageHelper helper = new NetworkUsageHelper();
				
				// The numbers match the status codes from checkNetworkStatus, with the prefix from
				// getNetworkModePrefix placed before a technology name, for example status 13
				// shows the prefix followed by LTE. A status outside 0 to 15 sets no text, so the
				// layout's own text remains.
				if (status == 0){views.setTextViewText(R.id.tv, "N/A");}
				else if (status == 1){views.setTextViewText(R.id.tv, helper.getNetworkModePrefix(context)+"GPRS");}
				else if (status == 2){views.setTextViewText(R.id.tv, helper.getNetworkModePrefix(context)+"EDGE");}
				else if (status == 3){views.setTextViewText(R.id.tv, helper.getNetworkModePrefix(context)+"UMTS");}
				else if (status == 4){views.setTextViewText(R.id.tv, helper.getNetworkModePrefix(context)+"CDMA");}
				else if (status == 5){views.setTextViewText(R.id.tv, helper.getNetworkModePrefix(context)+"EVDO 0");}
				else if (status == 6){views.setTextViewText(R.id.tv, helper.getNetworkModePrefix(context)+"EVDO A");}
				else if (status == 7){views.setTextViewText(R.id.tv, helper.getNetworkModePrefix(context)+"1xRTT");}
				else if (status == 8){views.setTextViewText(R.id.tv, helper.getNetworkModePrefix(context)+"HSDPA");}
				else if (status == 9){views.setTextViewText(R.id.tv, helper.getNetworkModePrefix(context)+"HSUPA");}
				else if (status == 10){views.setTextViewText(R.id.tv, helper.getNetworkModePrefix(context)+"HSPA");}
				else if (status == 11){views.setTextViewText(R.id.tv, helper.getNetworkModePrefix(context)+"IDEN");}
				else if (status == 12){views.setTextViewText(R.id.tv, helper.getNetworkModePrefix(context)+"EVDO B");}
				else if (status == 13){views.setTextViewText(R.id.tv, helper.getNetworkModePrefix(context)+"LTE");}
				else if (status == 14){views.setTextViewText(R.id.tv, helper.getNetworkModePrefix(context)+"EHRPD");}
				else if (status == 15){views.setTextViewText(R.id.tv, helper.getNetworkModePrefix(context)+"HSPAP");}
			}else
				views.setTextViewText(R.id.tv, "");

			views.setImageViewResource(R.id.iv, resource);
			// One RemoteViews is applied to every id, so all instances look the same.
			appWidgetManager.updateAppWidget(appWidgetIds, views);   
		}
	}
}
