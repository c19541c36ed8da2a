/*
 * Flips the ShowCurrentNetworkSettings preference on each tap of its row. It writes the matching
 * enabled or disabled text into the row's status view and refreshes the notification so that it
 * follows the new value.
 */
package app.sell;

import android.view.View;
import android.widget.TextView;

/**
 * Holds no state of its own beyond the two references, so the stored preference alone decides what
 * the next tap does.
 */
class CurrentNetworkSettingsToggleListener implements View.OnClickListener {
            
    
            /**
             * The row's status line, rewritten on every tap to match the value just stored.
             */
            private final TextView statusText;
            /**
             * Supplies prefs, the editor, resources, context and usageHelper.
             */
            final LocalActivities activities;
            CurrentNetworkSettingsToggleListener(LocalActivities localactivities, TextView statustext){
                activities = localactivities;
                statusText = statustext;
            }

            @Override
            public void onClick(View view) {
                // A missing key reads as false, so the first tap turns the setting on. commit()
                // writes synchronously, so the stored value has already changed when the
                // notification refresh runs.
                if (activities.prefs.getBoolean("ShowCurrentNetworkSettings", false)) {
                    activities.prefsEditor.putBoolean("ShowCurrentNetworkSettings", false);
                    activities.prefsEditor.commit();
                    statusText.setText(activities.getResources().getString(R.string.CurrentNetworkSettingsD));
                    // Both branches make the same refresh call with 1; only the stored value and
                    // the text differ.
                    activities.usageHelper.updateNotification(activities.context, 1);
                } else {
                    activities.prefsEditor.putBoolean("ShowCurrentNetworkSettings", true);
                    activities.prefsEditor.commit();
                    statusText.setText(activities.getResources().getString(R.string.CurrentNetworkSettingsE));
                    activities.usageHelper.updateNotification(activities.context, 1);
                }
            }
        }
