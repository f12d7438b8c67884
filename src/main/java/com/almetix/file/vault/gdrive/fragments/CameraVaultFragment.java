/*
 * Lists the photos kept in the camera vault, captures new ones with the device camera and hides
 * them, and restores, deletes or shares a multi-selection. Init fills the shared imagesList from
 * DatabaseHelper.getCameraImages; the adapter draws that list, and each PhotoItem's checked flag
 * holds selection state, tallied in countSelected while an ActionMode is open. A capture runs from
 * onClick through the camera intent to onActivityResult, hideCaptureImage and hideAllImage. When
 * the originals need the system's consent to delete, requestDeletePermission sends the result back
 * to onActivityResult. Sorting, hiding, restoring and deleting run off the UI thread, then post
 * back to refresh the list.
 */
package com.almetix.file.vault.gdrive.fragments;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.ProgressDialog;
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
import android.provider.Settings;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;
import com.jiajunhui.xapp.medialoader.bean.PhotoItem;
import com.almetix.file.vault.CustomProgressHide;
import com.almetix.file.vault.EasyApplication;
import com.almetix.file.vault.R;
import com.almetix.file.vault.activity.FullScreenViewActivity;
import com.almetix.file.vault.activity.TrashActivity;
import com.almetix.file.vault.adapters.CameraListAdapter;
import com.almetix.file.vault.adapters.OnItemClickListner;
import com.almetix.file.vault.core.ads.AdEventListener;
import com.almetix.file.vault.core.ads.AdmobAdManager;
import com.almetix.file.vault.core.ads.AppOpenManagers;
import com.almetix.file.vault.core.db.DatabaseHelper;
import com.almetix.file.vault.core.db.FileItem;
import com.almetix.file.vault.multipleimageselect.Constants;
import com.almetix.file.vault.ui.utils.AdsTypes;
import com.almetix.file.vault.ui.utils.AppUtils;
import com.almetix.file.vault.ui.utils.FileUtils;
import com.almetix.file.vault.ui.utils.OperationUtils;
import com.almetix.file.vault.ui.utils.PermissionHandler;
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
 * The fragment listens both to clicks on its own views and to item events from CameraListAdapter,
 * so onClick, onItemClick and onItemLongClick here receive every tap the screen handles.
 */
