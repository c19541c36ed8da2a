/*
 * A service that adds device-wide mobile and total byte counts into one row per day. Each start
 * runs sampleDataUsage, which allows a refresh once per second through a preference timestamp and
 * starts a DataRefreshTask thread. recordDataTraffic does the recording. It compares the
 * TrafficStats counters with the baseline saved under the BytesBefore preference keys, folds any
 * positive total growth into today's stored totals, checks the data limit, reschedules widget
 * updates, and makes the current counters the new baseline.
 */
package app.sell;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.TrafficStats;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class LocalServiceData extends Service {
	private Context context = null;
	private NetworkUsageHelper helper = new NetworkUsageHelper();	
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
		  	    
		sampleDataUsage();
		
        return Service.START_NOT_STICKY;
    }

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	public void sampleDataUsage() {		
		long cTime = System.currentTimeMillis();
		
		// Two starts less than 1000 ms apart, say 500 ms, leave the second one doing nothing. With
		// no stamp stored the default is 0, so the first call passes.
		if (cTime - prefs.getLong("overloadProtectionData", 0) > 999) {
			prefsEditor.putLong("overloadProtectionData", cTime);
			prefsEditor.commit();

			try {
				new Thread(new DataRefreshTask(this)).start();			
			} catch (Exception e) {
				// The failure is only logged, and the stamp already saved still blocks retries for
				// a second.
				Log.e("ServiceData",e.toString());
			}
		}
	}
	
	//gets the data application traffic since last update
	public void recordDataTraffic() {
		
		try {		
			// -1 marks that no baseline has been saved yet. Only the two total keys are checked
			// for it below.
			long mobiletxBefore = prefs.getLong("MobileTxBytesBefore", -1);
			long mobilerxBefore = prefs.getLong("MobileRxBytesBefore", -1);
			long totaltxBefore = prefs.getLong("TotalTxBytesBefore", -1);
			long totalrxBefore = prefs.getLong("TotalRxBytesBefore", -1);
					
			long mobiletxOffset = 0;
			long mobilerxOffset = 0;
			long totaltxOffset = 0;
			long totalrxOffset = 0;
			
			long mobiletxInfo = TrafficStats.getMobileTxBytes();
			long mobilerxInfo = TrafficStats.getMobileRxBytes();
			long totaltxInfo = TrafficStats.getTotalTxBytes();
			long totalrxInfo = TrafficStats.getTotalRxBytes();
			
			if (totaltxBefore != -1 && totalrxBefore != -1) {
				mobiletxOffset = (mobiletxInfo - mobiletxBefore);
				mobilerxOffset = (mobilerxInfo - mobilerxBefore);
				totaltxOffset = (totaltxInfo - totaltxBefore);
				totalrxOffset = (totalrxInfo - totalrxBefore);
				} else {
					prefsEditor.putLong("MobileTxBytesBefore", mobiletxInfo);
					prefsEditor.putLong("MobileRxBytesBefore", mobilerxInfo);
					prefsEditor.putLong("TotalTxBytesBefore", totaltxInfo);
					prefsEditor.putLong("TotalRxBytesBefore", totalrxInfo);
					prefsEditor.commit();
				}
	
				if (mobiletxOffset + mobilerxOffset != 0 || totaltxOffset + totalrxOffset != 0) {
					// A row is written only when total growth is positive, even if mobile growth
					// is 0. For example, total rx going from 10000 to 12000 with tx unchanged
					// records 2000.
					if (totaltxOffset + totalrxOffset > 0) {
						Calendar calendar = Calendar.getInstance();
						
						int cweek = calendar.get(Calendar.WEEK_OF_YEAR);
							            	
						Date date = new Date();		 			
						SimpleDateFormat formatterYear = new SimpleDateFormat("yyyy");
						SimpleDateFormat formatterMonth = new SimpleDateFormat("MM");
						SimpleDateFormat formatterDay = new SimpleDateFormat("dd");
						int cyear = Integer.parseInt(formatterYear.format(date));
						int cmonth = Integer.parseInt(formatterMonth.format(date));
						int cday = Integer.parseInt(formatterDay.format(date));
						
						// The baseline is advanced before the database write, so the same growth
						// is not counted again by the next run.
						prefsEditor.putLong("MobileTxBytesBefore", mobiletxInfo);
						prefsEditor.putLong("MobileRxBytesBefore", mobilerxInfo);
						prefsEditor.putLong("TotalTxBytesBefore", totaltxInfo);
						prefsEditor.putLong("TotalRxBytesBefore", totalrxInfo);
						prefsEditor.commit();
						
						DataStatStore dbHelperDataStats = new DataStatStore(context);
						dbHelperDataStats.openWritable();
				
						// Each row already stored for today is added into the offsets and deleted,
						// which leaves one running-total row. A stored 5000 plus new growth of
						// 2000 gives 7000. Columns 0 to 3 are mobile tx, mobile rx, total tx and
						// total rx, and column 4 is the row id.
						Cursor cursor = dbHelperDataStats.queryByDateTotals(cyear, cmonth, cday);
						while(cursor.moveToNext()){
							mobiletxOffset = (mobiletxOffset + cursor.getLong(0));
							mobilerxOffset = (mobilerxOffset + cursor.getLong(1));
							totaltxOffset = (totaltxOffset + cursor.getLong(2));
							totalrxOffset = (totalrxOffset + cursor.getLong(3));	
							dbHelperDataStats.deleteById(cursor.getInt(4));
						}
						cursor.close();
						
						TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
					    boolean roamingStatus = telephonyManager.isNetworkRoaming();
						
						dbHelperDataStats.insertRecord(cyear, cmonth, cday, 
								mobiletxOffset, mobilerxOffset, totaltxOffset, totalrxOffset, 
								roamingStatus, cweek, prefs.getInt("StatusForData", -1));	

						dbHelperDataStats.close();
						
						helper.checkDataLimit(context);
						helper.scheduleWidgetUpdates(context);
					} else if (totalrxOffset < 0) {
						prefsEditor.putLong("MobileTxBytesBefore", mobiletxInfo);
						prefsEditor.putLong("MobileRxBytesBefore", mobilerxInfo);
						prefsEditor.putLong("TotalTxBytesBefore", totaltxInfo);
						prefsEditor.putLong("TotalRxBytesBefore", totalrxInfo);
						prefsEditor.commit();
					}
				}
			
				this.stopSelf();
		} catch (Exception e) {
		}
	}
}
