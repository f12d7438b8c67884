package com.almetix.file.vault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.documentfile.provider.DocumentFile;
import androidx.recyclerview.widget.RecyclerView;

import com.almetix.file.vault.activity.DashboardActivity;
import com.almetix.file.vault.activity.FullScreenViewActivity;
import com.almetix.file.vault.activity.PlayerActivity;
import com.almetix.file.vault.core.db.DatabaseHelper;
import com.almetix.file.vault.core.db.FileItem;
import com.almetix.file.vault.gdrive.fragments.FilesVaultFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import ru.pelberia.exfilepicker.ui.ExFilePickerActivity;

/** The Files vault from the launcher: pick in the file picker, hide, list, open, unhide, trash, delete. */
@RunWith(RobolectricTestRunner.class)
public class FilesVaultTest {
    private static final String DOCS = Environment.DIRECTORY_DOCUMENTS;
    private MainActivity main;
    private FilesVaultFragment vault;
    private ExFilePickerActivity picker;
    private Intent pickRequest;


    private DatabaseHelper db() {
        return DatabaseHelper.getInstance(main);
    }

    /** Files of another app in Documents/, then launcher, PIN, Dashboard tile "Files". */
    private File[] openVault(String... names) {
        HostProviders.install();
        File[] files = new File[names.length];
        for (int i = 0; i < names.length; i++) {
            files[i] = HostProviders.addGalleryFile(DOCS, names[i], names[i].getBytes());
        }
        AppFlow.registered("1234", "me@example.com");
        DashboardActivity dashboard = AppFlow.unlockToDashboard("1234");
        dashboard.findViewById(R.id.clAllFiles).performClick();
        main = AppFlow.next(dashboard, MainActivity.class);
        vault = (FilesVaultFragment) main.getSupportFragmentManager().findFragmentById(R.id.dynamic_fragment_frame_layout);
        return files;
    }

