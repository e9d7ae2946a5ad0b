// Stand-in for the AdMob SDK's RewardedAd (see com.google.android.gms.ads.StandInAd).
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.StandInAd;

public class RewardedAd extends StandInAd {
    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        load(adUnitId, () -> callback.onAdLoaded(new RewardedAd()), callback::onAdFailedToLoad);
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        // Always 10 coins here; AdMob's reward comes from the ad unit's settings.
        showFullScreen(activity, () -> listener.onUserEarnedReward(new RewardItem("coins", 10)));
    }
}
