package com.almetix.file.vault.hiddencamera;

import android.content.Context;

import com.almetix.file.vault.hiddencamera.config.CameraFacing;
import com.almetix.file.vault.hiddencamera.config.CameraImageFormat;
import com.almetix.file.vault.hiddencamera.config.CameraResolution;
import com.almetix.file.vault.hiddencamera.config.CameraRotation;
import com.almetix.file.vault.ui.utils.Utils;

import java.io.File;

/**
 * <p>Settings of the hidden camera: which camera, the picture size level, the file format and
 * the rotation applied before saving. Pictures are saved in the intruder folder
 * ({@link Utils#worngPwd}), one file per capture named by its time.</p>
 */
public class CameraConfig {
    private int mFacing = CameraFacing.REAR_FACING_CAMERA;
    private int mResolution = CameraResolution.MEDIUM_RESOLUTION;
    private int mImageFormat = CameraImageFormat.FORMAT_JPEG;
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

    int getImageFormat() {
        return mImageFormat;
    }

    int getImageRotation() {
        return mImageRotation;
    }

    File createImageFile() {
        String extension;
        switch (mImageFormat) {
            case CameraImageFormat.FORMAT_PNG:
                extension = ".png";
                break;
            case CameraImageFormat.FORMAT_WEBP:
                extension = ".webp";
                break;
            default:
                extension = ".jpg";
                break;
        }
        return new File(Utils.worngPwd, "IMG_" + System.currentTimeMillis() + extension);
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

        public Builder setImageFormat(@CameraImageFormat.SupportedImageFormat int imageFormat) {
            mImageFormat = imageFormat;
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
