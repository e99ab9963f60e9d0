/*
 * Flips NewFlashActivity's soundEnabled flag on each click and swaps soundButton's image to match;
 * the return keeps the off branch from falling into the on branch.
 */
package com.apple.tech.flashlightpro;

import android.view.View;

final class NewFlashSoundListener implements View.OnClickListener {
    NewFlashSoundListener(NewFlashActivity paramNewFlashActivity) {
        this.activity = paramNewFlashActivity;
    }

    public final void onClick(View paramView) {
        if (this.activity.soundEnabled) {
            this.activity.soundEnabled = false;
            this.activity.soundButton.setImageResource(R.drawable.sound_off);
            return;
        }
        this.activity.soundEnabled = true;
        this.activity.soundButton.setImageResource(R.drawable.sound_on);
    }


    final NewFlashActivity activity;
}
