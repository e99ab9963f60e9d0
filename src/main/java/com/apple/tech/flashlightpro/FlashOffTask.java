/*
 * Runnable that sets the on/off button of the StrobeRunnable's flashActivity back to the off
 * drawable when it runs.
 */
package com.apple.tech.flashlightpro;

final class FlashOffTask
        implements Runnable {
    FlashOffTask(StrobeRunnable strobeRunnable) {
        this.holder = strobeRunnable;
    }

    public final void run() {
        this.holder.flashActivity.onOffButton.setBackgroundResource(R.drawable.flash_off);
    }


    final StrobeRunnable holder;
}
