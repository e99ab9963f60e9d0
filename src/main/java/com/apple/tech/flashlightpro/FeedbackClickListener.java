/*
 * Sends a feedback mail from RateActivity through RateActivity.sendMail. The subject is "feedback
 * form " followed by the app's package name, and the address is fixed.
 */
package com.apple.tech.flashlightpro;

import android.view.View;

final class FeedbackClickListener
        implements View.OnClickListener {
    FeedbackClickListener(RateActivity paramRateActivity) {
        this.activity = paramRateActivity;
    }

    public final void onClick(View paramView) {
        String str = "feedback form " + this.activity.getApplicationContext().getPackageName();
        RateActivity.sendMail(this.activity, "feedback@mail.example", str);
    }


    final RateActivity activity;
}
