/*
 * Shows the videos held in the vault's trash, read from DatabaseHelper.getTrashVideo in reverse
 * order, and lets the user play, multi-select, permanently delete or restore them. A plain tap
 * opens PlayerActivity and then posts a PlayVideoEvent with every path. A long tap starts
 * selection, which is tracked by each VideoItem's checked flag, by countSelected and by a
 * contextual ActionMode whose callback shares that state. Delete and restore each ask for
 * confirmation first, then run an AsyncTask that snapshots the checked items on the main thread,
 * changes the database in the background, ends the action mode and calls Init to reload the list.
 */
package com.almetix.file.vault.gdrive.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.api.services.drive.Drive;
import com.jiajunhui.xapp.medialoader.bean.VideoItem;
import com.almetix.file.vault.R;
import com.almetix.file.vault.activity.PlayerActivity;
import com.almetix.file.vault.adapters.OnItemClickListner;
import com.almetix.file.vault.adapters.VideoListAdapter;
import com.almetix.file.vault.core.db.DatabaseHelper;
import com.almetix.file.vault.model.PlayVideoEvent;
import com.almetix.file.vault.multipleimageselect.Constants;
import com.almetix.file.vault.ui.utils.ItemOffsetDecoration;
import com.almetix.file.vault.ui.utils.OperationUtils;
import com.almetix.file.vault.ui.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives item taps from VideoListAdapter through OnItemClickListner; Init can only run after
 * onCreateView has inflated view and set databaseHelper.
 */
public class TrashVideoVaultFragment extends Fragment implements OnItemClickListner{

   View view;
    Toolbar toolbar;
    Context mContext;
    private ActionBar actionBar;
    /**
     * Drive client handed to OperationUtils.deleteImageVideoFile during permanent delete; this
     * class reads it but does not assign it.
     */
    public Drive service;
    private LinearLayout  llRestore,llDelete;
     
    GridLayoutManager gridLayoutManager;
    RecyclerView recycler_photolist;
    LinearLayout lin_nodata;
    VideoListAdapter imageListAdapter;

    /**
     * Backing list shared with VideoListAdapter; selection lives in each item's checked flag, so
     * the adapter and the selection helpers must work on this same instance, and Init replaces it
     * on every reload.
     */
    ArrayList<VideoItem> imagesList = new ArrayList<>();
    private ActionMode actionMode;

    /**
     * When true, taps toggle an item's selection instead of starting playback.
     */
    boolean isSelectedMode = false;
    boolean isbackup = false;


