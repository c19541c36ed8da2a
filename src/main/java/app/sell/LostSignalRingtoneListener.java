package app.sell;

import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.view.View;

class LostSignalRingtoneListener implements View.OnClickListener {
    final LocalActivities activity;

    LostSignalRingtoneListener(LocalActivities activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Opens the ringtone picker on the stored lost-signal ringtone. onActivityResult stores the
        // pick under request code 2.
        Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, Uri.parse(activity.prefs.getString("PrefsNotificationRingtoneLostSignal", "content://settings/system/ringtone")));
        activity.startActivityForResult(intent, 2);
    }
}
