/*
 * Flips MainActivity's soundOn flag on each click and sets soundButton's image to match; the early
 * return keeps the off branch from running the on branch.
 */
package com.apple.tech.flashlightpro;

import android.view.View;

final class SoundToggleListener
        implements View.OnClickListener {
    SoundToggleListener(MainActivity paramMainActivity) {
        this.activity = paramMainActivity;
    }

    public final void onClick(View paramView) {
        if (this.activity.soundOn) {
            this.activity.soundOn = false;
            this.activity.soundButton.setImageResource(R.drawable.sound_off);
            return;
        }
        this.activity.soundOn = true;
        this.activity.soundButton.setImageResource(R.drawable.sound_on);
    }


    final MainActivity activity;
}
