/*
 * Shows the videos recorded in the vault database and drives hiding, playing, sharing, restoring,
 * deleting and sorting them. Hiding starts in the picker screen, which fills the static
 * getSelectHideVideo list; onActivityResult then media-scans the files, copies them through
 * OperationUtils.hideFiles and, on newer Android, asks the system for consent to delete the
 * originals before the copies are recorded. Multi-selection uses checked flags on the VideoItem
 * objects, counted in countSelected and shown through an ActionMode whose end always clears the
 * selection. Reloads go through Init, which refills videoList from the database and re-sorts it on
 * a worker thread by the saved sort type.
 */
package com.almetix.file.vault.gdrive.fragments;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import com.google.api.services.drive.DriveScopes;
import com.jiajunhui.xapp.medialoader.bean.VideoItem;
import com.almetix.file.vault.CustomProgressHide;
import com.almetix.file.vault.EasyApplication;
import com.almetix.file.vault.R;
import com.almetix.file.vault.activity.PlayerActivity;
import com.almetix.file.vault.activity.TrashActivity;
import com.almetix.file.vault.adapters.OnItemClickListner;
import com.almetix.file.vault.adapters.VideoListAdapter;
import com.almetix.file.vault.core.ads.AdEventListener;
import com.almetix.file.vault.core.ads.AdmobAdManager;
import com.almetix.file.vault.core.ads.AppOpenManagers;
import com.almetix.file.vault.core.db.DatabaseHelper;
import com.almetix.file.vault.core.db.FileItem;
import com.almetix.file.vault.multipleimageselect.Constants;
import com.almetix.file.vault.ui.activities.AlbumSelectActivity;
import com.almetix.file.vault.ui.utils.AdsTypes;
import com.almetix.file.vault.ui.utils.AppUtils;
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
import java.util.IdentityHashMap;
import java.util.List;

/**
 * Lists the videos recorded in the vault database and handles hiding new videos from the picker,
 * playing, sharing, unhiding, deleting and sorting them, with a multi-select mode driven by an
 * ActionMode. videoList is the one list the adapter is built on.
 */
public class VideoVaultFragment extends Fragment implements View.OnClickListener, OnItemClickListner {

    /**
     * Request codes that route results in onActivityResult: the picker, the system delete-consent
     * dialog and the trash screen.
     */
    private static final int REQUEST_PICK_VIDEOS = 20001;
    private static final int REQUEST_DELETE_CONSENT = 1002;
    private static final int REQUEST_TRASH = 120;

    private View view;
    Context mContext;
    RecyclerView recycler_photolist;
    VideoListAdapter videoListAdapter;
    final ArrayList<VideoItem> videoList = new ArrayList<>();
    LinearLayout lin_nodata;
    GridLayoutManager gridLayoutManager;
    /**
     * Read by the delete dialog to show the cloud checkbox and by its listeners; this class never
     * sets it to true.
     */
    boolean isbackup = false;
    private ActionBar actionBar;
    Toolbar toolbar;
    private int countSelected;
    boolean isSelectedMode = false;
    boolean isSelectedAll = false;
    /**
     * Makes showBannerAd run at most once per fragment instance, on the first Init that finds
     * videos.
     */
    private boolean nativeCalled = false;
    DatabaseHelper databaseHelper;

    AdmobAdManager admobAdManager;
    FrameLayout banner_container;
    FrameLayout clMainContainer;
    ShimmerFrameLayout shimmerFrameLayout;
    RelativeLayout adContainer;

    LinearLayout llAddNewPhotos;
    AppCompatButton tvAddPhotos;
    private LinearLayout layoutOptions, llUnHide, llDelete, llShare;
    public Drive service;
    private GoogleAccountCredential credential;
    private ActionMode actionMode;
    private CustomProgressHide progressDialogHide = null;
    /**
     * The hidden copies waiting on the system delete-consent result; saved in onSaveInstanceState
     * and restored in onCreateView.
     */
    private ArrayList<FileItem> targetFilesPath = new ArrayList<>();

    /**
     * Filled by the picker screen before it returns RESULT_OK to REQUEST_PICK_VIDEOS.
     */
    static List<VideoItem> getSelectHideVideo = new ArrayList<>();

    /**
     * The reference is replaced, not copied, so the picker's list is what hideAllVideos later
     * reads.
     */
    public static void setSelectHideVideo(List<VideoItem> videoItems) {
        getSelectHideVideo = videoItems;
    }

    public VideoVaultFragment() {
    }

