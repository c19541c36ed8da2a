/*
 * Exercises the app's home-screen widget providers under Robolectric. Each test creates a widget
 * through the shadow AppWidgetManager, checks the text, icon, background and text size of the
 * views it applied, and taps it to see which activity it starts. setUp collects the shared
 * context, default preferences, telephony manager and widget shadow before every test. Later
 * updates are checked by firing the broadcast alarms the app scheduled and reading widget id 1
 * again.
 */
package app.sell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

	Application ctx;
	SharedPreferences prefs;
	TelephonyManager tm;
	ShadowAppWidgetManager widgets;

	@Before
	public void setUp() {
		ctx = RuntimeEnvironment.getApplication();
		prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
		tm = BackgroundTest.device(ctx);
		widgets = shadowOf(AppWidgetManager.getInstance(ctx));
	}

	/**
	 * Each call creates a new widget id, so repeated calls give fresh views built from the current
	 * state rather than an update of an earlier widget.
	 */
	View widget(Class<? extends AppWidgetProvider> type, int layout) {
		return widgets.getViewFor(widgets.createWidget(type, layout));
	}

	static String text(View widget, int id) {
		return ((TextView) widget.findViewById(id)).getText().toString();
	}

	/** Taps the widget and returns the activity it starts. */
	Intent tap(View widget) {
		widget.findViewById(R.id.Widget).performClick();
		return shadowOf(ctx).getNextStartedActivity();
	}

	/** Delivers the widget broadcasts the app has scheduled. */
	void fireAlarms() throws InterruptedException {
		ShadowAlarmManager alarms = shadowOf(ctx.getSystemService(AlarmManager.class));
		// Only broadcast PendingIntents are fired; alarms that start services or activities are
		// left alone. The idle afterwards lets the resulting widget updates finish.
		for (ShadowAlarmManager.ScheduledAlarm a : alarms.getScheduledAlarms()) if (shadowOf(a.operation).isBroadcast()) alarms.fireAlarm(a);
		Start.Run.idle();
	}

	@Test
	public void statusWidgetShowsTheNetworkAndOpensItsSettings() throws Exception {
		shadowOf(tm).setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
		// The service runs before the widget is created, so the widget's first update already
		// shows LTE and the icon id stored under "icon".
		Robolectric.buildService(LocalServiceNetwork.class).create().startCommand(0, 1);
		View view = widget(Widget.class, R.layout.widget);
		assertEquals("LTE", text(view, R.id.tv));
		assertEquals(prefs.getInt("icon", 0), shadowOf(((ImageView) view.findViewById(R.id.iv)).getDrawable()).getCreatedFromResId());
		assertEquals("com.android.phone.MobileNetworkSettings", tap(view).getComponent().getClassName());

		// the text setting reaches the widget through the broadcast the notification update sends
		prefs.edit().putBoolean("WidgetText", false).commit();
		new NetworkUsageHelper().updateNotification(ctx, 1);
		fireAlarms();
		// A hidden text is an empty string, not a missing view.
		assertEquals("", text(widgets.getViewFor(1), R.id.tv));
	}

	@Test
	public void onOffWidgetShowsTheMobileDataSwitch() {
		View view = widget(WidgetOnOff.class, R.layout.widget_onoff);
		assertEquals("ON", text(view, R.id.tv));
		assertEquals(R.drawable.data_enabled, shadowOf(((ImageView) view.findViewById(R.id.iv)).getDrawable()).getCreatedFromResId());
		assertEquals(LocalActivityDataOnOff.class.getName(), tap(view).getComponent().getClassName());
		// the tap's activity gives up when the switch can't be set, and closes
		assertTrue(Robolectric.buildActivity(LocalActivityDataOnOff.class).setup().get().isFinishing());
		// With mobile data off, a newly created widget reads OFF. Once WidgetText is false, the
		// next new widget shows an empty text.
		shadowOf(tm).setDataEnabled(false);
		view = widget(WidgetOnOff.class, R.layout.widget_onoff);
		assertEquals("OFF", text(view, R.id.tv));
		prefs.edit().putBoolean("WidgetText", false).commit();
		assertEquals("", text(widget(WidgetOnOff.class, R.layout.widget_onoff), R.id.tv));
	}

	@Test
	public void dataWidgetsShowTodaysTrafficAndTheTapKeepsTheFreeBuildOnOneDay() throws Exception {
		int[] d = new NetworkUsageHelper().getCurrentDate();
		DataStatStore store = new DataStatStore(ctx).openWritable();
		// mobile 1 + 1 MB, all networks 2 + 5 MB
		store.insertRecord(d[0], d[1], d[2], 1 << 20, 1 << 20, 2 << 20, 5 << 20, false, d[6], 13);
		store.close();
		// With 30 stored, tv1 reads the month label. After the change-day activity the value is 1
		// and tv1 reads the day label.
		prefs.edit().putInt("WidgetData", 30).commit();
		Class<?>[] types = {WidgetDataWhite.class, WidgetDataBlack.class, WidgetData21White.class, WidgetData21Black.class};
		int[] backgrounds = {0x80000000, 0xE0202020, 0x80000000, 0xE0202020};
		float[] sizes = {18, 18, 13, 13};
		View[] views = new View[4];
		for (int i = 0; i < 4; i++) {
			// All four providers are given one layout, so differences in background and text size
			// come from each provider's own code.
			views[i] = widget(types[i].asSubclass(AppWidgetProvider.class), R.layout.widget_data_white);
			assertEquals(ctx.getString(R.string.MenuMonth) + " 2.0 MB 5.0 MB", text(views[i], R.id.tv1) + " " + text(views[i], R.id.tv2) + " " + text(views[i], R.id.tv3));
			assertEquals(backgrounds[i], ((ColorDrawable) views[i].getBackground()).getColor());
			// Sizes are in sp, so the expected pixel size is sp times scaledDensity; for example,
			// 18 sp at a scaledDensity of 1.0 gives 18 px.
			assertEquals(sizes[i] * ctx.getResources().getDisplayMetrics().scaledDensity, ((TextView) views[i].findViewById(R.id.tv2)).getTextSize(), 0.01);
		}
		// each widget keeps its own tap
		for (View view : views) assertEquals(LocalActivityDataChangeDay.class.getName(), tap(view).getComponent().getClassName());
		// the tap's activity: the free build goes back to one day
		Robolectric.buildActivity(LocalActivityDataChangeDay.class).setup();
		// The toast and the stored value of 1 show that the free-build path ran. Firing the alarms
		// then pushes the new range to widget 1.
		assertEquals(ctx.getString(R.string.FullVersionText), ShadowToast.getTextOfLatestToast());
		assertEquals(1, prefs.getInt("WidgetData", 0));
		fireAlarms();
		assertEquals(ctx.getString(R.string.MenuDay), text(widgets.getViewFor(1), R.id.tv1));
	}
}
