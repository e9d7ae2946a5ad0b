/*
 * Holds one process-wide banner listener in a static field that the banner loaders call. Setting a
 * listener replaces the previous one, and passing null clears it.
 */
package com.sdk.gameadzone;

import com.google.android.gms.ads.AdValue;

public class GameADzoneBannerAdListener {

    public interface BannerListener {
        void onBannerAdLoaded(String adNetwork);
        void onBannerAdFailedToLoad();
        void onBannerAdImpression();
        void onBannerAdClicked();
        void onBannerAdValue(AdValue value);

    }

    public static BannerListener bannerListener;

    public static void setBannerListener(BannerListener bannerAdListener) {
        if (bannerListener != null){
            bannerListener = null;
        }
        bannerListener = bannerAdListener;
    }

}
