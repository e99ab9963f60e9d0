/*
 * Starts every activity that the manifest offers for this package's launcher intent, expecting
 * exactly two, with a flash camera registered first. For each it prints the mode, level and
 * visible controls, then checks that the on/off button was laid out with a non-zero size and that
 * the level strip is shown. The printed line is for reading; only the assertions decide the
 * result.
 */
package com.apple.tech.flashlightpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/**
 * The app's start on the device here (Robolectric, with a camera that has a flash): every screen
 * that the manifest names as a launcher is started from its entry, and what it shows is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    /**
     * Looked up on every launcher screen and dereferenced without a null check, so each screen's
     * layout must contain all of them.
     */
    private static final int[] CONTROLS = {R.id.btn_on_off, R.id.btn_switch, R.id.btn_sound_state,
            R.id.btn_info, R.id.btn_flash_level, R.id.scroll};

    @Test
    public void eachLauncherScreenStartsAndShowsItsControls() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Registered before any screen is built, so each screen's flash lookup at start finds
        // camera 0.
        NewFlashActivityTest.addFlashCamera(app);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> entries = app.getPackageManager().queryIntentActivities(launcher, 0);
        assertEquals(2, entries.size());
        for (ResolveInfo entry : entries) {
            // Copies the launcher intent and points it at this entry, so each screen starts from
            // the intent the launcher would send.
            Intent intent = new Intent(launcher).setClassName(app, entry.activityInfo.name);
            Activity screen = Robolectric.buildActivity(
                    Class.forName(entry.activityInfo.name).asSubclass(Activity.class), intent).setup().get();
            ShadowLooper.idleMainLooper(); // the banner loads, shows and the window is laid out again
            StringBuilder shown = new StringBuilder(entry.activityInfo.name);
            // NewFlashActivity keeps an int mode (1 camera flash, 2 screen light); every other
            // entry is cast to MainActivity, which keeps a boolean, so a third kind of launcher
            // screen makes the cast throw.
            if (screen instanceof NewFlashActivity) {
                NewFlashActivity flash = (NewFlashActivity) screen;
                shown.append(": mode ").append(flash.mode == 1 ? "1 (camera flash)" : "2 (screen light)")
                        .append(", level ").append(flash.level);
            } else {
                MainActivity main = (MainActivity) screen;
                shown.append(": mode ").append(main.flashMode ? "camera flash" : "screen light")
                        .append(", level ").append(main.level);
            }
            shown.append(", visible:");
            for (int id : CONTROLS) {
                View control = screen.findViewById(id);
                // isShown also requires every ancestor to be visible, so controls inside a hidden
                // layout are left out of the list.
                if (control.isShown()) {
                    shown.append(' ').append(app.getResources().getResourceEntryName(id));
                }
            }
            View onOff = screen.findViewById(R.id.btn_on_off);
            shown.append("; on/off ").append(onOff.getWidth()).append('x').append(onOff.getHeight());
            System.out.println(shown);
            assertTrue(onOff.isShown());
            // A zero size means no layout pass has run, which is why the main looper is idled
            // before measuring.
            assertTrue(onOff.getWidth() > 0 && onOff.getHeight() > 0);
            assertTrue(screen.findViewById(R.id.scroll).isShown());
        }
    }
}
