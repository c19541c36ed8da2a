/*
 * A LostSignalRingtoneListener bound to another preference key and request code, so one click
 * handler serves both ringtone rows.
 */
package app.sell;

/**
 * The ringtone picker on the stored data-limit ringtone; onActivityResult stores the pick under
 * request code 3.
 */
class DataLimitRingtoneListener extends LostSignalRingtoneListener {
    DataLimitRingtoneListener(LocalActivities activity) {
        // Reuses the parent's onClick unchanged; only the key and the code differ.
        super(activity, "PrefsNotificationRingtoneDataLimit", 3);
    }
}
