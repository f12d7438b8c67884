/*
 * Tests the trash of each of the five vault kinds through the real screens under Robolectric. Each
 * test starts on the unlocked dashboard, seeds items with hide, which writes a file into the
 * helper's safe folder and inserts a matching vault row, and sends rows to the trash straight
 * through the database helper. It then taps the kind's dashboard tile and the vault's overflow
 * "recover" item to reach the trash screen. The kind constants index the parallel TILES and EXT
 * arrays and pick the matching DatabaseHelper methods in every switch. Assertions read adapter
 * counts, database rows and the safe folder's contents.
 */
package com.almetix.file.vault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.DocumentsContract;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.almetix.file.vault.activity.DashboardActivity;
import com.almetix.file.vault.activity.FullScreenViewActivity;
import com.almetix.file.vault.activity.PlayerActivity;
import com.almetix.file.vault.activity.TrashActivity;
import com.almetix.file.vault.core.db.DatabaseHelper;
import com.almetix.file.vault.ui.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Each vault's trash lists its trashed items, restores them, deletes them for good and opens them. */
@RunWith(RobolectricTestRunner.class)
public class TrashTest {
    /**
     * The loops run from PHOTO or CAMERA up to VIDEO with kind++, so these values must stay
     * consecutive from 0 to 4 and in the same order as TILES and EXT.
     */
    private static final int PHOTO = 0, CAMERA = 1, FILE = 2, AUDIO = 3, VIDEO = 4;
    private static final int[] TILES = {R.id.clPhotos, R.id.clCamera, R.id.clAllFiles, R.id.clAudio, R.id.clVideos};
    /**
     * The extension only shapes the file name, and hide derives the mime type from that name; the
     * written bytes are the same for every kind.
     */
    private static final String[] EXT = {".png", ".jpg", ".png", ".mp3", ".mp4"};
    private DatabaseHelper db;
    private DashboardActivity dashboard;

    @Before
    public void unlock() {
        // Runs AsyncTask work inline on the calling thread, so database loads, restores and
        // deletes finish before the next assertion instead of waiting on a background executor.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        HostProviders.install();
        // Registration with PIN 1234 has to come first, because unlocking enters the same PIN; the
        // helper is taken from the app context after that.
        AppFlow.registered("1234", "me@example.com");
        db = DatabaseHelper.getInstance(AppFlow.context());
        dashboard = AppFlow.unlockToDashboard("1234");
    }

    /** A hidden copy in .UcSafe (a document, as on Android 11+) and its vault row; returns the document URI. */
    private String hide(int kind, String base) throws Exception {
        // For example, hide(AUDIO, "kept") writes kept.mp3 into the safe folder, builds its tree
        // document URI for primary:SAFE_DIR/kept.mp3, and records the original path
        // /storage/emulated/0/Download/kept.mp3 with the value 70 used for every kind.
        String name = base + EXT[kind];
        Files.write(new File(HostProviders.safeDir(), name).toPath(), HostProviders.png());
        String doc = DocumentsContract.buildDocumentUriUsingTree(HostProviders.treeUri(),
                "primary:" + HostProviders.SAFE_DIR + "/" + name).toString();
        String mime = HostProviders.mimeOf(name), path = "/storage/emulated/0/Download/" + name;
        // The video branch is the default, so any kind outside 0 to 3 is inserted as a video.
        switch (kind) {
            case PHOTO: db.insertImage(name, path, doc, 70, mime); break;
            case CAMERA: db.insertCameraImage(name, path, doc, 70, mime); break;
            case FILE: db.insertFile(name, path, doc, 70, mime); break;
            case AUDIO: db.insertAudioImage(name, path, doc, 70, mime); break;
            default: db.insertVideo(name, path, doc, 70, mime);
        }
        return doc;
    }

    /** Ids of the kind's rows in the vault (trash false) or in the trash. */
    private List<Integer> ids(int kind, boolean trash) {
        List<Integer> ids = new ArrayList<>();
        switch (kind) {
            // Each getter is queried at the time of the call, so the ids reflect the database as
            // it stands then; a kind with no rows gives an empty list.
            case PHOTO: (trash ? db.getTrashPhoto() : db.getAllImages()).forEach(i -> ids.add(i.getId())); break;
            case CAMERA: (trash ? db.getTrashCamera() : db.getCameraImages()).forEach(i -> ids.add(i.getId())); break;
            case FILE: (trash ? db.getTrashFiels() : db.getAllFiles()).forEach(i -> ids.add(i.getId())); break;
            case AUDIO: (trash ? db.getTrashAudio() : db.getAllAudio()).forEach(i -> ids.add(i.getId())); break;
            default: (trash ? db.getTrashVideo() : db.getAllVideos()).forEach(i -> ids.add(i.getId()));
        }
        return ids;
    }

    private void trashAll(int kind) {
        // All ids are collected before the first move, so moving rows out of the vault does not
        // change the list being walked.
        for (int id : ids(kind, false)) {
            switch (kind) {
                case PHOTO: db.moveTrashPhoto(id); break;
                case CAMERA: db.moveTrashCamera(id); break;
                case FILE: db.moveTrashFile(id); break;
                case AUDIO: db.moveTrashAudio(id); break;
                default: db.moveTrashVideo(id);
            }
        }
    }

    private MainActivity openVault(int kind) {
        dashboard.findViewById(TILES[kind]).performClick();
        // AppFlow.next returns the screen the tile click started; the idle lets the vault finish
        // loading before its list is read.
        MainActivity main = AppFlow.next(dashboard, MainActivity.class);
        AppFlow.idle(500);
        return main;
    }

