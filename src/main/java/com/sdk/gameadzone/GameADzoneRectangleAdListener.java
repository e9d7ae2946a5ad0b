/*
 * Keeps one process-wide rectangle ad callback in a static field; the AdMob and web rectangle code
 * null-check it before each call, so with none set the events are dropped.
 */
package com.sdk.gameadzone;

import com.google.android.gms.ads.AdValue;

public class GameADzoneRectangleAdListener {

    public interface RectangleListener
    {
        void onRectangleAdLoaded(String network);
        void onRectangleAdFailedToLoad();
        void onRectangleAdClicked();
        void onRectangleAdImpression();
        void onRectangleAdValue(AdValue value);
    }

    public static RectangleListener rectangleListener;

    /**
     * Replaces any earlier listener; passing null turns the callbacks off.
     */
    public static void setRectangleListener(RectangleListener rectangleAdlistener) {
        if(rectangleListener != null) {
            rectangleListener = null;
        }
        rectangleListener = rectangleAdlistener;
    }

}
