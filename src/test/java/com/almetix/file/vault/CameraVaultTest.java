/*
 * Robolectric tests of the camera vault, reached through the PIN and the Dashboard's Camera tile.
 * openVault grants CAMERA, runs AsyncTask work inline and returns the vault fragment. shoot plays
 * the camera app: it writes a PNG to EXTRA_OUTPUT and returns RESULT_OK, and capture also allows
 * the delete request that follows. The tests check the camera table, the safe files, and that
 * DCIM/AlmeTix is left empty.
 */
package com.almetix.file.vault;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.documentfile.provider.DocumentFile;
import androidx.recyclerview.widget.RecyclerView;

import com.almetix.file.vault.activity.DashboardActivity;
import com.almetix.file.vault.activity.FullScreenViewActivity;
import com.almetix.file.vault.core.db.DatabaseHelper;
import com.almetix.file.vault.gdrive.fragments.CameraVaultFragment;
import com.jiajunhui.xapp.medialoader.bean.PhotoItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.OutputStream;

@RunWith(RobolectricTestRunner.class)
public class CameraVaultTest {

    /** Taps "add", plays the camera app (writes EXTRA_OUTPUT, answers OK with result), allows the delete request. */
    private static void capture(MainActivity main, CameraVaultFragment vault, Intent result) throws Exception {
        shoot(main, vault, result);
        HostProviders.answerDeleteRequest(main, true);
    }

