package com.almetix.file.vault.hiddencamera;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

/**
 * <p>An activity that can take pictures without showing the camera: the preview is a 1x1 view
 * added to the content on the first {@link #startCamera(CameraConfig)}. The camera is released
 * while the activity is stopped, opened again when it restarts, and released for good by
 * {@link #stopCamera()} or when the activity is destroyed.</p>
 */
public abstract class HiddenCameraActivity extends AppCompatActivity implements CameraCallbacks {
    private CameraPreview mCameraPreview;
    private CameraConfig mCameraConfig;

    @Override
    protected void onStart() {
        super.onStart();
        if (mCameraConfig != null && mCameraPreview != null && !mCameraPreview.isCameraOpen()) {
            startCamera(mCameraConfig);
        }
    }

    @Override
    protected void onStop() {
        if (mCameraPreview != null) {
            mCameraPreview.stopCamera();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopCamera();
    }

    /**
     * Opens the camera described by the config. Failures are reported through
     * {@link #onCameraError(int)}.
     */
    public void startCamera(CameraConfig cameraConfig) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            onCameraError(CameraError.ERROR_CAMERA_PERMISSION_NOT_AVAILABLE);
            return;
        }
        if (mCameraPreview == null) {
            mCameraPreview = new CameraPreview(this, this);
        }
        if (mCameraPreview.getParent() == null) {
            addContentView(mCameraPreview, new ViewGroup.LayoutParams(1, 1));
        }
        mCameraConfig = cameraConfig;
        mCameraPreview.startCamera(cameraConfig);
    }

    public void stopCamera() {
        mCameraConfig = null;
        if (mCameraPreview != null) {
            mCameraPreview.stopCamera();
        }
    }

    /**
     * Takes a picture; the result comes to {@link #onImageCapture(java.io.File)}.
     *
     * @throws IllegalStateException when the camera has not been started
     */
    public void takePicture() {
        if (mCameraPreview == null) {
            throw new IllegalStateException("Camera is not started.");
        }
        mCameraPreview.takePicture();
    }
}
