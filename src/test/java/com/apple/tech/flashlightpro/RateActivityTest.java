/*
 * Robolectric tests that drive RateActivity through its views and check the Intents it starts
 * rather than launching them. Each test gets a freshly set-up activity, clicks a view or sets a
 * rating, then reads what was started, through chosen() for chooser-wrapped sends or through
 * viewed for direct store links.
 */
package com.apple.tech.flashlightpro;

import static com.apple.tech.flashlightpro.AboutActivityTest.viewed;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.widget.RatingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RateActivityTest {
    /**
     * JUnit builds a new instance per test, so every test gets its own activity; setup() runs it
     * through create, start and resume, so its views exist before any click.
     */
    private final RateActivity activity = Robolectric.buildActivity(RateActivity.class).setup().get();

    /**
     * Takes the next started Intent off the shadow's queue, so call it once per action; it asserts
     * a chooser wrapping an ACTION_SEND and returns that inner Intent.
     */
    private Intent chosen() {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent intent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        return intent;
    }

    @Test
    public void feedbackWritesAMailNamingThePackage() {
        activity.findViewById(R.id.tv_report).performClick();
        Intent mail = chosen();
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(new String[]{"feedback@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("feedback form com.apple.tech.flashlightpro", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void shareSendsTheStoreAddress() {
        activity.findViewById(R.id.app_share).performClick();
        Intent share = chosen();
        assertEquals("text/plain", share.getType());
        assertEquals("https://play.google.com/store/apps/details?id=com.apple.tech.flashlightpro",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void moreAppsOpensThePublishersAppsInTheStore() {
        activity.findViewById(R.id.app_more).performClick();
        assertEquals(Uri.parse("market://search?q=com.apple.tech"), viewed(activity));
    }

    @Test
    public void aRatingAboveFourOpensTheStorePage() {
        ((RatingBar) activity.findViewById(R.id.rating_5_stars)).setRating(5);
        // Calling setRating without any touch must be enough to open the app's market details
        // page.
        assertEquals(Uri.parse("market://details?id=com.apple.tech.flashlightpro"), viewed(activity));
    }

    @Test
    public void searchKeyDoesNothing() {
        // Only the return value is checked: true means onKeyDown consumed the search key.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_SEARCH, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SEARCH)));
    }
}
