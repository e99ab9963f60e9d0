package com.apple.tech.flashlightpro;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AboutActivity extends Activity {

    /**
     * Created in onCreate; stays null if ad setup throws before it is assigned, which onDestroy
     * checks.
     */
    AdView adView;
    Context activity;
    InterstitialAd interstitialAd;

    private TextView projectNameView;
    private TextView versionView;
    private TextView rateUsView;
    RatingBar ratingBar;
    /**
     * Null until onCreate reaches its creation; onBackPressed uses it only once it reports loaded.
     */
    InterstitialAd fullScreenAd;


    /**
     * @return the version name referred to in the manifest file eg "1.0", or "" if it cannot be read
     */
    private static String getAppVersionName(Context mContext) {
        // Returned unchanged when the lookup throws, so the caller's version line then shows just
        // the label and a space.
        String version = "";
        try {
            // Flags 0 asks for no extra package details; only versionName is read.
            version = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            Log.v("log", e.getMessage());
        }
        return version;

    }

    @Override
    public void onBackPressed() {

        // When the full-screen ad is ready the press shows it and the activity stays open.
        // Otherwise the normal back handling runs, including when ad setup failed and the field is
        // null.
        if (fullScreenAd != null && fullScreenAd.isLoaded()) {
            fullScreenAd.show();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        activity = this;

        //---------------------show-project-name------------------
        projectNameView = (TextView) findViewById(R.id.project_name);
        projectNameView.setText(getResources().getString(R.string.app_name));
        //---------------------end--------------------------------


        //---------------------show-version-name--------------------------
        versionView = (TextView) findViewById(R.id.version);
        // Label and manifest version are joined by one space: for example a label "Version" and
        // versionName "1.0" give "Version 1.0".
        String version = getResources().getString(R.string.app_version) + " " + getAppVersionName(this);
        versionView.setText(version);
        //---------------------end--------------------------------


        //---------------------show-rate-us-------------
        rateUsView = (TextView) findViewById(R.id.tv_rate_us);
        rateUsView.setOnClickListener(rateUsClickListener);
        //---------------------end--------------------------------


        //----------------show-company-details-------------------------
        TextView publisherNameView = (TextView) findViewById(R.id.app_website);
        String text = getString(R.string.about_new_app);
        SpannableString hyperLinkText = new SpannableString(text);
        // The underline, bold and italic spans each cover the whole text, from 0 to its length, so
        // every character gets all three styles.
        hyperLinkText.setSpan(new UnderlineSpan(), 0, hyperLinkText.length(), 0);
        hyperLinkText.setSpan(new StyleSpan(Typeface.BOLD), 0, hyperLinkText.length(), 0);
        hyperLinkText.setSpan(new StyleSpan(Typeface.ITALIC), 0, hyperLinkText.length(), 0);
        publisherNameView.setText(hyperLinkText);
        publisherNameView.setOnClickListener(new OpenPlayStoreListener(this));
        //---------------------end--------------------------------


        //---------------------show-privacy-policy----------------------
        TextView privacyPolicyView = (TextView) findViewById(R.id.btn_privacy_policy);
        privacyPolicyView.setText(getString(R.string.privacy_policy_text));
        privacyPolicyView.setOnClickListener(new WebsiteClickListener(this));
        //---------------------end--------------------------------


        // ---------------------show-copyrights-------------------
        TextView copyrights1View = (TextView) findViewById(R.id.copyrights_one);
        String appName = getResources().getString(R.string.app_name);
        String copyrightString = getResources().getString(R.string.app_copyright);
        String copyRights = appName + ", " + copyrightString;
        copyrights1View.setText(copyRights);

        TextView copyrights2View = (TextView) findViewById(R.id.copyrights_two);
        String copyrightsString = getResources().getString(R.string.app_copyright_year);
        copyrights2View.setText(copyrightsString);
        //---------------------end--------------------------------

        ratingBar = (RatingBar) findViewById(R.id.rating_5_stars);
        ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));

        // --------------------- Admob-Ads -----------------------
        try {
            LinearLayout ll_ads = (LinearLayout) findViewById(R.id.ll_ads);
            adView = new AdView(this);
            adView.setAdSize(AdSize.SMART_BANNER);
            adView.setAdUnitId(getString(R.string.admob_id));
            ll_ads.addView(adView);
            // The banner is attached but gone until the listener set next acts on its load events.
            adView.setVisibility(View.GONE);
            adView.setAdListener(new AboutAdLoadedListener(this));
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            // Prepare an interstitial ad
            fullScreenAd = new InterstitialAd(this);
            fullScreenAd.setAdUnitId(getString(R.string.admob_full_screen_id));
            final AdRequest interstitialAdRequest = new AdRequest.Builder().build();
            fullScreenAd.loadAd(interstitialAdRequest);
            // Set the adListener
            fullScreenAd.setAdListener(new AboutAdClosedListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    protected void onDestroy() {

        // adView is null if onCreate's ad block failed before creating it.
        if (adView != null) {
            adView.destroy();
        }

        super.onDestroy();
    }

    /** Swallows the search key; every other key goes to the default handling. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true marks the search key handled, so the default search action never runs.
        return keyCode != KeyEvent.KEYCODE_SEARCH ? super.onKeyDown(keyCode, event) : true;
    }

    /**
     * Initialised with the field declarations, before onCreate runs, so it is ready when onCreate
     * attaches it to the rate-us view.
     */
    View.OnClickListener rateUsClickListener = new RateClickListener(this);
}
