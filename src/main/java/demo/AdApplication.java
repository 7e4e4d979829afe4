/*
 * Reads the app's manifest meta-data once at process start to set up UMConfigure with a key and
 * channel, and keeps two more meta-data values in static fields. It then initializes VivoUnionSDK
 * with the stored app id before any activity runs.
 */
package demo;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.umeng.commonsdk.UMConfigure;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class AdApplication extends Application {

    /**
     * Keeps its initial value when the package lookup throws, and VivoUnionSDK is then initialized
     * with it.
     */
    private static String APP_ID = "";
    private static String APP_KEY = "";

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            ApplicationInfo appInfo = getPackageManager()
                    .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            String umengAppKey = appInfo.metaData.getString("umeng1");
            String umengChannel = appInfo.metaData.getString("umengChannel");
            UMConfigure.init(this,umengAppKey,umengChannel, UMConfigure.DEVICE_TYPE_PHONE,null);
            UMConfigure.setLogEnabled(true);
            APP_KEY = appInfo.metaData.getString("bbke");
            APP_ID = appInfo.metaData.getString("aaid");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Sits outside the try block, so the SDK is initialized even when the meta-data lookup
        // failed.
        VivoUnionSDK.initSdk(AdApplication.this, APP_ID, false);
    }

}
