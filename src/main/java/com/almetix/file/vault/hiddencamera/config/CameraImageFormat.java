/*
 * Defines the one image-format code and an IntDef, so lint can flag annotated int parameters
 * holding any other value; the class cannot be created.
 */
package com.almetix.file.vault.hiddencamera.config;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * <p>The file format a captured picture is saved in.</p>
 */
public final class CameraImageFormat {

    private CameraImageFormat() {
        throw new RuntimeException("Cannot initialize this class.");
    }

    public static final int FORMAT_PNG = 545;

    @IntDef({FORMAT_PNG})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SupportedImageFormat {
    }
}
