/*
 * Handles clicks on MainActivity's on/off button by flipping lightOn, swapping the button
 * drawable, and driving either the camera flash or the screen light. The choice rests on two
 * activity fields: hasFlash for the hardware and flashMode for the mode the user picked. All state
 * lives on the activity, and this listener reads and writes it directly.
 */
package com.apple.tech.flashlightpro;

import android.util.Log;
import android.view.View;

final class FlashButtonListener implements View.OnClickListener {
    FlashButtonListener(MainActivity paramMainActivity) {
        this.activity = paramMainActivity;
    }

    /**
     * lightOn is the on/off state. A click turns the light on when it is false and off
     * when it is true.
     */
    public final void onClick(View paramView) {
        // The click sound plays on every click, before any state changes.
        MainActivity.playClickSound(this.activity);
        if (!this.activity.lightOn) {
            this.activity.lightOn = true;
            this.activity.onOffButton.setBackgroundResource(R.drawable.flash_on);
            // The camera path runs only when the device has a flash and flash mode is on; every
            // other case falls back to the screen light.
            if (this.activity.hasFlash) {
                if (this.activity.flashMode) {
                    this.activity.cameraOn = true;
                    this.activity.configFlash();
                } else {
                    this.activity.animationPaused = true;
                    MainActivity.openScreenLight(this.activity);
                    boolean bool = this.activity.hasFlash;
                    Log.d("isFlashMode false", String.valueOf(bool));
                }
            } else {
                this.activity.animationPaused = true;
                MainActivity.openScreenLight(this.activity);
                boolean bool = this.activity.hasFlash;
                Log.d("No Flash", String.valueOf(bool));
            }
            // Only the on path updates the button animation; the off path clears it instead.
            this.activity.updateButtonAnimation();
            return;
        }
        this.activity.lightOn = false;
        this.activity.onOffButton.clearAnimation();
        this.activity.onOffButton.setBackgroundResource(R.drawable.flash_off);
        if (this.activity.hasFlash) {
            if (this.activity.flashMode) {
                this.activity.controller.turnOffFlash();
                // turnOffFlash runs once in any case, and again when a preview was started;
                // previewStarted is then cleared.
                if (this.activity.controller.previewStarted) {
                    this.activity.controller.turnOffFlash();
                    this.activity.controller.previewStarted = false;
                }
                this.activity.cameraOn = false;
                // stopRequested is set before turnOffCamera, so a loop that polls it can end.
                this.activity.controller.stopRequested = true;
                this.activity.turnOffCamera();
            } else {
                this.activity.animationPaused = true;
                MainActivity.openScreenLight(this.activity);
                boolean bool = this.activity.hasFlash;
                Log.d("No Flash", String.valueOf(bool));
            }
        } else {
            this.activity.animationPaused = true;
            MainActivity.openScreenLight(this.activity);
            boolean bool = this.activity.hasFlash;
            Log.d("No Flash", String.valueOf(bool));
        }
    }


    final MainActivity activity;
}
