/*
 * Robolectric tests of the legacy-camera screen: torch on and off, screen light, the level strip's
 * strobe on a background thread, the brightness slider, the mode switch, sounds, the info button
 * and back. start chooses a flash or no-flash camera by editing the shadow camera's parameters
 * before the screen is built. Strobe checks poll the controller's running flag from the test
 * thread and join the flash thread, so those tests run in real time, bounded at five seconds each.
 */
package com.apple.tech.flashlightpro;

import static com.apple.tech.flashlightpro.NewFlashActivityTest.idle;
import static com.apple.tech.flashlightpro.NewFlashActivityTest.resId;
import static com.apple.tech.flashlightpro.NewFlashActivityTest.swipe;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void resetCamera() {
        // ShadowCamera keeps its camera info statically, so it is cleared to keep one test's
        // cameras out of the next.
        ShadowCamera.clearCameraInfo();
    }

    private MainActivity start(boolean flash) {
        if (!flash) {
            // Limiting the supported flash modes to off before the screen is built is what makes
            // it start without flash, as the no-flash tests below expect.
            Camera camera = Camera.open();
            Camera.Parameters parameters = camera.getParameters();
            shadowOf(parameters).setSupportedFlashModes(Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
            // Released so the screen can open the camera itself.
            camera.release();
        }
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static int background(View view) {
        // The cast holds only while the background was set as a plain colour, as the screen light
        // does.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    /** Waits up to 5 s for the strobe thread to start its loop. */
    private static void awaitStrobe(MainActivity activity) throws InterruptedException {
        // A real-time wait, since the strobe runs on its own thread and the main looper's clock
        // does not drive it.
        long end = System.currentTimeMillis() + 5000;
        while (!activity.controller.running && System.currentTimeMillis() < end) {
            Thread.sleep(5);
        }
    }

    @Test
    public void onOffButtonLightsAndDarkensTheCameraTorch() {
        MainActivity activity = start(true);
        activity.onOffButton.performClick();
        // The legacy torch needs both the torch flash mode and a running preview, so both are
        // checked.
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, activity.camera.getParameters().getFlashMode());
        assertTrue(shadowOf(activity.camera).isPreviewing());
        assertEquals(R.drawable.flash_on, resId(activity.onOffButton.getBackground()));
        activity.onOffButton.performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, activity.camera.getParameters().getFlashMode());
        // Turning off releases the camera rather than only changing its flash mode.
        assertTrue(shadowOf(activity.camera).isReleased());
    }

    @Test
    public void screenLightHidesControlsAndATapBringsThemBack() {
        MainActivity activity = start(false);
        assertEquals(R.drawable.switch_screen, resId(activity.switchView.getBackground()));
        activity.onOffButton.performClick();
        assertEquals(View.GONE, activity.subLayout.getVisibility());
        assertEquals(activity.screenColor, background(activity.mainLayout));
        activity.mainLayout.performClick();
        assertEquals(View.VISIBLE, activity.subLayout.getVisibility());
        assertEquals(R.drawable.flash_off, resId(activity.onOffButton.getBackground()));
    }

    @Test
    public void levelSwipeRunsTheTorchLoopUntilLevelZero() throws Exception {
        MainActivity activity = start(true);
        activity.onOffButton.performClick();
        // A 200-pixel leftward swipe is one step of the level strip, giving level 1 and an on
        // duration of 360.
        swipe(activity.scrollView, 200, 0, 0, 0);
        assertEquals(1, activity.level);
        assertEquals(360, activity.controller.onDuration);
        assertNotNull(activity.onOffButton.getAnimation());
        awaitStrobe(activity);
        assertTrue(activity.controller.running);
        swipe(activity.scrollView, 0, 0, 200, 0);
        assertEquals(0, activity.level);
        // Level 0 ends the strobe loop; joining first makes running and the camera state final
        // before they are read.
        activity.flashThread.join(5000);
        assertFalse(activity.controller.running);
        // After the loop the preview keeps running, leaving a steady torch, until the on/off
        // button releases the camera.
        assertTrue(activity.controller.previewStarted);
        assertTrue(shadowOf(activity.controller.camera).isPreviewing());
        activity.onOffButton.performClick();
        assertTrue(shadowOf(activity.controller.camera).isReleased());
    }

    @Test
    public void reopenedAfterAnExitTheTorchFirstReleasesTheCameraHeldSinceStart() {
        start(true).finish();
        MainActivity activity = start(true);
        // The camera the screen opened at start is released when the torch goes on, and
        // activity.camera then refers to another camera set to torch.
        Camera held = activity.camera;
        activity.onOffButton.performClick();
        assertTrue(shadowOf(held).isReleased());
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, activity.camera.getParameters().getFlashMode());
    }

    @Test
    public void recreatingTheScreenReleasesItsCameraAndStopsTheStrobe() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        Camera held = activity.camera;
        activity.onOffButton.performClick();
        swipe(activity.scrollView, 200, 0, 0, 0);
        awaitStrobe(activity);
        // recreate destroys this instance; the old object stays in the local variable so its
        // thread and controller can still be checked.
        controller.recreate();
        activity.flashThread.join(5000);
        assertFalse(activity.flashThread.isAlive());
        assertTrue(shadowOf(held).isReleased());
        assertTrue(shadowOf(activity.controller.camera).isReleased());
    }

    /** A camera that another app holds: opening it throws, as it does on a device. */
    @Implements(Camera.class)
    public static class ShadowBusyCamera extends ShadowCamera {
        @Implementation
        protected static Camera open() {
            throw new RuntimeException("Fail to connect to camera service");
        }
    }

    @Test
    @Config(shadows = ShadowBusyCamera.class)
    public void aStrobeRunThatCannotOpenTheCameraEndsAndLetsALaterRunStart() {
        // Built directly, without a screen, so its loop runs on the test thread.
        TorchController controller = new TorchController();
        // The loop cannot open the camera, yet it returns and leaves running false, so a failed
        // run does not block a later one.
        controller.run();
        assertFalse(controller.running);
        // Cleared so the next assertion proves that the second run also reached the open and
        // recorded its failure.
        controller.errorMessage = "";
        controller.run();
        assertFalse(controller.errorMessage.isEmpty());
    }

    @Test
    public void levelSwipeBlinksTheScreenLight() {
        MainActivity activity = start(false);
        // Setting level 1 before the light goes on makes the screen light blink instead of staying
        // steady.
        swipe(activity.scrollView, 200, 0, 0, 0);
        activity.onOffButton.performClick();
        idle();
        // Each 360 ms of looper time flips the background between black and the screen colour:
        // black, colour, black.
        assertEquals(Color.BLACK, background(activity.mainLayout));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(360));
        assertEquals(activity.screenColor, background(activity.mainLayout));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(360));
        assertEquals(Color.BLACK, background(activity.mainLayout));
        activity.mainLayout.performClick();
        // A tap stops the blinking and brings the controls back, and further looper time does not
        // hide them again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(View.VISIBLE, activity.subLayout.getVisibility());
    }

    @Test
    public void brightnessSliderSetsTheScreenColour() {
        MainActivity activity = start(false);
        // A 220-pixel upward drag on the slider is two steps, so brightness level 2.
        swipe(activity.flashLevelView, 0, 500, 0, 280);
        assertEquals(2, activity.brightnessLevel);
        assertEquals(R.drawable.level_2, resId(activity.flashLevelView.getBackground()));
        activity.onOffButton.performClick();
        assertEquals(activity.getColor(R.color.white_level_2), background(activity.mainLayout));
    }

    @Test
    public void slidersStepEvery105PixelsCarryTheRestAndClamp() {
        MainActivity activity = start(false);
        NewFlashActivityTest.assertStepsCarryAndClamp(activity.scrollView, () -> activity.level,
                activity.flashLevelView, () -> activity.brightnessLevel);
    }

    @Test
    public void brightnessLevelsGrowBrighterAndShareWhite() {
        MainActivity activity = start(false);
        // Expected colours for levels -1 to 5 in order: values below 1 share level 0's colour,
        // while level 1 and levels 4 and up use plain white.
        int[] colours = {R.color.white_level_0, R.color.white_level_0, R.color.white,
                R.color.white_level_2, R.color.white_level_3, R.color.white, R.color.white};
        for (int level = -1; level <= 5; level++) {
            MainActivity.updateScreenLevel(activity, level);
            assertEquals(activity.getColor(colours[level + 1]), activity.screenColor);
        }
        // The last call passed level 5, yet the slider shows the level_4 drawable.
        assertEquals(R.drawable.level_4, resId(activity.flashLevelView.getBackground()));
    }

    @Test
    public void modeSwitchTurnsTheTorchOffAndTogglesScreenMode() {
        MainActivity activity = start(true);
        activity.onOffButton.performClick();
        // Switching from flash to screen mode with the torch on turns it off and releases the
        // camera.
        activity.switchView.performClick();
        assertFalse(activity.flashMode);
        assertFalse(activity.lightOn);
        assertTrue(shadowOf(activity.camera).isReleased());
        assertEquals(View.VISIBLE, activity.flashLevelView.getVisibility());
        // Brightness can change only in screen mode, so it is set here before switching back to
        // flash, where the slider is hidden.
        swipe(activity.flashLevelView, 0, 500, 0, 280);
        assertEquals(2, activity.brightnessLevel);
        activity.switchView.performClick();
        assertTrue(activity.flashMode);
        assertEquals(R.drawable.switch_flash, resId(activity.switchView.getBackground()));
        assertEquals(View.INVISIBLE, activity.flashLevelView.getVisibility());
    }

    @Test
    public void modeSwitchWithoutFlashOnlyTellsSo() {
        MainActivity activity = start(false);
        activity.switchView.performClick();
        assertFalse(activity.flashMode);
        assertEquals(activity.getString(R.string.no_flash_support), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void levelButtonInFlashModeTellsItIsForTheScreenLight() {
        MainActivity activity = start(true);
        // In flash mode a tap on the slider only shows a toast, and a drag leaves brightness at 0.
        activity.flashLevelView.performClick();
        assertEquals(activity.getString(R.string.no_support_mode), ShadowToast.getTextOfLatestToast());
        swipe(activity.flashLevelView, 0, 500, 0, 0);
        assertEquals(0, activity.brightnessLevel);
    }

    @Test
    public void soundsPlayUntilTurnedOff() {
        MainActivity activity = start(true);
        NewFlashActivityTest.assertSoundsPlayUntilMuted(activity, activity.onOffButton, activity.scrollView,
                activity.soundButton, () -> activity.soundOn);
    }

    @Test
    public void infoButtonOpensAbout() {
        MainActivity activity = start(true);
        activity.findViewById(R.id.btn_info).performClick();
        assertEquals(AboutActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backRestoresTheControlsAndLeaves() {
        MainActivity activity = start(false);
        activity.onOffButton.performClick();
        // Back in screen light restores the controls, clears screenOn, finishes the screen and
        // asks the strobe controller to stop, all within this call.
        activity.onBackPressed();
        assertEquals(View.VISIBLE, activity.subLayout.getVisibility());
        assertFalse(activity.screenOn);
        assertTrue(activity.isFinishing());
        assertTrue(activity.controller.stopRequested);
    }
}
