package prinoRio;

import android.util.Log;

import demo.MainActivity;

import layaair.game.browser.ExportJavaFunction;

public class ApkManager {
    private static boolean backBtnPress = false;
    private static int channelType = 3;

    //获取渠道类型
    public static void CheckChannel(){
        // Always reports the fixed value 3.
        ExportJavaFunction.CallBackToJS(ApkManager.class, "CheckChannel", channelType);
    }

    //jsCallBack 退出事件
    public static void PressBack(){
        // This only prompts while backBtnPress is false and marks the back as pressed; the exit
        // prompt's cancel resets it.
        if(backBtnPress == false){
            backBtnPress = true;
            MainActivity.myapp.PressBack();
        }
    }


    //游戏返回的Log
    public static void LogFromGame(String LogStr){
        Log.d("GameLog", "GameLog: "+LogStr);
    }

    public static void ErrorFromGame(String LogStr){
        Log.e("GameLog", "GameLog: "+LogStr);
    }

    public static void setBackBtnPress(boolean backBtnPress) {
        ApkManager.backBtnPress = backBtnPress;
    }
}
