/*
 * Shows the database's trash entries in a list and lets the user open, restore or permanently
 * delete them. Init reads the trash list and reverses its order. It then builds a fresh
 * FileListAdapter and routes row taps and long presses back into this fragment. A long press
 * starts a contextual ActionMode, and the selection is the set of FileItems whose checked flag is
 * true, with countSelected holding how many there are. The delete and restore buttons open
 * confirmation dialogs whose AsyncTasks change the database off the main thread and then call Init
 * again to rebuild the list.
 */
package com.almetix.file.vault.gdrive.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jiajunhui.xapp.medialoader.bean.PhotoItem;
import com.almetix.file.vault.R;
import com.almetix.file.vault.activity.FullScreenViewActivity;
import com.almetix.file.vault.activity.PlayerActivity;
import com.almetix.file.vault.adapters.FileListAdapter;
import com.almetix.file.vault.adapters.OnItemClickListner;
import com.almetix.file.vault.core.db.DatabaseHelper;
import com.almetix.file.vault.core.db.FileItem;
import com.almetix.file.vault.model.PlayVideoEvent;
import com.almetix.file.vault.ui.utils.AppUtils;
import com.almetix.file.vault.ui.utils.FileUtils;
import com.almetix.file.vault.ui.utils.ItemOffsetDecoration;
import com.almetix.file.vault.ui.utils.OperationUtils;
import com.almetix.file.vault.ui.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered as the adapter's click listener in Init, so each tap or long press arrives with the
 * row's index, which is used directly as an index into fileList.
 */
public class TrashFileVaultFragment extends Fragment implements OnItemClickListner {
    /**
     * Bottom bar holding the restore and delete buttons; onCreateActionMode makes it visible and
     * onDestroyActionMode hides it again.
     */
    private LinearLayout layoutOptions;

    private LinearLayout llRestore;
    private LinearLayout llDelete;

    /**
     * The contextual action mode while items are being selected, or null when none is active.
     * toggleSelection and selectAll update its menu and title, so they must run only while it is
     * non-null.
     */
    private ActionMode actionMode;

    /**
     * Number of fileList items whose checked flag is set. toggleSelection, selectAll and
     * deselectAll keep it in step; mode creation and the end of each task reset it to 0.
     */
    private int countSelected;
    FileListAdapter imageListAdapter;
    DatabaseHelper databaseHelper;
    /**
     * The list handed to the adapter in Init. Adapter positions index into it, and the tasks
     * remove processed items from it before reloading.
     */
    ArrayList<FileItem> fileList = new ArrayList<FileItem>();
    RecyclerView recycler_photolist;

    Context mContext;
    LinearLayout lin_nodata;
    /**
     * Set by a long press; while true, a tap toggles that row's selection instead of opening the
     * file.
     */
    boolean isSelectedMode = false;

