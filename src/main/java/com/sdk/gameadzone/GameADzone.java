package com.sdk.gameadzone;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;

/**
 * The library's start. The game calls initialize from its Activity before any ad: every ad runs
 * on that activity, and the banner, rectangle and interstitial pages come from the ad server.
 */
public class GameADzone {

    private static GameADzone gameADzoneInstance = null;
    public Activity gameActivity;
    public String platform = "";
    String adServerAddress;

    private GameADzone() {
    }

    public static GameADzone getInstance() {
        if (gameADzoneInstance == null) {
            gameADzoneInstance = new GameADzone();
        }
        return gameADzoneInstance;
    }

    /**
     * @param platform "cocos2dx" for a cocos2dx game, whose native code then hears rewarded ads
     * @param adServerAddress the ad server's address, such as "https://ads.example.com/"
     */
    public void initialize(Activity activity, String platform, String adServerAddress) {
        this.gameActivity = activity;
        this.platform = platform == null ? "" : platform;
        this.adServerAddress = adServerAddress;
        sdkLog("GameADzone", "initialize " + this.platform + " " + adServerAddress);
    }

    String adPage(String page) {
        return Uri.withAppendedPath(Uri.parse(adServerAddress), page).toString();
    }

    public static void sdkLog(String tag, String message) {
        Log.d(tag, message);
    }
}
