/*
 * Keeps one app open ad loaded and shows it each time the app process comes to the foreground. The
 * constructor registers for activity callbacks, which keep currentActivity pointing at the latest
 * started or resumed activity, and for process lifecycle events, which call onStart. onStart calls
 * showAdIfAvailable. That method shows a loaded ad less than four hours old, and otherwise calls
 * fetchAd. Dismissing a shown ad clears it and loads the next one. These steps share state through
 * appOpenAd, loadTime, currentActivity and the static isShowingAd flag.
 */
package com.callatra.documentscanner.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import b5.e4_2;
import b5.f_2;
import b5.g2_2;
import b5.j0_2;
import b5.n;
import b5.x3_2;
import b5.y3_2;

import b6.eq;
import b6.gl;
import b6.h80;
import b6.pz;
import b6.qr;
import b6.z70;

import com.callatra.documentscanner.MiniDocScanApplication;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.common.internal.Preconditions;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

import w4.b_2;

/**
 * Prefetches App Open Ads.
 */
public final class AppOpenManager
        implements LifecycleObserver,
        Application.ActivityLifecycleCallbacks {
    private static final String LOG_TAG = "AppOpenManager";
    /**
     * The same id is passed to the loader and paired with the load callback.
     */
    private static final String AD_UNIT_ID =
            "ca-app-pub-0000000000000000/0000000000";

    public final MiniDocScanApplication application;
    /**
     * Set only by the load callback and cleared only when a shown ad is dismissed.
     */
    public AppOpenAd appOpenAd = null;
    public Activity currentActivity;
    /**
     * Zero until the first load, which does no harm because isAdAvailable also requires appOpenAd
     * to be set.
     */
    public long loadTime = 0;
    /**
     * Replaced with a new callback on every fetchAd call that gets past the availability check.
     */
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;

    /**
     * Registers for activity callbacks, and adds itself as an observer of the process lifecycle
     * so that onStart runs.
     */
    public AppOpenManager(MiniDocScanApplication myApplication) {
        this.application = myApplication;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /** Request an ad. */
    public final void fetchAd() {
        // A fresh ad is kept rather than replaced. Example: while an ad is showing it is still
        // set, so the fetchAd called from showAdIfAvailable returns here.
        if (isAdAvailable()) {
            return;
        }

        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull AppOpenAd ad) {
                appOpenAd = ad;
                // loadTime starts the four-hour window that isAdAvailable() checks.
                loadTime = (new Date()).getTime();
                Log.d(LOG_TAG, "App-Open Ad Loaded");
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // A failed load is only logged; showAdIfAvailable() requests again on the app's
                // next start.
                Log.d(LOG_TAG, "App-Open Ad failed to load: " + loadAdError);
            }
        };
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addKeyword("insurance");
        builder.addKeyword("loans");
        builder.addKeyword("gas");
        builder.addKeyword("electricity");
        builder.addKeyword("mortgage");
        builder.addKeyword("attorney");
        builder.addKeyword("credit");
        builder.addKeyword("lawyer");
        builder.addKeyword("donate");
        builder.addKeyword("conference call");
        builder.addKeyword("degree");
        builder.addKeyword("education");
        builder.addKeyword("digital marketing");
        builder.addKeyword("telecom");
        builder.addKeyword("web hosting");
        builder.addKeyword("healthcare");
        builder.addKeyword("game");
        builder.addKeyword("games");
        AdRequest request = new AdRequest(builder);
        AppOpenAd.AppOpenAdLoadCallback callback = loadCallback;
        Intrinsics.checkNotNull(callback);
        // Each check throws on failure: the first on a null application, the second when called
        // off the main thread.
        Preconditions.checkNotNull(application, "Context cannot be null.");
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        eq.c(application);
        // When both flag reads are true, the request and callback go to a task on an executor and
        // the method returns; otherwise the loader is built and driven inline below.
        if (((Boolean) qr.d.e())
                .booleanValue()) {
            if (((Boolean) b5.o_2.d.c.a(eq.I7))
                    .booleanValue()) {
                z70.b.execute(new b_2(
                        application,
                        request,
                        callback));
                return;
            }
        }


        g2_2 adRequestData = request.a;
        pz adapterCreator = new pz();
        x3_2 requestMapper = x3_2.a;
        try {
            y3_2 adSize = y3_2.h();
            // Any RemoteException from building or driving the loader is caught below.
            b5.l_2 client = n.f.b;
            j0_2 adLoader =
                    ((j0_2) (new f_2(
                            client,
                            application,
                            adSize,
                            AD_UNIT_ID,
                            adapterCreator)).d(application, false));


            e4_2 orientation = new e4_2(AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT);
            // The orientation, the callback paired with the ad unit id, and the request mapped
            // from its data are passed to the loader in that order. A null loader skips all three,
            // so nothing receives the callback.
            if (adLoader != null) {
                adLoader
                        .M0(
                                orientation
                        );
                adLoader
                        .H0(new gl(
                                callback, AD_UNIT_ID));
                adLoader
                        .g2(
                                requestMapper.a(application, adRequestData));
            }
            return;


        } catch (RemoteException remoteException) {
            // The failure is only logged and no ad is stored, so the next showAdIfAvailable call
            // tries to load again.
            h80.i("#007 Could not call remote method.", remoteException);
            return;
        }

    }

    /** Shows the app open ad. */

    public final void showAdIfAvailable() {
        // If an ad is already showing or none is available, load one instead.
        if (isShowingAd || !isAdAvailable()) {
            Log.d(LOG_TAG, "Can not show ad.");
            fetchAd();
            return;
        }

        Log.d(LOG_TAG, "Will show ad.");

        // Failing to show is only logged: appOpenAd stays set and isShowingAd stays false, so the
        // next onStart tries the same ad again while it is under four hours old.
        FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Set the reference to null so isAdAvailable() returns false.
                appOpenAd = null;
                // Clearing the flag before fetchAd lets the next foreground event show the newly
                // loaded ad.
                isShowingAd = false;

                fetchAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                Log.d(LOG_TAG, "Can not show ad." + adError);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when fullscreen content is shown.
                isShowingAd = true;
            }
        };
        // isAdAvailable has already ensured the ad is set. currentActivity must be non-null here,
        // so an activity must have started or resumed since the last destroy callback; otherwise
        // checkNotNull throws.
        AppOpenAd ad = appOpenAd;
        Intrinsics.checkNotNull(ad);
        ad.setFullScreenContentCallback(fullScreenContentCallback);
        AppOpenAd adToShow = appOpenAd;
        Intrinsics.checkNotNull(adToShow);
        Activity activity = currentActivity;
        Intrinsics.checkNotNull(activity);
        adToShow.show(activity);
    }


    /** Whether an ad is loaded and was loaded less than four hours ago. */
    public final boolean isAdAvailable() {
        // Example: an ad loaded at time t is available up to t + 14,399,999 ms and not at t +
        // 14,400,000 (4 × 3,600,000).
        long dateDifference = (new Date()).getTime() - loadTime;
        long numMilliSecondsPerHour = 3_600_000;
        return appOpenAd != null && (dateDifference < (numMilliSecondsPerHour * 4));
    }

    // ActivityLifecycleCallback methods.
    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Both the started and resumed callbacks record the activity, so the ad is shown over the
        // latest one to become visible.
        currentActivity = activity;

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Cleared when any activity is destroyed, whichever activity currentActivity holds.
        currentActivity = null;
    }

    /**
     * LifecycleObserver for AppOpenManager.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        // Runs on each process-level start, that is, when the app returns to the foreground, not
        // on every activity start.
        showAdIfAvailable();
        Log.d(LOG_TAG, "onStart");
    }

    /**
     * Whether an app open ad is currently showing.
     */
    public static boolean isShowingAd = false;
}
