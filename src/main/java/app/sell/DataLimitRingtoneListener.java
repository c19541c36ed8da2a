package app.sell;

import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.view.View;

class DataLimitRingtoneListener implements View.OnClickListener {
    final LocalActivities activity;

    DataLimitRingtoneListener(LocalActivities activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Opens the ringtone picker on the stored data-limit ringtone. onActivityResult stores the
        // pick under request code 3.
        Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, Uri.parse(activity.prefs.getString("PrefsNotificationRingtoneDataLimit", "content://settings/system/ringtone")));
        activity.startActivityForResult(intent, 3);
    }
}
