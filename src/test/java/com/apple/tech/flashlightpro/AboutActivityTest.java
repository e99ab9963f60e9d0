/*
 * Robolectric tests of the about screen: the texts it fills, the store and website links, the
 * rating bar, the ads and the back and search keys. Each test gets a freshly set-up screen from
 * the field initialiser. Links are checked by taking the next started intent from the activity's
 * shadow, which removes it, so a later null check only sees intents started after that.
 */
package com.apple.tech.flashlightpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    /**
     * JUnit makes a new instance per test, so each test starts with its own created, started and
     * resumed screen.
     */
    private final AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The Uri of the next VIEW intent that the screen started. */
    static Uri viewed(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each call sees the next start
        // in order; callers use it only after a start is expected.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getData();
    }

    @Test
    public void showsNameVersionAndCopyright() {
        String name = activity.getString(R.string.app_name);
        assertEquals(name, text(R.id.project_name));
        assertEquals(activity.getString(R.string.app_version) + " 1.0", text(R.id.version));
        assertEquals(name + ", " + activity.getString(R.string.app_copyright), text(R.id.copyrights_one));
        assertEquals(activity.getString(R.string.app_copyright_year), text(R.id.copyrights_two));
    }

    @Test
    public void rateUsAndAHighRatingOpenTheStorePage() {
        Uri page = Uri.parse("market://details?id=" + activity.getPackageName());
        activity.findViewById(R.id.tv_rate_us).performClick();
        assertEquals(page, viewed(activity));
        RatingBar ratingBar = activity.findViewById(R.id.rating_5_stars);
        // A rating of 4 starts nothing while 4.5 opens the store page, so the screen's threshold
        // lies above 4 and at or below 4.5.
        ratingBar.setRating(4);
        assertNull(shadowOf(activity).getNextStartedActivity());
        ratingBar.setRating(4.5f);
        assertEquals(page, viewed(activity));
    }

    @Test
    public void newAppLinkOpensTheStore() {
        activity.findViewById(R.id.app_website).performClick();
        assertEquals("market", viewed(activity).getScheme());
    }

    /** Clicks the link with nothing to show the site, then with a browser for it. */
    private void assertOpensOnlyWhenSomethingCanShowIt(int id, Uri site) {
        View link = activity.findViewById(id);
        link.performClick();
        // Nothing is registered to handle the site yet, so the first click must start nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Registering a browser for exactly this VIEW intent makes it resolvable, so the second
        // click must start it with the same Uri.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, site), browser);
        link.performClick();
        assertEquals(site, viewed(activity));
    }

    @Test
    public void privacyPolicyOpensTheWebsiteOnlyWhenSomethingCanShowIt() {
        assertOpensOnlyWhenSomethingCanShowIt(R.id.btn_privacy_policy, Uri.parse("https://flashlight.example/"));
    }

    @Test
    public void newAppLinkWithoutAStoreAppOpensTheStoreWebsite() {
        // With activity checks on, an intent that nothing resolves counts as unstartable, so the
        // store link has no handler and the screen must fall back to the web search page.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertOpensOnlyWhenSomethingCanShowIt(R.id.app_website,
                Uri.parse("https://play.google.com/store/search?q=com.apple.tech"));
    }

    @Test
    public void bannerShowsOnceLoaded() {
        assertEquals(View.VISIBLE, activity.adView.getVisibility());
        // The banner has to be placed inside the ll_ads container, not just exist.
        assertEquals(activity.findViewById(R.id.ll_ads), activity.adView.getParent());
    }

    @Test
    public void backShowsTheLoadedAdWhoseClosingClosesTheScreen() {
        assertTrue(activity.fullScreenAd.isLoaded());
        activity.onBackPressed();
        // After back the ad is no longer loaded and the screen is finishing, so showing the ad and
        // its closing both happened within the call.
        assertFalse(activity.fullScreenAd.isLoaded());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backWithoutALoadedAdLeavesAtOnce() {
        // A fresh InterstitialAd has loaded nothing, which drives the branch of back that has no
        // ad to show.
        activity.fullScreenAd = new InterstitialAd(activity);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void searchKeyDoesNothing() {
        // onKeyDown returns true for the search key, so the key is consumed, and the screen stays
        // open.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_SEARCH, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SEARCH)));
        assertFalse(activity.isFinishing());
    }
}
