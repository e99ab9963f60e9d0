/*
 * Handles a tap by showing the activity's interstitial ad once it has loaded, and otherwise
 * opening AboutActivity directly; the null check covers ad setup that failed in onCreate.
 */
package com.apple.tech.flashlightpro;

import android.content.Intent;
import android.view.View;

final class AdOrAboutClickListener implements View.OnClickListener {
    final NewFlashActivity flashActivity;

    AdOrAboutClickListener(NewFlashActivity flashActivity) {
        this.flashActivity = flashActivity;
    }

    @Override
    public final void onClick(View v) {
        if (flashActivity.interstitialAd == null || !flashActivity.interstitialAd.isLoaded()) {
            Intent i = new Intent(flashActivity, AboutActivity.class);
            flashActivity.startActivity(i);
        } else {
            flashActivity.interstitialAd.show();
        }
    }
}