    DatabaseHelper databaseHelper;
    private LinearLayout layoutOptions;
    private boolean isSelectedAll = false;
    /**
     * Number of items whose checked flag is set, kept in step by toggleSelection, selectAll and
     * deselectAll and compared with the list size to choose the select-all menu title.
     */
    private int countSelected;

    
    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        
        view = inflater.inflate(R.layout.fragment_photo_trash, container, false);
        Utils.updateLanguage(getActivity());
        mContext = getActivity();
        // The title, back arrow and option icon live in the host activity's layout rather than
        // this fragment's view, so they are looked up through getActivity and only when the
        // activity has a support action bar.
        actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        if (actionBar != null) {
             TextView tv_title = (TextView) getActivity().findViewById(R.id.tv_tital);
            tv_title.setText(getString(R.string.tital_videos_trash) + " " + getString(R.string.text_vault));

            ImageView iv_back = (ImageView) getActivity().findViewById(R.id.iv_back);
            iv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().onBackPressed();
                }
            });

            View iv_option = getActivity().findViewById(R.id.iv_option);
            iv_option.setVisibility(View.GONE);
        }

        // Init reads the trash through databaseHelper, so the helper has to be obtained before
        // Init runs.
        databaseHelper = DatabaseHelper.getInstance(mContext);
        Init();
        
        return view;
    }
    public void Init(){
        lin_nodata = view.findViewById(R.id.lin_nodata);
        recycler_photolist = view.findViewById(R.id.recycler_photolist);

        int i;
        // Three columns in grid mode and one otherwise; a one-column GridLayoutManager lays items
        // out as a list.
        if (Constants.isGridlayout) {
            i = 3;
        } else {
            i = 1;
        }
        gridLayoutManager = new GridLayoutManager(mContext, i);
        recycler_photolist.setLayoutManager(gridLayoutManager);

        ItemOffsetDecoration itemOffsetDecoration = new ItemOffsetDecoration(mContext, R.dimen.item_space);
        // Init runs again after every delete or restore, and the count check stops a new offset
        // decoration from being stacked on each reload.
        if (recycler_photolist.getItemDecorationCount() == 0) {
            recycler_photolist.addItemDecoration(itemOffsetDecoration);
        }

         imagesList = databaseHelper.getTrashVideo();
        // Reversed so the last row returned by the database is shown first.
        Collections.reverse(imagesList);
        imageListAdapter = new VideoListAdapter(getActivity(), imagesList);

        // An empty trash hides the RecyclerView and shows the no-data layout instead.
        int folderSize = imagesList.size();
        if (folderSize > 0) {
            if (!nativeCalled) {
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

        // The bottom Delete and Restore buttons open the same confirmation flows as the
        // action-mode menu items.
        llDelete.setOnClickListener(view -> DeleteVideos(getActivity()));

        llRestore.setOnClickListener(view -> RecoverVideo(getActivity()));
        // A new adapter is built on each reload, so the click listener and image size must be set
        // on it again before it is attached.
        imageListAdapter.setItemClickEvent(this);
        imageListAdapter.setImageResize(Utils.getImageResize(mContext, recycler_photolist));
        recycler_photolist.setAdapter(imageListAdapter);
    }
    @Override
    public void onItemClick(final int position) {
        // In selection mode a tap toggles one item; when the count falls to zero the mode is
        // finished and the state reset here, because onDestroyActionMode only calls deselectAll
        // while countSelected is above zero.
        if (isSelectedMode) {
            if (actionMode == null) {
                actionMode = getActivity().startActionMode(callback);
            }
            toggleSelection(position);
            actionMode.setTitle(countSelected + " " + getString(R.string.selected));
            if (countSelected == 0) {
                actionMode.finish();
                isSelectedMode = false;
                imageListAdapter.setSelectionMode(false);
                imageListAdapter.notifyDataSetChanged();
            }

        } else {
             Intent intent = new Intent(mContext, PlayerActivity.class);
            // PlayerActivity receives the tapped item's stored path as the filepath extra.
            intent.putExtra("filepath", imagesList.get(position).getNewPath());
            startActivity(intent);

            // The 500 ms delay posts the playlist event after PlayerActivity has been
            // started; PlayerActivity plays the "filepath" video alone and does not subscribe to
            // it. The event carries every
            // path in list order plus the tapped index. For example, with 4 items and position 2
            // tapped, listString holds 4 paths and pos is 2.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ArrayList<String> listString = new ArrayList<>();
                    // Stays -1 only if position is no longer inside imagesList when the runnable
                    // fires; otherwise it equals position, since one path is added per item.
                    int pos = -1;
                    for ( int i=0;i<imagesList.size();i++){
                        listString.add(imagesList.get(i).getNewPath());
                        if (i == position){
                            pos = listString.size()-1;
                        }
                    }

                    PlayVideoEvent fileEvent = new PlayVideoEvent(pos, listString);
                    fileEvent.setSubFragment(true);
                    EventBus.getDefault().post(fileEvent);
                }
            },500);

        }
    }

    @Override
    public void onItemLongClick(int position) {
        // A long press enters selection mode. With no active mode, startActionMode runs
        // onCreateActionMode, which resets countSelected to 0, so a first long press on an
        // unchecked item gives a count of 1; a long press on a checked item while the mode is
        // active unchecks it and may end the mode.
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
        imageListAdapter.notifyDataSetChanged();
    }
    /**
     * Contextual action bar used by taps, long presses and both background tasks; creating it
     * resets the counters and destroying it clears the selection.
     */
    private final ActionMode.Callback callback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.menu_trash, menu);
            actionMode = mode;
            // Counting restarts whenever a new mode is created, and callers toggle their item only
            // after startActionMode returns.
            countSelected = 0;
            isSelectedAll = false;
            layoutOptions.setVisibility(View.VISIBLE);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false reports that the menu was not changed.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            int id = item.getItemId();

            if (id == R.id.action_delete) {
                DeleteVideos(getActivity());
                return true;
            }
            if (id == R.id.action_recover) {
                RecoverVideo(getActivity());
                return true;
            }
            if (id == R.id.action_select_all) {
                // The same menu item works as a toggle: with everything selected it ends the mode,
                // and onDestroyActionMode then clears all checks.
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
            // When finish is called after the count has already reached zero, the caller has reset
            // the state itself, so deselectAll is skipped.
            if (countSelected > 0) {
                deselectAll();
            }
            toolbar.setVisibility(View.VISIBLE);
            layoutOptions.setVisibility(View.GONE);
            // Cleared so the next tap or long press starts a new mode instead of using a finished
            // one.
            actionMode=null;
        }
    };

    /**
     * Flips one item's checked flag and moves countSelected by one in the same direction. Example:
     * with 3 items and 2 checked, checking the third makes the count 3, equal to the list size, so
     * isSelectedAll becomes true and the menu item reads as unselect all.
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
            actionMode.getMenu().findItem(R.id.action_select_all).setTitle(getResources().getString(R.string.un_select_all));
        } else {
            isSelectedAll = false;
            actionMode.getMenu().findItem(R.id.action_select_all).setTitle(getResources().getString(R.string.select_all));
        }

        imageListAdapter.notifyDataSetChanged();

    }

    /**
     * Resets every flag and both counters; it runs from onDestroyActionMode, so ending the action
     * mode is what leaves selection mode.
     */
    private void deselectAll() {
        for (int i = 0; i < imagesList.size(); i++) {
            imagesList.get(i).checked = false;
        }
        isSelectedMode = false;
        imageListAdapter.setSelectionMode(false);
        isSelectedAll = false;
        countSelected = 0;
        imageListAdapter.notifyDataSetChanged();
    }

    /**
     * Marks every item and sets the count straight to the list size rather than toggling, so no
     * item is counted twice; it needs an active actionMode for the title and menu.
     */
    private void selectAll() {
        for (int i = 0; i < imagesList.size(); i++) {
            imagesList.get(i).checked = true;
        }
        isSelectedMode = true;
        imageListAdapter.setSelectionMode(true);
        countSelected = imagesList.size();
        isSelectedAll = true;
        actionMode.setTitle(countSelected + " " + getString(R.string.selected));
        actionMode.getMenu().findItem(R.id.action_select_all).setTitle(getResources().getString(R.string.un_select_all));
        imageListAdapter.notifyDataSetChanged();
    }
    
    /**
     * Returns a new list of the checked items in display order, empty when none are checked; the
     * tasks keep it as their snapshot of the selection.
     */
    private ArrayList<VideoItem> getSelected() {
        ArrayList<VideoItem> selectedPhotos = new ArrayList<>();
        for (int i = 0; i < imagesList.size(); i++) {
            if (imagesList.get(i).isChecked()) {
                selectedPhotos.add(imagesList.get(i));
            }
        }
        return selectedPhotos;
    }

    /**
     * Shows a confirmation that cannot be cancelled by tapping outside; only the positive button
     * starts DeleteVideoTask, and the dialog closes as soon as the task is queued, not when it
     * finishes.
     */
    public void DeleteVideos(final Activity activity){

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity,R.style.RoundedCornersDialog2);
        View view = View.inflate(activity, R.layout.layout_alert_dialog_delete, null);

        alertDialog.setView(view);
        AlertDialog dialog = alertDialog.create();

        LottieAnimationView animationView = view.findViewById(R.id.animation_view);
        final AppCompatButton negativeButton = view.findViewById(R.id.button_negative);
        final AppCompatButton positiveButton = view.findViewById(R.id.button_positive);

        TextView textView_title= view.findViewById(R.id.textView_title);
        TextView textView_message = view.findViewById(R.id.textView_message);

        textView_title.setText(R.string.txt_delete_permanently);
        textView_title.setVisibility(View.VISIBLE);
        textView_message.setText(R.string.txt_are_you_sure_delete_file_permentatliy);
        negativeButton.setText(R.string.txt_cancel);
        positiveButton.setText(R.string.txt_delete);
        animationView.setAnimation(R.raw.anim_delete);

        negativeButton.setOnClickListener(v -> dialog.dismiss());
        positiveButton.setOnClickListener(v -> {
            DeleteVideoTask deleteVideoTask = new DeleteVideoTask();
            deleteVideoTask.execute();
            dialog.dismiss();
            
        });
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();
    }
    /**
     * Permanently removes the checked videos, doing database and file work off the main thread and
     * all list, dialog and action-mode updates back on it.
     */
    public class DeleteVideoTask extends AsyncTask<String, Integer, String> {

        ProgressDialog pd;
        ArrayList<VideoItem> selected;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd = new ProgressDialog(getActivity());
            selected = getSelected();
            pd.setTitle("Delete to Album");
            pd.setMessage("Please wait....");
            pd.setCancelable(false);
            pd.setIndeterminate(true);
            pd.show();

        }

        @Override
        protected String doInBackground(String... strings) {

            // The selection is read from the checked flags when the task starts. With
            // nothing checked, the loop does nothing, but the list is still reloaded afterwards.
            for (int i = 0; i < selected.size(); i++) {
                // Items whose cloud id differs from the value compared here, ignoring case, only
                // have their trash row removed; matching items go through
                // OperationUtils.deleteImageVideoFile with their id, stored path and the Drive
                // service.
                if (!selected.get(i).getCouldId().equalsIgnoreCase("null1")){
                    databaseHelper.deleteVideoTrash(selected.get(i).getId());
                 }else {
                    OperationUtils.deleteImageVideoFile(mContext, selected.get(i).getId(), selected.get(i).getNewPath(), databaseHelper, false, false, service, 2);
                }

            }
            return "null";
        }

        @Override
        protected void onPostExecute(String status) {
            super.onPostExecute(status);
            pd.dismiss();

            // removeAll drops the snapshot items from the shown list so the adapter reflects the
            // change before Init reloads from the database.
            imagesList.removeAll(selected);
            imageListAdapter.notifyDataSetChanged();
            Toast.makeText(mContext, mContext.getString(R.string.delete_files_successfully), Toast.LENGTH_SHORT).show();
            // Finishing the mode runs onDestroyActionMode while countSelected is still above zero,
            // so deselectAll clears any checked flags left on remaining items.
            if (actionMode != null) {
                actionMode.finish();
            }
            countSelected = 0;
            // Init replaces imagesList and the adapter with fresh database contents and updates
            // the empty-state view.
            Init();

            }
    }
    /**
     * Asks for confirmation in a bottom sheet whose message embeds the current countSelected; only
     * the positive button starts RecoverImageTask.
     */
    public void  RecoverVideo(final Activity activity){
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity, R.style.BottomSheetDialogTheme);
        View view = View.inflate(activity, R.layout.layout_alert_dialog_delete, null);

        LottieAnimationView animationView = view.findViewById(R.id.animation_view);
        final AppCompatButton negativeButton = view.findViewById(R.id.button_negative);
        final AppCompatButton positiveButton = view.findViewById(R.id.button_positive);

        TextView textView_title= view.findViewById(R.id.textView_title);
        TextView textView_message = view.findViewById(R.id.textView_message);

        textView_title.setText(R.string.txt_restore_to_album);
        textView_title.setVisibility(View.VISIBLE);
        textView_message.setText(getString(R.string.txt_restore_selected) + " " +  countSelected +" "+ getString(R.string.txt_videos_to_vault_q));
        negativeButton.setText(R.string.txt_cancel);
        positiveButton.setText(R.string.text_restore);
        animationView.setAnimation(R.raw.anim_restore);

        negativeButton.setOnClickListener(v -> bottomSheetDialog.dismiss());
        positiveButton.setOnClickListener(v -> {
            RecoverImageTask recoverImageTask = new RecoverImageTask();
            recoverImageTask.execute();
            bottomSheetDialog.dismiss();
        });

        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
    }
    
    /**
     * Restores the checked videos with the same snapshot, background, then cleanup sequence as
     * DeleteVideoTask, calling reCoverVideo for each snapshot item.
     */
    public class RecoverImageTask extends AsyncTask<String, Integer, String>{

        ProgressDialog pd ;
        ArrayList<VideoItem> selected;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
                pd = new ProgressDialog(getActivity());
                selected = getSelected();
                pd.setTitle("Recover to Album");
                pd.setMessage("Please wait....");
                pd.setCancelable(false);
                pd.setIndeterminate(true);
                pd.show();

        }

        @Override
        protected String doInBackground(String... strings) {

            for (int i = 0; i < selected.size(); i++) {
                // Each selected item is restored by id and dropped from the shown list in
                // onPostExecute, where Init reloads the remaining trash from the database.
                databaseHelper.reCoverVideo(selected.get(i).getId());
            }
            return "null";
        }

        @Override
        protected void onPostExecute(String status) {
            super.onPostExecute(status);
            pd.dismiss();

            imagesList.removeAll(selected);
            imageListAdapter.notifyDataSetChanged();
            Toast.makeText(mContext, mContext.getString(R.string.recover_to_album_successfully), Toast.LENGTH_SHORT).show();
            // Ending the mode before countSelected is zeroed lets onDestroyActionMode clear the
            // remaining checked flags.
            if (actionMode != null) {
                actionMode.finish();
            }
            countSelected = 0;

            Init();


        }
    }


    /**
     * Set the first time Init finds a non-empty trash; nothing else in this class reads it.
     */
    private boolean nativeCalled = false;
}
