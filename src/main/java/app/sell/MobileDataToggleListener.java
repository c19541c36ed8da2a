package app.sell;

import android.view.View;
import android.widget.TextView;

/**
 * Flips the ShowStatusMobileData preference, which counts as true when unset. It then updates the
 * label to match and calls usageHelper.updateNotification with 1.
 */
class MobileDataToggleListener implements View.OnClickListener {
	final LocalActivities activities;
	private final TextView dialPartTV24;
	MobileDataToggleListener(LocalActivities activities, TextView dialPartTV24) {
		this.activities = activities;
		this.dialPartTV24 = dialPartTV24;
	}
	@Override
	public void onClick(View view) {
		if (activities.prefs.getBoolean("ShowStatusMobileData", true)) {
			activities.prefsEditor.putBoolean("ShowStatusMobileData", false);
			// commit() writes synchronously, before the label and colours change.
			activities.prefsEditor.commit();
			dialPartTV24.setText(activities.getResources().getString(R.string.ShowStatusMobileDataD));
			activities.usageHelper.updateNotification(activities.context, 1);
		}
		else{
			activities.prefsEditor.putBoolean("ShowStatusMobileData", true);
			activities.prefsEditor.commit();
			dialPartTV24.setText(activities.getResources().getString(R.string.ShowStatusMobileDataE));
			activities.usageHelper.updateNotification(activities.context, 1);
		}
	}
}
