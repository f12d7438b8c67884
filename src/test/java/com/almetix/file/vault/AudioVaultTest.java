/*
 * Robolectric tests of the audio vault, each starting with hideTwo. It registers PIN 1234, adds
 * two gallery files, unlocks to the Dashboard and opens the Audio tile. It then picks both files
 * in ImageSelectActivity and allows the system request to delete the originals. The tests then
 * drive rows, the bottom bar, the options menu and dialogs, and check the database, the safe files
 * and the intents started. hideTwo sets db, main, vault and list, which the helpers read, so it
 * must run first.
 */
package com.almetix.file.vault;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almetix.file.vault.core.db.DatabaseHelper;
import com.almetix.file.vault.ui.activities.ImageSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;

/** The audio vault (Dashboard tile Audio), from the launcher through the PIN. */
@RunWith(RobolectricTestRunner.class)
public class AudioVaultTest {
    private DatabaseHelper db;
    /** Set by a test: the screen is recreated while the system delete dialog is open. */
    private boolean recreateBeforeConsent;
    private MainActivity main;
    private View vault;
    private RecyclerView list;

    @Test
    public void hideListPlayUnhideAndTrash() throws Exception {
        // Hiding moves each file: the originals are gone and the vault holds one safe copy of
        // each.
        File[] originals = hideTwo();
        assertFalse(originals[0].exists() || originals[1].exists());
        assertEquals(2, HostProviders.safeFiles().size());
        assertEquals(2, list.getAdapter().getItemCount());

        // A tap plays the row with an audio VIEW intent; the player needs the read grant, and the
        // bytes read back must be alpha's {1, 2, 3}.
        row(0).performClick();
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("audio/*", play.getType());
        assertTrue((play.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertArrayEquals(new byte[]{1, 2, 3}, read(play.getData()));

        row(0).performLongClick();
        vault.findViewById(R.id.llUnHide).performClick();
        dialogClick(R.id.button_positive);
        // Unhiding finishes later, so the wait needs both the database and the adapter down to one
        // row.
        HostProviders.await(() -> db.getAllAudio().size() == 1 && list.getAdapter().getItemCount() == 1);
        File restored = new File(HostProviders.storage(), "Documents/AlmeTix/RestoredAudio/alpha.mp3");
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(restored.toPath()));

        // Row 0 is now beta. Ticking chk_trash moves it to the trash instead of deleting it, so
        // its safe file stays.
        row(0).performLongClick();
        vault.findViewById(R.id.llDelete).performClick();
        dialogClick(R.id.chk_trash);
        dialogClick(R.id.button_positive);
        HostProviders.await(() -> db.getTrashAudio().size() == 1);
        assertEquals(0, db.getAllAudio().size());
        assertEquals("beta.mp3", db.getTrashAudio().get(0).getDisplayName());
        assertEquals(1, HostProviders.safeFiles().size());
    }

    @Test
    public void selectAllAndDeleteForGood() throws Exception {
        hideTwo();
        menu(R.id.action_select_all);
        vault.findViewById(R.id.llDelete).performClick();
        // With chk_trash left unticked the delete is permanent: no trash rows and no safe files
        // remain.
        dialogClick(R.id.button_positive);
        HostProviders.await(() -> db.getAllAudio().isEmpty() && list.getAdapter().getItemCount() == 0);
        assertTrue(db.getTrashAudio().isEmpty());
        assertTrue(HostProviders.safeFiles().isEmpty());
    }

    @Test
    public void sortByNameDescending() throws Exception {
        hideTwo();
        menu(R.id.action_sort);
        // hideTwo leaves alpha first, so beta at row 0 shows the name-descending sort took effect.
        dialogClick(R.id.li_name_des);
        dialogClick(R.id.button_positive);
        HostProviders.await(() -> "beta.mp3".equals(name(0)));
        assertEquals("alpha.mp3", name(1));
    }

    @Test
    public void shareSelection() throws Exception {
        hideTwo();
        // Only row 1 (beta, bytes {4, 5}) is selected, so the multi-send carries one stream.
        row(1).performLongClick();
        vault.findViewById(R.id.llShare).performClick();
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        ArrayList<Uri> streams = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, streams.size());
        assertArrayEquals(new byte[]{4, 5}, read(streams.get(0)));
    }

    /** Hides alpha.mp3 and beta.mp3 through the picker; the user allows deleting the originals. */
    private File[] hideTwo() {
        HostProviders.install();
        db = DatabaseHelper.getInstance(AppFlow.context());
        AppFlow.registered("1234", "me@example.com");
        File alpha = HostProviders.addGalleryFile("Music", "alpha.mp3", new byte[]{1, 2, 3});
        File beta = HostProviders.addGalleryFile("Music", "beta.mp3", new byte[]{4, 5});
        Activity dashboard = AppFlow.unlockToDashboard("1234");
        dashboard.findViewById(R.id.clAudio).performClick();
        main = AppFlow.next(dashboard, MainActivity.class);
        AppFlow.idle(1000);
        vault = main.getSupportFragmentManager().findFragmentById(R.id.dynamic_fragment_frame_layout).getView();
        list = vault.findViewById(R.id.recycler_photolist);

        vault.findViewById(R.id.llAddNewPhotos).performClick();
        // Peek leaves the picker intent queued for AppFlow.next and keeps it so the picker's
        // result can be routed back to main.
        Intent pick = shadowOf(main).peekNextStartedActivity();
        ImageSelectActivity picker = AppFlow.next(main, ImageSelectActivity.class);
        AppFlow.idle(100);
        GridView grid = picker.findViewById(R.id.grid_view_image_select);
        assertEquals(2, grid.getCount());
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 1, 1);
        picker.findViewById(R.id.ivDone).performClick();
        // Robolectric does not return the picker's result on its own, so the code code and data
        // Done set are handed to main.
        shadowOf(main).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Hiding ends in a system delete request for the originals; it must exist before it can be
        // answered.
        HostProviders.await(() -> shadowOf(main).getLastIntentSenderRequest() != null);
        // The answer reaches a recreated MainActivity, so main is rebound; vault and list still
        // belong to the first screen, so only the database is awaited.
        if (recreateBeforeConsent) {
            main = HostProviders.answerDeleteRequestAfterRecreating(main, true);
            HostProviders.await(() -> db.getAllAudio().size() == 2);
        } else {
            HostProviders.answerDeleteRequest(main, true);
            HostProviders.await(() -> "alpha.mp3".equals(name(0)));
        }
        return new File[]{alpha, beta};
    }

    private View item(int position) {
        // Measure and layout at 480 by 800 create view holders, so the requested position can be
        // found.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private View row(int position) {
        return item(position).findViewById(R.id.frm_root);
    }

    private String name(int position) {
        return ((TextView) item(position).findViewById(R.id.tv_filename)).getText().toString();
    }

    private void menu(int item) {
        main.findViewById(R.id.iv_option).performClick();
        android.widget.PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The menu item is passed straight to the popup's listener instead of clicking a menu
        // view.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
    }

    private static void dialogClick(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    private byte[] read(Uri uri) throws Exception {
        try (InputStream in = main.getContentResolver().openInputStream(uri)) {
            return in.readAllBytes();
        }
    }

    @Test
    public void audioWhoseDeleteDialogOutlivesTheScreenIsStillHidden() {
        // The screen is recreated while the delete dialog is open, and the originals must still
        // end up deleted.
        recreateBeforeConsent = true;
        File[] originals = hideTwo();
        assertFalse(originals[0].exists() || originals[1].exists());
    }
}
