/*
 * Checks what LocalActivities does at launch. With a saved ContextMenu choice it opens that screen
 * in the middle area while the home icon stays shown. It schedules LocalServiceNetwork through
 * AlarmManager only when the ActivityManager lists that service as not running. Both tests read
 * their results from Robolectric shadows and views.
 */
package app.sell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.content.ComponentName;
import android.content.Context;

import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

	/**
	 * Joins every TextView's text in depth-first order, hidden ones included, one per line, so a
	 * contains check finds a string anywhere in the subtree.
	 */
	static String texts(View v) {
		StringBuilder sb = new StringBuilder();
		if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
		return sb.toString();
	}

	@Test
	public void opensTheSavedScreenUnderTheTabBar() throws Exception {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("ContextMenu", "Preferences").commit();
		LocalActivities activity = Robolectric.buildActivity(LocalActivities.class).setup().get();
		Start.Run.idle();
		assertTrue(activity.findViewById(R.id.ivHome).isShown());
		assertTrue(texts(activity.findViewById(R.id.viewGroupMiddle)).contains(activity.getString(R.string.settingsNotification1)));
	}

	/**
	 * Counts only the scheduled alarms whose PendingIntent targets LocalServiceNetwork; alarms for
	 * other components are ignored.
	 */
	static int networkAlarms(Context context) {
		int n = 0;
		for (org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(context.getSystemService(AlarmManager.class)).getScheduledAlarms()) {
			if (new ComponentName(context, LocalServiceNetwork.class).equals(shadowOf(alarm.operation).getSavedIntent().getComponent())) n++;
		}
		return n;
	}

	@Test
	public void schedulesTheNetworkServiceOnlyWhenItIsNotRunning() {
		Context context = RuntimeEnvironment.getApplication();
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("FirstStart", false).commit();
		ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
		running.service = new ComponentName(context, LocalServiceNetwork.class);
		// The first launch sees the service running and must schedule nothing. The second launch
		// sees an empty list and must schedule two alarms. Alarms stay scheduled across launches,
		// so the zero check has to come first.
		shadowOf(context.getSystemService(ActivityManager.class)).setServices(Collections.singletonList(running));
		Robolectric.buildActivity(LocalActivities.class).setup();
		assertEquals(0, networkAlarms(context));
		shadowOf(context.getSystemService(ActivityManager.class)).setServices(Collections.emptyList());
		Robolectric.buildActivity(LocalActivities.class).setup();
		assertEquals(2, networkAlarms(context));
	}
}