public class CameraVaultFragment extends Fragment implements View.OnClickListener, OnItemClickListner {
    private static final String TAG = CameraVaultFragment.class.getSimpleName();
    /**
     * The list is final, so every reload goes through clear and addAll on this one instance. It is
     * the same object handed to each new CameraListAdapter and published through
     * Utils.setPhotoItemList.
     */
    final ArrayList<PhotoItem> imagesList = new ArrayList<>();
    DatabaseHelper databaseHelper;
    GridLayoutManager gridLayoutManager;
    RecyclerView recycler_photolist;
    LinearLayout lin_nodata;
    ShimmerFrameLayout shimmerFrameLayout;
    RelativeLayout adContainer;
    FrameLayout clMainContainer, banner_container;
    AdmobAdManager admobAdManager;
    CameraListAdapter imageListAdapter;
    LinearLayout llAddNewPhotos;
    AppCompatButton tvAddPhotos;
    Toolbar toolbar;
    /**
     * Controls whether the cloud checkbox appears in the delete dialog and whether that checkbox
     * counts when deciding to show the caution text.
     */
    boolean isbackup = false;
    /**
     * True while taps toggle selection instead of opening the full-screen viewer. A long click or
     * select-all sets it; deselectAll clears it, and so does a tap that unchecks the last checked
     * item.
     */
    boolean isSelectedMode = false;
    /**
     * Lets the select-all control work as a toggle: when everything is already checked, tapping it
     * closes the action mode instead of selecting again.
     */
    boolean isSelectedAll = false;
    private ActionBar actionBar;
    boolean isFABOpen = false;
    Context mContext;
    /**
     * Drive client built by getGoogleService just before a delete. It is passed to
     * OperationUtils.deleteImageVideoFile for every item.
     */
    public Drive service;
    private LinearLayout layoutOptions;
    private LinearLayout llUnHide, llDelete, llShare;
    private ActionMode actionMode;
    private View view;
    private Menu actionModeMenu;
    /**
     * Number of checked items. toggleSelection, selectAll and deselectAll keep it in step with the
     * checked flags. The action mode title shows it, and a toggle that brings it to 0 ends the
     * mode.
     */
    private int countSelected;
    private GoogleAccountCredential credential;
    /**
     * Init runs on every reload, but this guard makes showBannerAd run only the first time the
     * list is found non-empty for this fragment instance.
     */
    private boolean nativeCalled = false;
    /**
     * Path of the file the camera app is asked to write. It is set just before the capture intent
     * starts and read back in onActivityResult for request 1111.
     */
    private String blankFilePath;
    /**
     * One progress dialog is shared by hide and unhide. Any instance still showing is closed
     * before a new one is made. The 1001 result also closes it, whatever the user chose.
     */
    private CustomProgressHide progressDialogHide = null;
    /**
     * Vault entries made by the last hide batch. They are held until the system delete request
     * answers: on consent they go into the database, and on refusal their copies are removed.
     */
    private ArrayList<FileItem> targetFilesPath = new ArrayList<>();
    /**
     * Runs the contextual action mode used for multi-selection. While it is active, the add-photos
     * bar is swapped for the unhide, delete and share bar, and both are restored when it ends.
     */
    private final ActionMode.Callback callback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(R.menu.menu_unhide, menu);
            actionModeMenu = menu;
            actionMode = mode;
            // Counts start from zero for each new mode. Callers that open the mode then call
            // selectAll or toggleSelection, which set the real count and title.
            countSelected = 0;
            isSelectedAll = false;
            llAddNewPhotos.setVisibility(View.GONE);
            layoutOptions.setVisibility(View.VISIBLE);
            // The select-all item shows an ImageView as its action view, so taps on it reach this
            // listener instead of onActionItemClicked. Both paths apply the same toggle: close the
            // mode when all items are checked, otherwise check all.
            ImageView imageView = (ImageView) actionMode.getMenu().findItem(R.id.action_select_all).getActionView();
            imageView.setOnClickListener(new View.OnClickListener() {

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
            // Returning false tells the framework the menu was not changed, so it is not redrawn.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {

            int id = item.getItemId();
            if (id == R.id.action_unhide) {
                // Opens the same confirmation as the bottom bar's unhide button; both act on
                // whatever getSelected returns at confirm time.
                dialogUnHideFile(getActivity());
                return true;
            } else if (id == R.id.action_delete) {
                dialogDeletePhotoView(getActivity());
                return true;
            } else if (id == R.id.action_select_all) {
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
            // Checks and selection mode are cleared only when something is still checked. Paths
            // that already set countSelected to 0 before finishing skip the extra adapter refresh.
            if (countSelected > 0)
                deselectAll();
            toolbar.setVisibility(View.VISIBLE);
            llAddNewPhotos.setVisibility(View.VISIBLE);
            layoutOptions.setVisibility(View.GONE);
            // Cleared so the next long click or select-all starts a fresh mode instead of reusing
            // a finished one.
            actionMode = null;
        }
    };

    /**
     * Requests a banner only when the vault has items and the device is online; in every other
     * case the ad card is hidden. The listener only makes the containers visible again on load,
     * and leaves the layout alone on close or on a load error.
     */
    public void showBannerAd() {
        if (imagesList.size() > 0) {
            if (Utils.isNetworkAvailable(getContext())) {
                adContainer.setVisibility(View.VISIBLE);
                clMainContainer.setVisibility(View.VISIBLE);
                admobAdManager.LoadBanner(getActivity(), EasyApplication.googleMobileAdsConsentManager, clMainContainer, banner_container, shimmerFrameLayout, AdsTypes.CameraAds, new AdEventListener() {
                    @Override
                    public void onAdLoaded(Object adLoaded, String fullAdClassName) {
                        clMainContainer.setVisibility(View.VISIBLE);
                        adContainer.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAdClosed() {

                    }

                    @Override
                    public void onLoadError(String errorCode) {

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
     * Inflates the layout and wires the host activity's toolbar: title, back button and overflow
     * popup. It then builds the grid and adapter and ends with Init to load the data. The column
     * count comes from the static Constants.isGridlayout, so a new instance of this fragment opens
     * in the last chosen layout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The batch is needed only if the 1001 result arrives after recreation. Without the
        // restore, that result would see an empty list and neither commit nor roll back anything.
        if (savedInstanceState != null && savedInstanceState.containsKey("targetFilesPath")) {
            // Recreated while the system delete dialog was open: that dialog's result needs the batch.
            targetFilesPath = (ArrayList<FileItem>) savedInstanceState.getSerializable("targetFilesPath");
        }

        view = inflater.inflate(R.layout.fragment_photo_vaulat, container, false);

        Utils.updateLanguage(getActivity());

        mContext = getActivity();

        actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        // The toolbar, tv_tital, iv_back and iv_option views belong to the host activity's layout,
        // not to this fragment's view, so they are looked up through getActivity.
        toolbar = getActivity().findViewById(R.id.toolbar);

        adContainer = view.findViewById(R.id.adContainer);
        banner_container = view.findViewById(R.id.banner_container);
        clMainContainer = view.findViewById(R.id.card_adContainer);
        shimmerFrameLayout = view.findViewById(R.id.shimmer_container_banner);
        admobAdManager = new AdmobAdManager();

        ((TextView) view.findViewById(R.id.txt_noData)).setText(getResources().getString(R.string.no_data_found_npress_button_to_select_photos));

        // The title, back button and overflow popup are wired only when the host activity provides
        // a support action bar.
        if (actionBar != null) {
            ((TextView) Objects.requireNonNull(getActivity()).findViewById(R.id.tv_tital)).setText(getString(R.string.text_camera) + " " + getString(R.string.text_vault));
            ((ImageView) getActivity().findViewById(R.id.iv_back)).setOnClickListener(this);

            ImageView iv_option= getActivity().findViewById(R.id.iv_option);
            iv_option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    PopupMenu popup = new PopupMenu(getActivity(), iv_option);
                    popup.inflate(R.menu.menu_recover);
                    MenuItem item = popup.getMenu().findItem(R.id.action_list_to_grid);
                    // The title names the switch the item performs: in grid mode it offers going
                    // to a list, otherwise going to a grid.
                    item.setTitle(Constants.isGridlayout ? getResources().getString(R.string.grid_to_list) : getResources().getString(R.string.title_list_to_grid));

                    // With no photos, the select, sort and layout entries are hidden. Only entries
                    // that don't need items, such as opening the recovery screen, stay visible.
                    if (imagesList.isEmpty()) {
                        item.setVisible(false);
                        popup.getMenu().findItem(R.id.action_select_all).setVisible(false);
                        popup.getMenu().findItem(R.id.action_sort).setVisible(false);
                        popup.getMenu().findItem(R.id.action_list_to_grid).setVisible(false);
                    }
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {

                            switch (item.getItemId()) {

                                case R.id.action_list_to_grid:
                                    // Toggles between 1 and 3 columns. The adapter's span count
                                    // and the static flag change too, so later rebuilds in refresh
                                    // and Init use the same layout.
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
                                        // Selection mode is turned on first so the adapter draws
                                        // the checkboxes. The action mode is then started if
                                        // needed, before selectAll, because selectAll updates the
                                        // title and icon only when actionMode is already set.
                                        isSelectedMode = true;
                                        imageListAdapter.setSelectionMode(isSelectedMode);
                                        if (imageListAdapter != null) {
                                            imageListAdapter.notifyDataSetChanged();
                                        }
                                        if (actionMode == null) {
                                            actionMode = getActivity().startActionMode(callback);
                                        }
                                        selectAll();
                                        actionMode.setTitle(countSelected + " " + getString(R.string.selected));
                                    } else {
                                        AppUtils.showToast(mContext, R.string.no_file);
                                    }
                                    return true;

                                case R.id.action_open_recover:
                                    Intent intent = new Intent(mContext, TrashActivity.class);
                                    intent.putExtra("Type", "trashcamera");
                                    // With request code 120, onActivityResult calls refresh when
                                    // the recovery screen returns, whatever its result, so
                                    // restored items show up in the list.
                                    startActivityForResult(intent, 120);
                                    return true;

                                case R.id.action_sort:
                                    dialogSort();
                                    return true;

                                default:
                                    return false;
                            }
                        }
                    });
                    popup.show();
                }
            });
        }

        databaseHelper = DatabaseHelper.getInstance(mContext);

        // Makes the vault folders before any hide or unhide writes into them. The calls are
        // skipped when the folders already exist.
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

        // One column means list mode and three mean grid mode. Constants.isGridlayout picks
        // between them, and the same rule is repeated in refresh and Init.
        int columns = 1;
        if (Constants.isGridlayout) {
            columns = 3;
        }
        gridLayoutManager = new GridLayoutManager(mContext, columns);

        // Item changes never resize the RecyclerView itself, which lets it skip full layout passes
        // on adapter updates.
        recycler_photolist.setHasFixedSize(true);
        recycler_photolist.setLayoutManager(gridLayoutManager);

        imageListAdapter = new CameraListAdapter(getActivity(), imagesList);
        imageListAdapter.setItemClickEvent(this);

        imageListAdapter.setImageResize(Utils.getImageResize(mContext, recycler_photolist));

        recycler_photolist.setAdapter(imageListAdapter);

        Init();

        return view;
    }


    /**
     * Builds a new layout manager and adapter over the same imagesList, then reloads through Init.
     * It runs when the viewer or recovery screen returns with request code 120, where items may
     * have been restored or removed.
     */
    public void refresh() {
        int columns = 1;
        if (Constants.isGridlayout) {
            columns = 3;
        }
        gridLayoutManager = new GridLayoutManager(mContext, columns);

        recycler_photolist.setHasFixedSize(true);
        recycler_photolist.setLayoutManager(gridLayoutManager);
        imageListAdapter = new CameraListAdapter(getActivity(), imagesList);
        imageListAdapter.setItemClickEvent(this);
        imageListAdapter.setImageResize(Utils.getImageResize(mContext, recycler_photolist));
        recycler_photolist.setAdapter(imageListAdapter);
        Init();
    }

    /**
     * Reloads imagesList from the database, applies the saved sort and switches between the list
     * and the empty state. sortData works on a background thread, so the list first shows in
     * database order and is reordered when the sorted copy is posted back.
     */
    void Init() {
        int columns = 1;
        if (Constants.isGridlayout) {
            columns = 3;
        }
        // The span count is set again here because the static layout flag may have changed since
        // this layout manager was built.
        gridLayoutManager.setSpanCount(columns);
        imagesList.clear();
        imagesList.addAll(databaseHelper.getCameraImages());

        // The preference key sort_type holds the index chosen in dialogSort, 0 to 5. With nothing
        // saved, 0 applies, which sorts by name in ascending order.
        int sortType = PreferenceHelper.getIntValue(getContext(), "sort_type", 0);
        sortData(sortType);

        Log.i(TAG, "Init: imagesList :- " + imagesList.size());

        RelativeLayout adLayout = view.findViewById(R.id.adContainer);
        adLayout.setVisibility(View.VISIBLE);

        // A non-empty list shows the grid and asks for a banner once. An empty list hides the
        // grid, the ad card and the ad layout, and shows the no-data view.
        if (imagesList.size() > 0) {
            recycler_photolist.setVisibility(View.VISIBLE);
            lin_nodata.setVisibility(View.GONE);
            if (!nativeCalled) {
                nativeCalled = true;
                showBannerAd();
            }
        } else {
            clMainContainer.setVisibility(View.GONE);
            adLayout.setVisibility(View.GONE);
            recycler_photolist.setVisibility(View.GONE);
            lin_nodata.setVisibility(View.VISIBLE);
        }
        // Publishes the freshly loaded list through Utils after every reload. The sort posts its
        // reordering into this same instance afterwards.
        Utils.setPhotoItemList(imagesList);
    }


    /**
     * Reads COLUMN_LAST_MODIFIED from the first row of a content query. It returns 0 for any
     * non-content scheme, a null cursor or a query with no rows.
     */
    public long getFileModifiedDate(Uri uri) {
        long lastModifiedDate = 0;
        if (uri.getScheme().equals("content")) {

            Cursor cursor = getActivity().getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        int lastModifiedColIndex = cursor.getColumnIndex(DocumentsContract.Document.COLUMN_LAST_MODIFIED);
                        lastModifiedDate = cursor.getLong(lastModifiedColIndex);
                    }
                } finally {
                    // Closed in finally, so the cursor is released even if reading the column
                    // throws.
                    cursor.close();
                }
            }
        }
        return lastModifiedDate;
    }

    /**
     * Prefers the provider's DISPLAY_NAME for content URIs and falls back to the last path
     * segment. Example: a file URI with path /sdcard/DCIM/a.jpg gives a.jpg, and a path with no
     * slash is returned whole.
     */
    public String getFileName(Uri uri) {
        String result = null;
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
        return result;
    }


    @Override
    public void onClick(View view) {
        if (view != null) {
            switch (view.getId()) {
                case R.id.iv_back:
                    getActivity().onBackPressed();
                    break;
                case R.id.llAddNewPhotos:
                    // Camera permission is asked on every tap of the add button. The capture
                    // starts only from onPermissionGranted.
                    PermissionHandler.getInstance().requestCameraPermission(mContext, new PermissionHandler.OnListener() {
                        @Override
                        public void onPermissionGranted() {
                            // The isImageSelection flag is raised before leaving the app for the
                            // camera or settings. For a successful capture, onActivityResult
                            // lowers it 500 ms later.
                            com.almetix.file.vault.ui.utils.Constants.isImageSelection = true;
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // Example name: IMG_<timestamp>_Camera.jpg under Utils.cameraImage.
                            // The fallback file written from the returned bitmap in
                            // onActivityResult has no _Camera suffix, so the two never share a
                            // name for the same timestamp.
                            String filename = "IMG_" + AppUtils.getTimeStamp() + "_Camera";
                            File file = FileUtils.getTargetLocation(Utils.cameraImage + File.separator + filename + ".jpg");
                            blankFilePath = file.getPath();
                            // The camera app gets a content URI from the app's FileProvider, whose
                            // authority is the package name plus .provider, instead of a file URI.
                            // Android refuses to pass file URIs between apps from API 24 on.
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".provider", file));
                            // Request code 1111 sends the result to the capture branch of
                            // onActivityResult.
                            startActivityForResult(intent, 1111);
                        }

                        @Override
                        public void onPermissionDenied() {
                            AppUtils.showToast(mContext, "Please grant permission");
                        }

                        @Override
                        public void onOpenSettings() {
                            com.almetix.file.vault.ui.utils.Constants.isImageSelection = true;
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", mContext.getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        }

                        @Override
                        public void onPermissionError() {

                        }
                    });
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
        }
    }

    /**
     * In selection mode a tap toggles the item, and the mode ends once nothing is left checked.
     * Otherwise the tap opens the full-screen viewer at that position with request code 120, so
     * the list is rebuilt on return.
     */
    @Override
    public void onItemClick(int position) {
        if (isSelectedMode) {
            if (actionMode == null) {
                actionMode = getActivity().startActionMode(callback);
            }
            toggleSelection(position);
            actionMode.setTitle(countSelected + " " + getString(R.string.selected));
            if (countSelected == 0) {
                actionMode.finish();
                isSelectedMode = false;
                imageListAdapter.setSelectionMode(isSelectedMode);
                imageListAdapter.notifyDataSetChanged();
            }
        } else {
            Intent intent = new Intent(mContext, FullScreenViewActivity.class);
            // The extra keys, including the spelling postion, and the typeFiles value must match
            // what FullScreenViewActivity reads.
            intent.putExtra("postion", position);
            intent.putExtra("isCamera", true);
            intent.putExtra("typeFiles", 5);
            startActivityForResult(intent, 120);
        }
    }

    /**
     * A long click always turns selection mode on and toggles the pressed item. A long click on
     * the only checked item unchecks it, so the count drops to 0 and the mode closes again.
     */
    @Override
    public void onItemLongClick(int position) {
        isSelectedMode = true;
        imageListAdapter.setSelectionMode(isSelectedMode);

        if (actionMode == null) {
            actionMode = getActivity().startActionMode(callback);
        }
        toggleSelection(position);
        actionMode.setTitle(countSelected + " " + getString(R.string.selected));

        if (countSelected == 0) {
            actionMode.finish();
            isSelectedMode = false;
            imageListAdapter.setSelectionMode(isSelectedMode);
        }

        // Unlike onItemClick, the adapter refresh here runs on both branches, so the checkboxes
        // appear or disappear right away.
        imageListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    /**
     * Handles the same actions as the toolbar popup when they arrive through the fragment's
     * options menu. Each case returns true, so the event does not go on to the activity.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.action_open_recover:
                Intent intent = new Intent(mContext, TrashActivity.class);
                intent.putExtra("Type", "trashphotos");
                startActivityForResult(intent, 120);
                return true;

            case R.id.action_select_all:
                if (imagesList.size() > 0) {
                    isSelectedMode = true;
                    imageListAdapter.setSelectionMode(isSelectedMode);
                    imageListAdapter.notifyDataSetChanged();
                    if (actionMode == null) {
                        actionMode = getActivity().startActionMode(callback);
                    }
                    selectAll();
                    actionMode.setTitle(countSelected + " " + getString(R.string.selected));
                } else {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.no_file), Toast.LENGTH_SHORT).show();
                }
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

            case R.id.action_sort:
                dialogSort();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Shows six sort choices. Picking a row only moves the highlight; the choice is applied and
     * saved only with the Sort button. The row ids map to the indices sortData understands:
     * li_name_aes 0, li_name_des 1, li_size_aes 2, li_size_des 3, li_date_aes 4, li_date_des 5.
     */
    public void dialogSort() {
        AlertDialog.Builder builder_dialog = new AlertDialog.Builder(getActivity(), R.style.RoundedCornersDialog2);
        View dialogLayout = View.inflate(getActivity(), R.layout.layout_dialog_sort_1, null);

        builder_dialog.setView(dialogLayout);
        AlertDialog bottomSheetDialog = builder_dialog.create();

        AppCompatButton button_negative = dialogLayout.findViewById(R.id.button_negative);
        AppCompatButton button_positive = dialogLayout.findViewById(R.id.button_positive);

        LinearLayout liNameAes = dialogLayout.findViewById(R.id.li_name_aes);
        LinearLayout liNameDes = dialogLayout.findViewById(R.id.li_name_des);
        LinearLayout liSizeAes = dialogLayout.findViewById(R.id.li_size_aes);
        LinearLayout liSizeDes = dialogLayout.findViewById(R.id.li_size_des);
        LinearLayout liDateAes = dialogLayout.findViewById(R.id.li_date_aes);
        LinearLayout liDateDes = dialogLayout.findViewById(R.id.li_date_des);

        // A one-element array, so the click lambdas can change a value captured from this scope.
        // It starts from the saved preference so the current sort is highlighted on open.
        int[] selectedId = {0};
        selectedId[0] = PreferenceHelper.getIntValue(getActivity(), "sort_type", 0);
        changeSelectedData(dialogLayout, selectedId[0]);

        liNameAes.setOnClickListener(v -> {
            selectedId[0] = 0;
            changeSelectedData(dialogLayout, selectedId[0]);
        });

        liNameDes.setOnClickListener(v -> {
            selectedId[0] = 1;
            changeSelectedData(dialogLayout, selectedId[0]);
        });

        liSizeAes.setOnClickListener(v -> {
            selectedId[0] = 2;
            changeSelectedData(dialogLayout, selectedId[0]);
        });

        liSizeDes.setOnClickListener(v -> {
            selectedId[0] = 3;
            changeSelectedData(dialogLayout, selectedId[0]);
        });

        liDateAes.setOnClickListener(v -> {
            selectedId[0] = 4;
            changeSelectedData(dialogLayout, selectedId[0]);
        });

        liDateDes.setOnClickListener(v -> {
            selectedId[0] = 5;
            changeSelectedData(dialogLayout, selectedId[0]);
        });

        TextView textViewTitle = dialogLayout.findViewById(R.id.textView_title);

        TextView message = dialogLayout.findViewById(R.id.textView_message);

        textViewTitle.setText(R.string.txt_sort_data);

        message.setText("");


        button_negative.setText(R.string.txt_cancel);

        button_positive.setText(R.string.txt_sort);


        button_negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });

        // Applies the sort first, then saves the index, so the next Init applies the same order
        // again. Cancel leaves both the list and the preference unchanged.
        button_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortData(selectedId[0]);
                PreferenceHelper.setIntValue(getActivity(), "sort_type", selectedId[0]);
                bottomSheetDialog.dismiss();
            }
        });

        bottomSheetDialog.setContentView(dialogLayout);
        bottomSheetDialog.show();
    }

    /**
     * Sets all six rows back to text_black, then tints the row for id with appColor. An id outside
     * 0 to 5 leaves every row plain.
     */
    private void changeSelectedData(View dialogLayout, int id) {
        //set color -----------------------------------------------------------------------------
        ImageView imgNameAes = dialogLayout.findViewById(R.id.img_name_aes);
        ImageView imgNameDes = dialogLayout.findViewById(R.id.img_name_des);
        ImageView imgSizeAes = dialogLayout.findViewById(R.id.img_size_aes);
        ImageView imgSizeDes = dialogLayout.findViewById(R.id.img_size_des);
        ImageView imgDateAes = dialogLayout.findViewById(R.id.img_date_aes);
        ImageView imgDateDes = dialogLayout.findViewById(R.id.img_date_des);

        TextView textNameAes = dialogLayout.findViewById(R.id.rb_name_aes);
        TextView textNameDes = dialogLayout.findViewById(R.id.rb_name_des);
        TextView textSizeAes = dialogLayout.findViewById(R.id.rb_size_aes);
        TextView textSizeDes = dialogLayout.findViewById(R.id.rb_size_des);
        TextView textDateAes = dialogLayout.findViewById(R.id.rb_date_aes);
        TextView textDateDes = dialogLayout.findViewById(R.id.rb_date_des);

        imgNameAes.setColorFilter(ContextCompat.getColor(getActivity(), R.color.text_black), PorterDuff.Mode.MULTIPLY);
        textNameAes.setTextColor(getResources().getColor(R.color.text_black));

        imgNameDes.setColorFilter(ContextCompat.getColor(getActivity(), R.color.text_black), PorterDuff.Mode.MULTIPLY);
        textNameDes.setTextColor(getResources().getColor(R.color.text_black));

        imgSizeAes.setColorFilter(ContextCompat.getColor(getActivity(), R.color.text_black), PorterDuff.Mode.MULTIPLY);
        textSizeAes.setTextColor(getResources().getColor(R.color.text_black));

        imgSizeDes.setColorFilter(ContextCompat.getColor(getActivity(), R.color.text_black), PorterDuff.Mode.MULTIPLY);
        textSizeDes.setTextColor(getResources().getColor(R.color.text_black));

        imgDateAes.setColorFilter(ContextCompat.getColor(getActivity(), R.color.text_black), PorterDuff.Mode.MULTIPLY);
        textDateDes.setTextColor(getResources().getColor(R.color.text_black));

        imgDateDes.setColorFilter(ContextCompat.getColor(getActivity(), R.color.text_black), PorterDuff.Mode.MULTIPLY);
        textDateAes.setTextColor(getResources().getColor(R.color.text_black));

        switch (id) {
            case 0:
                imgNameAes.setColorFilter(ContextCompat.getColor(getActivity(), R.color.appColor), PorterDuff.Mode.MULTIPLY);
                textNameAes.setTextColor(getResources().getColor(R.color.appColor));
                break;
            case 1:
                imgNameDes.setColorFilter(ContextCompat.getColor(getActivity(), R.color.appColor), PorterDuff.Mode.MULTIPLY);
                textNameDes.setTextColor(getResources().getColor(R.color.appColor));
                break;
            case 2:
                imgSizeAes.setColorFilter(ContextCompat.getColor(getActivity(), R.color.appColor), PorterDuff.Mode.MULTIPLY);
                textSizeAes.setTextColor(getResources().getColor(R.color.appColor));
                break;
            case 3:
                imgSizeDes.setColorFilter(ContextCompat.getColor(getActivity(), R.color.appColor), PorterDuff.Mode.MULTIPLY);
                textSizeDes.setTextColor(getResources().getColor(R.color.appColor));
                break;
            case 4:
                imgDateAes.setColorFilter(ContextCompat.getColor(getActivity(), R.color.appColor), PorterDuff.Mode.MULTIPLY);
                textDateAes.setTextColor(getResources().getColor(R.color.appColor));
                break;
            case 5:
                imgDateDes.setColorFilter(ContextCompat.getColor(getActivity(), R.color.appColor), PorterDuff.Mode.MULTIPLY);
                textDateDes.setTextColor(getResources().getColor(R.color.appColor));
                break;
        }
    }

    /**
     * Sorts a copy of imagesList on a new thread, then on the UI thread replaces imagesList's
     * contents with the copy and notifies the adapter. Names are compared in lower case, and sizes
     * in whole thousands of bytes. Dates come from DocumentFile.lastModified on each item's
     * newPath, parsed as a URI and read again on every comparison. Cases 0, 2 and 4 sort
     * ascending; 1, 3 and 5 sort descending.
     */
    public void sortData(int sortType) {
        final Activity activity = getActivity();
        // The snapshot is taken on the calling thread before the worker starts, so imagesList
        // itself changes only in the UI-thread post at the end.
        final ArrayList<PhotoItem> sorted = new ArrayList<>(imagesList);

        new Thread(new Runnable() {
            @Override
            public void run() {


                switch (sortType) {
                    case 0:
                        Collections.sort(sorted, new Comparator<PhotoItem>() {
                            public int compare(PhotoItem obj1, PhotoItem obj2) {
                                int res = 0;
                                if (obj1 != null && obj2 != null) {
                                    // Lower-casing both names makes the order ignore case; for
                                    // example, apple.jpg sorts before Banana.jpg.
                                    res = Objects.requireNonNull(obj1.getDisplayName().toLowerCase()).compareTo(Objects.requireNonNull(obj2.getDisplayName().toLowerCase()));
                                } else {
                                    res = -1;
                                }
                                return res;
                            }
                        });
                        imageListAdapter.setData(imagesList);
                        break;

                    case 1:
                        Collections.sort(sorted, new Comparator<PhotoItem>() {
                            public int compare(PhotoItem obj1, PhotoItem obj2) {
                                int res = 0;
                                if (obj1 != null && obj2 != null) {
                                    res = Objects.requireNonNull(obj2.getDisplayName().toLowerCase()).compareTo(Objects.requireNonNull(obj1.getDisplayName().toLowerCase()));
                                } else {
                                    res = -1;
                                }
                                return res;
                            }
                        });
                        imageListAdapter.setData(imagesList);

                        break;

                    case 2:
                        Collections.sort(sorted, new Comparator<PhotoItem>() {
                            public int compare(PhotoItem obj1, PhotoItem obj2) {
                                int res = 0;
                                if (obj1 != null && obj2 != null) {
                                    // Each size is divided by 1000 and cast to int before
                                    // comparing. Example: 2500 and 2999 bytes both become 2 and
                                    // tie, and Collections.sort is stable, so the two keep their
                                    // previous order.
                                    res = Integer.compare((int) (obj1.getSize() / 1000), (int) (obj2.getSize() / 1000));
                                } else {
                                    res = -1;
                                }
                                return res;
                            }
                        });
                        imageListAdapter.setData(imagesList);
                        break;

                    case 3:
                        Collections.sort(sorted, new Comparator<PhotoItem>() {
                            public int compare(PhotoItem obj1, PhotoItem obj2) {
                                int res = 0;
                                if (obj1 != null && obj2 != null) {
                                    res = Integer.compare((int) (obj2.getSize() / 1000), (int) (obj1.getSize() / 1000));
                                } else {
                                    res = -1;
                                }
                                return res;
                            }
                        });
                        imageListAdapter.setData(imagesList);

                        break;

                    case 4:
                        // An exception while reading dates is caught and printed, and the thread
                        // still reaches the post below with the copy as it stands.
                        try {
                            Collections.sort(sorted, new Comparator<PhotoItem>() {
                                public int compare(PhotoItem obj1, PhotoItem obj2) {
                                    int res = 0;
                                    if (obj1 != null && obj2 != null) {
                                        // DocumentFile.lastModified returns 0 when the time can't
                                        // be read, so such items sort as oldest here.
                                        res = Long.compare(DocumentFile.fromSingleUri(requireContext(), Uri.parse(obj1.getNewPath())).lastModified(), DocumentFile.fromSingleUri(requireContext(), Uri.parse(obj2.getNewPath())).lastModified());
                                    } else {
                                        res = -1;
                                    }
                                    return res;
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                            imageListAdapter.setData(imagesList);
                        }
                        imageListAdapter.setData(imagesList);

                        break;

                    case 5:
                        // The descending date sort runs only while the activity exists and is not
                        // finishing; otherwise the copy is left in its original order.
                        if (getActivity() != null && !getActivity().isFinishing()) {

                            try {
                                Collections.sort(sorted, new Comparator<PhotoItem>() {
                                    public int compare(PhotoItem obj1, PhotoItem obj2) {
                                        int res = 0;
                                        if (obj1 != null && obj2 != null) {
                                            long date1 = DocumentFile.fromSingleUri(requireContext(), Uri.parse(obj1.getNewPath())).lastModified();
                                            long date2 = DocumentFile.fromSingleUri(requireContext(), Uri.parse(obj2.getNewPath())).lastModified();
                                            res = Long.compare(date2, date1);
                                        } else {
                                            res = -1;
                                        }
                                        return res;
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

                // The result is posted only while an activity is attached and not finishing. The
                // post goes to the activity captured when sortData was called.
                if (getActivity() != null && !getActivity().isFinishing()) {

                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Before the sorted copy replaces the list, AppUtils is asked to close
                            // its progress dialog.
                            AppUtils.hideProgressDialog();
                            imagesList.clear();
                            imagesList.addAll(sorted);
                            imageListAdapter.notifyDataSetChanged();
                        }
                    });

                }
            }
        }).start();

    }

    /**
     * Flips the item's checked flag and moves countSelected by one. When the count equals the list
     * size, the select-all item switches to its unselect-all title and icon; otherwise it shows
     * select-all. Example: 3 items, 2 checked, and the third is checked: the count becomes 3,
     * equal to the size, so isSelectedAll becomes true.
     */
    private void toggleSelection(int position) {
        imagesList.get(position).checked = !imagesList.get(position).isChecked(); // Toggle the selection
        if (imagesList.get(position).checked) {
            countSelected++;
        } else {
            countSelected--;
        }

        if (countSelected == imagesList.size()) {
            isSelectedAll = true;
            if (actionMode != null) {
                actionMode.getMenu().findItem(R.id.action_select_all).setTitle(getResources().getString(R.string.un_select_all));
                ImageView imageView = (ImageView) actionMode.getMenu().findItem(R.id.action_select_all).getActionView();
                imageView.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_all_select));
            }
        } else {
            isSelectedAll = false;

            if (actionMode != null) {
                actionMode.getMenu().findItem(R.id.action_select_all).setTitle(getResources().getString(R.string.select_all));
                ImageView imageView = (ImageView) actionMode.getMenu().findItem(R.id.action_select_all).getActionView();
                imageView.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_select_all));
            }
        }

        imageListAdapter.notifyDataSetChanged();
    }

    /**
     * Unchecks every item, turns selection mode off in both the fragment and the adapter, and
     * resets the count. onDestroyActionMode calls it when the mode ends with items still checked.
     */
    private void deselectAll() {
        int size = imagesList.size();
        for (int i = 0; i < size; i++) {
            imagesList.get(i).checked = false;
        }
        isSelectedAll = false;
        isSelectedMode = false;
        imageListAdapter.setSelectionMode(isSelectedMode);
        countSelected = 0;
        imageListAdapter.notifyDataSetChanged();
    }

    /**
     * Checks every item and sets the count to the list size. The title and icon change only if an
     * action mode is already open, which is why callers start the mode before calling this.
     */
    private void selectAll() {
        int size = imagesList.size();
        for (int i = 0; i < size; i++) {
            imagesList.get(i).checked = true;
        }
        isSelectedAll = true;
        isSelectedMode = true;
        imageListAdapter.setSelectionMode(isSelectedMode);
        countSelected = imagesList.size();
        if (actionMode != null) {
            actionMode.setTitle(countSelected + " " + getString(R.string.selected));
            actionMode.getMenu().findItem(R.id.action_select_all).setTitle(getResources().getString(R.string.un_select_all));
            ImageView imageView = (ImageView) actionMode.getMenu().findItem(R.id.action_select_all).getActionView();
            imageView.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_all_select));
        }
        imageListAdapter.notifyDataSetChanged();
    }

    /**
     * Builds a new list of the checked items, in display order, on each call. It holds the same
     * PhotoItem instances as imagesList, which onPostExecute's removeAll relies on to drop them.
     */
    private ArrayList<PhotoItem> getSelected() {
        ArrayList<PhotoItem> selected = new ArrayList<>();
        int size = imagesList.size();
        for (int i = 0; i < size; i++) {
            if (imagesList.get(i).isChecked()) {
                selected.add(imagesList.get(i));
            }
        }
        return selected;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The system delete dialog may outlive this instance, and its result needs the batch.
        outState.putSerializable("targetFilesPath", targetFilesPath);
    }

    /**
     * Handles three request codes: 1111 is the camera capture, 1001 is the system delete consent
     * after hiding, and 120 is a return from the viewer or recovery screen. The 120 check is a
     * separate if, so it applies after any earlier branch.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Utils.updateLanguage(getActivity());
        if (requestCode == 1111) {
            Log.i(TAG, "result code :- " + resultCode + " blankFilePath :- " + blankFilePath);
            if (resultCode == Activity.RESULT_OK) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        com.almetix.file.vault.ui.utils.Constants.isImageSelection = false;
                    }
                }, 500);

                Log.i(TAG, "1 ==> data :- " + data);
                // The "data" extra holds a Bitmap only when the camera app returned one. When
                // nothing was written to blankFilePath, that image is written to a new JPEG, which
                // is hidden in place of the file at blankFilePath. Otherwise, the full image the
                // camera wrote to blankFilePath is hidden.
                if (data != null && data.getExtras() != null && data.getExtras().get("data") != null && data.getExtras().get("data") instanceof Bitmap && (blankFilePath == null || new File(blankFilePath).length() == 0)) {
                    Bitmap imageBitmap = (Bitmap) data.getExtras().get("data");
                    if (imageBitmap != null && !imageBitmap.isRecycled()) {
                        // Example fallback name: IMG_<timestamp>.jpg under Utils.cameraImage,
                        // which differs from the capture target name by the missing _Camera
                        // suffix.
                        String filename = "IMG_" + AppUtils.getTimeStamp();
                        File file = FileUtils.getTargetLocation(Utils.cameraImage + File.separator + filename + ".jpg");
                        final String filePath = file.getPath();
                        // Any file already at this timestamped name is deleted first, so the JPEG
                        // is written fresh.
                        if (file.exists()) {
                            file.delete();
                        }
                        try {
                            FileOutputStream out = new FileOutputStream(file);
                            // Quality 100 is the highest JPEG setting. The data extra from
                            // ACTION_IMAGE_CAPTURE is only a small preview bitmap, so the saved
                            // file is only as detailed as that preview.
                            imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                            out.flush();
                            out.close();

                            // The hide starts only from the scan-completed callback, after the
                            // media scanner has processed the new file. A failure while writing is
                            // only logged, and the new file is not hidden.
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
                Log.i(TAG, "cancel ==> start delete temp file");
            }
        } else if (requestCode == 1001) {
            // The hide progress dialog is closed before either answer is handled.
            if (progressDialogHide != null) {
                progressDialogHide.hideProgress();
            }
            if (resultCode == Activity.RESULT_OK) {
                // Database rows are written only after consent, from the batch kept in
                // targetFilesPath. That batch survives recreation through onSaveInstanceState.
                OperationUtils.insertFilesinDB(targetFilesPath, databaseHelper);
                AppUtils.showToast(mContext, R.string.hide_success_msg);
                Init();
                AppOpenManagers.isDialogOpen = false;
            } else {
                // Delete request refused: remove the copies already made in the vault
                for (FileItem fileItem : targetFilesPath) {
                    String newPath = fileItem.newPath;
                    if (newPath != null && !newPath.trim().isEmpty()) {
                        // newPath can be a content URI string or a plain file path, so each copy
                        // is removed through DocumentFile or File to match. Null, empty or blank
                        // paths are skipped.
                        if (OperationUtils.isContentUri(newPath)) {
                            DocumentFile timelineFile = DocumentFile.fromSingleUri(mContext, Uri.parse(newPath));
                            if (timelineFile != null && timelineFile.exists()) {
                                timelineFile.delete();
                            }
                        } else {
                            File timelineFile = new File(newPath);
                            if (timelineFile.exists()) {
                                timelineFile.delete();
                            }
                        }
                    }
                }
                // The list reloads after a refusal too, so it matches the database, which got no
                // new rows for this batch.
                Init();
                AppOpenManagers.isDialogOpen = false;
            }
        }
        if (requestCode == 120) {
            refresh();
        }
    }

    /**
     * Wraps one captured file in a PhotoItem with its name, path, size and MIME type, and passes
     * it to hideAllImage. A null or blank path does nothing. A file that doesn't exist gets size
     * 0, and hideAllImage then drops it when it filters on existence.
     */
    private void hideCaptureImage(String blankFilePath) {
        Log.i(TAG, "hideCaptureImage: 1 blankFilePath :- " + blankFilePath);
        if (blankFilePath != null && !blankFilePath.trim().isEmpty()) {
            Log.i(TAG, "hideCaptureImage: 2");

            List<PhotoItem> images = new ArrayList<>();

            File file = new File(blankFilePath);

            Log.i(TAG, "onScanCompleted: file :- " + file.exists());

            PhotoItem photoItem = new PhotoItem();
            photoItem.setDisplayName(FileUtils.getFileNameFromSource(file.getPath()));
            photoItem.setPath(blankFilePath);
            photoItem.setSize(file.length());
            photoItem.setMimeType(FileUtils.getMimeType(mContext, Uri.parse(blankFilePath)));

            Log.i(TAG, "3 ==> photoItem :- " + photoItem.toString());

            images.add(photoItem);

            hideAllImage(images);
        }
    }

    /**
     * Shows a progress dialog sized to the batch, then on a worker thread keeps only paths that
     * exist and scans them to get their MediaStore URIs. Once every path has reported back, it
     * passes them to OperationUtils.hideFiles. The URIs hideFiles returns are originals that still
     * need the user's consent to delete; if there are any, the consent request is raised,
     * otherwise the list reloads at once.
     */
    private void hideAllImage(List<PhotoItem> images) {
        Log.i(TAG, "hideAllImage: images :- " + (images != null ? images.size() : "NULL"));
        if (images != null && images.size() > 0) {

            if (progressDialogHide != null && progressDialogHide.isShowDialog()) {
                progressDialogHide.hideProgress();
                progressDialogHide = null;
            }

            progressDialogHide = new CustomProgressHide(images.size(), false);
            progressDialogHide.showProgress(getActivity());

            new Thread(new Runnable() {
                @Override
                public void run() {

                    List<String> pathS = new ArrayList<>();
                    for (PhotoItem image : images) {
                        File file = new File(image.getPath());
                        if (file.exists()) {
                            pathS.add(image.getPath());
                        }
                    }

                    String[] stringPathArray = new String[pathS.size()];
                    pathS.toArray(stringPathArray);
                    // When none of the files exist, the dialog is closed on the UI thread and
                    // nothing is scanned or hidden.
                    if (stringPathArray.length == 0) {
                        getActivity().runOnUiThread(() -> progressDialogHide.hideProgress());
                        return;
                    }

                    // The map is keyed by path, so results build up until its size equals the
                    // number of paths scanned. A path reported twice still counts once.
                    HashMap<String, Uri> selectedList = new HashMap<>();
                    List<FileItem> tagetFilesPath = new ArrayList<>();

                    MediaScannerConnection.scanFile(mContext, stringPathArray, null, new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                            selectedList.put(path, uri);
                            // Example: when 3 paths are scanned, hideFiles runs on the callback
                            // that brings the map to 3 entries, not on the first or second.
                            if (selectedList.size() == stringPathArray.length) {
                                // This runs inside the scan callback, not on the UI thread, so
                                // every progress update and the final step are posted to the UI
                                // thread.
                                ArrayList<Uri> filesToDelete = OperationUtils.hideFiles(mContext, selectedList, databaseHelper, 3, new updateProgressInterface() {
                                    @Override
                                    public void updateProgress(int position, String path) {
                                        getActivity().runOnUiThread(() -> {
                                            progressDialogHide.updateProgressData(position, path);
                                        });
                                    }

                                    @Override
                                    public void updateProgressAbove13(int position, String path, String newPath, FileItem targetPath) {
                                        getActivity().runOnUiThread(() -> {
                                            // Each entry is added by a task posted to the UI
                                            // thread. The completion task posted after hideFiles
                                            // returns is queued behind all of them, so
                                            // requestDeletePermission sees every entry collected
                                            // during hideFiles.
                                            tagetFilesPath.add(targetPath);
                                            progressDialogHide.updateProgressData(position, path);
                                        });
                                    }
                                });

                                getActivity().runOnUiThread(() -> {
                                    progressDialogHide.hideProgress();
                                    // A non-empty result means originals are still in place and
                                    // need system consent to delete. Database rows and the success
                                    // toast then wait for the 1001 result.
                                    if (filesToDelete.size() > 0) {
                                        requestDeletePermission(filesToDelete, tagetFilesPath);
                                    } else {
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
     * Copies the batch into targetFilesPath before anything else, so the 1001 result can commit it
     * or roll it back, even after recreation. MediaStore.createDeleteRequest exists only from
     * Android 11 (API 30), so the consent dialog is started only there. isDialogOpen is set while
     * it shows and cleared in both 1001 branches.
     */
    private void requestDeletePermission(List<Uri> uriList, List<FileItem> files) {
        try {
            targetFilesPath = new ArrayList<>();
            targetFilesPath.addAll(files);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                AppOpenManagers.isDialogOpen = true;
                PendingIntent pendingIntent = MediaStore.createDeleteRequest(getActivity().getContentResolver(), uriList);
                // Starting the IntentSender through the fragment delivers the answer to this
                // fragment's onActivityResult with request code 1001.
                startIntentSenderForResult(pendingIntent.getIntentSender(), 1001, null, 0, 0, 0, null);
            }
        } catch (Exception e) {
            // Any exception from building or starting the request is printed, and the batch stays
            // in targetFilesPath.
            System.out.println("AFTER HIDE : " + e.getMessage());
        }
    }


    /**
     * Makes the hidden-image folder if it is missing, then always checks the second folder through
     * createNoImageDir.
     */
    public void createImageDir() {
        File file = new File(Utils.hideImage);
        if (!file.exists()) {
            file.mkdirs();
            Log.i(TAG, "createImageDir: mkdir");
        }
        createNoImageDir();
    }

    /**
     * Returns true when the restore folder already exists or was just made. False stops the unhide
     * before any file is touched.
     */
    public boolean createUnhideImageDir() {
        File folder = new File(Utils.restorePathImage);

        if (!folder.exists()) {
            return folder.mkdirs();
        }

        return true;
    }

    /**
     * Makes the Utils.nohideImage folder when it is missing; an existing folder is left as it is.
     */
    public void createNoImageDir() {

        File file = new File(Utils.nohideImage);
        if (!file.exists()) {
            file.mkdirs();
            Log.i(TAG, "createImageDir: mkdir");
        } else {
            Log.i(TAG, "createImageDir:not exi ");
        }
    }

    /**
     * Confirmation sheet for restoring the checked photos. On confirm it snapshots the selection,
     * then on a worker thread calls OperationUtils.unHideFile for each item into
     * Utils.restorePathImage plus its display name. The database row is deleted only for items
     * that succeed. The success toast appears only if every item was restored, but the list
     * reloads either way.
     */
    public void dialogUnHideFile(Activity context) {
        Utils.updateLanguage(getActivity());
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetDialogTheme);
        View dialogLayout = View.inflate(context, R.layout.layout_alert_dialog_delete, null);
        LottieAnimationView animationView = dialogLayout.findViewById(R.id.animation_view);
        AppCompatButton button_positive = dialogLayout.findViewById(R.id.button_positive);
        AppCompatButton button_negative = dialogLayout.findViewById(R.id.button_negative);
        TextView title = dialogLayout.findViewById(R.id.textView_title);
        TextView message = dialogLayout.findViewById(R.id.textView_message);

        title.setText(getResources().getString(R.string.txt_unhide_photos));
        title.setVisibility(View.VISIBLE);
        message.setText(getResources().getString(R.string.txt_are_you_sure_unhide_photo));

        button_positive.setText(getResources().getString(R.string.txt_unhide));
        button_negative.setText(getResources().getString(R.string.txt_cancel));
        animationView.setAnimation(R.raw.anim_unhide);

        button_positive.setOnClickListener(view1 -> {

            if (progressDialogHide != null && progressDialogHide.isShowDialog()) {
                progressDialogHide.hideProgress();
                progressDialogHide = null;
            }

            // The snapshot is taken before the thread starts, so the batch is fixed even if the
            // checked flags change while it runs.
            final ArrayList<PhotoItem> selected = getSelected();
            progressDialogHide = new CustomProgressHide(selected.size(), true);
            progressDialogHide.showProgress(getActivity());

            if (createUnhideImageDir()) {

                new Thread(new Runnable() {
                    @Override
                    public void run() {

                        // An array is used because the UI-thread lambda below reads it, and
                        // captured locals must be effectively final; the loop clears it on the
                        // first failed item.
                        boolean[] allRestored = {true};
                        for (int i = 0; i < selected.size(); i++) {
                            PhotoItem photoItem = selected.get(i);

                            boolean result = OperationUtils.unHideFile(mContext, photoItem.getPath(), photoItem.getNewPath(), Utils.restorePathImage + photoItem.getDisplayName(), 1);
                            // A copy of the loop index, because the runnable can capture only an
                            // effectively final local.
                            int finalI = i;
                            Activity act = getActivity();
                            if (act != null) act.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressDialogHide.updateProgressData(finalI, photoItem.displayName);
                                }
                            });
                            if (result) {
                                databaseHelper.deleteCameraPhotoItem(photoItem.getId());
                            } else {
                                allRestored[0] = false;
                            }
                        }

                        // Returns without touching views when the fragment is no longer attached
                        // to an activity.
                        Activity act = getActivity();
                        if (act == null) {
                            return;
                        }
                        act.runOnUiThread(() -> {
                            // Finishing the mode calls onDestroyActionMode, which still sees items
                            // checked and runs deselectAll before the count is reset here.
                            if (actionMode != null) {
                                actionMode.finish();
                            }
                            countSelected = 0;

                            progressDialogHide.hideProgress();
                            if (allRestored[0]) {
                                AppUtils.showToast(mContext, R.string.un_hide_success_msg);
                            }

                            Init();
                        });
                    }
                }).start();

            }

            // The sheet closes right away while the restore goes on behind the progress dialog.
            bottomSheetDialog.dismiss();
        });
        button_negative.setOnClickListener(view12 -> bottomSheetDialog.dismiss());
        bottomSheetDialog.setContentView(dialogLayout);
        bottomSheetDialog.show();
    }

    /**
     * Delete confirmation with a trash checkbox and, when isbackup is set, a cloud checkbox. On
     * confirm it builds the Drive client and runs DeleteCloudFileTask with both choices. Cancel
     * ends the selection without deleting.
     */
    public void dialogDeletePhotoView(Activity context) {
        Utils.updateLanguage(getActivity());
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetDialogTheme);
        View dialogLayout = View.inflate(context, R.layout.layout_alert_dialog_delete, null);
        LottieAnimationView animationView = dialogLayout.findViewById(R.id.animation_view);
        AppCompatButton button_negative = dialogLayout.findViewById(R.id.button_negative);
        AppCompatButton button_positive = dialogLayout.findViewById(R.id.button_positive);
        TextView title = dialogLayout.findViewById(R.id.textView_title);
        TextView message = dialogLayout.findViewById(R.id.textView_message);
        LinearLayout liCareful = dialogLayout.findViewById(R.id.lin_careful);
        CheckBox chkTrash = dialogLayout.findViewById(R.id.chk_trash);
        CheckBox chkCloud = dialogLayout.findViewById(R.id.chk_cloud);
        LinearLayout linCheck = dialogLayout.findViewById(R.id.lin_ckbox);
        linCheck.setVisibility(View.VISIBLE);

        getSelected();

        animationView.setAnimation(R.raw.anim_delete);
        title.setText(R.string.txt_delete_photos);
        title.setVisibility(View.VISIBLE);
        message.setText(getString(R.string.txt_delete_the_selected_photos));

        if (isbackup) {
            chkCloud.setVisibility(View.VISIBLE);
        } else {
            chkCloud.setVisibility(View.GONE);
        }

        // The caution line shows only when no visible option is checked. Example: isbackup false
        // and trash unchecked, so it shows. With isbackup true it stays hidden while either box is
        // checked.
        chkTrash.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    liCareful.setVisibility(View.GONE);
                } else if (isbackup) {
                    if (chkCloud.isChecked())
                        liCareful.setVisibility(View.GONE);
                    else
                        liCareful.setVisibility(View.VISIBLE);
                } else {
                    liCareful.setVisibility(View.VISIBLE);
                }

            }
        });
        // Mirrors the trash listener with the roles swapped, so the caution line depends on both
        // boxes whichever one changes.
        chkCloud.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    liCareful.setVisibility(View.GONE);
                } else if (isbackup) {
                    if (chkTrash.isChecked())
                        liCareful.setVisibility(View.GONE);
                    else
                        liCareful.setVisibility(View.VISIBLE);
                } else {
                    liCareful.setVisibility(View.VISIBLE);
                }

            }
        });

        button_negative.setText(R.string.txt_cancel);
        button_positive.setText(R.string.txt_delete);

        button_negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (actionMode != null) {
                    actionMode.finish();
                }
                countSelected = 0;

                bottomSheetDialog.dismiss();
            }
        });

        button_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The client is built before the task starts, so service is ready when
                // doInBackground passes it on. Offline, or with no saved account, service keeps
                // whatever value it already had.
                getGoogleService();
                new DeleteCloudFileTask(chkTrash.isChecked(), chkCloud.isChecked()).execute();
                bottomSheetDialog.dismiss();
            }
        });

        chkTrash.setVisibility(View.VISIBLE);

        bottomSheetDialog.setContentView(dialogLayout);
        bottomSheetDialog.show();
    }

    /**
     * Builds an OAuth2 credential limited to the drive.file scope, and a Drive client, only when
     * the device is online and an account name is saved under PreferenceHelper.AccountName. An
     * empty name leaves service unchanged.
     */
    private void getGoogleService() {
        if (Utils.isNetworkAvailable(mContext)) {
            credential = GoogleAccountCredential.usingOAuth2(mContext, Arrays.asList(new String[]{"https://www.googleapis.com/auth/drive.file"}));
            String accountName = PreferenceHelper.getValue(mContext, PreferenceHelper.AccountName, "");
            if (accountName.length() > 0) {
                credential.setSelectedAccountName(accountName);
                service = getDriveService(credential);
            }
        }

    }

    /**
     * Creates the Drive client over the Android-compatible HTTP transport with Gson JSON parsing,
     * using the app name from resources as the application name.
     */
    private Drive getDriveService(GoogleAccountCredential credential) {
        return new com.google.api.services.drive.Drive.Builder(AndroidHttp.newCompatibleTransport(), new GsonFactory(), credential)
                .setApplicationName(getString(R.string.app_name))
                .build();
    }

    /**
     * Deletes the checked photos off the UI thread behind a progress dialog that can't be
     * cancelled, then removes them from the list and ends the selection. Both checkbox values go
     * unchanged into OperationUtils.deleteImageVideoFile for each item.
     */
    public class DeleteCloudFileTask extends AsyncTask<String, String, String> {
        ProgressDialog pd;
        boolean isCheckedTrash, isCheckCloud;

        public DeleteCloudFileTask(boolean isCheckedTrash, boolean isCheckCloud) {
            this.isCheckedTrash = isCheckedTrash;
            this.isCheckCloud = isCheckCloud;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd = new ProgressDialog(getActivity());
            pd.setTitle(getString(R.string.connected_server_msg));
            pd.setMessage(getString(R.string.please_wait_msg));
            pd.setCancelable(false);
            pd.setIndeterminate(true);
            pd.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            // The selection is read here and again in onPostExecute. This relies on the checked
            // flags staying the same in between, which the dialog that can't be cancelled helps
            // ensure by blocking interaction.
            ArrayList<PhotoItem> selected = getSelected();
            for (int i = 0; i < selected.size(); i++) {
                PhotoItem photoItem = selected.get(i);
                OperationUtils.deleteImageVideoFile(mContext, photoItem.getId(), photoItem.getNewPath(), databaseHelper, isCheckedTrash, isCheckCloud, service, 5);
            }
            return "null";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            pd.dismiss();
            // The items are removed before the action mode ends, because onDestroyActionMode's
            // deselectAll clears the checked flags that getSelected depends on.
            imagesList.removeAll(getSelected());
            imageListAdapter.notifyDataSetChanged();
            // The list and empty views are switched here directly instead of through Init, since
            // the items were already removed in memory.
            if (imagesList.size() > 0) {
                recycler_photolist.setVisibility(View.VISIBLE);
                clMainContainer.setVisibility(View.VISIBLE);
                lin_nodata.setVisibility(View.GONE);
            } else {
                recycler_photolist.setVisibility(View.GONE);
                clMainContainer.setVisibility(View.GONE);
                lin_nodata.setVisibility(View.VISIBLE);
            }
            Toast.makeText(mContext, requireContext().getString(R.string.delete_files_successfully), Toast.LENGTH_SHORT).show();

            if (actionMode != null) {
                actionMode.finish();
            }
            // Reset after finishing the mode so later taps start from a zero count.
            countSelected = 0;

        }
    }

    /**
     * Asks AppUtils to hide its progress dialog, the same one sortData closes, when the fragment
     * is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AppUtils.hideProgressDialog();
    }
}
