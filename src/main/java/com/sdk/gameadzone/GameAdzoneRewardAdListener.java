/*
 * Holds the single process-wide rewarded ad callback in a static field; GameADzoneRewardedAdmob
 * null-checks it before each load, failure, reward and paid-value call.
 */
package com.sdk.gameadzone;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.rewarded.RewardItem;

public class GameAdzoneRewardAdListener {

    public interface RewardVideoListener
    {
        void onRewardAdLoaded();
        void onUserEarnedReward(RewardItem reward);
        void onRewardAdFailedToLoad(int error);
        void onRewardAdValue(AdValue value);
    }
    public static RewardVideoListener rewardVideoListener;

    /**
     * Replaces any earlier listener; passing null switches the callbacks off.
     */
    public static void setRewardVideoListener(RewardVideoListener rewardVideoAdListener) {
        if(rewardVideoListener != null) {
            rewardVideoListener = null;
        }
        rewardVideoListener = rewardVideoAdListener;
    }

}
