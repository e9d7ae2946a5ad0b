// Stand-in for the AdMob SDK's AdSize (see StandInAd): a size in dp.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    /**
     * Fixed at 320x50 here; AdMob's SMART_BANNER is full screen width with automatic height.
     */
    public static final AdSize SMART_BANNER = new AdSize(320, 50);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getWidthInPixels(Context context) {
        return Math.round(width * context.getResources().getDisplayMetrics().density);
    }

    public int getHeightInPixels(Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }
}
