// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served): a helper of the
// stand-ins only. It posts every load result on the main looper, as the real SDK does, and every
// load ends in "no fill".
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

final class StubAds {
    private static Handler handler;

    private StubAds() {
    }

    static synchronized void post(Runnable r) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(r);
    }

    static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", MobileAds.ERROR_DOMAIN, null, null);
    }
}
