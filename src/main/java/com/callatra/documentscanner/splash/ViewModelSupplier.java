package com.callatra.documentscanner.splash;

import android.content.ComponentCallbacks;

import cb.a_2;

import db.i_2;
import db.v_2;

import ga.n;

import viewmodel.SplashViewModel;

/**
 * Supplies the SplashViewModel used by SplashActivity's viewModelLazy.
 */
public final class ViewModelSupplier extends i_2 implements a_2 {
    public final ComponentCallbacks callbacks;

    // Resolves the splash view model through the component's dependency container.
    @Override
    public final Object c() {
        // Looks up SplashViewModel by class with no qualifier or parameters, from the container
        // reached through the stored callbacks.
        return ((le.a_2) n.e(callbacks).a).c().a(v_2.a(SplashViewModel.class), null, null);
    }

    public ViewModelSupplier(ComponentCallbacks callbacks) {
        super(0);
        this.callbacks = callbacks;
    }
}
