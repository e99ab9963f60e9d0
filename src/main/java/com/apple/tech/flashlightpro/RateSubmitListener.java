/*
 * On click, calls RateActivity.sendMailWithText with two empty strings and the activity's storeUrl
 * as its last argument.
 */
package com.apple.tech.flashlightpro;

import android.view.View;

final class RateSubmitListener
        implements View.OnClickListener {
    RateSubmitListener(RateActivity paramRateActivity) {
        this.activity = paramRateActivity;
    }

    public final void onClick(View paramView) {
        RateActivity.sendMailWithText(this.activity, "", "", this.activity.storeUrl);
    }


    final RateActivity activity;
}
