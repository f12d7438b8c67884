package com.almetix.file.vault.hiddencamera.config;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * <p>Specifies the camera type which has to be used for capturing pictures or for recording
 * videos.</p>
 */
public final class CameraFacing {
    /**
     * Constants-only holder; the throw also blocks creation through reflection. The IntDef below
     * is checked by lint only, since SOURCE retention leaves nothing to verify at runtime.
     */
    private CameraFacing() {
        throw new RuntimeException("Cannot initialize this class.");
    }

    /**
     * The camera id for the camera on the back of the device.
     */
    public static final int REAR_FACING_CAMERA = 0;

    /**
     * The camera id for the camera on the front of the device.
     */
    public static final int FRONT_FACING_CAMERA = 1;

    /**
     * <p>This annotation allows the method or variable to be assigned only some specific values.
     * </p>
     */
    @IntDef({REAR_FACING_CAMERA, FRONT_FACING_CAMERA})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SupportedCameraFacing {
    }
}
