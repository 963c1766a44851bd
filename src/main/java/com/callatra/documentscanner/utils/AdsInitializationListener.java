package com.callatra.documentscanner.utils;

import android.util.Log;

/**
 * Told when the Mobile Ads initialisation completes.
 */
public final class AdsInitializationListener implements u4.n_2 {
    public static final AdsInitializationListener INSTANCE = new AdsInitializationListener();

    @Override
    public void a(Object status) {
        Log.i("MiniDocScanApplication", "Mobile Ads initialised: " + status);
    }
}
