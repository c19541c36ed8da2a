package app.sell;

import android.app.Activity;
import android.os.Bundle;

public class LocalActivityDataOnOff extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		final NetworkUsageHelper helper = new NetworkUsageHelper();

		// Toggles mobile data, calling the setter until the reported state changes, then refreshes
		// the notification.
		if (helper.getMobileDataEnabled(this) == true) {
			while (helper.getMobileDataEnabled(this) == true) {
				helper.setMobileData(this, false);
			}
		} else if (helper.getMobileDataEnabled(this) == false) {
			while (helper.getMobileDataEnabled(this) == false) {
				helper.setMobileData(this, true);
			}
		}

		helper.updateNotification(this, 1);
		
		//since we dont need the GUI here, we finish it
		finish();
	}
}
