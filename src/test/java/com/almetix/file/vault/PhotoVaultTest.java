/*
 * Exercises the photo vault end to end with fake gallery and document providers from
 * HostProviders. The hide helper adds gallery images, unlocks the app, opens the Photos tile,
 * selects the images in the album picker and answers the system delete request; the tests then
 * rename, share, open, unhide, trash, delete, sort and relayout the hidden photos. Results are
 * checked in three places: the files in the hidden folder, the image rows in the database, and the
 * static photo list the fragment shows. Every test except the folder-picker one begins with hide
 * and then works on the main, vault and photos fields it sets; background work is waited on with
 * await or idle before asserting.
 */
package com.almetix.file.vault;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.CheckBox;
import android.widget.PopupMenu;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListPopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.almetix.file.vault.activity.DashboardActivity;
import com.almetix.file.vault.activity.FullScreenViewActivity;
import com.almetix.file.vault.ui.utils.PreferenceHelper;
import com.almetix.file.vault.ui.utils.Utils;
import com.jiajunhui.xapp.medialoader.bean.PhotoItem;
import com.almetix.file.vault.core.db.DatabaseHelper;
import com.almetix.file.vault.gdrive.fragments.PhotoVaultFragment;
import com.almetix.file.vault.ui.activities.AlbumSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PhotoVaultTest {

    /**
     * Host of the vault fragment, set by hide and replaced if the screen is recreated during the
     * delete consent.
     */
    private MainActivity main;
    /**
     * Photo vault fragment found in the host's frame once the Photos tile has opened it.
     */
    private PhotoVaultFragment vault;
    /**
     * Gallery files made by hide, in the order the names were given, so tests can check they were
     * removed.
     */
    private File[] photos;

    /**
     * Idles first so pending adapter updates reach the list; the view is looked up again on every
     * call.
     */
    private RecyclerView list() {
        AppFlow.idle(100);
        return vault.getView().findViewById(R.id.recycler_photolist);
    }

    /** Set by a test: the screen is recreated while the system delete dialog is open. */
    private boolean recreateBeforeConsent;

    private void hideThree() {
        // Three names whose sorted order matches the order given, so sorted and unsorted checks
        // agree.
        hide("a.png", "b.png", "c.png");
    }

    /** Launcher, PIN, tile Photos; gallery photos (names in order) picked and hidden with the user's consent. */
    private void hide(String... names) {
        // The providers must be installed before gallery images are added.
        HostProviders.install();
        photos = new File[names.length];
        for (int i = 0; i < names.length; i++) photos[i] = HostProviders.addGalleryImage(names[i]);
        AppFlow.registered("1234", "me@example.com");
        DashboardActivity dashboard = AppFlow.unlockToDashboard("1234");
        dashboard.findViewById(R.id.clPhotos).performClick();
        main = AppFlow.next(dashboard, MainActivity.class);
        // Gives the vault fragment time to attach before it is looked up by its frame id.
        AppFlow.idle(1000);
        vault = (PhotoVaultFragment) main.getSupportFragmentManager().findFragmentById(R.id.dynamic_fragment_frame_layout);
        vault.getView().findViewById(R.id.llAddNewPhotos).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        AlbumSelectActivity picker = Robolectric.buildActivity(AlbumSelectActivity.class, pick.intent).setup().get();
        AppFlow.idle(100);
        GridView grid = picker.findViewById(R.id.grid_view_album_select);
        // An extra click at position 0 comes before the per-photo clicks, so with three names the
        // grid gets clicks at 0, 0, 1 and 2.
        grid.performItemClick(null, 0, 0);
        for (int i = 0; i < names.length; i++) grid.performItemClick(null, i, 0);
        picker.findViewById(R.id.ivDone).performClick();
        // The picker was built on its own rather than by the host, so its result is handed to the
        // host directly, with null data.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, null);
        // Hiding asks for consent through an IntentSender request; the wait ends once that request
        // is recorded.
        HostProviders.await(() -> shadowOf(main).getLastIntentSenderRequest() != null);
        // When the flag is set, the host is recreated while the consent request is open, and main
        // then points at the new instance.
        if (recreateBeforeConsent) {
            main = HostProviders.answerDeleteRequestAfterRecreating(main, true);
        } else {
            HostProviders.answerDeleteRequest(main, true);
        }
        // Hiding is complete once the static list shows exactly the given names in the given
        // order.
        HostProviders.await(() -> names().equals(Arrays.asList(names)));
    }

    /**
     * Names of the image rows in the database, sorted so the check does not depend on row order.
     */
    private List<String> stored() {
        List<String> names = new ArrayList<>();
        for (PhotoItem item : DatabaseHelper.getInstance(main).getAllImages()) names.add(item.getDisplayName());
        java.util.Collections.sort(names);
        return names;
    }

    private static List<String> names() {
        List<String> names = new ArrayList<>();
        // Iterates a copy of the static list and keeps its order, which the sort test compares
        // against.
        for (PhotoItem item : new ArrayList<>(Utils.getPhotoItemList())) names.add(item.getDisplayName());
        return names;
    }

    /** Taps a row of the vault's list: the viewer opens on it. */
    private FullScreenViewActivity view(int position) {
        row(position).performClick();
        return AppFlow.next(main, FullScreenViewActivity.class);
    }

    private View row(int position) {
        // Scrolling first makes the holder at that position bound; otherwise
        // findViewHolderForAdapterPosition can return null.
        list().scrollToPosition(position);
        return list().findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.frm_root);
    }

    /** A finger held on a row past the long-press time, then lifted. */
    private void longPress(int position) {
        View row = row(position);
        // Both events share one down time so they form a single gesture; idling 200 ms past the
        // long-press timeout lets the long-press fire before the lift.
        long t = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        AppFlow.idle(ViewConfiguration.getLongPressTimeout() + 200);
        row.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        AppFlow.idle(100);
    }

    /** The vault's option menu (toolbar). */
    private void menu(int itemId) {
        main.findViewById(R.id.iv_option).performClick();
        // The latest popup is the one just opened; its listener is called directly with the chosen
        // menu item.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
    }

    private void sort(int option) {
        menu(R.id.action_sort);
        // option is the id of a row in the sort dialog, confirmed with the positive button.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(option).performClick();
        dialog.findViewById(R.id.button_positive).performClick();
    }

    /** The delete dialog of the vault, with or without "move to trash". */
    private void delete(boolean toTrash) {
        vault.getView().findViewById(R.id.llDelete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((CheckBox) dialog.findViewById(R.id.chk_trash)).setChecked(toTrash);
        dialog.findViewById(R.id.button_positive).performClick();
    }

    /** The viewer's "more" menu: 0 edit name, 1 open with, 2 share. */
    private static void more(FullScreenViewActivity viewer, int item) {
        viewer.findViewById(R.id.llMore).performClick();
        ListPopupWindow popup = ShadowListPopupWindow.getLatestListPopupWindow();
        // item is the row index in the popup's list, matching the order given above.
        popup.getListView().performItemClick(null, item, 0);
    }

    /**
     * Reads the whole stream through the content resolver and closes it with try-with-resources.
     */
    private static byte[] read(Uri uri) throws Exception {
        try (InputStream in = AppFlow.context().getContentResolver().openInputStream(uri)) {
            return in.readAllBytes();
        }
    }

    @Test
    public void theVaultAsksForItsHiddenFolderAgainUntilThatFolderIsPicked() {
        HostProviders.install();
        HostProviders.mountPrimaryVolume();
        AppFlow.registered("1234", "me@example.com");
        DashboardActivity dashboard = AppFlow.unlockToDashboard("1234");
        // An empty hide URI makes the vault ask for its folder again when opened.
        PreferenceHelper.putHideUri(dashboard, ""); // the folder grant is gone
        dashboard.findViewById(R.id.clPhotos).performClick();
        main = AppFlow.next(dashboard, MainActivity.class);

        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        // A tree on the Download folder of the primary volume is returned first; the vault must
        // reject it and ask again.
        Uri download = DocumentsContract.buildTreeDocumentUri(HostProviders.treeUri().getAuthority(), "primary:Download");
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(download));
        picker = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        // Only after the expected tree comes back is the vault fragment shown and the URI stored.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(HostProviders.treeUri()));
        AppFlow.idle(100);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.dynamic_fragment_frame_layout) instanceof PhotoVaultFragment);
        assertEquals(HostProviders.treeUri().toString(), PreferenceHelper.getHideUri(main));
    }

    @Test
    public void hiddenPhotosLeaveTheGalleryAndAreListed() {
        hideThree();
        // Hidden files must be gone from the gallery, listed in the hidden folder, stored once
        // each and shown as three rows.
        for (File f : photos) assertFalse(f.exists());
        assertEquals(Arrays.asList("a.png", "b.png", "c.png"), HostProviders.safeFiles());
        assertEquals(3, DatabaseHelper.getInstance(main).getAllImages().size());
        assertEquals(3, list().getAdapter().getItemCount());
    }

    @Test
    public void viewerRenamesSharesAndOpensWith() throws Exception {
        hideThree();
        // Row 1 is b.png, the second of the hidden names.
        FullScreenViewActivity viewer = view(1);
        assertEquals("b.png", ((android.widget.TextView) viewer.findViewById(R.id.tv_tital)).getText().toString());
        more(viewer, 0);
        Dialog rename = ShadowDialog.getLatestDialog();
        // The field shows the name without its extension, and saving keeps the extension, so
        // holiday becomes holiday.png.
        assertEquals("b", ((EditText) rename.findViewById(R.id.etFileName)).getText().toString());
        ((EditText) rename.findViewById(R.id.etFileName)).setText("holiday");
        rename.findViewById(R.id.button_positive).performClick();
        assertEquals(Arrays.asList("a.png", "c.png", "holiday.png"), HostProviders.safeFiles());
        assertEquals(Arrays.asList("a.png", "c.png", "holiday.png"), stored());
        // Each stored row's new path must still point at an existing document after the rename.
        for (PhotoItem item : DatabaseHelper.getInstance(main).getAllImages()) {
            assertTrue(androidx.documentfile.provider.DocumentFile.fromSingleUri(main, Uri.parse(item.getNewPath())).exists());
        }

        // Item 2 shares the photo; the stream must read back the same PNG bytes.
        more(viewer, 2);
        Intent share = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertArrayEquals(HostProviders.png(), read(share.getParcelableExtra(Intent.EXTRA_STREAM)));
        more(viewer, 1);
        // Open-with goes through a chooser, so the view action, type and data are read from the
        // wrapped EXTRA_INTENT.
        Intent open = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("image/png", open.getType());
        assertArrayEquals(HostProviders.png(), read(open.getData()));
    }

    @Test
    public void viewerUnhidesToRestoredImage() {
        hideThree();
        FullScreenViewActivity viewer = view(0);
        viewer.findViewById(R.id.llUnHide).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_positive).performClick();
        // Unhiding writes the file under the shared Pictures folder and registers it with the
        // media store, then drops it from the hidden folder and the database.
        File restored = new File(Environment.getExternalStorageDirectory(), "Pictures/AlmeTix/RestoredImage/a.png");
        assertArrayEquals(HostProviders.png(), readFile(restored));
        assertNotNull(HostProviders.mediaUri(restored));
        assertEquals(Arrays.asList("b.png", "c.png"), HostProviders.safeFiles());
        assertEquals(2, DatabaseHelper.getInstance(main).getAllImages().size());
    }

    /**
     * A file that cannot be read yields null, which fails the byte comparison.
     */
    private static byte[] readFile(File f) {
        try {
            return java.nio.file.Files.readAllBytes(f.toPath());
        } catch (java.io.IOException e) {
            return null;
        }
    }

    @Test
    public void selectedPhotosUnhideFromTheVault() {
        hideThree();
        menu(R.id.action_select_all);
        vault.getView().findViewById(R.id.llUnHide).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_positive).performClick();
        // Bulk unhide finishes in the background; the wait ends when the database holds no images.
        HostProviders.await(() -> stored().isEmpty());
        File restored = new File(Environment.getExternalStorageDirectory(), "Pictures/AlmeTix/RestoredImage");
        // File.list gives no order, so the names are sorted before comparing.
        assertEquals(Arrays.asList("a.png", "b.png", "c.png"), Arrays.asList(restored.list()).stream().sorted()
                .collect(java.util.stream.Collectors.toList()));
        assertTrue(HostProviders.safeFiles().isEmpty());
    }

    @Test
    public void unhiddenPhotoKeepsTheDotsInItsName() {
        // A name with two dots must come back whole, inner dot included.
        hide("beach.day.png");
        menu(R.id.action_select_all);
        vault.getView().findViewById(R.id.llUnHide).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_positive).performClick();
        HostProviders.await(() -> stored().isEmpty());
        File restored = new File(Environment.getExternalStorageDirectory(), "Pictures/AlmeTix/RestoredImage");
        assertEquals(Arrays.asList("beach.day.png"), Arrays.asList(restored.list()));
    }

    @Test
    public void longPressAndTapSelectPhotosForTrash() {
        hideThree();
        // The long press starts selection on row 0 and the tap adds row 1, so two photos go to
        // trash.
        longPress(0);
        row(1).performClick();
        delete(true);
        DatabaseHelper db = DatabaseHelper.getInstance(main);
        // Trashed photos leave the image table and the list, but their files stay in the hidden
        // folder.
        HostProviders.await(() -> db.getTrashPhoto().size() == 2);
        assertEquals(Arrays.asList("c.png"), stored());
        assertEquals(Arrays.asList("a.png", "b.png", "c.png"), HostProviders.safeFiles());
        assertEquals(1, list().getAdapter().getItemCount());
    }

    @Test
    public void deleteForGoodRemovesFileAndRow() {
        hideThree();
        // Deleting row 2 for good removes the c.png file and its row and adds nothing to trash.
        longPress(2);
        delete(false);
        HostProviders.await(() -> stored().size() == 2);
        assertEquals(Arrays.asList("a.png", "b.png"), stored());
        assertEquals(Arrays.asList("a.png", "b.png"), HostProviders.safeFiles());
        assertTrue(DatabaseHelper.getInstance(main).getTrashPhoto().isEmpty());
    }

    @Test
    public void selectAllSharesEveryPhoto() throws Exception {
        hideThree();
        menu(R.id.action_select_all);
        vault.getView().findViewById(R.id.llShare).performClick();
        // Select all must share all three photos in one multiple-send intent of a wildcard image
        // type, each URI reading back the PNG bytes.
        Intent send = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals("image/*", send.getType());
        ArrayList<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(3, uris.size());
        for (Uri uri : uris) assertArrayEquals(HostProviders.png(), read(uri));
    }

    @Test
    public void sortAndLayoutFollowTheMenu() {
        hideThree();
        sort(R.id.li_name_des);
        // Name descending lists c, b, a and stores sort type 1.
        HostProviders.await(() -> names().equals(Arrays.asList("c.png", "b.png", "a.png")));
        assertEquals(1, com.almetix.file.vault.ui.utils.PreferenceHelper.getIntValue(main, "sort_type", 0));
        // The times make a newest, c 100 seconds older and b 200 seconds older, so date descending
        // must list a, c, b.
        long t = System.currentTimeMillis();
        new File(HostProviders.safeDir(), "a.png").setLastModified(t);
        new File(HostProviders.safeDir(), "b.png").setLastModified(t - 200_000);
        new File(HostProviders.safeDir(), "c.png").setLastModified(t - 100_000);
        sort(R.id.li_date_des);
        HostProviders.await(() -> names().equals(Arrays.asList("a.png", "c.png", "b.png")));

        androidx.recyclerview.widget.GridLayoutManager layout =
                (androidx.recyclerview.widget.GridLayoutManager) list().getLayoutManager();
        int before = layout.getSpanCount(); // the layout chosen last, in any vault (a static flag)
        menu(R.id.action_list_to_grid);
        // A toggle switches between one column and three, whichever was current, and a second
        // toggle restores it.
        assertEquals(before == 1 ? 3 : 1, layout.getSpanCount());
        menu(R.id.action_list_to_grid);
        assertEquals(before, layout.getSpanCount());
    }

    @Test
    public void photosWhoseDeleteDialogOutlivesTheScreenAreStillHidden() {
        // Set before hide so the host is recreated while consent is pending; the photo must still
        // be hidden and stored.
        recreateBeforeConsent = true;
        hide("a.png");
        assertFalse(photos[0].exists());
        assertEquals(Arrays.asList("a.png"), stored());
    }
}
