/*
 * Runs a camera flash blink loop on whatever thread calls run, using one shared, lazily made
 * instance. The loop opens the camera, prepares torch and off parameter sets, and alternates them
 * for onDuration and offDuration ms until stopRequested is set. Afterwards it leaves the torch on
 * or turns it off, depending on mainActivity.strobeOn, then posts mainActivity.strobeTask.
 * mainActivity must be set before run, because it is read after the loop.
 */
package com.apple.tech.flashlightpro;

import android.hardware.Camera;
import android.util.Log;

public final class TorchController
        implements Runnable {
    protected TorchController() {
        this.previewStarted = false;
        // The default cycle is 10 ms lit and 500 ms dark, so one blink takes 510 ms.
        this.onDuration = 10;
        this.offDuration = 500;
        this.errorMessage = "";
    }

    public static TorchController getInstance() {
        if (instance == null) {
            instance = new TorchController();
        }
        return instance;
    }

    public final void run() {
        // A call made while a loop is marked running returns at once.
        if (this.running) {
            return;
        }
        // Clears an old stop request so it cannot end the new loop at its first check.
        this.stopRequested = false;
        this.running = true;

        // A camera that is busy or missing ends the run at once, with running cleared again so
        // that a later run can start.
        try {
            this.camera = Camera.open();
        } catch (RuntimeException localRuntimeException) {
            this.errorMessage = "Error setting camera flash status. Your device may be unsupported.";
            this.running = false;
            return;
        }
        this.torchParams = this.camera.getParameters();
        this.offParams = this.camera.getParameters();
        this.torchParams.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
        this.offParams.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        // Blink: torch for onDuration ms, then off for offDuration ms, until stopped
        while (!this.stopRequested) {
            try {
                this.camera.setParameters(this.torchParams);
                Thread.sleep(this.onDuration);
                this.camera.setParameters(this.offParams);
                Thread.sleep(this.offDuration);
            } catch (InterruptedException localInterruptedException) {
            } catch (RuntimeException localRuntimeException) {
                this.stopRequested = true;
                this.errorMessage = "Error setting camera flash status. Your device may be unsupported.";
            }
        }
        // When strobeOn is false, the torch is switched on again with a preview, leaving a steady
        // light; otherwise the camera is turned off and released.
        if (!this.mainActivity.strobeOn) {
            try {
                this.camera.setParameters(this.torchParams);
                this.camera.startPreview();
                this.previewStarted = true;
            } catch (Exception localException1) {
            }
        } else {
            turnOffFlash();
        }
        // Flags are reset before strobeTask is posted, so that task can start a new run.
        this.running = false;
        this.stopRequested = false;

        this.mainActivity.strobeHandler.post(this.mainActivity.strobeTask);
    }

    final public void turnOffFlash() {
        Log.d("inside turnOffFlash2", "turnOffFlash2");
        try {
            // Does nothing without an opened camera; any exception is printed, not thrown.
            if (this.camera != null) {
                this.offParams.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                this.camera.setParameters(this.offParams);
                this.camera.stopPreview();
                this.camera.stopPreview();
                this.camera.release();
            }
            return;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }


    public volatile int offDuration;
    public volatile int onDuration;
    public volatile boolean stopRequested = false;
    public volatile boolean running = false;

    public volatile MainActivity mainActivity;

    Camera camera;

    Camera.Parameters offParams;
    boolean previewStarted;
    Camera.Parameters torchParams;
    private static TorchController instance;
    public volatile String errorMessage;
}
