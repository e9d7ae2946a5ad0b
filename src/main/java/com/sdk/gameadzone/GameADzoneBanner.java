/*
 * LoadBannerAd runs on the UI thread of the activity given to GameADzone.initialize, so initialize
 * must come first. The first call builds a JavaScript-enabled WebView and a full-width frame
 * pinned to the bottom of the activity's content. Every call then loads the server's banner page
 * into that WebView. removeBanner clears AdMob's banner first, then empties the frame on the UI
 * thread, keeping the frame and WebView for the next load. Adding or swapping the views in the
 * frame is left to the page's bridge and the AdMob class.
 */
package com.sdk.gameadzone;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * Banner ads along the bottom of the game's screen. The ad server's banner page, in
 * gameADzoneBannerWebView, either shows its own banner or hands over to an AdMob unit.
 */
public class GameADzoneBanner {

    private static GameADzoneBanner gameADzoneBannerInstance = null;
    public boolean isAdAvailable = false;
    /**
     * Starts at "No"; BannerTest expects "Admob" here once the page has handed the slot to AdMob.
     */
    public String bannerAdNetwork = "No";
    ViewGroup bannerViewLayout;
    int GameAdzonebanneradRequest = 0;
    WebView gameADzoneBannerWebView;

    private GameADzoneBanner() {
    }

    public static GameADzoneBanner getInstance() {
        if (gameADzoneBannerInstance == null) {
            gameADzoneBannerInstance = new GameADzoneBanner();
        }
        return gameADzoneBannerInstance;
    }

    public void LoadBannerAd() {
        GameADzone.sdkLog("Banner", "Request");
        final Activity activity = GameADzone.getInstance().gameActivity;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Built on the first load only, so repeat loads reuse one WebView and never add a
                // second frame to the screen.
                if (gameADzoneBannerWebView == null) {
                    gameADzoneBannerWebView = new WebView(activity);
                    gameADzoneBannerWebView.getSettings().setJavaScriptEnabled(true);
                    // The page reaches the GameADzoneBannerServer methods under the JavaScript
                    // name GameADzoneBanner; the tests fetch the bridge from the WebView by that
                    // same name.
                    gameADzoneBannerWebView.addJavascriptInterface(new GameADzoneBannerServer(), "GameADzoneBanner");
                    bannerViewLayout = new FrameLayout(activity);
                    activity.addContentView(bannerViewLayout, new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
                }
                // Each load sends the AdMob class's extra headers; BannerTest expects a failed
                // AdMob unit to come back here as an "Admob-1" header on the next load of the
                // page.
                gameADzoneBannerWebView.loadUrl(GameADzone.getInstance().adPage("banner"), GameADzoneBannerAdmob.getInstance().AdmobBannerextraHeaders);
            }
        });
    }

    public void removeBanner() {
        GameADzoneBannerAdmob.getInstance().removeAdmobBanner();
        // The frame is emptied on the UI thread, so it happens only after the AdMob removal call
        // has returned.
        GameADzone.getInstance().gameActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bannerViewLayout != null) {
                    bannerViewLayout.removeAllViews();
                }
            }
        });
    }
}
