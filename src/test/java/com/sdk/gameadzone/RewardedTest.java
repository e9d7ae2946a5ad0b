/*
 * Robolectric tests of rewarded ads. loadAndShow loads ADMOB_UNIT through the example game, shows
 * it, and expects the reward to be followed by a fresh load, seen as a second onRewardAdLoaded. A
 * bad unit is expected to fail with 1 and leave showing with no effect.
 */
package com.sdk.gameadzone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.example.game.ExampleGameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class RewardedTest extends GameTest {

    private void loadAndShow() {
        GameAdzoneRewardAdListener.setRewardVideoListener(record(GameAdzoneRewardAdListener.RewardVideoListener.class));
        activity.loadRewarded(ADMOB_UNIT);
        idle();
        assertTrue(GameAdzoneRewardedAd.getInstance().isAdAvailable);
        activity.showRewarded();
        idle();
        assertEquals(Arrays.asList("onRewardAdLoaded()", "onRewardAdValue(AdValue)", "onUserEarnedReward(RewardItem)",
                "onRewardAdLoaded()"), events);
    }

    @Test
    public void loadedAdRewardsThenLoadsAgain() {
        loadAndShow();
    }

    @Test
    public void cocos2dxGameHearsItThroughItsNativeCode() {
        // With platform set to "cocos2dx", rewarded events also reach native code, so the test's
        // native library from target/native is loaded before initialize.
        System.load(new File("target/native/libcocos2dxstandin.so").getAbsolutePath());
        GameADzone.getInstance().initialize(activity, "cocos2dx", ExampleGameActivity.AD_SERVER);
        loadAndShow();
        activity.loadRewarded("not-a-unit");
        idle();
        // loadAndShow left four events, so index 4 is the failure of the bad unit.
        assertEquals("onRewardAdFailedToLoad(1)", events.get(4));
    }

    @Test
    public void unitNotOfAdmobFormFailsAndShowThenDoesNothing() {
        GameAdzoneRewardAdListener.setRewardVideoListener(record(GameAdzoneRewardAdListener.RewardVideoListener.class));
        activity.loadRewarded("not-a-unit");
        idle();
        // isAdAvailable stays false after the failed load, so showing adds no event.
        activity.showRewarded();
        idle();
        assertEquals(Collections.singletonList("onRewardAdFailedToLoad(1)"), events);
        assertFalse(GameAdzoneRewardedAd.getInstance().isAdAvailable);
    }
}
