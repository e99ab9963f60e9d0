/*
 * Runnable that paints NewFlashActivity's main layout with levelColor as read when the task runs,
 * not when it was created.
 */
package com.apple.tech.flashlightpro;

final class SetBackgroundColorTask
        implements Runnable {
    SetBackgroundColorTask(NewFlashActivity paramNewFlashActivity) {
        this.activity = paramNewFlashActivity;
    }

    public final void run() {
        this.activity.mainLayout.setBackgroundColor(this.activity.levelColor);
    }


    final NewFlashActivity activity;
}
