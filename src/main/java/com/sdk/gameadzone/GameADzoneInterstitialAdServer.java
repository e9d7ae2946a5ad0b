/*
 * Bridges @JavascriptInterface callbacks through which the interstitial web page reports mediation
 * results and user actions. A winning Admob or Adx network starts an AdMob interstitial load with
 * the given unit id. GameADzone loads and failures update GameADzoneInterstitialAd's state and
 * notify the static interstitial listener. A click opens its link, and a close notifies the
 * listener before finishing the stored GameADzoneActivity.
 */
package com.sdk.gameadzone;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

class GameADzoneInterstitialAdServer {


    @JavascriptInterface
    public void onInterstitialGameADzoneCPC(String cpc) {

        GameADzone.sdkLog("Interstitial","Mediation "+cpc);


    }

    @JavascriptInterface
    public void onInterstitialAdnetwork(String network, String adid, String ids) {

        GameADzone.sdkLog("Win-Interstitial"," "+network+" = "+adid);
        // String.matches tests the whole string as a regex, so only the exact names Admob and Adx
        // match. Both go to the same AdMob loader, and any other network name does nothing.
        if (network.matches("Admob")) {
            GameADzoneInterstitialAdmob.getInstance().AdMobInterstitialRequest(adid);
        }
        else if (network.matches("Adx")) {
            GameADzoneInterstitialAdmob.getInstance().AdMobInterstitialRequest(adid);
        }


    }

    @JavascriptInterface
    public void onInterstitialAdClicked(String adurllink) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse(adurllink));
        browserIntent.addCategory(Intent.CATEGORY_BROWSABLE);
        try {
            GameADzone.getInstance().gameActivity.startActivity(browserIntent);
        } catch (ActivityNotFoundException e) {
            GameADzone.sdkLog("Interstitial","GameAdzone No handler for clicked URL");
        }
    }

    @JavascriptInterface
    public void onInterstitialAdClosed() {
        if (GameADzoneInterstitialAdListener.interstitialListener != null) {
            GameADzoneInterstitialAdListener.interstitialListener.onInterstitialAdClosed();
        }
        // Finishes the activity stored in GameADzoneActivity.gameADzoneActivity, after the
        // listener has been notified.
        GameADzoneActivity.gameADzoneActivity.finish();
    }

    @JavascriptInterface
    public void onInterstitialAdLoaded() {
        // Counts GameADzone fills. Availability and network are set before the listener is called,
        // so listener code reading GameADzoneInterstitialAd sees the loaded state.
        GameADzoneInterstitialAd.getInstance().GameADzoneinterstitialadRequest++;
        GameADzone.sdkLog("Win-Interstitial","GameAdzone Loaded");
        GameADzoneInterstitialAd.getInstance().isAdAvailable = true;
        GameADzoneInterstitialAd.getInstance().interstitialAdNetwork = "GameADzone";
        if (GameADzoneInterstitialAdListener.interstitialListener != null){
            GameADzoneInterstitialAdListener.interstitialListener.onInterstitialAdLoaded("GameADzone");
        }

    }

    @JavascriptInterface
    public void onInterstitialonAdFailedToLoad(String msg, int errorcode) {
        GameADzone.sdkLog("Interstitial","GameAdzone Failed");
        if (GameADzoneInterstitialAdListener.interstitialListener != null){
            // Every GameADzone failure is reported with the fixed code 100; the msg and errorcode
            // arguments are not passed on.
            GameADzoneInterstitialAdListener.interstitialListener.onInterstitialFailedToLoad(100);
        }

        // Set after the listener call, so during that callback isAdAvailable still holds its
        // previous value.
        GameADzoneInterstitialAd.getInstance().isAdAvailable = false;
    }


}
