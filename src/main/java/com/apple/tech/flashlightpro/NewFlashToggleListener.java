/*
 * Handles NewFlashActivity's on/off button. In strobe mode it starts or stops the strobe;
 * otherwise it turns the steady light on or off. In both cases it updates isOn and the button
 * drawable.
 */
package com.apple.tech.flashlightpro;

import android.view.View;

final class NewFlashToggleListener implements View.OnClickListener {
    NewFlashToggleListener(NewFlashActivity paramNewFlashActivity) {
        this.activity = paramNewFlashActivity;
    }

    /**
     * strobeSelected selects strobe or steady light, and isOn is the toggle state within it.
     */
    public final void onClick(View paramView) {
        NewFlashActivity.playClickSound(this.activity);
        if (this.activity.strobeSelected) {
            if (this.activity.isOn) {
                // Exceptions from turnOff are swallowed here so that isOn, stopStrobe and the
                // drawable still reset.
                try {
                    this.activity.turnOff();
                } catch (Exception localException) {
                }
                this.activity.isOn = false;
                this.activity.stopStrobe = true;
                this.activity.onOffButton.setBackgroundResource(R.drawable.flash_off);
            } else {
                this.activity.startStrobe();
                this.activity.isOn = true;
                this.activity.stopStrobe = false;
                this.activity.onOffButton.setBackgroundResource(R.drawable.flash_on);
            }
        } else if (this.activity.isOn) {
            // In steady mode turnOff is not guarded, so an exception from it leaves isOn true.
            this.activity.turnOff();
            this.activity.isOn = false;
            this.activity.onOffButton.setBackgroundResource(R.drawable.flash_off);
        } else {
            this.activity.turnOn();
            this.activity.isOn = true;
            this.activity.onOffButton.setBackgroundResource(R.drawable.flash_on);
        }
    }


    final NewFlashActivity activity;
}
