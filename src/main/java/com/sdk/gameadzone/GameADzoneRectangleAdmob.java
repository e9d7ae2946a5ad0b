/*
 * Loads AdMob medium-rectangle banners for the shared GameADzoneRectangle slot through a lazily
 * created singleton. A request builds a fresh AdView on the UI thread and loads it. On success the
 * view replaces whatever the rectangle layout held and the network name becomes "Admob". On
 * failure the slot is marked empty, the ad unit id is recorded in a numbered map and
 * GameADzoneRectangle.LoadRectangleAd is called again. Click, impression and paid events go to the
 * static rectangle listener when one is set.
 */
package com.sdk.gameadzone;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.util.HashMap;

class GameADzoneRectangleAdmob {

    /**
     * Replaced on every request, so removeAdmobRectangle can only detach the latest view.
     */
    AdView admobRectangleView;

    /**
     * Counts failed AdMob loads for the life of the process; it is never reset here and numbers
     * the keys of the map below.
     */
    int AdmobRectangleRequestcount = 0;
    /**
     * Maps "Admob-<n>" to the ad unit id of the n-th failed load; for example, a third failure
     * with unit id U stores "Admob-3" -> U.
     */
    HashMap<String, String> AdmobRectangleextraHeaders = new HashMap<>();
    private static GameADzoneRectangleAdmob gameADzoneRectangleAdmobInstance;

    private GameADzoneRectangleAdmob() {}

    /**
     * Creates the instance lazily without locking; the callbacks below reach it only through this
     * method.
     */
    public static GameADzoneRectangleAdmob getInstance() {

        if (gameADzoneRectangleAdmobInstance == null) {
            gameADzoneRectangleAdmobInstance = new GameADzoneRectangleAdmob();
        }
        return gameADzoneRectangleAdmobInstance;
    }

    /**
     * Bannerid is the AdMob ad unit id. All view work runs on the game activity's UI thread, since
     * Android views must be created and changed there.
     */
    void admobRectangleRequest(final String Bannerid) {
        GameADzone.sdkLog("Rectangle","Admob Request");
        GameADzone.getInstance().gameActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameADzoneRectangleAdmob.getInstance().admobRectangleView = new AdView(GameADzone.getInstance().gameActivity);
                GameADzoneRectangleAdmob.getInstance().admobRectangleView.setAdUnitId(Bannerid);
                GameADzoneRectangleAdmob.getInstance().admobRectangleView.setAdSize(AdSize.MEDIUM_RECTANGLE);

                AdRequest adRequest = new AdRequest.Builder().build();

                GameADzoneRectangleAdmob.getInstance().admobRectangleView.loadAd(adRequest);
                GameADzoneRectangleAdmob.getInstance().admobRectangleView.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();

                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        super.onAdFailedToLoad(adError);
                        if (GameADzoneRectangleAdListener.rectangleListener != null) {
                            GameADzoneRectangleAdListener.rectangleListener.onRectangleAdFailedToLoad();
                        }
                        GameADzone.sdkLog("Rectangle","Admob Failed");
                        // Marks the shared slot empty and starts loading again through
                        // GameADzoneRectangle. Each failure adds one more map entry before that
                        // call.
                        GameADzoneRectangle.getInstance().isAdAvailable = false;
                        GameADzoneRectangle.getInstance().rectangleAdNetwork = "No";
                        GameADzoneRectangleAdmob.getInstance().AdmobRectangleRequestcount++;
                        GameADzoneRectangleAdmob.getInstance().AdmobRectangleextraHeaders.put("Admob-" + GameADzoneRectangleAdmob.getInstance().AdmobRectangleRequestcount, Bannerid);
                        GameADzoneRectangle.getInstance().LoadRectangleAd();
                    }

                    @Override
                    public void onAdOpened() {

                        super.onAdOpened();
                    }

                    @Override
                    public void onAdLoaded() {

                        super.onAdLoaded();
                        GameADzone.sdkLog("Rectangle","Admob Loaded");
                        GameADzoneRectangle.getInstance().isAdAvailable = true;
                        // Clears the current rectangle before adding the new view, so the layout
                        // holds one ad. The network name is set before the listener hears of the
                        // load.
                        GameADzoneRectangle.getInstance().removeRectangle();
                        GameADzoneRectangle.getInstance().rectangleAdNetwork = "Admob";
                        GameADzoneRectangle.getInstance().rectangleViewLayout.addView(GameADzoneRectangleAdmob.getInstance().admobRectangleView);
                        if (GameADzoneRectangleAdListener.rectangleListener != null) {
                            GameADzoneRectangleAdListener.rectangleListener.onRectangleAdLoaded("Admob");
                        }
                    }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        if (GameADzoneRectangleAdListener.rectangleListener != null) {
                            GameADzoneRectangleAdListener.rectangleListener.onRectangleAdClicked();
                        }
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        if (GameADzoneRectangleAdListener.rectangleListener != null) {
                            GameADzoneRectangleAdListener.rectangleListener.onRectangleAdImpression();
                        }
                        // Set again at each impression, replacing the earlier paid-event listener,
                        // so later revenue values reach onRectangleAdValue.
                        GameADzoneRectangleAdmob.getInstance().admobRectangleView.setOnPaidEventListener((AdValue adValue) -> {
                            if (GameADzoneRectangleAdListener.rectangleListener != null) {
                                GameADzoneRectangleAdListener.rectangleListener.onRectangleAdValue( adValue);
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Detaches the current AdMob view from whatever parent holds it, on the UI thread. With no
     * view or no parent it does nothing.
     */
    void removeAdmobRectangle() {

        GameADzone.getInstance().gameActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (GameADzoneRectangleAdmob.getInstance().admobRectangleView != null && GameADzoneRectangleAdmob.getInstance().admobRectangleView.getParent() != null) {
                    ((ViewGroup) GameADzoneRectangleAdmob.getInstance().admobRectangleView.getParent()).removeView(GameADzoneRectangleAdmob.getInstance().admobRectangleView);
                }
            }
        });
    }
}
