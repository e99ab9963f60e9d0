/*
 * Robolectric tests of the camera2 screen, plus helpers that the other screen's tests reuse:
 * adding a flash camera, two-event swipes, drawable resource ids and main-looper idling. Torch
 * state is read back from the shadow camera manager under camera id 0, which is registered only
 * when a test starts with flash; without it the screen starts in screen-light mode (mode 2). The
 * shared slider and sound assertions take the views plus a supplier for the field to check, so
 * both screens run one sequence against their own fields.
 */
package com.apple.tech.flashlightpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.IntSupplier;

@RunWith(RobolectricTestRunner.class)
public class NewFlashActivityTest {
    /**
     * Set when a flash camera is added; it stays null in tests that start without flash, which
     * never read it.
     */
    private CameraManager cameraManager;

    /**
     * Registers camera id "0" whose characteristics report a flash, so a screen looking for a
     * flash camera finds it; the manager is returned for reading torch state back.
     */
    static CameraManager addFlashCamera(Context context) {
        CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(cameraManager).addCamera("0", characteristics);
        return cameraManager;
    }

    static void swipe(View view, float fromX, float fromY, float toX, float toY) {
        // Only a down and an up event are sent, with no moves, so the views must take the distance
        // from these two points alone, e.g. down at x 200 and up at x 0 is a 200-pixel leftward
        // drag.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    static int resId(Drawable drawable) {
        // Uses the shadow's record of which resource a drawable was created from, so background
        // checks compare resource ids, not pixels.
        return shadowOf(drawable).getCreatedFromResId();
    }

