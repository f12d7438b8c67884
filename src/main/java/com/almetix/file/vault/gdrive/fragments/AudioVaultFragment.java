/*
 * Shows the audio files recorded in the vault database as a selectable list, and adds, unhides,
 * deletes, shares and sorts them. onCreateView wires the host toolbar and bottom bar, then Init
 * reloads hideaudioList from databaseHelper, rebuilds the adapter and reapplies the saved sort.
 * Selection lives in each AudioItem's checked flag, mirrored by countSelected, isSelectedAll and
 * isSelectedMode and shown through an ActionMode whose callback resets those counters when it
 * opens. New files pass through ImageSelectActivity, a media scan and OperationUtils.hideFiles.
 * File work runs on background threads or an AsyncTask and posts its results back to the UI
 * thread.
 */
package com.almetix.file.vault.gdrive.fragments;

import android.annotation.SuppressLint;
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
import com.jiajunhui.xapp.medialoader.MediaLoader;
import com.jiajunhui.xapp.medialoader.bean.AudioItem;
import com.jiajunhui.xapp.medialoader.bean.AudioResult;
import com.jiajunhui.xapp.medialoader.callback.OnAudioLoaderCallBack;
import com.almetix.file.vault.CustomProgressHide;
import com.almetix.file.vault.EasyApplication;
import com.almetix.file.vault.R;
import com.almetix.file.vault.activity.TrashActivity;
import com.almetix.file.vault.adapters.AudioListAdapter;
import com.almetix.file.vault.adapters.OnItemClickListner;
import com.almetix.file.vault.core.ads.AdEventListener;
import com.almetix.file.vault.core.ads.AdmobAdManager;
import com.almetix.file.vault.core.ads.AppOpenManagers;
import com.almetix.file.vault.core.db.DatabaseHelper;
import com.almetix.file.vault.core.db.FileItem;
import com.almetix.file.vault.multipleimageselect.Constants;
import com.almetix.file.vault.ui.activities.ImageSelectActivity;
import com.almetix.file.vault.ui.utils.AdsTypes;
import com.almetix.file.vault.ui.utils.AppUtils;
import com.almetix.file.vault.ui.utils.FileUtils;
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
import java.util.Objects;

/**
 * Two listener roles meet here: View clicks from the host toolbar's back icon and the bottom bar,
 * and adapter callbacks for taps and long presses on list rows.
 */
