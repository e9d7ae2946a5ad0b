// Stand-in for the AdMob SDK's OnPaidEventListener (see StandInAd).
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
