package com.almetix.file.vault.hiddencamera.config;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * <p>This class acts as a mapping for different resolutions to the camera resolution level. It is used as a
 * mapping for camera resolution wrt device camera resolutions.</p>
 * <p>
 * Do keep in mind that these constants are not the actual camera resolutions.
 */
public final class CameraResolution {

    /**
     * Constants-only holder; the throw also blocks creation through reflection. The values are
     * level keys, not an ordered scale: HIGH_RESOLUTION (2006) is numerically below LOW_RESOLUTION
     * (7821), so compare them only for equality, never with < or >.
     */
    private CameraResolution() {
        throw new RuntimeException("Cannot initiate CameraResolution.");
    }

    /**
     * The default resolution for LOW_RESOLUTION
     */
    public static final int LOW_RESOLUTION = 7821;

    /**
     * The default resolution for MEDIUM_RESOLUTION
     */
    public static final int MEDIUM_RESOLUTION = 7895;

    /**
     * The default resolution for HIGH_RESOLUTION
     */
    public static final int HIGH_RESOLUTION = 2006;

    /**
     * <p>This annotation is used with desired camera resolution for supported resolutions.</p>
     */
    @IntDef({LOW_RESOLUTION, MEDIUM_RESOLUTION, HIGH_RESOLUTION})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SupportedResolution {
    }
}
