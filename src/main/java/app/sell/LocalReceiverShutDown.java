/*
 * On any broadcast it receives, it starts LocalServiceApp, LocalServiceData and
 * LocalServiceNetwork when the Statistic preference is on, which is its default. Any exception is
 * swallowed, so a failed start skips the services after it.
 */
package app.sell;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

public class LocalReceiverShutDown extends BroadcastReceiver {
	NetworkUsageHelper helper = new NetworkUsageHelper();
  
	@Override
	public void onReceive(Context context, Intent intent) {
		if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean("Statistic", true) == true) {
			try {
				context.startService(new Intent(context, LocalServiceApp.class));
				context.startService(new Intent(context, LocalServiceData.class));
				context.startService(new Intent(context, LocalServiceNetwork.class));
			} catch (Exception e) {
			}
		}
	}
}
