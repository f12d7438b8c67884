/*
 * Shows the photos held in the database trash as a grid or list, and lets the user restore or
 * permanently delete a multi-selection. A long press turns on selection mode and starts an
 * ActionMode; the mode's menu and the bottom options bar both lead to the same confirm dialogs,
 * which run an AsyncTask and then end the mode and reload through Init. The counters countSelected
 * and isSelectedAll are kept in step with the checked flags on the PhotoItem objects in
 * imagesList, which the adapter renders directly. A plain tap opens the full-screen viewer in
 * trash mode and reloads the list when it returns.
 */
package com.almetix.file.vault.gdrive.fragments;

import android.app.Activity;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jiajunhui.xapp.medialoader.bean.PhotoItem;
import com.almetix.file.vault.R;
import com.almetix.file.vault.activity.FullScreenViewActivity;
import com.almetix.file.vault.adapters.ImageListAdapter;
import com.almetix.file.vault.adapters.OnItemClickListner;
import com.almetix.file.vault.core.db.DatabaseHelper;
import com.almetix.file.vault.databinding.FragmentPhotoTrashBinding;
import com.almetix.file.vault.multipleimageselect.Constants;
import com.almetix.file.vault.ui.utils.OperationUtils;
import com.almetix.file.vault.ui.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Trash of the photo vault: lists the trashed photos, restores them to the vault or deletes them
 * for good, and opens the viewer in photo-trash mode.
 */
public class TrashPhotoVaultFragment extends Fragment implements OnItemClickListner {

