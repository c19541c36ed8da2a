/*
 * A backup agent that registers the app's default shared preferences file, the package name plus
 * _preferences, with Android backup so these settings are backed up and restored.
 */
package app.sell;

import android.app.backup.BackupAgentHelper;
import android.app.backup.SharedPreferencesBackupHelper;

public class LocalCloudGoogle extends BackupAgentHelper {
	
	@Override
	public void onCreate() {
		SharedPreferencesBackupHelper prefs = new SharedPreferencesBackupHelper(this, this.getPackageName() + "_preferences");
    	addHelper("DefaultSharedPreferences", prefs);			    		    	
    }
}
