// Stand-in for the AdMob SDK (not served here; an ad service, not rebuilt). Not part of AdMob:
// what its stand-in classes share. A load whose ad unit id has AdMob's form succeeds, any other
// fails; results come later on the main looper. A full-screen ad's show reports that it showed,
// then a paid event at impression, (rewarded) the reward and its dismissal, each a step after the
// other; on an activity that is gone (null, finishing or destroyed) it fails to show.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public abstract class StandInAd {
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;

    protected static void later(Runnable step) {
        new Handler(Looper.getMainLooper()).post(step);
    }

    protected static void load(String adUnitId, Runnable loaded, Consumer<LoadAdError> failed) {
        later(() -> {
            if (adUnitId != null && adUnitId.matches("ca-app-pub-\\d+/\\d+")) {
                loaded.run();
            } else {
                failed.accept(new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST, "Invalid ad unit id: " + adUnitId));
            }
        });
    }

    static void paid(OnPaidEventListener listener) {
        if (listener != null) {
            listener.onPaidEvent(new AdValue("USD", 1000));
        }
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        onPaidEventListener = listener;
    }

    protected void showFullScreen(Activity activity, Runnable reward) {
        later(() -> {
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                if (fullScreenContentCallback != null) fullScreenContentCallback.onAdFailedToShowFullScreenContent(new AdError(0, "The activity is gone"));
                return;
            }
            if (fullScreenContentCallback != null) fullScreenContentCallback.onAdShowedFullScreenContent();
            later(() -> {
                paid(onPaidEventListener);
                later(() -> {
                    if (reward != null) reward.run();
                    later(() -> {
                        if (fullScreenContentCallback != null) fullScreenContentCallback.onAdDismissedFullScreenContent();
                    });
                });
            });
        });
    }
}
