package demo;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThat;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import layaair.game.config.config;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import prinoRio.ApkManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	ActivityController<MainActivity> controller;
	MainActivity activity;

	@Before
	public void launch() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	@After
	public void reset() {
		// ApkManager's back flag is static and outlives the activity, so it is cleared after every
		// test.
		ApkManager.setBackBtnPress(false);
	}

	/** All messages logged under the tag, one a line. */
	public static String log(String tag) {
		StringBuilder all = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			all.append(item.msg).append('\n');
		return all.toString();
	}

	/** Presses a button of the newest prompt. */
	public static void click(int button) {
		// Idling the main looper after the click runs anything the click posted before the caller
		// checks the result.
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void launchShowsSplashAndEngineView() {
		assertTrue(MainActivity.mSplashDialog.isShowing());
		assertEquals(1, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
		assertThat(log("GameEngine"), containsString(
				"init(3) options {localize=true, gameUrl=http://stand.alone.version/index.html}"));
		assertTrue((activity.getWindow().getAttributes().flags
				& WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
	}

	@Test
	public void hideSplashFromGameDismissesIt() {
		// The dismissal is posted with runOnUiThread; idling the looper runs it before the check.
		JSBridge.hideSplash();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(MainActivity.mSplashDialog.isShowing());
	}

	@Test
	public void lifecycleReachesEngine() {
		ShadowLog.clear();
		// stop is driven too but adds no line: only pause, resume and destroy are expected to
		// reach the engine.
		controller.pause().resume().stop().destroy();
		assertEquals("onPause\nonResume\nonDestroy\n", log("GameEngine"));
	}

	@Test
	public void networkPromptOpensSettingsOrCloses() {
		// With no active network and the flag cleared, isOpenNetwork answers true before the
		// update check and false after it.
		shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		config.GetInstance().m_bCheckNetwork = false;
		assertTrue(activity.isOpenNetwork(activity));
		activity.checkApkUpdate(activity);
		assertFalse(activity.isOpenNetwork(activity));
		click(AlertDialog.BUTTON_POSITIVE);
		// Positive starts wireless settings for a result under AR_CHECK_UPDATE and keeps the
		// activity; negative on a second prompt finishes it.
		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(Settings.ACTION_WIRELESS_SETTINGS, started.intent.getAction());
		assertEquals(MainActivity.AR_CHECK_UPDATE, started.requestCode);
		assertFalse(activity.isFinishing());
		activity.checkApkUpdate(activity);
		click(AlertDialog.BUTTON_NEGATIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backFromNetworkSettingsRerunsUpdateCheck() {
		ShadowLog.clear();
		// Request code 2 must rerun nothing; AR_CHECK_UPDATE reruns the update check, which with
		// the shipped config initialises the engine.
		activity.onActivityResult(2, Activity.RESULT_OK, null);
		assertThat(log("GameEngine"), not(containsString("init")));
		activity.onActivityResult(MainActivity.AR_CHECK_UPDATE, Activity.RESULT_OK, null);
		assertThat(log("GameEngine"), containsString("init(3)"));
	}

	/** Runs the update check with IsHandleUpdateAPK=1 and the given newest versionCode. */
	private void checkHandledUpdate(String newest) throws Exception {
		File version = File.createTempFile("version", ".txt");
		version.deleteOnExit();
		Files.write(version.toPath(), newest.getBytes());
		Path ini = Paths.get(MainActivity.class.getResource("/assets/config.ini").toURI());
		byte[] shipped = Files.readAllBytes(ini);
		// Points the activity at the handled-update settings and the temp file; finally restores
		// the shipped ini even if the check throws.
		Files.write(ini, ("IsHandleUpdateAPK=1\nApkUpdateUrl=" + version.toURI()).getBytes());
		try {
			activity.checkApkUpdate(activity);
		} finally {
			Files.write(ini, shipped);
		}
	}

	@Test
	public void newerApkClosesActivity() throws Exception {
		checkHandledUpdate("2");
		assertTrue(activity.isFinishing());
	}

	@Test
	public void currentApkStartsEngine() throws Exception {
		ShadowLog.clear();
		checkHandledUpdate("1");
		assertFalse(activity.isFinishing());
		assertThat(log("GameEngine"), containsString("init(3)"));
	}

	@Test
	public void backKeyPromptCancelClearsBackFlagAndConfirmCloses() {
		// Cancelling the exit prompt clears the back flag, so PressBack can show one more dialog;
		// confirming a second prompt finishes the activity.
		ApkManager.setBackBtnPress(true);
		activity.onBackPressed();
		click(AlertDialog.BUTTON_NEGATIVE);
		int shown = ShadowDialog.getShownDialogs().size();
		ApkManager.PressBack();
		assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
		activity.onBackPressed();
		click(AlertDialog.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backGameInitRerunsGameInit() {
		SplashDialog first = MainActivity.mSplashDialog;
		ShadowLog.clear();
		// backGameInit makes and shows a new splash and reinitialises the engine; idling runs any
		// posted part first.
		activity.backGameInit();
		shadowOf(Looper.getMainLooper()).idle();
		assertNotSame(first, MainActivity.mSplashDialog);
		assertTrue(MainActivity.mSplashDialog.isShowing());
		assertThat(log("GameEngine"), containsString("init(3)"));
	}
}
