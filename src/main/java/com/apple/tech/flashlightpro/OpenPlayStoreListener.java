/*
 * Tries AppSelfLib.openGooglePlayNewApp first, and falls back to a store website search built from
 * this app's package name.
 */
package com.apple.tech.flashlightpro;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.banana.lib.AppSelfLib;

final class OpenPlayStoreListener
        implements View.OnClickListener {
    OpenPlayStoreListener(Activity activity) {
        this.activity = activity;
    }

    /**
     * Without a store app (ActivityNotFoundException) the same search opens on the store's website,
     * if something can show it.
     */
    public final void onClick(View paramView) {
        try {
            AppSelfLib.openGooglePlayNewApp(this.activity);
            return;
        } catch (ActivityNotFoundException localActivityNotFoundException) {
            // The search term is the package name without its last segment; for example, a.b.c
            // becomes a.b.
            String packageName = this.activity.getPackageName();
            Intent localIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q="
                    + packageName.substring(0, packageName.lastIndexOf('.'))));
            // With neither a store app nor a browser, the click ends here with nothing started.
            if (localIntent.resolveActivity(this.activity.getPackageManager()) != null) {
                this.activity.startActivity(localIntent);
            }
        }
    }


    final Activity activity;
}
