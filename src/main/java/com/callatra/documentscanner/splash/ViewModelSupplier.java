/*
 * Supplies SplashActivity's lazily created view model by looking up SplashViewModel in the Koin
 * root scope of the given component, with no qualifier and no parameters.
 */
package com.callatra.documentscanner.splash;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;

import viewmodel.SplashViewModel;

public final class ViewModelSupplier extends Lambda<SplashViewModel> implements Function0<SplashViewModel> {
    public final ComponentCallbacks callbacks;

    // Resolves the splash view model through the component's dependency container.
    @Override
    public final SplashViewModel invoke() {
        return ComponentCallbackExtKt.getKoin(callbacks).get_scopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(SplashViewModel.class), null, null);
    }

    public ViewModelSupplier(ComponentCallbacks callbacks) {
        // The value 0 declares a zero-argument function, matching Function0.
        super(0);
        this.callbacks = callbacks;
    }
}
