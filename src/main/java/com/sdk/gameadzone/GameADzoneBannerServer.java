/*
 * Receives banner mediation events from a web page through @JavascriptInterface methods, which
 * WebView calls on its own JavaScript thread rather than the UI thread. A chosen network and unit
 * id start an AdMob banner request. A GameADzone load adds the banner web view to
 * GameADzoneBanner's layout on the UI thread. Failures and clicks update GameADzoneBanner's state
 * and notify the static banner listener.
 */
package com.sdk.gameadzone;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

public class GameADzoneBannerServer {

    @JavascriptInterface
    public void onBannerGameADzoneCPC(String cpc) {

        GameADzone.sdkLog("Banner","Mediation "+cpc);


    }

    /**
     * The network value appears only in the log; the request always goes to GameADzoneBannerAdmob
     * with adid as the unit id.
     */
    @JavascriptInterface
    public void onBannerAdnetwork(String network, String adid, String ids) {

        GameADzone.sdkLog("Win-Banner--"," "+network+" = "+adid);
        GameADzoneBannerAdmob.getInstance().admobBannerRequest(adid);

    }

    /**
     * Only records that no banner is available and tells the listener; unlike the AdMob failure
     * path, it starts no further load.
     */
    @JavascriptInterface
    public void onBannerAdFailedToLoad(String network, int errorcode) {
        GameADzone.sdkLog("Banner", "GameAdzone FailedToLoad");
        GameADzoneBanner.getInstance().isAdAvailable = false;
        GameADzoneBanner.getInstance().bannerAdNetwork = "No";
        if (GameADzoneBannerAdListener.bannerListener != null) {
            GameADzoneBannerAdListener.bannerListener.onBannerAdFailedToLoad();
        }
    }
    /**
     * The listener hears of the click before the link is opened in a browsable activity from the
     * game activity. If no app can handle the URI, only a log line records it.
     */
    @JavascriptInterface
    public void onBannerAdClicked(String adurllink) {


        if (GameADzoneBannerAdListener.bannerListener != null) {
            GameADzoneBannerAdListener.bannerListener.onBannerAdClicked();
        }
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse(adurllink));
        browserIntent.addCategory(Intent.CATEGORY_BROWSABLE);
        try {
            GameADzone.getInstance().gameActivity.startActivity(browserIntent);
        } catch (ActivityNotFoundException e) {
            GameADzone.sdkLog("Banner","GameAdzone No handler for clicked URL");
        }



    }

    @JavascriptInterface
    public void onBannerAdLoaded() {
        GameADzone.sdkLog("Win-Banner","GameADzone Loaded");

            // The counter is raised on the JavaScript thread. The view changes below are posted to
            // the UI thread, because a view may only be added there.
            GameADzoneBanner.getInstance().GameAdzonebanneradRequest++;

            GameADzone.getInstance().gameActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    GameADzoneBanner.getInstance().isAdAvailable = true;
                    GameADzoneBanner.getInstance().removeBanner();
                    GameADzoneBanner.getInstance().bannerAdNetwork = "GameADzone";
                    GameADzoneBanner.getInstance().bannerViewLayout.addView(GameADzoneBanner.getInstance().gameADzoneBannerWebView);
                    if (GameADzoneBannerAdListener.bannerListener != null){
                        GameADzoneBannerAdListener.bannerListener.onBannerAdLoaded("GameADzone");
                    }
                }
            });

    }


}