    /**
     * True when every item is checked; decides whether the select-all action selects everything or
     * ends the mode.
     */
    private boolean isSelectedAll = false;
    Toolbar toolbar;
    private ActionBar actionBar;
    View view;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs once per fragment creation, before any view exists, so the temp folder is cleared
        // before anything here can open a file.
        OperationUtils.deleteTempFolder();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
         // Kept in a field because Init finds its views through it, and Init runs again after each
         // task and after the image viewer returns.
         view = inflater.inflate(R.layout.fragment_photo_trash, container, false);
        Utils.updateLanguage(getActivity());
        mContext = getActivity();
        // Both the bar and the toolbar come from the hosting activity, and the cast requires that
        // activity to be an AppCompatActivity. The title, back arrow and option icon are only set
        // when a support action bar exists.
        actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        toolbar = getActivity().findViewById(R.id.toolbar);
        if (actionBar != null) {
            ((TextView) getActivity().findViewById(R.id.tv_tital)).setText(getString(R.string.tital_file_trash) + " " + getString(R.string.text_vault));
            ((ImageView) getActivity().findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        getActivity().onBackPressed();
                }
            });
            getActivity().findViewById(R.id.iv_option).setVisibility(View.GONE);
        }
        // Must be assigned before Init, which reads the trash list through it.
        databaseHelper = DatabaseHelper.getInstance(mContext);
        Init();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Rebuilds the screen from the database: it reloads the trash, creates a new adapter, switches
     * between the list and the empty placeholder, and rewires the bottom-bar buttons. Because it
     * runs repeatedly, the decoration count check stops a second spacing decoration being stacked
     * on each rerun.
     */
    public void Init() {
        lin_nodata = view.findViewById(R.id.lin_nodata);
        recycler_photolist = view.findViewById(R.id.recycler_photolist);
        final RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        recycler_photolist.setLayoutManager(mLayoutManager);
        RecyclerView.ItemDecoration itemDecoration = new ItemOffsetDecoration(mContext, R.dimen.item_space);
        if (recycler_photolist.getItemDecorationCount() == 0) {
            recycler_photolist.addItemDecoration(itemDecoration);
        }
        fileList = databaseHelper.getTrashFiels();
        // Flips the stored order, so rows returned as A, B, C are shown as C, B, A.
        Collections.reverse(fileList);
        // A new adapter each call starts with no selection-mode state of its own; its listener is
        // set before it is attached below.
        imageListAdapter = new FileListAdapter(getActivity(),fileList);

        // An empty trash hides the RecyclerView and shows lin_nodata instead.
        if (fileList.size() > 0) {
            if (!nativeCalled){
                nativeCalled = true;
            }
            recycler_photolist.setVisibility(View.VISIBLE);
            lin_nodata.setVisibility(View.GONE);
        } else {
            recycler_photolist.setVisibility(View.GONE);
            lin_nodata.setVisibility(View.VISIBLE);

        }
        layoutOptions = view.findViewById(R.id.layoutOptions);
        llDelete = view.findViewById(R.id.llDelete);
        llDelete.setVisibility(View.VISIBLE);
        llRestore = view.findViewById(R.id.llRestore);
        llRestore.setVisibility(View.VISIBLE);
        // These buttons open the same dialogs as the action-mode menu items, so the result is the
        // same whichever the user taps.
        llDelete.setOnClickListener(view -> DeleteFiles(getActivity()));
        llRestore.setOnClickListener(view -> RecoverFiles(getActivity()));

        imageListAdapter.setItemClickEvent(this);
        recycler_photolist.setAdapter(imageListAdapter);
        setHasOptionsMenu(true);

    }


    @Override
    public void onItemClick(int position) {
        if (isSelectedMode) {
            if (actionMode == null) {
                // Starting the mode runs onCreateActionMode, which resets countSelected to 0
                // before the toggle below counts this row.
                actionMode = getActivity().startActionMode(callback);

            }

            toggleSelection(position);
            actionMode.setTitle((countSelected) + " " + getString(R.string.selected));
            // Example: one row is selected and the user taps it again, so the count goes 1 to 0.
            // The mode is finished and selection mode turned off, and onDestroyActionMode then
            // skips deselectAll because the count is 0.
            if (countSelected == 0) {
                actionMode.finish();
                isSelectedMode = false;
                imageListAdapter.setSelectionMode(false);
            }

        } else {
            String path = fileList.get(position).newPath;
            final File file = new File(path);
            // If fileExt returns null, the concatenation yields the text "null", so type is
            // non-empty and the MIME lookup below decides the outcome.
            String type = "" + fileExt(fileList.get(position).displayName);
            final MimeTypeMap myMime = MimeTypeMap.getSingleton();
            Intent newIntent = new Intent(Intent.ACTION_VIEW);

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {

                if (!type.isEmpty()) {
                    String mimeType = myMime.getMimeTypeFromExtension(type);
                    if (!TextUtils.isEmpty(mimeType)) {

                        // The URI comes from FileProvider with authority package name plus
                        // ".provider", so the receiving app gets a content URI rather than a raw
                        // file path.
                        Uri photoURI = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? Uri.parse(file.getPath()) : FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".provider", file);
                        newIntent.setDataAndType(photoURI, mimeType);
                        newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        newIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // If no installed app accepts this MIME type, the
                        // ActivityNotFoundException is turned into the same toast as an unknown
                        // type.
                        try {
                            mContext.startActivity(newIntent);
                        } catch (ActivityNotFoundException e) {
                            AppUtils.showToast(mContext, "No handler for this type of file.");
                        }
                    } else {
                        AppUtils.showToast(mContext, "No handler for this type of file.");
                    }
                } else {
                    AppUtils.showToast(mContext, "No handler for this type of file.");
                }
            }else {

                // On API 30 and up, the stored path is treated as a URI string and the file opens
                // inside this app, chosen by MIME family.
                if (!TextUtils.isEmpty(type)) {
                    String mimeType = myMime.getMimeTypeFromExtension(type);
                    if (!TextUtils.isEmpty(mimeType)) {

                        // A substring test, so types such as "image/jpeg" or "image/png" take this
                        // branch.
                        if (mimeType.contains("image")) {
                            ArrayList<PhotoItem> videoItemList = new ArrayList<>();
                            // Describes the single tapped file as a PhotoItem. The name comes from
                            // the document URI, the size from a File on that URI's path, and the
                            // modification time from getFileModifiedDate.
                            DocumentFile singlePhotoDocumentFile = DocumentFile.fromSingleUri(getActivity(), Uri.parse(path));
                            PhotoItem folderItem = new PhotoItem();
                            String fileName = FileUtils.getFileName(singlePhotoDocumentFile.getUri());
                            folderItem.setDisplayName(FileUtils.getOriginalFileName(fileName));
                            folderItem.setNewPath(singlePhotoDocumentFile.getUri().toString());
                            File file1 = new File(singlePhotoDocumentFile.getUri().getPath());
                            folderItem.setSize((long) file1.length());
                            folderItem.setModified(getFileModifiedDate(singlePhotoDocumentFile.getUri()));
                            file1.getName();
                            folderItem.setMimeType(Utils.getMimeType(file1.getName()));
                            videoItemList.add(folderItem);
                            // The viewer reads its items from this shared list in Utils. It holds
                            // just this one item, which is why position 0 is passed.
                            Utils.setPhotoItemList(videoItemList);
                            if (!Utils.getPhotoItemList().isEmpty()) {
                                Intent intent = new Intent(mContext, FullScreenViewActivity.class);
                                intent.putExtra("postion", 0);
                                intent.putExtra("typeFiles", 3);
                                intent.putExtra("isFromVault", true);
                                // Request code 120 is matched in onActivityResult, which reruns
                                // Init so the trash list is reloaded when the viewer returns.
                                startActivityForResult(intent, 120);

                            }
                        } else if (mimeType.contains("video")) {
                            // The player gets this file's path at once. Half a second later, a
                            // PlayVideoEvent carrying every video path in the list and this file's
                            // index among them is posted on the default EventBus.
                            Intent intent = new Intent(mContext, PlayerActivity.class);
                            intent.putExtra("filepath", fileList.get(position).getNewPath());
                            startActivity(intent);
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    // Example: for a list [a.mp4, b.pdf, c.mp4] with index 2
                                    // tapped, the loop gives allvideo = [a.mp4, c.mp4] and
                                    // newPosition = 1. The value stays -1 if the tapped row is not
                                    // counted as a video.
                                    int newPosition = -1;
                                    ArrayList<String> allvideo = new ArrayList<String>();
                                    for (int i = 0; i < fileList.size(); i++) {
                                        String itemType = "" + fileExt(fileList.get(i).displayName);
                                        String itemMimeType = myMime.getMimeTypeFromExtension(itemType);
                                        if (itemMimeType != null && itemMimeType.contains("video")) {
                                            allvideo.add(fileList.get(i).getNewPath());
                                            if (i == position) {
                                                newPosition = allvideo.size() - 1;
                                            }
                                        }
                                    }

                                    PlayVideoEvent playVideoEvent = new PlayVideoEvent(newPosition, allvideo);
                                    playVideoEvent.setSubFragment(true);
                                    EventBus.getDefault().post(playVideoEvent);

                                }
                            }, 500);
                        } else {
                            AppUtils.showToast(mContext, "No handler for this type of file.");
                        }
                    } else {
                        AppUtils.showToast(mContext, "No handler for this type of file.");
                    }
                } else {
                    AppUtils.showToast(mContext, "No handler for this type of file.");
                }
            }
        }

    }

    /**
     * Queries only content-scheme URIs and reads the last_modified column of the first row. It
     * returns 0 for any other scheme, a null cursor or an empty result. getColumnIndexOrThrow
     * throws if the column is missing, and the cursor is closed in the finally block either way.
     */
    public long getFileModifiedDate(Uri uri) {
        long modifiedTime = 0;

        if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            Cursor cursor = getActivity().getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        int lastModifiedIndex = cursor.getColumnIndexOrThrow("last_modified");
                        modifiedTime = cursor.getLong(lastModifiedIndex);
                    }
                } finally {
                    cursor.close();
                }
            }
        }

        return modifiedTime;
    }



    /**
     * Drops any text from the first '?', takes what follows the last dot, cuts it at '%' or '/',
     * and lowercases it. Examples: "Clip.MP4?x=1" gives "mp4", "a.b/c" gives "b", and "readme"
     * gives null. Removing the query first means dots inside it are never taken as the extension.
     */
    private String fileExt(String url) {
        if (url.indexOf("?") > -1) {
            url = url.substring(0, url.indexOf("?"));
        }
        if (url.lastIndexOf(".") == -1) {
            return null;
        } else {
            String ext = url.substring(url.lastIndexOf(".") + 1);
            if (ext.indexOf("%") > -1) {
                ext = ext.substring(0, ext.indexOf("%"));
            }
            if (ext.indexOf("/") > -1) {
                ext = ext.substring(0, ext.indexOf("/"));
            }
            return ext.toLowerCase();

        }
    }

    @Override
    public void onItemLongClick(int position) {
        isSelectedMode = true;
        imageListAdapter.setSelectionMode(true);
        if (actionMode == null) {
            actionMode = getActivity().startActionMode(callback);
        }
        toggleSelection(position);
        actionMode.setTitle(countSelected + " " + getString(R.string.selected));
        if (countSelected == 0) {
            actionMode.finish();
            isSelectedMode = false;
            imageListAdapter.setSelectionMode(false);
        }

    }

    /**
     * One callback instance, shared by every startActionMode call from taps and long presses.
     */
    private final ActionMode.Callback callback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {

            mode.getMenuInflater().inflate(R.menu.menu_trash, menu);
            actionMode = mode;
            // Each new mode starts with nothing counted and select-all off, whatever was left from
            // a previous mode.
            countSelected = 0;
            isSelectedAll = false;
            layoutOptions.setVisibility(View.VISIBLE);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false reports that the menu was not changed here.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            switch (item.getItemId()) {
                case R.id.action_delete:
                    DeleteFiles(getActivity());
                    return true;
                case R.id.action_recover:
                    RecoverFiles(getActivity());
                    return true;
                case R.id.action_select_all:
                    // Acts as a toggle. When everything is already selected, finishing the mode
                    // clears all checks through onDestroyActionMode and deselectAll.
                    if (isSelectedAll) {
                        actionMode.finish();
                    } else {
                        selectAll();
                    }
                    return true;
                default:
                    return false;
            }
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Clears checks only if something is selected, restores the toolbar, hides the bottom
            // bar, and nulls actionMode so the next tap or long press starts a fresh mode.
            if (countSelected > 0) {
                deselectAll();
            }
            toolbar.setVisibility(View.VISIBLE);
            layoutOptions.setVisibility(View.GONE);
            actionMode = null;
        }
    };

    private void toggleSelection(int position) {
        // Flips the row's flag and moves the count to match. Example: with 3 rows and 2 checked,
        // toggling the third makes the count 3, which equals the list size, so isSelectedAll turns
        // on and the menu item reads un-select-all.
        fileList.get(position).checked = !fileList.get(position).isChecked();
        if (fileList.get(position).checked) {
            countSelected++;
        } else {
            countSelected--;
        }
        if (countSelected == fileList.size()) {
            isSelectedAll = true;
            actionMode.getMenu()
                    .findItem(R.id.action_select_all)
                    .setTitle(getResources().getString(R.string.un_select_all));


        } else {
            isSelectedAll = false;
            actionMode.getMenu()
                    .findItem(R.id.action_select_all)
                    .setTitle(getResources().getString(R.string.select_all));
        }
        imageListAdapter.notifyDataSetChanged();
    }


    /**
     * Unchecks every row and leaves selection mode on both this fragment and the adapter; it is
     * reached from onDestroyActionMode.
     */
    private void deselectAll() {
        int oldSelectedItem = fileList.size();
        for (int i = 0; i < oldSelectedItem; i++) {
            fileList.get(i).checked = false;

        }

        isSelectedMode = false;
        imageListAdapter.setSelectionMode(false);
        countSelected = 0;

        isSelectedAll = false;
        imageListAdapter.notifyDataSetChanged();


    }

    /**
     * Checks every row and sets the count to the list size, then updates the mode's title and the
     * select-all label. It needs an active actionMode.
     */
    private void selectAll() {
        int oldSelectedItem = fileList.size();
        for (int i = 0; i < oldSelectedItem; i++) {
            fileList.get(i).checked = true;

        }

        isSelectedMode = true;
        imageListAdapter.setSelectionMode(true);

        countSelected = fileList.size();

        isSelectedAll = true;
        actionMode.setTitle(countSelected + " " + getString(R.string.selected));
        actionMode.getMenu().findItem(R.id.action_select_all).setTitle(getResources().getString(R.string.un_select_all));

        imageListAdapter.notifyDataSetChanged();

    }

    /**
     * Collects checked rows in list order; the result is empty when nothing is checked.
     */
    private ArrayList<FileItem> getSelected() {
        ArrayList<FileItem> selectedItems = new ArrayList<FileItem>();
        int oldSize = fileList.size();
        for (int i = 0; i < oldSize; i++) {
            if (fileList.get(i).isChecked()) {
                selectedItems.add(fileList.get(i));
            }
        }

        return selectedItems;
    }

    /**
     * Builds the permanent-delete confirmation; the task starts only from the positive button. The
     * message text does not depend on how many rows are selected.
     */
    public void DeleteFiles(Activity con) {
        AlertDialog.Builder builder = new AlertDialog.Builder(con, R.style.RoundedCornersDialog2);
        View dialogView = View.inflate(con, R.layout.layout_alert_dialog_delete, null);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        LottieAnimationView animation_view = dialogView.findViewById(R.id.animation_view);
        AppCompatButton button_negative = dialogView.findViewById(R.id.button_negative);
        AppCompatButton button_positive = dialogView.findViewById(R.id.button_positive);
        TextView textView_title = dialogView.findViewById(R.id.textView_title);
        TextView textView_message = dialogView.findViewById(R.id.textView_message);
        textView_title.setText(R.string.txt_delete_permanently);
        textView_title.setVisibility(View.VISIBLE);
        textView_message.setText(R.string.txt_are_you_sure_delete_file_permentatliy);


        button_negative.setText(R.string.txt_cancel);
        button_positive.setText(R.string.txt_delete);
        animation_view.setAnimation(R.raw.anim_delete);

        button_negative.setOnClickListener(v -> dialog.dismiss());

        button_positive.setOnClickListener(v -> {
            new DeleteVideoTask().execute();
            dialog.dismiss();
        });

        dialog.setContentView(dialogView);
        dialog.show();
    }

    /**
     * Shows the restore confirmation as a bottom sheet. The count in its message is taken when the
     * sheet is built, so 3 checked rows put 3 between the two strings.
     */
    public void RecoverFiles(Activity con) {
        BottomSheetDialog dialog = new BottomSheetDialog(con, R.style.BottomSheetDialogTheme);
        View dialogView = View.inflate(con, R.layout.layout_alert_dialog_delete, null);

        LottieAnimationView animation_view = dialogView.findViewById(R.id.animation_view);
        AppCompatButton button_negative = dialogView.findViewById(R.id.button_negative);
        AppCompatButton button_positive = dialogView.findViewById(R.id.button_positive);
        TextView textView_title = dialogView.findViewById(R.id.textView_title);
        TextView textView_message = dialogView.findViewById(R.id.textView_message);
        textView_title.setText(R.string.txt_restore_files);
        textView_title.setVisibility(View.VISIBLE);
        ArrayList<FileItem> selected = getSelected();
        textView_message.setText(getString(R.string.txt_restore_selected) + " " + selected.size() + " " + getString(R.string.txt_files_to_vault));


        button_negative.setText(R.string.txt_cancel);
        button_positive.setText(R.string.txt_restore);
        animation_view.setAnimation(R.raw.anim_restore);

        button_negative.setOnClickListener(v -> {
            dialog.dismiss();

        });

        button_positive.setOnClickListener(v -> {
            new RecoverFilesTask().execute();
            dialog.dismiss();

        });

        dialog.setContentView(dialogView);
        dialog.show();

    }

    /**
     * The selection is captured by the field initializer when the task is constructed in the
     * positive-button handler, before execute runs. A non-cancelable progress dialog stays up
     * until onPostExecute.
     */
    public class DeleteVideoTask extends AsyncTask<String, Integer, String> {
        ProgressDialog pd;
        ArrayList<FileItem> selected = getSelected();


        protected void onPreExecute() {
            super.onPreExecute();
            pd = new ProgressDialog(getActivity());
            pd.setTitle("Delete File");
            pd.setMessage("Please wait....");
            pd.setCancelable(false);
            pd.setIndeterminate(true);
            pd.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            for (int i = 0; i < selected.size(); i++) {
                // Rows whose cloud id differs, ignoring case, from the literal "null1" only lose
                // their trash record in the database. Matching rows go through
                // OperationUtils.deleteImageVideoFile with their stored path.
                if (!selected.get(i).getCouldId().equalsIgnoreCase("null1")) {
                    databaseHelper.deleteFileTrash(selected.get(i).getId());
                } else {
                    OperationUtils.deleteImageVideoFile(mContext, selected.get(i).getId(), selected.get(i).getNewPath(), databaseHelper, false, false, null, 3);

                }

            }


            return "null";
        }

        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            pd.dismiss();
            // Removing the items from fileList here keeps the adapter from showing them before
            // Init reloads.
            fileList.removeAll(selected);
            imageListAdapter.notifyDataSetChanged();
            Toast.makeText(mContext, "Delete file successfully", Toast.LENGTH_SHORT).show();
            // Finishing the mode runs onDestroyActionMode, which restores the toolbar and hides
            // the bottom bar. The count is then zeroed and Init reloads the list from the
            // database.
            if (actionMode != null) {
                actionMode.finish();
            }
            countSelected = 0;
            Init();
        }


    }

    /**
     * Mirrors DeleteVideoTask, with the selection snapshot also taken when the task is
     * constructed.
     */
    public class RecoverFilesTask extends AsyncTask<String, Integer, String> {
        ProgressDialog pd;
        ArrayList<FileItem> selected = getSelected();

        protected void onPreExecute() {
            super.onPreExecute();
            pd = new ProgressDialog(getActivity());
            pd.setTitle("Recover File");
            pd.setMessage("Please wait....");
            pd.setCancelable(false);
            pd.setIndeterminate(true);
            pd.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            for (int i = 0; i < selected.size(); i++) {
                // Each selected id is handed to the database on the background thread, in the
                // order the rows appear in the list.
                databaseHelper.reCoverFile(selected.get(i).getId());

            }


            return "null";
        }

        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            pd.dismiss();
            fileList.removeAll(selected);
            imageListAdapter.notifyDataSetChanged();
            Toast.makeText(mContext, "Recover to File successfully", Toast.LENGTH_SHORT).show();
            if (actionMode != null) {
                actionMode.finish();
            }
            countSelected = 0;
            Init();
        }


    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 120 is the request code used when FullScreenViewActivity is started from onItemClick.
        if (requestCode == 120) {
            Init();
        }
    }
    private boolean nativeCalled = false;

}
