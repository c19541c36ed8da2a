package app.sell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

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
}
