package com.apple.tech.flashlightpro;

import android.util.Log;
import android.view.View;

final class MainLayoutClickListener implements View.OnClickListener {
    MainLayoutClickListener(MainActivity paramMainActivity) {
        this.activity = paramMainActivity;
    }

    public final void onClick(View paramView) {
        Log.d("mainLayout click", "OK");
        // A tap while the controls are hidden brings them back and stops the screen blinking.
        if (this.activity.subLayout.getVisibility() == View.GONE) {
            this.activity.subLayout.setVisibility(View.VISIBLE);
            this.activity.screenOn = false;
            // Drops any pending screenBlinkTask so the blink chain ends.
            this.activity.handler.removeCallbacks(this.activity.screenBlinkTask);
            this.activity.onOffButton.clearAnimation();
            this.activity.onOffButton.setBackgroundResource(R.drawable.flash_off);
            boolean bool = this.activity.cameraOn;
            Log.d("imgDicator.getVisibility", "" + bool);
        } else {
            int i = this.activity.subLayout.getVisibility();
            Log.d("subLayout.getVisibility", String.valueOf(i));
        }
    }


    final MainActivity activity;
}