    /** The vault's overflow item "recover". */
    private TrashActivity openTrash(MainActivity main) {
        main.findViewById(R.id.iv_option).performClick();
        // The popup is driven through its menu by item id rather than by tapping a drawn row,
        // using the latest popup the shadow recorded.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.action_open_recover, 0);
        TrashActivity trash = AppFlow.next(main, TrashActivity.class);
        AppFlow.idle(500);
        return trash;
    }

    private static RecyclerView list(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.recycler_audiolist);
        // Whichever of the two list ids the screen has is used, the audio list first and the photo
        // list otherwise.
        return list != null ? list : screen.findViewById(R.id.recycler_photolist);
    }

    private static void press(Activity screen, int position, boolean longPress) {
        // The row must be laid out, else findViewHolderForAdapterPosition gives null; the tests
        // long-press to select and plain-press to open.
        View row = list(screen).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.frm_root);
        if (longPress) row.performLongClick(); else row.performClick();
        AppFlow.idle(100);
    }

    /** Taps a view of the screen, then the confirming button of the dialog it opens. */
    private static void confirm(Activity screen, int id) {
        screen.findViewById(id).performClick();
        AppFlow.idle(100);
        // idle(100) lets the dialog show, so the latest dialog is the one this tap opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_positive).performClick();
        AppFlow.idle(500);
    }

    @Test
    public void eachVaultsRecoverItemListsItsTrashedItems() throws Exception {
        hide(PHOTO, "kept");
        hide(PHOTO, "binned");
        MainActivity photos = openVault(PHOTO);
        // Long-pressing position 1 selects one of the two photos; with chk_trash ticked the delete
        // moves it to the trash, so the trash lists exactly one item.
        press(photos, 1, true);
        photos.findViewById(R.id.llDelete).performClick();
        AppFlow.idle(100);
        ((CheckBox) ShadowDialog.getLatestDialog().findViewById(R.id.chk_trash)).setChecked(true);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_positive).performClick();
        AppFlow.idle(500);
        assertEquals(1, list(openTrash(photos)).getAdapter().getItemCount());
        // The other kinds are trashed through the database: each round adds two trashed rows and
        // then one vault row, and expects two in the trash, so the vault row must not show there.
        for (int kind = CAMERA; kind <= VIDEO; kind++) {
            hide(kind, "kept");
            hide(kind, "binned");
            trashAll(kind);
            hide(kind, "vault");
            assertEquals("kind " + kind, 2, list(openTrash(openVault(kind))).getAdapter().getItemCount());
        }
    }

    @Test
    public void restoreBringsTheItemBackToItsVault() throws Exception {
        for (int kind = PHOTO; kind <= VIDEO; kind++) {
            hide(kind, "back");
            trashAll(kind);
            MainActivity vault = openVault(kind);
            TrashActivity trash = openTrash(vault);
            // After the restore the trash list and the kind's trash rows are empty; the vault list
            // refreshes only once receiveResult hands it RESULT_OK for the intent that started the
            // trash screen.
            press(trash, 0, true);
            confirm(trash, R.id.llRestore);
            assertEquals("kind " + kind, 0, list(trash).getAdapter().getItemCount());
            assertTrue(ids(kind, true).isEmpty());
            shadowOf(vault).receiveResult(trash.getIntent(), Activity.RESULT_OK, null);
            AppFlow.idle(500);
            assertEquals("kind " + kind, 1, list(vault).getAdapter().getItemCount());
        }
    }

    @Test
    public void selectAllAndDeleteRemovesHiddenFilesAndRowsForGood() throws Exception {
        for (int kind = PHOTO; kind <= VIDEO; kind++) {
            hide(kind, "one");
            hide(kind, "two");
            trashAll(kind);
            TrashActivity trash = openTrash(openVault(kind));
            // The long press enters selection mode so the select-all view appears; it is found by
            // its text, not by an id.
            press(trash, 0, true);
            ArrayList<View> selectAll = new ArrayList<>();
            trash.getWindow().getDecorView().findViewsWithText(selectAll, trash.getString(R.string.select_all),
                    View.FIND_VIEWS_WITH_TEXT);
            selectAll.get(0).performClick();
            confirm(trash, R.id.llDelete);
            // Deleting for good empties both the trash and the vault rows and removes the hidden
            // copy, so each round leaves the safe folder empty for the next round's check.
            assertEquals("kind " + kind, 0, list(trash).getAdapter().getItemCount());
            assertTrue(ids(kind, true).isEmpty());
            assertTrue(ids(kind, false).isEmpty());
            assertTrue(HostProviders.safeFiles().toString(), HostProviders.safeFiles().isEmpty());
        }
    }

    @Test
    public void tapViewsPhotosAndFilesAndPlaysVideos() throws Exception {
        int[] kinds = {PHOTO, CAMERA, FILE, VIDEO};
        for (int kind : kinds) {
            String doc = hide(kind, "seen");
            trashAll(kind);
            TrashActivity trash = openTrash(openVault(kind));
            press(trash, 0, false);
            // Videos open the player with the document URI in the filepath extra; the other kinds
            // open the full-screen viewer, which gets only an index in the postion extra into the
            // list from Utils.getPhotoItemList, so the test looks that item up and compares its
            // new path with the URI.
            if (kind == VIDEO) {
                assertEquals(doc, AppFlow.next(trash, PlayerActivity.class).getIntent().getStringExtra("filepath"));
                continue;
            }
            Intent viewer = AppFlow.next(trash, FullScreenViewActivity.class).getIntent();
            assertEquals(doc, Utils.getPhotoItemList().get(viewer.getIntExtra("postion", -1)).getNewPath());
        }
    }
}
