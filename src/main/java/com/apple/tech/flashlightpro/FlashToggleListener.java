/*
 * Switches the activity between camera-torch mode (1) and screen-light mode (2), swapping the
 * switch image and showing the level view only in screen mode; on a device without a flash it only
 * shows a toast.
 */
package com.apple.tech.flashlightpro;

import android.view.View;
import android.widget.Toast;

final class FlashToggleListener implements View.OnClickListener {
    final NewFlashActivity flashActivity;

    FlashToggleListener(NewFlashActivity activity) {
        flashActivity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (flashActivity.hasFlash == false) {
            Toast.makeText(flashActivity,
                    flashActivity.getString(R.string.no_flash_support), Toast.LENGTH_SHORT).show();
        } else {
            if (flashActivity.mode == 2) {
                flashActivity.mode = 1;
                flashActivity.switchView.setBackgroundResource(R.drawable.switch_flash);
                flashActivity.flashLevelView.setVisibility(View.INVISIBLE);
            } else if (flashActivity.mode == 1) {
                // If the light is on, turnOff runs while mode is still 1 so the torch goes dark,
                // and turnOn then lights the screen under mode 2, carrying the lit state into the
                // new mode.
                if (flashActivity.isOn) {
                    try {
                        flashActivity.turnOff();
                        flashActivity.mode = 2;
                        flashActivity.turnOn();
                    } catch (Exception ex) {
                    }
                } else {
                    flashActivity.mode = 2;
                }
                flashActivity.switchView.setBackgroundResource(R.drawable.switch_screen);
                flashActivity.flashLevelView.setVisibility(View.VISIBLE);
            }
        }
    }
}
