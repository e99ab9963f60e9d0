/*
 * Tells callers whether the platform level is high enough for the camera2 torch, so they can pick
 * it over the legacy camera path.
 */
package com.apple.tech.flashlightpro.torch;

import android.os.Build;

/**
 * Chooses between the camera2 torch and the legacy android.hardware.Camera path.
 */
public final class CameraApi {
    private CameraApi() {
    }

    /**
     * The camera2 torch call exists from API 23 (Android 6.0) on.
     */
    public static boolean useNewApi() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
