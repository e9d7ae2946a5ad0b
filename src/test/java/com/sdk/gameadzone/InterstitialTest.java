/*
 * Robolectric tests of interstitials. The test drives the page's JavaScript bridge by hand and
 * uses the example game's load and show calls. For the server's own ad it starts
 * GameADzoneActivity from the intent the library recorded. For AdMob's ad it checks the events and
 * the page reload that follow the close.
 */
package com.sdk.gameadzone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.example.game.ExampleGameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class InterstitialTest extends GameTest {

    private GameADzoneInterstitialAdServer loadInterstitial() {
        GameADzoneInterstitialAdListener.setInterstitialListener(record(GameADzoneInterstitialAdListener.InterstitialListener.class));
        activity.loadInterstitial();
        // The bridge is found under the name GameADzoneInterstitial, the name the library gives it
        // on the WebView.
        return (GameADzoneInterstitialAdServer) shadowOf(webView()).getJavascriptInterface("GameADzoneInterstitial");
    }

    private static WebView webView() {
        return GameADzoneInterstitialAd.getInstance().gameADzoneInterstitialWebView;
    }

    @Test
    public void serverAdShowsInGameADzoneActivityUntilThePageClosesIt() {
        GameADzoneInterstitialAdServer page = loadInterstitial();
        // The page URL is the server address with "interstitial" appended.
        assertEquals(ExampleGameActivity.AD_SERVER + "interstitial", shadowOf(webView()).getLastLoadedUrl());
        // The page reporting its own ad ready lets the next show take the GameADzone branch.
        page.onInterstitialAdLoaded();

        // Show starts GameADzoneActivity on the game's activity.
        activity.showInterstitial();
        Intent shown = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameADzoneActivity.class.getName(), shown.getComponent().getClassName());
        // Robolectric only records started intents, so the test builds the activity from that
        // intent. Its onCreate moves the shared WebView into its own content.
        GameADzoneActivity adActivity = Robolectric.buildActivity(GameADzoneActivity.class, shown).setup().get();
        assertSame(adActivity.findViewById(android.R.id.content), webView().getParent());

        // The page closing the ad finishes GameADzoneActivity and tells the listener.
        page.onInterstitialAdClosed();
        assertTrue(adActivity.isFinishing());
        assertEquals(Arrays.asList("onInterstitialAdLoaded(GameADzone)", "onInterstitialAdClosed()"), events);
        // ShowInterstitialAd reset the network to "NoUrl" before starting the activity, so a
        // second show with no new load does nothing.
        assertEquals("NoUrl", GameADzoneInterstitialAd.getInstance().interstitialAdNetwork);
    }

    @Test
    public void admobAdShowsThenThePageLoadsAgain() {
        GameADzoneInterstitialAdServer page = loadInterstitial();
        // Hands the slot to AdMob; idle lets the loaded result arrive.
        page.onInterstitialAdnetwork("Admob", ADMOB_UNIT, "");
        idle();
        // about:blank makes the later URL check prove that closing the AdMob ad reloaded the
        // interstitial page.
        webView().loadUrl("about:blank");

        activity.showInterstitial();
        idle();
        assertEquals(Arrays.asList("onInterstitialAdLoaded(Admob)", "onInterstitialAdOpened()", "onInterstitialAdValue(AdValue)",
                "onInterstitialAdClosed()"), events);
        assertEquals(ExampleGameActivity.AD_SERVER + "interstitial", shadowOf(webView()).getLastLoadedUrl());
        // AdMob shows its own ad, so the library starts no activity of its own.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void failuresReportTheirCodesAndAFailedUnitGoesToTheNextPageLoad() {
        GameADzoneInterstitialAdServer page = loadInterstitial();
        webView().loadUrl("about:blank");
        // "Adx" is handled as AdMob: the bad unit fails and is sent back as the "Admob-1" header
        // of the page reload.
        page.onInterstitialAdnetwork("Adx", "not-a-unit", "");
        idle();
        assertEquals(ExampleGameActivity.AD_SERVER + "interstitial", shadowOf(webView()).getLastLoadedUrl());
        assertEquals(Collections.singletonMap("Admob-1", "not-a-unit"), shadowOf(webView()).getLastAdditionalHttpHeaders());

        // The listener hears 1 for the AdMob failure and 100 for the page's failure, whatever
        // message and code the page passes.
        page.onInterstitialonAdFailedToLoad("no fill", 3);
        assertEquals(Arrays.asList("onInterstitialFailedToLoad(1)", "onInterstitialFailedToLoad(100)"), events);
    }

    @Test
    public void showWithNoAdReadyDoesNothing() {
        loadInterstitial();
        activity.showInterstitial();
        idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(Collections.emptyList(), events);
    }

    @Test
    public void clickOpensTheLinkAndALinkNoAppOpensIsOnlyLogged() {
        GameADzoneInterstitialAdServer page = loadInterstitial();
        page.onInterstitialAdClicked("https://example.com/game");
        assertEquals("https://example.com/game", shadowOf(activity).getNextStartedActivity().getDataString());
        // With checkActivities on, an intent that no app handles makes Robolectric throw; the test
        // expects that case to start nothing and raise nothing.
        shadowOf(activity.getApplication()).checkActivities(true);
        page.onInterstitialAdClicked("unknown://link");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
