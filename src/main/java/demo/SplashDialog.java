package demo;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * Full-screen splash shown over the activity until the game's first screen is up.
 */
public class SplashDialog extends Dialog {

	public SplashDialog(Context context) {
		super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		// Placeholder art: one solid colour.
		View view = new View(context);
		view.setBackgroundColor(Color.rgb(40, 90, 160));
		setContentView(view);
	}

	public void showSplash() {
		show();
	}

	public void dismissSplash() {
		dismiss();
	}
}
