package demo;

import android.app.Activity;

/**
 * Static methods that the game's scripts call.
 */
public class JSBridge {

	public static Activity mMainActivity = null;

	/**
	 * The game calls this when its first screen is up; the splash goes on the UI thread.
	 */
	public static void hideSplash() {
		mMainActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				MainActivity.mSplashDialog.dismissSplash();
			}
		});
	}
}
