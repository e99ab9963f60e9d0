/*
 * On click, ends a running strobe when strobeSelected is set and mode is 2, then brings back
 * subLayout if it is GONE and resets the button drawable.
 */
package com.apple.tech.flashlightpro;

import android.view.View;

final class NewFlashShowListener implements View.OnClickListener {
    NewFlashShowListener(NewFlashActivity paramNewFlashActivity) {
        this.activity = paramNewFlashActivity;
    }

    public final void onClick(View paramView) {
        if ((this.activity.strobeSelected) && (this.activity.mode == 2)) {
            this.activity.stopStrobe = true;
            // isOn is cleared in both steps, so either one alone leaves the light marked off.
            this.activity.isOn = false;
        }
        if (this.activity.subLayout.getVisibility() == View.GONE) {
            this.activity.subLayout.setVisibility(View.VISIBLE);
            this.activity.onOffButton.setBackgroundResource(R.drawable.flash_off);
            this.activity.isOn = false;
        }
    }


    final NewFlashActivity activity;
}
