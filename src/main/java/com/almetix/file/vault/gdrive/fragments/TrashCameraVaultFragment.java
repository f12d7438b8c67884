/*
 * Lists the camera photos held in the database's trash in a grid or list, and lets the user open
 * one full screen or select several to restore or delete. Selection lives in each PhotoItem's
 * checked flag. The countSelected and isSelectedAll counters are kept in step with those flags by
 * toggleSelection, selectAll and deselectAll. A contextual ActionMode and a bottom options bar
 * both lead to the same restore and delete dialogs. Confirming either dialog runs an AsyncTask
 * that takes the checked items on the main thread, does the database or file work in the
 * background, then ends selection and reloads the trash through Init.
 */
package com.almetix.file.vault.gdrive.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.services.drive.Drive;
import com.jiajunhui.xapp.medialoader.bean.PhotoItem;
import com.almetix.file.vault.R;
import com.almetix.file.vault.activity.FullScreenViewActivity;
import com.almetix.file.vault.adapters.ImageListAdapter;
import com.almetix.file.vault.adapters.OnItemClickListner;
import com.almetix.file.vault.core.db.DatabaseHelper;
import com.almetix.file.vault.multipleimageselect.Constants;
import com.almetix.file.vault.ui.utils.OperationUtils;
import com.almetix.file.vault.ui.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Registered with the adapter as its click listener, so taps on grid items arrive at onItemClick
 * and long presses at onItemLongClick.
 */
public class TrashCameraVaultFragment extends Fragment implements OnItemClickListner {


