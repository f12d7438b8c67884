/*
 * Loads the device's audio items asynchronously through MediaLoader into a one-column list, lets
 * taps flip each item's checked flag in step with the selected list, and returns a copy of that
 * list when done is pressed. audioList backs the adapter, so each change to it or to a checked
 * flag is followed by notifyDataSetChanged, and updateTitle reads only selected.
 */
package com.almetix.file.vault.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.jiajunhui.xapp.medialoader.MediaLoader;
import com.jiajunhui.xapp.medialoader.bean.AudioItem;
import com.jiajunhui.xapp.medialoader.bean.AudioResult;
import com.jiajunhui.xapp.medialoader.callback.OnAudioLoaderCallBack;
import com.almetix.file.vault.R;
import com.almetix.file.vault.databinding.ActivityImageSelectBinding;
import com.almetix.file.vault.multipleimageselect.adapters.CustomImageSelectAdapter2;
import com.almetix.file.vault.ui.utils.Utils;

import java.util.ArrayList;

/**
 * Audio picker for the audio vault: lists the device's audio for multi-select, capped by the
 * "limit" extra, and returns RESULT_OK with the chosen items as a serializable ArrayList under
 * "audio".
 */
public class ImageSelectActivity extends AppCompatActivity {

    private ActivityImageSelectBinding binding;
    private CustomImageSelectAdapter2 adapter;
    /**
     * Backs the adapter by reference: the loader callback refills this same instance rather than
     * replacing it, so the adapter keeps seeing the current items.
     */
    private final ArrayList<AudioItem> audioList = new ArrayList<>();
    /**
     * Items checked in tap order; its size is what toggle compares against limit and what the
     * toolbar title counts.
     */
    private final ArrayList<AudioItem> selected = new ArrayList<>();
    private int limit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.updateLanguage(this);
        binding = ActivityImageSelectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Without the extra the cap is Integer.MAX_VALUE, which no real selection reaches; with
        // limit 3, a tap on a fourth unchecked item only shows the toast.
        limit = getIntent().getIntExtra("limit", Integer.MAX_VALUE);

        binding.toolbar.ivBack.setOnClickListener(v -> onBackPressed());
        binding.toolbar.ivDone.setOnClickListener(v -> done());
        updateTitle();

        binding.gridViewImageSelect.setNumColumns(1);
        adapter = new CustomImageSelectAdapter2(this, audioList);
        binding.gridViewImageSelect.setAdapter(adapter);
        // Position indexes audioList directly, which lines up because the adapter was built over
        // that same list.
        binding.gridViewImageSelect.setOnItemClickListener((parent, view, position, id) -> toggle(audioList.get(position)));

        binding.textViewError.setVisibility(View.GONE);
        binding.progressBarImageSelect.setVisibility(View.VISIBLE);
        MediaLoader.getLoader().loadAudios(this, new OnAudioLoaderCallBack() {
            @Override
            public void onResult(AudioResult result) {
                // Refilling and clearing the selection together keeps selected a subset of the
                // loaded items; no_data_found is then shown only when no audio came back.
                audioList.clear();
                audioList.addAll(result.getItems());
                selected.clear();
                adapter.notifyDataSetChanged();
                updateTitle();
                binding.progressBarImageSelect.setVisibility(View.GONE);
                binding.textViewError.setText(R.string.no_data_found);
                binding.textViewError.setVisibility(audioList.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        Utils.setFullScreenView(this);
    }

    /**
     * The checked flag and membership in selected change together so rows and count agree; a
     * refused tap returns before the refresh because nothing changed.
     */
    private void toggle(AudioItem item) {
        if (item.isChecked()) {
            item.checked = false;
            selected.remove(item);
        } else if (selected.size() >= limit) {
            Toast.makeText(this, getString(R.string.select_limit, limit), Toast.LENGTH_SHORT).show();
            return;
        } else {
            item.checked = true;
            selected.add(item);
        }
        adapter.notifyDataSetChanged();
        updateTitle();
    }

    private void updateTitle() {
        if (selected.isEmpty()) {
            binding.toolbar.tvTital.setText(R.string.select_audio);
        } else {
            // For example, two selected items give "2 " followed by the selected string.
            binding.toolbar.tvTital.setText(selected.size() + " " + getString(R.string.selected));
        }
    }

    private void done() {
        // The result intent gets its own copy of the list; an empty selection still returns
        // RESULT_OK with an empty list.
        ArrayList<AudioItem> result = new ArrayList<>(selected);
        setResult(RESULT_OK, new Intent().putExtra("audio", result));
        finish();
    }
}