    /** As capture, up to the delete request, which stays open. */
    private static void shoot(MainActivity main, CameraVaultFragment vault, Intent result) throws Exception {
        // Keeping the previous request lets the wait end only on a new one, not on one left by an
        // earlier shot.
        ShadowActivity.IntentSenderRequest before = shadowOf(main).getLastIntentSenderRequest();
        vault.getView().findViewById(R.id.llAddNewPhotos).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The app picks where the camera writes, and the test writes the picture there itself
        // before reporting success.
        Uri out = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream os = main.getContentResolver().openOutputStream(out)) {
            os.write(HostProviders.png());
        }
        // No camera app runs, so the result is delivered by hand; result may carry extras such as
        // a thumbnail.
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, result);
        HostProviders.await(() -> shadowOf(main).getLastIntentSenderRequest() != before);
    }

    private static View firstRow(RecyclerView list) {
        // frm_root in row 0 is the view that takes taps and long presses.
        return list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.frm_root);
    }

    /** Launcher, PIN, Dashboard tile "Camera": the camera vault. */
    private static CameraVaultFragment openVault() {
        HostProviders.install();
        shadowOf((android.app.Application) AppFlow.context()).grantPermissions(Manifest.permission.CAMERA);
        // AsyncTask work runs on the calling thread, so background steps are done before a click
        // returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        AppFlow.registered("1234", "me@example.com");
        DashboardActivity dashboard = AppFlow.unlockToDashboard("1234");
        dashboard.findViewById(R.id.clCamera).performClick();
        MainActivity main = AppFlow.next(dashboard, MainActivity.class);
        AppFlow.idle(100);
        return (CameraVaultFragment) main.getSupportFragmentManager().findFragmentById(R.id.dynamic_fragment_frame_layout);
    }

    @Test
    public void renamedShotStaysInTheCameraVaultAndSharesAsImage() throws Exception {
        CameraVaultFragment vault = openVault();
        MainActivity main = (MainActivity) vault.getActivity();
        DatabaseHelper db = DatabaseHelper.getInstance(main);
        capture(main, vault, new Intent());
        RecyclerView list = vault.getView().findViewById(R.id.recycler_photolist);
        firstRow(list).performClick();
        AppFlow.renameInViewer(AppFlow.next(main, FullScreenViewActivity.class), "snap");
        PhotoItem shot = db.getCameraImages().get(0);
        // The rename keeps the .jpg extension, and the stored new path must still resolve to a
        // document that exists.
        assertEquals("snap.jpg", shot.getDisplayName()); // the app names its shots .jpg
        assertTrue(DocumentFile.fromSingleUri(main, Uri.parse(shot.getNewPath())).exists());

        firstRow(list).performLongClick();
        vault.getView().findViewById(R.id.llShare).performClick();
        // A camera shot is shared typed as an image.
        assertEquals("image/*", shadowOf(main).getNextStartedActivity().getType());
    }

    @Test
    public void aCameraThatAlsoReturnsAThumbnailHasItsFullPhotoHidden() throws Exception {
        CameraVaultFragment vault = openVault();
        MainActivity main = (MainActivity) vault.getActivity();
        // The 2-by-2 bitmap is only a thumbnail. The hidden copy must be the full PNG written to
        // EXTRA_OUTPUT, checked byte for byte below.
        capture(main, vault, new Intent().putExtra("data", Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)));
        assertEquals(1, HostProviders.safeFiles().size());
        // Allowing the delete request leaves the capture folder empty.
        assertEquals(0, new File(HostProviders.storage(), "DCIM/AlmeTix").list().length);
        PhotoItem shot = DatabaseHelper.getInstance(main).getCameraImages().get(0);
        try (java.io.InputStream in = main.getContentResolver().openInputStream(Uri.parse(shot.getNewPath()))) {
            assertArrayEquals(HostProviders.png(), in.readAllBytes());
        }
    }

    @Test
    public void capturedPhotosAreHiddenViewedUnhiddenAndTrashed() throws Exception {
        CameraVaultFragment vault = openVault();
        MainActivity main = (MainActivity) vault.getActivity();
        DatabaseHelper db = DatabaseHelper.getInstance(main);

        // Two shots give two table rows, two safe files and two list rows.
        capture(main, vault, new Intent());
        capture(main, vault, new Intent());
        assertEquals(2, db.getCameraImages().size());
        assertEquals(2, HostProviders.safeFiles().size());
        assertEquals(0, new File(HostProviders.storage(), "DCIM/AlmeTix").list().length);
        RecyclerView list = vault.getView().findViewById(R.id.recycler_photolist);
        assertEquals(2, list.getAdapter().getItemCount());

        // view the first one and unhide it from the viewer
        firstRow(list).performClick();
        FullScreenViewActivity viewer = AppFlow.next(main, FullScreenViewActivity.class);
        String name = db.getCameraImages().get(0).getDisplayName();
        assertEquals(name, ((TextView) viewer.findViewById(R.id.tv_tital)).getText().toString());
        viewer.findViewById(R.id.llUnHide).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_positive).performClick();
        AppFlow.idle(100);
        // Back closes the viewer, and its RESULT_OK is handed to main by hand. The checks then
        // expect one row left and one image restored under Pictures.
        viewer.onBackPressed();
        shadowOf(main).receiveResult(viewer.getIntent(), Activity.RESULT_OK, null);
        AppFlow.idle(100);
        assertEquals(1, db.getCameraImages().size());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(1, new File(HostProviders.storage(), "Pictures/AlmeTix/RestoredImage").list().length);

        // select the other one (checked mark shown) and move it to the trash
        firstRow(list).performLongClick();
        AppFlow.idle(100);
        ImageView check = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_chek);
        // The check mark of the selected row is identified by the drawable resource it was created
        // from.
        assertEquals(R.drawable.img_check, shadowOf(check.getDrawable()).getCreatedFromResId());
        // Ticking chk_trash below sends the shot to the trash, so its safe file stays while the
        // list empties and lin_nodata shows.
        vault.getView().findViewById(R.id.llDelete).performClick();
        ((CheckBox) ShadowDialog.getLatestDialog().findViewById(R.id.chk_trash)).setChecked(true);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_positive).performClick();
        AppFlow.idle(100);
        assertEquals(0, db.getCameraImages().size());
        assertEquals(1, db.getTrashCamera().size());
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(1, HostProviders.safeFiles().size());
        assertEquals(View.VISIBLE, vault.getView().findViewById(R.id.lin_nodata).getVisibility());
    }

    @Test
    public void aShotWhoseDeleteDialogOutlivesTheScreenIsStillHidden() throws Exception {
        // The delete request is answered only after MainActivity is recreated, and the shot must
        // still be saved with the capture folder empty.
        CameraVaultFragment vault = openVault();
        MainActivity main = (MainActivity) vault.getActivity();
        shoot(main, vault, new Intent());
        main = HostProviders.answerDeleteRequestAfterRecreating(main, true);
        assertEquals(1, DatabaseHelper.getInstance(main).getCameraImages().size());
        assertEquals(0, new File(HostProviders.storage(), "DCIM/AlmeTix").list().length);
    }
}
