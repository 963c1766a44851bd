/*
 * Logs the status passed in when Mobile Ads initialisation completes, under the app's log tag.
 */
package com.callatra.documentscanner.utils;

import android.util.Log;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Told when the Mobile Ads initialisation completes.
 */
public final class AdsInitializationListener implements OnInitializationCompleteListener {
    /**
     * One shared instance is enough, since the listener keeps no state.
     */
    public static final AdsInitializationListener INSTANCE = new AdsInitializationListener();

    @Override
    public void onInitializationComplete(Object status) {
        Log.i("MiniDocScanApplication", "Mobile Ads initialised: " + status);
    }
}
