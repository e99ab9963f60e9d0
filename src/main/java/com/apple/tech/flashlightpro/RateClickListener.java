/*
 * Opens the rating screen through AppSelfLib, with the about activity as its context, when the
 * view it is set on is tapped.
 */
package com.apple.tech.flashlightpro;

import android.view.View;

import com.banana.lib.AppSelfLib;

final class RateClickListener implements View.OnClickListener {
    final AboutActivity aboutActivity;

    RateClickListener(AboutActivity activity) {
        aboutActivity = activity;
    }

    @Override
    public final void onClick(View v) {
        AppSelfLib.showRateActivity(aboutActivity);
    }
}
