/*
 * Shows the photos recorded in the vault database as a list or grid, and runs hiding new photos
 * into the vault, restoring them, and deleting them locally, to trash or from Google Drive. Init
 * reloads the shared imagesList from DatabaseHelper and re-sorts it by the saved sort type; the
 * adapter, the selection code and the share, unhide and delete actions all read that same list.
 * Selection runs through an ActionMode whose callback resets countSelected when a mode starts and
 * clears the checked flags when it ends with items still counted. Hiding scans files with
 * MediaScannerConnection and hands them to OperationUtils. On API 30 and later it then asks the
 * system to delete the originals, and finishes in onActivityResult with request code 1001.
 */
package com.almetix.file.vault.gdrive.fragments;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.almetix.file.vault.adapters.ImageListAdapter;
import com.almetix.file.vault.adapters.OnItemClickListner;
import com.almetix.file.vault.core.ads.AdEventListener;
import com.almetix.file.vault.core.ads.AdmobAdManager;
import com.almetix.file.vault.core.ads.AppOpenManagers;
import com.almetix.file.vault.core.db.DatabaseHelper;
import com.almetix.file.vault.core.db.FileItem;
import com.almetix.file.vault.multipleimageselect.Constants;
import com.almetix.file.vault.ui.activities.AlbumSelectActivity;
import com.almetix.file.vault.ui.utils.AdsTypes;
import com.almetix.file.vault.ui.utils.AppUtils;
import com.almetix.file.vault.ui.utils.FileUtils;
import com.almetix.file.vault.ui.utils.OperationUtils;
import com.almetix.file.vault.ui.utils.PreferenceHelper;
import com.almetix.file.vault.ui.utils.Utils;
import com.almetix.file.vault.ui.utils.updateProgressInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Serves as click listener for the toolbar back button, the add-photos bar and the bottom option
 * bar, and as the adapter's item listener. Sorting, hiding, unhiding and the delete task run off
 * the main thread and post their UI updates back through the activity.
 */
public class PhotoVaultFragment extends Fragment implements View.OnClickListener, OnItemClickListner {

    private static final String TAG = "PhotoVaultFragment";
    private View view;
    Context mContext;
    RecyclerView recycler_photolist;
    ImageListAdapter imageListAdapter;
    /**
     * The one list behind the adapter. Sorting and reloads clear and refill it in place rather
     * than replacing it, so the adapter's reference stays valid; each PhotoItem's checked flag is
     * the selection state.
     */
    final ArrayList<PhotoItem> imagesList = new ArrayList<>();
    LinearLayout lin_nodata;
    GridLayoutManager gridLayoutManager;
    /**
     * Controls whether the delete dialog shows the cloud-delete checkbox and whether that checkbox
     * counts when deciding if the warning panel shows.
     */
    boolean isbackup = false;
    private ActionBar actionBar;
    Toolbar toolbar;
    /**
     * Number of items whose checked flag is true. toggleSelection, selectAll and deselectAll keep
     * it in step, and it is reset to zero each time an ActionMode is created.
     */
    private int countSelected;
    /**
     * True while taps toggle selection instead of opening the full-screen viewer; it is mirrored
     * into the adapter through setSelectionMode.
     */
    boolean isSelectedMode = false;
    /**
     * True when countSelected equals the list size; in that state the select-all action finishes
     * the ActionMode instead of selecting.
     */
    boolean isSelectedAll = false;
    FullScreenViewActivity fullScreenViewActivity;
    DatabaseHelper databaseHelper;

    AdmobAdManager admobAdManager;
    FrameLayout banner_container;
    FrameLayout clMainContainer;
    ShimmerFrameLayout shimmerFrameLayout;
    RelativeLayout adContainer;

    LinearLayout llAddNewPhotos;
    AppCompatButton tvAddPhotos;
    private LinearLayout layoutOptions, llUnHide, llDelete, llShare;
    /**
     * Drive client built by getGoogleService just before a delete; it keeps its previous value,
     * initially null, when offline or when no account name is stored.
     */
    public Drive service;
    private GoogleAccountCredential credential;
    boolean isFABOpen = false;

