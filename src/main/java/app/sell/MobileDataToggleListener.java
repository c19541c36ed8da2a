package app.sell;

import android.view.View;
import android.widget.TextView;

/**
 * Flips the ShowStatusMobileData preference, which counts as true when unset. It then updates the
 * label to match and calls usageHelper.updateNotification with 1.
 */
class MobileDataToggleListener implements View.OnClickListener {
	final LocalActivities activities;
	private final TextView label;
	MobileDataToggleListener(LocalActivities activities, TextView label) {
		this.activities = activities;
		this.label = label;
	}
	@Override
	public void onClick(View view) {
		if (activities.prefs.getBoolean("ShowStatusMobileData", true)) {
			activities.prefsEditor.putBoolean("ShowStatusMobileData", false);
			// commit() writes synchronously, before the label and colours change.
			activities.prefsEditor.commit();
			label.setText(activities.getResources().getString(R.string.ShowStatusMobileDataD));
			activities.usageHelper.updateNotification(activities.context, 1);
		}
		else{
			activities.prefsEditor.putBoolean("ShowStatusMobileData", true);
			activities.prefsEditor.commit();
			label.setText(activities.getResources().getString(R.string.ShowStatusMobileDataE));
			activities.usageHelper.updateNotification(activities.context, 1);
		}
	}
}
