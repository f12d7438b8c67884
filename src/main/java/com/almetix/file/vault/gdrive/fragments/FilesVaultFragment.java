package com.almetix.file.vault.gdrive.fragments;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Log;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.DriveScopes;
import com.jiajunhui.xapp.medialoader.bean.PhotoItem;
import com.almetix.file.vault.CustomProgressHide;
import com.almetix.file.vault.EasyApplication;
import com.almetix.file.vault.R;
import com.almetix.file.vault.activity.FullScreenViewActivity;
import com.almetix.file.vault.activity.TrashActivity;
import com.almetix.file.vault.activity.PlayerActivity;
import com.almetix.file.vault.adapters.FileListAdapter;
import com.almetix.file.vault.adapters.OnItemClickListner;
import com.almetix.file.vault.core.ads.AdEventListener;
import com.almetix.file.vault.core.ads.AdmobAdManager;
import com.almetix.file.vault.core.ads.AppOpenManagers;
import com.almetix.file.vault.core.db.DatabaseHelper;
import com.almetix.file.vault.core.db.FileItem;
import com.almetix.file.vault.model.PlayVideoEvent;
import com.almetix.file.vault.ui.utils.AdsTypes;
import com.almetix.file.vault.ui.utils.AppUtils;
import com.almetix.file.vault.ui.utils.FileUtils;
import com.almetix.file.vault.ui.utils.ItemOffsetDecoration;
import com.almetix.file.vault.ui.utils.OperationUtils;
import com.almetix.file.vault.ui.utils.PreferenceHelper;
import com.almetix.file.vault.ui.utils.Utils;
import com.almetix.file.vault.ui.utils.updateProgressInterface;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import ru.pelberia.exfilepicker.ExFilePicker;
import ru.pelberia.exfilepicker.data.ExFilePickerResult;

/**
 * Hosts the vault list. It is the click listener for the toolbar back button, the add row and the
 * Unhide/Delete bar, and it receives row taps and long presses from FileListAdapter through
 * onItemClick and onItemLongClick.
 */
