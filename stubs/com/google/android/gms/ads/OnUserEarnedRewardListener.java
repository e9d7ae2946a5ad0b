// Stand-in for the AdMob SDK's OnUserEarnedRewardListener (see StandInAd).
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
