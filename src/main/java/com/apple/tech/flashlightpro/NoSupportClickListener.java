package com.apple.tech.flashlightpro;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

final class NoSupportClickListener
        implements View.OnClickListener {
    NoSupportClickListener(MainActivity paramMainActivity) {
        this.activity = paramMainActivity;
    }

    public final void onClick(View paramView) {
        Log.d("flashLevel onclick", "OK");
        // The toast appears only while flashMode is true; otherwise the click only logs.
        if (this.activity.flashMode) {
            Toast.makeText(this.activity, this.activity.getString(R.string.no_support_mode), Toast.LENGTH_SHORT).show();
        }
    }


    final MainActivity activity;
}