    ImageListAdapter imageListAdapter;
    /**
     * Shared by reference with each ImageListAdapter built here and with Utils.setPhotoItemList.
     * Init refills it in place rather than replacing it, so every holder keeps seeing the current
     * contents.
     */
    final ArrayList<PhotoItem> imagesList = new ArrayList<>();
    DatabaseHelper databaseHelper;
    RecyclerView recycler_photolist;
    Context mContext;
    LinearLayout lin_nodata;
    Toolbar toolbar;
    Dialog dialogTimer;
    CardView halfNativeAd;
    private LinearLayout layoutOptions;
    private LinearLayout llDelete;
    private LinearLayout llRestore;
    /**
     * Decides whether a tap toggles the item's selection or opens the full-screen viewer.
     */
    boolean isSelectedMode = false;
    boolean isbackup = false;
    private ActionMode actionMode;
    /**
     * Counts items whose checked flag is true. toggleSelection steps it up or down by one,
     * selectAll sets it to the list size and deselectAll sets it to zero. RecoverImage shows its
     * value in the confirmation text.
     */
    private int countSelected;
    private boolean isSelectedAll = false;
    /**
     * onCreateActionMode resets the counters and shows the options bar. onDestroyActionMode clears
     * the checked flags when any are set, restores the toolbar and hides the bar again.
     */
    private final ActionMode.Callback callback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.menu_trash, menu);
            actionMode = mode;
            countSelected = 0;
            isSelectedAll = false;
            layoutOptions.setVisibility(View.VISIBLE);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false tells the framework the menu did not change, so it is not redrawn
            // here.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            int itemId = item.getItemId();
            if (itemId == R.id.action_delete) {
                DeletePotos(getActivity());
                return true;
            }
            if (itemId == R.id.action_recover) {
                RecoverImage(getActivity());
                return true;
            }
            // Any item other than delete, recover or select-all is left unhandled by returning
            // false.
            if (itemId != R.id.action_select_all) {
                return false;
            }
            // The select-all item works as a toggle. When everything is already checked, finishing
            // the mode runs onDestroyActionMode, which calls deselectAll because countSelected is
            // above zero.
            if (isSelectedAll) {
                actionMode.finish();
            } else {
                selectAll();
            }
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Skipping deselectAll when nothing is checked avoids a needless pass over the list
            // and an extra adapter refresh.
            if (countSelected > 0) {
                deselectAll();
            }
            toolbar.setVisibility(View.VISIBLE);
            layoutOptions.setVisibility(View.GONE);
            actionMode = null;
        }
    };
    private ActionBar actionBar;
    GridLayoutManager gridLayoutManager;
    private GoogleAccountCredential credential;

    /**
     * Handed to OperationUtils.deleteImageVideoFile for items on the first branch of the delete
     * task.
     */
    public Drive service;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo_trash, container, false);

        // Runs before any getString call in this method, so the title below is built in the
        // updated language.
        com.almetix.file.vault.ui.utils.Utils.updateLanguage(getActivity());

        mContext = getActivity();
        // The cast requires the host activity to be an AppCompatActivity. The toolbar, back button
        // and title are looked up in the activity's views, not in this fragment's layout.
        actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        databaseHelper = DatabaseHelper.getInstance(mContext);

        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);


        if (actionBar != null) {
            getActivity().findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().onBackPressed();
                }
            });
            getActivity().findViewById(R.id.iv_option).setVisibility(View.GONE);
            ((TextView) getActivity().findViewById(R.id.tv_tital)).setText(getString(R.string.tital_photos_trash) + " " + getString(R.string.text_vault));
        }

        lin_nodata = view.findViewById(R.id.lin_nodata);
        recycler_photolist = view.findViewById(R.id.recycler_photolist);
        halfNativeAd = view.findViewById(R.id.halfNative_ad);
        layoutOptions = view.findViewById(R.id.layoutOptions);
        llDelete = view.findViewById(R.id.llDelete);
        llDelete.setVisibility(View.VISIBLE);
        llRestore = view.findViewById(R.id.llRestore);
        llRestore.setVisibility(View.VISIBLE);
        llDelete.setOnClickListener(v -> DeletePotos(getActivity()));
        llRestore.setOnClickListener(v -> RecoverImage(getActivity()));

        // Constants.isGridlayout chooses three columns; otherwise each photo takes a full row.
        int spacing = Constants.isGridlayout ? 3 : 1;
        gridLayoutManager = new GridLayoutManager(mContext, spacing);
        recycler_photolist.setHasFixedSize(true);
        recycler_photolist.setLayoutManager(gridLayoutManager);

        imageListAdapter = new ImageListAdapter(getActivity(), imagesList);
        imageListAdapter.setItemClickEvent(this);
        imageListAdapter.setImageResize(Utils.getImageResize(mContext, recycler_photolist));
        recycler_photolist.setAdapter(imageListAdapter);

        // Runs after the adapter is attached, so its notifyDataSetChanged reaches the new adapter.
        Init();
        return view;
    }


    /**
     * Reloads the trash from the database and reverses it, so rows returned as [A, B, C] are shown
     * as [C, B, A]. It then switches between the list and the empty-state view. The span count is
     * re-read so a changed layout setting takes effect on each reload.
     */
    void Init() {
        int spacing = Constants.isGridlayout ? 3 : 1;
        gridLayoutManager.setSpanCount(spacing);
        imagesList.clear();
        imagesList.addAll(databaseHelper.getTrashCamera());
        Collections.reverse(imagesList);
        if (imageListAdapter != null) {
            imageListAdapter.notifyDataSetChanged();
        }
        // An empty trash hides both the list and the ad card and shows only the no-data layout.
        if (imagesList.size() > 0) {
            if (!nativeCalled) {
                nativeCalled = true;
            }
            recycler_photolist.setVisibility(View.VISIBLE);
            lin_nodata.setVisibility(View.GONE);
            halfNativeAd.setVisibility(View.VISIBLE);
        } else {
            recycler_photolist.setVisibility(View.GONE);
            lin_nodata.setVisibility(View.VISIBLE);
            halfNativeAd.setVisibility(View.GONE);
        }
        Utils.setPhotoItemList(imagesList);
    }

    private boolean nativeCalled = false;

    /**
     * Builds a new layout manager and adapter instead of only reloading. The new adapter starts
     * without the old one's selection-mode setting, and the image size is measured again from the
     * recycler view.
     */
    public void refreshData() {
        int spacing = Constants.isGridlayout ? 3 : 1;
        gridLayoutManager = new GridLayoutManager(mContext, spacing);
        recycler_photolist.setHasFixedSize(true);
        recycler_photolist.setLayoutManager(gridLayoutManager);

        imageListAdapter = new ImageListAdapter(getActivity(), imagesList);
        imageListAdapter.setItemClickEvent(this);
        imageListAdapter.setImageResize(Utils.getImageResize(mContext, recycler_photolist));
        recycler_photolist.setAdapter(imageListAdapter);

        Init();
    }


    @Override
    public void onItemClick(int pos) {
        // While selecting, taps only toggle items. Unchecking the last one ends the action mode
        // and leaves selection mode.
        if (isSelectedMode) {
            if (actionMode == null) {
                actionMode = getActivity().startActionMode(callback);
            }
            toggleSelection(pos);
            actionMode.setTitle(countSelected + " " + getString(R.string.selected));
            if (countSelected == 0) {
                actionMode.finish();
                isSelectedMode = false;
                imageListAdapter.setSelectionMode(isSelectedMode);
                imageListAdapter.notifyDataSetChanged();
            }
        } else {
            // The position indexes the reversed list that Init shared with Utils. Request code 120
            // is the one onActivityResult answers with refreshData.
            Intent intent = new Intent(mContext, FullScreenViewActivity.class);
            intent.putExtra("postion", pos);
            intent.putExtra("isFromTrash", true);
            intent.putExtra("isCameraTrash", true);
            intent.putExtra("typeFiles", 5);
            startActivityForResult(intent, 120);
        }
    }

    @Override
    public void onItemLongClick(int pos) {
        // A long press always enters selection mode before toggling. A long press on the only
        // checked item therefore unchecks it, and selection mode ends at once.
        this.isSelectedMode = true;
        imageListAdapter.setSelectionMode(isSelectedMode);
        if (this.actionMode == null) {
            this.actionMode = getActivity().startActionMode(this.callback);
        }
        toggleSelection(pos);
        this.actionMode.setTitle(this.countSelected + " " + getString(R.string.selected));
        if (this.countSelected == 0) {
            this.actionMode.finish();
            this.isSelectedMode = false;
            imageListAdapter.setSelectionMode(isSelectedMode);
        }
        imageListAdapter.notifyDataSetChanged();
    }

    /**
     * Flips one item and adjusts the counter, then updates the select-all title. With four items
     * and three checked, toggling the fourth makes countSelected 4, equal to the size, so
     * isSelectedAll becomes true and the title switches to unselect-all. actionMode must be
     * non-null; both callers start it first.
     */
    private void toggleSelection(int i) {
        imagesList.get(i).checked = !imagesList.get(i).isChecked();
        if (imagesList.get(i).isChecked()) {
            this.countSelected++;
        } else {
            this.countSelected--;
        }
        imageListAdapter.notifyDataSetChanged();
        if (this.countSelected == imagesList.size()) {
            this.isSelectedAll = true;
            this.actionMode.getMenu().findItem(R.id.action_select_all).setTitle(getResources().getString(R.string.un_select_all));
            return;
        }
        this.isSelectedAll = false;
        this.actionMode.getMenu().findItem(R.id.action_select_all).setTitle(getResources().getString(R.string.select_all));
    }

    private void deselectAll() {

        int size = imagesList.size();
        for (int i = 0; i < size; i++) {
            imagesList.get(i).checked = false;
        }
        this.isSelectedMode = false;
        imageListAdapter.setSelectionMode(isSelectedMode);
        this.countSelected = 0;
        this.isSelectedAll = false;
        imageListAdapter.notifyDataSetChanged();
    }

    /**
     * Reached only from the select-all menu item, so actionMode is already set when its title and
     * menu are updated here.
     */
    private void selectAll() {
        int size = imagesList.size();
        for (int i = 0; i < size; i++) {
            imagesList.get(i).checked = true;
        }
        this.isSelectedMode = true;
        imageListAdapter.setSelectionMode(isSelectedMode);
        this.countSelected = imagesList.size();
        this.isSelectedAll = true;
        this.actionMode.setTitle(this.countSelected + " " + getString(R.string.selected));
        this.actionMode.getMenu().findItem(R.id.action_select_all).setTitle(getResources().getString(R.string.un_select_all));
        imageListAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the checked items in list order, or an empty list when none are checked.
     */
    private ArrayList<PhotoItem> getSelected() {
        ArrayList<PhotoItem> selectedLetter = new ArrayList<>();
        int size = imagesList.size();
        for (int i = 0; i < size; i++) {
            if (imagesList.get(i).isChecked()) {
                selectedLetter.add(imagesList.get(i));
            }
        }
        return selectedLetter;
    }

    /**
     * Reached from both the action-mode delete item and the llDelete button. Only the positive
     * button starts deletion; cancel just closes the dialog.
     */
    public void DeletePotos(Activity activity) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.RoundedCornersDialog2);
        View inflate = View.inflate(activity, R.layout.layout_alert_dialog_delete, null);
        builder.setView(inflate);
        AlertDialog create = builder.create();
        LottieAnimationView imageView = inflate.findViewById(R.id.animation_view);
        AppCompatButton appCompatButton = inflate.findViewById(R.id.button_negative);
        AppCompatButton appCompatButton2 = inflate.findViewById(R.id.button_positive);
        TextView textView = inflate.findViewById(R.id.textView_title);
        TextView textView2 = inflate.findViewById(R.id.textView_message);

        textView.setText(R.string.txt_delete_permanently);
        textView.setVisibility(View.VISIBLE);
        textView2.setText(R.string.txt_are_you_sure_delete_file_permentatliy);
        appCompatButton.setText(R.string.txt_cancel);
        appCompatButton2.setText(R.string.txt_delete);
        imageView.setAnimation(R.raw.anim_delete);

        appCompatButton.setOnClickListener(view -> create.dismiss());

        // The task starts before the dialog is dismissed. It reads the selection from the checked
        // flags when it starts.
        appCompatButton2.setOnClickListener(view -> {
            new DeleteImageTask().execute();
            create.dismiss();
        });
        create.setContentView(inflate);
        create.show();
    }

    /**
     * The message embeds countSelected as it stands when the sheet opens; it is not updated while
     * the sheet is showing.
     */
    public void RecoverImage(Activity activity) {

        final BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.BottomSheetDialogTheme);
        View inflate = View.inflate(activity, R.layout.layout_alert_dialog_delete, null);
        LottieAnimationView imageView = inflate.findViewById(R.id.animation_view);
        AppCompatButton appCompatButton = inflate.findViewById(R.id.button_negative);
        AppCompatButton appCompatButton2 = inflate.findViewById(R.id.button_positive);
        TextView textView = inflate.findViewById(R.id.textView_title);
        TextView textView2 = inflate.findViewById(R.id.textView_message);

        textView.setText(R.string.txt_restore_photos);
        textView.setVisibility(View.VISIBLE);
        textView2.setText(getString(R.string.txt_restore_selected) + " " + countSelected + " " + getString(R.string.txt_phtos_to_vault_q));
        appCompatButton.setText(R.string.txt_cancel);
        appCompatButton2.setText(R.string.text_restore);
        imageView.setAnimation(R.raw.anim_restore);

        appCompatButton.setOnClickListener(view -> dialog.dismiss());
        appCompatButton2.setOnClickListener(view -> {
            new RecoverImageTask().execute();
            dialog.dismiss();

        });
        dialog.setContentView(inflate);
        dialog.show();
    }

    /**
     * Restores the checked photos from the camera trash through DatabaseHelper.reCoverCamera, one
     * id at a time. The String result is not used by onPostExecute.
     */
    public class RecoverImageTask extends AsyncTask<String, Integer, String> {
        ProgressDialog pd;
        ArrayList<PhotoItem> selected_lables;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd = new ProgressDialog(getActivity());
            // Taking the selection on the main thread before the background loop gives
            // doInBackground a fixed list of its own to walk instead of reading imagesList.
            selected_lables = getSelected();
            pd.setTitle("Recover to Album");
            pd.setMessage("Please wait....");
            pd.setCancelable(false);
            pd.setIndeterminate(true);
            pd.show();
        }

        @Override
        protected String doInBackground(String... strings) {

            for (int i = 0; i < selected_lables.size(); i++) {
                databaseHelper.reCoverCamera(selected_lables.get(i).getId());
            }
            return "null";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            pd.dismiss();
            // removeAll matches items by PhotoItem.equals, and the adapter is refreshed before the
            // mode is finished and the list reloaded.
            imagesList.removeAll(selected_lables);
            imageListAdapter.notifyDataSetChanged();
            // The message is read through mContext, which stays set even if the fragment is no
            // longer attached when the task completes.
            Toast.makeText(mContext, mContext.getString(R.string.recover_to_album_successfully), Toast.LENGTH_SHORT).show();
            if (actionMode != null)
                actionMode.finish();
            countSelected = 0;
            // Init() reloads imagesList from the database. The list therefore ends up matching the
            // stored trash regardless of the removals done above.
            Init();
        }
    }

    /**
     * Works like RecoverImageTask, but removes the selected items instead of restoring them, and
     * shows a different toast.
     */
    public class DeleteImageTask extends AsyncTask<String, Integer, String> {
        ProgressDialog pd;
        ArrayList<PhotoItem> selected_lables;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd = new ProgressDialog(getActivity());
            selected_lables = getSelected();
            pd.setTitle("Delete to Album");
            pd.setMessage("Please wait....");
            pd.setCancelable(false);
            pd.setIndeterminate(true);
            pd.show();
        }

        @Override
        protected String doInBackground(String... strings) {

            for (int i = 0; i < selected_lables.size(); i++) {
                // getCouldId must not return null here, because equalsIgnoreCase is called on it.
                // Items whose value equals "null1", in any case, go through OperationUtils with
                // their id, stored path and type 5, the same type the viewer intent carries. All
                // others are only removed from the camera trash table by id.
                if (selected_lables.get(i)
                        .getCouldId()
                        .equalsIgnoreCase("null1")) {
                    OperationUtils.deleteImageVideoFile(mContext, selected_lables.get(i).getId(), selected_lables.get(i).getNewPath(), databaseHelper, false, false, service, 5);
                } else {
                    databaseHelper.deleteCameraTrash(selected_lables.get(i).getId());
                }
            }
            return "null";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            pd.dismiss();
            imagesList.removeAll(selected_lables);
            imageListAdapter.notifyDataSetChanged();
            Toast.makeText(mContext, mContext.getString(R.string.delete_files_successfully), Toast.LENGTH_SHORT).show();
            if (actionMode != null)
                actionMode.finish();
            // Reset after the mode is finished, so the counter starts at zero for the next
            // selection whether or not onDestroyActionMode already cleared it.
            countSelected = 0;
            Init();
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 120, from the viewer, is handled. resultCode is not checked, so the
        // adapter is rebuilt however the viewer closed.
        switch (requestCode) {
            case 120:
                refreshData();
                break;
            default:
                break;
        }
    }
}
