/*
 * Keeps one static interstitial listener that the GameADzone and AdMob interstitial paths report
 * load, open, close, failure and paid-value events to. setInterstitialListener replaces any
 * earlier listener, and passing null clears it.
 */
package com.sdk.gameadzone;

import com.google.android.gms.ads.AdValue;

public class GameADzoneInterstitialAdListener {

    public static void setInterstitialListener(InterstitialListener interstitialListener) {
        if (GameADzoneInterstitialAdListener.interstitialListener != null){
            GameADzoneInterstitialAdListener.interstitialListener = null;
        }
        GameADzoneInterstitialAdListener.interstitialListener = interstitialListener;
    }

    public interface InterstitialListener {
        void onInterstitialAdLoaded(String adNetwork);
        void onInterstitialFailedToLoad(int errorCode);
        void onInterstitialAdOpened();
        void onInterstitialAdClosed();
        void onInterstitialAdValue(AdValue value);
    }

    public static InterstitialListener interstitialListener;

}
