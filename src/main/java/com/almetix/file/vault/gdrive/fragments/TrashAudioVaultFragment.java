/*
 * Lists the audio items returned by the database helper's getTrashAudio, in reverse of the order
 * returned, and lets the user check items to delete permanently or restore. A long click enters
 * selection mode and starts a contextual ActionMode. Its menu and the in-layout layoutOptions bar
 * both open the same confirmation dialogs. Confirming runs an AsyncTask: it snapshots the checked
 * items on the main thread, does the database or file work in the background, then removes those
 * items from the shared audioList, ends the action mode and reloads through Init. toggleSelection,
 * selectAll and deselectAll keep countSelected, isSelectedMode and isSelectedAll in step with the
 * items' checked flags.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.services.drive.Drive;
import com.jiajunhui.xapp.medialoader.bean.AudioItem;
import com.almetix.file.vault.R;
import com.almetix.file.vault.adapters.AudioListAdapter;
import com.almetix.file.vault.adapters.OnItemClickListner;
import com.almetix.file.vault.core.db.DatabaseHelper;
import com.almetix.file.vault.multipleimageselect.Constants;
import com.almetix.file.vault.ui.utils.OperationUtils;
import com.almetix.file.vault.ui.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class TrashAudioVaultFragment extends Fragment implements OnItemClickListner {

    /**
     * The list the adapter is built on and that every task edits; it is final, so it is only
     * cleared, refilled or trimmed in place and then announced with notifyDataSetChanged.
     */
    final ArrayList<AudioItem> audioList = new ArrayList<AudioItem>();
    Toolbar toolbar;
    private ActionBar actionBar;
    Context mContext;
    DatabaseHelper databaseHelper;
    LinearLayout lin_nodata;
    AudioListAdapter imageListAdapter;
    RecyclerView recycler_audiolist;
    boolean isSelectedMode = false;
    boolean isbackup = false;
    Dialog dialogTimer;
    LinearLayoutManager gridLayoutManager;
    CardView halfNativeAd;
    private ActionMode actionMode;
    /**
     * Running count of checked items: toggleSelection adds or subtracts one, selectAll sets it to
     * the list size, and deselectAll and both tasks reset it to 0. Comparing it with
     * audioList.size() decides the select-all label.
     */
    private int countSelected;
    private LinearLayout layoutOptions;
    private LinearLayout llDelete, llRestore;
    private boolean isSelectedAll = false;
    private GoogleAccountCredential credential;
    public Drive service;
    private final ActionMode.Callback callback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.menu_trash, menu);
            actionMode = mode;
            // The mode is created before the first toggleSelection runs, so the counters start at
            // zero here. A first long click on any item then leaves countSelected at 1.
            countSelected = 0;
            isSelectedAll = false;
            layoutOptions.setVisibility(View.VISIBLE);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false means the menu is not re-prepared here; the select-all title is
            // instead changed directly through actionMode.getMenu() in toggleSelection and
            // selectAll.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            int itemId = item.getItemId();
            if (itemId == R.id.action_delete) {
                DeletePotos(getActivity());
                return true;
            } else if (itemId == R.id.action_recover) {
                RecoverImage(getActivity());
                return true;
            } else if (itemId == R.id.action_select_all) {
                // The select-all item works as a toggle. Once everything is checked its title
                // reads un_select_all, and pressing it finishes the mode, which clears the
                // selection through onDestroyActionMode.
                if (isSelectedAll) {
                    actionMode.finish();
                    return true;
                }
                selectAll();
                return true;
            } else {
                return false;
            }
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // When the tasks finish the mode, countSelected is still above zero, so this branch
            // clears the remaining checked flags and leaves selection mode.
            if (countSelected > 0) {
                deselectAll();
            }
            toolbar.setVisibility(View.VISIBLE);
            layoutOptions.setVisibility(View.GONE);
            // Cleared so the next click or long click starts a fresh mode instead of reusing a
            // finished one.
            actionMode = null;
        }
    };
    private boolean nativeCalled = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_audio_trash, container, false);
        // Applied before any strings are read below so the title and labels use the chosen
        // language.
        Utils.updateLanguage(getActivity());
        mContext = getActivity();
        // Assumes the host is an AppCompatActivity. The toolbar, back button, option icon and
        // title views are looked up in the activity's layout, not in this fragment's view.
        actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        databaseHelper = DatabaseHelper.getInstance(mContext);
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        ((ImageView) getActivity().findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
        // The title is only set when the activity has a support action bar.
        if (actionBar != null) {
            getActivity().findViewById(R.id.iv_option).setVisibility(View.GONE);
            ((TextView) getActivity().findViewById(R.id.tv_tital)).setText(getActivity().getString(R.string.tital_audio_trash)+" "+
                    getActivity().getString(R.string.text_vault));

        }
        lin_nodata = inflate.findViewById(R.id.lin_nodata);
        recycler_audiolist = inflate.findViewById(R.id.recycler_audiolist);
        halfNativeAd = (CardView)inflate. findViewById(R.id.halfNative_ad);
        layoutOptions = inflate.findViewById(R.id.layoutOptions);
        llDelete = inflate.findViewById(R.id.llDelete);
        llDelete.setVisibility(View.VISIBLE);
        llRestore = inflate.findViewById(R.id.llRestore);
        llRestore.setVisibility(View.VISIBLE);
        // These bottom-bar buttons open the same delete and restore dialogs as the action-mode
        // menu items.
        llDelete.setOnClickListener(view -> DeletePotos(getActivity()));
        llRestore.setOnClickListener(view -> RecoverImage(getActivity()));
        boolean isGridlayout = Constants.isGridlayout;
        gridLayoutManager = new LinearLayoutManager(getActivity());
        recycler_audiolist.setHasFixedSize(true);
        recycler_audiolist.setLayoutManager(gridLayoutManager);
        // The fragment registers itself as the click listener, so taps on rows arrive in
        // onItemClick and onItemLongClick.
        imageListAdapter = new AudioListAdapter(getActivity(), audioList);
        imageListAdapter.setItemClickEvent(this);
        recycler_audiolist.setAdapter(imageListAdapter);

        // Runs after the adapter is attached, so the first load is shown at once.
        Init();

        return inflate;
    }




    /**
     * Reloads the whole list from the database and switches between the list with the halfNativeAd
     * card and the lin_nodata view. It runs from onCreateView, from onActivityResult for request
     * code 120, and at the end of each task.
     */
    void Init() {
        boolean isGridlayout = Constants.isGridlayout;

            audioList.clear();
            audioList.addAll(databaseHelper.getTrashAudio());
            // For example, a load of [a, b, c] is displayed as [c, b, a].
            Collections.reverse(audioList);
            if (imageListAdapter != null) {
                imageListAdapter.notifyDataSetChanged();
            }
            if (audioList.size() > 0 ) {

                if  (!nativeCalled) {
                   nativeCalled = true;
                }
                recycler_audiolist.setVisibility(View.VISIBLE);
                lin_nodata.setVisibility(View.GONE);
                halfNativeAd.setVisibility(View.VISIBLE);
            } else {
                recycler_audiolist.setVisibility(View.GONE);
                lin_nodata.setVisibility(View.VISIBLE);
                halfNativeAd.setVisibility(View.GONE);
            }

    }

    /**
     * A plain tap does nothing outside selection mode. Inside it, the tap toggles the item and
     * updates the title. When the count falls to 0 this method ends the mode and turns selection
     * display off itself, because onDestroyActionMode only deselects when the count is above 0.
     */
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
                imageListAdapter.setSelectionMode(false);
                imageListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * A long click always turns selection mode on. If it lands on the only checked item, that item
     * is unchecked, the count becomes 0 and the mode is closed again at once.
     */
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
        imageListAdapter.notifyDataSetChanged();
    }

    /**
     * Needs a live actionMode, because it rewrites the select-all title through the mode's menu;
     * both callers start the mode first. Example: with 5 items and 4 checked, checking the fifth
     * makes countSelected 5, which equals the size, so isSelectedAll becomes true and the label
     * switches to un_select_all.
     */
    private void toggleSelection(int position) {

        audioList.get(position).checked = !audioList.get(position).isChecked();

        if (audioList.get(position).checked) {
            countSelected++;
        } else {
            countSelected--;
        }
        imageListAdapter.notifyDataSetChanged();

        if (countSelected == audioList.size()) {
            isSelectedAll = true;
            actionMode.getMenu().findItem(R.id.action_select_all)
                    .setTitle(getResources().getString(R.string.un_select_all));
        } else {
            isSelectedAll = false;
            actionMode.getMenu().findItem(R.id.action_select_all)
                    .setTitle(getResources().getString(R.string.select_all));
        }
    }

    /**
     * Resets every flag and counter but leaves the action mode alone, since it is called from
     * onDestroyActionMode while that mode is closing.
     */
    private void deselectAll() {
        int totalImage = audioList.size();
        for (int i = 0; i < totalImage; i++) {
            audioList.get(i).checked = false;
        }
        isSelectedMode = false;
        imageListAdapter.setSelectionMode(false);
        countSelected = 0;
        isSelectedAll = false;
        imageListAdapter.notifyDataSetChanged();
    }
    /**
     * Only reached from the action-mode menu, so actionMode is non-null here; the count is set
     * directly rather than built up through toggleSelection.
     */
    private void selectAll() {

        int totalImage = audioList.size();
        for (int i = 0; i < totalImage; i++) {
            audioList.get(i).checked = true;
        }
        isSelectedMode = true;
        imageListAdapter.setSelectionMode(true);
        countSelected = audioList.size();
        isSelectedAll = true;
        actionMode.setTitle(countSelected + " " + getString(R.string.selected));
        actionMode.getMenu().findItem(R.id.action_select_all)
                .setTitle(getResources().getString(R.string.un_select_all));
        imageListAdapter.notifyDataSetChanged();
    }

    /**
     * Returns a new list holding the checked items in display order. An empty result means the
     * task loops do nothing.
     */
    private ArrayList<AudioItem> getSelected() {
        ArrayList<AudioItem> selectedList = new ArrayList<AudioItem>();
        for (int i = 0; i < audioList.size(); i++) {
            if (audioList.get(i).isChecked()) {
                selectedList.add(audioList.get(i));
            }
        }
        return selectedList;
    }

    /**
     * Shows a confirmation dialog; only the positive button starts DeleteImageTask. The dialog
     * closes right after the task starts, and the task reads the current selection in its own
     * onPreExecute.
     */
    public void DeletePotos(Activity myContext) {
        AlertDialog.Builder builder = new AlertDialog.Builder(myContext, R.style.RoundedCornersDialog2);
        ViewGroup viewGroup = null;
        View dialogView = View.inflate(myContext, R.layout.layout_alert_dialog_delete, viewGroup);
        builder.setView(dialogView);


        final AlertDialog alertDialog = builder.create();
        LottieAnimationView animationView = dialogView.findViewById(R.id.animation_view);
        AppCompatButton button_negative = dialogView.findViewById(R.id.button_negative);
        AppCompatButton button_positive = dialogView.findViewById(R.id.button_positive);
        TextView textView_title = dialogView.findViewById(R.id.textView_title);
        TextView textView_message = dialogView.findViewById(R.id.textView_message);


        textView_title.setText(R.string.txt_delete_permanently);
        textView_title.setVisibility(View.VISIBLE);
        textView_message.setText(R.string.txt_are_you_sure_delete_file_permentatliy);

        button_negative.setText(R.string.txt_cancel);
        button_positive.setText(R.string.txt_delete);

        animationView.setAnimation(R.raw.anim_delete);
        button_negative.setOnClickListener(v -> {
            alertDialog.dismiss();
        });

        button_positive.setOnClickListener(v -> {
            new DeleteImageTask().execute();
            alertDialog.dismiss();
        });
        alertDialog.setContentView(dialogView);
        alertDialog.show();
    }

    /**
     * Shows the delete layout in a bottom sheet with restore texts and animation. The message
     * shows countSelected as it was when the sheet was opened.
     */
    public void RecoverImage(Activity myContext) {

        final BottomSheetDialog dialog = new BottomSheetDialog(myContext, R.style.BottomSheetDialogTheme);
        ViewGroup viewGroup = null;
        View dialogView = View.inflate(myContext, R.layout.layout_alert_dialog_delete, viewGroup);

        LottieAnimationView animationView = dialogView.findViewById(R.id.animation_view);
        AppCompatButton button_negative = dialogView.findViewById(R.id.button_negative);
        AppCompatButton button_positive = dialogView.findViewById(R.id.button_positive);
        TextView textView_title = dialogView.findViewById(R.id.textView_title);
        TextView textView_message = dialogView.findViewById(R.id.textView_message);


        textView_title.setText(R.string.txt_restore_photos);
        textView_title.setVisibility(View.VISIBLE);
        textView_message.setText(getString(R.string.txt_restore_selected) + " " + countSelected + " " + getString(R.string.txt_phtos_to_vault_q));

        button_negative.setText(R.string.txt_cancel);
        button_positive.setText(R.string.text_restore);

        animationView.setAnimation(R.raw.anim_restore);
        button_negative.setOnClickListener(v -> {
            dialog.dismiss();
        });

        button_positive.setOnClickListener(v -> {
            new RecoverImageTask().execute();
            dialog.dismiss();
        });

        dialog.setContentView(dialogView);
        dialog.show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for request code 120 reloads the list from the database, whatever the result
        // code.
        if (requestCode == 120) {
            Init();
        }
    }



    /**
     * Deletes the checked items permanently. The progress dialog cannot be cancelled, so the list
     * cannot be changed while the background loop runs.
     */
    public class DeleteImageTask extends AsyncTask<String, Integer, String> {
        ProgressDialog pd;
        ArrayList<AudioItem> selected;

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
        protected String doInBackground(String... voids) {
            // selected is a separate list taken in onPreExecute; audioList itself is changed only
            // in onPostExecute, on the main thread.
            for (int i = 0; i < selected.size(); i++) {
                // Items whose getCouldId differs from "null1", ignoring case, only have their
                // trash record removed through deleteAudioTrash. The rest go through
                // OperationUtils.deleteImageVideoFile with their new path, the Drive service field
                // and the arguments shown.
                if (!selected.get(i).getCouldId().equalsIgnoreCase("null1")) {
                    databaseHelper.deleteAudioTrash(selected.get(i).getId());
                } else {
                    OperationUtils.deleteImageVideoFile(mContext, selected.get(i).getId(), selected.get(i).getNewPath(), databaseHelper, false, false, service, 4);
                }
            }
            return "null";
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            pd.dismiss();
            for (int i = 0; i < selected.size(); i++) {
                // remove(Object) drops the first element that equals each selected item.
                audioList.remove(selected.get(i));
            }
            // Refreshes the adapter before the mode closes so removed rows disappear at once.
            imageListAdapter.notifyDataSetChanged();
            Toast.makeText(mContext, mContext.getString(R.string.delete_files_successfully), Toast.LENGTH_SHORT).show();
            // The mode is finished before countSelected is reset, so onDestroyActionMode still
            // sees a positive count and clears selection mode through deselectAll.
            if (actionMode != null) {
                actionMode.finish();
            }
            countSelected = 0;
            // The reload replaces the locally trimmed list with the database state and shows
            // lin_nodata when nothing is left.
            Init();
        }
    }

    /**
     * Works the same way as DeleteImageTask, but every checked item goes through reCoverAudio
     * whatever its getCouldId value.
     */
    public class RecoverImageTask extends AsyncTask<String, Integer, String> {
        ProgressDialog pd;
        ArrayList<AudioItem> selected;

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
        protected String doInBackground(String... voids) {
            for (int i = 0; i < selected.size(); i++) {
                // Each checked item is restored through reCoverAudio by its id, and is dropped
                // from the displayed list in onPostExecute.
                databaseHelper.reCoverAudio(selected.get(i).getId());
            }

            return "null";
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            pd.dismiss();
            for (int i = 0; i < selected.size(); i++) {
                audioList.remove(selected.get(i));
            }
            imageListAdapter.notifyDataSetChanged();
            Toast.makeText(mContext, mContext.getString(R.string.recover_to_album_successfully), Toast.LENGTH_SHORT).show();
            // Same order as in the delete task: finish first so deselectAll runs, then reset the
            // count and reload.
            if (actionMode != null) {
                actionMode.finish();
            }
            countSelected = 0;
            Init();
        }
    }

}
