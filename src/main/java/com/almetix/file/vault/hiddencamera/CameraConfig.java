package com.almetix.file.vault.hiddencamera;

import android.content.Context;

import com.almetix.file.vault.hiddencamera.config.CameraFacing;
import com.almetix.file.vault.hiddencamera.config.CameraImageFormat;
import com.almetix.file.vault.hiddencamera.config.CameraResolution;
import com.almetix.file.vault.hiddencamera.config.CameraRotation;
import com.almetix.file.vault.ui.utils.Utils;

import java.io.File;

/**
 * <p>Settings of the hidden camera: which camera, the picture size level and the rotation
 * applied before saving. Pictures are saved as PNG in the intruder folder
 * ({@link Utils#worngPwd}), one file per capture named by its time.</p>
 */
public class CameraConfig {
    private int mFacing = CameraFacing.REAR_FACING_CAMERA;
    private int mResolution = CameraResolution.MEDIUM_RESOLUTION;
    private int mImageRotation = CameraRotation.ROTATION_0;

    public Builder getBuilder(Context context) {
        return new Builder();
    }

    int getFacing() {
        return mFacing;
    }

    int getResolution() {
        return mResolution;
    }

    int getImageRotation() {
        return mImageRotation;
    }

    File createImageFile() {
        return new File(Utils.worngPwd, "IMG_" + System.currentTimeMillis() + ".png");
    }

    public class Builder {

        public Builder setCameraFacing(@CameraFacing.SupportedCameraFacing int cameraFacing) {
            mFacing = cameraFacing;
            return this;
        }

        public Builder setCameraResolution(@CameraResolution.SupportedResolution int resolution) {
            mResolution = resolution;
            return this;
        }

        /**
         * PNG is the one format pictures are saved in.
         */
        public Builder setImageFormat(@CameraImageFormat.SupportedImageFormat int imageFormat) {
            return this;
        }

        public Builder setImageRotation(@CameraRotation.SupportedRotation int rotation) {
            mImageRotation = rotation;
            return this;
        }

        public CameraConfig build() {
            return CameraConfig.this;
        }
    }
}
