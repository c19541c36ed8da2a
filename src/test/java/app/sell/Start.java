/*
 * Drives the app through a scripted session from the command line. main hands the step string to
 * the nested JUnit test through a system property, JUnitCore runs that test under Robolectric, and
 * the exit code reports the result. The test reads the property twice: first to pick the activity
 * class, then to replay each step. After every step it drains the main looper and delivers any
 * service starts the app queued. View searches look in a showing dialog before the activity, so
 * each step acts on whatever is on top.
 */
package app.sell;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTrafficStats;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as its host would: Robolectric builds the launcher activity (or the one named by
 * activity=Name), then runs the steps given, separated by ';': tap=idName, tapText=text,
 * type=idName=text, back. At the end it prints the shown texts and toasts and writes a PNG of the
 * top window.
 */
public class Start {

	/**
	 * The steps travel in a system property because JUnit builds Run itself and passes it no
	 * arguments. With no argument the property is empty, and splitting it yields one empty step
	 * that matches no prefix, so only the default activity opens. Each failure's trace is printed,
	 * then exit status 1 tells a calling script that a step failed.
	 */
	public static void main(String[] args) {
		System.setProperty("start.steps", args.length > 0 ? args[0] : "");
		Result result = JUnitCore.runClasses(Run.class);
		result.getFailures().forEach(f -> System.out.println(f.getTrace()));
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@RunWith(RobolectricTestRunner.class)
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public static class Run {
		Activity activity;

		@Test
		public void run() throws Exception {
			String name = "LocalActivities";
			String[] steps = System.getProperty("start.steps").split(";");
			for (String step : steps) {
				// A later activity= overrides an earlier one. substring(9) drops the
				// nine-character prefix, so activity=Foo loads app.sell.Foo.
				if (step.startsWith("activity=")) name = step.substring(9);
			}
			// the host device has traffic counters, none used yet
			ShadowTrafficStats.setTotalTxBytes(0);
			ShadowTrafficStats.setTotalRxBytes(0);
			// and a SIM whose mobile data state can be read
			android.telephony.TelephonyManager tm = RuntimeEnvironment.getApplication().getSystemService(android.telephony.TelephonyManager.class);
			// Registers the default TelephonyManager under the default data subscription id, so a
			// per-subscription lookup by the app returns this same instance.
			shadowOf(tm).setTelephonyManagerForSubscriptionId(android.telephony.SubscriptionManager.getDefaultDataSubscriptionId(), tm);
			// setup() takes the activity to resumed; the idle that follows gives work started
			// during creation time to post back before the first step.
			activity = Robolectric.buildActivity(Class.forName("app.sell." + name).asSubclass(Activity.class)).setup().get();
			idle();
			for (String step : steps) {
				// The name goes through the resource id table; an unknown name gives 0, which
				// normally matches no view, so find throws.
				if (step.startsWith("tap=")) tap(find(v -> v.getId() == id(step.substring(4))));
				else if (step.startsWith("tapText=")) {
					// as a real touch, it goes to the text's row when the text itself takes no clicks
					// an exact text first, else one that contains it
					String text = step.substring(8);
					View v = findOrNull(t -> t instanceof TextView && ((TextView) t).getText().toString().equals(text));
					if (v == null) v = find(t -> t instanceof TextView && ((TextView) t).getText().toString().contains(text));
					View target = v;
					while (!target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
					// If nothing up the chain takes clicks, the text view itself still receives
					// the tap.
					tap(target.isClickable() ? target : v);
				}
				else if (step.startsWith("type=")) {
					// Limit 3 keeps any '=' in the typed text: type=edName=a=b puts "a=b" into
					// edName.
					String[] p = step.split("=", 3);
					((EditText) find(v -> v.getId() == id(p[1]))).setText(p[2]);
				} else if (step.equals("back")) {
					Dialog d = dialog();
					if (d != null) d.onBackPressed(); else activity.onBackPressed();
				}
				idle();
				// Robolectric only records startService calls. Without this the app's services
				// would never run between steps.
				runStartedServices();
			}
			System.out.println("== activity" + (activity.isFinishing() ? " (finished)" : ""));
			print(activity.getWindow().getDecorView());
			Dialog d = dialog();
			if (d != null) {
				System.out.println("== dialog");
				print(d.getWindow().getDecorView());
			}
			for (Toast t : shadowOf(activity.getApplication()).getShownToasts()) {
				// The toast text is read by reflection from the shadow's field.
				System.out.println("== toast: " + ReflectionHelpers.getField(shadowOf(t), "text"));
			}
			View top = (d != null ? d.getWindow() : activity.getWindow()).getDecorView();
			// A window that was never laid out has width or height 0, and createBitmap rejects
			// sizes below 1, so each side is clamped to at least 1 pixel.
			Bitmap bitmap = Bitmap.createBitmap(Math.max(1, top.getWidth()), Math.max(1, top.getHeight()), Bitmap.Config.ARGB_8888);
			top.draw(new android.graphics.Canvas(bitmap));
			// The path is relative to the working directory; the target directory must already
			// exist or the stream cannot be opened.
			File png = new File("target/start.png").getAbsoluteFile();
			try (FileOutputStream out = new FileOutputStream(png)) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("== screenshot: " + png);
		}

		/** The host's part: the services the app started get their start commands, one instance each. */
		final java.util.Map<String, org.robolectric.android.controller.ServiceController<?>> services = new java.util.HashMap<>();

		/**
		 * Start intents are taken in the order they were queued. The first intent for a class
		 * builds and creates the service; later ones reuse it, so onCreate runs once per class
		 * while onStartCommand runs for every intent. A start made during startCommand is picked
		 * up by the same loop.
		 */
		void runStartedServices() throws Exception {
			android.content.Intent intent;
			while ((intent = shadowOf(activity.getApplication()).getNextStartedService()) != null) {
				String name = intent.getComponent().getClassName();
				if (!services.containsKey(name)) services.put(name, Robolectric.buildService(Class.forName(name).asSubclass(android.app.Service.class), intent).create());
				services.get(name).withIntent(intent).startCommand(0, 1);
			}
			idle();
		}

		int id(String name) {
			return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
		}

		/**
		 * Only the most recent dialog is considered: once it is dismissed this returns null, even
		 * if an older dialog still shows.
		 */
		static Dialog dialog() {
			Dialog d = ShadowDialog.getLatestDialog();
			return d != null && d.isShowing() ? d : null;
		}

		View find(java.util.function.Predicate<View> match) {
			View v = findOrNull(match);
			if (v == null) throw new IllegalArgumentException("no shown view matches the step");
			return v;
		}

		/** In a showing dialog first, else in the activity. */
		View findOrNull(java.util.function.Predicate<View> match) {
			Dialog d = dialog();
			View v = d != null ? find(d.getWindow().getDecorView(), match) : null;
			return v != null ? v : find(activity.getWindow().getDecorView(), match);
		}

		/**
		 * Depth-first pre-order search: a matching parent wins over its children, and earlier
		 * children win over later ones. A view that is not shown is skipped together with its
		 * whole subtree.
		 */
		static View find(View v, java.util.function.Predicate<View> match) {
			if (!v.isShown()) return null;
			if (match.test(v)) return v;
			if (v instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
					View found = find(((ViewGroup) v).getChildAt(i), match);
					if (found != null) return found;
				}
			}
			return null;
		}

		static void tap(View v) {
			long now = SystemClock.uptimeMillis();
			// The coordinates are relative to the view. The up event follows 50 ms later, well
			// under the long-press timeout, so the pair reads as a click.
			v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
			v.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
		}

		static void print(View v) {
			if (!v.isShown()) return;
			// Empty texts are skipped so blank fields add no empty lines.
			if (v instanceof TextView && ((TextView) v).getText().length() > 0) System.out.println(((TextView) v).getText());
			if (v instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
			}
		}

		/** Lets the app's worker threads finish and runs what they post to the main looper. */
		static void idle() throws InterruptedException {
			// Each of twenty rounds advances the main looper's clock by 50 ms and also sleeps the
			// real thread, so background threads get about a second of wall time and their posts
			// run. Longer work is not waited for.
			for (int i = 0; i < 20; i++) {
				shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
				Thread.sleep(50);
			}
		}
	}
}
