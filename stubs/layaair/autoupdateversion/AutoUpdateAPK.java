// Stand-in for the game engine's APK update check; its server can't be had here. It reads the
// newest versionCode from the config's ApkUpdateUrl and answers 0 when that is newer than the
// installed one, 1 when it is not or when no address is set.
package layaair.autoupdateversion;

import android.content.Context;
import android.util.Log;
import android.webkit.ValueCallback;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import layaair.game.config.config;

public class AutoUpdateAPK {
    private static final String TAG = "AutoUpdateAPK";

    public AutoUpdateAPK(Context context, ValueCallback<Integer> callback) {
        String url = config.GetInstance().getProperty("ApkUpdateUrl", "");
        int result = 1;
        if (!url.isEmpty()) {
            try (InputStream input = new URL(url).openStream()) {
                int newest = new Scanner(input).nextInt();
                int installed = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), 0).versionCode;
                Log.i(TAG, "newest " + newest + ", installed " + installed);
                if (newest > installed)
                    result = 0;
            } catch (Exception e) {
                Log.e(TAG, "update check failed: " + e);
            }
        }
        callback.onReceiveValue(result);
    }
}
