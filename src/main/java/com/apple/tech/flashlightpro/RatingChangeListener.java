/*
 * Shows AppSelfLib's rate screen when the rating rises above 4. A rating of exactly 4 does
 * nothing, and fromUser is not checked.
 */
package com.apple.tech.flashlightpro;

import android.app.Activity;
import android.widget.RatingBar;

import com.banana.lib.AppSelfLib;

final class RatingChangeListener
        implements RatingBar.OnRatingBarChangeListener {
    RatingChangeListener(Activity activity) {
        this.activity = activity;
    }

    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        if (rating > 4.0F) {
            AppSelfLib.showRateActivity(this.activity);
        }
    }


    final Activity activity;
}
