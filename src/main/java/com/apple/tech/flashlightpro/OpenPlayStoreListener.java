package com.apple.tech.flashlightpro;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.view.View;

import com.banana.lib.AppSelfLib;

final class OpenPlayStoreListener
        implements View.OnClickListener {
    OpenPlayStoreListener(Activity paramAboutActivity) {
        this.activity = paramAboutActivity;
    }

    /**
     * If the first call throws ActivityNotFoundException it is made once more; a second failure
     * goes to the caller.
     */
    public final void onClick(View paramView) {
        try {
            AppSelfLib.openGooglePlayNewApp(this.activity);
            return;
        } catch (ActivityNotFoundException localActivityNotFoundException) {
            AppSelfLib.openGooglePlayNewApp(this.activity);
        }
    }


    final Activity activity;
}
