/*
 * Makes NewFlashActivity's banner ad visible once an ad has loaded, so the banner takes space only
 * when it has content. It then calls the AdListener base.
 */
package com.apple.tech.flashlightpro;

import android.view.View;

import com.google.android.gms.ads.AdListener;

final class NewFlashAdListener
        extends AdListener {
    NewFlashAdListener(NewFlashActivity paramNewFlashActivity) {
        this.activity = paramNewFlashActivity;
    }

    public final void onAdLoaded() {
        this.activity.bannerAd.setVisibility(View.VISIBLE);
        super.onAdLoaded();
    }


    final NewFlashActivity activity;
}