    static void idle() {
        // Runs tasks already due on the main looper without moving its clock, so delayed posts
        // stay pending.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Both screens: the on/off button plays the click sound and a strip swipe the strobe sound,
     * until the sound button mutes them; the players are still made, but not started. Each player
     * is released once it has played, or at once when muted.
     */
    static void assertSoundsPlayUntilMuted(Activity activity, View onOff, View strip, ImageButton sound, BooleanSupplier on) {
        // Both sounds get a 50 ms duration, so the players can complete once the looper clock
        // moves 50 ms.
        for (int raw : new int[]{R.raw.sound_click, R.raw.sound_strobe}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                    + activity.getPackageName() + "/" + raw), new ShadowMediaPlayer.MediaInfo(50, 0));
        }
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Collects every player the screen creates, in creation order: click first, then strobe.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        onOff.performClick();
        // A 10-pixel swipe is less than one step, yet it still plays the strobe sound.
        swipe(strip, 0, 0, 10, 0);
        assertEquals(2, players.size());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(1).getState());
        // Advancing 50 ms lets both players complete, after which the screen has released them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
        assertEquals(ShadowMediaPlayer.State.END, players.get(1).getState());
        sound.performClick();
        assertEquals(R.drawable.sound_off, resId(sound.getDrawable()));
        onOff.performClick();
        // While muted the click still creates a player, but it goes straight to END instead of
        // STARTED.
        assertEquals(3, players.size());
        assertEquals(ShadowMediaPlayer.State.END, players.get(2).getState());
        sound.performClick();
        // A second press unmutes; the supplier reads the screen's own flag.
        assertTrue(on.getAsBoolean());
    }

    private NewFlashActivity start(boolean flash) {
        return startController(flash).get();
    }

    private ActivityController<NewFlashActivity> startController(boolean flash) {
        ActivityController<NewFlashActivity> controller = Robolectric.buildActivity(NewFlashActivity.class);
        if (flash) {
            // The camera is added after the activity object exists but before setup, so onCreate
            // already finds it.
            cameraManager = addFlashCamera(controller.get());
        }
        return controller.setup();
    }

    @Test
    public void onOffButtonLightsAndDarkensTheTorch() {
        NewFlashActivity activity = start(true);
        assertEquals(1, activity.mode);
        activity.onOffButton.performClick();
        // getTorchMode reads back the state the screen set on camera 0.
        assertTrue(shadowOf(cameraManager).getTorchMode("0"));
        assertEquals(R.drawable.flash_on, resId(activity.onOffButton.getBackground()));
        activity.onOffButton.performClick();
        assertFalse(shadowOf(cameraManager).getTorchMode("0"));
    }

    @Test
    public void startWithoutFlashChoosesScreenLight() {
        NewFlashActivity activity = start(false);
        assertEquals(2, activity.mode);
        assertEquals(R.drawable.switch_screen, resId(activity.switchView.getBackground()));
        assertEquals(View.VISIBLE, activity.flashLevelView.getVisibility());
    }

    @Test
    public void permissionResultChoosesFlashOnceFound() {
        NewFlashActivity activity = start(false);
        // The screen asked for a permission at start; replaying a granted result after adding a
        // camera makes it look for a flash again and switch to mode 1.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        cameraManager = addFlashCamera(activity);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(1, activity.mode);
        assertEquals(R.drawable.switch_flash, resId(activity.switchView.getBackground()));
        activity.onOffButton.performClick();
        assertTrue(shadowOf(cameraManager).getTorchMode("0"));
    }

    @Test
    public void levelSwipeStrobesTheTorchAndLevelZeroLeavesItSteady() throws Exception {
        NewFlashActivity activity = start(true);
        activity.onOffButton.performClick();
        // A 1000-pixel swipe is nine full 105-pixel steps (945 pixels), reaching 9, the top of the
        // range.
        swipe(activity.scrollView, 1000, 0, 0, 0);
        assertEquals(9, activity.level);
        assertEquals(R.drawable.num_9_red, resId(((ImageView) activity.findViewById(R.id.indicator_9)).getDrawable()));
        // Polls the torch in real time until it has been seen both on and off, which shows the
        // strobe thread toggling it; gives up after 5 s.
        boolean sawOn = false, sawOff = false;
        long end = System.currentTimeMillis() + 5000;
        while (!(sawOn && sawOff) && System.currentTimeMillis() < end) {
            if (shadowOf(cameraManager).getTorchMode("0")) {
                sawOn = true;
            } else {
                sawOff = true;
            }
            Thread.sleep(5);
        }
        assertTrue(sawOn && sawOff);
        // Back to level 0 ends the strobe thread, and the torch is left on, since the light itself
        // is still switched on.
        swipe(activity.scrollView, 0, 0, 1000, 0);
        assertEquals(0, activity.level);
        activity.strobeThread.join(5000);
        assertFalse(activity.strobeThread.isAlive());
        assertTrue(shadowOf(cameraManager).getTorchMode("0"));
    }

    @Test
    public void leavingTheScreenTurnsTheTorchOff() {
        ActivityController<NewFlashActivity> controller = startController(true);
        controller.get().onOffButton.performClick();
        // Pausing, stopping and destroying the screen must leave the torch off.
        controller.pause().stop().destroy();
        assertFalse(shadowOf(cameraManager).getTorchMode("0"));
    }

    @Test
    public void screenLightHidesControlsAndATapBringsThemBack() {
        NewFlashActivity activity = start(false);
        activity.onOffButton.performClick();
        // Idled before checking, as the screen light is only complete after due main-looper tasks
        // have run.
        idle();
        assertEquals(View.GONE, activity.subLayout.getVisibility());
        assertEquals(Color.WHITE, ((ColorDrawable) activity.mainLayout.getBackground()).getColor());
        activity.mainLayout.performClick();
        assertEquals(View.VISIBLE, activity.subLayout.getVisibility());
        assertFalse(activity.isOn);
        assertEquals(R.drawable.flash_off, resId(activity.onOffButton.getBackground()));
    }

    @Test
    public void brightnessSliderDimsTheScreenLight() {
        NewFlashActivity activity = start(false);
        swipe(activity.flashLevelView, 0, 500, 0, 280);
        assertEquals(R.drawable.level_2, resId(activity.flashLevelView.getBackground()));
        activity.onOffButton.performClick();
        idle();
        // Brightness level 2 maps to white with alpha 200.
        assertEquals(Color.argb(200, 255, 255, 255), ((ColorDrawable) activity.mainLayout.getBackground()).getColor());
    }

    /**
     * Both screens: the level strip (horizontal) and the brightness slider (vertical) step once
     * per full 105 pixels, carry the rest to the next swipe and stay within 0 to 9.
     */
    static void assertStepsCarryAndClamp(View strip, IntSupplier level, View slider, IntSupplier step) {
        // An exact 105 pixels leaves the level at 0, and 60 more (165 in total) reach 1, so the
        // 105 is carried rather than stepped.
        swipe(strip, 105, 0, 0, 0);
        assertEquals(0, level.getAsInt());
        swipe(strip, 60, 0, 0, 0);
        assertEquals(1, level.getAsInt());
        // A long drag the other way clamps at 0, and 2000 pixels back clamps at 9.
        swipe(strip, 0, 0, 2000, 0);
        assertEquals(0, level.getAsInt());
        swipe(strip, 2000, 0, 0, 0);
        assertEquals(9, level.getAsInt());
        // Dragging the slider up raises brightness and clamps at 9; then 320 pixels down is three
        // steps, from 9 to 6.
        swipe(slider, 0, 2000, 0, 0);
        assertEquals(9, step.getAsInt());
        swipe(slider, 0, 0, 0, 320);
        assertEquals(6, step.getAsInt());
        swipe(slider, 0, 0, 0, 2000);
        assertEquals(0, step.getAsInt());
    }

    @Test
    public void slidersStepEvery105PixelsCarryTheRestAndClamp() {
        NewFlashActivity activity = start(false);
        assertStepsCarryAndClamp(activity.scrollView, () -> activity.level, activity.flashLevelView, () -> activity.brightnessLevel);
    }

    @Test
    public void sliderIsIgnoredInFlashMode() {
        NewFlashActivity activity = start(true);
        // In flash mode the slider drag is ignored, so brightness stays at 0.
        swipe(activity.flashLevelView, 0, 500, 0, 0);
        assertEquals(0, activity.brightnessLevel);
    }

    @Test
    public void brightnessLevelsRiseToOpaqueWhite() {
        NewFlashActivity activity = start(false);
        // Alphas for levels -1 to 5 in order: values below 1 share level 0's 150, and levels 4 and
        // up are opaque.
        int[] alphas = {150, 150, 170, 200, 220, 255, 255};
        for (int level = -1; level <= 5; level++) {
            NewFlashActivity.applyFlashLevel(activity, level);
            assertEquals(alphas[level + 1], Color.alpha(activity.levelColor));
        }
        assertEquals(R.drawable.level_4, resId(activity.flashLevelView.getBackground()));
    }

    @Test
    public void modeSwitchMovesTheLightFromTorchToScreenAndBack() {
        NewFlashActivity activity = start(true);
        activity.onOffButton.performClick();
        activity.switchView.performClick();
        // Switching to screen mode with the torch on turns the torch off and starts the screen
        // light at once, hiding the controls.
        idle();
        assertEquals(2, activity.mode);
        assertFalse(shadowOf(cameraManager).getTorchMode("0"));
        assertEquals(View.GONE, activity.subLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.flashLevelView.getVisibility());
        activity.switchView.performClick();
        assertEquals(1, activity.mode);
        assertEquals(R.drawable.switch_flash, resId(activity.switchView.getBackground()));
        assertEquals(View.INVISIBLE, activity.flashLevelView.getVisibility());
    }

    @Test
    public void modeSwitchWithoutFlashOnlyTellsSo() {
        NewFlashActivity activity = start(false);
        activity.switchView.performClick();
        assertEquals(2, activity.mode);
        assertEquals(activity.getString(R.string.no_flash_support), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void soundsPlayUntilTurnedOff() {
        NewFlashActivity activity = start(false);
        assertSoundsPlayUntilMuted(activity, activity.onOffButton, activity.scrollView, activity.soundButton,
                () -> activity.soundEnabled);
    }

    @Test
    public void ratePromptOpensOnceOnTheFirstBackAndThenTheScreenCloses() {
        // With the camera permission granted, starting the screen launches nothing, as the next
        // assertion checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<NewFlashActivity> controller = startController(false);
        NewFlashActivity activity = controller.get();
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.onBackPressed();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(RateActivity.class.getName(), rate.getComponent().getClassName());
        assertFalse(activity.isFinishing());
        // Returning from the rate screen (pause, then resume) finishes this one.
        controller.pause().resume();
        assertTrue(activity.isFinishing());
        // A second screen in the same test does not prompt again and finishes at once, so the
        // shown state outlives the first activity.
        NewFlashActivity later = startController(false).get();
        later.onBackPressed();
        assertNull(shadowOf(later).getNextStartedActivity());
        assertTrue(later.isFinishing());
    }

    @Test
    public void infoButtonShowsTheAdThenOpensAbout() {
        NewFlashActivity activity = start(false);
        assertEquals(View.VISIBLE, activity.bannerAd.getVisibility());
        assertTrue(activity.interstitialAd.isLoaded());
        activity.findViewById(R.id.btn_info).performClick();
        assertEquals(AboutActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // With a loaded ad the click still opens About, and the ad is still loaded afterwards.
        assertTrue(activity.interstitialAd.isLoaded());
        // A fresh, unloaded ad must not keep the info button from opening About.
        activity.interstitialAd = new InterstitialAd(activity);
        activity.findViewById(R.id.btn_info).performClick();
        assertEquals(AboutActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
