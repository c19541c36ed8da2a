/*
 * Watches the phone's mobile data connection, copies its state into shared preferences for the
 * widget and notification, and logs how long each network type was active into a per-day usage
 * store. onCreate registers a NetworkStateListener with the telephony manager and records the
 * start time. onStartCommand sets forceUpdate and runs checkNetworkStatus. That method compares
 * the current status, preferred mode and data switch with the last* fields, saves any change and
 * refreshes the notification. When statistics are on, it calls updateDateTime and then storeUsage,
 * which reads the time fields updateDateTime fills, so that order must hold.
 */
package app.sell;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class LocalServiceNetwork extends Service
{
	Context context;
	SharedPreferences.Editor editor;
	SharedPreferences prefs;
	
	TelephonyManager telephony ;
	NetworkUsageHelper helper = new NetworkUsageHelper();
	NetworkIconResources iconResources = new NetworkIconResources();
	
    NetworkStateListener listener = null;
    NetworkStatStore usageDb;
    
    /**
     * The last* fields keep the values from the previous checkNetworkStatus pass, and every change
     * check compares against them.
     */
    boolean lastConnected = false;	
	boolean connected = false;
	boolean forceUpdate = false;
	
	int networkType = 0;
	int lastPreferredMode = -1;
	int preferredMode = 0,lastStatus = -1,status = 0;
	
	String statusName = "N/A", lastStatusName = "N/A";
	
	/**
	 * Each raw type code from 1 to 15 becomes a status with the same number plus a coarse label.
	 * Code 0 or any unknown code gives status 0 and an empty label. The whole body runs inside
	 * try, so a failure part way leaves the last* fields from the previous pass in place.
	 */
	public void checkNetworkStatus(){
		try{
			networkType = telephony.getNetworkType();
			preferredMode = android.provider.Settings.Secure.getInt(context.getContentResolver(), "preferred_network_mode", -1);
			
			if (networkType == 1){status = 1;statusName = "2G";} //GPRS
			else if(networkType == 2){status = 2;statusName = "2G";} //EDGE
			else if(networkType == 3){status = 3;statusName = "3G";} //UMTS
			else if(networkType == 4){status = 4;statusName = "CDMA";} //CDMA
			else if(networkType == 5){status = 5;statusName = "CDMA";} //EVDO 0
			else if(networkType == 6){status = 6;statusName = "CDMA";} //EVDO A
			else if(networkType == 7){status = 7;statusName = "CDMA";} //1xRTT
			else if(networkType == 8){status = 8;statusName = "3G";} //HSDPA
			else if(networkType == 9){status = 9;statusName = "3G";} //HSUPA
			else if(networkType == 10){status = 10;statusName = "3G";} //HSPA
			else if(networkType == 11){status = 11;statusName = "3G";} //IDEN
			else if(networkType == 12){status = 12;statusName = "CDMA";} //EVDO B
			else if(networkType == 13){status = 13;statusName = "4G";} //LTE
			else if(networkType == 14){status = 14;statusName = "3G";} //EHRPD
			else if(networkType == 15){status = 15;statusName = "4G";} //HSPAP
			else if(networkType == 0){status = 0;statusName = "";} //None
			else {status = 0;statusName = "";} //None
			
			// On the first pass lastStatus is -1, and copying status into it keeps startup from
			// counting as a status change. lastPreferredMode is still -1 and lastConnected false,
			// so the first pass still saves preferences if the mode is not -1 or data is on.
			if (lastStatus == -1) lastStatus = status;
			
			// Boolean.TRUE.equals counts a null result as not connected.
			connected = Boolean.TRUE.equals(helper.getMobileDataEnabled(context));
			
			if (lastStatus != status || lastPreferredMode != preferredMode || lastConnected != connected){
				editor.putInt("preferred_network_mode", preferredMode);				
				editor.putInt("status", status);
				editor.commit();

				// With status 0 and a LostSignalAlert setting other than 1, the setting's value
				// goes to the notification unless airplane mode is on. Every other case passes 1.
				if (status == 0 && prefs.getInt("LostSignalAlert", 1) != 1){
					boolean airplaneMode = android.provider.Settings.System.getInt(getContentResolver(), android.provider.Settings.System.AIRPLANE_MODE_ON, 0) == 1;
					if (!airplaneMode)
						helper.updateNotification(context, prefs.getInt("LostSignalAlert", 1));
					else
						helper.updateNotification(context, 1);
				}else
					helper.updateNotification(context, 1);
			}

			if (prefs.getBoolean("Statistic", true)){
				updateDateTime();
				
				// Seconds since midnight, for example 13:05:20 gives 13*3600 + 5*60 + 20 = 47120.
				nowSeconds = hour*60*60+minute*60+second;
				
				// Stores usage on a status change, after a start command forced it, or once 600
				// seconds have passed since the last store. With a last store at 47120, a check at
				// 47720 stores.
				if (lastStatus != status || forceUpdate || lastUpdateSeconds+600 <= nowSeconds){
					storeUsage();
				}
				
				if (!statusName.equals(lastStatusName) || (lastUpdateSeconds+60*1000 <= nowSeconds && lastStatus != status)){
					// lastStatus still holds the previous pass's status here, because it only
					// advances at the end of the method.
					editor.putInt("StatusForData", lastStatus);
					editor.commit();

					lastStatusName = statusName;
					helper.scheduleDataAlarms(context);
				}
			}
			
			// These fields are advanced only after every comparison above, so each comparison sees
			// the previous pass's values.
			lastStatus = status;
			lastPreferredMode = preferredMode;
			lastConnected = connected;
		}catch(Exception e){}
	}
	
	SimpleDateFormat dateFormat;
	
	/**
	 * nowSeconds and lastUpdateSeconds count seconds since midnight, so both start again from 0
	 * each day.
	 */
	int year,month,day,hour,minute,second,weekOfYear,nowSeconds,lastUpdateSeconds,duration;
	
	/**
	 * Every field is formatted from the same Date, so year through second describe one instant.
	 * The week number comes from a separate Calendar reading.
	 */
	public void updateDateTime(){
		Date date = new Date();
		
		dateFormat = new SimpleDateFormat("yyyy");
		year = Integer.parseInt(dateFormat.format(date));
		
		dateFormat = new SimpleDateFormat("MM");
		month = Integer.parseInt(dateFormat.format(date));
		
		dateFormat = new SimpleDateFormat("dd");
		day = Integer.parseInt(dateFormat.format(date));
		
		dateFormat = new SimpleDateFormat("HH");
		hour = Integer.parseInt(dateFormat.format(date));
		
		dateFormat = new SimpleDateFormat("mm");
		minute = Integer.parseInt(dateFormat.format(date));
		
		dateFormat = new SimpleDateFormat("ss");
		second = Integer.parseInt(dateFormat.format(date));		
		
		weekOfYear = Calendar.getInstance().get(Calendar.WEEK_OF_YEAR);
	}
	
	/**
	 * Records how long lastStatus lasted. If today already has a row, the duration runs from that
	 * row's time, and today's existing rows for lastStatus are added in and deleted, so one merged
	 * row replaces them. Otherwise it runs from lastUpdateSeconds.
	 */
	public void storeUsage(){
		try{
			usageDb.openWritable();
			Cursor cursor = usageDb.queryByDate(year,month,day);
			
			if (cursor.moveToNext()){			
				// Measures from the time held in columns 6 to 8 of the newest row stored for today.
				duration = nowSeconds - (cursor.getInt(6)*60*60+cursor.getInt(7)*60+cursor.getInt(8));
				 
				cursor.close();
				cursor = usageDb.queryByDateStatus(year,month,day,lastStatus);
				
				while(cursor.moveToNext()){
					duration += cursor.getInt(0);
					usageDb.deleteById(cursor.getInt(1));
				}
			}else{
				duration = nowSeconds - lastUpdateSeconds;
			}
			
			// A negative duration means the reference time is later than now, as happens after
			// midnight, and then only the seconds since midnight are counted. A reference of 86000
			// with now at 300 gives -85700, which becomes 300.
			if (duration < 0) duration = nowSeconds;
			
			cursor.close();
			
			// A zero duration inserts no row, but lastUpdateSeconds and forceUpdate are still
			// reset below.
			if (duration > 0)
				usageDb.insertRecord(year,month,day,hour,minute,second,lastStatus,duration,weekOfYear);
			
			usageDb.close();	
			lastUpdateSeconds = nowSeconds;
			forceUpdate = false;
		}catch(Exception e){Toast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();}
	}
	
	@Override
	public IBinder onBind(Intent intent){
		return null;
	}
	
	@Override 
	public void onCreate(){
		super.onCreate();	
		
		context = this;
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		usageDb = new NetworkStatStore(context);
		
		helper.scheduleWidgetUpdates(context);
		
		telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        listener = new NetworkStateListener(LocalServiceNetwork.this);
        telephony.listen(listener, PhoneStateListener.LISTEN_DATA_CONNECTION_STATE);	
        
        // Records the creation time so that, while today has no stored row, the first store
        // measures from service start.
        updateDateTime();
        lastUpdateSeconds = hour*60*60+minute*60+second;
	}
	
	@Override
	public void onDestroy(){
		// Stops the listener's updates so the telephony manager no longer calls it once the
		// service is gone.
		telephony.listen(listener, PhoneStateListener.LISTEN_NONE);
		super.onDestroy();
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId){
		super.onStartCommand(intent, flags, startId);	

		forceUpdate = true;
		checkNetworkStatus();

		// START_STICKY asks the system to recreate the service after it is killed.
		return START_STICKY;
	}
}
