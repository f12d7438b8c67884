/*
 * Runs the legacy android.hardware.Camera behind a surface view and tracks camera, surface,
 * preview and capture state in flags. startCamera opens the camera and sets the picture size. The
 * preview starts once the camera is open and the surface exists, whichever comes second.
 * takePicture clears the preview flag until the picture arrives. Then the preview restarts and the
 * bytes go to a new thread, which writes the file named by the config. The outcome is posted to
 * the callbacks on the main looper.
 */
package com.almetix.file.vault.hiddencamera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.almetix.file.vault.hiddencamera.config.CameraResolution;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * <p>A tiny preview surface that drives the camera. The camera is opened at once, the preview
 * runs while the surface exists, and each capture is saved to a new file of the config on a
 * worker thread. Results go to the callbacks on the main thread.</p>
 */
@SuppressLint("ViewConstructor")
@SuppressWarnings("deprecation")
class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    private final CameraCallbacks mCallbacks;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private Camera mCamera;
    private CameraConfig mConfig;
    /**
     * True between surfaceCreated and surfaceDestroyed; the preview starts only while it holds.
     */
    private boolean mSurfaceReady;
    /**
     * True while the preview runs; takePicture requires it and clears it until the picture
     * arrives.
     */
    private boolean mPreviewing;
    /**
     * Set from takePicture until its callback, so a second call in that gap does nothing.
     */
    private boolean mCapturing;

    CameraPreview(Context context, CameraCallbacks callbacks) {
        super(context);
        mCallbacks = callbacks;
        getHolder().addCallback(this);
    }

    boolean isCameraOpen() {
        return mCamera != null;
    }

    /**
     * Opens the camera chosen by the config, replacing any camera already open. Failures are
     * reported through {@link CameraCallbacks#onCameraError(int)}.
     */
    void startCamera(CameraConfig config) {
        // Releasing first means a second call never leaves two cameras open; it also clears the
        // preview and capture flags.
        stopCamera();
        mConfig = config;
        // A negative id means no camera faces that way; the front case gets its own code, and any
        // other facing gets the open failure.
        int cameraId = HiddenCameraUtils.findCameraId(config.getFacing());
        if (cameraId < 0) {
            mCallbacks.onCameraError(config.getFacing() == Camera.CameraInfo.CAMERA_FACING_FRONT
                    ? CameraError.ERROR_DOES_NOT_HAVE_FRONT_CAMERA
                    : CameraError.ERROR_CAMERA_OPEN_FAILED);
            return;
        }
        // Camera.open throws when the camera cannot be opened, and a null result is treated the
        // same way; both end in one error.
        try {
            mCamera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            mCamera = null;
        }
        if (mCamera == null) {
            mCallbacks.onCameraError(CameraError.ERROR_CAMERA_OPEN_FAILED);
            return;
        }
        // The picture size is set before the preview; if the surface is not there yet,
        // surfaceCreated starts the preview later.
        applyPictureSize();
        if (mSurfaceReady) {
            startPreview();
        }
    }

    void stopCamera() {
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
        mPreviewing = false;
        mCapturing = false;
    }

    /**
     * Takes a picture with the running preview.
     *
     * @throws IllegalStateException when the camera is not open or its preview has not started
     */
    void takePicture() {
        if (mCamera == null || !mPreviewing) {
            throw new IllegalStateException("Camera is not started.");
        }
        if (mCapturing) {
            return;
        }
        // The config is captured now, so a later startCamera with another config does not change
        // how this picture is saved.
        final CameraConfig config = mConfig;
        mCapturing = true;
        // Camera.takePicture stops the preview itself, so the flag is cleared to match.
        mPreviewing = false;
        try {
            mCamera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(final byte[] data, Camera camera) {
                    mCapturing = false;
                    // Restarts only if this camera is still the open one and the surface still
                    // exists; after stopCamera or a new startCamera the camera no longer matches.
                    if (mCamera == camera && mSurfaceReady) {
                        startPreview();
                    }
                    saveInBackground(data, config);
                }
            });
        } catch (RuntimeException e) {
            // If takePicture throws, the preview is taken as still running and the flags are
            // restored before rethrowing.
            mCapturing = false;
            mPreviewing = true;
            throw e;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceReady = true;
        if (mCamera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mSurfaceReady = false;
        // Stops the preview before the surface goes but keeps the camera open, so surfaceCreated
        // can start it again.
        if (mCamera != null) {
            mCamera.stopPreview();
        }
        mPreviewing = false;
    }

    private void startPreview() {
        try {
            // The display is set before startPreview; any failure here is reported as an open
            // failure.
            mCamera.setPreviewDisplay(getHolder());
            mCamera.startPreview();
            mPreviewing = true;
        } catch (IOException | RuntimeException e) {
            mPreviewing = false;
            mCallbacks.onCameraError(CameraError.ERROR_CAMERA_OPEN_FAILED);
        }
    }

    private void applyPictureSize() {
        try {
            Camera.Parameters parameters = mCamera.getParameters();
            List<Camera.Size> sizes = parameters.getSupportedPictureSizes();
            if (sizes == null || sizes.isEmpty()) {
                return;
            }
            // Sorts ascending by pixel count, multiplied as long. E.g. 640x480, 1280x720,
            // 1920x1080: high takes 1920x1080, low takes 640x480, and medium takes index 3/2=1,
            // which is 1280x720. With two sizes, medium takes the larger.
            Collections.sort(sizes, (a, b) -> Long.compare((long) a.width * a.height, (long) b.width * b.height));
            Camera.Size size;
            switch (mConfig.getResolution()) {
                case CameraResolution.HIGH_RESOLUTION:
                    size = sizes.get(sizes.size() - 1);
                    break;
                case CameraResolution.LOW_RESOLUTION:
                    size = sizes.get(0);
                    break;
                default:
                    size = sizes.get(sizes.size() / 2);
                    break;
            }
            parameters.setPictureSize(size.width, size.height);
            mCamera.setParameters(parameters);
        } catch (RuntimeException e) {
            // The camera keeps its default picture size.
        }
    }

    private void saveInBackground(final byte[] data, final CameraConfig config) {
        // The file name is fixed here, from the time of the picture callback, before the worker
        // starts.
        final File imageFile = config.createImageFile();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Decoding, rotating and writing run off the main thread; only the result flag
                // crosses back.
                final boolean saved = HiddenCameraUtils.saveImage(data, config.getImageRotation(), imageFile);
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (saved) {
                            mCallbacks.onImageCapture(imageFile);
                        } else {
                            mCallbacks.onCameraError(CameraError.ERROR_IMAGE_WRITE_FAILED);
                        }
                    }
                });
            }
        }).start();
    }
}
