/*
 * Keeps a scan counter, an interstitial-ad attempt counter and a premium flag in plain fields. The
 * scan counter moves by one either way, the ad counter only increments or resets to
 * MiniDocScanApplication.DEFAULT_VALUE, and the flag is overwritten whole.
 */
package com.callatra.documentscanner;

public final class InMemoryPreferences {
    private int attemptToShowInterstitialAd;
    private boolean isPremiumAccount;
    private int timesScanned;

    public final void decTimesScanned() {
        // There is no floor, so calling this at zero leaves -1.
        this.timesScanned =  timesScanned - 1;
    }

    public final boolean getIsPremiumAcc() {
        return this.isPremiumAccount;
    }

    public final int getShowedInterstitialAd() {
        return this.attemptToShowInterstitialAd;
    }

    public final int getTimesScanned() {
        return this.timesScanned;
    }

    public final void incShowedInterstitialAd() {
        this.attemptToShowInterstitialAd =  attemptToShowInterstitialAd + 1;
    }

    public final void incTimesScanned() {
        this.timesScanned =  timesScanned + 1;
    }

    public final void resetShowedInterstitialAd() {
        // DEFAULT_VALUE is 0, the same value the field starts at.
        this.attemptToShowInterstitialAd = MiniDocScanApplication.DEFAULT_VALUE;
    }

    public final void updatePremiumAcc(boolean isPremiumAcc) {
        this.isPremiumAccount = isPremiumAcc;
    }

}
