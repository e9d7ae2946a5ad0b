package com.example.game;

import android.app.Activity;
import android.os.Bundle;

import com.sdk.gameadzone.GameADzone;
import com.sdk.gameadzone.GameADzoneAppOpenAd;
import com.sdk.gameadzone.GameADzoneBanner;
import com.sdk.gameadzone.GameADzoneInterstitialAd;
import com.sdk.gameadzone.GameADzoneRectangle;
import com.sdk.gameadzone.GameADzoneRewardedAdmob;
import com.sdk.gameadzone.GameAdzoneRewardedAd;

/** An example game: it sets the library up, then calls each ad format. */
public class ExampleGameActivity extends Activity {

    /** The ad server's address: a setting, here a server on this machine. */
    public static final String AD_SERVER = "http://localhost:8080/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // First: the game's activity, its platform ("cocos2dx" in a cocos2dx game) and the ad server.
        GameADzone.getInstance().initialize(this, "android", AD_SERVER);
    }

    public void showBanner() {
        GameADzoneBanner.getInstance().LoadBannerAd();
    }

    public void showRectangle() {
        GameADzoneRectangle.getInstance().LoadRectangleAd();
    }

    public void hideAds() {
        GameADzoneBanner.getInstance().removeBanner();
        GameADzoneRectangle.getInstance().removeRectangle();
    }

    public void loadInterstitial() {
        GameADzoneInterstitialAd.getInstance().LoadInterstitialAd();
    }

    public void showInterstitial() {
        GameADzoneInterstitialAd.getInstance().ShowInterstitialAd();
    }

    public void loadRewarded(String adUnit) {
        GameAdzoneRewardedAd.getInstance().AdmobadUnit = adUnit;
        GameAdzoneRewardedAd.getInstance().LoadRewarded();
    }

    public void showRewarded() {
        GameADzoneRewardedAdmob.getInstance().RewardAdShow();
    }

    /** The app-open ad then shows each time the game comes back to the foreground. */
    public void startAppOpenAds(String adUnit) {
        GameADzoneAppOpenAd.getInstance().LoadAppOpenAd(adUnit);
    }
}
