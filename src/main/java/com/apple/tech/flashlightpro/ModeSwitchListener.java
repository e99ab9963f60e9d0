/*
 * Switches MainActivity between flash mode and screen mode on click, swapping the switch drawable
 * and showing the level view only in screen mode. A light that is on is switched off first, so no
 * camera light stays on across the change. Devices without a flash get a toast and keep their
 * mode.
 */
package com.apple.tech.flashlightpro;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

final class ModeSwitchListener implements View.OnClickListener {
    ModeSwitchListener(MainActivity paramMainActivity) {
        this.activity = paramMainActivity;
    }

    public final void onClick(View paramView) {
        // The click sound plays even when the device has no flash.
        MainActivity.playClickSound(this.activity);
        if (this.activity.hasFlash) {
            if (this.activity.lightOn) {
                this.activity.lightOn = false;
                this.activity.onOffButton.clearAnimation();
                this.activity.onOffButton.setBackgroundResource(R.drawable.flash_off);
                if (this.activity.hasFlash) {
                    // These are the same off steps as in FlashButtonListener: turnOffFlash, again
                    // if a preview started, then stopRequested and turnOffCamera.
                    this.activity.controller.turnOffFlash();
                    if (this.activity.controller.previewStarted) {
                        this.activity.controller.turnOffFlash();
                        this.activity.controller.previewStarted = false;
                    }
                    this.activity.cameraOn = false;
                    this.activity.controller.stopRequested = true;
                    this.activity.turnOffCamera();
                } else {
                    this.activity.animationPaused = true;
                    MainActivity.openScreenLight(this.activity);
                    boolean bool = this.activity.hasFlash;
                    Log.d("No Flash", String.valueOf(bool));
                }
            }
            // The screen-level control is visible only in screen mode.
            if (this.activity.flashMode) {
                // Going to screen mode sets animationPaused true; going to flash mode sets it
                // false.
                this.activity.animationPaused = true;
                this.activity.flashMode = false;
                this.activity.switchView.setBackgroundResource(R.drawable.switch_screen);
                this.activity.flashLevelView.setVisibility(View.VISIBLE);
            } else {
                this.activity.animationPaused = false;
                this.activity.flashMode = true;
                this.activity.switchView.setBackgroundResource(R.drawable.switch_flash);
                this.activity.flashLevelView.setVisibility(View.INVISIBLE);
            }
        } else {
            // R.string.no_flash_support is shown briefly, and lightOn and flashMode stay as they
            // were.
            Toast.makeText(this.activity, R.string.no_flash_support, Toast.LENGTH_SHORT).show();
        }
    }


    final MainActivity activity;
}
