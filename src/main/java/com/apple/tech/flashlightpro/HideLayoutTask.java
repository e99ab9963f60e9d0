/*
 * Runnable that hides NewFlashActivity's subLayout with GONE, the state that ShowSubLayoutTask and
 * NewFlashShowListener check before showing it again.
 */
package com.apple.tech.flashlightpro;

import android.view.View;

final class HideLayoutTask
        implements Runnable {
    HideLayoutTask(NewFlashActivity paramNewFlashActivity) {
        this.activity = paramNewFlashActivity;
    }

    public final void run() {
        this.activity.subLayout.setVisibility(View.GONE);
    }


    final NewFlashActivity activity;
}
