/*
 * Stand-in for the ad SDK (no network, no real ads): the banner size that the app asks for.
 */
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
