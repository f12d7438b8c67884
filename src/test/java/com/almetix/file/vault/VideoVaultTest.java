/*
 * Drives the video vault end to end under Robolectric. hideTwo adds two gallery clips, unlocks to
 * the dashboard, opens the Videos tile, picks both clips in the album picker and approves the
 * system delete request, leaving main, vault and db set. Each test then works through the
 * fragment's list: playing a row, unhiding one clip and trashing the other, sorting, switching to
 * a grid, sharing and deleting for good, and surviving a screen recreated while consent is
 * pending. list() idles the looper before each read so asynchronous updates have reached the
 * adapter.
 */
package com.almetix.file.vault;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almetix.file.vault.activity.DashboardActivity;
import com.almetix.file.vault.activity.PlayerActivity;
import com.almetix.file.vault.core.db.DatabaseHelper;
import com.almetix.file.vault.gdrive.fragments.VideoVaultFragment;
import com.almetix.file.vault.ui.activities.AlbumSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class VideoVaultTest {

    private MainActivity main;
    private VideoVaultFragment vault;
    private DatabaseHelper db;
    private File a, b;

    /** Set by a test: the screen is recreated while the system delete dialog is open. */
    private boolean recreateBeforeConsent;

    private RecyclerView list() {
        AppFlow.idle(100);
        return vault.getView().findViewById(R.id.recycler_photolist);
    }

    /**
     * frm_root is the row's clickable view; a null holder here means the position is not laid out.
     */
    private View row(int position) {
        return list().findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.frm_root);
    }

    /** Launcher, PIN, tile Videos: two gallery videos picked in the video picker and hidden with the user's consent. */
    private void hideTwo() {
        HostProviders.install();
        // The contents 1,2,3 and 4,5 give lengths 3 and 2, so a first byte read or a file length
        // later tells which clip a file came from.
        a = HostProviders.addGalleryFile("Movies", "clip1.mp4", new byte[]{1, 2, 3});
        b = HostProviders.addGalleryFile("Movies", "clip2.mp4", new byte[]{4, 5});
        AppFlow.registered("1234", "me@example.com");
        DashboardActivity dashboard = AppFlow.unlockToDashboard("1234");
        dashboard.findViewById(R.id.clVideos).performClick();
        main = AppFlow.next(dashboard, MainActivity.class);
        AppFlow.idle(1000);
        // The fragment is looked up in the main screen's frame; the cast holds only if the Videos
        // tile placed a VideoVaultFragment there.
        vault = (VideoVaultFragment) main.getSupportFragmentManager().findFragmentById(R.id.dynamic_fragment_frame_layout);
        db = DatabaseHelper.getInstance(main);
        // The add button starts the picker for a result; the picker is then built from that
        // recorded intent rather than launched by the system.
        vault.getView().findViewById(R.id.llAddNewPhotos).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        AlbumSelectActivity picker = Robolectric.buildActivity(AlbumSelectActivity.class, pick.intent).setup().get();
        AppFlow.idle(100);
        GridView grid = picker.findViewById(R.id.grid_view_album_select);
        // After the first click on item 0 the grid holds two entries, which are both tapped before
        // Done.
        grid.performItemClick(null, 0, 0);
        assertEquals(2, grid.getAdapter().getCount());
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 1, 0);
        picker.findViewById(R.id.ivDone).performClick();
        // The picker was built on its own, so its result is handed to main here with RESULT_OK and
        // null data.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, null);
        // Waiting for an intent-sender request means hiding has reached the system delete prompt;
        // answering true grants consent, and the recreating variant returns the rebuilt screen,
        // which replaces main.
        HostProviders.await(() -> shadowOf(main).getLastIntentSenderRequest() != null);
        if (recreateBeforeConsent) {
            main = HostProviders.answerDeleteRequestAfterRecreating(main, true);
        } else {
            HostProviders.answerDeleteRequest(main, true);
        }
    }

    @Test
    public void hiddenVideosAreListedAndPlay() throws Exception {
        hideTwo();
        assertFalse(a.exists() || b.exists());
        assertEquals(2, db.getAllVideos().size());
        assertEquals(2, list().getAdapter().getItemCount());

        row(0).performClick();
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
        // The filepath extra is a URI the content resolver opens; a first byte of 1 shows row 0
        // holds clip1's content.
        try (InputStream in = main.getContentResolver().openInputStream(Uri.parse(play.getStringExtra("filepath")))) {
            assertEquals(1, in.read());
        }
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, play).setup().get();
        assertEquals("clip1.mp4", ((TextView) player.findViewById(R.id.tv_tital)).getText().toString());
    }

    @Test
    public void oneUnhiddenOneMovedToTrash() throws Exception {
        hideTwo();

        // Unhide writes the clip under Pictures/AlmeTix/RestoredImage in storage; a length of 3
        // proves it is clip1, and the one row left is clip2.
        row(0).performLongClick();
        vault.getView().findViewById(R.id.llUnHide).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_positive).performClick();
        HostProviders.await(() -> db.getAllVideos().size() == 1);
        File restored = new File(HostProviders.storage(), "Pictures/AlmeTix/RestoredImage/clip1.mp4");
        assertEquals(3, restored.length());
        assertEquals("clip2.mp4", db.getAllVideos().get(0).getDisplayName());

        // With chk_trash ticked, delete moves clip2 to the trash: the vault list empties, and its
        // hidden file is the only one left in the safe folder.
        row(0).performLongClick();
        vault.getView().findViewById(R.id.llDelete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((CheckBox) dialog.findViewById(R.id.chk_trash)).setChecked(true);
        dialog.findViewById(R.id.button_positive).performClick();
        HostProviders.await(() -> db.getAllVideos().isEmpty());
        assertEquals("clip2.mp4", db.getTrashVideo().get(0).getDisplayName());
        assertEquals(1, HostProviders.safeFiles().size());
        assertEquals(0, list().getAdapter().getItemCount());
    }

    /**
     * Calls the click listener the vault set on the latest popup, passing the item found by id.
     */
    private void menu(int itemId) {
        main.findViewById(R.id.iv_option).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
    }

    private String name(int position) {
        return ((TextView) list().findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_filename)).getText().toString();
    }

    @Test
    public void sortedGriddedSharedAndDeletedForGood() throws Exception {
        hideTwo();

        // Name descending puts clip2.mp4 first; the wait polls until the reordered list shows it.
        menu(R.id.action_sort);
        Dialog sort = ShadowDialog.getLatestDialog();
        sort.findViewById(R.id.li_name_des).performClick();
        sort.findViewById(R.id.button_positive).performClick();
        HostProviders.await(() -> "clip2.mp4".equals(name(0)));

        // Grid mode uses three columns and hides the file names in its cells.
        menu(R.id.action_list_to_grid);
        assertEquals(3, ((GridLayoutManager) list().getLayoutManager()).getSpanCount());
        assertEquals(View.GONE, list().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_filename).getVisibility());

        // Select all marks both clips; share starts an intent whose EXTRA_INTENT is a
        // SEND_MULTIPLE carrying both streams.
        menu(R.id.action_select_all);
        vault.getView().findViewById(R.id.llShare).performClick();
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals(2, share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());

        // Both clips are still selected after sharing; with chk_trash left unticked, the delete
        // removes the rows, leaves the trash empty and clears the safe folder.
        vault.getView().findViewById(R.id.llDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_positive).performClick();
        HostProviders.await(() -> db.getAllVideos().isEmpty());
        assertTrue(db.getTrashVideo().isEmpty());
        assertTrue(HostProviders.safeFiles().isEmpty());
    }

    @Test
    public void videosWhoseDeleteDialogOutlivesTheScreenAreStillHidden() {
        // Must be set before hideTwo, which reads it when answering the delete request.
        recreateBeforeConsent = true;
        hideTwo();
        assertFalse(a.exists() || b.exists());
        assertEquals(2, db.getAllVideos().size());
    }
}
