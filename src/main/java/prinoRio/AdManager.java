/*
 * Holds four static ad flags that setters can change, and sends ad status back to the game script
 * through ExportJavaFunction.CallBackToJS. Each call names this class and the script-side method.
 * ShowBannerAd changes its flag itself, while the other show and hide methods only test theirs.
 */
package prinoRio;

import android.util.Log;

import layaair.game.browser.ExportJavaFunction;

public class AdManager {
    /**
     * Shared static state for the whole process: floatShow starts true and the others start false.
     */
    private static boolean interstitialShow = false;
    private static boolean bannerAdShow = false;
    private static boolean floatShow = true;
    private static boolean videoShow = false;


    public static void setInterstitialShow(boolean interstitialShow) {
        AdManager.interstitialShow = interstitialShow;
    }

    public static void setBannerAdShow(boolean bannerAdShow) {
        AdManager.bannerAdShow = bannerAdShow;
    }

    public static void setFloatShow(boolean floatShow) {
        AdManager.floatShow = floatShow;
    }
    public static void setVideoShow(boolean videoShow) {
        AdManager.videoShow = videoShow;
    }

    //显示横幅
    public static void ShowBannerAd(){
        // The first call sets the flag. Later calls only log until setBannerAdShow(false) clears
        // it.
        if(bannerAdShow == false) {
            bannerAdShow = true;
        }
        else
        {
            Log.e("只显示1次","ShowBannerAd: ");
        }

    }

    //隐藏横幅
    public static void HideBannerAd(){
        if(bannerAdShow){
        }
    }

    //显示浮标
    public static void ShowFloatAd(int x,int y){
        if(floatShow == false){
        }
    }



    //检测视频
    public static void CheckVideoAdStatus(){
        // Sends the current videoShow value to the script as a boolean.
        ExportJavaFunction.CallBackToJS(AdManager.class, "CheckVideoAdStatus", videoShow);
    }

    //显示视频
    public static void ShowVideoAd(){
        if(videoShow){
        }
    }

    //调用JS的方法：参数为播放情况
    public static void VideoCallbackToJs(String data){
        // The playback result is sent under the name ShowVideoAd, not under this method's name.
        ExportJavaFunction.CallBackToJS(AdManager.class, "ShowVideoAd", data);
    }




    //显示插屏
    public static void ShowInterstitial(){
        if(interstitialShow){
        }
    }

    //调用JS的方法：参数为状态码
    public static void InterstitialCallbackToJs(int code){
        // The status code is sent under the name ShowInterstitial, as an int.
        ExportJavaFunction.CallBackToJS(AdManager.class, "ShowInterstitial", code);
    }



}
