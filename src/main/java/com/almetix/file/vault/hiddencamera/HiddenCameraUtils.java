package com.almetix.file.vault.hiddencamera;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.net.Uri;
import android.provider.Settings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * <p>Helpers of the hidden camera.</p>
 */
public final class HiddenCameraUtils {

    private HiddenCameraUtils() {
        throw new RuntimeException("Cannot initialize this class.");
    }

    /**
     * Opens the system screen where the user lets this app draw over other apps.
     */
    public static void openDrawOverPermissionSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * @return the id of the first camera facing that way, or -1 when there is none
     */
    static int findCameraId(int cameraFacing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == cameraFacing) {
                return id;
            }
        }
        return -1;
    }

    /**
     * Decodes the JPEG data of a capture, rotates it and writes it to the file as PNG.
     *
     * @return false when the data could not be decoded or the file could not be written
     */
    static boolean saveImage(byte[] jpegData, int rotation, File file) {
        Bitmap bitmap = jpegData == null ? null : BitmapFactory.decodeByteArray(jpegData, 0, jpegData.length);
        if (bitmap == null) {
            return false;
        }
        if (rotation % 360 != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (rotated != bitmap) {
                bitmap.recycle();
                bitmap = rotated;
            }
        }
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        boolean saved;
        try (FileOutputStream out = new FileOutputStream(file)) {
            saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            saved = false;
        } finally {
            bitmap.recycle();
        }
        if (!saved) {
            file.delete();
        }
        return saved;
    }
}