    ImageListAdapter imageListAdapter;
    /**
     * The adapter is built on this same list object, so reloads clear and refill it in place
     * instead of replacing it.
     */
    final ArrayList<PhotoItem> imagesList = new ArrayList<>();
    DatabaseHelper databaseHelper;
    FragmentPhotoTrashBinding binding;
    Context mContext;
    Toolbar toolbar;
    /**
     * True while taps toggle checks instead of opening the viewer; set by a long press or
     * select-all and cleared when the count returns to zero or the selection is cleared.
     */
    boolean isSelectedMode = false;
    private ActionMode actionMode;
    private int countSelected;
    private boolean isSelectedAll = false;
    private final ActionMode.Callback callback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // A new mode always starts from zero; any item checked before this point is not
            // counted.
            mode.getMenuInflater().inflate(R.menu.menu_trash, menu);
            actionMode = mode;
            countSelected = 0;
            isSelectedAll = false;
            binding.layoutOptions.getRoot().setVisibility(View.VISIBLE);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false tells the framework the menu was not changed, so nothing is
            // refreshed on invalidate.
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
            if (itemId != R.id.action_select_all) {
                return false;
            }
            // When everything is already selected, the same item ends the mode, and
            // onDestroyActionMode then clears all checks.
            if (isSelectedAll) {
                actionMode.finish();
            } else {
                selectAll();
            }
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Checks are cleared only when some remain; after a restore or delete the tasks have
            // already reloaded the list.
            if (countSelected > 0) {
                deselectAll();
            }
            toolbar.setVisibility(View.VISIBLE);
            binding.layoutOptions.getRoot().setVisibility(View.GONE);
            actionMode = null;
        }
    };
    GridLayoutManager gridLayoutManager;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPhotoTrashBinding.inflate(inflater, container, false);
        Utils.updateLanguage(getActivity());

        mContext = getActivity();
        // The cast needs the host to be an AppCompatActivity; the toolbar title, back and option
        // views are looked up in the host's layout, not in this fragment's.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        databaseHelper = DatabaseHelper.getInstance(mContext);
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);

        if (actionBar != null) {
            getActivity().findViewById(R.id.iv_back).setOnClickListener(v -> getActivity().onBackPressed());
            getActivity().findViewById(R.id.iv_option).setVisibility(View.GONE);
            ((TextView) getActivity().findViewById(R.id.tv_tital)).setText(getString(R.string.tital_photos_trash) + " " + getString(R.string.text_vault));
        }

        binding.layoutOptions.llDelete.setVisibility(View.VISIBLE);
        binding.layoutOptions.llRestore.setVisibility(View.VISIBLE);
        binding.layoutOptions.llDelete.setOnClickListener(v -> DeletePotos(getActivity()));
        binding.layoutOptions.llRestore.setOnClickListener(v -> RecoverImage(getActivity()));

        // The view is returned only after the adapter is set and the list loaded, so the first
        // frame already shows data or the empty state.
        refreshData();
        return binding.getRoot();
    }

    void Init() {
        // The span follows the shared Constants.isGridlayout flag: 3 columns in grid mode, 1 in
        // list mode, so a change made on another screen applies on each reload.
        gridLayoutManager.setSpanCount(Constants.isGridlayout ? 3 : 1);
        imagesList.clear();
        imagesList.addAll(databaseHelper.getTrashPhoto());
        // The database order is reversed, and the viewer's position index refers to this reversed
        // order.
        Collections.reverse(imagesList);
        if (imageListAdapter != null) {
            // The adapter is null only if Init runs before refreshData; otherwise it already
            // points at imagesList and just needs redrawing.
            imageListAdapter.notifyDataSetChanged();
        }
        // The ad view is shown only alongside a non-empty list, together with the recycler; an
        // empty trash shows only the no-data layout.
        if (imagesList.size() > 0) {
            binding.recyclerPhotolist.setVisibility(View.VISIBLE);
            binding.linNodata.setVisibility(View.GONE);
            binding.halfNativeAd.setVisibility(View.VISIBLE);
        } else {
            binding.recyclerPhotolist.setVisibility(View.GONE);
            binding.linNodata.setVisibility(View.VISIBLE);
            binding.halfNativeAd.setVisibility(View.GONE);
        }
        // The same list object is passed on, so the viewer opened by onItemClick indexes exactly
        // what is shown here.
        Utils.setPhotoItemList(imagesList);
    }

    public void refreshData() {
        // A new layout manager and adapter are built on each call, which drops any scroll position
        // and selection flags the old adapter showed.
        gridLayoutManager = new GridLayoutManager(mContext, Constants.isGridlayout ? 3 : 1);
        binding.recyclerPhotolist.setHasFixedSize(true);
        binding.recyclerPhotolist.setLayoutManager(gridLayoutManager);

        imageListAdapter = new ImageListAdapter(getActivity(), imagesList);
        imageListAdapter.setItemClickEvent(this);
        imageListAdapter.setImageResize(Utils.getImageResize(mContext, binding.recyclerPhotolist));
        binding.recyclerPhotolist.setAdapter(imageListAdapter);

        Init();
    }

    @Override
    public void onItemClick(int pos) {
        if (isSelectedMode) {
            if (actionMode == null) {
                actionMode = getActivity().startActionMode(callback);
            }
            // The mode must exist before toggleSelection, because that method writes to
            // actionMode's menu.
            toggleSelection(pos);
            actionMode.setTitle(countSelected + " " + getString(R.string.selected));
            // Unchecking the last selected item ends the mode and leaves selection mode, so the
            // next tap opens the viewer again.
            if (countSelected == 0) {
                actionMode.finish();
                isSelectedMode = false;
                imageListAdapter.setSelectionMode(isSelectedMode);
                imageListAdapter.notifyDataSetChanged();
            }
        } else {
            Intent intent = new Intent(mContext, FullScreenViewActivity.class);
            // The extra keys, including the spelling postion, are what the viewer reads, so they
            // must stay as written.
            intent.putExtra("postion", pos);
            intent.putExtra("isFromTrash", true);
            intent.putExtra("isPhotoTrash", true);
            intent.putExtra("typeFiles", 1);
            // Request code 120 makes onActivityResult rebuild the list, whatever the viewer did
            // with the item.
            startActivityForResult(intent, 120);
        }
    }

    @Override
    public void onItemLongClick(int pos) {
        isSelectedMode = true;
        imageListAdapter.setSelectionMode(isSelectedMode);
        if (actionMode == null) {
            actionMode = getActivity().startActionMode(callback);
        }
        // A long press on an item that is already checked unchecks it, and if that was the only
        // one the mode ends at once.
        toggleSelection(pos);
        actionMode.setTitle(countSelected + " " + getString(R.string.selected));
        if (countSelected == 0) {
            actionMode.finish();
            isSelectedMode = false;
            imageListAdapter.setSelectionMode(isSelectedMode);
        }
        imageListAdapter.notifyDataSetChanged();
    }

    private void toggleSelection(int i) {
        // The checked flag lives on the PhotoItem itself, so it survives adapter rebuilds until
        // the list is reloaded.
        imagesList.get(i).checked = !imagesList.get(i).isChecked();
        if (imagesList.get(i).isChecked()) {
            countSelected++;
        } else {
            countSelected--;
        }
        imageListAdapter.notifyDataSetChanged();
        // Example: with 4 photos and 3 checked, checking the fourth makes the count 4, equal to
        // the size, so the menu item switches to un-select all.
        isSelectedAll = countSelected == imagesList.size();
        actionMode.getMenu().findItem(R.id.action_select_all)
                .setTitle(getResources().getString(isSelectedAll ? R.string.un_select_all : R.string.select_all));
    }

    private void deselectAll() {
        for (PhotoItem item : imagesList) {
            item.checked = false;
        }
        isSelectedMode = false;
        imageListAdapter.setSelectionMode(isSelectedMode);
        // Resetting the count here keeps onDestroyActionMode from calling this method twice.
        countSelected = 0;
        isSelectedAll = false;
        imageListAdapter.notifyDataSetChanged();
    }

    private void selectAll() {
        for (PhotoItem item : imagesList) {
            item.checked = true;
        }
        isSelectedMode = true;
        imageListAdapter.setSelectionMode(isSelectedMode);
        // The count is set straight to the list size, so it matches toggleSelection's test for a
        // full selection.
        countSelected = imagesList.size();
        isSelectedAll = true;
        actionMode.setTitle(countSelected + " " + getString(R.string.selected));
        actionMode.getMenu().findItem(R.id.action_select_all).setTitle(getResources().getString(R.string.un_select_all));
        imageListAdapter.notifyDataSetChanged();
    }

    private ArrayList<PhotoItem> getSelected() {
        // Items are returned in the displayed order; an empty result makes the tasks below do no
        // work.
        ArrayList<PhotoItem> selected = new ArrayList<>();
        for (PhotoItem item : imagesList) {
            if (item.isChecked()) {
                selected.add(item);
            }
        }
        return selected;
    }

    public void DeletePotos(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.RoundedCornersDialog2);
        View inflate = View.inflate(activity, R.layout.layout_alert_dialog_delete, null);
        builder.setView(inflate);
        AlertDialog create = builder.create();
        LottieAnimationView imageView = inflate.findViewById(R.id.animation_view);
        AppCompatButton buttonNegative = inflate.findViewById(R.id.button_negative);
        AppCompatButton buttonPositive = inflate.findViewById(R.id.button_positive);
        TextView textView = inflate.findViewById(R.id.textView_title);
        TextView textView2 = inflate.findViewById(R.id.textView_message);

        textView.setText(R.string.txt_delete_permanently);
        textView.setVisibility(View.VISIBLE);
        textView2.setText(R.string.txt_are_you_sure_delete_file_permentatliy);
        buttonNegative.setText(R.string.txt_cancel);
        buttonPositive.setText(R.string.txt_delete);
        imageView.setAnimation(R.raw.anim_delete);

        buttonNegative.setOnClickListener(view -> create.dismiss());
        buttonPositive.setOnClickListener(view -> {
            new DeleteImageTask().execute();
            create.dismiss();
        });
        // The view is set both on the builder and here; the dialog shows the same inflated layout
        // either way.
        create.setContentView(inflate);
        create.show();
    }

    public void RecoverImage(Activity activity) {
        final BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.BottomSheetDialogTheme);
        View inflate = View.inflate(activity, R.layout.layout_alert_dialog_delete, null);
        LottieAnimationView imageView = inflate.findViewById(R.id.animation_view);
        AppCompatButton buttonNegative = inflate.findViewById(R.id.button_negative);
        AppCompatButton buttonPositive = inflate.findViewById(R.id.button_positive);
        TextView textView = inflate.findViewById(R.id.textView_title);
        TextView textView2 = inflate.findViewById(R.id.textView_message);

        textView.setText(R.string.txt_restore_photos);
        textView.setVisibility(View.VISIBLE);
        // The message shows countSelected at the moment the dialog opens.
        textView2.setText(getString(R.string.txt_restore_selected) + " " + countSelected + " " + getString(R.string.txt_phtos_to_vault_q));
        buttonNegative.setText(R.string.txt_cancel);
        buttonPositive.setText(R.string.text_restore);
        imageView.setAnimation(R.raw.anim_restore);

        buttonNegative.setOnClickListener(view -> dialog.dismiss());
        buttonPositive.setOnClickListener(view -> {
            new RecoverImageTask().execute();
            dialog.dismiss();
        });
        dialog.setContentView(inflate);
        dialog.show();
    }

    public class RecoverImageTask extends AsyncTask<String, Integer, String> {
        ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd = new ProgressDialog(getActivity());
            // The dialog cannot be cancelled, so the user waits until onPostExecute dismisses it.
            pd.setTitle("Recover to Album");
            pd.setMessage("Please wait....");
            pd.setCancelable(false);
            pd.setIndeterminate(true);
            pd.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            // getSelected runs on the worker thread and reads the checked flags as they are when
            // the task starts working.
            for (PhotoItem item : getSelected()) {
                databaseHelper.reCoverPhoto(item.getId());
            }
            // The result string is not used by onPostExecute beyond passing it to super.
            return "null";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            pd.dismiss();
            Toast.makeText(mContext, mContext.getString(R.string.recover_to_album_successfully), Toast.LENGTH_SHORT).show();
            // Ending the mode clears the remaining checks; the reload below then drops the
            // restored rows.
            if (actionMode != null)
                actionMode.finish();
            countSelected = 0;
            Init();
        }
    }

    public class DeleteImageTask extends AsyncTask<String, Integer, String> {
        ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd = new ProgressDialog(getActivity());
            pd.setTitle("Delete to Album");
            pd.setMessage("Please wait....");
            pd.setCancelable(false);
            pd.setIndeterminate(true);
            pd.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            for (PhotoItem item : getSelected()) {
                // Only items whose cloud id equals null1, ignoring case, go through
                // OperationUtils, with trash and cloud off and no Drive service; the rest only
                // lose their trash row in the database.
                if (item.getCouldId().equalsIgnoreCase("null1")) {
                    OperationUtils.deleteImageVideoFile(mContext, item.getId(), item.getNewPath(), databaseHelper, false, false, null, 1);
                } else {
                    databaseHelper.deletePhotoTrash(item.getId());
                }
            }
            return "null";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            pd.dismiss();
            Toast.makeText(mContext, mContext.getString(R.string.delete_files_successfully), Toast.LENGTH_SHORT).show();
            if (actionMode != null)
                actionMode.finish();
            countSelected = 0;
            // Init reloads from the database, so the list reflects what the delete actually
            // removed rather than what was selected.
            Init();
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the viewer's request code reloads; other results are ignored.
        if (requestCode == 120) {
            refreshData();
        }
    }
}
