// Stand-in for the AdMob SDK (not served here; an ad service, not rebuilt). Not part of AdMob:
// what its stand-in classes share. A load whose ad unit id has AdMob's form succeeds, any other
// fails; results come later on the main looper. A full-screen ad's show reports that it showed,
// then (rewarded) the reward, a paid event and its dismissal, each a step after the other.
package com.google.android.gms.ads;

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

    protected void showFullScreen(Runnable reward) {
        later(() -> {
            if (fullScreenContentCallback != null) fullScreenContentCallback.onAdShowedFullScreenContent();
            later(() -> {
                if (reward != null) reward.run();
                later(() -> {
                    paid(onPaidEventListener);
                    later(() -> {
                        if (fullScreenContentCallback != null) fullScreenContentCallback.onAdDismissedFullScreenContent();
                    });
                });
            });
        });
    }
}
