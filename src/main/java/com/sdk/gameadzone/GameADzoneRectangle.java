/*
 * LoadRectangleAd runs on the UI thread of the activity given to GameADzone.initialize, so
 * initialize must come first. The first call builds a JavaScript-enabled WebView and a frame of
 * AdMob's medium-rectangle size, centred over the activity's content. Every call then loads the
 * server's rectangle page with the AdMob rectangle class's extra headers. removeRectangle clears
 * AdMob's rectangle, then empties the frame on the UI thread, keeping the frame and WebView for
 * reuse. The page's bridge and the AdMob class decide what goes into the frame.
 */
package com.sdk.gameadzone;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;

/**
 * Medium-rectangle (300x250) ads in the centre of the game's screen. The ad server's rectangle
 * page, in gameADzoneRectangleView, either shows its own ad or hands over to an AdMob unit.
 */
public class GameADzoneRectangle {

    private static GameADzoneRectangle gameADzoneRectangleInstance = null;
    public boolean isAdAvailable = false;
    /**
     * Starts at "No", the value it holds until a network is named for the slot.
     */
    public String rectangleAdNetwork = "No";
    ViewGroup rectangleViewLayout;
    int GameADzonerectangleadRequest = 0;
    WebView gameADzoneRectangleView;

    private GameADzoneRectangle() {
    }

    public static GameADzoneRectangle getInstance() {
        if (gameADzoneRectangleInstance == null) {
            gameADzoneRectangleInstance = new GameADzoneRectangle();
        }
        return gameADzoneRectangleInstance;
    }

    public void LoadRectangleAd() {
        GameADzone.sdkLog("Rectangle", "Request");
        final Activity activity = GameADzone.getInstance().gameActivity;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Built once, so later loads reuse the same WebView and frame instead of stacking
                // new frames on the screen.
                if (gameADzoneRectangleView == null) {
                    gameADzoneRectangleView = new WebView(activity);
                    gameADzoneRectangleView.getSettings().setJavaScriptEnabled(true);
                    // The page reaches the GameADzoneRectangleServer methods under the JavaScript
                    // name GameADzoneRectangle, the name RectangleTest uses to fetch the bridge.
                    gameADzoneRectangleView.addJavascriptInterface(new GameADzoneRectangleServer(), "GameADzoneRectangle");
                    rectangleViewLayout = new FrameLayout(activity);
                    // The size is 300 by 250 density-independent pixels turned into real pixels
                    // for this activity; on a screen of density 2 the frame is 600 by 500 pixels.
                    activity.addContentView(rectangleViewLayout, new FrameLayout.LayoutParams(
                            AdSize.MEDIUM_RECTANGLE.getWidthInPixels(activity), AdSize.MEDIUM_RECTANGLE.getHeightInPixels(activity), Gravity.CENTER));
                }
                // RectangleTest expects a failed AdMob unit to return in these headers as
                // "Admob-1" on the next load.
                gameADzoneRectangleView.loadUrl(GameADzone.getInstance().adPage("rectangle"), GameADzoneRectangleAdmob.getInstance().AdmobRectangleextraHeaders);
            }
        });
    }

    public void removeRectangle() {
        GameADzoneRectangleAdmob.getInstance().removeAdmobRectangle();
        // The frame is emptied on the UI thread, after the AdMob rectangle has been removed.
        GameADzone.getInstance().gameActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (rectangleViewLayout != null) {
                    rectangleViewLayout.removeAllViews();
                }
            }
        });
    }
}
