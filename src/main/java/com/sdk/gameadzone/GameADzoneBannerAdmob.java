/*
 * Loads an AdMob banner into a lazily created singleton's AdView and hands it to GameADzoneBanner
 * for display. admobBannerRequest builds the view on the game activity's UI thread, starts the
 * load and attaches a listener. On load, the listener records the ad size, puts the new view into
 * GameADzoneBanner's layout and marks the network as Admob. On failure, it records the failed unit
 * id, marks no banner available and calls GameADzoneBanner.LoadBannerAd. Clicks, impressions, paid
 * values and failures also go to the static banner listener when one is set, and removeAdmobBanner
 * detaches the view from its parent.
 */
package com.sdk.gameadzone;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;

import java.util.HashMap;

public class GameADzoneBannerAdmob {

    /**
     * Created on the first getInstance call; all the state below lives on this one object.
     */
    private static GameADzoneBannerAdmob gameADzoneBannerAdmobInstance = null;
    /**
     * A new view is stored here on every request, so this field only reaches the most recent one.
     */
    AdView admobBannerView;
    /**
     * Banner size in dp as reported after load; the ...Pixels fields hold the same size converted
     * for the game activity. All four are 0 until the first load.
     */
    int admobHeight = 0;
    int admobWidth = 0;
    int admobHeightPixels = 0;
    int admobWidthPixels = 0;
    /**
     * Counts AdMob banner load failures and supplies the numeric suffix for
     * AdmobBannerextraHeaders keys.
     */
    int AdmobBanneradRequestcount = 0;
    /**
     * Maps keys such as Admob-1 and Admob-2 to the unit id that failed on that attempt. This class
     * only ever adds entries.
     */
    HashMap<String, String> AdmobBannerextraHeaders = new HashMap<>();


    private GameADzoneBannerAdmob() {
    }

    public static GameADzoneBannerAdmob getInstance() {
        if (gameADzoneBannerAdmobInstance == null) {
            gameADzoneBannerAdmobInstance = new GameADzoneBannerAdmob();
        }
        return gameADzoneBannerAdmobInstance;
    }



    /**
     * Bannerid is the unit id chosen by the JavaScript mediation (see GameADzoneBannerServer). All
     * view work is posted to the UI thread, because Android views must be created and changed
     * there.
     */
    void admobBannerRequest(String Bannerid) {
        GameADzone.sdkLog("Banner","Admob Request");
        GameADzone.getInstance().gameActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {


                // A fresh AdView is built for every request and replaces the reference held in
                // admobBannerView.
                GameADzoneBannerAdmob.getInstance().admobBannerView = new AdView(GameADzone.getInstance().gameActivity);
                GameADzoneBannerAdmob.getInstance().admobBannerView.setAdUnitId(Bannerid);

                // SMART_BANNER leaves the final size to the SDK, which is why onAdLoaded reads the
                // actual size back.
                GameADzoneBannerAdmob.getInstance().admobBannerView.setAdSize(AdSize.SMART_BANNER);
                AdRequest adRequest = new AdRequest.Builder()
                        .build();
                GameADzoneBannerAdmob.getInstance().admobBannerView.loadAd(adRequest);

                GameADzoneBannerAdmob.getInstance().admobBannerView.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();

                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {

                        super.onAdFailedToLoad(adError);

                        // Clears the shown banner through GameADzoneBanner, then records the
                        // failure before reporting it.
                        GameADzoneBanner.getInstance().removeBanner();
                        AdmobBanneradRequestcount++;
                        // The counter is raised before the key is built, so the third failure
                        // stores key Admob-3 mapped to this request's Bannerid.
                        AdmobBannerextraHeaders.put("Admob-"+ GameADzoneBannerAdmob.getInstance().AdmobBanneradRequestcount, Bannerid);
                        GameADzoneBanner.getInstance().isAdAvailable = false;
                        GameADzoneBanner.getInstance().bannerAdNetwork = "No";



                        GameADzone.sdkLog("Banner","Admob FailedToLoad");
                        if (GameADzoneBannerAdListener.bannerListener != null){
                            GameADzoneBannerAdListener.bannerListener.onBannerAdFailedToLoad();
                        }

                        // Calls GameADzoneBanner.LoadBannerAd only after the failure has been
                        // recorded and reported to the listener.
                        GameADzoneBanner.getInstance().LoadBannerAd();




                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();

                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();

                        // Records the loaded banner's size in dp and, through the game activity,
                        // in pixels.
                        GameADzoneBannerAdmob.getInstance().admobWidth = GameADzoneBannerAdmob.getInstance().admobBannerView.getAdSize().getWidth();
                        GameADzoneBannerAdmob.getInstance().admobHeight = GameADzoneBannerAdmob.getInstance().admobBannerView.getAdSize().getHeight();
                        GameADzoneBannerAdmob.getInstance().admobWidthPixels = GameADzoneBannerAdmob.getInstance().admobBannerView.getAdSize().getWidthInPixels(GameADzone.getInstance().gameActivity);
                        GameADzoneBannerAdmob.getInstance().admobHeightPixels = GameADzoneBannerAdmob.getInstance().admobBannerView.getAdSize().getHeightInPixels(GameADzone.getInstance().gameActivity);
                        GameADzoneBanner.getInstance().isAdAvailable = true;
                        // Availability is set first, then removeBanner runs before the newly
                        // loaded view is added to GameADzoneBanner's bannerViewLayout.
                        GameADzoneBanner.getInstance().removeBanner();
                        GameADzoneBanner.getInstance().bannerAdNetwork = "Admob";
                        GameADzoneBanner.getInstance().bannerViewLayout.addView(GameADzoneBannerAdmob.getInstance().admobBannerView);
                        if (GameADzoneBannerAdListener.bannerListener != null){
                            GameADzoneBannerAdListener.bannerListener.onBannerAdLoaded("Admob");
                        }

                    }
                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        if (GameADzoneBannerAdListener.bannerListener != null){
                            GameADzoneBannerAdListener.bannerListener.onBannerAdClicked();
                        }
                    }
                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        if (GameADzoneBannerAdListener.bannerListener != null){
                            GameADzoneBannerAdListener.bannerListener.onBannerAdImpression();
                        }

                        // The paid-event listener is attached on impression to whichever view the
                        // field holds at that moment. If a newer request has already replaced
                        // admobBannerView, the listener goes on the newer view.
                        if (GameADzoneBannerAdmob.getInstance().admobBannerView != null){
                            GameADzoneBannerAdmob.getInstance().admobBannerView.setOnPaidEventListener(new OnPaidEventListener() {
                                @Override
                                public void onPaidEvent(AdValue adValue) {
                                    if (GameADzoneBannerAdListener.bannerListener != null){
                                        GameADzoneBannerAdListener.bannerListener.onBannerAdValue(adValue);
                                    }

                                }
                            });
                        }



                    }

                });
            }
        });

    }

    /**
     * Posted to the UI thread because removeView changes the view tree. It does nothing if no view
     * was ever created or the view is already detached, and the AdView itself stays in
     * admobBannerView.
     */
    void removeAdmobBanner(){
        GameADzone.getInstance().gameActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (GameADzoneBannerAdmob.getInstance().admobBannerView != null) {
                    if (GameADzoneBannerAdmob.getInstance().admobBannerView.getParent() != null) {
                        ((ViewGroup)GameADzoneBannerAdmob.getInstance().admobBannerView.getParent()).removeView(GameADzoneBannerAdmob.getInstance().admobBannerView);
                    }
                }
            }
        });
    }


}
