/*
 * Runnable that takes NewFlashActivity's subLayout out of the layout with GONE;
 * NewFlashShowListener or ShowSubLayoutTask can make it visible again.
 */
package com.apple.tech.flashlightpro;

import android.view.View;

final class HideSubLayoutTask
        implements Runnable {
    HideSubLayoutTask(NewFlashActivity paramNewFlashActivity) {
        this.activity = paramNewFlashActivity;
    }

    public final void run() {
        this.activity.subLayout.setVisibility(View.GONE);
    }


    final NewFlashActivity activity;
}
