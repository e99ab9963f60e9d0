/*
 * Runs the strobe loop on a background thread, blinking the light until stopStrobe is set, then
 * restoring the state that fits the current mode.
 */
package com.apple.tech.flashlightpro;

import android.view.View;

final class StrobeRunnable implements Runnable {
    final NewFlashActivity flashActivity;

    StrobeRunnable(NewFlashActivity activity) {
        flashActivity = activity;
    }

    @Override
    public final void run() {
        // A thread that finds a loop already running returns without doing anything.
        if (flashActivity.strobeRunning == false) {
            flashActivity.strobeRunning = true;
            while (!flashActivity.stopStrobe) {
                try {
                    flashActivity.turnOn();
                    // Each half-period is 500 minus delayFactor times level milliseconds: with
                    // delayFactor 50, level 1 gives 450 ms and level 9 gives 50 ms.
                    Thread.sleep(10 * 50 - flashActivity.delayFactor * flashActivity.level);
                    flashActivity.turnOff();
                    Thread.sleep(10 * 50 - flashActivity.delayFactor * flashActivity.level);
                } catch (Exception ex) {
                }
            }
            // In screen mode, a sub layout left hidden is shown again and FlashOffTask is posted
            // to the on/off button, both on the UI thread. In torch mode, a light still marked on
            // is relit steadily.
            if (flashActivity.mode == 2) {
                if (flashActivity.subLayout.getVisibility() == View.GONE) {
                    flashActivity.subLayout.post(new ShowSubLayoutRunnable(this));
                    flashActivity.onOffButton.post(new FlashOffTask(this));
                }
            } else if (flashActivity.mode == 1) {
                if (flashActivity.isOn) {
                    try {
                        flashActivity.turnOn();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
            // Cleared last so a later startStrobe can run a new loop.
            flashActivity.strobeRunning = false;
            return;
        }
    }
}
