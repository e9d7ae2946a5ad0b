package com.sdk.gameadzone;

/**
 * Rewarded ads, from AdMob alone. The game sets AdmobadUnit, its rewarded ad unit id, calls
 * LoadRewarded, and shows the ad with GameADzoneRewardedAdmob.RewardAdShow.
 */
public class GameAdzoneRewardedAd {

    private static GameAdzoneRewardedAd gameAdzoneRewardedAdInstance = null;
    public boolean isAdAvailable = false;
    public String AdmobadUnit;

    private GameAdzoneRewardedAd() {
    }

    public static GameAdzoneRewardedAd getInstance() {
        if (gameAdzoneRewardedAdInstance == null) {
            gameAdzoneRewardedAdInstance = new GameAdzoneRewardedAd();
        }
        return gameAdzoneRewardedAdInstance;
    }

    public void LoadRewarded() {
        GameADzoneRewardedAdmob.getInstance().AdmobRewardADLoad(AdmobadUnit);
    }
}
