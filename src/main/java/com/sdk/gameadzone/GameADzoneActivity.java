package com.sdk.gameadzone;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * Shows the ad server's own interstitial full screen: the interstitial page's WebView. The page
 * closes it through GameADzoneInterstitialAdServer.onInterstitialAdClosed.
 */
public class GameADzoneActivity extends Activity {

    static GameADzoneActivity gameADzoneActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gameADzoneActivity = this;
        WebView webView = GameADzoneInterstitialAd.getInstance().gameADzoneInterstitialWebView;
        if (webView.getParent() != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        setContentView(webView);
    }
}
