/*
 * Loads and shows one AdMob rewarded ad at a time, keeping it in a static field between load and
 * show. Loading runs on the UI thread. Its result sets GameAdzoneRewardedAd.isAdAvailable, calls
 * the native hooks when the platform string is "cocos2dx" and notifies the static reward listener.
 * Showing clears the stored ad, and dismissing it starts the next load through
 * GameAdzoneRewardedAd.LoadRewarded, so show and reload alternate.
 */
package com.sdk.gameadzone;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * A lazily created singleton; the ad itself is static, so every instance sees the same one.
 */
public class GameADzoneRewardedAdmob {
    private static GameADzoneRewardedAdmob gameADzoneRewardedAdmobInstance;

    public static GameADzoneRewardedAdmob getInstance() {

        if (gameADzoneRewardedAdmobInstance == null) {
            gameADzoneRewardedAdmobInstance = new GameADzoneRewardedAdmob();
        }
        return gameADzoneRewardedAdmobInstance;
    }

    private static final String TAG = "Reward";
    /**
     * Null until a load succeeds. It is set back to null on a load failure or once the ad is
     * shown.
     */
    private static RewardedAd mRewardedAd;

    public void AdmobRewardADLoad(final String AdMobADUnitId){
        GameADzone.getInstance().gameActivity.runOnUiThread(new Runnable() {
            public void run() {
                GameADzone.sdkLog(TAG,"Admob Request");
                AdRequest adRequest = new AdRequest.Builder().build();
                // The ad unit id is passed straight through, and the load result comes back in the
                // callback below.
                RewardedAd.load(GameADzone.getInstance().gameActivity, AdMobADUnitId,
                        adRequest, new RewardedAdLoadCallback() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                GameAdzoneRewardedAd.getInstance().isAdAvailable = false;
                                // matches needs the whole platform string to be "cocos2dx" before
                                // the native hook is called.
                                if(GameADzone.getInstance().platform.matches("cocos2dx")) {
                                    GameADzoneOnRewardAdFailedToLoad("123");
                                }
                                GameADzone.sdkLog(TAG,"Admob FailedToLoad");
                                mRewardedAd = null;
                                if(GameAdzoneRewardAdListener.rewardVideoListener != null){
                                    // The listener always gets 1 here, whatever the LoadAdError
                                    // says.
                                    GameAdzoneRewardAdListener.rewardVideoListener.onRewardAdFailedToLoad(1);
                                }
                            }

                            @Override
                            public void onAdLoaded(RewardedAd rewardedAd) {
                                mRewardedAd = rewardedAd;
                                GameADzone.sdkLog(TAG,"onAdLoaded");
                                GameAdzoneRewardedAd.getInstance().isAdAvailable = true;
                                if(GameADzone.getInstance().platform.matches("cocos2dx")) {
                                    GameADzoneOnRewardADLoaded("123");
                                }
                                if(GameAdzoneRewardAdListener.rewardVideoListener != null){
                                    GameAdzoneRewardAdListener.rewardVideoListener.onRewardAdLoaded();
                                }

                                // The callback is attached at load time, so it covers the show of
                                // this exact ad.
                                mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        GameADzone.sdkLog(TAG,"Ad was shown.");
                                        // Clearing here makes RewardAdShow skip until a new load
                                        // succeeds, so one ad is not shown twice.
                                        mRewardedAd = null;
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {

                                        GameADzone.sdkLog(TAG,"Ad failed to show.");
                                    }

                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        GameADzone.sdkLog(TAG,"Ad was dismissed.");
                                        // Reloading is driven by dismissal, not by the show or the
                                        // reward.
                                        GameAdzoneRewardedAd.getInstance().LoadRewarded();
                                    }
                                });
                            }
                        });
            }
        });

    }

    public void RewardAdShow(){
        // The field is cleared once the ad is shown, so keep the shown ad here
        final RewardedAd shownAd = mRewardedAd;
        if (shownAd != null) {
            // Attached before the show, as the paid event comes at impression, before the reward.
            shownAd.setOnPaidEventListener( (AdValue adValue) -> {
                if(GameAdzoneRewardAdListener.rewardVideoListener != null){
                    GameAdzoneRewardAdListener.rewardVideoListener.onRewardAdValue(adValue);
                }
            });
            shownAd.show(GameADzone.getInstance().gameActivity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    GameADzone.sdkLog(TAG,"The user earned the reward.");
                    if(GameAdzoneRewardAdListener.rewardVideoListener != null){
                        GameAdzoneRewardAdListener.rewardVideoListener.onUserEarnedReward(rewardItem);
                    }
                    if(GameADzone.getInstance().platform.matches("cocos2dx")) {
                        GameADzoneOnUserEarnedReward("123");
                    }
                }
            });
       } else {
            // When no ad is loaded, nothing is shown and no listener is called.
            Log.d("TAG", "The rewarded ad wasn't ready yet.");
       }
    }

    /**
     * These are implemented in native code that must be loaded before they run; each call here
     * passes the fixed string "123".
     */
    public native static void GameADzoneOnRewardADLoaded(String id);
    public native static void GameADzoneOnRewardAdFailedToLoad(String id);
    public native static void GameADzoneOnUserEarnedReward(String id);
}
