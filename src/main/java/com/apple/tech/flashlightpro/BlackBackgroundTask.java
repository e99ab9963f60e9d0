/*
 * Runnable that paints NewFlashActivity's main layout black when a handler or view runs it, not
 * when it is built.
 */
package com.apple.tech.flashlightpro;

import android.graphics.Color;

final class BlackBackgroundTask
        implements Runnable {
    BlackBackgroundTask(NewFlashActivity paramNewFlashActivity) {
        this.activity = paramNewFlashActivity;
    }

    public final void run() {
        this.activity.mainLayout.setBackgroundColor(Color.BLACK);
    }


    final NewFlashActivity activity;
}
