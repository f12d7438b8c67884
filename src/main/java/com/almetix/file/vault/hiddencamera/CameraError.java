package com.almetix.file.vault.hiddencamera;

/**
 * <p>Error codes passed to {@link CameraCallbacks#onCameraError(int)}.</p>
 */
public final class CameraError {

    private CameraError() {
        throw new RuntimeException("Cannot initialize this class.");
    }

    /**
     * The camera could not be opened or its preview could not be started.
     */
    public static final int ERROR_CAMERA_OPEN_FAILED = 1122;

    /**
     * The app does not hold the CAMERA permission.
     */
    public static final int ERROR_CAMERA_PERMISSION_NOT_AVAILABLE = 5472;

    /**
     * The front camera was asked for but the device has none.
     */
    public static final int ERROR_DOES_NOT_HAVE_FRONT_CAMERA = 8722;

    /**
     * The captured picture could not be written to its file.
     */
    public static final int ERROR_IMAGE_WRITE_FAILED = 9854;
}
