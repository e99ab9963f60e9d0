/*
 * Runs a flashlight screen that lights either the camera torch (mode 1) or the screen itself (mode
 * 2), with a level of 0 to 9: 0 gives a steady light and higher values strobe faster. onCreate
 * binds the views, opens the camera through TorchController or the old Camera API, picks the mode
 * from flash availability, wires the listeners and loads ads. The listeners write shared fields
 * such as mode, isOn and level, then call turnOn, turnOff or updateIndicators. updateIndicators
 * starts StrobeRunnable on its own thread, which works with the UI thread through the volatile
 * flags and level.
 */
package com.apple.tech.flashlightpro;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.apple.tech.flashlightpro.torch.CameraApi;
import com.apple.tech.flashlightpro.torch.TorchController;
import com.banana.lib.AppSelfLib;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.List;

public class NewFlashActivity extends Activity {

    ImageButton onOffButton, soundButton;
    HorizontalScrollView scrollView;
    private Camera.Parameters cameraParameters;
    private ImageView indicator0, indicator1, indicator2, indicator3, indicator4;
    private ImageView indicator5, indicator6, indicator7, indicator8, indicator9;
    /**
     * Indexed by level so updateIndicators can loop over the ten digits; onCreate fills it from
     * the single indicator fields.
     */
    private ImageView[] indicators = new ImageView[10];
    private ImageView arrow0, arrow1, arrow2, arrow3, arrow4;
    private ImageView arrow5, arrow6, arrow7, arrow8, arrow9;
    private ImageView[] arrows = new ImageView[10];
    ImageView flashLevelView, switchView;
    RelativeLayout mainLayout, subLayout;
    boolean isOn;
    /**
     * 1 drives the camera torch and 2 lights the screen. It is set in onCreate and
     * onRequestPermissionsResult from flash availability and toggled by FlashToggleListener.
     */
    int mode;
    /**
     * Written by LevelSwipeListener on touch down and touch up to measure each swipe.
     */
    float touchDownX, touchUpX, touchDownY, touchUpY;
    private ImageButton infoButton;
    Thread strobeThread;
    private Camera camera;
    /**
     * Digit images indexed by level; updateIndicators uses the red set below to mark the selected
     * level.
     */
    private int[] normalDigitDrawables = {R.drawable.num_0, R.drawable.num_1, R.drawable.num_2, R.drawable.num_3, R.drawable.num_4, R.drawable.num_5, R.drawable.num_6, R.drawable.num_7, R.drawable.num_8, R.drawable.num_9};
    private int[] redDigitDrawables = {R.drawable.num_0_red, R.drawable.num_1_red,
            R.drawable.num_2_red, R.drawable.num_3_red, R.drawable.num_4_red, R.drawable.num_5_red,
            R.drawable.num_6_red, R.drawable.num_7_red, R.drawable.num_8_red,
            R.drawable.num_9_red};
    /**
     * Current level 0..9, where 0 means steady light and any other value selects the strobe.
     */
    int level = 0;
    /**
     * Swipe accumulators for LevelSwipeListener: each remainder carries distance below 105 pixels
     * across swipes, and each total holds the amount just turned into steps.
     */
    float swipeRightTotal = 0, swipeRightRemainder = 0, swipeLeftTotal = 0, swipeLeftRemainder = 0;
    float slideDownRemainder = 0.0f, slideDownTotal = 0.0f;
    float slideUpRemainder = 0.0f, slideUpTotal = 0.0f;
    int brightnessLevel = 0;
    int slideSteps = 0;
    int flashRequestCode = 3242;
    /**
     * shouldFinish is set in onBackPressed when the rating screen is shown and is acted on in
     * onResume.
     */
    boolean shouldFinish = false, strobeSelected;
    /**
     * A result for this request code closes the activity in onActivityResult.
     */
    int finishRequestCode = 5434562;
    private TorchController torchController;
    boolean hasFlash;
    boolean soundEnabled = true;
    /**
     * Screen light colour chosen by applyFlashLevel; -1 is opaque white in ARGB.
     */
    int levelColor = -1;
    /**
     * Each listener is given this activity so it can read and write the activity's fields
     * directly.
     */
    View.OnClickListener soundClickListener = new NewFlashSoundListener(this);
    View.OnTouchListener levelTouchListener = new NewFlashSliderTouchListener(this);
    View.OnClickListener onOffClickListener = new NewFlashToggleListener(this);
    View.OnClickListener mainClickListener = new NewFlashShowListener(this);
    View.OnTouchListener scrollTouchListener = new LevelSwipeListener(this);
    View.OnClickListener switchClickListener = new FlashToggleListener(this);
    View.OnClickListener infoClickListener = new AdOrAboutClickListener(this);
    int lastLevel = -1;
    int maxLevel = 9, minLevel = 0;
    /**
     * stopStrobe is volatile because the UI thread sets it while the strobe thread's loop polls
     * it.
     */
    volatile boolean stopStrobe = false;
    /**
     * delayFactor is how many milliseconds each level takes off the 500 ms strobe half-period.
     */
    public volatile int delayFactor = 50, spareDelay = 50;
    public volatile boolean strobeRunning = false;
    /**
     * A single runnable is shared by every thread startStrobe creates.
     */
    Runnable strobeRunnable = new StrobeRunnable(this);
    AdView bannerAd;
    LinearLayout adContainer;
    /**
     * Stays null if ad setup throws before it is created; AdOrAboutClickListener checks for that.
     */
    InterstitialAd interstitialAd;

