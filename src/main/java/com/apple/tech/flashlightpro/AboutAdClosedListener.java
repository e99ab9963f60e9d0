/*
 * Finishes the given AboutActivity once its ad is closed, so dismissing the ad also leaves that
 * screen.
 */
package com.apple.tech.flashlightpro;

import com.google.android.gms.ads.AdListener;

final class AboutAdClosedListener
        extends AdListener {
    AboutAdClosedListener(AboutActivity paramAboutActivity) {
        this.activity = paramAboutActivity;
    }

    public final void onAdClosed() {
        this.activity.finish();
    }


    final AboutActivity activity;
}
