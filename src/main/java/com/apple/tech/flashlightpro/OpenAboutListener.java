/*
 * Starts AboutActivity from MainActivity with an explicit Intent that names that class, so the
 * click opens the app's own About screen.
 */
package com.apple.tech.flashlightpro;

import android.content.Intent;
import android.view.View;

final class OpenAboutListener implements View.OnClickListener {
    OpenAboutListener(MainActivity paramMainActivity) {
        this.activity = paramMainActivity;
    }

    public final void onClick(View paramView) {
        Intent localIntent = new Intent(this.activity, AboutActivity.class);
        this.activity.startActivity(localIntent);
    }


    final MainActivity activity;
}
