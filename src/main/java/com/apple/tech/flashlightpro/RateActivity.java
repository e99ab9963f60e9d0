/*
 * Shows a rating screen with a five-star bar and three links for feedback, sharing and more apps.
 * Each link has its own listener that receives this activity. onCreate builds the store page
 * address from the package name and keeps it in storeUrl. The two static helpers start a chooser
 * for an email intent and only print the error if no app can take it. The search key is consumed
 * rather than handled.
 */
package com.apple.tech.flashlightpro;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.widget.RatingBar;
import android.widget.TextView;

public class RateActivity extends Activity {

    RatingBar ratingBar;
    private TextView reportView, shareView, moreView;
    String packageName = "", storeUrl;

    /**
     * Starts an email chooser with one recipient and an empty body; the message/rfc822 type asks
     * for apps that handle mail messages.
     */
    static void sendMail(RateActivity activity, String address, String subject) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{address});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, "");
        try {
            activity.startActivity(Intent.createChooser(intent, "Send mail..."));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Like sendMail but with a body text and the plain text type, so the chooser can also list
     * apps that accept any text.
     */
    static void sendMailWithText(RateActivity activity, String address, String subject, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{address});
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        try {
            activity.startActivity(Intent.createChooser(intent, "Send email..."));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate);
        packageName = getApplicationContext().getPackageName();
        // Store page address for this package, kept in a field so it can be used after onCreate.
        storeUrl = "https://play.google.com/store/apps/details?id=" + packageName;
        reportView = (TextView) findViewById(R.id.tv_report);
        shareView = (TextView) findViewById(R.id.app_share);
        moreView = (TextView) findViewById(R.id.app_more);
        SpannableString rS, sS, mS;
        // Each of the three labels gets the same underline, bold and italic spans across its whole
        // text so it reads as a link.
        rS = new SpannableString(getString(R.string.common_feedback));
        rS.setSpan(new UnderlineSpan(), 0, rS.length(), 0);
        rS.setSpan(new StyleSpan(Typeface.BOLD), 0, rS.length(), 0);
        rS.setSpan(new StyleSpan(Typeface.ITALIC), 0, rS.length(), 0);
        reportView.setText(rS);

        sS = new SpannableString(getString(R.string.common_share));
        sS.setSpan(new UnderlineSpan(), 0, sS.length(), 0);
        sS.setSpan(new StyleSpan(Typeface.BOLD), 0, sS.length(), 0);
        sS.setSpan(new StyleSpan(Typeface.ITALIC), 0, sS.length(), 0);
        shareView.setText(sS);
        mS = new SpannableString(getString(R.string.common_more_apps));
        mS.setSpan(new UnderlineSpan(), 0, mS.length(), 0);
        mS.setSpan(new StyleSpan(Typeface.BOLD), 0, mS.length(), 0);
        mS.setSpan(new StyleSpan(Typeface.ITALIC), 0, mS.length(), 0);
        moreView.setText(mS);
        reportView.setOnClickListener(new FeedbackClickListener(this));
        shareView.setOnClickListener(new RateSubmitListener(this));
        moreView.setOnClickListener(new OpenPlayStoreListener(this));
        ratingBar = (RatingBar) findViewById(R.id.rating_5_stars);
        ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent msg) {
        // Returning true swallows the search key; every other key goes to the default handling.
        if (keyCode != KeyEvent.KEYCODE_SEARCH)
            return super.onKeyDown(keyCode, msg);
        else return true;
    }
}
