/*
 * On any broadcast it receives, it prunes the data and network statistics databases, schedules a
 * license check when the license level is 1, schedules the app, data and network alarms, and
 * refreshes the notification. Each database is opened writable, cleaned and closed before the next
 * one is touched.
 */
package app.sell;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class LocalReceiverStartService extends BroadcastReceiver {
	NetworkUsageHelper helper = new NetworkUsageHelper();
	LicenseUtils settings = new LicenseUtils();
			
	@Override
	public void onReceive(Context context, Intent intent) {

		//we run the data base cleaner
		DataStatStore dbHelperData = new DataStatStore(context);
		dbHelperData.openWritable();
		dbHelperData.cleanDatabase();
		dbHelperData.close();
		
		//we run the data base cleaner
		NetworkStatStore dbHelperNetwork = new NetworkStatStore(context);
		dbHelperNetwork.openWritable();
		dbHelperNetwork.cleanDatabase();
		dbHelperNetwork.close();
		
		//we schedule the license check
		if(LicenseUtils.getLicenseLevel(context) == 1) {
			LicenseUtils.scheduleLicenseCheck(context);
		}
		
		helper.scheduleAppAlarms(context);
		helper.scheduleDataAlarms(context);
		helper.scheduleNetworkAlarms(context);
		helper.updateNotification(context, 1);
	}	
}
