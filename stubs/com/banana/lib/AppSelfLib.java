/*
 * Replacement for the publisher's helper library, written from the app's calls: the store page,
 * the publisher's apps in the store, and the rate prompt after a number of uses.
 */
package com.banana.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public final class AppSelfLib {
    private static final String PREFS = "app_self_lib";
    private static final String USES = "uses";
    private static final String RATE_SHOWN = "rate_shown";

    private AppSelfLib() {
    }

    /**
     * Opens this app's page in the store so that the user can rate it.
     */
    public static void showRateActivity(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())));
    }

    public static void showRateActivity(Activity activity, int uses) {
        countUse(activity, uses);
    }

    public static boolean showRateActivityNewStyleHighScore(Activity activity, int uses, String email, String appName) {
        return countUse(activity, uses);
    }

    /**
     * Opens the store on the apps under this app's publisher namespace. Without a store app this
     * throws ActivityNotFoundException.
     */
    public static void openGooglePlayNewApp(Context context) {
        String packageName = context.getPackageName();
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://search?q=" + packageName.substring(0, packageName.lastIndexOf('.')))));
    }

    /**
     * Counts one use. The call at which the count first exceeds the given number opens the app's
     * RateActivity and returns true; that happens once per install.
     */
    private static boolean countUse(Activity activity, int uses) {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        int count = prefs.getInt(USES, 0) + 1;
        boolean show = count > uses && !prefs.getBoolean(RATE_SHOWN, false);
        SharedPreferences.Editor editor = prefs.edit().putInt(USES, count);
        if (show) {
            editor.putBoolean(RATE_SHOWN, true);
            activity.startActivity(new Intent().setClassName(activity, activity.getPackageName() + ".RateActivity"));
        }
        editor.apply();
        return show;
    }
}
