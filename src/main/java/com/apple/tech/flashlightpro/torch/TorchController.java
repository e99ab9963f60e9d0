/*
 * Switches a flash torch on and off through the system camera manager. The constructor picks the
 * camera once, and every later call goes through setTorch, which does nothing while no camera was
 * found.
 */
package com.apple.tech.flashlightpro.torch;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.util.Log;

/**
 * Camera2 torch: the first camera whose characteristics report a flash. Failures are only logged,
 * so callers need no checked exceptions.
 */
public final class TorchController {
    private final CameraManager cameraManager;
    /**
     * Null when no camera reports a flash or listing the cameras failed; isFlashAvailable and
     * setTorch both rely on that.
     */
    private String cameraId;

    public TorchController(Context context) {
        cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            for (String id : cameraManager.getCameraIdList()) {
                // Boolean.TRUE.equals treats a missing flash entry (null) as no flash instead of
                // failing on unboxing.
                if (Boolean.TRUE.equals(cameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE))) {
                    cameraId = id;
                    // Keeps the first match, so with cameras 0 and 1 both reporting a flash,
                    // camera 0 is used.
                    break;
                }
            }
        } catch (CameraAccessException e) {
            // On failure cameraId stays null, so every later torch call becomes a no-op.
            Log.e("TorchController", "Camera list failed", e);
        }
    }

    public boolean isFlashAvailable() {
        return cameraId != null;
    }

    public void turnOn() {
        setTorch(true);
    }

    public void turnOff() {
        setTorch(false);
    }

    /**
     * Leaves the torch off.
     */
    public void release() {
        turnOff();
    }

    private void setTorch(boolean on) {
        if (cameraId == null) {
            return;
        }
        try {
            cameraManager.setTorchMode(cameraId, on);
        } catch (CameraAccessException e) {
            Log.e("TorchController", "Torch mode failed", e);
        }
    }
}
