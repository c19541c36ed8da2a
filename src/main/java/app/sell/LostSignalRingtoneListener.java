/*
 * Opens the system ringtone picker preselected with the ringtone stored under a preference key,
 * and starts it for a result with a row-specific request code. Subclasses change only the key and
 * the code.
 */
package app.sell;

import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.view.View;

class LostSignalRingtoneListener implements View.OnClickListener {
    final LocalActivities activity;
    /**
     * Preference that holds the current ringtone as a URI string.
     */
    final String key;
    /**
     * Lets onActivityResult tell which row started the picker.
     */
    final int requestCode;

    LostSignalRingtoneListener(LocalActivities activity) {
        // Defaults for the lost-signal row; DataLimitRingtoneListener uses the three-argument
        // constructor instead.
        this(activity, "PrefsNotificationRingtoneLostSignal", 2);
    }

    LostSignalRingtoneListener(LocalActivities activity, String key, int requestCode) {
        this.activity = activity;
        this.key = key;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(View v) {
        // Opens the ringtone picker on the ringtone stored under key. onActivityResult stores the
        // pick under requestCode (2 for the lost-signal ringtone).
        Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
        // With nothing stored, the picker opens on the system default ringtone URI.
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, Uri.parse(activity.prefs.getString(key, "content://settings/system/ringtone")));
        activity.startActivityForResult(intent, requestCode);
    }
}
