package com.almetix.file.vault.hiddencamera;

import java.io.File;

/**
 * <p>Results of the hidden camera, delivered on the main thread.</p>
 */
public interface CameraCallbacks {

    /**
     * A picture was taken and saved.
     *
     * @param imageFile the file holding the picture
     */
    void onImageCapture(File imageFile);

    /**
     * The camera failed.
     *
     * @param errorCode one of the {@link CameraError} codes
     */
    void onCameraError(int errorCode);
}
