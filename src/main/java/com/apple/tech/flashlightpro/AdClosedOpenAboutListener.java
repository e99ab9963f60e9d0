/*
 * When NewFlashActivity's interstitial ad is closed, this opens AboutActivity and then starts
 * loading a new interstitial with a fresh AdRequest.
 */
package com.apple.tech.flashlightpro;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

final class AdClosedOpenAboutListener
        extends AdListener {
    AdClosedOpenAboutListener(NewFlashActivity paramNewFlashActivity) {
        this.activity = paramNewFlashActivity;
    }

    public final void onAdClosed() {
        Intent localIntent = new Intent(this.activity, AboutActivity.class);
        this.activity.startActivity(localIntent);

        // An interstitial is shown once, so a new load is requested right away for the next
        // showing.
        AdRequest localAdRequest = new AdRequest.Builder().build();
        this.activity.interstitialAd.loadAd(localAdRequest);
    }


    final NewFlashActivity activity;
}
