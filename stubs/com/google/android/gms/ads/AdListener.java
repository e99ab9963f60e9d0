/*
 * Stand-in for the ad SDK (no network, no real ads): the callbacks that the app's listeners
 * override.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
