/*
 * Shows AboutActivity's ad view once an ad has loaded, so the view stays hidden until there is
 * content. It then passes the event on to AdListener.
 */
package com.apple.tech.flashlightpro;

import android.view.View;

import com.google.android.gms.ads.AdListener;

final class AboutAdLoadedListener
        extends AdListener {
    AboutAdLoadedListener(AboutActivity paramAboutActivity) {
        this.activity = paramAboutActivity;
    }

    public final void onAdLoaded() {
        this.activity.adView.setVisibility(View.VISIBLE);
        super.onAdLoaded();
    }


    final AboutActivity activity;
}
