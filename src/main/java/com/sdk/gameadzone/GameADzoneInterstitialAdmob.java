/*
 * Loads and shows an AdMob interstitial for the mediation flow, keeping the loaded ad in a lazily
 * created singleton. AdMobInterstitialRequest posts a load to the game activity's UI thread. A
 * successful load stores the ad, marks GameADzoneInterstitialAd available with network Admob and
 * notifies the listener. A failed load records the unit id, marks the ad unavailable and calls
 * GameADzoneInterstitialAd.LoadInterstitialAd. AdMobInterstitialShow presents the stored ad,
 * reports open, close and paid values to the static listener, drops the reference once the ad is
 * on screen, and starts the next load after dismissal.
 */
package com.sdk.gameadzone;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.HashMap;

public class GameADzoneInterstitialAdmob {

    private static GameADzoneInterstitialAdmob gameADzoneInterstitialAdmobInstance = null;
    /**
     * Holds the ad between load and display. It is null before any load, after a failed load, and
     * once the ad has reported it is shown.
     */
    InterstitialAd AdmobInterstitial;
    /**
     * Counts AdMob interstitial load failures and supplies the numeric suffix for
     * AdmobInterstitialextraHeaders keys.
     */
    int AdmobInterstitialRequestcount = 0;
    /**
     * Maps keys such as Admob-1 and Admob-2 to the unit id that failed on that attempt. Each
     * failure gets a new count, so earlier entries are kept.
     */
    HashMap<String, String> AdmobInterstitialextraHeaders = new HashMap<>();

    private GameADzoneInterstitialAdmob() {
    }

    public static GameADzoneInterstitialAdmob getInstance() {
        if (gameADzoneInterstitialAdmobInstance == null) {
            gameADzoneInterstitialAdmobInstance = new GameADzoneInterstitialAdmob();
        }
        return gameADzoneInterstitialAdmobInstance;
    }

    /**
     * AdMobADUnitId comes from the mediation page (see
     * GameADzoneInterstitialAdServer.onInterstitialAdnetwork). The load starts on the UI thread
     * and this method returns at once; the result arrives later in the callback.
     */
    void AdMobInterstitialRequest(String AdMobADUnitId) {
        GameADzone.sdkLog("Interstitial","Admob Request");
        GameADzone.getInstance().gameActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(GameADzone.getInstance().gameActivity, AdMobADUnitId, adRequest,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(InterstitialAd interstitialAd) {
                                // A new ad overwrites any earlier one that was loaded but not
                                // shown.
                                GameADzoneInterstitialAdmob.getInstance().AdmobInterstitial = interstitialAd;
                                GameADzone.sdkLog("Interstitial","Admob Loaded");
                                // Network and availability are set before the listener is called,
                                // so listener code reading GameADzoneInterstitialAd sees the
                                // loaded state.
                                GameADzoneInterstitialAd.getInstance().interstitialAdNetwork = "Admob";
                                GameADzoneInterstitialAd.getInstance().isAdAvailable = true;
                                if (GameADzoneInterstitialAdListener.interstitialListener != null){
                                    GameADzoneInterstitialAdListener.interstitialListener.onInterstitialAdLoaded("Admob");
                                }

                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {

                                // The listener gets the AdMob error code before local state is
                                // reset, so during that callback isAdAvailable still holds its old
                                // value.
                                if (GameADzoneInterstitialAdListener.interstitialListener != null){
                                    GameADzoneInterstitialAdListener.interstitialListener.onInterstitialFailedToLoad(loadAdError.getCode());
                                }
                                // Handle the error
                                GameADzoneInterstitialAdmob.getInstance().AdmobInterstitial = null;
                                GameADzone.sdkLog("Interstitial","Admob FailedToLoad");
                                GameADzoneInterstitialAd.getInstance().isAdAvailable = false;
                                // NoUrl is the network marker this class writes whenever no AdMob
                                // interstitial is pending or showing.
                                GameADzoneInterstitialAd.getInstance().interstitialAdNetwork = "NoUrl";
                                AdmobInterstitialRequestcount++;
                                // The counter is raised before the key is built, so the second
                                // failure stores Admob-2 mapped to this AdMobADUnitId.
                                AdmobInterstitialextraHeaders.put("Admob-"+ GameADzoneInterstitialAdmob.getInstance().AdmobInterstitialRequestcount,AdMobADUnitId);
                                // Calls GameADzoneInterstitialAd.LoadInterstitialAd only after the
                                // failure has been recorded.
                                GameADzoneInterstitialAd.getInstance().LoadInterstitialAd();
                            }
                        });
            }
        });




    }

    /**
     * Does nothing when no ad is stored; the work is posted to the UI thread, where show must be
     * called.
     */
    void AdMobInterstitialShow() {
        GameADzone.getInstance().gameActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (GameADzoneInterstitialAdmob.getInstance().AdmobInterstitial != null) {
                    GameADzoneInterstitialAdmob.getInstance().AdmobInterstitial.show(GameADzone.getInstance().gameActivity);
                    // The network marker goes back to NoUrl right after show is called, and again
                    // on dismissal.
                    GameADzoneInterstitialAd.getInstance().interstitialAdNetwork = "NoUrl";

                    GameADzoneInterstitialAdmob.getInstance().AdmobInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            Log.d("TAG", "The ad was dismissed.");
                            GameADzone.sdkLog("Interstitial","Admob Closed");
                            GameADzoneInterstitialAd.getInstance().interstitialAdNetwork = "NoUrl";
                            if (GameADzoneInterstitialAdListener.interstitialListener != null){
                                GameADzoneInterstitialAdListener.interstitialListener.onInterstitialAdClosed();
                            }
                            // Each dismissal starts a new load through GameADzoneInterstitialAd,
                            // after the listener has heard of the close.
                            GameADzoneInterstitialAd.getInstance().LoadInterstitialAd();


                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            Log.d("TAG", "The ad failed to show.");
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // This must come before the field is cleared below. Once
                            // AdmobInterstitial is null, this call would fail on a null reference.
                            GameADzoneInterstitialAdmob.getInstance().AdmobInterstitial.setOnPaidEventListener(new OnPaidEventListener() {
                                @Override
                                public void onPaidEvent(AdValue adValue) {
                                    if (GameADzoneInterstitialAdListener.interstitialListener != null){
                                        GameADzoneInterstitialAdListener.interstitialListener.onInterstitialAdValue(adValue);
                                    }

                                }
                            });
                            // Called when fullscreen content is shown.
                            // Make sure to set your reference to null so you don't
                            // show it a second time.
                            GameADzone.sdkLog("GameADzone Interstitial","Admob Show");
                            if (GameADzoneInterstitialAdListener.interstitialListener != null){
                                GameADzoneInterstitialAdListener.interstitialListener.onInterstitialAdOpened();
                            }

                            // Clearing the reference makes AdMobInterstitialShow do nothing until
                            // a new load succeeds. The ad object keeps the callbacks already set
                            // on it.
                            GameADzoneInterstitialAdmob.getInstance().AdmobInterstitial = null;

                            Log.d("TAG", "The ad was shown.");
                        }
                    });
                }
            }
        });

    }

}