    /*
     * Check availability of torch, either through the torch controller
     * or through the supported flash modes of the camera
     */
    private boolean isFlashAvailable() {
        // On the old API a flash counts only if the camera opened, reports a flash mode, and
        // supports some mode other than off alone.
        if (CameraApi.useNewApi()) {
            return torchController.isFlashAvailable();
        } else {
            if (camera == null) {
                return false;
            }
            final Camera.Parameters p = camera.getParameters();
            if (p.getFlashMode() == null) {
                return false;
            }

            final List<String> supportedFlashModes = p.getSupportedFlashModes();
            // A list holding only off means the camera has no usable torch.
            if (supportedFlashModes == null || supportedFlashModes.isEmpty() || (supportedFlashModes.size() == 1 && supportedFlashModes.get(0).equals(Camera.Parameters.FLASH_MODE_OFF))) {
                return false;
            }
            return true;
        }
    }

    /*
     * Create the torch controller or open the camera
     */
    private void openCamera() {
        // With the new API a fresh TorchController is built on each call. The old Camera is opened
        // only once and stays null if opening fails, which isFlashAvailable then reports as no
        // flash.
        if (CameraApi.useNewApi()) {
            torchController = new TorchController(this);
        } else if (camera == null) {
            try {
                camera = Camera.open();
            } catch (final RuntimeException e) {
                Log.e("Camera Error. Failed to Open. Error: ", e.getMessage());
            }
        }


    }

    /*
     * Screen brightness colour and level image for the given level
     */
    static void applyFlashLevel(NewFlashActivity activity, int level) {
        // Maps level to screen alpha: 0 or below gives 150, then 170, 200 and 220, and 4 or more
        // gives 255, each paired with its level image. For example, level 2 sets levelColor to
        // white at alpha 200.
        if (level <= 0) {
            activity.levelColor = Color.argb(150, 255, 255, 255);
            activity.flashLevelView.setBackgroundResource(R.drawable.level_0);
        } else if (level == 1) {
            activity.levelColor = Color.argb(170, 255, 255, 255);
            activity.flashLevelView.setBackgroundResource(R.drawable.level_1);
        } else if (level == 2) {
            activity.levelColor = Color.argb(200, 255, 255, 255);
            activity.flashLevelView.setBackgroundResource(R.drawable.level_2);
        } else if (level == 3) {
            activity.levelColor = Color.argb(220, 255, 255, 255);
            activity.flashLevelView.setBackgroundResource(R.drawable.level_3);
        } else if (level >= 4) {
            activity.levelColor = Color.argb(255, 255, 255, 255);
            activity.flashLevelView.setBackgroundResource(R.drawable.level_4);
        }
    }

