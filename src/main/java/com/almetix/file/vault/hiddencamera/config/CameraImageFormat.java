package com.almetix.file.vault.hiddencamera.config;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * <p>The file formats a captured picture can be saved in.</p>
 */
public final class CameraImageFormat {

    private CameraImageFormat() {
        throw new RuntimeException("Cannot initialize this class.");
    }

    public static final int FORMAT_JPEG = 849;

    public static final int FORMAT_PNG = 545;

    public static final int FORMAT_WEBP = 563;

    @IntDef({FORMAT_JPEG, FORMAT_PNG, FORMAT_WEBP})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SupportedImageFormat {
    }
}
