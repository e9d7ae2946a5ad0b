/*
 * Robolectric tests of the banner. The example game loads the banner, and the test takes the
 * JavaScript bridge off the WebView's shadow and calls it as the server page would. The recording
 * listener's events then show what the game hears, and the frame's children show what is on
 * screen.
 */
package com.sdk.gameadzone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.example.game.ExampleGameActivity;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class BannerTest extends GameTest {

    /**
     * The recording listener is set before the load so that no callback from the load is missed.
     */
    private GameADzoneBannerServer loadBanner() {
        GameADzoneBannerAdListener.setBannerListener(record(GameADzoneBannerAdListener.BannerListener.class));
        activity.showBanner();
        return (GameADzoneBannerServer) shadowOf(GameADzoneBanner.getInstance().gameADzoneBannerWebView).getJavascriptInterface("GameADzoneBanner");
    }

    @Test
    public void serverBannerShowsThenAdmobTakesItsPlace() {
        GameADzoneBannerServer page = loadBanner();
        GameADzoneBanner banner = GameADzoneBanner.getInstance();
        assertEquals(ExampleGameActivity.AD_SERVER + "banner", shadowOf(banner.gameADzoneBannerWebView).getLastLoadedUrl());
        // The frame sits in the activity's content view, where addContentView put it.
        assertSame(activity.findViewById(android.R.id.content), banner.bannerViewLayout.getParent());

        // The server's own banner loading puts the WebView itself in the frame as its only child.
        page.onBannerAdLoaded();
        assertEquals(1, banner.bannerViewLayout.getChildCount());
        assertSame(banner.gameADzoneBannerWebView, banner.bannerViewLayout.getChildAt(0));

        // Handing over to AdMob swaps the WebView for an AdView, leaving one child. idle lets the
        // AdMob result, posted to the main looper, arrive before the frame is checked.
        page.onBannerAdnetwork("Admob", ADMOB_UNIT, "");
        idle();
        assertEquals(1, banner.bannerViewLayout.getChildCount());
        AdView admob = (AdView) banner.bannerViewLayout.getChildAt(0);
        admob.performClick();
        // The expected order: the server's load, AdMob's load, its impression, its paid value,
        // then the click made on the AdView.
        assertEquals(Arrays.asList("onBannerAdLoaded(GameADzone)", "onBannerAdLoaded(Admob)", "onBannerAdImpression()",
                "onBannerAdValue(AdValue)", "onBannerAdClicked()"), events);
        assertEquals("Admob", banner.bannerAdNetwork);
    }

    @Test
    public void failedAdmobUnitGoesToTheNextPageLoad() {
        GameADzoneBannerServer page = loadBanner();
        ShadowWebView webView = shadowOf(GameADzoneBanner.getInstance().gameADzoneBannerWebView);
        page.onBannerAdLoaded();
        // Loading about:blank first means the URL check below can only pass if the AdMob failure
        // itself reloaded the banner page.
        GameADzoneBanner.getInstance().gameADzoneBannerWebView.loadUrl("about:blank");

        page.onBannerAdnetwork("Admob", "not-a-unit", "");
        idle();
        assertEquals(Arrays.asList("onBannerAdLoaded(GameADzone)", "onBannerAdFailedToLoad()"), events);
        assertEquals(ExampleGameActivity.AD_SERVER + "banner", webView.getLastLoadedUrl());
        // The failed unit id goes back to the server as the "Admob-1" header of the reload.
        assertEquals(Collections.singletonMap("Admob-1", "not-a-unit"), webView.getLastAdditionalHttpHeaders());
        // After the failure the frame is empty and no ad is marked available.
        assertEquals(0, GameADzoneBanner.getInstance().bannerViewLayout.getChildCount());
        assertFalse(GameADzoneBanner.getInstance().isAdAvailable);
    }

    @Test
    public void serverFailureAndClickReachTheListener() {
        GameADzoneBannerServer page = loadBanner();
        // The page's failure arguments are not passed on: the listener hears
        // onBannerAdFailedToLoad with no argument.
        page.onBannerAdFailedToLoad("GameADzone", 3);
        page.onBannerAdClicked("https://example.com/game");

        assertEquals(Arrays.asList("onBannerAdFailedToLoad()", "onBannerAdClicked()"), events);
        // A click opens the link as a browsable ACTION_VIEW intent.
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.com/game", browser.getDataString());
        assertTrue(browser.hasCategory(Intent.CATEGORY_BROWSABLE));
        // With checkActivities on, Robolectric throws when no activity handles an intent. The test
        // then expects the unknown scheme to start nothing and the call to return without an
        // exception.
        shadowOf(activity.getApplication()).checkActivities(true);
        page.onBannerAdClicked("unknown://link");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
