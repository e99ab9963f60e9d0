package com.apple.tech.flashlightpro;

import android.util.Log;

final class ScreenBlinkTask
        implements Runnable {
    ScreenBlinkTask(MainActivity paramMainActivity) {
        this.activity = paramMainActivity;
    }

    /**
     * Both branches schedule screenBlinkTask after 40 * (10 - level) ms. Level 0 gives 400 ms and
     * level 9 gives 40 ms, so a higher level blinks faster.
     */
    public final void run() {
        if (this.activity.screenOn) {
            MainActivity.turnOffScreen(this.activity);
            this.activity.handler.postDelayed(this.activity.screenBlinkTask, 40 * (10 - this.activity.level));
            Log.d("tunrOnScreen thread", String.valueOf(this.activity.level));
            return;
        }
        this.activity.turnOnScreen();
        this.activity.handler.postDelayed(this.activity.screenBlinkTask, 40 * (10 - this.activity.level));
        Log.d("tunrOffScreen thread", String.valueOf(this.activity.level));
    }


    final MainActivity activity;
}