    /** The row of {@code list} whose text view {@code textId} shows {@code name}. */
    private static View row(RecyclerView list, int textId, String name) {
        AppFlow.idle(10);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(textId);
            if (text != null && name.contentEquals(text.getText())) return list.getChildAt(i);
        }
        fail("no row " + name);
        return null;
    }

    private View vaultRow(String name) {
        return row(vault.getView().findViewById(R.id.recycler_photolist), R.id.tv_filename, name).findViewById(R.id.frm_root);
    }

    private void tapInPicker(String name) {
        row(picker.findViewById(ru.pelberia.exfilepicker.R.id.efp__list), ru.pelberia.exfilepicker.R.id.filename, name).performClick();
    }

    /** The add button starts the picker; it opens at the storage root and goes into Documents/. */
    private void openPickerInDocs() {
        vault.getView().findViewById(R.id.llAddNewPhotos).performClick();
        pickRequest = shadowOf(main).getNextStartedActivityForResult().intent;
        picker = Robolectric.buildActivity(ExFilePickerActivity.class, pickRequest).setup().get();
        tapInPicker(DOCS);
    }

    /** Ticks the names, Done, and hands the result to the vault, which then asks to delete the originals. */
    private void pickForHiding(String... names) {
        for (String name : names) tapInPicker(name);
        picker.findViewById(ru.pelberia.exfilepicker.R.id.efp__done).performClick();
        assertTrue(picker.isFinishing());
        shadowOf(main).receiveResult(pickRequest, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        HostProviders.await(() -> shadowOf(main).getLastIntentSenderRequest() != null);
    }

    /** As pickForHiding, and allows the delete of the originals. */
    private void pickAndHide(String... names) {
        pickForHiding(names);
        HostProviders.answerDeleteRequest(main, true);
        HostProviders.await(() -> db().getAllFiles().size() == names.length);
    }

    /** Long press selects the row; then the bottom-bar button opens its confirmation sheet. */
    private View confirmSheet(String name, int button) {
        vaultRow(name).performLongClick();
        vault.getView().findViewById(button).performClick();
        return ShadowDialog.getLatestDialog().findViewById(R.id.button_positive);
    }

    @Test
    public void pickedFilesAreHiddenListedOpenedThenOneUnhiddenAndOneTrashed() throws Exception {
        File[] originals = openVault("notes.txt", "report.pdf");
        openPickerInDocs();
        picker.findViewById(ru.pelberia.exfilepicker.R.id.efp__change_view).performClick();
        ImageView cell = row(picker.findViewById(ru.pelberia.exfilepicker.R.id.efp__list),
                ru.pelberia.exfilepicker.R.id.filename, "report.pdf").findViewById(ru.pelberia.exfilepicker.R.id.media_thumbnail);
        assertEquals(ru.pelberia.exfilepicker.R.drawable.ice_pdf_grid, shadowOf(cell.getDrawable()).getCreatedFromResId());
        pickAndHide("notes.txt", "report.pdf");

        assertFalse(originals[0].exists() || originals[1].exists());
        assertTrue(HostProviders.safeFiles().containsAll(Arrays.asList("notes.txt", "report.pdf")));
        // Other types than images, videos and audio go to another app, with a readable URI.
        vaultRow("report.pdf").performClick();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        try (java.io.InputStream in = main.getContentResolver().openInputStream(view.getData())) {
            assertEquals("report.pdf", new java.util.Scanner(in).nextLine());
        }

        confirmSheet("notes.txt", R.id.llUnHide).performClick();
        HostProviders.await(() -> db().getAllFiles().size() == 1);
        File restored = new File(HostProviders.storage(), DOCS + "/AlmeTix/RestoredImage/notes.txt");
        assertEquals("notes.txt", new String(Files.readAllBytes(restored.toPath())));
        assertEquals(1, HostProviders.safeFiles().size());

        View delete = confirmSheet("report.pdf", R.id.llDelete);
        ((CheckBox) ShadowDialog.getLatestDialog().findViewById(R.id.chk_trash)).setChecked(true);
        delete.performClick();
        HostProviders.await(() -> db().getTrashFiels().size() == 1);
        assertEquals("report.pdf", db().getTrashFiels().get(0).getDisplayName());
        assertTrue(db().getAllFiles().isEmpty());
        assertEquals(1, HostProviders.safeFiles().size());
    }

    @Test
    public void hiddenVideoPlaysAndHiddenImageOpensInTheViewer() {
        openVault("clip.mp4", "scan.png");
        openPickerInDocs();
        pickAndHide("clip.mp4", "scan.png");
        vaultRow("clip.mp4").performClick();
        PlayerActivity player = AppFlow.next(main, PlayerActivity.class);
        assertEquals("clip.mp4", ((TextView) player.findViewById(R.id.tv_tital)).getText().toString());
        vaultRow("scan.png").performClick();
        Intent open = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(FullScreenViewActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(3, open.getIntExtra("typeFiles", 0));
        FullScreenViewActivity viewer = Robolectric.buildActivity(FullScreenViewActivity.class, open).setup().get();
        assertFalse(viewer.isFinishing());
        // the rename goes to the files vault's own row, which still opens
        AppFlow.renameInViewer(viewer, "receipt");
        HostProviders.await(() -> HostProviders.safeFiles().contains("receipt.png"));
        FileItem picture = db().getAllFiles().stream().filter(f -> f.getNewPath().endsWith("png")).findFirst().get();
        assertEquals("receipt.png", picture.getDisplayName());
        assertTrue(DocumentFile.fromSingleUri(main, Uri.parse(picture.getNewPath())).exists());
    }

    @Test
    public void deleteWithoutTrashRemovesCopyAndRow() {
        openVault("old.txt");
        openPickerInDocs();
        pickAndHide("old.txt");
        confirmSheet("old.txt", R.id.llDelete).performClick();
        HostProviders.await(() -> db().getAllFiles().isEmpty());
        assertTrue(db().getTrashFiels().isEmpty());
        assertTrue(HostProviders.safeFiles().isEmpty());
    }

    private static String firstName(RecyclerView list) {
        return ((TextView) list.getChildAt(0).findViewById(R.id.tv_filename)).getText().toString();
    }

    @Test
    public void sortByNameDescendingReordersTheList() {
        openVault("a.txt", "b.txt");
        openPickerInDocs();
        pickAndHide("a.txt", "b.txt");
        RecyclerView list = vault.getView().findViewById(R.id.recycler_photolist);
        HostProviders.await(() -> firstName(list).equals("a.txt"));
        main.findViewById(R.id.iv_option).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_sort));
        ShadowDialog.getLatestDialog().findViewById(R.id.li_name_des).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_positive).performClick();
        HostProviders.await(() -> firstName(list).equals("b.txt"));
    }

    @Test
    public void aHideWhoseDeleteDialogOutlivesTheScreenIsStillRecorded() {
        File[] originals = openVault("notes.txt");
        openPickerInDocs();
        pickForHiding("notes.txt");
        main = HostProviders.answerDeleteRequestAfterRecreating(main, true);

        HostProviders.await(() -> db().getAllFiles().size() == 1);
        assertFalse(originals[0].exists());
        assertEquals(Arrays.asList("notes.txt"), HostProviders.safeFiles());
    }
}
