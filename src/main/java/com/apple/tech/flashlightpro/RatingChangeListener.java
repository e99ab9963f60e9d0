package com.apple.tech.flashlightpro;

import android.app.Activity;
import android.widget.RatingBar;

import com.banana.lib.AppSelfLib;

final class RatingChangeListener
        implements RatingBar.OnRatingBarChangeListener {
    RatingChangeListener(Activity paramAboutActivity) {
        this.activity = paramAboutActivity;
    }

    public final void onRatingChanged(RatingBar paramRatingBar, float paramFloat, boolean paramBoolean) {
        // Only a rating above 4.0 (for example 4.5 or 5) calls showRateActivity; lower ratings are
        // ignored.
        if (paramFloat > 4.0F) {
            AppSelfLib.showRateActivity(this.activity);
        }
    }


    final Activity activity;
}
