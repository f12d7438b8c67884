package com.almetix.file.vault.hiddencamera.config;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * <p>The clockwise rotation, in degrees, applied to a captured picture before it is saved.</p>
 */
public final class CameraRotation {

    private CameraRotation() {
        throw new RuntimeException("Cannot initialize this class.");
    }

    public static final int ROTATION_0 = 0;

    public static final int ROTATION_90 = 90;

    public static final int ROTATION_180 = 180;

    public static final int ROTATION_270 = 270;

    @IntDef({ROTATION_0, ROTATION_90, ROTATION_180, ROTATION_270})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SupportedRotation {
    }
}