    final void turnOn() {
        try {
            // Any mode other than 1 posts the screen changes to the views' UI queues, so this can
            // be called from the strobe thread; every error is printed, not thrown.
            if (mode == 1) {
                if (CameraApi.useNewApi()) {
                    torchController.turnOn();
                } else if (camera != null) {
                    cameraParameters = camera.getParameters();
                    cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    camera.setParameters(cameraParameters);
                    camera.startPreview();
                }
            } else {
                try {
                    subLayout.post(new HideSubLayoutTask(this));
                    mainLayout.post(new SetBackgroundColorTask(this));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void turnOff() {
        // Unlike turnOn this catches nothing, so its callers wrap it in try blocks.
        if (mode == 1) {
            if (CameraApi.useNewApi()) {
                torchController.turnOff();
            } else {
                if (camera != null) {
                    cameraParameters = camera.getParameters();
                    cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    camera.setParameters(cameraParameters);
                    camera.stopPreview();
                }
            }
        } else {
            subLayout.post(new HideLayoutTask(this));
            mainLayout.post(new BlackBackgroundTask(this));
        }
    }

    final void startStrobe() {
        // Each call makes a new thread; if a strobe loop is already running, the new thread finds
        // strobeRunning set and returns at once.
        strobeThread = new Thread(strobeRunnable);
        strobeThread.start();
    }

    static void playClickSound(NewFlashActivity activity) {
        try {
            // A player is created on every call, even when sound is off, and released once played
            // or at once. Any failure is ignored so a tap never crashes.
            MediaPlayer player = MediaPlayer.create(activity, R.raw.sound_click);
            player.setOnCompletionListener(MediaPlayer::release);
            if (activity.soundEnabled) {
                player.start();
            } else {
                player.release();
            }
        } catch (Exception e) {}
    }

    /**
     * Uses the same create-then-release pattern as playClickSound, with the strobe sound;
     * LevelSwipeListener plays it on each swipe release.
     */
    static void playStrobeSound(NewFlashActivity activity) {
        try {
            MediaPlayer player = MediaPlayer.create(activity, R.raw.sound_strobe);
            player.setOnCompletionListener(MediaPlayer::release);
            if (activity.soundEnabled) {
                player.start();
            } else {
                player.release();
            }
        } catch (Exception e) {}
    }

    protected final void updateIndicators() {
        // Highlights the digit and arrow at index level and resets the other nine; a level outside
        // 0..9 leaves none marked.
        int asLevel = level;
        for (int i = 0; i < indicators.length; i++) {
            if (i == asLevel) {
                indicators[i].setImageResource(redDigitDrawables[i]);
                arrows[i].setVisibility(View.VISIBLE);
            } else {
                indicators[i].setImageResource(normalDigitDrawables[i]);
                arrows[i].setVisibility(View.INVISIBLE);
            }
        }
        // Level 0 ends any strobe and leaves a steady state: a light that is on stays on, one that
        // is off stays off, and in screen mode the sub layout is shown again.
        if (level == 0) {

            strobeSelected = false;
            stopStrobe = true;
            try {
                if (isOn) {
                    turnOn();
                } else {
                    turnOff();
                    if (mode == 2) {
                        subLayout.post(new ShowSubLayoutTask(this));
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        } else {
            // Any other level selects the strobe, but a thread only starts while the light is on.
            strobeSelected = true;
            if (isOn) {
                stopStrobe = false;
                startStrobe();
            }
        }

    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result for finishRequestCode closes this activity as well.
        if (requestCode == finishRequestCode) {
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        try {
            // When AppSelfLib shows its rating screen, closing is put off: shouldFinish makes
            // onResume finish the activity once the user returns.
            if (AppSelfLib.showRateActivityNewStyleHighScore(this, 1, "feedback@mail.example", getString(R.string.app_name))) {
                shouldFinish = true;
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_main);
        indicator0 = (ImageView) findViewById(R.id.indicator_0);
        indicator1 = (ImageView) findViewById(R.id.indicator_1);
        indicator2 = (ImageView) findViewById(R.id.indicator_2);
        indicator3 = (ImageView) findViewById(R.id.indicator_3);
        indicator4 = (ImageView) findViewById(R.id.indicator_4);
        indicator5 = (ImageView) findViewById(R.id.indicator_5);
        indicator6 = (ImageView) findViewById(R.id.indicator_6);
        indicator7 = (ImageView) findViewById(R.id.indicator_7);
        indicator8 = (ImageView) findViewById(R.id.indicator_8);
        indicator9 = (ImageView) findViewById(R.id.indicator_9);
        indicators[0] = indicator0;
        indicators[1] = indicator1;
        indicators[2] = indicator2;
        indicators[3] = indicator3;
        indicators[4] = indicator4;
        indicators[5] = indicator5;
        indicators[6] = indicator6;
        indicators[7] = indicator7;
        indicators[8] = indicator8;
        indicators[9] = indicator9;
        arrow0 = (ImageView) findViewById(R.id.arrow_0);
        arrow1 = (ImageView) findViewById(R.id.arrow_1);
        arrow2 = (ImageView) findViewById(R.id.arrow_2);
        arrow3 = (ImageView) findViewById(R.id.arrow_3);
        arrow4 = (ImageView) findViewById(R.id.arrow_4);
        arrow5 = (ImageView) findViewById(R.id.arrow_5);
        arrow6 = (ImageView) findViewById(R.id.arrow_6);
        arrow7 = (ImageView) findViewById(R.id.arrow_7);
        arrow8 = (ImageView) findViewById(R.id.arrow_8);
        arrow9 = (ImageView) findViewById(R.id.arrow_9);
        flashLevelView = (ImageView) findViewById(R.id.btn_flash_level);
        infoButton = (ImageButton) findViewById(R.id.btn_info);
        soundButton = (ImageButton) findViewById(R.id.btn_sound_state);
        onOffButton = (ImageButton) findViewById(R.id.btn_on_off);
        switchView = (ImageView) findViewById(R.id.btn_switch);
        scrollView = (HorizontalScrollView) findViewById(R.id.scroll);
        mainLayout = (RelativeLayout) findViewById(R.id.main_layout);
        subLayout = (RelativeLayout) findViewById(R.id.sub_layout);
        arrows[0] = arrow0;
        arrows[1] = arrow1;
        arrows[2] = arrow2;
        arrows[3] = arrow3;
        arrows[4] = arrow4;
        arrows[5] = arrow5;
        arrows[6] = arrow6;
        arrows[7] = arrow7;
        arrows[8] = arrow8;
        arrows[9] = arrow9;
        try {
            // A failure here is only printed; hasFlash is decided by isFlashAvailable on the
            // following line either way, and that method sees a camera that never opened.
            openCamera();
        } catch (Exception ex) {
            ex.printStackTrace();
            hasFlash = false;
        }
        hasFlash = isFlashAvailable();
        Log.d("onCreate checkFlash", "" + hasFlash);
        // Without a flash the activity starts in screen mode with the level view shown; with one
        // it starts in torch mode.
        if (!hasFlash) {
            switchView.setBackgroundResource(R.drawable.switch_screen);
            mode = 2;
            flashLevelView.setVisibility(View.VISIBLE);
        } else {
            mode = 1;
        }
        soundButton.setOnClickListener(soundClickListener);
        infoButton.setOnClickListener(infoClickListener);
    /*Note: level touch listener works whether flash is found or not
     * useful when flash is not found (also when its found)
     */
        flashLevelView.setOnTouchListener(levelTouchListener);
        onOffButton.setOnClickListener(onOffClickListener);
        switchView.setOnClickListener(switchClickListener);
        scrollView.setOnTouchListener(scrollTouchListener);
        mainLayout.setOnClickListener(mainClickListener);
        scrollView.setHorizontalScrollBarEnabled(false);
        // user rating:
        try {
            // Rating and ad setup share one try block, so a failure skips every later step and can
            // leave interstitialAd or bannerAd unset.
            AppSelfLib.showRateActivity(this, 1);
            adContainer = (LinearLayout) findViewById(R.id.ll_ads);
            bannerAd = new AdView(this);
            bannerAd.setAdSize(AdSize.SMART_BANNER);
            bannerAd.setAdUnitId(getString(R.string.admob_id));
            adContainer.addView(bannerAd);
            bannerAd.setVisibility(View.GONE);
            bannerAd.setAdListener(new NewFlashAdListener(this));
            AdRequest request = new AdRequest.Builder().build();
            bannerAd.loadAd(request);
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.admob_full_screen_id));
            request = new AdRequest.Builder().build();
            interstitialAd.loadAd(request);
            interstitialAd.setAdListener(new AdClosedOpenAboutListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

                /*If app is run on Android 6.0 or above and the permission is not granted, request it.*/
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // The answer comes back to onRequestPermissionsResult under the same code 54356,
                // which reopens the camera.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 54356);
            }
        }

    }

    @Override
    protected void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        try {
            // Turns the light off and releases the camera. Any error, including a camera that
            // never opened, is swallowed so super.onDestroy still runs.
            turnOff();
            if (CameraApi.useNewApi()) {
                torchController.release();
            } else {
                camera.release();
                camera = null;
            }
        } catch (Exception e) {

        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (bannerAd != null) {
            bannerAd.pause();
        }
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Runs for code 54356 whatever the grant result, retrying the camera and redoing
            // onCreate's mode choice. The torch branch also resets the switch image, since the
            // first check may have set it to screen mode.
            case 54356: {
                try {
                    openCamera();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    hasFlash = false;
                }
                hasFlash = isFlashAvailable();
                if (!hasFlash) {
                    switchView.setBackgroundResource(R.drawable.switch_screen);
                    mode = 2;
                    flashLevelView.setVisibility(View.VISIBLE);
                } else {
                    mode = 1;
                    switchView.setBackgroundResource(R.drawable.switch_flash);
                    return;
                }
                break;
            }

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);


        }
    }

    @Override
    public void onResume() {
        if (bannerAd != null) {
            bannerAd.resume();
        }
        // Completes the close put off in onBackPressed once the rating screen returns.
        if (shouldFinish) {
            finish();
        }
        super.onResume();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