    public void showBannerAd() {
        // The banner is loaded only when there is something listed and a network connection;
        // otherwise both ad containers are hidden.
        if (videoList.size() > 0 && Utils.isNetworkAvailable(getContext())) {
            adContainer.setVisibility(View.VISIBLE);
            clMainContainer.setVisibility(View.VISIBLE);
            admobAdManager.LoadBanner(getActivity(), EasyApplication.googleMobileAdsConsentManager, clMainContainer, banner_container, shimmerFrameLayout, AdsTypes.VideoAds, new AdEventListener() {
                @Override
                public void onAdLoaded(Object adObject, String adType) {
                    // The callback shows the containers again in case they were hidden while the
                    // ad loaded.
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
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast is unchecked; the stored value is the ArrayList of FileItem put there by
        // onSaveInstanceState.
        if (savedInstanceState != null && savedInstanceState.containsKey("targetFilesPath")) {
            // Recreated while the system delete dialog was open: that dialog's result needs the batch.
            targetFilesPath = (ArrayList<FileItem>) savedInstanceState.getSerializable("targetFilesPath");
        }
        Utils.updateLanguage(getActivity());
        this.view = inflater.inflate(R.layout.fragment_photo_vaulat, container, false);
        Utils.setFullScreenView(getActivity());
        mContext = getActivity();

        actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        // The toolbar and title views live in the host activity's layout; the cast above needs the
        // host to be an AppCompatActivity.
        toolbar = getActivity().findViewById(R.id.toolbar);

        adContainer = view.findViewById(R.id.adContainer);
        banner_container = view.findViewById(R.id.banner_container);
        clMainContainer = view.findViewById(R.id.card_adContainer);
        shimmerFrameLayout = view.findViewById(R.id.shimmer_container_banner);

        TextView tvNodata = view.findViewById(R.id.txt_noData);
        tvNodata.setText(getString(R.string.no_data_found_npress_button_to_select_videos));

        if (actionBar != null) {
            TextView title = getActivity().findViewById(R.id.tv_tital);
            title.setText(getString(R.string.text_video) + " " + getString(R.string.text_vault));
            ImageView iv_back = getActivity().findViewById(R.id.iv_back);
            iv_back.setOnClickListener(this);

            ImageView iv_option = getActivity().findViewById(R.id.iv_option);
            PopupMenu popupMenu = new PopupMenu(getActivity(), iv_option);
            popupMenu.inflate(R.menu.menu_recover);
            MenuItem menuItemListToGrid = popupMenu.getMenu().findItem(R.id.action_list_to_grid);
            // The grid toggle label reflects the shared Constants.isGridlayout flag at the time
            // the menu is built.
            menuItemListToGrid.setTitle(Constants.isGridlayout ? getString(R.string.grid_to_list) : getString(R.string.title_list_to_grid));

            popupMenu.setOnMenuItemClickListener(menuItem -> {
                switch (menuItem.getItemId()) {
                    case R.id.action_sort:
                        dialogSort();
                        return true;
                    case R.id.action_open_recover:
                        Intent intent = new Intent(mContext, TrashActivity.class);
                        intent.putExtra("Type", "trashvideos");
                        startActivityForResult(intent, REQUEST_TRASH);
                        return true;
                    case R.id.action_list_to_grid:
                        // Switches between 1 and 3 columns and stores the choice in the static
                        // Constants.isGridlayout, so Init and other vault screens pick it up on
                        // their next reload.
                        if (gridLayoutManager.getSpanCount() == 1) {
                            gridLayoutManager.setSpanCount(3);
                            videoListAdapter.setSpanCount(3);
                            Constants.isGridlayout = true;
                        } else {
                            gridLayoutManager.setSpanCount(1);
                            videoListAdapter.setSpanCount(1);
                            Constants.isGridlayout = false;
                        }
                        menuItem.setTitle(Constants.isGridlayout ? getString(R.string.grid_to_list) : getString(R.string.title_list_to_grid));
                        videoListAdapter.notifyDataSetChanged();
                        return true;
                    case R.id.action_select_all:
                        if (videoList.size() > 0) {
                            isSelectedMode = true;
                            videoListAdapter.setSelectionMode(true);
                            videoListAdapter.notifyDataSetChanged();
                            // onCreateActionMode resets the count, so the mode starts before
                            // selectAll().
                            if (actionMode == null) {
                                actionMode = getActivity().startActionMode(callback);
                            }
                            selectAll();
                        } else {
                            AppUtils.showToast(mContext, R.string.no_file);
                        }
                        return true;
                }
                return false;
            });
            iv_option.setOnClickListener(v -> {
                // Sort, select-all and the grid toggle are hidden when the list is empty, so none
                // of them can act on no items.
                boolean hasItems = !videoList.isEmpty();
                popupMenu.getMenu().findItem(R.id.action_select_all).setVisible(hasItems);
                popupMenu.getMenu().findItem(R.id.action_sort).setVisible(hasItems);
                popupMenu.getMenu().findItem(R.id.action_list_to_grid).setVisible(hasItems);
                popupMenu.show();
            });
        }

        databaseHelper = DatabaseHelper.getInstance(mContext);

        // The folder is created on every view creation; mkdirs is skipped when it already exists.
        createVideoDir();
        lin_nodata = view.findViewById(R.id.lin_nodata);
        recycler_photolist = view.findViewById(R.id.recycler_photolist);
        llAddNewPhotos = view.findViewById(R.id.llAddNewPhotos);
        llAddNewPhotos.setOnClickListener(this);
        tvAddPhotos = view.findViewById(R.id.tvAddPhotos);
        tvAddPhotos.setText(getString(R.string.text_add_new_videos));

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
        // refresh runs only after every view it and Init touch has been looked up above, since
        // Init writes to adContainer, clMainContainer and lin_nodata.
        refresh();

        return view;
    }

    /**
     * Builds a fresh layout manager and adapter on videoList, then reloads from the database.
     */
    void refresh() {
        // A fresh layout manager and adapter are built on each call, so scroll position is lost
        // but the adapter stays bound to videoList.
        gridLayoutManager = new GridLayoutManager(mContext, Constants.isGridlayout ? 3 : 1);
        recycler_photolist.setHasFixedSize(true);
        recycler_photolist.setLayoutManager(gridLayoutManager);
        videoListAdapter = new VideoListAdapter(getActivity(), videoList);
        videoListAdapter.setItemClickEvent(this);
        videoListAdapter.setImageResize(Utils.getImageResize(mContext, recycler_photolist));
        recycler_photolist.setAdapter(videoListAdapter);
        Init();
    }

    void Init() {
        gridLayoutManager.setSpanCount(Constants.isGridlayout ? 3 : 1);
        // The list is cleared and refilled in place because the adapter holds this same object.
        videoList.clear();
        videoList.addAll(databaseHelper.getAllVideos());
        videoListAdapter.notifyDataSetChanged();
        // The sort finishes later on a worker thread, so the list first appears in database order
        // and then in the saved order.
        sortData(PreferenceHelper.getIntValue(getContext(), "sort_type", 0));

        // Both ad containers are shown first and hidden again in the empty branch, so only a
        // non-empty list leaves them visible.
        adContainer.setVisibility(View.VISIBLE);
        clMainContainer.setVisibility(View.VISIBLE);
        if (videoList.size() > 0) {
            recycler_photolist.setVisibility(View.VISIBLE);
            lin_nodata.setVisibility(View.GONE);
            // Later reloads skip the ad request even if the list was empty when the fragment
            // opened and is filled now.
            if (!nativeCalled) {
                nativeCalled = true;
                showBannerAd();
            }
        } else {
            adContainer.setVisibility(View.GONE);
            clMainContainer.setVisibility(View.GONE);
            recycler_photolist.setVisibility(View.GONE);
            lin_nodata.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        try {
            switch (view.getId()) {
                case R.id.iv_back:
                    getActivity().onBackPressed();
                    break;
                case R.id.llAddNewPhotos:
                    Intent intent = new Intent(mContext, AlbumSelectActivity.class);
                    // The picker receives a selection limit of 10 and type 2, the same type number
                    // this class passes to OperationUtils for videos.
                    intent.putExtra("limit", 10);
                    intent.putExtra("select_type", 2);
                    startActivityForResult(intent, REQUEST_PICK_VIDEOS);
                    break;
                case R.id.llUnHide:
                    dialogUnHideFile(getActivity());
                    break;
                case R.id.llDelete:
                    dialogDeleteVideoView(getActivity());
                    break;
                case R.id.llShare:
                    // Sharing goes straight to the chooser without a dialog and does not end
                    // selection mode.
                    shareVideos(getSelected());
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(int position) {
        if (isSelectedMode) {
            if (actionMode == null) {
                // The mode is started before toggling, because toggleSelection updates the mode's
                // menu item through actionMode.
                actionMode = getActivity().startActionMode(callback);
            }
            toggleSelection(position);
            actionMode.setTitle(countSelected + " " + getString(R.string.selected));
            // Unchecking the last checked video ends the mode and leaves selection mode, so the
            // next tap plays a video again.
            if (countSelected == 0) {
                actionMode.finish();
                isSelectedMode = false;
                videoListAdapter.setSelectionMode(false);
                videoListAdapter.notifyDataSetChanged();
            }
        } else {
            Intent intent = new Intent(mContext, PlayerActivity.class);
            // The player gets newPath, the location of the hidden copy, not the original path.
            intent.putExtra("filepath", videoList.get(position).getNewPath());
            startActivity(intent);
        }
    }

    @Override
    public void onItemLongClick(int position) {
        isSelectedMode = true;
        videoListAdapter.setSelectionMode(true);
        if (actionMode == null) {
            actionMode = getActivity().startActionMode(callback);
        }
        // A long press on an already checked video unchecks it; if that was the only one the mode
        // ends at once.
        toggleSelection(position);
        actionMode.setTitle(countSelected + " " + getString(R.string.selected));
        if (countSelected == 0) {
            actionMode.finish();
            isSelectedMode = false;
            videoListAdapter.setSelectionMode(false);
        }
        videoListAdapter.notifyDataSetChanged();
    }

    /**
     * Sort choices: 0 name A-Z, 1 name Z-A, 2 size ascending, 3 size descending, 4 date old to
     * new, 5 date new to old. Applied and saved only on the positive button.
     */
    public void dialogSort() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.RoundedCornersDialog2);
        View view = View.inflate(getActivity(), R.layout.layout_dialog_sort_1, null);
        builder.setView(view);
        AlertDialog dialog = builder.create();

        AppCompatButton button_negative = view.findViewById(R.id.button_negative);
        AppCompatButton button_positive = view.findViewById(R.id.button_positive);
        // A one-element array holds the pending choice so the row lambdas can change it while the
        // variable itself stays effectively final.
        int[] tem = {PreferenceHelper.getIntValue(getActivity(), "sort_type", 0)};

        int[] rowIds = {R.id.li_name_aes, R.id.li_name_des, R.id.li_size_aes, R.id.li_size_des, R.id.li_date_aes, R.id.li_date_des};
        // The saved choice is highlighted when the dialog opens, before any row is tapped.
        changeSelectedData(view, tem[0]);
        for (int i = 0; i < rowIds.length; i++) {
            // The loop index is copied into a local so each lambda keeps its own row number, 0 to
            // 5 in rowIds order.
            int sortType = i;
            view.findViewById(rowIds[i]).setOnClickListener(v -> {
                tem[0] = sortType;
                changeSelectedData(view, tem[0]);
            });
        }

        TextView textView_title = view.findViewById(R.id.textView_title);
        TextView textView_message = view.findViewById(R.id.textView_message);
        textView_title.setText(getString(R.string.txt_sort_data));
        textView_message.setText("");
        button_negative.setText(getString(R.string.txt_cancel));
        button_positive.setText(getString(R.string.txt_sort));

        button_negative.setOnClickListener(v -> dialog.dismiss());
        button_positive.setOnClickListener(v -> {
            // Cancel leaves both the list and the saved preference untouched; only this button
            // applies and stores the choice.
            sortData(tem[0]);
            PreferenceHelper.setIntValue(getActivity(), "sort_type", tem[0]);
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * The two id arrays follow the same order as rowIds, so index i is both the row and the sort
     * type. Example: position 3 colors the size-descending icon and text with appColor and the
     * other five with text_black.
     */
    private void changeSelectedData(View binding, int position) {
        int[] imageIds = {R.id.img_name_aes, R.id.img_name_des, R.id.img_size_aes, R.id.img_size_des, R.id.img_date_aes, R.id.img_date_des};
        int[] textIds = {R.id.rb_name_aes, R.id.rb_name_des, R.id.rb_size_aes, R.id.rb_size_des, R.id.rb_date_aes, R.id.rb_date_des};
        for (int i = 0; i < imageIds.length; i++) {
            int color = ContextCompat.getColor(getActivity(), i == position ? R.color.appColor : R.color.text_black);
            ImageView imageView = binding.findViewById(imageIds[i]);
            TextView textView = binding.findViewById(textIds[i]);
            // MULTIPLY tints the icon by multiplying its pixels with the chosen color rather than
            // replacing them.
            imageView.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
            textView.setTextColor(color);
        }
    }

    /**
     * Sorts a copy of videoList on a worker thread and puts the result back on the main thread,
     * so the adapter never sees the list change while it lays out.
     */
    public void sortData(int checkedId) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // The copy is taken on the calling thread, so the worker never reads videoList while the
        // main thread may change it.
        ArrayList<VideoItem> sorted = new ArrayList<>(videoList);
        new Thread(() -> {
            Comparator<VideoItem> comparator = null;
            switch (checkedId) {
                case 0:
                    // Names are lower-cased before comparing, so letter case does not affect the
                    // order.
                    comparator = (o1, o2) -> o1.getDisplayName().toLowerCase().compareTo(o2.getDisplayName().toLowerCase());
                    break;
                case 1:
                    comparator = (o1, o2) -> o2.getDisplayName().toLowerCase().compareTo(o1.getDisplayName().toLowerCase());
                    break;
                case 2:
                    // Sizes are divided by 1000 before comparing, so 1500 and 1999 both become 1
                    // and tie; Collections.sort is stable, so tied videos keep their previous
                    // order.
                    comparator = (o1, o2) -> Long.compare(o1.getSize() / 1000, o2.getSize() / 1000);
                    break;
                case 3:
                    comparator = (o1, o2) -> Long.compare(o2.getSize() / 1000, o1.getSize() / 1000);
                    break;
                case 4:
                case 5:
                    // Each date is read once per item before sorting instead of on every
                    // comparison. The map is keyed by object identity, so two items that compare
                    // equal still keep their own dates.
                    IdentityHashMap<VideoItem, Long> dates = new IdentityHashMap<>();
                    for (VideoItem item : sorted) {
                        dates.put(item, getLastModified(activity, item.getNewPath()));
                    }
                    comparator = checkedId == 4
                            ? (o1, o2) -> Long.compare(dates.get(o1), dates.get(o2))
                            : (o1, o2) -> Long.compare(dates.get(o2), dates.get(o1));
                    break;
            }
            // An unknown sort type leaves the comparator null and the copy unsorted, but it is
            // still posted back and the adapter still redrawn.
            if (comparator != null) {
                try {
                    Collections.sort(sorted, comparator);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            activity.runOnUiThread(() -> {
                // If the list was reloaded to a different size while sorting, the sorted copy is
                // out of date and is dropped.
                if (sorted.size() == videoList.size()) {
                    videoList.clear();
                    videoList.addAll(sorted);
                }
                // Any progress dialog shown through AppUtils is closed once the sort result is in.
                AppUtils.hideProgressDialog();
                videoListAdapter.notifyDataSetChanged();
            });
        }).start();
    }

    private static long getLastModified(Context context, String path) {
        if (path == null) {
            // Items without a path get 0, so date old to new puts them first.
            return 0;
        }
        if (OperationUtils.isContentUri(path)) {
            DocumentFile file = DocumentFile.fromSingleUri(context, Uri.parse(path));
            // DocumentFile reports 0 when it cannot read the time; File.lastModified also returns
            // 0 for a missing file.
            return file != null ? file.lastModified() : 0;
        }
        return new File(path).lastModified();
    }

    private final ActionMode.Callback callback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // countSelected starts at zero when the mode is created, which is why callers start
            // the mode before selectAll.
            mode.getMenuInflater().inflate(R.menu.menu_unhide, menu);
            actionMode = mode;
            countSelected = 0;
            isSelectedAll = false;

            llAddNewPhotos.setVisibility(View.GONE);
            layoutOptions.setVisibility(View.VISIBLE);

            // A menu item with its own action view does not call onActionItemClicked when that
            // view is clicked, so the toggle is attached to the view directly.
            View selectAllView = menu.findItem(R.id.action_select_all).getActionView();
            if (selectAllView != null) {
                selectAllView.setOnClickListener(v -> toggleSelectAll());
            }
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false means the menu is not changed on invalidate; updateSelectAllItem
            // changes the item directly instead.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            switch (item.getItemId()) {
                case R.id.action_unhide:
                    dialogUnHideFile(getActivity());
                    return true;
                case R.id.action_delete:
                    dialogDeleteVideoView(getActivity());
                    return true;
                case R.id.action_select_all:
                    toggleSelectAll();
                    return true;
            }
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Checks are cleared only when some remain; after a delete or unhide the count has
            // usually been reset already.
            if (countSelected > 0) {
                deselectAll();
            }
            if (toolbar != null) {
                toolbar.setVisibility(View.VISIBLE);
            }
            llAddNewPhotos.setVisibility(View.VISIBLE);
            layoutOptions.setVisibility(View.GONE);
            // Clearing the field lets the next long press or select-all start a fresh mode.
            actionMode = null;
        }
    };

    /**
     * Pressing select-all when everything is already selected ends the mode, which clears all
     * checks.
     */
    private void toggleSelectAll() {
        if (isSelectedAll) {
            if (actionMode != null) {
                actionMode.finish();
            }
        } else {
            selectAll();
        }
    }

    private void updateSelectAllItem() {
        if (actionMode == null) {
            // Without an active mode there is no menu to update, so select-all from the popup
            // before the mode exists changes only the list.
            return;
        }
        MenuItem item = actionMode.getMenu().findItem(R.id.action_select_all);
        // Both the title and the checkbox icon follow isSelectedAll; the icon changes only when
        // the action view is an ImageView.
        item.setTitle(getString(isSelectedAll ? R.string.un_select_all : R.string.select_all));
        if (item.getActionView() instanceof ImageView) {
            ((ImageView) item.getActionView()).setImageDrawable(ContextCompat.getDrawable(getActivity(),
                    isSelectedAll ? R.drawable.ic_check_box_black_24dp : R.drawable.ic_check_box_outline_blank_black_24dp));
        }
    }

    private void toggleSelection(int position) {
        VideoItem item = videoList.get(position);
        item.checked = !item.isChecked();
        // Example: 4 videos with 3 checked; checking the fourth makes countSelected 4, equal to
        // the size, so isSelectedAll becomes true and the item turns into un-select all. The mode
        // title is set by the callers, not here.
        if (item.checked) {
            countSelected++;
        } else {
            countSelected--;
        }
        isSelectedAll = countSelected == videoList.size();
        updateSelectAllItem();
        videoListAdapter.notifyDataSetChanged();
    }

    private void deselectAll() {
        for (VideoItem item : videoList) {
            item.checked = false;
        }
        isSelectedAll = false;
        isSelectedMode = false;
        videoListAdapter.setSelectionMode(false);
        // Setting the count to zero keeps a later onDestroyActionMode from clearing the list
        // again.
        countSelected = 0;
        videoListAdapter.notifyDataSetChanged();
    }

    private void selectAll() {
        for (VideoItem item : videoList) {
            item.checked = true;
        }
        isSelectedAll = true;
        isSelectedMode = true;
        videoListAdapter.setSelectionMode(true);
        // The count is set to the list size so that toggleSelection's equality test holds after a
        // full selection.
        countSelected = videoList.size();
        if (actionMode != null) {
            actionMode.setTitle(countSelected + " " + getString(R.string.selected));
        }
        updateSelectAllItem();
        videoListAdapter.notifyDataSetChanged();
    }

    private ArrayList<VideoItem> getSelected() {
        // Selected items come back in displayed order; an empty list makes the share, unhide and
        // delete paths do nothing per item.
        ArrayList<VideoItem> selected = new ArrayList<>();
        for (VideoItem item : videoList) {
            if (item.isChecked()) {
                selected.add(item);
            }
        }
        return selected;
    }

    /**
     * Copies each existing hidden video to the share folder and sends them all in one
     * ACTION_SEND_MULTIPLE, as OperationUtils does for photos and audio.
     */
    private void shareVideos(ArrayList<VideoItem> selected) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (VideoItem item : selected) {
            String newPath = item.getNewPath();
            // Items without a stored location are skipped rather than failing the whole share.
            if (newPath == null || newPath.trim().isEmpty()) {
                continue;
            }
            boolean exists;
            // Stored paths can be either content URIs or plain file paths, so existence is checked
            // the matching way.
            if (OperationUtils.isContentUri(newPath)) {
                DocumentFile documentFile = DocumentFile.fromSingleUri(mContext, Uri.parse(newPath));
                exists = documentFile != null && documentFile.exists();
            } else {
                exists = new File(newPath).exists();
            }
            if (exists) {
                // The hidden copy is copied again under its display name so the receiving app sees
                // a readable file name; a null result skips that video.
                File file = OperationUtils.copyTemporaryToFolder(mContext, newPath, item.getDisplayName());
                if (file != null) {
                    // The FileProvider authority is the package name followed by .provider.
                    uris.add(FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".provider", file));
                }
            }
        }
        // With nothing copied the method returns without showing a chooser or a message.
        if (uris.isEmpty()) {
            return;
        }
        Intent sendIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        // The read grant lets the receiving app open the content URIs in EXTRA_STREAM.
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        sendIntent.setType("video/*");
        sendIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        startActivity(Intent.createChooser(sendIntent, getString(R.string.app_name)));
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The system delete dialog may outlive this instance, and its result needs the batch.
        outState.putSerializable("targetFilesPath", targetFilesPath);
    }

    /**
     * REQUEST_PICK_VIDEOS hides the picker selection, REQUEST_DELETE_CONSENT is the system
     * delete-consent result after hiding, and REQUEST_TRASH always reloads.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The language is applied again because the returning screen may have run with another
        // locale.
        Utils.updateLanguage(getActivity());
        if (requestCode == REQUEST_PICK_VIDEOS && resultCode == Activity.RESULT_OK) {
            // The picker's choice arrives through the static list, not through data; a cancelled
            // pick does nothing.
            hideAllVideos(getSelectHideVideo);
        } else if (requestCode == REQUEST_DELETE_CONSENT) {
            if (progressDialogHide != null) {
                progressDialogHide.hideProgress();
            }
            // The flag set before the consent dialog is cleared whatever the user chose.
            AppOpenManagers.isDialogOpen = false;
            if (resultCode == Activity.RESULT_OK) {
                // Only after consent are the copies recorded in the database; until then they
                // exist on disk without rows.
                OperationUtils.insertFilesinDB(targetFilesPath, databaseHelper);
                AppUtils.showToast(mContext, getString(R.string.hide_success_msg));
            } else {
                // The originals stay, so the copies already written are removed again.
                for (FileItem fileItem : targetFilesPath) {
                    if (fileItem.newPath != null && !fileItem.newPath.trim().isEmpty()) {
                        if (OperationUtils.isContentUri(fileItem.newPath)) {
                            DocumentFile documentFile = DocumentFile.fromSingleUri(mContext, Uri.parse(fileItem.newPath));
                            if (documentFile != null && documentFile.exists()) {
                                documentFile.delete();
                            }
                        } else {
                            File file = new File(fileItem.newPath);
                            if (file.exists()) {
                                file.delete();
                            }
                        }
                    }
                }
            }
            // Init runs in both branches so the list matches the database after consent or
            // refusal.
            Init();
        }
        // Kept separate from the chain above, so a return from the trash screen reloads whatever
        // its result code.
        if (requestCode == REQUEST_TRASH) {
            refresh();
        }
    }

    /**
     * Keeps the videos whose path exists, media-scans them and hides them once every scan has
     * reported back.
     */
    private void hideAllVideos(List<VideoItem> videos) {
        if (videos == null || videos.isEmpty()) {
            return;
        }
        Activity activity = getActivity();
        // A dialog left from an earlier run is closed before a new one replaces the reference.
        if (progressDialogHide != null && progressDialogHide.isShowDialog()) {
            progressDialogHide.hideProgress();
        }
        // The progress total is the picker's count, taken before missing and duplicate paths are
        // filtered out.
        progressDialogHide = new CustomProgressHide(videos.size(), false);
        progressDialogHide.showProgress(activity);
        new Thread(() -> {
            List<String> pathList = new ArrayList<>();
            for (VideoItem videoItem : videos) {
                String path = videoItem.getPath();
                // Duplicates are dropped because scan results are collected in a map keyed by
                // path; a repeated path would keep the map from ever reaching paths.length.
                if (path != null && new File(path).exists() && !pathList.contains(path)) {
                    pathList.add(path);
                }
            }
            String[] paths = pathList.toArray(new String[0]);
            // When none of the chosen files exist, the dialog is closed and nothing is hidden or
            // reported.
            if (paths.length == 0) {
                activity.runOnUiThread(() -> progressDialogHide.hideProgress());
                return;
            }

            HashMap<String, Uri> selectedList = new HashMap<>();
            List<FileItem> hiddenFiles = new ArrayList<>();
            // The scanner reports back once per path; hiding starts only in the callback that
            // completes the map, so it runs once with every path and its URI.
            MediaScannerConnection.scanFile(mContext, paths, null, (s, uri) -> {
                selectedList.put(s, uri);
                if (selectedList.size() == paths.length) {
                    // Type 2 marks the files as videos for OperationUtils; the returned URIs are
                    // originals that still need system consent before they can be deleted.
                    ArrayList<Uri> pendingDeleteUris = OperationUtils.hideFiles(mContext, selectedList, databaseHelper, 2, new updateProgressInterface() {
                        @Override
                        public void updateProgress(int i, String newPath) {
                            activity.runOnUiThread(() -> progressDialogHide.updateProgressData(i, newPath));
                        }

                        @Override
                        public void updateProgressAbove13(int i, String newPath, String originalPath, FileItem fileItem) {
                            // Each hidden file is added on the main thread; these posts are queued
                            // before the final one below, so hiddenFiles is complete when that
                            // runs.
                            activity.runOnUiThread(() -> {
                                hiddenFiles.add(fileItem);
                                progressDialogHide.updateProgressData(i, newPath);
                            });
                        }
                    });

                    activity.runOnUiThread(() -> {
                        progressDialogHide.hideProgress();
                        // A non-empty list defers the database insert and success toast to the
                        // consent result; otherwise the files are already recorded and the list is
                        // reloaded now.
                        if (pendingDeleteUris.size() > 0) {
                            requestDeletePermission(pendingDeleteUris, hiddenFiles);
                        } else {
                            Init();
                            AppUtils.showToast(mContext, getString(R.string.hide_success_msg));
                        }
                        Utils.setFullScreenView(activity);
                    });
                }
            });
        }).start();
    }

    /**
     * Asks the system to delete the originals (API 30+). The consent result arrives as
     * REQUEST_DELETE_CONSENT with targetFilesPath holding the copies to record or remove.
     */
    private void requestDeletePermission(List<Uri> pendingDeleteUris, List<FileItem> hiddenFiles) {
        try {
            // The batch is copied and kept in a field so the consent result, possibly in a
            // recreated fragment, can record or remove exactly these files.
            targetFilesPath = new ArrayList<>(hiddenFiles);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                AppOpenManagers.isDialogOpen = true;
                // createDeleteRequest builds a system dialog that asks the user to allow deleting
                // the given media URIs in one step.
                PendingIntent pendingIntent = MediaStore.createDeleteRequest(getActivity().getContentResolver(), pendingDeleteUris);
                startIntentSenderForResult(pendingIntent.getIntentSender(), REQUEST_DELETE_CONSENT, null, 0, 0, 0, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void createVideoDir() {
        File folder = new File(Utils.nohideVideo);
        if (!folder.exists()) {
            folder.mkdirs();
        }
    }

    public boolean createUnhideVideoDir() {
        File folder = new File(Utils.restorePathImage);
        // Returns true when the folder already exists or was created; dialogUnHideFile stops
        // without a message when this is false.
        return folder.exists() || folder.mkdirs();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Full-screen mode is applied again on each resume because returning screens may have
        // changed the system bars.
        Utils.setFullScreenView(getActivity());
    }

    /**
     * Restores each checked video on a worker thread; a row is removed only when its unhide
     * succeeded.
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
        textView_title.setText(getString(R.string.txt_unhide_video));
        textView_title.setVisibility(View.VISIBLE);
        textView_message.setText(getString(R.string.txt_are_you_sure_unhide_video));
        button_positive.setText(getString(R.string.txt_unhide));
        button_negative.setText(getString(R.string.txt_cancel));
        animation_view.setAnimation(R.raw.anim_unhide);

        button_positive.setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
            // The sheet is dismissed first, so a failure to create the restore folder leaves no
            // dialog and no progress shown.
            if (!createUnhideVideoDir()) {
                return;
            }
            if (progressDialogHide != null && progressDialogHide.isShowDialog()) {
                progressDialogHide.hideProgress();
            }
            // The selection is read once on the click; later changes to checks do not affect this
            // run.
            ArrayList<VideoItem> selected = getSelected();
            progressDialogHide = new CustomProgressHide(selected.size(), true);
            progressDialogHide.showProgress(activity);
            new Thread(() -> {
                // The flag sits in an array so the loop can change it while the final lambda still
                // reads an effectively final variable.
                boolean[] allRestored = {true};
                for (int i = 0; i < selected.size(); i++) {
                    VideoItem videoItem = selected.get(i);
                    // Each video is restored to the restore folder under its display name, with
                    // type 2 for video; the call blocks this worker thread until it finishes.
                    boolean completed = OperationUtils.unHideFile(mContext, videoItem.getPath(), videoItem.getNewPath(), Utils.restorePathImage + videoItem.getDisplayName(), 2);
                    int finalI = i;
                    // The index is copied because the lambda needs an effectively final value, and
                    // i changes before the post runs.
                    activity.runOnUiThread(() -> progressDialogHide.updateProgressData(finalI, videoItem.getDisplayName()));
                    if (completed) {
                        // The database row is removed only when the restore succeeded, so a failed
                        // video stays listed after the reload.
                        databaseHelper.deleteVideoItem(videoItem.getId());
                    } else {
                        allRestored[0] = false;
                    }
                }
                activity.runOnUiThread(() -> {
                    if (actionMode != null) {
                        actionMode.finish();
                    }
                    countSelected = 0;
                    progressDialogHide.hideProgress();
                    // The success toast shows only when every video was restored; a partial result
                    // shows no message.
                    if (allRestored[0]) {
                        AppUtils.showToast(mContext, R.string.un_hide_success_msg);
                    }
                    Init();
                    Utils.setFullScreenView(activity);
                });
            }).start();
        });
        button_negative.setOnClickListener(v -> bottomSheetDialog.dismiss());

        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
    }

    /**
     * Confirms deletion with the option to move to trash (and, with backup on, to delete from the
     * cloud). The warning row shows while no offered option is checked.
     */
    public void dialogDeleteVideoView(Activity activity) {
        Utils.updateLanguage(activity);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.RoundedCornersDialog2);
        View view = View.inflate(activity, R.layout.layout_alert_dialog_delete, null);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        LottieAnimationView animation_view = view.findViewById(R.id.animation_view);
        AppCompatButton button_negative = view.findViewById(R.id.button_negative);
        AppCompatButton button_positive = view.findViewById(R.id.button_positive);
        TextView textView_title = view.findViewById(R.id.textView_title);
        TextView textView_message = view.findViewById(R.id.textView_message);
        LinearLayout lin_careful = view.findViewById(R.id.lin_careful);
        CheckBox chk_trash = view.findViewById(R.id.chk_trash);
        CheckBox chk_cloud = view.findViewById(R.id.chk_cloud);
        LinearLayout lin_ckbox = view.findViewById(R.id.lin_ckbox);
        lin_ckbox.setVisibility(View.VISIBLE);

        animation_view.setAnimation(R.raw.anim_delete);
        textView_title.setText(R.string.txt_delete_videos);
        textView_title.setVisibility(View.VISIBLE);
        textView_message.setText(getString(R.string.txt_delete_the_selected_videos));
        chk_cloud.setVisibility(isbackup ? View.VISIBLE : View.GONE);

        // The warning row hides once an offered option is checked; the cloud box counts here only
        // when isbackup is true.
        chk_trash.setOnCheckedChangeListener((compoundButton, b) ->
                lin_careful.setVisibility(b || (isbackup && chk_cloud.isChecked()) ? View.GONE : View.VISIBLE));
        // The cloud box is visible only when isbackup is true, so its state matters only in that
        // case.
        chk_cloud.setOnCheckedChangeListener((compoundButton, b) ->
                lin_careful.setVisibility(b || chk_trash.isChecked() ? View.GONE : View.VISIBLE));

        button_negative.setText(R.string.txt_cancel);
        button_positive.setText(R.string.txt_delete);
        // Cancelling ends the mode, which clears every check, so the user must select again to
        // retry.
        button_negative.setOnClickListener(v -> {
            if (actionMode != null) {
                actionMode.finish();
            }
            countSelected = 0;
            dialog.dismiss();
        });
        button_positive.setOnClickListener(v -> {
            // The Drive service is built before the task starts so it can be passed to the cloud
            // delete; without network or a stored account the field keeps its earlier value.
            getGoogleService();
            // The checkbox states are read once here and fixed for the whole task.
            new DeleteCloudFileTask(chk_trash.isChecked(), chk_cloud.isChecked()).execute();
            dialog.dismiss();
        });
        chk_trash.setVisibility(View.VISIBLE);
        dialog.show();
    }

    private void getGoogleService() {
        if (Utils.isNetworkAvailable(mContext)) {
            // The credential asks only for the DRIVE_FILE scope.
            credential = GoogleAccountCredential.usingOAuth2(mContext, Arrays.asList(DriveScopes.DRIVE_FILE));
            String accountName = PreferenceHelper.getValue(mContext, PreferenceHelper.AccountName, "");
            // An empty stored account name means no account was chosen, so no service is built.
            if (accountName.length() > 0) {
                credential.setSelectedAccountName(accountName);
                service = getDriveService(credential);
            }
        }
    }

    private Drive getDriveService(GoogleAccountCredential credential) {
        return new Drive.Builder(AndroidHttp.newCompatibleTransport(), new GsonFactory(), credential)
                .setApplicationName(getString(R.string.app_name))
                .build();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any progress dialog shown through AppUtils, such as one still open from sortData.
        AppUtils.hideProgressDialog();
    }

    /**
     * Deletes (or moves to trash) the checked videos off the main thread, then drops them from the
     * list and ends selection mode.
     */
    public class DeleteCloudFileTask extends AsyncTask<String, String, ArrayList<VideoItem>> {
        boolean isCheckedTrash, isCheckCloud;
        ProgressDialog progressDialog;
        /**
         * The selection is captured when the task is constructed on the click, not when it runs,
         * so later check changes do not change what is deleted.
         */
        final ArrayList<VideoItem> selected = getSelected();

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
        protected ArrayList<VideoItem> doInBackground(String... strings) {
            for (VideoItem videoItem : selected) {
                // Every checked video goes through OperationUtils with both checkbox states, the
                // Drive service, which may be null, and type 2 for video.
                OperationUtils.deleteImageVideoFile(mContext, videoItem.getId(), videoItem.getNewPath(), databaseHelper, isCheckedTrash, isCheckCloud, service, 2);
            }
            // The same objects taken from videoList are returned, so removeAll below matches them.
            return selected;
        }

        @Override
        protected void onPostExecute(ArrayList<VideoItem> deleted) {
            super.onPostExecute(deleted);
            progressDialog.dismiss();
            // The rows are removed from the list directly rather than reloaded from the database.
            videoList.removeAll(deleted);
            videoListAdapter.notifyDataSetChanged();
            if (videoList.size() > 0) {
                recycler_photolist.setVisibility(View.VISIBLE);
                lin_nodata.setVisibility(View.GONE);
                clMainContainer.setVisibility(View.VISIBLE);
            } else {
                recycler_photolist.setVisibility(View.GONE);
                lin_nodata.setVisibility(View.VISIBLE);
                clMainContainer.setVisibility(View.GONE);
            }
            Utils.setFullScreenView(getActivity());
            Toast.makeText(getActivity(), getString(R.string.delete_files_successfully), Toast.LENGTH_SHORT).show();
            // Ending the mode clears any checks left on the remaining videos and restores the add
            // button.
            if (actionMode != null) {
                actionMode.finish();
            }
            countSelected = 0;
        }
    }
}
