/*
 * Runnable that restores NewFlashActivity's subLayout only when it is GONE, also putting the
 * on/off button back to its off drawable; INVISIBLE is left as it is.
 */
package com.apple.tech.flashlightpro;

import android.view.View;

final class ShowSubLayoutTask
        implements Runnable {
    ShowSubLayoutTask(NewFlashActivity paramNewFlashActivity) {
        this.activity = paramNewFlashActivity;
    }

    public final void run() {
        if (this.activity.subLayout.getVisibility() == View.GONE) {
            this.activity.subLayout.setVisibility(View.VISIBLE);
            this.activity.onOffButton.setBackgroundResource(R.drawable.flash_off);
        }
    }


    final NewFlashActivity activity;
}
