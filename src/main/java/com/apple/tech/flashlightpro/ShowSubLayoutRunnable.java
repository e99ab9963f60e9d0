/*
 * Makes the activity's sub layout visible; StrobeRunnable posts it so the change runs on the UI
 * thread and not the strobe thread.
 */
package com.apple.tech.flashlightpro;

import android.view.View;

final class ShowSubLayoutRunnable implements Runnable {
    final StrobeRunnable strobeRunnable;

    ShowSubLayoutRunnable(StrobeRunnable strobeRunnable) {
        this.strobeRunnable = strobeRunnable;
    }

    @Override
    public final void run() {
        strobeRunnable.flashActivity.subLayout.setVisibility(View.VISIBLE);
    }
}
