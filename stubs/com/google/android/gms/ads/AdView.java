// Stand-in for the AdMob SDK's AdView (see StandInAd): a view that loads, then reports an
// impression and a paid event; a click on it reports onAdClicked.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;

    public AdView(Context context) {
        super(context);
        setOnClickListener(view -> {
            if (adListener != null) adListener.onAdClicked();
        });
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        onPaidEventListener = listener;
    }

    /**
     * AdMob throws when the size or unit id is unset; here only a bad id fails, through
     * onAdFailedToLoad, and the size is ignored.
     */
    public void loadAd(AdRequest request) {
        StandInAd.load(adUnitId, () -> {
            if (adListener != null) adListener.onAdLoaded();
            StandInAd.later(() -> {
                if (adListener != null) adListener.onAdImpression();
                StandInAd.later(() -> StandInAd.paid(onPaidEventListener));
            });
        }, error -> {
            if (adListener != null) adListener.onAdFailedToLoad(error);
        });
    }
}
