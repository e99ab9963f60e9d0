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
            MainActivity localMainActivity3 = this.activity;
            int n = this.activity.level;
            localMainActivity3.handler.postDelayed(this.activity.screenBlinkTask, 40 * (10 - n));
            int i1 = this.activity.level;
            Log.d("tunrOnScreen thread", String.valueOf(i1));
            return;
        }
        this.activity.turnOnScreen();
        MainActivity localMainActivity1 = this.activity;
        int j = this.activity.level;
        localMainActivity1.handler.postDelayed(this.activity.screenBlinkTask, 40 * (10 - j));
        int k = this.activity.level;
        Log.d("tunrOffScreen thread", String.valueOf(k));
    }


    final MainActivity activity;
}
