/*
 * Runnable whose run does nothing; it only keeps the MainActivity passed in.
 */
package com.apple.tech.flashlightpro;

final class NoOpTask
        implements Runnable {
    NoOpTask(MainActivity paramMainActivity) {
        this.activity = paramMainActivity;
    }

    public final void run() {
    }


    final MainActivity activity;
}