    /**
     * Loads a banner only when there is at least one photo and a network connection; otherwise
     * both ad containers are hidden, so an empty vault shows no ad space. Init calls it at most
     * once per fragment instance, guarded by nativeCalled.
     */
    public void showBannerAd(){
        if (imagesList.size() > 0) {
            if (Utils.isNetworkAvailable(getContext())) {
                adContainer.setVisibility(View.VISIBLE);
                clMainContainer.setVisibility(View.VISIBLE);
                admobAdManager.LoadBanner(getActivity(), EasyApplication.googleMobileAdsConsentManager, clMainContainer, banner_container, shimmerFrameLayout, AdsTypes.PhotoAds, new AdEventListener() {
                    @Override
                    public void onAdLoaded(Object adObject, String adType) {
                        clMainContainer.setVisibility(View.VISIBLE);
                        adContainer.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAdClosed() {

                    }

                    @Override
                    public void onLoadError(String error) {

                    }
                });
            } else {
                adContainer.setVisibility(View.GONE);
                clMainContainer.setVisibility(View.GONE);
            }
        } else {
            adContainer.setVisibility(View.GONE);
            clMainContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Wires the activity toolbar's back button and overflow popup, creates the folders, and binds
     * the option bar. It sets up three grid columns or one list column from
     * Constants.isGridlayout, then loads data with Init, which needs the adapter and layout
     * manager in place first.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey("targetFilesPath")) {
            // Recreated while the system delete dialog was open: that dialog's result needs the batch.
            targetFilesPath = (ArrayList<FileItem>) savedInstanceState.getSerializable("targetFilesPath");
        }
        Utils.updateLanguage(getActivity());
        this.view = inflater.inflate(R.layout.fragment_photo_vaulat, container, false);
        Utils.setFullScreenView(getActivity());
        mContext = getActivity();

        // The toolbar views belong to the host activity, so they are looked up there rather than
        // in this fragment's layout; the whole block is skipped when the activity has no support
        // action bar.
        actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        toolbar = getActivity().findViewById(R.id.toolbar);

        adContainer = view.findViewById(R.id.adContainer);
        banner_container = view.findViewById(R.id.banner_container);
        clMainContainer = view.findViewById(R.id.card_adContainer);
        shimmerFrameLayout = view.findViewById(R.id.shimmer_container_banner);

        TextView tvNodata = view.findViewById(R.id.txt_noData);
        fullScreenViewActivity = new FullScreenViewActivity();

        tvNodata.setText(getResources().getString(R.string.no_data_found_npress_button_to_select_photos));

        if (actionBar != null) {
            TextView title = getActivity().findViewById(R.id.tv_tital);
            title.setText(getString(R.string.text_photo) + " " + getString(R.string.text_vault));
            ImageView iv_back = (ImageView) getActivity().findViewById(R.id.iv_back);
            iv_back.setOnClickListener(this);

            ImageView iv_option = (ImageView) getActivity().findViewById(R.id.iv_option);
            // The popup offers the same actions as onOptionsItemSelected: sort, open trash, toggle
            // list and grid, and select all.
            PopupMenu popupMenu = new PopupMenu(getActivity(), iv_option);
            popupMenu.inflate(R.menu.menu_recover);

            MenuItem menuItemListToGrid = popupMenu.getMenu().findItem(R.id.action_list_to_grid);
            menuItemListToGrid.setTitle(Constants.isGridlayout ? getResources().getString(R.string.grid_to_list) : getResources().getString(R.string.title_list_to_grid));

            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    switch (menuItem.getItemId()) {
                        case R.id.action_sort:
                            dialogSort();
                            return true;
                        case R.id.action_open_recover:
                            // Request code 120 makes onActivityResult call refresh, so photos
                            // restored from trash show up on return.
                            Intent intent = new Intent(mContext, TrashActivity.class);
                            intent.putExtra("Type", "trashphotos");
                            startActivityForResult(intent, 120);
                            return true;
                        case R.id.action_list_to_grid:
                            // Toggles between one column and three and updates the static
                            // Constants.isGridlayout as well, so Init, refresh and the next
                            // fragment start with the same layout. For example, span 1 becomes 3
                            // and the title switches to the grid-to-list text.
                            if (gridLayoutManager.getSpanCount() == 1) {
                                gridLayoutManager.setSpanCount(3);
                                imageListAdapter.setSpanCount(3);
                                Constants.isGridlayout = true;

                            } else {
                                gridLayoutManager.setSpanCount(1);
                                imageListAdapter.setSpanCount(1);
                                Constants.isGridlayout = false;
                            }
                            menuItem.setTitle(Constants.isGridlayout ? getResources().getString(R.string.grid_to_list) : getResources().getString(R.string.title_list_to_grid));
                            if (imageListAdapter != null) {
                                imageListAdapter.notifyDataSetChanged();
                            }
                            return true;
                        case R.id.action_select_all:
                            if (imagesList.size() > 0) {
                                isSelectedMode = true;
                                imageListAdapter.setSelectionMode(isSelectedMode);
                                if (imageListAdapter != null) {
                                    imageListAdapter.notifyDataSetChanged();
                                }
                                // startActionMode runs the callback's onCreateActionMode before
                                // returning, and that zeroes countSelected, so selectAll must come
                                // after it or its count would be wiped.
                                if (actionMode == null) {
                                    actionMode = getActivity().startActionMode(callback);
                                }
                                selectAll();
                                actionMode.setTitle(countSelected + " " + Objects.requireNonNull(getActivity()).getResources().getString(R.string.selected));
                            } else {
                                AppUtils.showToast(mContext, R.string.no_file);
                            }
                            return true;
                    }
                    return false;
                }
            });
            // Visibility is reset on every open because photos may have been added or removed
            // since the last one; with an empty vault, sort, select-all and list/grid are hidden.
            iv_option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (imagesList.isEmpty()) {
                        menuItemListToGrid.setVisible(false);
                        popupMenu.getMenu().findItem(R.id.action_select_all).setVisible(false);
                        popupMenu.getMenu().findItem(R.id.action_sort).setVisible(false);
                        popupMenu.getMenu().findItem(R.id.action_list_to_grid).setVisible(false);
                    } else {
                        popupMenu.getMenu().findItem(R.id.action_select_all).setVisible(true);
                        popupMenu.getMenu().findItem(R.id.action_sort).setVisible(true);
                        popupMenu.getMenu().findItem(R.id.action_list_to_grid).setVisible(true);
                    }
                    popupMenu.show();
                }
            });
        }

        // The database helper has to exist before Init runs at the end of this method.
        databaseHelper = DatabaseHelper.getInstance(mContext);

        createImageDir();
        setHasOptionsMenu(true);
        lin_nodata = view.findViewById(R.id.lin_nodata);
        recycler_photolist = view.findViewById(R.id.recycler_photolist);
        llAddNewPhotos = view.findViewById(R.id.llAddNewPhotos);
        llAddNewPhotos.setOnClickListener(this);
        tvAddPhotos = view.findViewById(R.id.tvAddPhotos);
        tvAddPhotos.setText(getString(R.string.text_add_new_photos));

        layoutOptions = view.findViewById(R.id.layoutOptions);
        llUnHide = view.findViewById(R.id.llUnHide);
        llDelete = view.findViewById(R.id.llDelete);
        llShare = view.findViewById(R.id.llShare);

        llUnHide.setVisibility(View.VISIBLE);
        llDelete.setVisibility(View.VISIBLE);
        llShare.setVisibility(View.VISIBLE);

        llUnHide.setOnClickListener(this);
        llDelete.setOnClickListener(this);
        llShare.setOnClickListener(this);

        admobAdManager = new AdmobAdManager();
        // Three columns for grid and one for list, read from the static flag that the toggle
        // writes.
        int spanCount = Constants.isGridlayout ? 3 : 1;
        gridLayoutManager = new GridLayoutManager(mContext, spanCount);
        recycler_photolist.setHasFixedSize(true);
        recycler_photolist.setLayoutManager(gridLayoutManager);
        imageListAdapter = new ImageListAdapter(getActivity(), imagesList);
        imageListAdapter.setItemClickEvent(PhotoVaultFragment.this);
        imageListAdapter.setImageResize(Utils.getImageResize(mContext, recycler_photolist));
        recycler_photolist.setAdapter(imageListAdapter);

        Init();

        return view;
    }

    /**
     * Builds a new layout manager and a new adapter over the same imagesList, then reloads through
     * Init. It runs after returning from the trash or full-screen screens and from the result
     * launcher, so the recycler is rebound to freshly loaded data.
     */
    void refresh() {
        int spanCount = Constants.isGridlayout ? 3 : 1;
        gridLayoutManager = new GridLayoutManager(mContext, spanCount);
        recycler_photolist.setHasFixedSize(true);
        recycler_photolist.setLayoutManager(gridLayoutManager);
        imageListAdapter = new ImageListAdapter(getActivity(), imagesList);
        imageListAdapter.setItemClickEvent(PhotoVaultFragment.this);
        imageListAdapter.setImageResize(Utils.getImageResize(mContext, recycler_photolist));
        recycler_photolist.setAdapter(imageListAdapter);

        Init();
    }

    /**
     * Reloads imagesList from the database and starts an asynchronous sort by the saved sort type,
     * so imagesList holds database order until the sort posts back. It then sets visibility: with
     * photos, the recycler shows and the banner loads once; with none, the empty view shows and
     * the ad containers hide.
     */
    void Init() {
        int spanCount = Constants.isGridlayout ? 3 : 1;
        gridLayoutManager.setSpanCount(spanCount);
        imagesList.clear();

        imagesList.addAll(databaseHelper.getAllImages());
        int sortType = PreferenceHelper.getIntValue(getContext(), "sort_type", 0);
        sortData(sortType);
        Log.i(TAG, "Init: imagesList :- " + imagesList.size());
        // Both ad containers are made visible first and are hidden again below when the list is
        // empty.
        adContainer.setVisibility(View.VISIBLE);
        clMainContainer.setVisibility(View.VISIBLE);
        if (imagesList.size() > 0) {
            recycler_photolist.setVisibility(View.VISIBLE);
            lin_nodata.setVisibility(View.GONE);
            // nativeCalled keeps later Init calls, such as the one after each hide or unhide, from
            // loading the banner again.
            if (!nativeCalled){
                nativeCalled = true;
                showBannerAd();
            }
        } else {
            adContainer.setVisibility(View.GONE);
            clMainContainer.setVisibility(View.GONE);
            recycler_photolist.setVisibility(View.GONE);
            lin_nodata.setVisibility(View.VISIBLE);
        }

        // Publishes imagesList through Utils after each reload; the asynchronous sort may later
        // refill this same list in place.
        Utils.setPhotoItemList(imagesList);


    }

    /**
     * Set by the first Init that finds photos and never cleared here, so the banner loads once per
     * fragment instance.
     */
    private boolean nativeCalled = false;

    /**
     * Lists the image files in the document tree whose URI PreferenceHelper.getHideUri returns and
     * builds one PhotoItem per file with name, URI as new path, size, modified time and MIME type.
     * It first takes a persistable write grant on the tree; ContentResolver throws if the app
     * holds no such grant for that URI.
     */
    public ArrayList<PhotoItem> getImages() {
        ArrayList<PhotoItem> images = new ArrayList<>();
        String path = PreferenceHelper.getHideUri(getActivity());
        Uri rootUri = Uri.parse(path);
        if (rootUri != null) {
            getActivity().getContentResolver().takePersistableUriPermission(rootUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            DocumentFile pickedDir = DocumentFile.fromTreeUri(getActivity(), rootUri);
            if (pickedDir != null && pickedDir.isDirectory()) {
                for (DocumentFile file : pickedDir.listFiles()) {
                    // Only names whose type Utils.isImage accepts are kept; every other file in
                    // the tree is skipped.
                    if (Utils.isImage(Utils.getFileType(file.getName()))) {
                        PhotoItem photoItem = new PhotoItem();
                        photoItem.setDisplayName(getFileName(file.getUri()));
                        photoItem.setNewPath(file.getUri().toString());
                        long fileSize = new File(file.getUri().getPath()).length();
                        // The date comes from the provider's COLUMN_LAST_MODIFIED, or 0 when the
                        // query yields no row.
                        long lastMod = getFileModifiedDate(file.getUri());
                        photoItem.setSize(fileSize);
                        photoItem.setModified(lastMod);
                        photoItem.setMimeType(Utils.getMimeType(file.getName()));
                        images.add(photoItem);
                    }
                }
            }
        }
        return images;
    }

    /**
     * Returns the document's last-modified time from its content provider. It gives 0 when the URI
     * is not a content URI, the query returns null, or there is no row; the cursor is closed in
     * finally on every path.
     */
    public long getFileModifiedDate(Uri u) {
        long lastMod = 0;
        if (u.getScheme().equals("content")) {
            Cursor cursor = getActivity().getContentResolver().query(u, null, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        lastMod = cursor.getLong(cursor.getColumnIndex(DocumentsContract.Document.COLUMN_LAST_MODIFIED));
                    }
                } finally {
                    cursor.close();
                }
            }
        }
        return lastMod;
    }

    /**
     * Uses the provider's DISPLAY_NAME for content URIs and otherwise falls back to the text after
     * the last slash of the URI path. For example, a file URI with path
     * /storage/emulated/0/Pictures/a.jpg yields a.jpg, and a path with no slash is returned whole.
     */
    public String getFileName(Uri u) {
        String result = null;
        if (u.getScheme().equals("content")) {
            Cursor cursor = getActivity().getContentResolver().query(u, null, null, null, null);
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
            result = u.getPath();
            int cut = result.lastIndexOf('/');
            if (cut != -1) {
                result = result.substring(cut + 1);
            }
        }
        return result;
    }

    /**
     * Routes taps from the back button, the add-photos bar and the option bar. Any exception from
     * a handler is caught and printed, so a failing action does not end the screen.
     */
    @Override
    public void onClick(View view) {
        if (view != null) {
            try {
                switch (view.getId()) {
                    case R.id.iv_back:
                        getActivity().onBackPressed();
                        break;
                    case R.id.llAddNewPhotos:
                        // Opens the album picker for up to 10 images with select type 1. On
                        // RESULT_OK with code 20000, onActivityResult hides whatever list was last
                        // stored through setSelectHidePhoto.
                        Intent intent = new Intent(mContext, AlbumSelectActivity.class);
                        intent.putExtra("limit", 10);
                        intent.putExtra("select_type", 1);
                        startActivityForResult(intent, 20000);
                        break;
                    case R.id.llUnHide:
                        dialogUnHideFile(getActivity());
                        break;
                    case R.id.llDelete:
                        dialogDeletePhotoView(getActivity());
                        break;
                    case R.id.llShare:
                        OperationUtils.shareMultipleImages(mContext, getSelected(), "image/*");
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * In selection mode a tap toggles the item and updates the title, and when the last checked
     * item is unticked the ActionMode finishes and selection mode ends. Outside selection mode it
     * opens the full-screen viewer at that position with request code 120, so returning triggers
     * refresh.
     */
    @Override
    public void onItemClick(int position) {
        if (isSelectedMode) {
            if (actionMode == null) {
                actionMode = getActivity().startActionMode(callback);
            }
            toggleSelection(position);
            actionMode.setTitle(countSelected + " " + getActivity().getResources().getString(R.string.selected));

            // With countSelected at 0, onDestroyActionMode skips deselectAll, so selection mode is
            // switched off here instead.
            if (countSelected == 0) {
                actionMode.finish();
                isSelectedMode = false;
                imageListAdapter.setSelectionMode(false);
                imageListAdapter.notifyDataSetChanged();
            }
        } else {
            Intent intent = new Intent(mContext, FullScreenViewActivity.class);
            // The extra key is spelled postion, and the viewer must read it under that same key.
            intent.putExtra("postion", position);
            intent.putExtra("typeFiles", 1);
            startActivityForResult(intent, 120);
        }
    }

    /**
     * Enters selection mode and toggles the pressed item. The ActionMode is started before
     * toggling because its onCreateActionMode resets countSelected to 0. In the reverse order a
     * first long-press would count 1 and then be reset to 0 while the item stays checked.
     */
    @Override
    public void onItemLongClick(int position) {
        isSelectedMode = true;
        imageListAdapter.setSelectionMode(true);
        if (actionMode == null) {
            actionMode = getActivity().startActionMode(callback);
        }
        toggleSelection(position);
        actionMode.setTitle(countSelected + " " + getActivity().getResources().getString(R.string.selected));
        // A long-press on the only checked item unticks it, which gives 0, so selection ends at
        // once.
        if (countSelected == 0) {
            actionMode.finish();
            isSelectedMode = false;
            imageListAdapter.setSelectionMode(false);

        }
        imageListAdapter.notifyDataSetChanged();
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
     * Handles the same items as the toolbar popup when they arrive through the fragment's options
     * menu; any other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.action_sort:
                dialogSort();
                return true;
            case R.id.action_open_recover:
                Intent intent = new Intent(mContext, TrashActivity.class);
                intent.putExtra("Type", "trashphotos");
                startActivityForResult(intent, 120);
                return true;

            case R.id.action_list_to_grid:
                if (gridLayoutManager.getSpanCount() == 1) {
                    gridLayoutManager.setSpanCount(3);
                    imageListAdapter.setSpanCount(3);
                    Constants.isGridlayout = true;

                } else {
                    gridLayoutManager.setSpanCount(1);
                    imageListAdapter.setSpanCount(1);
                    Constants.isGridlayout = false;
                }
                item.setTitle(Constants.isGridlayout ? getResources().getString(R.string.grid_to_list) : getResources().getString(R.string.title_list_to_grid));
                if (imageListAdapter != null) {
                    imageListAdapter.notifyDataSetChanged();
                }

                return true;
            case R.id.action_select_all:
                if (imagesList.size() > 0) {
                    isSelectedMode = true;
                    imageListAdapter.setSelectionMode(true);
                    imageListAdapter.notifyDataSetChanged();
                    if (actionMode == null) {
                        actionMode = getActivity().startActionMode(callback);
                    }
                    selectAll();
                    actionMode.setTitle(countSelected + " " + getActivity().getResources().getString(R.string.selected));
                } else {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.no_file), Toast.LENGTH_SHORT).show();
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Shows the six sort choices with the saved one highlighted, holding the choice in a
     * one-element array so the click lambdas can change it. It is applied and saved under
     * sort_type only on the positive button, so Cancel leaves both the list and the preference
     * unchanged. Indexes: 0 name ascending, 1 name descending, 2 size ascending, 3 size
     * descending, 4 date ascending, 5 date descending.
     */
    public void dialogSort() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.RoundedCornersDialog2);
        View view = View.inflate(getActivity(), R.layout.layout_dialog_sort_1, null);
        builder.setView(view);
        AlertDialog bottomSheetDialog = builder.create();

        AppCompatButton button_negative = view.findViewById(R.id.button_negative);
        AppCompatButton button_positive = view.findViewById(R.id.button_positive);

        int[] tem = {PreferenceHelper.getIntValue(getActivity(), "sort_type", 0)};

        LinearLayout li_name_aes = view.findViewById(R.id.li_name_aes);
        LinearLayout li_name_des = view.findViewById(R.id.li_name_des);
        LinearLayout li_size_aes = view.findViewById(R.id.li_size_aes);
        LinearLayout li_size_des = view.findViewById(R.id.li_size_des);
        LinearLayout li_date_aes = view.findViewById(R.id.li_date_aes);
        LinearLayout li_date_des = view.findViewById(R.id.li_date_des);

        changeSelectedData(view, tem[0]);

        li_name_aes.setOnClickListener(v -> {
            tem[0] = 0;
            changeSelectedData(view, tem[0]);
        });
        li_name_des.setOnClickListener(v -> {
            tem[0] = 1;
            changeSelectedData(view, tem[0]);
        });
        li_size_aes.setOnClickListener(v -> {
            tem[0] = 2;
            changeSelectedData(view, tem[0]);
        });
        li_size_des.setOnClickListener(v -> {
            tem[0] = 3;
            changeSelectedData(view, tem[0]);
        });
        li_date_aes.setOnClickListener(v -> {
            tem[0] = 4;
            changeSelectedData(view, tem[0]);
        });
        li_date_des.setOnClickListener(v -> {
            tem[0] = 5;
            changeSelectedData(view, tem[0]);
        });

        TextView textView_title = view.findViewById(R.id.textView_title);
        TextView textView_message = view.findViewById(R.id.textView_message);

        textView_title.setText(getActivity().getResources().getString(R.string.txt_sort_data));
        textView_message.setText("");

        button_negative.setText(getActivity().getResources().getString(R.string.txt_cancel));
        button_positive.setText(getActivity().getResources().getString(R.string.txt_sort));

        button_negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });
        button_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sortData(tem[0]);
                PreferenceHelper.setIntValue(getActivity(), "sort_type", tem[0]);
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
    }

    /**
     * Paints all six options black, then paints the one at Position in the app color; a Position
     * outside 0 to 5 leaves all six black.
     */
    private void changeSelectedData(View binding, int Position) {
        ImageView img_name_aes = binding.findViewById(R.id.img_name_aes);
        ImageView img_name_des = binding.findViewById(R.id.img_name_des);
        ImageView img_size_aes = binding.findViewById(R.id.img_size_aes);
        ImageView img_size_des = binding.findViewById(R.id.img_size_des);
        ImageView img_date_des = binding.findViewById(R.id.img_date_des);
        ImageView img_date_aes = binding.findViewById(R.id.img_date_aes);

        TextView rb_name_aes = binding.findViewById(R.id.rb_name_aes);
        TextView rb_name_des = binding.findViewById(R.id.rb_name_des);
        TextView rb_size_aes = binding.findViewById(R.id.rb_size_aes);
        TextView rb_size_des = binding.findViewById(R.id.rb_size_des);
        TextView rb_date_des = binding.findViewById(R.id.rb_date_des);
        TextView rb_date_aes = binding.findViewById(R.id.rb_date_aes);

        img_name_aes.setColorFilter(ContextCompat.getColor(getActivity(), R.color.text_black), PorterDuff.Mode.MULTIPLY);
        rb_name_aes.setTextColor(getResources().getColor(R.color.text_black));

        img_name_des.setColorFilter(ContextCompat.getColor(getActivity(), R.color.text_black), PorterDuff.Mode.MULTIPLY);
        rb_name_des.setTextColor(getResources().getColor(R.color.text_black));

        img_size_aes.setColorFilter(ContextCompat.getColor(getActivity(), R.color.text_black), PorterDuff.Mode.MULTIPLY);
        rb_size_aes.setTextColor(getResources().getColor(R.color.text_black));

        img_size_des.setColorFilter(ContextCompat.getColor(getActivity(), R.color.text_black), PorterDuff.Mode.MULTIPLY);
        rb_size_des.setTextColor(getResources().getColor(R.color.text_black));

        img_date_aes.setColorFilter(ContextCompat.getColor(getActivity(), R.color.text_black), PorterDuff.Mode.MULTIPLY);
        rb_date_des.setTextColor(getResources().getColor(R.color.text_black));

        img_date_des.setColorFilter(ContextCompat.getColor(getActivity(), R.color.text_black), PorterDuff.Mode.MULTIPLY);
        rb_date_aes.setTextColor(getResources().getColor(R.color.text_black));

        switch (Position) {
            case 0:
                img_name_aes.setColorFilter(ContextCompat.getColor(getActivity(), R.color.appColor), PorterDuff.Mode.MULTIPLY);
                rb_name_aes.setTextColor(getResources().getColor(R.color.appColor));
                break;
            case 1:
                img_name_des.setColorFilter(ContextCompat.getColor(getActivity(), R.color.appColor), PorterDuff.Mode.MULTIPLY);
                rb_name_des.setTextColor(getResources().getColor(R.color.appColor));
                break;
            case 2:
                img_size_aes.setColorFilter(ContextCompat.getColor(getActivity(), R.color.appColor), PorterDuff.Mode.MULTIPLY);
                rb_size_aes.setTextColor(getResources().getColor(R.color.appColor));
                break;
            case 3:
                img_size_des.setColorFilter(ContextCompat.getColor(getActivity(), R.color.appColor), PorterDuff.Mode.MULTIPLY);
                rb_size_des.setTextColor(getResources().getColor(R.color.appColor));
                break;
            case 4:
                img_date_aes.setColorFilter(ContextCompat.getColor(getActivity(), R.color.appColor), PorterDuff.Mode.MULTIPLY);
                rb_date_aes.setTextColor(getResources().getColor(R.color.appColor));
                break;
            case 5:
                img_date_des.setColorFilter(ContextCompat.getColor(getActivity(), R.color.appColor), PorterDuff.Mode.MULTIPLY);
                rb_date_des.setTextColor(getResources().getColor(R.color.appColor));
                break;
        }

    }

    /**
     * Sorts a copy of imagesList on a new thread, then copies the result back into imagesList and
     * notifies on the main thread. Only the latest call's result is copied back.
     * Collections.sort is stable, so items that compare equal keep their previous relative order.
     */
    private int sortGeneration;

    /**
     * Each branch sorts sortedList, a snapshot taken on the caller's thread, so the comparators
     * never see imagesList change under them. The callers here run on the main thread, as does the
     * posted runnable that checks the generation. Worked case: two calls get generations 4 and 5;
     * if the thread for 4 finishes last, 4 differs from 5, so its list is dropped, though the
     * adapter is still notified.
     */
    public void sortData(int checkedId) {
        // The activity is captured now because getActivity may return null by the time the thread
        // ends.
        final Activity activity = getActivity();
        ArrayList<PhotoItem> sortedList = new ArrayList<>(imagesList);
        int generation = ++sortGeneration;
        new Thread(new Runnable() {
            @Override
            public void run() {
                switch (checkedId) {
                    case 0:
                        try {
                            Collections.sort(sortedList, new Comparator<PhotoItem>() {
                                @Override
                                public int compare(PhotoItem o1, PhotoItem o2) {
                                    if (o1 == null || o2 == null) return -1;
                                    // Names are lower-cased before comparing, so Beach.jpg and
                                    // apple.jpg compare as beach.jpg and apple.jpg and apple.jpg
                                    // comes first. A plain compareTo would put Beach.jpg first
                                    // because uppercase letters sort before lowercase ones.
                                    return Objects.requireNonNull(o1.getDisplayName().toLowerCase()).compareTo(Objects.requireNonNull(o2.getDisplayName().toLowerCase()));
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // setData receives imagesList, not sortedList; the sorted order reaches
                        // imagesList only in the runnable posted at the end.
                        imageListAdapter.setData(imagesList);
                        break;
                    case 1:
                        try {
                            Collections.sort(sortedList, new Comparator<PhotoItem>() {
                                @Override
                                public int compare(PhotoItem o1, PhotoItem o2) {
                                    if (o1 == null || o2 == null) return -1;
                                    // Same lower-cased name key with the arguments swapped, giving
                                    // Z to A.
                                    return Objects.requireNonNull(o2.getDisplayName().toLowerCase()).compareTo(Objects.requireNonNull(o1.getDisplayName().toLowerCase()));
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        imageListAdapter.setData(imagesList);
                        break;
                    case 2:
                        try {
                            Collections.sort(sortedList, new Comparator<PhotoItem>() {
                                @Override
                                public int compare(PhotoItem o1, PhotoItem o2) {
                                    if (o1 == null || o2 == null) return -1;
                                    // Sizes are compared in whole thousands of bytes, so items in
                                    // the same thousand tie and, the sort being stable, keep their
                                    // order. For example, 1500 and 1999 bytes both become 1, while
                                    // 999 becomes 0 and sorts first.
                                    return Integer.compare((int) (o1.getSize() / 1000), (int) (o2.getSize() / 1000));
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        imageListAdapter.setData(imagesList);
                        break;
                    case 3:
                        try {
                            Collections.sort(sortedList, (fvi1, fvi2) -> {
                                if (fvi1 == null || fvi2 == null) return -1;
                                // Same thousand-byte buckets with the arguments swapped, so the
                                // largest come first.
                                return Integer.compare((int) (fvi2.getSize() / 1000), (int) (fvi1.getSize() / 1000));
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        imageListAdapter.setData(imagesList);
                        break;
                    case 4:
                        try {
                            Collections.sort(sortedList, new Comparator<PhotoItem>() {
                                @Override
                                public int compare(PhotoItem o1, PhotoItem o2) {
                                    if (o1 == null || o2 == null) return -1;
                                    // Oldest first by the provider's last-modified time, fetched
                                    // through DocumentFile for both items on every comparison, so
                                    // the cost grows with the number of comparisons.
                                    // requireContext throws if the fragment is detached during the
                                    // sort, and the catch below absorbs that.
                                    return Long.compare(DocumentFile.fromSingleUri(requireContext(), Uri.parse(o1.getNewPath())).lastModified(), DocumentFile.fromSingleUri(requireContext(), Uri.parse(o2.getNewPath())).lastModified());
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                            imageListAdapter.setData(imagesList);
                        }
                        imageListAdapter.setData(imagesList);
                        break;
                    case 5:

                        // Unlike the other branches, this one sorts only while the activity is
                        // present and not finishing; otherwise sortedList keeps the unsorted
                        // snapshot.
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            try {
                                Collections.sort(sortedList, new Comparator<PhotoItem>() {
                                    @Override
                                    public int compare(PhotoItem o1, PhotoItem o2) {
                                        if (o1 == null || o2 == null) return -1;
                                        // The local names are crossed, since lastModifiedDateO2
                                        // holds o1's time. Comparing o2's time against o1's gives
                                        // newest first: with o1 at 100 and o2 at 200, compare(200,
                                        // 100) is positive, so o1 goes after o2.
                                        long lastModifiedDateO2 = DocumentFile.fromSingleUri(requireContext(), Uri.parse(o1.getNewPath())).lastModified();
                                        long lastModifiedDateO1 = DocumentFile.fromSingleUri(requireContext(), Uri.parse(o2.getNewPath())).lastModified();
                                        return Long.compare(lastModifiedDateO1, lastModifiedDateO2);
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                                imageListAdapter.setData(imagesList);
                            }
                            imageListAdapter.setData(imagesList);
                        }
                        break;
                }


                // Nothing is posted once the fragment has lost its activity, so a sort that
                // outlives the screen changes nothing.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Also closes any shared progress dialog that AppUtils is showing.
                            AppUtils.hideProgressDialog();
                            if (generation == sortGeneration) {
                                imagesList.clear();
                                imagesList.addAll(sortedList);
                            }
                            imageListAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * The current contextual action mode, or null when there is none. It is set from
     * startActionMode's return and inside onCreateActionMode, and cleared in onDestroyActionMode
     * so the next selection starts a new one.
     */
    private ActionMode actionMode;
    private Menu actionModeMenu;
    /**
     * Swaps the add-photos bar for the unhide, delete and share bar while selecting. The
     * select-all item uses a custom action view, so its click listener is set on that ImageView.
     * Both that listener and onActionItemClicked either select all or, when all are already
     * selected, finish the mode.
     */
    private final ActionMode.Callback callback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.menu_unhide, menu);
            actionModeMenu = menu;
            actionMode = mode;
            // Each mode starts from zero, so callers that select must do so after startActionMode
            // returns.
            countSelected = 0;
            isSelectedAll = false;

            llAddNewPhotos.setVisibility(View.GONE);
            layoutOptions.setVisibility(View.VISIBLE);

            ImageView iv_select_all = (ImageView) actionMode.getMenu().findItem(R.id.action_select_all).getActionView();
            iv_select_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isSelectedAll) {
                        if (actionMode != null) {
                            actionMode.finish();
                        }
                    } else {
                        selectAll();
                    }
                }
            });

            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returns false because the menu is not changed here; the selection methods update it
            // through findItem instead.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            switch (item.getItemId()) {
                case R.id.action_unhide:
                    dialogUnHideFile(getActivity());
                    return true;
                case R.id.action_delete:
                    dialogDeletePhotoView(getActivity());
                    return true;
                case R.id.action_select_all:
                    if (isSelectedAll) {
                        if (actionMode != null) {
                            actionMode.finish();
                        }
                    } else {
                        selectAll();
                    }
                    return true;
            }
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // The checked flags are cleared only while something is still counted, so callers that
            // zero countSelected before finishing must reset selection mode themselves.
            if (countSelected > 0) {
                deselectAll();
            }
            toolbar.setVisibility(View.VISIBLE);
            llAddNewPhotos.setVisibility(View.VISIBLE);
            layoutOptions.setVisibility(View.GONE);
            actionMode = null;
        }
    };

    /**
     * Flips the item's checked flag and moves countSelected by one, then sets isSelectedAll and
     * the select-all title and icon by comparing the count to the list size. For example, with 4
     * photos and 3 checked, ticking the fourth gives 4 == 4, so the item switches to
     * un-select-all; unticking one gives 3 and switches it back.
     */
    private void toggleSelection(int position) {
        imagesList.get(position).checked = !imagesList.get(position).isChecked();
        if (imagesList.get(position).checked) {
            countSelected++;

        } else {
            countSelected--;

        }

        if (countSelected == imagesList.size()) {
            isSelectedAll = true;
            if (actionMode != null) {
                actionMode.getMenu().findItem(R.id.action_select_all).setTitle(getResources().getString(R.string.un_select_all));
                ImageView iv_select_all = (ImageView) actionMode.getMenu().findItem(R.id.action_select_all).getActionView();
                iv_select_all.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_un_select));
            }
        } else {
            isSelectedAll = false;
            if (actionMode != null) {
                actionMode.getMenu().findItem(R.id.action_select_all).setTitle(getResources().getString(R.string.select_all));
                ImageView iv_select_all = (ImageView) actionMode.getMenu().findItem(R.id.action_select_all).getActionView();
                iv_select_all.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_select_all));
            }
        }
        imageListAdapter.notifyDataSetChanged();
    }

    /**
     * Unchecks every item, leaves selection mode in both fragment and adapter, and zeroes the
     * count; the ActionMode itself is not finished here.
     */
    private void deselectAll() {
        int size = imagesList.size();
        for (int i = 0; i < size; i++) {
            imagesList.get(i).checked = false;
        }
        isSelectedAll = false;
        isSelectedMode = false;
        imageListAdapter.setSelectionMode(false);
        countSelected = 0;
        imageListAdapter.notifyDataSetChanged();
    }

    /**
     * Checks every item and sets the count to the list size, updating the ActionMode title and
     * select-all item when a mode exists. A mode started afterwards would reset countSelected to 0
     * while every item stays checked, so the mode must come first.
     */
    private void selectAll() {
        int size = imagesList.size();
        for (int i = 0; i < size; i++) {
            imagesList.get(i).checked = true;
        }
        isSelectedAll = true;
        isSelectedMode = true;
        imageListAdapter.setSelectionMode(true);


        countSelected = imagesList.size();
        if (actionMode != null) {
            actionMode.setTitle(countSelected + " " + getActivity().getResources().getString(R.string.selected));
            actionMode.getMenu().findItem(R.id.action_select_all).setTitle(getResources().getString(R.string.un_select_all));
            ImageView iv_select_all = (ImageView) actionMode.getMenu().findItem(R.id.action_select_all).getActionView();
            iv_select_all.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_un_select));
        }
        imageListAdapter.notifyDataSetChanged();
    }

    /**
     * Builds a new list of the checked items in display order on each call, from the flags as they
     * are at that moment.
     */
    private ArrayList<PhotoItem> getSelected() {
        ArrayList<PhotoItem> cafeTokens = new ArrayList<>();
        int size = imagesList.size();
        for (int i = 0; i < size; i++) {
            if (imagesList.get(i).isChecked()) {
                {
                    cafeTokens.add(imagesList.get(i));
                }
            }
        }

        return cafeTokens;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The system delete dialog may outlive this instance, and its result needs the batch.
        outState.putSerializable("targetFilesPath", targetFilesPath);
    }

    /**
     * Handles four request codes: 20000 hides photos chosen in the album picker, 1111 hides a
     * camera capture, 1001 finishes a hide after the system delete request, and 120 rebuilds the
     * list after the trash or full-screen screens.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Utils.updateLanguage(getActivity());
        if (requestCode == 20000 && resultCode == Activity.RESULT_OK) {
            // The picked photos do not come in data; they are read from the static list set
            // through setSelectHidePhoto.
            List<PhotoItem> selectedImages = getSelectHidePhoto();
            hideAllImage(selectedImages);
        } else if (requestCode == 1111) {
            Log.i(TAG, "result code :- " + resultCode + " blankFilePath :- " + blankFilePath);
            try {
                if (resultCode == Activity.RESULT_OK) {
                    // Resets Constants.isImageSelection 500 ms after a successful capture.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            com.almetix.file.vault.ui.utils.Constants.isImageSelection = false;
                        }
                    }, 500);

                    Log.i(TAG, "1 ==> data :- " + data);
                    // When the camera returns a Bitmap in the data extra, it is written out as a
                    // JPEG; otherwise the capture is taken from blankFilePath.
                    if (data != null && data.getExtras() != null && data.getExtras().get("data") != null && data.getExtras().get("data") instanceof Bitmap) {
                        Bitmap photo = (Bitmap) data.getExtras().get("data");
                        if (photo != null && !photo.isRecycled()) {
                            String timestamp = AppUtils.getTimeStamp();
                            // The file is named IMG_ followed by AppUtils' timestamp in the camera
                            // folder, and any existing file with that name is removed first.
                            String imageFileName = "IMG_" + timestamp;
                            File file = FileUtils.getTargetLocation(Utils.cameraImage + File.separator + imageFileName + ".jpg");
                            String filePath = file.getPath();
                            if (file.exists()) {
                                file.delete();
                            }
                            try {
                                FileOutputStream stream = new FileOutputStream(file);
                                // Quality 100 saves the bitmap at maximum JPEG quality.
                                photo.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                stream.flush();
                                stream.close();
                                // hideCaptureImage runs from the scan callback, after the file has
                                // been written and scanned.
                                MediaScannerConnection.scanFile(mContext, new String[]{file.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                                    @Override
                                    public void onScanCompleted(String path, Uri uri) {
                                        hideCaptureImage(filePath);
                                    }
                                });
                                Log.i(TAG, "saveImage: done :- ");
                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.i(TAG, "saveImage: error :- " + e.getMessage());
                            }
                        } else {
                            hideCaptureImage(blankFilePath);
                        }
                        Log.i(TAG, "2 ==> ");
                    } else {
                        hideCaptureImage(blankFilePath);
                    }
                } else {
                    // A cancelled capture does nothing beyond this log.
                    Log.i(TAG, "cancel ==> start delete temp file");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == 1001) {
            // The hide progress dialog closes whatever the user chose in the system dialog.
            if (progressDialogHide != null) {
                progressDialogHide.hideProgress();
            }
            if (resultCode == Activity.RESULT_OK) {
                // Clears the flag that requestDeletePermission set while the system dialog was up.
                // Approved means the originals are gone, so the copies listed in targetFilesPath
                // are recorded in the database and the list reloads.
                AppOpenManagers.isDialogOpen = false;
                OperationUtils.insertFilesinDB(targetFilesPath, databaseHelper);
                AppUtils.showToast(mContext, requireContext().getResources().getString(R.string.hide_success_msg));
                Init();
            } else {

                // Declined: each copy already made at newPath is deleted, through DocumentFile for
                // content URIs and through File otherwise, so only the originals remain and
                // nothing is inserted into the database here.
                AppOpenManagers.isDialogOpen = false;
                for (FileItem fileItem : targetFilesPath) {
                    if (fileItem.newPath != null && !fileItem.newPath.trim().isEmpty()) {
                        if (OperationUtils.isContentUri(fileItem.newPath)) {
                            DocumentFile documentFile = DocumentFile.fromSingleUri(mContext, Uri.parse(fileItem.newPath));
                            if (documentFile != null && documentFile.exists()) {
                                documentFile.delete();
                            }
                        } else {
                            File file1 = new File(fileItem.newPath);
                            if (file1.exists()) {
                                file1.delete();
                            }
                        }
                    }
                }
                Init();
            }
        }
        if(requestCode == 120){
            refresh();
        }
    }

    /**
     * Fallback path for a capture that returned no usable bitmap; hideCaptureImage ignores it
     * while it is null or blank.
     */
    private String blankFilePath;

    /**
     * Wraps one captured file as a PhotoItem with its name, path, size and MIME type and sends it
     * through the normal hideAllImage flow; a null or blank path does nothing.
     */
    private void hideCaptureImage(String blankFilePath) {
        Log.i(TAG, "hideCaptureImage: 1 blankFilePath :- " + blankFilePath);
        if (blankFilePath != null && !blankFilePath.trim().isEmpty()) {
            Log.i(TAG, "hideCaptureImage: 2");
            List<PhotoItem> list = new ArrayList<>();
            File file = new File(blankFilePath);
            Log.i(TAG, "onScanCompleted: file :- " + file.exists());
            PhotoItem photoItem = new PhotoItem();
            photoItem.setDisplayName(FileUtils.getFileNameFromSource(file.getPath()));
            photoItem.setPath(blankFilePath);
            photoItem.setSize(file.length());
            photoItem.setMimeType(FileUtils.getMimeType(mContext, Uri.parse(blankFilePath)));
            Log.i(TAG, "3 ==> photoItem :- " + photoItem.toString());
            list.add(photoItem);
            hideAllImage(list);
        }
    }

    /**
     * Static, so every instance shares it. onActivityResult for code 20000 reads whatever list was
     * last set, and nothing here clears it.
     */
    static List<PhotoItem> getSelectHidePhoto = new ArrayList<>();

    public static void setSelectHidePhoto(List<PhotoItem> ImageList) {
        getSelectHidePhoto = ImageList;
    }

    public List<PhotoItem> getSelectHidePhoto() {
        return getSelectHidePhoto;
    }

    /**
     * The one progress dialog used for both hide and unhide; a new operation closes a dialog that
     * is still showing before replacing it.
     */
    private CustomProgressHide progressDialogHide = null;

    /**
     * Keeps only paths that exist on disk and scans them with MediaScannerConnection to get their
     * content URIs. It passes the path-to-URI map to OperationUtils.hideFiles with media type 1,
     * then on the main thread either requests deletion of the originals or reloads. A null or
     * empty list does nothing; when no path exists, the dialog closes and the list reloads.
     */
    private void hideAllImage(List<PhotoItem> images) {

        Log.i(TAG, "hideAllImage: images :- " + (images != null ? images.size() : "NULL"));

        if (images != null && images.size() > 0) {
            if (progressDialogHide != null && progressDialogHide.isShowDialog()) {
                progressDialogHide.hideProgress();
                progressDialogHide = null;
            }
            // The dialog is sized to images.size(), counted before missing files are filtered out.
            progressDialogHide = new CustomProgressHide(images.size(), false);
            progressDialogHide.showProgress(getActivity());
            // File checks and the scan request run off the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {

                    List<String> imagePathList = new ArrayList<>();
                    for (PhotoItem photoItem : images) {
                        File file = new File(photoItem.getPath());
                        if (file.exists()) {
                            imagePathList.add(photoItem.getPath());
                        }
                    }
                    String[] imagePaths = new String[imagePathList.size()];
                    imagePathList.toArray(imagePaths);
                    if (imagePaths.length == 0) {
                        getActivity().runOnUiThread(() -> {
                            progressDialogHide.hideProgress();
                            Init();
                        });
                        return;
                    }

                    // Paths must be distinct. Results are keyed by path, so the batch goes ahead
                    // only once the map holds one entry per path; for example, 3 paths need 3
                    // distinct callbacks.
                    HashMap<String, Uri> selectedList = new HashMap<>();
                    List<FileItem> tagetFilesPath = new ArrayList<>();
                    MediaScannerConnection.scanFile(mContext, imagePaths, null, new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String s, Uri uri) {
                            selectedList.put(s, uri);
                            if (selectedList.size() == imagePaths.length) {
                                // hideFiles is called from inside the scan callback and returns
                                // the URIs of originals still to be deleted, which go to the
                                // system delete request below.
                                ArrayList<Uri> pendingDeleteUris = OperationUtils.hideFiles(mContext, selectedList, databaseHelper, 1, new updateProgressInterface() {
                                    @Override
                                    public void updateProgress(int i, String newPath) {
                                        getActivity().runOnUiThread(() -> progressDialogHide.updateProgressData(i, newPath));
                                    }

                                    @Override
                                    public void updateProgressAbove13(int i, String newPath, String originalPath, FileItem fileItem) {
                                        // Posted runnables run in order, so every copy reported
                                        // before hideFiles returns is in tagetFilesPath by the
                                        // time the final runnable below reads it.
                                        getActivity().runOnUiThread(() -> {
                                            tagetFilesPath.add(fileItem);
                                            progressDialogHide.updateProgressData(i, newPath);
                                        });
                                    }
                                });

                                getActivity().runOnUiThread(() -> {
                                    progressDialogHide.hideProgress();
                                    // A non-empty list means originals remain that only the system
                                    // delete dialog can remove, so the reload waits for
                                    // onActivityResult code 1001.
                                    if (pendingDeleteUris.size() > 0) {
                                        requestDeletePermission(pendingDeleteUris, tagetFilesPath);
                                    } else {
                                        Init();
                                        AppUtils.showToast(mContext, Objects.requireNonNull(getActivity()).getResources().getString(R.string.hide_success_msg));
                                    }
                                    Utils.setFullScreenView(getActivity());
                                });
                            }
                        }
                    });
                }
            }).start();
        }
    }

    /**
     * Saves the batch in targetFilesPath, which onSaveInstanceState keeps, and on API 30 and later
     * launches MediaStore.createDeleteRequest with request code 1001. Below API 30 nothing is
     * launched, so neither branch of the 1001 result runs. An exception is only printed.
     */
    private void requestDeletePermission(List<Uri> pendingDeleteUris, List<FileItem> tagetFilesPath) {

        try {
            targetFilesPath = new ArrayList<>();
            targetFilesPath.addAll(tagetFilesPath);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Marks a system dialog as open until the 1001 result clears the flag in either
                // branch.
                AppOpenManagers.isDialogOpen = true;

                ContentResolver contentResolver = getActivity().getContentResolver();
                PendingIntent pendingIntent = MediaStore.createDeleteRequest(contentResolver, pendingDeleteUris);

                startIntentSenderForResult(pendingIntent.getIntentSender(), 1001, null, 0, 0, 0, null);
            }

        } catch (Exception e) {
            System.out.println("AFTER HIDE : " + e.getMessage());
        }
    }

    /**
     * The batch of copies waiting for the system delete decision; it is replaced on each request
     * and survives recreation through the saved state.
     */
    private ArrayList<FileItem> targetFilesPath = new ArrayList<>();

    /**
     * Registered in a field initializer, so the launcher exists before the fragment is created, as
     * registerForActivityResult requires; an OK result rebuilds the list through refresh.
     */
    ActivityResultLauncher<Intent> someActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        // There are no request codes
                        Intent data = result.getData();
                        refresh();
                    }
                }
            });

    /**
     * Makes sure the hide folder and then the no-hide folder exist; the results of mkdirs are not
     * checked here.
     */
    public void createImageDir() {
        File folder = new File(Utils.hideImage);
        if (!folder.exists()) {
            folder.mkdirs();
            Log.i(TAG, "createImageDir: mkdir");
        }
        createNoImageDir();
    }

    /**
     * Returns true when the restore folder already exists or was just created; unhiding starts
     * only on true.
     */
    public boolean createUnhideImageDir() {
        File folder = new File(Utils.restorePathImage);
        if (!folder.exists()) {
            return folder.mkdirs();
        } else {
            return true;
        }
    }

    public void createNoImageDir() {
        File folder = new File(Utils.nohideImage);
        if (!folder.exists()) {
            folder.mkdirs();
            Log.i(TAG, "createImageDir: mkdir");
        } else {
            Log.i(TAG, "createImageDir:not exi ");
        }
    }

    /**
     * Reapplies full-screen mode on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        Utils.setFullScreenView(getActivity());
    }

    /**
     * Asks for confirmation, then restores every checked photo on a worker thread into
     * Utils.restorePathImage under its display name. Each file goes to OperationUtils.unHideFile
     * with media type 1, and only files reported as restored lose their database row. Worked case:
     * with 3 selected and the second failing, rows 1 and 3 are deleted, the success toast is
     * skipped, and Init shows the second again.
     */
    public void dialogUnHideFile(Activity activity) {
        Utils.updateLanguage(activity);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity, R.style.BottomSheetDialogTheme);
        View view = View.inflate(activity, R.layout.layout_alert_dialog_delete, null);
        LottieAnimationView animation_view = view.findViewById(R.id.animation_view);
        AppCompatButton button_positive = view.findViewById(R.id.button_positive);
        AppCompatButton button_negative = view.findViewById(R.id.button_negative);
        TextView textView_title = view.findViewById(R.id.textView_title);
        TextView textView_message = view.findViewById(R.id.textView_message);
        textView_title.setText(getResources().getString(R.string.txt_unhide_photos));
        textView_title.setVisibility(View.VISIBLE);
        textView_message.setText(getResources().getString(R.string.txt_are_you_sure_unhide_photo));
        button_positive.setText(getResources().getString(R.string.txt_unhide));
        button_negative.setText(getResources().getString(R.string.txt_cancel));
        animation_view.setAnimation(R.raw.anim_unhide);

        button_positive.setOnClickListener(v -> {
            if (progressDialogHide != null && progressDialogHide.isShowDialog()) {
                progressDialogHide.hideProgress();
                progressDialogHide = null;
            }
            ArrayList<PhotoItem> selected = getSelected();
            // The selection is captured before the thread starts, so later taps do not change
            // which files are restored.
            progressDialogHide = new CustomProgressHide(selected.size(), true);
            progressDialogHide.showProgress(getActivity());
            if (createUnhideImageDir()) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // A one-element array so the worker's loop can clear the flag; it stays
                        // true only if every file is restored.
                        boolean[] allRestored = {true};
                        for (int i = 0; i < selected.size(); i++) {
                            boolean completed;
                            int mediaType = 1;
                            PhotoItem finalPhotoItem = selected.get(i);

                            completed = OperationUtils.unHideFile(mContext, finalPhotoItem.getPath(), finalPhotoItem.getNewPath(), Utils.restorePathImage + finalPhotoItem.getDisplayName(), mediaType);

                            int finalI = i;
                            Activity act = getActivity();
                            // Progress updates are skipped once the fragment has no activity, but
                            // restoring continues.
                            if (act != null) act.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressDialogHide.updateProgressData(finalI, finalPhotoItem.getDisplayName());
                                }
                            });

                            if (completed) {
                                databaseHelper.deletePhotoItem(finalPhotoItem.getId());
                            } else {
                                allRestored[0] = false;
                            }
                        }

                        Activity act = getActivity();
                        // Without an activity the final UI work is skipped, and database rows
                        // already deleted stay deleted.
                        if (act == null) {
                            return;
                        }
                        act.runOnUiThread(() -> {
                            // Finishing while countSelected is still set lets onDestroyActionMode
                            // clear the checked flags; the count is zeroed afterwards.
                            if (actionMode != null) {
                                actionMode.finish();
                            }
                            countSelected = 0;
                            progressDialogHide.hideProgress();
                            if (allRestored[0]) {
                                AppUtils.showToast(mContext, R.string.un_hide_success_msg);
                            }
                            Init();
                            Utils.setFullScreenView(getActivity());

                        });

                    }
                }).start();
            }

            // The confirmation closes at once, and progressDialogHide shows the progress from here
            // on.
            bottomSheetDialog.dismiss();
        });
        button_negative.setOnClickListener(v -> bottomSheetDialog.dismiss());

        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
    }

    /**
     * Asks to confirm deleting the checked photos and offers a trash checkbox, plus a cloud
     * checkbox when isbackup is set. The warning panel lin_careful shows only when trash is
     * unticked and, with backup on, cloud is unticked too.
     */
    public void dialogDeletePhotoView(Activity activity) {
        Utils.updateLanguage(activity);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.RoundedCornersDialog2);
        View view = View.inflate(activity, R.layout.layout_alert_dialog_delete, null);
        builder.setView(view);
        AlertDialog bottomSheetDialog = builder.create();
        LottieAnimationView animation_view = view.findViewById(R.id.animation_view);
        AppCompatButton button_negative = view.findViewById(R.id.button_negative);
        AppCompatButton button_positive = view.findViewById(R.id.button_positive);
        TextView textView_title = view.findViewById(R.id.textView_title);
        TextView textView_message = view.findViewById(R.id.textView_message);

        CheckBox chk_cloud, chk_trash;
        LinearLayout lin_ckbox, lin_careful;

        lin_careful = view.findViewById(R.id.lin_careful);
        chk_trash = view.findViewById(R.id.chk_trash);
        chk_cloud = view.findViewById(R.id.chk_cloud);
        lin_ckbox = view.findViewById(R.id.lin_ckbox);
        lin_ckbox.setVisibility(View.VISIBLE);

        getSelected();

        animation_view.setAnimation(R.raw.anim_delete);
        textView_title.setText(R.string.txt_delete_photos);
        textView_title.setVisibility(View.VISIBLE);
        textView_message.setText(getString(R.string.txt_delete_the_selected_photos));

        if (isbackup) {
            chk_cloud.setVisibility(View.VISIBLE);
        } else {
            chk_cloud.setVisibility(View.GONE);
        }

        // Ticking trash hides the warning; unticking it shows the warning unless backup is on and
        // cloud is ticked.
        chk_trash.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    lin_careful.setVisibility(View.GONE);
                } else {
                    if (isbackup) {
                        if (chk_cloud.isChecked()) {
                            lin_careful.setVisibility(View.GONE);
                        } else {
                            lin_careful.setVisibility(View.VISIBLE);
                        }
                    } else {
                        lin_careful.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // Mirror of the trash listener: ticking cloud hides the warning, and unticking shows it
        // unless backup is on and trash is ticked.
        chk_cloud.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    lin_careful.setVisibility(View.GONE);
                } else {
                    if (isbackup) {
                        if (chk_trash.isChecked()) {
                            lin_careful.setVisibility(View.GONE);
                        } else {
                            lin_careful.setVisibility(View.VISIBLE);
                        }
                    } else {
                        lin_careful.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        button_negative.setText(R.string.txt_cancel);
        button_positive.setText(R.string.txt_delete);
        button_negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing before zeroing the count lets onDestroyActionMode clear the checked
                // flags.
                if (actionMode != null) {
                    actionMode.finish();
                }
                countSelected = 0;
                bottomSheetDialog.dismiss();
            }
        });
        button_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Drive client is built first so the task gets the current service, which may
                // be null offline or without a stored account.
                getGoogleService();
                // The checkbox states are read once, when the button is pressed.
                new DeleteCloudFileTask(chk_trash.isChecked(), chk_cloud.isChecked()).execute();
                bottomSheetDialog.dismiss();

            }
        });
        chk_trash.setVisibility(View.VISIBLE);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
    }

    /**
     * Creates an OAuth2 credential limited to the drive.file scope and, when an account name is
     * stored, a Drive client for that account; offline or with no stored name, service keeps its
     * previous value.
     */
    private void getGoogleService() {
        if (Utils.isNetworkAvailable(mContext)) {
            credential = GoogleAccountCredential.usingOAuth2(mContext, Arrays.asList(DriveScopes.DRIVE_FILE));
            String accountName = PreferenceHelper.getValue(mContext, PreferenceHelper.AccountName, "");
            if (accountName.length() > 0) {
                credential.setSelectedAccountName(accountName);
                service = getDriveService(credential);
            }
        }
    }

    /**
     * Builds a Drive client over Android's compatible HTTP transport and Gson, using the app_name
     * string as the application name.
     */
    private Drive getDriveService(GoogleAccountCredential credential) {
        return new com.google.api.services.drive.Drive.Builder(AndroidHttp.newCompatibleTransport(), new GsonFactory(), credential)
                .setApplicationName(getString(R.string.app_name))
                .build();
    }

    /**
     * Closes any progress dialog that AppUtils still shows, so it does not outlive the screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AppUtils.hideProgressDialog();
    }


    /**
     * Deletes the checked photos off the main thread behind an indeterminate progress dialog that
     * cannot be cancelled. It passes the trash and cloud choices and the Drive service to
     * OperationUtils.deleteImageVideoFile with media type 1. The selection is read in
     * doInBackground and again in onPostExecute, so both rely on the checked flags staying the
     * same while the task runs.
     */
    public class DeleteCloudFileTask extends AsyncTask<String, String, String> {
        boolean isCheckedTrash, isCheckCloud;
        ProgressDialog progressDialog;

        public DeleteCloudFileTask(boolean isCheckedTrash, boolean isCheckCloud) {
            this.isCheckedTrash = isCheckedTrash;
            this.isCheckCloud = isCheckCloud;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setTitle(getString(R.string.connected_server_msg));
            progressDialog.setMessage(getString(R.string.please_wait_msg));
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(true);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            ArrayList<PhotoItem> selected = getSelected();
            for (int i = 0; i < selected.size(); i++) {
                PhotoItem finalPhotoItem = selected.get(i);
                OperationUtils.deleteImageVideoFile(mContext, finalPhotoItem.getId(), finalPhotoItem.getNewPath(), databaseHelper, isCheckedTrash, isCheckCloud, service, 1);
            }
            // onPostExecute does not use the returned string.
            return "null";
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            progressDialog.dismiss();
            // The deleted (checked) items leave imagesList here on the main thread, right before the
            // notify, so the on-screen list shrinks without a database reload.
            imagesList.removeAll(getSelected());
            imageListAdapter.notifyDataSetChanged();
            // Visibility follows the remaining count, as in Init, but only the ad card is toggled
            // here, not adContainer.
            if (imagesList.size() > 0) {
                recycler_photolist.setVisibility(View.VISIBLE);
                lin_nodata.setVisibility(View.GONE);
                clMainContainer.setVisibility(View.VISIBLE);
            } else {
                recycler_photolist.setVisibility(View.GONE);
                lin_nodata.setVisibility(View.VISIBLE);
                clMainContainer.setVisibility(View.GONE);
            }

            Utils.setFullScreenView(getActivity());
            Toast.makeText(getActivity(), requireContext().getResources().getString(R.string.delete_files_successfully), Toast.LENGTH_SHORT).show();

            // Finishing while countSelected is still set makes onDestroyActionMode deselect the
            // remaining items before the count is zeroed.
            if (actionMode != null) {
                actionMode.finish();
            }
            countSelected = 0;

        }
    }


}
