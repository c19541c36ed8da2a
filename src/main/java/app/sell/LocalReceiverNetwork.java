/*
 * On any broadcast it receives, it reschedules the network alarms through the helper. The intent's
 * action and extras are not read.
 */
package app.sell;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class LocalReceiverNetwork extends BroadcastReceiver {
	NetworkUsageHelper helper = new NetworkUsageHelper();
  
	@Override
	public void onReceive(Context context, Intent intent) {
		helper.scheduleNetworkAlarms(context);
	}
}