public class AudioVaultFragment extends Fragment implements View.OnClickListener, OnItemClickListner {
    private static final String TAG = "AudioVaultFragment";
    /**
     * Static, so every instance of this fragment shares one list. Each MediaLoader result replaces
     * its contents wholesale, with a clear followed by addAll.
     */
    public static ArrayList<AudioItem> AudioList = new ArrayList<>();
    /**
     * The list handed to AudioListAdapter in Init. The fragment reloads, reorders and trims it in
     * place and then calls notifyDataSetChanged. Row positions reported by the adapter are used as
     * indexes into this list.
     */
    public ArrayList<AudioItem> hideaudioList = new ArrayList<>();
    RecyclerView recycler_photolist;
    AudioListAdapter audioListAdapter;
    DatabaseHelper databaseHelper;
    LinearLayout lin_nodata;
    Context mContext;
    Toolbar toolbar;
    AdmobAdManager admobAdManager;
    ShimmerFrameLayout shimmerFrameLayout;
    AppCompatButton tvAddPhotos;
    FrameLayout clMainContainer, banner_container;
    /**
     * Decides whether the delete dialog shows the cloud checkbox, and whether that checkbox counts
     * when the warning row is shown or hidden.
     */
    boolean isbackup = false;
    LinearLayout llAddNewPhotos;
    LinearLayoutManager gridLayoutManager;
    private View view;
    private ActionBar actionBar;
    /**
     * Number of entries in hideaudioList whose checked flag is true. toggleSelection moves it by
     * one, selectAll sets it to the list size, and deselectAll and onCreateActionMode set it to
     * zero.
     */
    private int countSelected;
    /**
     * Non-null while the contextual bar is open. Every caller checks for null before starting one,
     * and onDestroyActionMode clears it, so at most one mode is opened from here at a time.
     */
    private ActionMode actionMode;
    /**
     * When true, a row tap toggles that row's checked flag instead of opening the file.
     */
    boolean isSelectedMode = false;
    /**
     * True once every row is checked. The select-all action then ends the mode instead of
     * selecting again.
     */
    boolean isSelectedAll = false;
    RelativeLayout adContainer;
    boolean isFABOpen = false;
    /**
     * Built by getGoogleService, and only when the network is up and an account name is stored.
     */
    private GoogleAccountCredential credential;
    /**
     * Passed to OperationUtils.deleteImageVideoFile for cloud deletes. It keeps its previous
     * value, null at first, when getGoogleService builds nothing.
     */
    public Drive service;
    private LinearLayout layoutOptions, llUnHide, llDelete, llShare;
    private String blankFilePath;
    private Menu actionModeMenu;
    private boolean nativeCalled = false;
    /**
     * A single progress dialog shared by hide and unhide. Any one still showing is hidden and
     * dropped before a new one is created.
     */
    private CustomProgressHide progressDialogHide = null;
    /**
     * The FileItems produced by the most recent hide batch, waiting on the system delete result
     * (request 1003). requestDeletePermission fills it, and onSaveInstanceState saves it. The 1003
     * branch of onActivityResult either inserts these items into the database or deletes their
     * files.
     */
    private ArrayList<FileItem> targetFilesPath = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey("targetFilesPath")) {
            // Recreated while the system delete dialog was open: that dialog's result needs the batch.
            targetFilesPath = (ArrayList<FileItem>) savedInstanceState.getSerializable("targetFilesPath");
        }
        view = inflater.inflate(R.layout.fragment_audio_vaulat, container, false);
        Utils.updateLanguage(getActivity());
        Utils.setFullScreenView(getActivity());
        mContext = getActivity();

        // The cast requires the host to be an AppCompatActivity; any other host throws
        // ClassCastException here.
        actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        toolbar = getActivity().findViewById(R.id.toolbar);
        adContainer = view.findViewById(R.id.adContainer);
        banner_container = view.findViewById(R.id.banner_container);
        clMainContainer = view.findViewById(R.id.card_adContainer);
        shimmerFrameLayout = view.findViewById(R.id.shimmer_container_banner);
        admobAdManager = new AdmobAdManager();
        TextView txtnodata = view.findViewById(R.id.txt_noData);
        txtnodata.setText(getResources().getString(R.string.no_data_found_npress_button_to_select_photos));

        // The toolbar title, back icon and overflow popup live in the host activity's layout. They
        // are wired only when the host has a support action bar, so without one neither the back
        // icon nor the popup menu is connected.
        if (actionBar != null) {
            ((TextView) getActivity().findViewById(R.id.tv_tital)).setText(getString(R.string.text_audio)+" "+getString(R.string.text_vault));
            ((ImageView) getActivity().findViewById(R.id.iv_back)).setOnClickListener(this);
            ImageView imgThree = getActivity().findViewById(R.id.iv_option);
            PopupMenu popupMenu = new PopupMenu(getActivity(), imgThree);
            popupMenu.inflate(R.menu.menu_recover);
            // This screen always uses a vertical LinearLayoutManager, so the list/grid toggle from
            // the shared menu is hidden.
            popupMenu.getMenu().findItem(R.id.action_list_to_grid).setVisible(false);
            if (Constants.isGridlayout) {
                getResources().getString(R.string.grid_to_list);
            } else {
                getResources().getString(R.string.title_list_to_grid);
            }
            // The popup handles the same three item ids as onOptionsItemSelected, so both entry
            // points behave alike.
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @SuppressLint("NonConstantResourceId")
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        case R.id.action_open_recover:
                            Intent intent = new Intent(mContext, TrashActivity.class);
                            intent.putExtra("Type", "trashaudio");
                            // Request code 120 makes onActivityResult call Init when the trash
                            // screen returns, whatever its result code, so items restored there
                            // reappear.
                            startActivityForResult(intent, 120);
                            return true;
                        case R.id.action_select_all:
                            // Order matters: starting the ActionMode runs onCreateActionMode,
                            // which zeroes countSelected. selectAll must come after it to set the
                            // count to the list size before the title is built. For a list of 4,
                            // the title reads "4 selected".
                            if (hideaudioList.size() > 0) {
                                isSelectedMode = true;
                                audioListAdapter.setSelectionMode(isSelectedMode);
                                if (audioListAdapter != null) {
                                    audioListAdapter.notifyDataSetChanged();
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
                        case R.id.action_sort:
                            dialogSort();
                            return true;
                    }
                    return false;
                }
            });
            imgThree.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("NonConstantResourceId")
                @Override
                public void onClick(View view) {
                    Log.e(TAG, "AudioList---> onClick: " + hideaudioList.size());
                    // Visibility is recomputed on every open because the list can empty or fill
                    // between taps. With no items, only the trash entry stays visible.
                    if (hideaudioList.isEmpty()) {
                        popupMenu.getMenu().findItem(R.id.action_select_all).setVisible(false);
                        popupMenu.getMenu().findItem(R.id.action_sort).setVisible(false);
                    } else {
                        popupMenu.getMenu().findItem(R.id.action_select_all).setVisible(true);
                        popupMenu.getMenu().findItem(R.id.action_sort).setVisible(true);
                    }
                    popupMenu.show();
                }
            });
        }
        // Must be set before Init, which reads all audio rows through it.
        databaseHelper = DatabaseHelper.getInstance(mContext);
        // Makes sure the hideImage and nohideImage folders exist before any hide operation runs.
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

        gridLayoutManager = new LinearLayoutManager(mContext);
        recycler_photolist.setHasFixedSize(true);
        recycler_photolist.setLayoutManager(gridLayoutManager);

        // Init runs last, because it needs the recycler, the placeholder and the ad containers
        // looked up above.
        Init();
        return view;
    }

    /**
     * Rebuilds the visible state from scratch. The MediaLoader query refills the static AudioList
     * whenever its callback fires, independent of the rest of this method. hideaudioList is
     * reloaded from the database and bound to a new adapter. sortData then reorders it on another
     * thread, so the rows first appear in database order and are refreshed once the sort finishes.
     */
    void Init() {

        MediaLoader.getLoader().loadAudios(getActivity(), new OnAudioLoaderCallBack() {
            @Override
            public void onResult(AudioResult data) {
                List<AudioItem> audioItemList = data.getItems();
                AudioList.clear();
                AudioList.addAll(audioItemList);
            }
        });

        hideaudioList.clear();
        hideaudioList.addAll(databaseHelper.getAllAudio());

        // This local uses the same id as the field adContainer, so both names refer to the same
        // view.
        RelativeLayout adContainer = view.findViewById(R.id.adContainer);
        adContainer.setVisibility(View.VISIBLE);

        audioListAdapter = new AudioListAdapter(getActivity(), hideaudioList);
        audioListAdapter.setItemClickEvent(this);
        recycler_photolist.setAdapter(audioListAdapter);
        // Reapplies the sort code last saved by the sort dialog. When none has been saved, the
        // default 0 sorts by name A–Z.
        sortData(PreferenceHelper.getIntValue(getContext(), "sort_type", 0));


        Log.e(TAG, "Init getAllAudio:" + databaseHelper.getAllAudio().size());
        // A non-empty list shows the rows and tries the banner. An empty list shows the
        // placeholder and hides both ad containers.
        if (hideaudioList.size() > 0) {
            recycler_photolist.setVisibility(View.VISIBLE);
            lin_nodata.setVisibility(View.GONE);
            adContainer.setVisibility(View.VISIBLE);
            clMainContainer.setVisibility(View.VISIBLE);
            showBannerAd();
        } else {
            recycler_photolist.setVisibility(View.GONE);
            lin_nodata.setVisibility(View.VISIBLE);
            adContainer.setVisibility(View.GONE);
            clMainContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        if (view != null) {
            switch (view.getId()) {
                case R.id.iv_back:
                    getActivity().onBackPressed();
                    break;
                case R.id.llAddNewPhotos:
                    Intent intent = new Intent(mContext, ImageSelectActivity.class);
                    // ImageSelectActivity reads these extras. Its result comes back under request
                    // code 20002 with the chosen items in the "audio" extra.
                    intent.putExtra("limit", 10);
                    intent.putExtra("select_type", 3);
                    startActivityForResult(intent, 20002);
                    break;

                case R.id.llUnHide:
                    dialogUnHideFile(getActivity());
                    break;

                case R.id.llDelete:
                    dialogDeletePhotoView(getActivity());
                    break;

                case R.id.llShare:
                    // Shares whatever is checked right now. getSelected builds a fresh list on
                    // each call, so an empty selection passes an empty list.
                    OperationUtils.shareMultipleAudios(mContext, getSelected(), "audio/*");
                    break;
                default:
                    break;
            }

        }
    }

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
                audioListAdapter.setSelectionMode(isSelectedMode);
                audioListAdapter.notifyDataSetChanged();
            }
        } else {

            // newPath is parsed as a Uri, so it may be a content URI or a plain path. The read
            // grant lets the receiving player open content URIs it has no other permission for.
            Uri uri = Uri.parse(hideaudioList.get(position).newPath);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "audio/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        }

    }

    @Override
    public void onItemLongClick(int position) {
        isSelectedMode = true;
        audioListAdapter.setSelectionMode(isSelectedMode);
        if (actionMode == null) {
            actionMode = getActivity().startActionMode(callback);
        }
        toggleSelection(position);
        actionMode.setTitle(countSelected + " " + getString(R.string.selected));
        if (countSelected == 0) {
            actionMode.finish();
            isSelectedMode = false;
            audioListAdapter.setSelectionMode(isSelectedMode);
        }
        audioListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_open_recover:
                Intent intent = new Intent(mContext, TrashActivity.class);
                intent.putExtra("Type", "trashaudio");
                startActivityForResult(intent, 120);
                return true;
            case R.id.action_select_all:

                if (hideaudioList.size() > 0) {
                    isSelectedMode = true;
                    audioListAdapter.setSelectionMode(isSelectedMode);
                    audioListAdapter.notifyDataSetChanged();
                    if (actionMode == null) {
                        actionMode = getActivity().startActionMode(callback);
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
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Row taps change only the local choice and its highlight. The sort runs and the preference is
     * written only when the sort button is pressed; cancel discards the choice.
     */
    public void dialogSort() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.RoundedCornersDialog2);
        View view = View.inflate(getActivity(), R.layout.layout_dialog_sort_1, null);
        builder.setView(view);
        AlertDialog bottomSheetDialog = builder.create();

        // The view with id button_negative becomes Cancel and button_positive becomes Sort, so the
        // variable names are the reverse of the ids.
        AppCompatButton positiveButton = view.findViewById(R.id.button_negative);
        AppCompatButton negativeButton = view.findViewById(R.id.button_positive);

        LinearLayout nameAes = view.findViewById(R.id.li_name_aes);
        LinearLayout nameDes = view.findViewById(R.id.li_name_des);
        LinearLayout sizeAes = view.findViewById(R.id.li_size_aes);
        LinearLayout sizeDes = view.findViewById(R.id.li_size_des);
        LinearLayout dateAes = view.findViewById(R.id.li_date_aes);
        LinearLayout dateDes = view.findViewById(R.id.li_date_des);

        // A one-element array, because the row lambdas must update the choice and Java lambdas can
        // only capture effectively final locals. It starts from the saved sort_type, or 0 when
        // none is saved.
        int[] selectedId = {PreferenceHelper.getIntValue(getActivity(), "sort_type", 0)};

        changeSelectedData(view, selectedId[0]);

        nameAes.setOnClickListener(v -> {
            selectedId[0] = 0;
            changeSelectedData(view, 0);
        });
        nameDes.setOnClickListener(v -> {
            selectedId[0] = 1;
            changeSelectedData(view, 1);
        });
        sizeAes.setOnClickListener(v -> {
            selectedId[0] = 2;
            changeSelectedData(view, 2);
        });
        sizeDes.setOnClickListener(v -> {
            selectedId[0] = 3;
            changeSelectedData(view, 3);
        });

        dateAes.setOnClickListener(v -> {
            selectedId[0] = 4;
            changeSelectedData(view, 4);
        });

        dateDes.setOnClickListener(v -> {
            selectedId[0] = 5;
            changeSelectedData(view, 5);
        });

        TextView textViewTitle = view.findViewById(R.id.textView_title);
        TextView textViewMsg = view.findViewById(R.id.textView_message);
        textViewTitle.setText(R.string.txt_sort_data);
        textViewMsg.setText("");
        positiveButton.setText(R.string.txt_cancel);
        negativeButton.setText(R.string.txt_sort);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sorts first and then stores the code, so Init applies the same order on later
                // reloads.
                sortData(selectedId[0]);
                PreferenceHelper.setIntValue(getActivity(), "sort_type", selectedId[0]);
                bottomSheetDialog.dismiss();
            }
        });


        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
    }

    public void showBannerAd() {

        if (hideaudioList.size() > 0) {
            if (Utils.isNetworkAvailable(getContext())) {
                adContainer.setVisibility(View.VISIBLE);
                clMainContainer.setVisibility(View.VISIBLE);

                admobAdManager.LoadBanner(getActivity(), EasyApplication.googleMobileAdsConsentManager, clMainContainer, banner_container, shimmerFrameLayout, AdsTypes.AudioAds, new AdEventListener() {
                    @Override
                    public void onAdLoaded(Object ad, String message) {
                        clMainContainer.setVisibility(View.VISIBLE);
                        adContainer.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAdClosed() {

                    }

                    @Override
                    public void onLoadError(String message) {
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
     * Resets all six rows to black and then tints the one that matches type in appColor. A type
     * outside 0–5 leaves every row black. The icon tint uses MULTIPLY, so the colour is multiplied
     * into the drawable's pixels rather than replacing them.
     */
    private void changeSelectedData(View view, int type) {
        ImageView imgNameAes = view.findViewById(R.id.img_name_aes);
        ImageView imgNameDes = view.findViewById(R.id.img_name_des);
        ImageView imgSizeAes = view.findViewById(R.id.img_size_aes);
        ImageView imgSizeDes = view.findViewById(R.id.img_size_des);
        ImageView imgDateAes = view.findViewById(R.id.img_date_aes);
        ImageView imgDateDes = view.findViewById(R.id.img_date_des);
        TextView txtNameAes = view.findViewById(R.id.rb_name_aes);
        TextView txtNameDes = view.findViewById(R.id.rb_name_des);
        TextView txtSizeAes = view.findViewById(R.id.rb_size_aes);
        TextView txtSizeDes = view.findViewById(R.id.rb_size_des);
        TextView txtDateDes = view.findViewById(R.id.rb_date_des);
        TextView txtDateAes = view.findViewById(R.id.rb_date_aes);

        imgNameAes.setColorFilter(ContextCompat.getColor(getActivity(), R.color.text_black), PorterDuff.Mode.MULTIPLY);
        txtNameAes.setTextColor(getResources().getColor(R.color.text_black));

        imgNameDes.setColorFilter(ContextCompat.getColor(getActivity(), R.color.text_black), PorterDuff.Mode.MULTIPLY);
        txtNameDes.setTextColor(getResources().getColor(R.color.text_black));

        imgSizeAes.setColorFilter(ContextCompat.getColor(getActivity(), R.color.text_black), PorterDuff.Mode.MULTIPLY);
        txtSizeAes.setTextColor(getResources().getColor(R.color.text_black));

        imgSizeDes.setColorFilter(ContextCompat.getColor(getActivity(), R.color.text_black), PorterDuff.Mode.MULTIPLY);
        txtSizeDes.setTextColor(getResources().getColor(R.color.text_black));

        imgDateDes.setColorFilter(ContextCompat.getColor(getActivity(), R.color.text_black), PorterDuff.Mode.MULTIPLY);
        txtDateDes.setTextColor(getResources().getColor(R.color.text_black));

        imgDateAes.setColorFilter(ContextCompat.getColor(getActivity(), R.color.text_black), PorterDuff.Mode.MULTIPLY);
        txtDateAes.setTextColor(getResources().getColor(R.color.text_black));

        switch (type) {
            case 0:
                imgNameAes.setColorFilter(ContextCompat.getColor(getActivity(), R.color.appColor), PorterDuff.Mode.MULTIPLY);
                txtNameAes.setTextColor(getResources().getColor(R.color.appColor));
                break;
            case 1:
                imgNameDes.setColorFilter(ContextCompat.getColor(getActivity(), R.color.appColor), PorterDuff.Mode.MULTIPLY);
                txtNameDes.setTextColor(getResources().getColor(R.color.appColor));
                break;
            case 2:
                imgSizeAes.setColorFilter(ContextCompat.getColor(getActivity(), R.color.appColor), PorterDuff.Mode.MULTIPLY);
                txtSizeAes.setTextColor(getResources().getColor(R.color.appColor));
                break;
            case 3:
                imgSizeDes.setColorFilter(ContextCompat.getColor(getActivity(), R.color.appColor), PorterDuff.Mode.MULTIPLY);
                txtSizeDes.setTextColor(getResources().getColor(R.color.appColor));
                break;
            case 4:
                imgDateAes.setColorFilter(ContextCompat.getColor(getActivity(), R.color.appColor), PorterDuff.Mode.MULTIPLY);
                txtDateAes.setTextColor(getResources().getColor(R.color.appColor));
                break;
            case 5:
                imgDateDes.setColorFilter(ContextCompat.getColor(getActivity(), R.color.appColor), PorterDuff.Mode.MULTIPLY);
                txtDateDes.setTextColor(getResources().getColor(R.color.appColor));
                break;
        }
    }

    /**
     * Sorts a copy of hideaudioList on a background thread, then copies the order back and
     * refreshes the adapter on the UI thread. Type codes match the sort dialog: 0 name A–Z, 1 name Z–A, 2 size ascending, 3 size
     * descending, 4 date oldest first, 5 date newest first. Any other value leaves the order
     * unchanged but still refreshes.
     */
    public void sortData(int type) {
        final Activity activity = getActivity();
        // A snapshot copy is sorted off the UI thread, so the list the adapter draws from is not
        // reordered while rows are being bound. The new order is copied back later on the UI
        // thread.
        ArrayList<AudioItem> sortedList = new ArrayList<>(hideaudioList);
        new Thread(new Runnable() {
            @Override
            public void run() {
                switch (type) {
                    case 0:
                        Collections.sort(sortedList, new Comparator<AudioItem>() {
                            @Override
                            public int compare(AudioItem item1, AudioItem item2) {
                                if (item1 != null && item2 != null) {
                                    return Objects.requireNonNull(item1.getDisplayName().toLowerCase()).compareTo(Objects.requireNonNull(item2.getDisplayName().toLowerCase()));
                                }
                                // When either item is null the comparator returns -1 regardless of
                                // argument order.
                                return -1;
                            }
                        });
                        // Hands the adapter the current list, still in its old order. The sorted
                        // order reaches hideaudioList only in the UI-thread step below.
                        audioListAdapter.setData(hideaudioList);
                        break;
                    case 1:
                        Collections.sort(sortedList, new Comparator<AudioItem>() {
                            @Override
                            public int compare(AudioItem item1, AudioItem item2) {
                                if (item1 != null && item2 != null) {
                                    return Objects.requireNonNull(item2.getDisplayName().toLowerCase()).compareTo(Objects.requireNonNull(item1.getDisplayName().toLowerCase()));
                                }
                                return -1;
                            }
                        });
                        audioListAdapter.setData(hideaudioList);
                        break;
                    case 2:
                        Collections.sort(sortedList, new Comparator<AudioItem>() {
                            @Override
                            public int compare(AudioItem item1, AudioItem item2) {
                                if (item1 != null && item2 != null) {
                                    // Sizes are divided by 1000 and cast to int before comparing.
                                    // For example, 1500 and 1999 bytes both become 1 and compare
                                    // equal. Collections.sort is stable, so such items keep their
                                    // existing relative order.
                                    return Integer.compare((int) (item1.getSize() / 1000), (int) (item2.getSize() / 1000));
                                }
                                return -1;
                            }
                        });
                        audioListAdapter.setData(hideaudioList);
                        break;
                    case 3:
                        Collections.sort(sortedList, new Comparator<AudioItem>() {
                            @Override
                            public int compare(AudioItem item1, AudioItem item2) {
                                if (item1 != null && item2 != null) {
                                    return Integer.compare((int) (item2.getSize() / 1000), (int) (item1.getSize() / 1000));
                                }
                                return -1;
                            }
                        });
                        audioListAdapter.setData(hideaudioList);
                        break;
                    case 4:
                        try {
                            Collections.sort(sortedList, new Comparator<AudioItem>() {
                                @Override
                                public int compare(AudioItem item1, AudioItem item2) {
                                    if (item1 != null && item2 != null) {
                                        // Each comparison opens both files' DocumentFiles and
                                        // reads lastModified, so a sort of n items makes on the
                                        // order of n·log n such lookups. requireContext throws if
                                        // the fragment has detached meanwhile, and the catch below
                                        // handles that.
                                        DocumentFile documentFile1 = DocumentFile.fromSingleUri(requireContext(), Uri.parse(item1.getNewPath()));
                                        long dateAdd1 = documentFile1.lastModified();
                                        DocumentFile documentFile2 = DocumentFile.fromSingleUri(requireContext(), Uri.parse(item2.getNewPath()));
                                        long dateAdd2 = documentFile2.lastModified();
                                        return Long.compare(dateAdd1, dateAdd2);
                                    }
                                    return -1;
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                            audioListAdapter.setData(hideaudioList);
                        }
                        audioListAdapter.setData(hideaudioList);
                        break;

                    case 5:
                        // The newest-first sort runs only while the host activity exists and is
                        // not finishing. Otherwise sortedList stays unsorted and the copy-back
                        // below has nothing new to apply.
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            try {
                                Collections.sort(sortedList, new Comparator<AudioItem>() {
                                    @Override
                                    public int compare(AudioItem item1, AudioItem item2) {
                                        if (item1 != null && item2 != null) {

                                            DocumentFile documentFile1 = DocumentFile.fromSingleUri(requireContext(), Uri.parse(item1.getNewPath()));
                                            long dateAdd1 = documentFile1.lastModified();

                                            DocumentFile documentFile2 = DocumentFile.fromSingleUri(requireContext(), Uri.parse(item2.getNewPath()));
                                            long dateAdd2 = documentFile2.lastModified();

                                            return Long.compare(dateAdd2, dateAdd1);
                                        }
                                        return -1;
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                                audioListAdapter.setData(hideaudioList);
                            }
                            audioListAdapter.setData(hideaudioList);
                        }
                        break;
                }
                // Posts through the activity captured before the thread started, and only if the
                // fragment still has a live, non-finishing activity.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppUtils.hideProgressDialog();
                            // The sorted order is copied back only if hideaudioList still has the
                            // same size and elements. For example, if a delete drops it from 3
                            // items to 2 mid-sort, the sizes differ, the stale order is discarded
                            // and the adapter just refreshes.
                            if (hideaudioList.size() == sortedList.size() && hideaudioList.containsAll(sortedList)) {
                                hideaudioList.clear();
                                hideaudioList.addAll(sortedList);
                            }
                            audioListAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Opening the mode resets countSelected and isSelectedAll, so callers start the mode before
     * toggling or selecting. While it is open, the bottom options bar replaces the add button.
     */
    private final ActionMode.Callback callback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {

            mode.getMenuInflater().inflate(R.menu.menu_unhide, menu);
            actionModeMenu = menu;
            actionMode = mode;
            countSelected = 0;
            isSelectedAll = false;
            llAddNewPhotos.setVisibility(View.GONE);
            layoutOptions.setVisibility(View.VISIBLE);

            // The select-all item uses an ImageView as its action view. Clicks on that view need
            // this listener of their own. When everything is checked, the click finishes the mode,
            // and onDestroyActionMode then clears the flags.
            ImageView v = (ImageView) actionMode.getMenu().findItem(R.id.action_select_all).getActionView();
            v.setOnClickListener(new View.OnClickListener() {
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
        public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
            // Returning false tells the framework that the menu was not changed.
            return false;
        }

        @SuppressLint("NonConstantResourceId")
        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            int i = item.getItemId();
            if (i == R.id.action_unhide) {
                dialogUnHideFile(getActivity());
                return true;
            } else if (i == R.id.action_delete) {
                dialogDeletePhotoView(getActivity());
                return true;
            } else if (i == R.id.action_select_all) {
                if (isSelectedAll) {
                    if (actionMode != null) {
                        actionMode.finish();
                    }
                } else {
                    selectAll();
                }
                return true;
            } else {
                return false;
            }
        }

        @Override
        public void onDestroyActionMode(ActionMode actionMode) {
            // Clears the flags only when something is checked. A mode ended at zero by onItemClick
            // or onItemLongClick skips this step, though those callers reset selection mode
            // themselves.
            if (countSelected > 0) {
                deselectAll();
            }

            toolbar.setVisibility(View.VISIBLE);
            llAddNewPhotos.setVisibility(View.VISIBLE);
            layoutOptions.setVisibility(View.GONE);

            // The parameter shadows the field, so the outer instance is named explicitly to null
            // the field. Later calls can then start a fresh mode.
            AudioVaultFragment.this.actionMode = null;
        }
    };

    /**
     * Flips one row's checked flag and moves countSelected by one to match. When the count equals
     * the list size, the select-all item switches to its un-select title and the checked icon. For
     * example, with 3 rows, checking the third gives 3 == 3 and sets isSelectedAll.
     */
    private void toggleSelection(int position) {

        hideaudioList.get(position).checked = !hideaudioList.get(position).isChecked();
        if (hideaudioList.get(position).checked) {
            countSelected++;
        } else {
            countSelected--;
        }

        if (countSelected == hideaudioList.size()) {
            isSelectedAll = true;
            if (actionMode != null) {
                actionMode.getMenu().findItem(R.id.action_select_all).setTitle(getResources().getString(R.string.un_select_all));
                ImageView v = (ImageView) actionMode.getMenu().findItem(R.id.action_select_all).getActionView();
                v.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.img_check));
            }
        } else {
            isSelectedAll = false;
            if (actionMode != null) {
                actionMode.getMenu().findItem(R.id.action_select_all).setTitle(getResources().getString(R.string.select_all));
                ImageView v = (ImageView) actionMode.getMenu().findItem(R.id.action_select_all).getActionView();
                v.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.img_uncheck));
            }
        }

        audioListAdapter.notifyDataSetChanged();
    }


    /**
     * Unchecks every row, leaves selection mode and zeroes the count. The adapter is told about
     * both the mode change and the flag changes.
     */
    private void deselectAll() {
        int listSize = hideaudioList.size();
        for (int i = 0; i < listSize; i++) {
            hideaudioList.get(i).checked = false;
        }

        isSelectedAll = false;
        isSelectedMode = false;
        audioListAdapter.setSelectionMode(isSelectedMode);
        countSelected = 0;
        audioListAdapter.notifyDataSetChanged();
    }

    /**
     * Checks every row and sets the count to the list size. The title and icon are updated only
     * when a mode is open; without one, only the flags and the adapter change.
     */
    private void selectAll() {

        int listSize = hideaudioList.size();
        for (int i = 0; i < listSize; i++) {
            hideaudioList.get(i).checked = true;
        }

        isSelectedAll = true;
        isSelectedMode = true;
        audioListAdapter.setSelectionMode(isSelectedMode);
        countSelected = hideaudioList.size();
        if (actionMode != null) {
            actionMode.setTitle(countSelected + " " + getString(R.string.selected));
            actionMode.getMenu().findItem(R.id.action_select_all).setTitle(getResources().getString(R.string.un_select_all));
            ImageView v = (ImageView) actionMode.getMenu().findItem(R.id.action_select_all).getActionView();
            v.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.img_check));
        }
        audioListAdapter.notifyDataSetChanged();

    }

    /**
     * Scans hideaudioList in its current order and returns a new list of the checked items on each
     * call. Results therefore reflect the flags at the moment of the call.
     */
    private ArrayList<AudioItem> getSelected() {
        ArrayList<AudioItem> selectedList = new ArrayList<>();
        for (int i = 0; i < hideaudioList.size(); i++) {
            if (hideaudioList.get(i).isChecked()) {
                selectedList.add(hideaudioList.get(i));
            }
        }
        return selectedList;
    }

    /**
     * Wraps one path in a single AudioItem carrying its name, size and MIME type, then sends it
     * through the normal hide flow. A null or blank path does nothing.
     */
    private void hideCaptureImage(String path) {
        Log.i(TAG, "hideCaptureImage: 1 blankFilePath :- " + path);
        if (path != null && !path.trim().isEmpty()) {
            Log.i(TAG, "hideCaptureImage: 2");
            List<AudioItem> images = new ArrayList<>();
            File file = new File(path);
            Log.i(TAG, "onScanCompleted: file :- " + file.exists());
            AudioItem photoItem = new AudioItem();
            photoItem.setDisplayName(FileUtils.getFileNameFromSource(file.getPath()));
            photoItem.setPath(path);
            photoItem.setSize(file.length());
            photoItem.setMimeType(FileUtils.getMimeType(mContext, Uri.parse(path)));
            Log.i(TAG, "3 ==> photoItem :- " + photoItem.toString());
            images.add(photoItem);
            hideAllImage(images);
        }
    }

    /**
     * Pipeline: keep only paths that exist on disk, media-scan them to get their content Uris, run
     * OperationUtils.hideFiles once every scanned path has reported, and then either ask the
     * system to delete the originals or reload the list directly.
     */
    private void hideAllImage(List<AudioItem> audio) {
        Log.i(TAG, "hideAllImage: images :- " + (audio != null ? audio.size() : "NULL"));
        if (audio != null && audio.size() > 0) {
            // A progress dialog left from an earlier run is dismissed before a new one sized to
            // this batch is shown.
            if (progressDialogHide != null && progressDialogHide.isShowDialog()) {
                progressDialogHide.hideProgress();
                progressDialogHide = null;
            }
            progressDialogHide = new CustomProgressHide(audio.size(), false);
            progressDialogHide.showProgress(getActivity());
            new Thread(new Runnable() {
                @Override
                public void run() {
                    List<String> dummyPathList = new ArrayList<>();
                    for (AudioItem photoItem : audio) {
                        // Items whose file is missing are dropped silently, so the scan and hide
                        // steps see only existing paths.
                        if (new File(photoItem.getPath()).exists()) {
                            dummyPathList.add(photoItem.getPath());
                        }
                    }

                    String[] stringPathArray = new String[dummyPathList.size()];
                    dummyPathList.toArray(stringPathArray);

                    HashMap<String, Uri> selectedList = new HashMap<>();
                    List<FileItem> tagetFilesPath = new ArrayList<>();

                    // The scanner calls back once per path, possibly on another thread. Each call
                    // records path→Uri, and the hide step starts on the call that brings the map
                    // to the array's length. For example, with 3 paths it starts on the third
                    // callback.
                    MediaScannerConnection.scanFile(mContext, stringPathArray, null, new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                            selectedList.put(path, uri);
                            if (selectedList.size() == stringPathArray.length) {
                                // hideFiles returns the Uris whose originals still need a system
                                // delete. On that route, updateProgressAbove13 hands over the
                                // FileItem for each copy so it can be recorded later.
                                ArrayList<Uri> uriList = OperationUtils.hideFiles(mContext, selectedList, databaseHelper, 4, new updateProgressInterface() {
                                    @Override
                                    public void updateProgress(final int progress, String msg) {
                                        getActivity().runOnUiThread(() -> progressDialogHide.updateProgressData(progress, msg));
                                    }

                                    @Override
                                    public void updateProgressAbove13(int progress, String msg, String newPath, FileItem fileItem) {
                                        getActivity().runOnUiThread(() -> {
                                            // Added on the UI thread. The final post below is
                                            // queued after every progress post made during
                                            // hideFiles, so the main thread runs them in order and
                                            // the list is complete before requestDeletePermission
                                            // reads it.
                                            tagetFilesPath.add(fileItem);
                                            progressDialogHide.updateProgressData(progress, msg);
                                        });
                                    }
                                });
                                getActivity().runOnUiThread(() -> {
                                    progressDialogHide.hideProgress();
                                    // When originals still need deleting, database recording waits
                                    // for the system dialog's result. Otherwise the list reloads
                                    // and success is shown straight away.
                                    if (uriList.size() > 0) {
                                        requestDeletePermission(uriList, tagetFilesPath);
                                    } else {
                                        Init();
                                        AppUtils.showToast(mContext, R.string.hide_success_msg);
                                    }
                                });
                            }
                        }
                    });

                }
            }).start();
        }
    }

    private void requestDeletePermission(List<Uri> list, List<FileItem> tagetFilesPath) {
        try {
            // The batch is copied into the field before the dialog launches, so both
            // onActivityResult and a saved instance state can reach it.
            targetFilesPath = new ArrayList<>();
            targetFilesPath.addAll(tagetFilesPath);

            // The request is made only on Android R (API 30) and later, where
            // MediaStore.createDeleteRequest exists. On older versions nothing is launched and the
            // batch stays in targetFilesPath.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Stays true while the system delete dialog is up. Both result branches for
                // request 1003 reset it to false.
                AppOpenManagers.isDialogOpen = true;
                PendingIntent pi = MediaStore.createDeleteRequest(getActivity().getContentResolver(), list);
                startIntentSenderForResult(pi.getIntentSender(), 1003, null, 0, 0, 0, null);
            }
        } catch (Exception e) {
            System.out.println("AFTER HIDE : " + e.getMessage());
        }
    }

    /**
     * Creates Utils.hideImage with its parent folders when missing, then does the same for
     * Utils.nohideImage.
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
     * Returns true when Utils.restorePathImage already exists or mkdirs creates it. Returns false
     * only when creation fails.
     */
    public boolean createUnhideImageDir() {
        File file = new File(Utils.restorePathImage);
        if (!file.exists()) {
            return file.mkdirs();
        }
        return true;
    }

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
     * In this dialog layout the button_positive view becomes the Unhide button and button_negative
     * becomes Cancel.
     */
    public void dialogUnHideFile(Activity activity) {
        Utils.updateLanguage(getActivity());
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity, R.style.BottomSheetDialogTheme);
        View view = View.inflate(activity, R.layout.layout_alert_dialog_delete, null);
        LottieAnimationView animationView = view.findViewById(R.id.animation_view);
        AppCompatButton negativeButton = view.findViewById(R.id.button_positive);
        AppCompatButton positiveButton = view.findViewById(R.id.button_negative);
        TextView textViewTitle = view.findViewById(R.id.textView_title);
        TextView textViewMsg = view.findViewById(R.id.textView_message);
        textViewTitle.setText(getResources().getString(R.string.txt_unhide_photos));
        textViewTitle.setVisibility(View.VISIBLE);
        textViewMsg.setText(getResources().getString(R.string.txt_are_you_sure_unhide_photo));
        negativeButton.setText(getResources().getString(R.string.txt_unhide));
        positiveButton.setText(getResources().getString(R.string.txt_cancel));
        animationView.setAnimation(R.raw.anim_unhide);

        negativeButton.setOnClickListener(v -> {

            if (progressDialogHide != null && progressDialogHide.isShowDialog()) {
                progressDialogHide.hideProgress();
                progressDialogHide = null;
            }

            // The selection is read on the UI thread before the worker starts, so the worker's
            // loop size and the progress total match.
            ArrayList<AudioItem> selectedList = getSelected();
            progressDialogHide = new CustomProgressHide(selectedList.size(), true);
            progressDialogHide.showProgress(getActivity());
            // Unhide work starts only if the restore folders exist or could be created. The dialog
            // is dismissed either way.
            if (createUnhideImageDir() && (new File(Utils.restorePathAudio).exists() || new File(Utils.restorePathAudio).mkdirs())) {

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // An array, so the UI-thread lambda at the end can read a flag that the
                        // loop updates.
                        boolean[] allRestored = {true};
                        for (int i = 0; i < selectedList.size(); i++) {
                            AudioItem finalPhotoItem = selectedList.get(i);
                            // Each item is restored to Utils.restorePathAudio plus its display
                            // name. Its database row is deleted only when unHideFile reports
                            // success, so failed items stay listed after Init.
                            boolean isUnhideSuccess = OperationUtils.unHideFile(mContext, finalPhotoItem.getPath(), finalPhotoItem.getNewPath(), Utils.restorePathAudio + finalPhotoItem.getDisplayName(), 4);
                            int finalI = i;
                            // If the fragment detaches mid-loop, progress posts are skipped but
                            // restoring continues. The check after the loop then returns without
                            // refreshing the UI.
                            Activity act = getActivity();
                            if (act != null) act.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Progress is reported with the 0-based index. For example,
                                    // the first of 5 items reports 0.
                                    progressDialogHide.updateProgressData(finalI, finalPhotoItem.displayName);
                                }
                            });

                            if (isUnhideSuccess) {
                                databaseHelper.deleteAudioItem(finalPhotoItem.getId());
                            } else {
                                allRestored[0] = false;
                            }
                        }
                        Activity act = getActivity();
                        if (act == null) {
                            return;
                        }
                        act.runOnUiThread(() -> {
                            if (actionMode != null) {
                                actionMode.finish();
                            }
                            countSelected = 0;
                            progressDialogHide.hideProgress();
                            // The success message appears only when every item was restored. Init
                            // runs either way, so partial results still show.
                            if (allRestored[0]) {
                                AppUtils.showToast(mContext, R.string.un_hide_success_msg);
                            }
                            Init();
                            Utils.setFullScreenView(getActivity());
                        });
                    }
                }).start();
            }
            bottomSheetDialog.dismiss();
        });
        positiveButton.setOnClickListener(v -> bottomSheetDialog.dismiss());

        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
    }

    /**
     * In this dialog layout the button_negative view becomes Cancel and button_positive becomes
     * Delete.
     */
    public void dialogDeletePhotoView(Activity activity) {
        Utils.updateLanguage(getActivity());
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity, R.style.BottomSheetDialogTheme);
        View view = View.inflate(activity, R.layout.layout_alert_dialog_delete, null);
        LottieAnimationView animationView = view.findViewById(R.id.animation_view);
        AppCompatButton positiveButton = view.findViewById(R.id.button_negative);
        AppCompatButton negativeButton = view.findViewById(R.id.button_positive);
        TextView textViewTitle = view.findViewById(R.id.textView_title);
        TextView textViewMsg = view.findViewById(R.id.textView_message);

        LinearLayout lin_careful = view.findViewById(R.id.lin_careful);
        CheckBox chk_trash = view.findViewById(R.id.chk_trash);
        CheckBox chk_cloud = view.findViewById(R.id.chk_cloud);
        LinearLayout lin_ckbox = view.findViewById(R.id.lin_ckbox);
        lin_ckbox.setVisibility(View.VISIBLE);

        getSelected();

        animationView.setAnimation(R.raw.anim_delete);
        textViewTitle.setText(R.string.txt_delete_photos);
        textViewTitle.setVisibility(View.VISIBLE);
        textViewMsg.setText(getString(R.string.txt_delete_the_selected_photos));
        if (isbackup) {
            chk_cloud.setVisibility(View.VISIBLE);
        } else {
            chk_cloud.setVisibility(View.GONE);
        }

        // The warning row lin_careful is hidden while at least one counting box is checked. The
        // trash box always counts, and the cloud box counts only when isbackup is true. For
        // example, with isbackup true, unchecking trash while cloud is checked keeps the warning
        // hidden.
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

        positiveButton.setText(R.string.txt_cancel);
        negativeButton.setText(R.string.txt_delete);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionMode != null) {
                    actionMode.finish();
                }
                countSelected=0;
                bottomSheetDialog.dismiss();
            }
        });
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the Drive client first so the task can pass service to the cloud delete.
                // With no network or no stored account, service keeps its previous value.
                getGoogleService();
                new DeleteCloudFileTask(chk_trash.isChecked(), chk_cloud.isChecked()).execute();
                bottomSheetDialog.dismiss();

            }
        });
        chk_trash.setVisibility(View.VISIBLE);

        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
    }

    /**
     * Deletes every checked item on a worker thread behind an indeterminate, non-cancelable
     * dialog. The trash and cloud choices go to OperationUtils.deleteImageVideoFile for each item.
     * On the UI thread it then removes the same items from the list and updates the empty state.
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
            // Reads the checked flags again, so the set deleted here is whatever is checked when
            // the task starts.
            ArrayList<AudioItem> selectedList = getSelected();

            for (int i = 0; i < selectedList.size(); i++) {
                AudioItem photoItem = selectedList.get(i);
                OperationUtils.deleteImageVideoFile(mContext, photoItem.getId(), photoItem.getNewPath(), databaseHelper, isCheckedTrash, isCheckCloud, service, 4);
            }
            return "null";
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            pd.dismiss();
            // Depends on the flags still being set. The ActionMode is finished only after this
            // step, because its onDestroyActionMode calls deselectAll and clears them.
            hideaudioList.removeAll(getSelected());
            audioListAdapter.notifyDataSetChanged();
            if (hideaudioList.size() > 0) {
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
            countSelected = 0;
            Utils.setFullScreenView(getActivity());
        }
    }


    /**
     * Needs the network and a stored account name. Without either, neither credential nor service
     * is rebuilt.
     */
    private void getGoogleService() {

        if (Utils.isNetworkAvailable(mContext)) {
            // The credential requests a single Drive OAuth2 scope.
            credential = GoogleAccountCredential.usingOAuth2(mContext, Arrays.asList(new String[]{"https://www.googleapis.com/auth/drive.file"}));
            final String accname = PreferenceHelper.getValue(mContext, PreferenceHelper.AccountName, "");
            if (accname.length() > 0) {
                credential.setSelectedAccountName(accname);
                service = getDriveService(credential);
            }

        }

    }

    /**
     * Builds a Drive client on the Android-compatible HTTP transport with Gson JSON parsing,
     * authenticated by the given credential and labelled with the app name.
     */
    private Drive getDriveService(GoogleAccountCredential credential) {
        return new Drive.Builder(
                AndroidHttp.newCompatibleTransport(), new GsonFactory(), credential)
                .setApplicationName(getString(R.string.app_name))
                .build();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses any progress dialog shown through AppUtils, the same one sortData hides when
        // it finishes.
        AppUtils.hideProgressDialog();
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

        // The picker's chosen items arrive in the "audio" extra. Any current selection is cleared
        // before they go through the hide pipeline.
        if (requestCode == 20002 && resultCode == Activity.RESULT_OK) {

            ArrayList<AudioItem> item = (ArrayList<AudioItem>) data.getSerializableExtra("audio");


            Log.e(TAG, "onActivityResult AudioItem: " + item.size());
            deselectAll();
            hideAllImage(item);

        } else if (requestCode == 1003) {
            if (progressDialogHide != null) {
                progressDialogHide.hideProgress();
            }
            if (resultCode == Activity.RESULT_OK) {
                // With the originals deleted, the copies listed in targetFilesPath are inserted
                // into the database and the list reloads to show them.
                deselectAll();
                OperationUtils.insertFilesinDB(targetFilesPath, databaseHelper);
                AppUtils.showToast(mContext, R.string.hide_success_msg);
                Init();
                AppOpenManagers.isDialogOpen = false;
            } else {
                // Originals were not deleted, so drop the hidden copies again
                for (FileItem filesPath : targetFilesPath) {
                    String path = filesPath.newPath;
                    if (path != null && !path.trim().isEmpty()) {
                        // Copies stored as content URIs are removed through DocumentFile; plain
                        // paths are removed as Files. Entries with a null or blank path are
                        // skipped.
                        if (OperationUtils.isContentUri(path)) {
                            DocumentFile documentFile = DocumentFile.fromSingleUri(mContext, Uri.parse(path));
                            if (documentFile != null && documentFile.exists()) {
                                documentFile.delete();
                            }
                        } else {
                            File targetFile = new File(path);
                            if (targetFile.exists()) {
                                targetFile.delete();
                            }
                        }
                    }
                }
                Init();
                AppOpenManagers.isDialogOpen = false;
            }
        }
        // Checked separately from the chain above, so a return from the trash screen reloads the
        // list whatever its result code.
        if (requestCode == 120) {
            Init();
        }
    }

}
