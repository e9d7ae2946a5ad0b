/*
 * Bridges calls from the rectangle ad web page into the SDK, with each public method marked
 * @JavascriptInterface so page script can call it. The page reports which network won, and an
 * AdMob or Adx win starts an AdMob rectangle request. Failures, clicks and loads update the shared
 * GameADzoneRectangle state and are passed on to the static rectangle listener.
 */
package com.sdk.gameadzone;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

class GameADzoneRectangleServer {

    @JavascriptInterface
    public void onRectangleGameADzoneCPC(String cpc) {
        GameADzone.sdkLog("Rectangle","Mediation " + cpc);

    }

    @JavascriptInterface
    public void onRectangleAdnetwork(String network, String adid, String ids) {

        GameADzone.sdkLog("Win-Rectangle"," " + network + " = " + adid);
        
            // matches needs the whole string to fit the pattern. Both "Admob" and "Adx" go to the
            // AdMob request, with adid as the ad unit id. Any other network is only logged.
            if (network.matches("Admob")||network.matches("Adx")) {
            GameADzoneRectangleAdmob.getInstance().admobRectangleRequest(adid);
        }
    }

    /**
     * The network name and error code are ignored; only the slot state is reset and the listener
     * told.
     */
    @JavascriptInterface
    public void onRectangleBannerAdFailedToLoad(String network, int errorcode) {
        GameADzone.sdkLog("Rectangle","GameAdzone FailedToLoad");
        GameADzoneRectangle.getInstance().isAdAvailable = false ;
        GameADzoneRectangle.getInstance().rectangleAdNetwork = "No" ;
        if(GameADzoneRectangleAdListener.rectangleListener != null){
            GameADzoneRectangleAdListener.rectangleListener.onRectangleAdFailedToLoad();
        }
    }
    @JavascriptInterface
    public void onRectangleBannerAdClicked(String clickedURL) {
        GameADzone.sdkLog("Rectangle","GameAdzone AdClicked");
        if(GameADzoneRectangleAdListener.rectangleListener != null){
            GameADzoneRectangleAdListener.rectangleListener.onRectangleAdClicked();
        }
        // Opens the clicked URL as a browsable VIEW intent. Clearing the component and selector
        // leaves the choice of app to the system's resolution of the URL.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(clickedURL));
        browserIntent.addCategory(Intent.CATEGORY_BROWSABLE);
        browserIntent.setComponent(null);
        browserIntent.setSelector(null);
        // When no app can open the URL, the click is only logged and nothing is thrown back into
        // the page.
        try {
            GameADzone.getInstance().gameActivity.startActivity(browserIntent);
        } catch (ActivityNotFoundException e) {
            GameADzone.sdkLog("Rectangle","GameAdzone No handler for clicked URL");
        }
    }
    /**
     * JavaScript bridge calls arrive off the UI thread, so the load counter is raised here but the
     * view is added inside runOnUiThread.
     */
    @JavascriptInterface
    public void onRectangleBannerAdLoaded() {
        GameADzone.sdkLog("Win-Rectangle","GameAdzone Loaded");
        GameADzoneRectangle.getInstance().GameADzonerectangleadRequest = GameADzoneRectangle.getInstance().GameADzonerectangleadRequest + 1;
        GameADzone.getInstance().gameActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameADzoneRectangle.getInstance().removeRectangle();
                GameADzoneRectangle.getInstance().isAdAvailable = true;
                GameADzoneRectangle.getInstance().rectangleAdNetwork = "GameADzone";
                // Shows the web view already held by GameADzoneRectangle, after removeRectangle
                // has cleared the slot.
                GameADzoneRectangle.getInstance().rectangleViewLayout.addView(GameADzoneRectangle.getInstance().gameADzoneRectangleView);
                if(GameADzoneRectangleAdListener.rectangleListener != null){
                    GameADzoneRectangleAdListener.rectangleListener.onRectangleAdLoaded("GameADzone");
                }
            }
        });
    }

}
