/*
 * Hosts the LayaAir game engine in a full-screen activity. onCreate records screen metrics,
 * publishes the instance through the static myapp and JSBridge.mMainActivity, and shows a splash
 * dialog. It then builds the GameEngine plugin, whose view becomes the content. Pause, resume and
 * destroy reach the plugin only after initEngine sets isLoad. A second path loads config.ini,
 * checks the network, may run AutoUpdateAPK, and then starts the engine or finishes the activity.
 * The system back key and the game's PressBack request both open VivoUnionSDK's exit prompt, and
 * cancelling it clears ApkManager's back flag.
 */
package demo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;

import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.io.IOException;
import java.io.InputStream;

import layaair.autoupdateversion.AutoUpdateAPK;
import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;
import layaair.game.Market.GameEngine;
import layaair.game.config.config;

import prinoRio.ApkManager;

public class MainActivity extends Activity {

	/**
	 * Request code that settingNetwork passes to startActivityForResult; onActivityResult matches
	 * it to rerun the update check.
	 */
	public static final int AR_CHECK_UPDATE = 1;

	private IPlugin mPlugin = null;
	private IPluginRuntimeProxy mProxy = null;

	private static float screenDensity;
	private static int screenWidth;
	public static SplashDialog mSplashDialog;
	/**
	 * Set only at the end of initEngine, so the lifecycle callbacks never touch mPlugin before it
	 * exists.
	 */
	boolean isLoad = false;
	boolean isExit = false;
	/**
	 * Assigned in onCreate; ApkManager.PressBack calls through it, so it must be set before the
	 * game can ask to exit.
	 */
	public static MainActivity myapp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenDensity = metrics.density;
		myapp = this;
		// Must come before setContentView, which runs later inside initEngine.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		JSBridge.mMainActivity = this;
		// 先初始化
		gameInit();

	}

	/**
	 * Lets backGameInit rerun the splash and engine setup on the UI thread.
	 */
	Runnable gameInitThread = new Runnable() {
		@Override
		public void run() {
			gameInit();
		}
	};

	public void gameInit() {
		mSplashDialog = new SplashDialog(this);
		mSplashDialog.showSplash();
		initEngine();
	}

	public void backGameInit() {
		// Posts to the UI thread because the dialog and setContentView must run there whatever
		// thread the caller is on.
		myapp.runOnUiThread(gameInitThread);
	}

	/**
	 * 初始化引擎和游戏
	 */
	public void initEngine() {
		mProxy = new RuntimeProxy(this);
		mPlugin = new GameEngine(this);
		// The proxy and options are set before game_plugin_init, and the view is requested only
		// after init.
		mPlugin.game_plugin_set_runtime_proxy(mProxy);
		mPlugin.game_plugin_set_option("localize", "true");
		mPlugin.game_plugin_set_option("gameUrl",
				"http://stand.alone.version/index.html");
		mPlugin.game_plugin_init(3);
		setContentView(mPlugin.game_plugin_get_view());
		isLoad = true;
	}

	/**
	 * 检测网络
	 * 
	 * @param context
	 * @return true 1.不检测网络 2.检测到网络 false 1.检测未检测到网络
	 */
	public boolean isOpenNetwork(Context context) {
		// When config turns the check off, this reports online without querying
		// ConnectivityManager.
		if (!config.GetInstance().m_bCheckNetwork)
			return true;
		ConnectivityManager connManager = (ConnectivityManager) context
				.getSystemService(Activity.CONNECTIVITY_SERVICE);
		// No active network, an unavailable one, or an unconnected one all count as offline.
		if (connManager.getActiveNetworkInfo() == null
				|| !connManager.getActiveNetworkInfo().isAvailable()
				|| !connManager.getActiveNetworkInfo().isConnected()) {
			return false;
		}
		return true;
	}

	/**
	 * 打开网络设置界面
	 */
	public void settingNetwork(final Context context, final int p_nType) {

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("连接失败，请检查网络或与开发商联系").setMessage("是否对网络进行设置?");
		builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// context must be an Activity, because the result returns through
				// startActivityForResult with p_nType as its request code; any exception is only
				// printed.
				try {
					Intent intent;
					// Build.VERSION.SDK is a string, so it is parsed first. Above API 10 the
					// settings action is used; on API 9, for example, the explicit
					// WirelessSettings component is used instead.
					if (Integer.valueOf(Build.VERSION.SDK) > Build.VERSION_CODES.GINGERBREAD_MR1) {
						intent = new Intent(
								android.provider.Settings.ACTION_WIRELESS_SETTINGS);
					} else {
						intent = new Intent();
						ComponentName comp = new ComponentName(
								"com.android.settings",
								"com.android.settings.WirelessSettings");
						intent.setComponent(comp);
						intent.setAction("android.intent.action.VIEW");
					}
					((Activity) context).startActivityForResult(intent,
							p_nType);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Declining closes the dialog and finishes the whole activity.
				dialog.cancel();
				((Activity) context).finish();
			}
		});
		AlertDialog alertDialog = builder.create();
		// Touching outside does not dismiss the dialog, so the user has to pick a button.
		alertDialog.setCanceledOnTouchOutside(false);
		alertDialog.show();
	}

	/**
	 * 检测apk是否更新情况
	 */
	public void checkApkUpdate(Context context, final ValueCallback<Integer> callback) {
		// Offline, the callback is not called here; returning from settings reruns the check
		// through onActivityResult.
		if (!isOpenNetwork(context)) {
			settingNetwork(context, AR_CHECK_UPDATE);
		} else {
			// IsHandleUpdateAPK defaults to "0". Any other value hands the check to AutoUpdateAPK,
			// which reports through the callback, while "0" reports 1 at once.
			if (!"0".equals(config.GetInstance().getProperty("IsHandleUpdateAPK", "0"))) {
				Log.e("0","==============Java流程 checkApkUpdate");
				new AutoUpdateAPK(context, new ValueCallback<Integer>() {
					public void onReceiveValue(Integer result)
					{
						Log.e("", ">>>>>>>>>>>>>>>>>>");
						callback.onReceiveValue(result);
					}
				});
			}
			else {
				Log.e("0","==============Java流程 checkApkUpdate 不许要自己管理update");
				callback.onReceiveValue(1);
			}
		}
	}

	public void checkApkUpdate(Context context){
		// config.ini is loaded first because isOpenNetwork and the update branch both read config.
		InputStream input = this.getClass().getResourceAsStream("/assets/config.ini");
		config.GetInstance().init(input);
		try {
			input.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		checkApkUpdate(context, new ValueCallback<Integer>() {
			public void onReceiveValue(Integer result) {

				// A result of 1 starts the engine; any other value finishes the activity.
				if (result == 1)
					initEngine();
				else
					finish();
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Only AR_CHECK_UPDATE is handled: returning from network settings retries the update
		// check.
		switch (requestCode) {
			case AR_CHECK_UPDATE:
				checkApkUpdate(MainActivity.this);
				break;
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		// The same isLoad guard appears in onResume and onDestroy.
		if (isLoad) {
			mPlugin.game_plugin_onPause();
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		if (isLoad) {
			mPlugin.game_plugin_onResume();
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (isLoad) {
			mPlugin.game_plugin_onDestory();
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onBackPressed() {
		// super is not called, so back never closes the activity directly. Confirming finishes it,
		// and cancelling clears ApkManager's flag so the game can ask again.
		VivoUnionSDK.exit(this, new VivoExitCallback() {
			@Override
			public void onExitCancel() {
				ApkManager.setBackBtnPress(false);

			}

			@Override
			public void onExitConfirm() {
				finish();
			}
		});

	}


	public void PressBack() {
		// Moves to the UI thread before showing the SDK exit prompt.
		myapp.runOnUiThread(PressBackThread);
	}

	Runnable PressBackThread = new Runnable() {
		@Override
		public void run() {
			showExitPrompt();
		}
	};

	/**
	 * Shows the same prompt as onBackPressed, but is reached from the game's request instead of
	 * the back key.
	 */
	public void showExitPrompt() {
		VivoUnionSDK.exit(this, new VivoExitCallback() {
			@Override
			public void onExitCancel() {
				ApkManager.setBackBtnPress(false);

			}

			@Override
			public void onExitConfirm() {
				finish();
			}
		});

	}




}
