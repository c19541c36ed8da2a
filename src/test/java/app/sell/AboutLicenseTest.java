/*
 * Robolectric tests of the settings rows for premium, feedback, rate, share, website, changelog
 * and licence, and of the free build's licence handling. Small helpers open the activity on a
 * screen chosen through the ContextMenu preference, tap a row or a dialog button by text or id,
 * and drain the main looper after each step. Started intents are popped one at a time, so every
 * assertion sees only what the last action started. Service tests poll until the service stops
 * itself from its worker thread.
 */
package app.sell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.backup.BackupManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBackupManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AboutLicenseTest {

	/**
	 * Every test shares the application's default preferences, which Robolectric resets between
	 * tests.
	 */
	final Context app = RuntimeEnvironment.getApplication();
	final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
	LocalActivities activity;

	/**
	 * ContextMenu is written before the activity is built, so it is already set during setup.
	 */
	LocalActivities open(String screen) throws Exception {
		prefs.edit().putString("ContextMenu", screen).commit();
		activity = Robolectric.buildActivity(LocalActivities.class).setup().get();
		Start.Run.idle();
		return activity;
	}

	/** Taps the settings row titled by the string and returns the dialog it shows, if any. */
	Dialog tapRow(int title) throws Exception {
		// Row texts start with the title followed by a newline, so the trailing newline stops a
		// title that is a prefix of another title from matching.
		String text = app.getString(title) + "\n";
		// Taps the first clickable view whose collected text starts with the title.
		Start.Run.tap(Start.Run.find(activity.getWindow().getDecorView(), v -> v.hasOnClickListeners() && StartScreenTest.texts(v).startsWith(text)));
		Start.Run.idle();
		// Returns the latest dialog shown anywhere, so a row that opens none yields an earlier
		// dialog or null.
		return ShadowDialog.getLatestDialog();
	}

	static void tap(Dialog dialog, int id) throws Exception {
		Start.Run.tap(dialog.findViewById(id));
		Start.Run.idle();
	}

	static String texts(Dialog dialog) {
		return StartScreenTest.texts(dialog.getWindow().getDecorView());
	}

	/**
	 * Pops the next started intent, so each call consumes one; null means nothing was started
	 * since the last call.
	 */
	Intent started() {
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void premiumRowShowsTheOfferAndContinueClosesIt() throws Exception {
		open("Preferences");
		Dialog dialog = tapRow(R.string.PrefDonate1);
		assertTrue(texts(dialog).contains(app.getString(R.string.SharedDialogPremium)));
		// tv3 is the continue button.
		tap(dialog, R.id.tv3);
		assertFalse(dialog.isShowing());
		// no store of the free build's licence level: nothing is opened
		assertNull(started());
	}

	@Test
	public void feedbackIsSentOnlyWhenLongerThanFiftyCharacters() throws Exception {
		open("Preferences");
		Dialog dialog = tapRow(R.string.PrefFeedback1);
		EditText text = dialog.findViewById(R.id.et);
		// Exactly 50 characters, one short of the minimum, so Send shows the short-text toast and
		// keeps the dialog open.
		text.setText("12345678901234567890123456789012345678901234567890");
		tap(dialog, R.id.tv3);
		assertEquals(app.getString(R.string.SharedDialogFeedbackShort), ShadowToast.getTextOfLatestToast());
		assertNull(started());
		assertTrue(dialog.isShowing());
		// 51 characters, which passes the length check.
		text.append("!");
		tap(dialog, R.id.tv3);
		// The started intent carries the mail intent inside EXTRA_INTENT.
		Intent mail = started().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals(text.getText().toString(), mail.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("support@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		// Only the subject's prefix is compared.
		assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).startsWith(app.getString(R.string.PrefAppName) + " 1.0 (L) "));
		assertFalse(dialog.isShowing());
	}

	@Test
	public void rateRowShowsThePromptAndContinueClosesIt() throws Exception {
		open("Preferences");
		Dialog dialog = tapRow(R.string.PrefRate1);
		assertTrue(texts(dialog).contains(app.getString(R.string.SharedDialogRate)));
		tap(dialog, R.id.tv3);
		assertFalse(dialog.isShowing());
		assertNull(started());
	}

	@Test
	public void shareAndMoreAppsAreForLevelOneOnly() throws Exception {
		open("Preferences");
		// Collects the texts of the rows shown in the middle group, to check that neither row is
		// listed.
		String shown = StartScreenTest.texts(activity.findViewById(R.id.viewGroupMiddle));
		assertFalse(shown.contains(app.getString(R.string.PrefShareIt1)));
		assertFalse(shown.contains(app.getString(R.string.PrefApps1)));
		// The listeners are called directly to test their own checks: share starts nothing at this
		// level, while the market search still opens a view intent.
		new ShareClickListener(activity).onClick(null);
		assertNull(started());
		new MarketSearchClickListener(activity).onClick(null);
		Intent market = started();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://search?q=pub:Example Developer", market.getDataString());
	}

	@Test
	public void websiteRowOpensTheWebsite() throws Exception {
		open("Preferences");
		tapRow(R.string.PrefWebsite1);
		Intent web = started();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals("https://apps-developer.example/", web.getDataString());
	}

	@Test
	public void whatsNewRowShowsTheChangelogUntilClosed() throws Exception {
		open("Preferences");
		Dialog dialog = tapRow(R.string.ChangeLogTitle);
		assertTrue(texts(dialog).contains(app.getString(R.string.LocalChangeLog)));
		// Back is ignored, so the changelog stays open until tv1 is tapped.
		dialog.onBackPressed();
		assertTrue(dialog.isShowing());
		tap(dialog, R.id.tv1);
		assertFalse(dialog.isShowing());
	}

	@Test
	public void licenceRowShowsTheAgreementUntilClosed() throws Exception {
		open("Preferences");
		Dialog dialog = tapRow(R.string.LicenseAgreementA);
		assertTrue(texts(dialog).contains(app.getString(R.string.LicenseAgreement1)));
		assertTrue(texts(dialog).contains(app.getString(R.string.LicenseAgreement16)));
		tap(dialog, R.id.tv1);
		assertFalse(dialog.isShowing());
	}

	@Test
	public void freeBuildStartsWithoutLicenceCheckAndKeepsPaidPeriodsLocked() throws Exception {
		// Level 0 with neither sell flag is the free build.
		assertEquals(0, LicenseUtils.getLicenseLevel(app));
		assertFalse(LicenseUtils.isSellVariant(app));
		assertFalse(LicenseUtils.isSellEnabled(app));
		open("Data");
		assertFalse(activity.isFinishing());
		assertNull(started());
		assertTrue(activity.findViewById(R.id.ivHome).isShown());
		// Each locked period shows the full-version toast and never stores MenuData.
		for (int id : new int[] {R.id.day30, R.id.day60, R.id.day365}) {
			Start.Run.tap(Start.Run.find(activity.getWindow().getDecorView(), v -> v.getId() == id));
			Start.Run.idle();
			assertEquals(app.getString(R.string.FullVersionText), ShadowToast.getTextOfLatestToast());
		}
		assertEquals(3, ShadowToast.shownToastCount());
		assertFalse(prefs.contains("MenuData"));
		// the free build's licence screen offers no check at all
		Dialog last = ShadowDialog.getLatestDialog();
		// Building the licence activity must not show a new dialog.
		Robolectric.buildActivity(SharedActivityLicense.class).setup();
		assertEquals(last, ShadowDialog.getLatestDialog());
	}

	@Test
	public void samsungCheckRefusedShowsNotValidAndCloses() throws Exception {
		// Preset to 3 so the test can see the refusal reset it to 0.
		prefs.edit().putInt("mlccCounter", 3).commit();
		SharedActivityLicense license = Robolectric.buildActivity(SharedActivityLicense.class).setup().get();
		// the check dialog the Samsung build's level shows on resume
		ReflectionHelpers.callInstanceMethod(license, "showLicenseCheckDialog");
		Dialog check = ShadowDialog.getLatestDialog();
		assertTrue(texts(check).contains(app.getString(R.string.LicenseCheckText)));
		tap(check, R.id.tv2);
		Dialog refused = ShadowDialog.getLatestDialog();
		assertTrue(texts(refused).contains(app.getString(R.string.LicenseIsNotValidTextSamsung)));
		// Only the refusal dialog is still showing; the check dialog has been closed.
		for (Dialog d : ShadowDialog.getShownDialogs()) assertEquals(d == refused, d.isShowing());
		assertFalse(prefs.getBoolean("mlcc", true));
		assertEquals(0, prefs.getInt("mlccCounter", -1));
		tap(refused, R.id.tv1);
		assertTrue(license.isFinishing());
	}

	@Test
	public void googleCheckTimingOutShowsNotValidAndCloses() throws Exception {
		// A real CountDownTimer, so advancing the looper lets the wait run out; the finally block
		// clears the property for later tests.
		System.setProperty("robolectric.useRealCountDownTimer", "true");
		try {
			SharedActivityLicense license = Robolectric.buildActivity(SharedActivityLicense.class).setup().get();
			// the wait the Google build's level shows on resume
			ReflectionHelpers.callInstanceMethod(license, "showWaitDialog");
			ProgressDialog wait = (ProgressDialog) ShadowDialog.getLatestDialog();
			assertTrue(texts(wait).contains(app.getString(R.string.LicenseCheckWait)));
			// Advances looper time by 11 s, enough for the wait to end and the refusal to show.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
			Dialog refused = ShadowDialog.getLatestDialog();
			assertTrue(texts(refused).contains(app.getString(R.string.LicenseIsNotValidTextGoogle)));
			assertFalse(wait.isShowing());
			// the free build schedules no licence service
			assertNull(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
			tap(refused, R.id.tv1);
			assertTrue(license.isFinishing());
		} finally {
			System.clearProperty("robolectric.useRealCountDownTimer");
		}
	}

	SharedServiceLicense check() throws Exception {
		SharedServiceLicense service = Robolectric.buildService(SharedServiceLicense.class).create().startCommand(0, 1).get();
		// Polls up to 100 × 50 ms = 5 s for the worker thread to stop the service.
		for (int i = 0; i < 100 && !shadowOf(service).isStoppedBySelf(); i++) Thread.sleep(50);
		assertTrue(shadowOf(service).isStoppedBySelf());
		return service;
	}

	@Test
	public void licenceServiceCountsRefusalsUpToSixty() throws Exception {
		// The counter goes from 0 to 1, and mlcc is stored as false.
		check();
		assertEquals(1, prefs.getInt("mlccCounter", 0));
		assertFalse(prefs.getBoolean("mlcc", false));
		// At 60 a further refusal leaves the counter at 60.
		prefs.edit().putInt("mlccCounter", 60).commit();
		check();
		assertEquals(60, prefs.getInt("mlccCounter", 0));
		assertFalse(prefs.getBoolean("mlcc", true));
	}

	@Test
	public void settingsAreBackedUp() throws Exception {
		// The manifest must name LocalCloudGoogle as the backup agent.
		assertEquals(LocalCloudGoogle.class.getName(), app.getApplicationInfo().backupAgentName);
		LocalCloudGoogle agent = new LocalCloudGoogle();
		ReflectionHelpers.callInstanceMethod(agent, "attach", ReflectionHelpers.ClassParameter.from(Context.class, app));
		agent.onCreate();
		// Reads the dispatcher's private helper map by field name to find which preferences file
		// is backed up.
		Map<String, ?> helpers = ReflectionHelpers.getField(ReflectionHelpers.callInstanceMethod(agent, "getDispatcher"), "mHelpers");
		String[] files = ReflectionHelpers.getField(helpers.get("DefaultSharedPreferences"), "mPrefGroups");
		assertEquals(PreferenceManager.getDefaultSharedPreferencesName(app), files[0]);
		open("Home");
		// Opening a screen must mark the data as changed for BackupManager.
		assertTrue(((ShadowBackupManager) Shadow.extract(new BackupManager(app))).isDataChanged());
	}
}