public class FilesVaultFragment extends Fragment implements View.OnClickListener, OnItemClickListner {
    /**
     * Drive client assigned by getGoogleService only when a network is available and an account
     * name is stored; otherwise it keeps whatever it held before, and that value is passed as is
     * to OperationUtils.deleteImageVideoFile.
     */
    public Drive service;
    Toolbar toolbar;
    RecyclerView recycler_photolist;
    /**
     * Shared with FileListAdapter by reference, so it is changed in place with clear, addAll and
     * removeAll and then redrawn with notifyDataSetChanged. The checked flag on each item is the
     * selection state that getSelected reads.
     */
    final ArrayList<FileItem> fileList = new ArrayList<>();
    FileListAdapter imageListAdapter;
    /**
     * When true, a row tap toggles selection instead of opening the file; every change is copied
     * into the adapter with setSelectionMode so the rows show their selection state.
     */
    boolean isSelectedMode = false;
    private ActionMode actionMode;
    /**
     * Number of checked items. toggleSelection moves it by one, selectAll sets it to
     * fileList.size(), and deselectAll, unhide and delete reset it to 0. Comparing it with
     * fileList.size() picks the select-all title and icon.
     */
    private int countSelected;
    FrameLayout clMainContainer, banner_container;
    LinearLayout lin_nodata;
    private GoogleAccountCredential credential;
    /**
     * Read only by dialogDeleteVideoView, where it decides whether the cloud checkbox appears and
     * how the warning row reacts to the two checkboxes.
     */
    boolean isbackup = false;
    /**
     * Tells the select-all action whether to select everything or to end the ActionMode; ending
     * goes through onDestroyActionMode, which unchecks the items.
     */
    private boolean isSelectedAll = false;
    private LinearLayout llAddNewPhotos;
    private LinearLayout layoutOptions, llUnHide, llDelete;
    private View view;
    private AppCompatButton tvAddPhotos;
    /**
     * Callback shared by every place that starts the selection mode. Only one mode is kept in
     * actionMode, so each starter checks it for null before calling startActionMode.
     */
    private final ActionMode.Callback callback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // Counters are reset here before callers toggle or select items, and the add row is
            // swapped for the Unhide/Delete bar while the mode lasts.
            mode.getMenuInflater().inflate(R.menu.menu_unhide, menu);
            actionMode = mode;
            countSelected = 0;
            isSelectedAll = false;
            llAddNewPhotos.setVisibility(View.GONE);
            layoutOptions.setVisibility(View.VISIBLE);
            // The select-all item is drawn as an ImageView action view, so taps on it arrive in
            // this listener rather than in onActionItemClicked; the same toggle is repeated there
            // for the menu-item path.
            ImageView actionSelectAll = (ImageView) actionMode.getMenu().findItem(R.id.action_select_all).getActionView();
            actionSelectAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isSelectedAll) {
                        // With everything selected the tap ends the mode, and onDestroyActionMode
                        // then unchecks every item and leaves selection mode.
                        actionMode.finish();
                    } else {
                        selectAll();
                    }
                }
            });

            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {

            // The menu is not rebuilt here; toggleSelection and selectAll change the select-all
            // title and icon directly on actionMode's menu.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {

            // Unhide and delete only open confirmation dialogs; nothing is changed until the user
            // confirms, and both dialogs work on getSelected().
            switch (item.getItemId()) {
                case R.id.action_unhide:
                    dialogUnHideFile(getActivity());
                    return true;
                case R.id.action_delete:
                    dialogDeleteVideoView(getActivity());
                    return true;
                case R.id.action_select_all:
                    if (isSelectedAll) {
                        actionMode.finish();
                    } else {
                        selectAll();
                    }
                    return true;
            }
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // deselectAll is skipped when nothing is checked, for example after the last checked
            // row was tapped off; in that case onItemClick and onItemLongClick clear
            // isSelectedMode themselves after calling finish.
            if (countSelected > 0) {
                deselectAll();
            }
            llAddNewPhotos.setVisibility(View.VISIBLE);
            layoutOptions.setVisibility(View.GONE);
            toolbar.setVisibility(View.VISIBLE);
            // Cleared so the next long press or Select all creates a fresh mode through the
            // callback.
            actionMode = null;
        }
    };
    /**
     * Set when the first non-empty Init requests the banner, so later reloads from refresh, hide
     * or unhide do not load it again.
     */
    private boolean nativeCalled = false;
    private ActionBar actionBar;
    Context mContext;
    AdmobAdManager admobAdManager;
    private CustomProgressHide progressDialogHide = null;
    /**
     * Hidden copies from the last hide batch that wait for the system delete dialog. It is saved
     * in onSaveInstanceState and read when request 1001 returns, to insert the items into the
     * database or delete the copies.
     */
    private ArrayList<FileItem> targetFilesPath = new ArrayList<>();
    /**
     * Request code for ExFilePicker. 1001 is used for the MediaStore delete request, and 120 for
     * TrashActivity and the full-screen viewer, which both lead to refresh on return.
     */
    public static final int EX_FILE_PICKER_RESULT = 0;
    RelativeLayout adContainer;
    ShimmerFrameLayout shimmerFrameLayout;
    DatabaseHelper databaseHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey("targetFilesPath")) {
            // Recreated while the system delete dialog was open: that dialog's result needs the batch.
            targetFilesPath = (ArrayList<FileItem>) savedInstanceState.getSerializable("targetFilesPath");
        }
        view = inflater.inflate(R.layout.fragment_photo_vaulat, container, false);
        Utils.updateLanguage(getActivity());
        mContext = getActivity();
        // The title, back and option views belong to the host activity's toolbar, not to this
        // fragment's layout, so they are looked up on the activity and wired only when a support
        // action bar is present.
        actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        adContainer = view.findViewById(R.id.adContainer);
        banner_container = view.findViewById(R.id.banner_container);
        clMainContainer = view.findViewById(R.id.card_adContainer);
        shimmerFrameLayout = view.findViewById(R.id.shimmer_container_banner);
        admobAdManager = new AdmobAdManager();
        TextView txtNoData = view.findViewById(R.id.txt_noData);
        txtNoData.setText(getResources().getString(R.string.no_data_found_npress_button_to_select_data));

        if (actionBar != null) {
            TextView tv_category_name = (TextView) getActivity().findViewById(R.id.tv_tital);
            tv_category_name.setText(getString(R.string.text_file) + " " + getString(R.string.text_vault));

            ImageView back = (ImageView) getActivity().findViewById(R.id.iv_back);
            back.setOnClickListener(this);
            ImageView iv_option = (ImageView) getActivity().findViewById(R.id.iv_option);
            iv_option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Grid switching is always hidden in this popup, and Select all and Sort are
                    // hidden while the vault is empty because both act on fileList.
                    PopupMenu popupMenu = new PopupMenu(getActivity(), iv_option);
                    popupMenu.inflate(R.menu.menu_recover);
                    popupMenu.getMenu().findItem(R.id.action_list_to_grid).setVisible(false);
                    if (fileList.isEmpty()) {
                        popupMenu.getMenu().findItem(R.id.action_select_all).setVisible(false);
                        popupMenu.getMenu().findItem(R.id.action_sort).setVisible(false);
                    }
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case R.id.action_open_recover:
                                    Intent intent = new Intent(mContext, TrashActivity.class);
                                    intent.putExtra("Type", "trashfiles");
                                    // Request 120 makes onActivityResult call refresh, so the list
                                    // is rebuilt from the database after the trash screen closes.
                                    startActivityForResult(intent, 120);
                                    return true;

                                case R.id.action_select_all:
                                    // Selection mode is turned on before the ActionMode starts so
                                    // the adapter shows selection, and the mode is created before
                                    // selectAll, which writes to actionMode's title and menu.
                                    if (fileList.size() > 0) {
                                        isSelectedMode = true;
                                        imageListAdapter.setSelectionMode(isSelectedMode);
                                        if (actionMode == null) {
                                            actionMode = getActivity().startActionMode(callback);
                                        }
                                        selectAll();
                                        actionMode.setTitle(countSelected + " " + getString(R.string.selected));
                                    } else {
                                        AppUtils.showToast(mContext, R.string.no_file);
                                    }
                                    return true;
                                case R.id.action_sort:
                                    dialogSort();
                                    return true;
                                default:
                                    return false;
                            }
                        }
                    });
                    popupMenu.show();
                }
            });
        }

        // Fetched before Init, which reads every stored vault item through it.
        databaseHelper = DatabaseHelper.getInstance(mContext);
        // Makes sure the hide folders exist before any hide or unhide runs.
        createFileDir();
        setHasOptionsMenu(true);
        lin_nodata = view.findViewById(R.id.lin_nodata);
        recycler_photolist = view.findViewById(R.id.recycler_photolist);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recycler_photolist.setLayoutManager(linearLayoutManager);
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(mContext, R.dimen.item_space);
        recycler_photolist.addItemDecoration(itemDecoration);
        // The adapter is given fileList itself, so later in-place changes followed by
        // notifyDataSetChanged are enough to redraw.
        imageListAdapter = new FileListAdapter(mContext, fileList);
        imageListAdapter.setItemClickEvent(this);
        recycler_photolist.setAdapter(imageListAdapter);
        llAddNewPhotos = view.findViewById(R.id.llAddNewPhotos);
        llAddNewPhotos.setOnClickListener(this);
        tvAddPhotos = view.findViewById((R.id.tvAddPhotos));
        tvAddPhotos.setText(R.string.txt_add_new_files);

        layoutOptions = view.findViewById(R.id.layoutOptions);
        llUnHide = view.findViewById(R.id.llUnHide);
        llDelete = view.findViewById(R.id.llDelete);
        llUnHide.setVisibility(View.VISIBLE);
        llDelete.setVisibility(View.VISIBLE);
        llUnHide.setOnClickListener(this);
        llDelete.setOnClickListener(this);
        // Data is loaded last, once the list, the empty view and the ad containers that Init
        // toggles are bound.
        Init();
        return view;
    }

    /**
     * A new adapter is built over the same fileList before reloading; this runs when request 120
     * returns, so the list reflects the database afresh.
     */
    void refresh() {
        imageListAdapter = new FileListAdapter(mContext, fileList);
        imageListAdapter.setItemClickEvent(this);
        recycler_photolist.setAdapter(imageListAdapter);
        Init();
    }

    /**
     * Reloads fileList from the database and reapplies the saved sort. sortData installs the
     * sorted order later on the UI thread, so the visibility checks below see the freshly loaded
     * list; the item count is the same either way.
     */
    void Init() {

        // Returns early when the fragment has no activity, since Init is also called from
        // background work that finishes on the UI thread.
        if (getActivity() == null)
            return;
        fileList.clear();
        fileList.addAll(databaseHelper.getAllFiles());
        //Sort Data
        sortData(PreferenceHelper.getIntValue(getActivity(), "sort_type", 0));

        RelativeLayout adContainer = view.findViewById(R.id.adContainer);
        // The ad container is shown first and hidden again in the empty branch, so an empty vault
        // shows only the no-data view.
        adContainer.setVisibility(View.VISIBLE);
        if (fileList.size() > 0) {
            recycler_photolist.setVisibility(View.VISIBLE);
            lin_nodata.setVisibility(View.GONE);
            if (!nativeCalled) {
                nativeCalled = true;
                showBannerAd();
            }
        } else {
            clMainContainer.setVisibility(View.GONE);
            adContainer.setVisibility(View.GONE);
            recycler_photolist.setVisibility(View.GONE);
            lin_nodata.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads an AllFilesAds banner through admobAdManager only when there are files and a network,
     * and otherwise hides the card container. A successful load shows both containers; a load
     * error or close leaves them as they are.
     */
    public void showBannerAd() {

        if (fileList.size() > 0) {
            if (Utils.isNetworkAvailable(getContext())) {
                adContainer.setVisibility(View.VISIBLE);
                clMainContainer.setVisibility(View.VISIBLE);
                admobAdManager.LoadBanner(getActivity(), EasyApplication.googleMobileAdsConsentManager, clMainContainer, banner_container, shimmerFrameLayout, AdsTypes.AllFilesAds, new AdEventListener() {
                    @Override
                    public void onLoadError(String msg) {

                    }

                    @Override
                    public void onAdLoaded(Object object, String msg) {
                        clMainContainer.setVisibility(View.VISIBLE);
                        adContainer.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAdClosed() {

                    }
                });
            } else {
                clMainContainer.setVisibility(View.GONE);
            }
        } else {
            clMainContainer.setVisibility(View.GONE);
        }

    }

    /**
     * Returns OpenableColumns.DISPLAY_NAME for content URIs. The path fallback runs only when that
     * column yields null, and keeps the text after the last slash: a path /docs/a.pdf gives a.pdf.
     * Any exception is printed and whatever value was found so far is returned.
     */
    public String getFileName(Uri uri) {
        String result = "";
        try {
            if (uri.getScheme().equals("content")) {
                Cursor cursor = getActivity().getContentResolver().query(uri, null, null, null, null);
                if (cursor != null) {
                    try {
                        if (cursor.moveToFirst()) {
                            result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));

                        }
                    } finally {
                        cursor.close();
                    }
                }
            }
            if (result == null) {
                result = uri.getPath();
                int cut = result.lastIndexOf('/');
                if (cut != -1) {
                    result = result.substring(cut + 1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Reads the "last_modified" column of a content URI, with the cursor closed by
     * try-with-resources. It returns 0 for a non-content URI, for an empty cursor, or when the
     * column is missing, because getColumnIndexOrThrow then throws and the catch keeps the initial
     * value.
     */
    public long getFileModifiedDate(Uri uri) {
        long modifiedDate = 0;
        try {
            if (uri.getScheme().equals("content")) {
                try (Cursor cursor = requireActivity().getContentResolver().query(uri, null, null, null, null)) {
                    if (cursor != null && cursor.moveToFirst()) {
                        long lastModified = cursor.getLong(cursor.getColumnIndexOrThrow("last_modified"));
                        modifiedDate = lastModified;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return modifiedDate;
    }

    @Override
    public void onClick(View view) {
        if (view != null) {
            switch (view.getId()) {
                case R.id.iv_back:
                    getActivity().onBackPressed();
                    break;
                // Opens ExFilePicker for files only, sorted by name ascending, with hidden files
                // left out and no new-folder or sort buttons; its result arrives as
                // EX_FILE_PICKER_RESULT.
                case R.id.llAddNewPhotos:
                    ExFilePicker exFilePicker = new ExFilePicker();
                    exFilePicker.setNewFolderButtonDisabled(true);
                    exFilePicker.setSortButtonDisabled(true);
                    exFilePicker.setQuitButtonEnabled(true);
                    exFilePicker.setSortingType(ExFilePicker.SortingType.NAME_ASC);
                    exFilePicker.setHideHiddenFilesEnabled(true);
                    exFilePicker.setChoiceType(ExFilePicker.ChoiceType.FILES);
                    exFilePicker.start(this, EX_FILE_PICKER_RESULT);
                    break;
                case R.id.llUnHide:
                    // The bottom-bar buttons open the same dialogs as the ActionMode items, and
                    // both work on the current checked items.
                    dialogUnHideFile(requireActivity());
                    break;
                case R.id.llDelete:
                    dialogDeleteVideoView(requireActivity());
                    break;
            }
        }
    }

    /**
     * In selection mode a tap toggles the row and ends the mode once the count reaches 0.
     * Otherwise the file at newPath is opened according to the MIME type guessed from the
     * extension of displayName.
     */
    @Override
    public void onItemClick(int position) {
        if (isSelectedMode) {
            if (actionMode == null) {
                actionMode = requireActivity().startActionMode(callback);
            }
            toggleSelection(position);
            // The title is the count followed by the localized "selected" text, for example 2 and
            // that text.
            actionMode.setTitle(countSelected + " " + getString(R.string.selected));
            if (countSelected == 0) {
                actionMode.finish();
                isSelectedMode = false;
                imageListAdapter.setSelectionMode(isSelectedMode);
            }
        } else {

            FileItem file = fileList.get(position);
            final String path = file.newPath;
            File pathFile = new File(path);
            // Prefixing "" turns a null from fileExt (a name with no dot) into the text "null".
            // The emptiness checks below therefore pass, and the MIME lookup on that text decides
            // whether a handler is found.
            String ext = "" + fileExt(fileList.get(position).displayName);
            MimeTypeMap myMime = MimeTypeMap.getSingleton();
            Intent newIntent = new Intent(Intent.ACTION_VIEW);
            // Below Android 11 newPath is used as a file path and shared through the app's
            // FileProvider; from Android 11 on it is parsed as a URI string and passed directly.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                if (!ext.isEmpty()) {
                    String mimeType = myMime.getMimeTypeFromExtension(ext);
                    if (!TextUtils.isEmpty(mimeType)) {

                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                            Uri uri = Uri.parse(pathFile.getPath());
                            newIntent.setDataAndType(uri, mimeType);
                        } else {
                            // The authority is the package name plus ".provider", which has to
                            // match a FileProvider declared by the app for getUriForFile to
                            // succeed.
                            Uri uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".provider", pathFile);
                            newIntent.setDataAndType(uri, mimeType);
                        }
                        newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        newIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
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
            } else {// To handle Scope Storage
                if (!TextUtils.isEmpty(ext)) {
                    String mimeType = myMime.getMimeTypeFromExtension(ext);
                    if (!TextUtils.isEmpty(mimeType)) {

                        // Images open in FullScreenViewActivity through a one-item list stored in
                        // Utils. The PhotoItem carries the vault URI as its new path, plus the
                        // item's id, stored path and original file name.
                        if (mimeType.contains("image")) {
                            ArrayList<PhotoItem> list = new ArrayList<>();
                            DocumentFile uriDocmentItem = DocumentFile.fromSingleUri(requireActivity(), Uri.parse(path));
                            PhotoItem photoItem = new PhotoItem();
                            photoItem.setDisplayName(FileUtils.getOriginalFileName(getFileName(uriDocmentItem.getUri())));
                            photoItem.setNewPath(uriDocmentItem.getUri().toString());
                            File file1 = new File(uriDocmentItem.getUri().getPath());
                            photoItem.setSize(file1.length());
                            photoItem.setId(file.getId());
                            photoItem.setPath(file.getPath());
                            Log.e("FilesVaultFragment", "onItemClick getFileModifiedDate: " + getFileModifiedDate(uriDocmentItem.getUri()));
                            file1.getName();
                            photoItem.setMimeType(Utils.getMimeType(file1.getName()));
                            list.add(photoItem);
                            Utils.setPhotoItemList(list);
                            if (!Utils.getPhotoItemList().isEmpty()) {
                                Intent intent = new Intent(mContext, FullScreenViewActivity.class);
                                // "postion" is 0 because the list set above holds only this file;
                                // request 120 makes the vault reload when the viewer returns.
                                intent.putExtra("postion", 0);
                                intent.putExtra("typeFiles", 3);
                                intent.putExtra("isFromVault", true);
                                startActivityForResult(intent, 120);
                            }
                        } else if (mimeType.contains("video")) {
                            // The player gets the vault URI string of the tapped file as
                            // "filepath" and starts at once.
                            Intent i = new Intent(mContext, PlayerActivity.class);
                            i.putExtra("filepath", fileList.get(position).getNewPath());
                            startActivity(i);

                            final int finalPosition = position;
                            Handler handler = new Handler();
                            // After half a second the full list of vault videos and this file's
                            // index in it are posted on EventBus as a PlayVideoEvent marked as a
                            // sub-fragment event. The runnable reads fileList when it runs, not
                            // when it was posted.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ArrayList<String> videoList = new ArrayList<>();
                                    int videoPosition = -1;
                                    for (int j = 0; j < fileList.size(); j++) {
                                        String ext2 = "" + fileExt(fileList.get(j).displayName);
                                        String mimeType2 = myMime.getMimeTypeFromExtension(ext2);
                                        // Only names whose extension maps to a video MIME type are
                                        // collected, and the tapped file's index is taken within
                                        // that filtered list. Example: items a.mp4, b.pdf, c.mp4
                                        // and a tap on c.mp4 (position 2) give videoList a, c and
                                        // videoPosition 1.
                                        if (mimeType2 != null && mimeType2.contains("video")) {
                                            videoList.add(fileList.get(j).getNewPath());
                                            if (j == finalPosition) {
                                                videoPosition = videoList.size() - 1;
                                            }
                                        }
                                    }
                                    PlayVideoEvent event = new PlayVideoEvent(videoPosition, videoList);
                                    event.setSubFragment(true);
                                    EventBus.getDefault().post(event);
                                }
                            }, 500);
                        } else if (mimeType.contains("audio")) {
                            Uri uri = Uri.parse(fileList.get(position).newPath);
                            Intent audioIntent = new Intent(Intent.ACTION_VIEW);
                            audioIntent.setDataAndType(uri, "audio/*");
                            audioIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            startActivity(audioIntent);
                        } else {
                            // Other types are offered to any app that can view them, using the
                            // parsed URI and the exact MIME type found for the extension.
                            newIntent.setDataAndType(Uri.parse(path), mimeType);
                            newIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            try {
                                startActivity(newIntent);
                            } catch (ActivityNotFoundException e) {
                                AppUtils.showToast(mContext, "No handler for this type of file.");
                            }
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
     * Drops a query string, takes the text after the last dot, cuts it at the first % or /, and
     * lowercases it: "Clip.MP4?x=1" gives "mp4" and "a.b/c" gives "b". A name with no dot gives
     * null.
     */
    private String fileExt(String url) {
        if (url.indexOf("?") > -1) {
            url = url.substring(0, url.indexOf("?"));
        }
        if (url.lastIndexOf(".") == -1) {
            return null;
        } else {
            String ext = url.substring(url.lastIndexOf(".") + 1);
            if (ext.contains("%")) {
                ext = ext.substring(0, ext.indexOf("%"));
            }
            if (ext.indexOf("/") > -1) {
                ext = ext.substring(0, ext.indexOf("/"));
            }
            return ext.toLowerCase();

        }
    }

    /**
     * Enters selection mode and toggles the pressed row. Long-pressing the only checked row
     * unchecks it, so the count returns to 0 and the mode ends again.
     */
    @Override
    public void onItemLongClick(int position) {
        isSelectedMode = true;
        imageListAdapter.setSelectionMode(isSelectedMode);
        if (actionMode == null) {
            actionMode = requireActivity().startActionMode(callback);
        }
        toggleSelection(position);
        actionMode.setTitle(countSelected + " " + getString(R.string.selected));
        if (countSelected == 0) {
            actionMode.finish();
            isSelectedMode = false;
            imageListAdapter.setSelectionMode(isSelectedMode);
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    /**
     * Same actions as the toolbar popup, for menu items that reach the fragment because
     * setHasOptionsMenu was enabled in onCreateView.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_open_recover:
                Intent intent = new Intent(mContext, TrashActivity.class);
                intent.putExtra("Type", "trashfiles");
                startActivityForResult(intent, 120);
                return true;
            case R.id.action_select_all:
                if (fileList.size() > 0) {
                    isSelectedMode = true;
                    imageListAdapter.setSelectionMode(isSelectedMode);
                    if (actionMode == null) {
                        actionMode = requireActivity().startActionMode(callback);
                    }
                    selectAll();
                    actionMode.setTitle(countSelected + " " + getString(R.string.selected));
                } else {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.no_file), Toast.LENGTH_SHORT).show();
                }
                return true;
            case R.id.action_sort:
                dialogSort();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The dialog edits a pending choice that starts from the stored "sort_type". Only the Sort
     * button applies and saves it, so Cancel leaves both the list order and the preference
     * unchanged.
     */
    public void dialogSort() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.RoundedCornersDialog2);
        View inflate = View.inflate(getContext(), R.layout.layout_dialog_sort_1, null);
        builder.setView(inflate);
        AlertDialog bottomSheetDialog = builder.create();

        AppCompatButton btnNegative = inflate.findViewById(R.id.button_negative);
        AppCompatButton btnPositive = inflate.findViewById(R.id.button_positive);
        LinearLayout li_name_aes = inflate.findViewById(R.id.li_name_aes);
        LinearLayout li_name_des = inflate.findViewById(R.id.li_name_des);
        LinearLayout li_size_aes = inflate.findViewById(R.id.li_size_aes);
        LinearLayout li_size_des = inflate.findViewById(R.id.li_size_des);
        LinearLayout ll_date_aes = inflate.findViewById(R.id.li_date_aes);
        LinearLayout li_date_des = inflate.findViewById(R.id.li_date_des);

        // A one-element array lets the click lambdas change the choice, since locals captured by
        // lambdas must be effectively final.
        final int[] selectedId = {PreferenceHelper.getIntValue(requireActivity(), "sort_type", 0)};
        changeSelectedData(inflate, selectedId[0]);
        li_name_aes.setOnClickListener(v -> {
            selectedId[0] = 0;
            changeSelectedData(inflate, selectedId[0]);
        });
        li_name_des.setOnClickListener(v -> {
            selectedId[0] = 1;
            changeSelectedData(inflate, selectedId[0]);
        });
        li_size_aes.setOnClickListener(v -> {
            selectedId[0] = 2;
            changeSelectedData(inflate, selectedId[0]);
        });
        li_size_des.setOnClickListener(v -> {
            selectedId[0] = 3;
            changeSelectedData(inflate, selectedId[0]);
        });
        ll_date_aes.setOnClickListener(v -> {
            selectedId[0] = 4;
            changeSelectedData(inflate, selectedId[0]);
        });
        li_date_des.setOnClickListener(v -> {
            selectedId[0] = 5;
            changeSelectedData(inflate, selectedId[0]);
        });
        TextView textView_title = inflate.findViewById(R.id.textView_title);
        TextView textView_message = inflate.findViewById(R.id.textView_message);
        textView_title.setText(R.string.txt_sort_data);
        textView_message.setText("");

        btnNegative.setText(R.string.txt_cancel);
        btnPositive.setText(R.string.txt_sort);

        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The list is sorted before the id is saved, and the next Init reads that saved
                // id, so the order survives reloads.
                sortData(selectedId[0]);
                PreferenceHelper.setIntValue(requireActivity(), "sort_type", selectedId[0]);
                bottomSheetDialog.dismiss();
            }
        });

        bottomSheetDialog.setContentView(inflate);

        bottomSheetDialog.show();
    }

    /**
     * Resets the six rows to the neutral colour, then tints the row matching id with appColor. Ids
     * follow the sortData numbering, and an id outside 0–5 leaves every row neutral.
     */
    private void changeSelectedData(View inflate, int id) {
        ImageView imgNameAsc = inflate.findViewById(R.id.img_name_aes);
        ImageView imgNameDes = inflate.findViewById(R.id.img_name_des);
        ImageView imgSizeAsc = inflate.findViewById(R.id.img_size_aes);
        ImageView imgSizeDes = inflate.findViewById(R.id.img_size_des);
        ImageView imgDateAsc = inflate.findViewById(R.id.img_date_aes);
        ImageView imgDateDes = inflate.findViewById(R.id.img_date_des);
        TextView txtNameAsc = inflate.findViewById(R.id.rb_name_aes);
        TextView txtNameDes = inflate.findViewById(R.id.rb_name_des);
        TextView txtSizeAsc = inflate.findViewById(R.id.rb_size_aes);
        TextView txtSizeDes = inflate.findViewById(R.id.rb_size_des);
        TextView txtDateAsc = inflate.findViewById(R.id.rb_date_aes);
        TextView txtDateDes = inflate.findViewById(R.id.rb_date_des);

        imgNameAsc.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.text_black), android.graphics.PorterDuff.Mode.MULTIPLY);
        txtNameAsc.setTextColor(getResources().getColor(R.color.text_black));
        imgNameDes.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.text_black), android.graphics.PorterDuff.Mode.MULTIPLY);
        txtNameDes.setTextColor(getResources().getColor(R.color.text_black));
        imgSizeAsc.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.text_black), android.graphics.PorterDuff.Mode.MULTIPLY);
        txtSizeAsc.setTextColor(getResources().getColor(R.color.text_black));
        imgSizeDes.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.text_black), android.graphics.PorterDuff.Mode.MULTIPLY);
        txtSizeDes.setTextColor(getResources().getColor(R.color.text_black));
        imgDateAsc.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.text_black), android.graphics.PorterDuff.Mode.MULTIPLY);
        txtDateDes.setTextColor(getResources().getColor(R.color.text_black));
        imgDateDes.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.text_black), android.graphics.PorterDuff.Mode.MULTIPLY);
        txtDateAsc.setTextColor(getResources().getColor(R.color.text_black));

        switch (id) {
            case 0:
                imgNameAsc.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.appColor), android.graphics.PorterDuff.Mode.MULTIPLY);
                txtNameAsc.setTextColor(getResources().getColor(R.color.appColor));
                break;
            case 1:
                imgNameDes.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.appColor), android.graphics.PorterDuff.Mode.MULTIPLY);
                txtNameDes.setTextColor(getResources().getColor(R.color.appColor));
                break;
            case 2:
                imgSizeAsc.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.appColor), android.graphics.PorterDuff.Mode.MULTIPLY);
                txtSizeAsc.setTextColor(getResources().getColor(R.color.appColor));
                break;
            case 3:
                imgSizeDes.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.appColor), android.graphics.PorterDuff.Mode.MULTIPLY);
                txtSizeDes.setTextColor(getResources().getColor(R.color.appColor));
                break;
            case 4:
                imgDateAsc.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.appColor), android.graphics.PorterDuff.Mode.MULTIPLY);
                txtDateAsc.setTextColor(getResources().getColor(R.color.appColor));
                break;
            case 5:
                imgDateDes.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.appColor), android.graphics.PorterDuff.Mode.MULTIPLY);
                txtDateDes.setTextColor(getResources().getColor(R.color.appColor));
                break;

        }
    }

    /**
     * This sorts a copy of fileList on a worker thread, and fileList and the adapter are updated
     * later on the UI thread. Ids 0–5 mean name ascending/descending, size ascending/descending and date
     * ascending/descending. These are the same ids stored under "sort_type" and shown in
     * dialogSort.
     */
    public void sortData(int id) {
        // Captured on the calling thread for the final runOnUiThread post, which runs after the
        // worker has finished sorting.
        final Activity activity = getActivity();
        final ArrayList<FileItem> sortedList = new ArrayList<>(fileList);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // An id outside 0–5 matches no case, so the snapshot is written back in its
                // current order.
                switch (id) {
                    case 0:
                        Collections.sort(sortedList, new Comparator<FileItem>() {
                            @Override
                            public int compare(FileItem listData, FileItem t1) {
                                String fileName = listData.getDisplayName().toLowerCase();
                                String fileName1 = t1.getDisplayName().toLowerCase();
                                return fileName.compareTo(fileName1);
                            }
                        });
                        imageListAdapter.setData(fileList);
                        break;
                    case 1:
                        Collections.sort(sortedList, new Comparator<FileItem>() {
                            @Override
                            public int compare(FileItem listData, FileItem t1) {
                                String fileName = listData.getDisplayName().toLowerCase();
                                String fileName1 = t1.getDisplayName().toLowerCase();
                                return fileName1.compareTo(fileName);
                            }
                        });
                        imageListAdapter.setData(fileList);
                        break;
                    case 2:
                        Collections.sort(sortedList, new Comparator<FileItem>() {
                            @Override
                            public int compare(FileItem listData, FileItem t1) {
                                // Sizes are compared in whole thousands of bytes, so 1500 and 1999
                                // bytes both become 1 and compare equal. Collections.sort is
                                // stable, so such files keep their current relative order.
                                int size1 = (int) (listData.getSize() / 1000);
                                int size2 = (int) (t1.getSize() / 1000);
                                return Integer.compare(size1, size2);
                            }
                        });
                        imageListAdapter.setData(fileList);
                        break;
                    case 3:
                        Collections.sort(sortedList, new Comparator<FileItem>() {
                            @Override
                            public int compare(FileItem listData, FileItem t1) {
                                int size1 = (int) (listData.getSize() / 1000);
                                int size2 = (int) (t1.getSize() / 1000);

                                return Integer.compare(size2, size1);
                            }
                        });
                        imageListAdapter.setData(fileList);
                        break;
                    case 4:
                        try {
                            Collections.sort(sortedList, new Comparator<FileItem>() {
                                @Override
                                public int compare(FileItem listData, FileItem t1) {
                                    // Dates come from DocumentFile.lastModified on each newPath
                                    // URI and are queried again for every comparison. An exception
                                    // thrown during sorting is caught and printed, and the
                                    // snapshot keeps whatever order it has at that point.
                                    DocumentFile uriDocument1 = DocumentFile.fromSingleUri(requireActivity(), Uri.parse(listData.getNewPath()));
                                    DocumentFile uriDocument2 = DocumentFile.fromSingleUri(requireActivity(), Uri.parse(t1.getNewPath()));

                                    long dateAdded1 = uriDocument1.lastModified();
                                    long dateAdded2 = uriDocument2.lastModified();

                                    return Long.compare(dateAdded1, dateAdded2);
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                            imageListAdapter.setData(fileList);
                        }
                        imageListAdapter.setData(fileList);
                        break;
                    case 5:
                        try {
                            Collections.sort(sortedList, new Comparator<FileItem>() {
                                @Override
                                public int compare(FileItem listData, FileItem t1) {
                                    // Same date lookup as the ascending case, with the arguments
                                    // swapped in the final comparison to give newest first.
                                    DocumentFile uriDocument1 = DocumentFile.fromSingleUri(requireActivity(), Uri.parse(listData.getNewPath()));
                                    DocumentFile uriDocument2 = DocumentFile.fromSingleUri(requireActivity(), Uri.parse(t1.getNewPath()));

                                    long dateAdded1 = uriDocument1.lastModified();
                                    long dateAdded2 = uriDocument2.lastModified();

                                    return Long.compare(dateAdded2, dateAdded1);
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                            imageListAdapter.setData(fileList);
                        }
                        imageListAdapter.setData(fileList);
                        break;
                }

                // fileList is cleared and refilled from the sorted snapshot only in this UI-thread
                // step, and the adapter is told to redraw afterwards; exceptions here are printed
                // and otherwise ignored.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            AppUtils.hideProgressDialog();
                            fileList.clear();
                            fileList.addAll(sortedList);
                            if (imageListAdapter != null)
                                imageListAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Flips one item's checked flag and moves countSelected by one, then picks the select-all
     * title and icon. Example: with 3 files and two checked, toggling the third makes
     * countSelected 3 and isSelectedAll true, and the icon switches to dselect_all. It needs
     * actionMode to be set, and both callers create it first.
     */
    private void toggleSelection(int position) {
        fileList.get(position).checked = !fileList.get(position).isChecked();
        if (fileList.get(position).checked) {
            countSelected++;
        } else {
            countSelected--;
        }
        if (countSelected == fileList.size()) {
            isSelectedAll = true;
            actionMode.getMenu().findItem(R.id.action_select_all).setTitle(getResources().getString(R.string.un_select_all));
            ImageView actionSelectAll = (ImageView) actionMode.getMenu().findItem(R.id.action_select_all).getActionView();
            actionSelectAll.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.dselect_all));
        } else {
            isSelectedAll = false;
            actionMode.getMenu().findItem(R.id.action_select_all).setTitle(getResources().getString(R.string.select_all));
            ImageView actionSelectAll = (ImageView) actionMode.getMenu().findItem(R.id.action_select_all).getActionView();
            actionSelectAll.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.select_all));
        }
        imageListAdapter.notifyDataSetChanged();
    }

    /**
     * Unchecks every item and clears the selection state and counters. It is called from
     * onDestroyActionMode and does not touch actionMode's menu while the mode is ending.
     */
    private void deselectAll() {
        for (int i = 0, l = fileList.size(); i < l; i++) {
            fileList.get(i).checked = false;
        }
        isSelectedMode = false;
        imageListAdapter.setSelectionMode(isSelectedMode);
        countSelected = 0;
        isSelectedAll = false;
        imageListAdapter.notifyDataSetChanged();
    }

    /**
     * Needs a live actionMode, since it writes the mode's title, menu title and action view; every
     * caller starts the mode first.
     */
    private void selectAll() {
        for (int i = 0, l = fileList.size(); i < l; i++) {
            fileList.get(i).checked = true;
        }
        isSelectedMode = true;
        imageListAdapter.setSelectionMode(isSelectedMode);
        countSelected = fileList.size();
        isSelectedAll = true;
        actionMode.setTitle(countSelected + " " + getString(R.string.selected));
        actionMode.getMenu().findItem(R.id.action_select_all).setTitle(getResources().getString(R.string.un_select_all));
        ImageView actionSelectAll = (ImageView) actionMode.getMenu().findItem(R.id.action_select_all).getActionView();
        actionSelectAll.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.dselect_all));
        imageListAdapter.notifyDataSetChanged();
    }

    /**
     * Collects the checked items in list order. Each action calls it again, so whatever is checked
     * at the moment of the action is what gets processed.
     */
    private ArrayList<FileItem> getSelected() {
        ArrayList<FileItem> selectedItems = new ArrayList<>();
        for (int i = 0, l = fileList.size(); i < l; i++) {
            if (fileList.get(i).isChecked()) {
                selectedItems.add(fileList.get(i));
            }
        }
        return selectedItems;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The system delete dialog may outlive this instance, and its result needs the batch.
        outState.putSerializable("targetFilesPath", targetFilesPath);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Utils.updateLanguage(getActivity());
        if (requestCode == EX_FILE_PICKER_RESULT) {
            // A cancelled picker produces no hide at all.
            if (resultCode == Activity.RESULT_OK) {
                ExFilePickerResult result = ExFilePickerResult.getFromIntent(data);
                List<FileItem> fileItemList = new ArrayList<>();
                // Each picked name is appended to the picker's directory path. An empty result
                // still reaches hideAllImage, which does nothing for an empty list.
                if (result != null && result.getCount() > 0) {
                    for (int j = 0; j < result.getCount(); j++) {
                        FileItem fileItem = new FileItem();
                        fileItem.setPath(result.getPath() + result.getNames().get(j));
                        fileItemList.add(fileItem);
                    }
                }
                hideAllImage(fileItemList);
            }
        } else if (requestCode == 1001) {
            // The hide progress dialog is closed whatever the user chose in the system dialog.
            if (progressDialogHide != null) {
                progressDialogHide.hideProgress();
            }
            if (resultCode == Activity.RESULT_OK) {
                // Approval means the system deletes the originals, so the hidden copies kept in
                // targetFilesPath are recorded in the database and the list is reloaded.
                OperationUtils.insertFilesinDB(targetFilesPath, databaseHelper);
                AppUtils.showToast(mContext, R.string.hide_success_msg);
                Init();
                AppOpenManagers.isDialogOpen = false;
            } else {
                // On refusal the originals stay where they were, and each copy already made at
                // newPath is removed so it does not linger: content URIs through DocumentFile,
                // plain paths through File.
                for (FileItem fileItem : targetFilesPath) {
                    String path = fileItem.newPath;
                    if (path != null && !path.trim().isEmpty()) {
                        if (OperationUtils.isContentUri(path)) {
                            DocumentFile file = DocumentFile.fromSingleUri(mContext, Uri.parse(path));
                            if (file != null && file.exists()) {
                                file.delete();
                            }
                        } else {
                            File file = new File(path);
                            if (file.exists()) {
                                file.delete();
                            }
                        }
                    }
                }
                Init();
                AppOpenManagers.isDialogOpen = false;
            }
        }
        // Checked apart from the chain above; returning from the trash screen or the viewer
        // reloads the whole list through refresh.
        if (requestCode == 120) {
            refresh();
        }
    }

    /**
     * Shows a progress dialog sized to the batch. A worker thread then keeps the paths that exist,
     * media-scans them to obtain their URIs, and passes the path-to-URI pairs to
     * OperationUtils.hideFiles once every scan has reported. A non-empty return goes to
     * requestDeletePermission; an empty one finishes the hide at once.
     */
    private void hideAllImage(final List<FileItem> videoItemList) {
        if (videoItemList != null && videoItemList.size() > 0) {
            // An older progress dialog that is still showing is closed first, so only one dialog
            // tracks the current batch.
            if (progressDialogHide != null && progressDialogHide.isShowDialog()) {
                progressDialogHide.hideProgress();
                progressDialogHide = null;
            }
            progressDialogHide = new CustomProgressHide(videoItemList.size(), false);
            progressDialogHide.showProgress(requireActivity());

            new Thread(new Runnable() {
                @Override
                public void run() {

                    final List<String> filePathList = new ArrayList<>();
                    for (FileItem item : videoItemList) {
                        // Paths that no longer exist on disk are dropped before scanning, and the
                        // completion check below counts only the paths that remain.
                        File file = new File(item.getPath());
                        if (file.exists()) {
                            filePathList.add(item.getPath());
                        }
                    }
                    final String[] stringPathArray = new String[filePathList.size()];
                    filePathList.toArray(stringPathArray);

                    final List<FileItem> tagetFilesPath = new ArrayList<>();
                    final HashMap<String, Uri> selectedList = new HashMap<>();

                    // Null MIME types let the scanner infer each type from the file extension.
                    MediaScannerConnection.scanFile(mContext, stringPathArray, null,
                            new MediaScannerConnection.OnScanCompletedListener() {
                                public void onScanCompleted(String path, Uri uri) {
                                    // One callback arrives per scanned path. The map is keyed by
                                    // path, and hiding starts when its size reaches the array
                                    // length; with three picked files it starts on the third
                                    // callback.
                                    selectedList.put(path, uri);
                                    if (selectedList.size() == stringPathArray.length) {

                                        // Progress callbacks from the hiding work are posted to
                                        // the UI thread. updateProgressAbove13 also records each
                                        // hidden copy in tagetFilesPath so the delete-request
                                        // result can insert or remove them later.
                                        final ArrayList<Uri> list = OperationUtils.hideFiles(mContext, selectedList, databaseHelper, 5, new updateProgressInterface() {
                                            @Override
                                            public void updateProgress(int i, String displayName) {
                                                requireActivity().runOnUiThread(() -> {
                                                    progressDialogHide.updateProgressData(i, displayName);
                                                });
                                            }

                                            @Override
                                            public void updateProgressAbove13(int i, String displayName, String string, FileItem fileItem) {
                                                requireActivity().runOnUiThread(() -> {
                                                    tagetFilesPath.add(fileItem);
                                                    progressDialogHide.updateProgressData(i, displayName);
                                                });
                                            }
                                        });

                                        // Progress posts issued while hideFiles ran are queued
                                        // ahead of this one, so tagetFilesPath is filled before it
                                        // is copied. A non-empty list holds URIs the app has to
                                        // ask the system to delete, so the batch waits for request
                                        // 1001.
                                        requireActivity().runOnUiThread(() -> {
                                            if (list.size() > 0) {
                                                progressDialogHide.hideProgress();
                                                requestDeletePermission(list, tagetFilesPath);
                                            } else {
                                                progressDialogHide.hideProgress();
                                                Init();
                                                AppUtils.showToast(mContext, R.string.hide_success_msg);
                                                AppOpenManagers.isDialogOpen = false;
                                            }
                                        });
                                    }
                                }
                            });
                }
            }).start();
        }
    }

    /**
     * Copies the hidden items into targetFilesPath before launching the request, because the
     * answer arrives later in onActivityResult, possibly in a recreated fragment that reads the
     * field back from saved state. MediaStore.createDeleteRequest exists from Android 11 on, so
     * the request is made only there; a failure is only printed.
     */
    private void requestDeletePermission(List<Uri> tagetFilesPath, List<FileItem> filesItems) {
        AppUtils.hideProgressDialog();
        try {
            targetFilesPath = new ArrayList<>();
            targetFilesPath.addAll(filesItems);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // isDialogOpen is raised while the system dialog is up and lowered again in each
                // branch of the 1001 result.
                AppOpenManagers.isDialogOpen = true;
                PendingIntent pi = MediaStore.createDeleteRequest(requireActivity().getContentResolver(), tagetFilesPath);

                // Started through the fragment so the result returns to this fragment's
                // onActivityResult with request code 1001.
                startIntentSenderForResult(pi.getIntentSender(), 1001, null, 0, 0, 0, null);

            }

        } catch (Exception e) {
            System.out.println("AFTER HIDE : " + e.getMessage());
        }
    }

    /**
     * Creates the Utils.hideFile folder when it is absent, and then the Utils.nohideFile folder;
     * the results of mkdirs are not checked.
     */
    public void createFileDir() {
        File videos = new File(Utils.hideFile);
        if (!videos.exists()) {
            videos.mkdirs();
            Log.e("TAG", "createFileDir: mkdir");
        }
        createNoFileDir();
    }

    /**
     * Returns true when the restore folder already exists or mkdirs created it. When it returns
     * false the unhide dialog only closes and restores nothing.
     */
    public boolean createUnhideImageDir() {
        File dir = new File(Utils.restorePathFiles);
        if (!dir.exists()) {
            return dir.mkdirs();
        }
        return true;
    }

    private void createNoFileDir() {
        File gallery_files = new File(Utils.nohideFile);
        if (!gallery_files.exists()) {
            gallery_files.mkdirs();
            Log.i("ContentValues", "createFileDir: mkdir");
        } else {
            Log.i("ContentValues", "createFileDir:not exi ");
        }
    }

    /**
     * Asks for confirmation, then restores the selected items on a worker thread. A database row
     * is deleted only after its file was restored, so an item whose restore fails stays in the
     * vault.
     */
    public void dialogUnHideFile(Activity activity) {
        Utils.updateLanguage(getActivity());
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity, R.style.BottomSheetDialogTheme);
        View bottomSheetView = View.inflate(activity, R.layout.layout_alert_dialog_delete, null);

        LottieAnimationView animationView = bottomSheetView.findViewById(R.id.animation_view);
        AppCompatButton btnOk = bottomSheetView.findViewById(R.id.button_positive);
        AppCompatButton btnCancel = bottomSheetView.findViewById(R.id.button_negative);
        TextView textView_title = bottomSheetView.findViewById(R.id.textView_title);
        TextView textView_message = bottomSheetView.findViewById(R.id.textView_message);
        textView_title.setText(R.string.txt_unhide_files);
        textView_title.setVisibility(View.VISIBLE);
        textView_message.setText(R.string.txt_are_you_sure_unhide);
        btnOk.setText(R.string.txt_unhide);
        btnCancel.setText(R.string.txt_cancel);
        animationView.setAnimation(R.raw.anim_unhide);

        btnOk.setOnClickListener(v -> {
            if (createUnhideImageDir()) {
                ArrayList<FileItem> selected = getSelected();

                if (progressDialogHide != null && progressDialogHide.isShowDialog()) {
                    progressDialogHide.hideProgress();
                    progressDialogHide = null;
                }
                progressDialogHide = new CustomProgressHide(selected.size(), true);
                progressDialogHide.showProgress(requireActivity());

                new Thread(new Runnable() {
                    @Override
                    public void run() {

                        // An array wrapper lets the loop record a failure that the final lambda
                        // reads. One failed restore suppresses the success toast, while the
                        // remaining items are still processed.
                        boolean[] allRestored = {true};
                        for (int i = 0; i < selected.size(); i++) {
                            FileItem fileItem = selected.get(i);
                            // Each item is restored from its vault copy at newPath to the restore
                            // folder plus its display name, and its stored original path is passed
                            // along as well.
                            boolean result = OperationUtils.unHideFile(mContext, fileItem.getPath(), fileItem.getNewPath(), Utils.restorePathFiles + fileItem.getDisplayName(), 3);
                            final int finalI = i;
                            final FileItem finalFileItem = fileItem;
                            // The activity is read again on every step because the user may leave
                            // while the thread runs. Progress updates are skipped once it is gone,
                            // and so are the final cleanup and reload.
                            Activity act = getActivity();
                            if (act != null) act.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressDialogHide.updateProgressData(finalI, finalFileItem.displayName);
                                }
                            });
                            if (result) {
                                databaseHelper.deleteFileItem(fileItem.getId());
                            } else {
                                allRestored[0] = false;
                            }
                        }
                        Activity act = getActivity();
                        if (act == null) {
                            return;
                        }
                        act.runOnUiThread(() -> {

                            // The mode is finished while countSelected is still non-zero, so
                            // onDestroyActionMode unchecks the items; Init then reloads from the
                            // database without the restored rows.
                            if (actionMode != null) {
                                actionMode.finish();
                            }
                            countSelected = 0;
                            progressDialogHide.hideProgress();
                            if (allRestored[0]) {
                                AppUtils.showToast(mContext, R.string.un_hide_success_msg);
                            }
                            Init();
                            AppOpenManagers.isDialogOpen = false;

                        });

                    }
                }).start();
            }

            bottomSheetDialog.dismiss();
        });

        btnCancel.setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
        });
        bottomSheetDialog.setContentView(bottomSheetView);
        bottomSheetDialog.show();
    }

    /**
     * Asks for confirmation before deleting the selected items. The trash choice and, when
     * isbackup is set, the cloud choice are passed to DeleteCloudFileTask.
     */
    public void dialogDeleteVideoView(Activity activity) {
        Utils.updateLanguage(getActivity());
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity, R.style.BottomSheetDialogTheme);
        View bottomSheetView = View.inflate(activity, R.layout.layout_alert_dialog_delete, null);
        LottieAnimationView animationView = bottomSheetView.findViewById(R.id.animation_view);
        // btnOk is bound to the negative button and relabelled Cancel below, while btnCancel is
        // the positive button labelled Delete; the listeners below act according to those labels.
        AppCompatButton btnOk = bottomSheetView.findViewById(R.id.button_negative);
        AppCompatButton btnCancel = bottomSheetView.findViewById(R.id.button_positive);
        TextView textView_title = bottomSheetView.findViewById(R.id.textView_title);
        TextView textView_message = bottomSheetView.findViewById(R.id.textView_message);

        CheckBox chk_trash = bottomSheetView.findViewById(R.id.chk_trash);
        CheckBox chk_cloud = bottomSheetView.findViewById(R.id.chk_cloud);
        LinearLayout lin_careful = bottomSheetView.findViewById(R.id.lin_careful);
        animationView.setAnimation(R.raw.anim_delete);
        // Read once here only to show the count in the message; DeleteCloudFileTask reads the
        // selection again when it runs.
        final ArrayList<FileItem> selected = getSelected();

        textView_title.setText(R.string.txt_delete_files);

        textView_title.setVisibility(View.VISIBLE);
        textView_message.setText(getString(R.string.txt_delete_selected) + " " + selected.size() + " " + getString(R.string.txt_files_ques));

        if (isbackup) {
            chk_cloud.setVisibility(View.VISIBLE);
        } else {
            chk_cloud.setVisibility(View.GONE);
        }
        // The warning row shows only when no safer option is ticked. With isbackup false that
        // means trash is unticked; with isbackup true it means both trash and cloud are unticked.
        // The cloud listener below mirrors this rule.
        chk_trash.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    lin_careful.setVisibility(View.GONE);
                } else if (isbackup) {
                    if (chk_cloud.isChecked()) {
                        lin_careful.setVisibility(View.GONE);
                    } else {
                        lin_careful.setVisibility(View.VISIBLE);
                    }
                } else {
                    lin_careful.setVisibility(View.VISIBLE);
                }
            }
        });
        chk_cloud.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    lin_careful.setVisibility(View.GONE);
                } else if (isbackup) {
                    if (chk_trash.isChecked()) {
                        lin_careful.setVisibility(View.GONE);
                    } else {
                        lin_careful.setVisibility(View.VISIBLE);
                    }
                } else {
                    lin_careful.setVisibility(View.VISIBLE);
                }
            }
        });
        btnOk.setText(R.string.txt_cancel);
        btnCancel.setText(R.string.txt_delete);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling also ends the selection. finish runs while countSelected is still
                // non-zero, so onDestroyActionMode unchecks the items before the counter is reset.
                if (actionMode != null) {
                    actionMode.finish();
                }
                countSelected = 0;
                bottomSheetDialog.dismiss();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getGoogleService assigns service only when a network is available and an account
                // name is stored; otherwise the task receives whatever service held before.
                getGoogleService();
                DeleteCloudFileTask deleteCloudFileTask = new DeleteCloudFileTask(mContext, chk_trash.isChecked(), chk_cloud.isChecked());
                deleteCloudFileTask.execute();
                bottomSheetDialog.dismiss();
            }
        });

        chk_trash.setVisibility(View.VISIBLE);
        bottomSheetDialog.setContentView(bottomSheetView);
        bottomSheetDialog.show();
    }

    /**
     * Builds a Drive client limited to the DRIVE_FILE scope for the account name stored under
     * PreferenceHelper.AccountName. With no network or an empty stored name, service and
     * credential's account are left as they were.
     */
    private void getGoogleService() {
        if (Utils.isNetworkAvailable(mContext)) {
            credential = GoogleAccountCredential.usingOAuth2(mContext, Arrays.asList(DriveScopes.DRIVE_FILE));
            String name = PreferenceHelper.getValue(mContext, PreferenceHelper.AccountName, "");
            if (name.length() > 0) {
                credential.setSelectedAccountName(name);
                service = getDriveService(credential);
            }
        }
    }

    private Drive getDriveService(GoogleAccountCredential credential) {
        // Uses the Android HTTP transport and Gson JSON parsing, and gives the client the app name
        // as its application name.
        return new com.google.api.services.drive.Drive.Builder(AndroidHttp.newCompatibleTransport(), new GsonFactory(), credential).setApplicationName(getString(R.string.app_name)).build();
    }

    /**
     * Runs the deletes off the UI thread behind an indeterminate, non-cancelable progress dialog,
     * then removes the deleted items from fileList in place. Both the background step and the
     * finishing step call getSelected, so they rely on the checked flags not changing while the
     * task runs.
     */
    public class DeleteCloudFileTask extends AsyncTask<String, String, String> {
        Context context;
        ProgressDialog pd;
        boolean isCheckedTrash;
        boolean isCheckCloud;

        public DeleteCloudFileTask(Context context, boolean isCheckedTrash, boolean isCheckCloud) {
            this.isCheckedTrash = isCheckedTrash;
            this.isCheckCloud = isCheckCloud;
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd = new ProgressDialog(requireActivity());
            pd.setTitle(context.getString(R.string.connected_server_msg));
            pd.setMessage(context.getString(R.string.please_wait_msg));
            pd.setCancelable(false);
            pd.setIndeterminate(true);
            pd.show();
        }

        @Override
        protected String doInBackground(String... files) {
            ArrayList<com.almetix.file.vault.core.db.FileItem> selected = getSelected();
            for (int i = 0; i < selected.size(); i++) {
                com.almetix.file.vault.core.db.FileItem fileItem = selected.get(i);
                // Each item is deleted by its id and vault URI. The trash and cloud choices and
                // the Drive service are forwarded to OperationUtils.deleteImageVideoFile, which
                // applies them.
                OperationUtils.deleteImageVideoFile(mContext, fileItem.getId(), fileItem.getNewPath(), databaseHelper, isCheckedTrash, isCheckCloud, service, 3);
            }
            return "null";
        }

        @Override
        protected void onPostExecute(String code) {
            super.onPostExecute(code);
            pd.dismiss();
            // removeAll takes out the same checked items, so the list updates without reloading
            // the database. The ActionMode is finished afterwards while countSelected is still
            // set, so onDestroyActionMode clears the selection state.
            fileList.removeAll(getSelected());
            imageListAdapter.notifyDataSetChanged();
            // Switches the list, the banner card and the empty view the same way Init does, based
            // on what remains after the removal.
            if (fileList.size() > 0) {
                recycler_photolist.setVisibility(View.VISIBLE);
                clMainContainer.setVisibility(View.VISIBLE);
                lin_nodata.setVisibility(View.GONE);
            } else {
                recycler_photolist.setVisibility(View.GONE);
                clMainContainer.setVisibility(View.GONE);
                lin_nodata.setVisibility(View.VISIBLE);
            }
            Toast.makeText(mContext, requireContext().getString(R.string.delete_files_successfully), Toast.LENGTH_SHORT).show();

            // Finishing the mode restores the add row and hides the Unhide/Delete bar through
            // onDestroyActionMode.
            if (actionMode != null) {
                actionMode.finish();
            }
            countSelected = 0;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Closes any progress dialog shown through AppUtils so it does not stay on screen after
        // the fragment is gone.
        AppUtils.hideProgressDialog();
    }


    public void setAdsData() {
    }
}
