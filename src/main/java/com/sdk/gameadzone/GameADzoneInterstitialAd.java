package com.sdk.gameadzone;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

/**
 * Interstitial ads. The ad server's interstitial page loads off screen in
 * gameADzoneInterstitialWebView and either readies its own ad, shown full screen in
 * GameADzoneActivity, or hands over to an AdMob unit.
 */
public class GameADzoneInterstitialAd {

    private static GameADzoneInterstitialAd gameADzoneInterstitialAdInstance = null;
    public boolean isAdAvailable = false;
    public String interstitialAdNetwork = "NoUrl";
    int GameADzoneinterstitialadRequest = 0;
    WebView gameADzoneInterstitialWebView;

    private GameADzoneInterstitialAd() {
    }

    public static GameADzoneInterstitialAd getInstance() {
        if (gameADzoneInterstitialAdInstance == null) {
            gameADzoneInterstitialAdInstance = new GameADzoneInterstitialAd();
        }
        return gameADzoneInterstitialAdInstance;
    }

    public void LoadInterstitialAd() {
        GameADzone.sdkLog("Interstitial", "Request");
        final Activity activity = GameADzone.getInstance().gameActivity;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (gameADzoneInterstitialWebView == null) {
                    gameADzoneInterstitialWebView = new WebView(activity);
                    gameADzoneInterstitialWebView.getSettings().setJavaScriptEnabled(true);
                    gameADzoneInterstitialWebView.addJavascriptInterface(new GameADzoneInterstitialAdServer(), "GameADzoneInterstitial");
                }
                gameADzoneInterstitialWebView.loadUrl(GameADzone.getInstance().adPage("interstitial"), GameADzoneInterstitialAdmob.getInstance().AdmobInterstitialextraHeaders);
            }
        });
    }

    /**
     * Shows the ready ad: AdMob's through AdMob, the server's own in GameADzoneActivity. With no
     * ad ready it does nothing.
     */
    public void ShowInterstitialAd() {
        if (interstitialAdNetwork.equals("Admob")) {
            GameADzoneInterstitialAdmob.getInstance().AdMobInterstitialShow();
        } else if (interstitialAdNetwork.equals("GameADzone")) {
            GameADzone.sdkLog("Interstitial", "GameADzone Show");
            interstitialAdNetwork = "NoUrl";
            Activity activity = GameADzone.getInstance().gameActivity;
            activity.startActivity(new Intent(activity, GameADzoneActivity.class));
        }
    }
}
