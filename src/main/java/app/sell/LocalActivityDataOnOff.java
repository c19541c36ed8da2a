package app.sell;

import android.app.Activity;
import android.os.Bundle;

public class LocalActivityDataOnOff extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		final NetworkUsageHelper helper = new NetworkUsageHelper();

		// Toggles mobile data, calling the setter until the reported state changes or ten calls
		// have had no effect, then refreshes the notification. An unknown state is left alone.
		int tries = 10;
		if (Boolean.TRUE.equals(helper.getMobileDataEnabled(this))) {
			while (Boolean.TRUE.equals(helper.getMobileDataEnabled(this)) && tries-- > 0) {
				helper.setMobileData(this, false);
			}
		} else if (Boolean.FALSE.equals(helper.getMobileDataEnabled(this))) {
			while (Boolean.FALSE.equals(helper.getMobileDataEnabled(this)) && tries-- > 0) {
				helper.setMobileData(this, true);
			}
		}

		helper.updateNotification(this, 1);
		
		//since we dont need the GUI here, we finish it
		finish();
	}
}
