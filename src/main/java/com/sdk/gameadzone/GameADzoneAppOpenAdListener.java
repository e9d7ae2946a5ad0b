/*
 * Holds the single static listener that hears app-open ad events: loaded, failed to load or to
 * show, closed, impression and paid value.
 */
package com.sdk.gameadzone;

import com.google.android.gms.ads.AdValue;

public class GameADzoneAppOpenAdListener {

    public interface AppOpenListener
    {
        void onAppOpenAdLoaded();
        void onAppOpenAdFailedToLoad();
        void onAppOpenAdClose();
        void onAppOpenAdFailedToShow();
        void onAppOpenAdImpression();
        void onAppOpenAdValue(AdValue value);
    }

    public static AppOpenListener appOpenListener;

    /**
     * Setting a listener replaces any earlier one, so only the latest hears events; passing null
     * leaves none set.
     */
    public static void setAppOpenListener(AppOpenListener appOpenAdListener) {
        if(appOpenListener != null) {
            appOpenListener = null;
        }
        appOpenListener = appOpenAdListener;
    }

}
