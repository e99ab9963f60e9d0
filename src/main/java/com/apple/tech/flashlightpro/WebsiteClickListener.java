/*
 * Opens a fixed website from AboutActivity with an ACTION_VIEW Intent.
 */
package com.apple.tech.flashlightpro;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class WebsiteClickListener
        implements View.OnClickListener {
    WebsiteClickListener(AboutActivity paramAboutActivity) {
        this.activity = paramAboutActivity;
    }

    public final void onClick(View paramView) {
        Uri localUri = Uri.parse("https://flashlight.example/");
        Intent localIntent = new Intent(Intent.ACTION_VIEW, localUri);
        // The Intent starts only when some activity can handle it, so on a device without a
        // browser no ActivityNotFoundException is raised and the click does nothing.
        if (localIntent.resolveActivity(this.activity.getPackageManager()) != null) {
            this.activity.startActivity(localIntent);
        }
    }


    final AboutActivity activity;
}
