// Stand-in for the AdMob SDK's AdValue (see StandInAd): what an ad earned.
package com.google.android.gms.ads;

public class AdValue {
    private final String currencyCode;
    private final long valueMicros;

    AdValue(String currencyCode, long valueMicros) {
        this.currencyCode = currencyCode;
        this.valueMicros = valueMicros;
    }

    @Override
    public String toString() {
        return valueMicros + " micros " + currencyCode;
    }
}
