/*
 * Lists the image files in the folder at Utils.worngPwd as a three-column grid and opens
 * IntruderFullViewActivity on a tap. onResume calls loadPhotos, which rebuilds the shared
 * photoItems list from disk, sorts it and toggles the empty view. The adapter reads the same list
 * for binding and passes it whole to the viewer together with the tapped index.
 */
package com.almetix.file.vault.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.almetix.file.vault.R;
import com.almetix.file.vault.databinding.ActivityIntruderSelfieBinding;
import com.almetix.file.vault.databinding.ItemMycollageimageBinding;
import com.almetix.file.vault.model.IntruderSelfieModel;
import com.almetix.file.vault.ui.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Grid of the photos taken on a wrong PIN, newest first. A tap opens the full-screen viewer at
 * that photo.
 */
public class IntruderActivity extends AppCompatActivity {

    ActivityIntruderSelfieBinding binding;
    /**
     * Owned by the activity and read by the adapter; it is refilled in place, so the adapter never
     * needs a new reference.
     */
    final ArrayList<IntruderSelfieModel> photoItems = new ArrayList<>();
    IntruderAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.updateLanguage(this);
        binding = ActivityIntruderSelfieBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Utils.setFullScreenView(this);

        binding.toolbar.tvTital.setText(getString(R.string.tital_intruder_selfie));
        binding.toolbar.ivOption.setVisibility(View.GONE);
        binding.toolbar.ivBack.setOnClickListener(v -> finish());
        binding.layoutOptions.getRoot().setVisibility(View.GONE);
        binding.adContainer.setVisibility(View.GONE);

        adapter = new IntruderAdapter();
        binding.recyclerviewMywork.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerviewMywork.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume shows photos added or removed while another screen was on top.
        loadPhotos();
    }

    private void loadPhotos() {
        photoItems.clear();
        // Only files ending in .png, .jpg or .jpeg, in any letter case, are kept; e.g. "A.JPG"
        // passes, while a folder or "a.gif" does not.
        File[] files = new File(Utils.worngPwd).listFiles(file -> {
            String name = file.getName().toLowerCase();
            return file.isFile() && (name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg"));
        });
        // listFiles gives null when the folder is missing or cannot be read, which leaves the list
        // empty and shows the no-item view.
        if (files != null) {
            // Long.compare with the arguments swapped sorts by modification time, newest first,
            // without the overflow a subtraction could cause.
            Arrays.sort(files, (f1, f2) -> Long.compare(f2.lastModified(), f1.lastModified()));
            for (File file : files) {
                photoItems.add(new IntruderSelfieModel(file.getName(), file.getAbsolutePath()));
            }
        }
        adapter.notifyDataSetChanged();
        if (photoItems.isEmpty()) {
            binding.recyclerviewMywork.setVisibility(View.GONE);
            binding.linNoItemFound.setVisibility(View.VISIBLE);
        } else {
            binding.recyclerviewMywork.setVisibility(View.VISIBLE);
            binding.linNoItemFound.setVisibility(View.GONE);
        }
    }

    class IntruderAdapter extends RecyclerView.Adapter<IntruderAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(ItemMycollageimageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // The shared item layout's check frame has no use on this screen.
            holder.itemBinding.frmChek.setVisibility(View.GONE);
            Glide.with(IntruderActivity.this)
                    .load(new File(photoItems.get(position).getPath()))
                    .centerCrop()
                    .into(holder.itemBinding.galleryImage);
            // The position is read at tap time through getAdapterPosition rather than the bound
            // position, so it stays current after the list changes.
            holder.itemBinding.getRoot().setOnClickListener(v -> {
                Intent intent = new Intent(IntruderActivity.this, IntruderFullViewActivity.class);
                intent.putExtra("postion", holder.getAdapterPosition());
                // Intent has no ArrayList overload, so the list goes through the Serializable one
                // and each IntruderSelfieModel must serialize.
                intent.putExtra("photoItems", photoItems);
                startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            return photoItems.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final ItemMycollageimageBinding itemBinding;

            ViewHolder(ItemMycollageimageBinding itemBinding) {
                super(itemBinding.getRoot());
                this.itemBinding = itemBinding;
            }
        }
    }
}
