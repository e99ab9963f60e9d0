package com.apple.tech.flashlightpro;

final class BlackBackgroundTask
        implements Runnable {
    BlackBackgroundTask(NewFlashActivity paramNewFlashActivity) {
        this.activity = paramNewFlashActivity;
    }

    public final void run() {
        // -16777216 is 0xFF000000, opaque black.
        this.activity.mainLayout.setBackgroundColor(-16777216);
    }


    final NewFlashActivity activity;
}
