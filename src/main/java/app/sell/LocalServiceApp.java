/*
 * A service that records per-application traffic as one row per UID per day. Each start runs
 * sampleAppUsage, which allows at most one refresh per 30 seconds through a timestamp in the
 * default preferences and hands the work to an AppRefreshTask thread. recordAppTraffic does the
 * recording and then stops the service. For each installed package granted INTERNET, it reads the
 * UID's cumulative byte counters, turns them into today's count using the last stored row for that
 * UID, and replaces today's rows for that UID with one new row.
 */
package app.sell;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.TrafficStats;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class LocalServiceApp extends Service {
	private Context context = null;
	private SharedPreferences prefs;
	private SharedPreferences.Editor prefsEditor;
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();            
		context = this;
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		prefsEditor = PreferenceManager.getDefaultSharedPreferences(context).edit();
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		super.onStartCommand(intent, flags, startId);
		  	    
		sampleAppUsage();
		
        // START_NOT_STICKY means the system does not recreate the service after killing it unless
        // a new start arrives.
        return Service.START_NOT_STICKY;
    }

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	public void sampleAppUsage() {
		long cTime = System.currentTimeMillis();
		
		// The stamp is saved before the thread starts, so any start within 30000 ms of it does
		// nothing. With no stamp stored the default is 0, so the first call passes.
		if (cTime - prefs.getLong("overloadProtectionApp", 0) > 30000) {
			prefsEditor.putLong("overloadProtectionApp", cTime);
			prefsEditor.commit();
			
			try {
				// If the thread fails to start, the failure is ignored but the stamp stays, so the
				// next attempt still waits out the 30 seconds.
				new Thread(new AppRefreshTask(this)).start();			
			} catch (Exception e) {
			}
		}
	}	
	
	//gets the data application traffic since last update
	public void recordAppTraffic() {
		
		try {		
			Calendar calendar = Calendar.getInstance();
	    	int cweek = calendar.get(Calendar.WEEK_OF_YEAR);
	    	
	    	Date date = new Date();		 			
			SimpleDateFormat formatterYear = new SimpleDateFormat("yyyy");
			SimpleDateFormat formatterMonth = new SimpleDateFormat("MM");
			SimpleDateFormat formatterDay = new SimpleDateFormat("dd");
			int cyear = Integer.parseInt(formatterYear.format(date));
			int cmonth = Integer.parseInt(formatterMonth.format(date));
			int cday = Integer.parseInt(formatterDay.format(date));
			
			TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			boolean roamingStatus = telephonyManager.isNetworkRoaming();
			
			final PackageManager pm = context.getPackageManager();
			final List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
			
			AppStatsDao dbHelperAppTrafficStats = new AppStatsDao(context);
			dbHelperAppTrafficStats.openWritable();
			
			for (final PackageInfo packageInfo : packageInfos) {
					if (pm.checkPermission(Manifest.permission.INTERNET, packageInfo.packageName) == PackageManager.PERMISSION_GRANTED) {
	                final int ApplicationUID = packageInfo.applicationInfo.uid;
					long appStatsTotalRx = TrafficStats.getUidRxBytes(ApplicationUID);
					long appStatsTotalTx = TrafficStats.getUidTxBytes(ApplicationUID);
                    long appStatsRx = appStatsTotalRx;
                    long appStatsTx = appStatsTotalTx;
                        						       
        			// Both directions must be above zero. Apps with no traffic, or with negative
        			// counters (TrafficStats reports unsupported as -1), are skipped.
        			if (appStatsRx > 0 && appStatsTx > 0) {
        				Cursor cursorOld = dbHelperAppTrafficStats.queryByUid(ApplicationUID);
            			// Only the first row returned is used. The columns are read as: 0 row id,
            			// 1 to 3 year, month and day, 4 and 5 the raw counters last seen, 6 and 7
            			// the day's accumulated bytes. When there is no row, the raw totals become
            			// today's count.
            			if(cursorOld.moveToNext()){
            				// On the same day, growth is added to the day count. For example, raw
            				// 1500 against a stored 1000 with a day count of 300 gives 800. If a
            				// counter fell, as after a reset, the whole current raw value is added
            				// instead: 300 plus raw 200 gives 500. The old row is deleted in both
            				// cases.
            				if (cursorOld.getInt(1) == cyear && cursorOld.getInt(2) == cmonth && cursorOld.getInt(3) == cday) {
            					if ((appStatsRx - cursorOld.getLong(4)) >= 0 && (appStatsTx - cursorOld.getLong(5)) >= 0) {
            						appStatsRx = ((appStatsRx - cursorOld.getLong(4)) + cursorOld.getLong(6));
            						appStatsTx = ((appStatsTx - cursorOld.getLong(5)) + cursorOld.getLong(7));
            						dbHelperAppTrafficStats.deleteById(cursorOld.getInt(0));
            					} else if ((appStatsRx - cursorOld.getLong(4)) < 0 || (appStatsTx - cursorOld.getLong(5)) < 0) {
            						appStatsRx = (cursorOld.getLong(6) + appStatsRx);
            						appStatsTx = (cursorOld.getLong(7) + appStatsTx);
            						dbHelperAppTrafficStats.deleteById(cursorOld.getInt(0));
            					}
            				} else {
                					// On a new day, only the growth since the last raw value
                					// counts: 1500 against 1000 gives 500. If a counter fell, the
                					// raw total itself is kept as today's count.
                					if ((appStatsRx - cursorOld.getLong(4)) >= 0 && (appStatsTx - cursorOld.getLong(5)) >= 0) {
                						appStatsRx = (appStatsRx - cursorOld.getLong(4));
                						appStatsTx = (appStatsTx - cursorOld.getLong(5));
                					}
            				}
            			}
            			cursorOld.close();
            			
            			// Drops any rows still dated today for this UID, so the day ends with the
            			// single row inserted below.
            			Cursor cursorNew = dbHelperAppTrafficStats.queryByUidAndDate(ApplicationUID, cyear, cmonth, cday);
            			while(cursorNew.moveToNext()){
        					dbHelperAppTrafficStats.deleteById(cursorNew.getInt(0));
            			}
            			cursorNew.close();
            			
        				// The raw totals are stored next to the derived day counts so the next run
        				// can measure growth against them.
        				dbHelperAppTrafficStats.insertStat(cyear, cmonth, cday, cweek, roamingStatus, packageInfo.applicationInfo.loadLabel(pm).toString(), Integer.toString(ApplicationUID), appStatsRx, appStatsTx, appStatsTotalRx, appStatsTotalTx);
        			}
				}
			}
			dbHelperAppTrafficStats.close();
			this.stopSelf();
		} catch (Exception e) {
		}
	}
}
