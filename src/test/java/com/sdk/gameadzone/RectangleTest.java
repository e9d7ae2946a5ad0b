/*
 * Robolectric tests of the medium rectangle, in the same pattern as the banner tests. The page's
 * bridge is called by hand; the tests check which view fills the frame, which listener events
 * arrive, and the headers sent with the page reload after an AdMob failure.
 */
package com.sdk.gameadzone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import com.example.game.ExampleGameActivity;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class RectangleTest extends GameTest {

    private GameADzoneRectangleServer loadRectangle() {
        GameADzoneRectangleAdListener.setRectangleListener(record(GameADzoneRectangleAdListener.RectangleListener.class));
        activity.showRectangle();
        // The bridge is fetched under the JavaScript name GameADzoneRectangle.
        return (GameADzoneRectangleServer) shadowOf(GameADzoneRectangle.getInstance().gameADzoneRectangleView).getJavascriptInterface("GameADzoneRectangle");
    }

    @Test
    public void serverRectangleShowsThenAdxTakesItsPlace() {
        GameADzoneRectangleServer page = loadRectangle();
        GameADzoneRectangle rectangle = GameADzoneRectangle.getInstance();
        // The page URL is the server address with "rectangle" appended.
        assertEquals(ExampleGameActivity.AD_SERVER + "rectangle", shadowOf(rectangle.gameADzoneRectangleView).getLastLoadedUrl());
        // The frame is added to the activity's content view.
        assertSame(activity.findViewById(android.R.id.content), rectangle.rectangleViewLayout.getParent());

        // The server's own ad puts its WebView in the frame.
        page.onRectangleBannerAdLoaded();
        assertSame(rectangle.gameADzoneRectangleView, rectangle.rectangleViewLayout.getChildAt(0));

        // "Adx" is handled as AdMob: after idle an AdView replaces the WebView as the only child,
        // and its click reaches the listener.
        page.onRectangleAdnetwork("Adx", ADMOB_UNIT, "");
        idle();
        assertEquals(1, rectangle.rectangleViewLayout.getChildCount());
        ((AdView) rectangle.rectangleViewLayout.getChildAt(0)).performClick();
        assertEquals(Arrays.asList("onRectangleAdLoaded(GameADzone)", "onRectangleAdLoaded(Admob)", "onRectangleAdImpression()",
                "onRectangleAdValue(AdValue)", "onRectangleAdClicked()"), events);
    }

    @Test
    public void anotherNetworkIsOnlyLogged() {
        GameADzoneRectangleServer page = loadRectangle();
        page.onRectangleBannerAdLoaded();
        // A network other than Admob or Adx changes nothing: no event is heard and the WebView
        // stays in the frame.
        page.onRectangleAdnetwork("Unity", ADMOB_UNIT, "");
        idle();
        assertEquals(Collections.singletonList("onRectangleAdLoaded(GameADzone)"), events);
        assertSame(GameADzoneRectangle.getInstance().gameADzoneRectangleView, GameADzoneRectangle.getInstance().rectangleViewLayout.getChildAt(0));
    }

    @Test
    public void failedAdmobUnitGoesToTheNextPageLoad() {
        GameADzoneRectangleServer page = loadRectangle();
        // about:blank makes the URL check below prove that the AdMob failure reloaded the
        // rectangle page.
        GameADzoneRectangle.getInstance().gameADzoneRectangleView.loadUrl("about:blank");
        page.onRectangleAdnetwork("Admob", "not-a-unit", "");
        idle();
        // The failure is the only event, since the page never reported an ad of its own.
        assertEquals(Collections.singletonList("onRectangleAdFailedToLoad()"), events);
        assertEquals(ExampleGameActivity.AD_SERVER + "rectangle", shadowOf(GameADzoneRectangle.getInstance().gameADzoneRectangleView).getLastLoadedUrl());
        // The failed unit id returns as the "Admob-1" header of the reload.
        assertEquals(Collections.singletonMap("Admob-1", "not-a-unit"),
                shadowOf(GameADzoneRectangle.getInstance().gameADzoneRectangleView).getLastAdditionalHttpHeaders());
    }
}
