/*
 * Moves the widget's reporting period, stored under WidgetData in the default preferences, to the
 * next enabled period, reschedules widget updates, and closes without showing a screen. When the
 * sell feature is enabled, the current value decides the order in which the WidgetDay, WidgetWeek,
 * WidgetMonth and WidgetMonthLast flags are tried, and the first flag that is set wins. When it is
 * disabled, the period is reset to 1 and the full-version notice is shown.
 */
package app.sell;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Toast;

public class LocalActivityDataChangeDay extends Activity {
			
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		final NetworkUsageHelper helper = new NetworkUsageHelper();
		
		final SharedPreferences prefsTemp = PreferenceManager.getDefaultSharedPreferences(this);
		final SharedPreferences.Editor prefsEditor = PreferenceManager.getDefaultSharedPreferences(this).edit();

		if (LicenseUtils.isSellEnabled(this) == true) {
			// Example: with a value of 7 and WidgetMonth unset (it defaults to true), the value
			// becomes 30. With WidgetMonth false and WidgetMonthLast true, it becomes 60. If none
			// of the tried flags is set, nothing is put and the stored value stays as it was. Any
			// value other than 1, 7 or 30 takes the last branch.
			int i = prefsTemp.getInt("WidgetData",1);
			if (i == 1) {
				if (prefsTemp.getBoolean("WidgetWeek", false)) {
					prefsEditor.putInt("WidgetData", 7);
				} else if (prefsTemp.getBoolean("WidgetMonth", true)) {
					prefsEditor.putInt("WidgetData", 30);
				} else if (prefsTemp.getBoolean("WidgetMonthLast", false)) {
					prefsEditor.putInt("WidgetData", 60);
				}
			} else if (i == 7) {
				if (prefsTemp.getBoolean("WidgetMonth", true)) {
					prefsEditor.putInt("WidgetData", 30);
				} else if (prefsTemp.getBoolean("WidgetMonthLast", false)) {
					prefsEditor.putInt("WidgetData", 60);
				} else if (prefsTemp.getBoolean("WidgetDay", true)) {
					prefsEditor.putInt("WidgetData", 1);
				}
			} else if (i == 30) {
				if (prefsTemp.getBoolean("WidgetMonthLast", false)) {
					prefsEditor.putInt("WidgetData", 60);
				} else if (prefsTemp.getBoolean("WidgetDay", true)) {
					prefsEditor.putInt("WidgetData", 1);
				} else if (prefsTemp.getBoolean("WidgetWeek", false)) {
					prefsEditor.putInt("WidgetData", 7);
				}
			} else {
				if (prefsTemp.getBoolean("WidgetDay", true)) {
					prefsEditor.putInt("WidgetData", 1);
				} else if (prefsTemp.getBoolean("WidgetWeek", false)) {
					prefsEditor.putInt("WidgetData", 7);
				} else if (prefsTemp.getBoolean("WidgetMonth", true)) {
					prefsEditor.putInt("WidgetData", 30);
				}
			}
			// commit writes the new period synchronously before widget updates are scheduled.
			prefsEditor.commit();
			helper.scheduleWidgetUpdates(this);
		} else {
			prefsEditor.putInt("WidgetData", 1);
			prefsEditor.commit();
			helper.scheduleWidgetUpdates(this);
			Toast.makeText(this, getResources().getString(R.string.FullVersionText), Toast.LENGTH_LONG).show();
		}
		

		//since we dont need the GUI here, we finish it
		finish();
	}
}
