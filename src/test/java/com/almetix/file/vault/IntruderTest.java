/*
 * Robolectric tests for the wrong-PIN selfie feature. A camera shadow hands a small JPEG to every
 * capture. AppFlow helpers then drive the PIN screen, the dashboard, the intruder gallery, the
 * full view and the share intent. Both tests read the folder at Utils.worngPwd, which setUp
 * empties first so file counts start at zero. The first test relies on order: the permission and
 * front-camera info are set before the PIN screen launches, the surface callbacks fire before any
 * PIN is typed, and each capture is awaited before the next.
 */
package com.almetix.file.vault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almetix.file.vault.activity.DashboardActivity;
import com.almetix.file.vault.activity.IntruderActivity;
import com.almetix.file.vault.activity.IntruderFullViewActivity;
import com.almetix.file.vault.activity.PinActivity;
import com.almetix.file.vault.ui.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = IntruderTest.FrontCamera.class)
public class IntruderTest {

    /**
     * Selfie folder. The tests count and sort its entries straight from disk.
     */
    private final File folder = new File(Utils.worngPwd);

    /** The camera hardware's part: a capture hands the picture over as JPEG data. */
    @Implements(Camera.class)
    public static class FrontCamera extends ShadowCamera {
        /**
         * Passed back to the JPEG callback as the camera that took the picture.
         */
        @RealObject
        Camera camera;

        /**
         * Ignores the shutter and raw callbacks and calls only the JPEG one, synchronously, inside
         * takePicture.
         */
        @Implementation
        @Override
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Encodes a blank 8×6 bitmap at quality 90, so the callback gets real JPEG bytes.
            Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            jpeg.onPictureTaken(out.toByteArray(), camera);
        }
    }

    @Before
    public void setUp() {
        AppFlow.registered("1234", "me@example.com");
        File[] old = folder.listFiles();
        // The null check comes first, so a missing folder just skips deletion.
        for (int i = 0; old != null && i < old.length; i++) old[i].delete();
    }

    @Test
    public void twoWrongPinsLeaveTwoSelfiesThatAreListedViewedAndShared() {
        shadowOf((Application) AppFlow.context()).grantPermissions(Manifest.permission.CAMERA);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Registers camera id 0 as front-facing, so a lookup for a front camera finds one.
        ShadowCamera.addCameraInfo(0, front);

        PinActivity pin = AppFlow.launchToPin();
        ViewGroup content = pin.findViewById(android.R.id.content);
        // Assumes the preview is the last view added to the content root.
        SurfaceView preview = (SurfaceView) content.getChildAt(content.getChildCount() - 1);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        // Fires surfaceCreated by hand on the fake holder, so callbacks registered by the PIN
        // screen see a ready surface.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) callback.surfaceCreated(holder);
        for (int shot = 1; shot <= 2; shot++) {
            AppFlow.typePin(pin, "9999");
            // Copies the loop counter into a final local that the lambda can capture.
            final int expected = shot;
            // Waits until the count of "onImageCapture" messages under tag "TAG" equals the shot
            // number, e.g. 2 on the second pass.
            HostProviders.await(() -> ShadowLog.getLogsForTag("TAG").stream() // PinActivity.onImageCapture
                    .filter(log -> log.msg.startsWith("onImageCapture")).count() == expected);
        }
        assertEquals(2, folder.list().length);
        AppFlow.typePin(pin, "1234");
        DashboardActivity dashboard = AppFlow.next(pin, DashboardActivity.class);

        dashboard.findViewById(R.id.clIntruderSelfie).performClick();
        IntruderActivity gallery = AppFlow.next(dashboard, IntruderActivity.class);
        RecyclerView list = gallery.findViewById(R.id.recyclerview_mywork);
        // Gives the gallery time to load its list before the item count is checked.
        AppFlow.idle(100);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, gallery.findViewById(R.id.lin_noItemFound).getVisibility());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        IntruderFullViewActivity full = AppFlow.next(gallery, IntruderFullViewActivity.class);
        String[] names = folder.list(); // IMG_<capture time>.png
        Arrays.sort(names);
        // Names sort ascending by capture time, so names[1] is the later selfie; the first gallery
        // item is expected to be the newest.
        assertEquals(names[1], ((TextView) full.findViewById(R.id.tv_tital)).getText().toString());

        full.findViewById(R.id.iv_share).performClick();
        Intent share = shadowOf(full).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared URI must come from the app's file provider and point at the same file.
        assertEquals("com.almetix.file.vault.provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("/" + names[1]));
    }

    @Test
    public void withoutSelfiesTheGalleryShowsItsEmptyState() {
        // setUp left the folder empty, so the gallery has nothing to list.
        DashboardActivity dashboard = AppFlow.unlockToDashboard("1234");
        dashboard.findViewById(R.id.clIntruderSelfie).performClick();
        IntruderActivity gallery = AppFlow.next(dashboard, IntruderActivity.class);
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.lin_noItemFound).getVisibility());
        assertEquals(View.GONE, gallery.findViewById(R.id.recyclerview_mywork).getVisibility());
    }
}
