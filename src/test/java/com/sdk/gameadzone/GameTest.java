/*
 * Base for the ad tests. Before each test it resets the non-final static fields of the library's
 * classes and of ProcessLifecycleOwner, so every singleton and listener starts unset, and then
 * starts ExampleGameActivity, which calls initialize. record builds proxy listeners that append
 * one string per callback to events. idle runs the work queued on the main looper.
 */
package com.sdk.gameadzone;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.example.game.ExampleGameActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** Starts the example game, as a game starts, on the library's fresh state; records what listeners hear. */
public abstract class GameTest {
    /**
     * The unit id the tests expect to load; "not-a-unit" is the one they expect to fail.
     */
    static final String ADMOB_UNIT = "ca-app-pub-3940256099942544/6300978111";
    /**
     * Each class holding static state must be listed here, or its state carries over from one test
     * into the next.
     */
    private static final Class<?>[] SINGLETONS = {GameADzone.class, GameADzoneBanner.class, GameADzoneBannerAdmob.class,
            GameADzoneBannerAdListener.class, GameADzoneRectangle.class, GameADzoneRectangleAdmob.class,
            GameADzoneRectangleAdListener.class, GameADzoneInterstitialAd.class, GameADzoneInterstitialAdmob.class,
            GameADzoneInterstitialAdListener.class, GameADzoneActivity.class, GameAdzoneRewardedAd.class,
            GameADzoneRewardedAdmob.class, GameAdzoneRewardAdListener.class, GameADzoneAppOpenAd.class,
            GameADzoneAppOpenManager.class, GameADzoneAppOpenAdListener.class, ProcessLifecycleOwner.class};

    final List<String> events = new ArrayList<>();
    ActivityController<ExampleGameActivity> game;
    ExampleGameActivity activity;

    @Before
    public void startGame() throws IllegalAccessException {
        for (Class<?> type : SINGLETONS) {
            for (Field field : type.getDeclaredFields()) {
                // Final statics can't be set, so they are skipped. Booleans get false, because
                // null can't go into a primitive field; setting null on any other primitive type
                // would throw IllegalArgumentException.
                if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                    field.setAccessible(true);
                    field.set(null, field.getType() == boolean.class ? false : null);
                }
            }
        }
        // setup takes the activity through create, start and resume, so onCreate has called
        // initialize before any test body runs.
        game = Robolectric.buildActivity(ExampleGameActivity.class).setup();
        activity = game.get();
    }

    /** A listener that adds each callback to events, with its argument, or its argument's type. */
    <T> T record(Class<T> listener) {
        return listener.cast(Proxy.newProxyInstance(listener.getClassLoader(), new Class<?>[] {listener}, (proxy, method, args) -> {
            // Only the first argument is recorded; a callback without arguments gets null args and
            // shows as "()".
            Object arg = args == null ? null : args[0];
            // Strings and Integers appear as their value, as in onInterstitialFailedToLoad(100);
            // other objects appear as their simple class name, as in onBannerAdValue(AdValue).
            String shown = arg instanceof String || arg instanceof Integer ? arg.toString() : arg == null ? "" : arg.getClass().getSimpleName();
            events.add(method.getName() + "(" + shown + ")");
            return null;
        }));
    }

    /** Lets the AdMob stand-in's results, which come later on the main looper, arrive. */
    static void idle() {
        // Runs every task queued on the main looper, including ones posted by callbacks that ran
        // earlier.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
