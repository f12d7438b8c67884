/*
 * Binds FileItem entries from a list the caller owns, looking up each row's icon from the display
 * name's extension and its size from the stored new path. Taps and long taps on the row or its
 * check icon are passed as adapter positions to the single OnItemClickListner. setData and
 * setSelectionMode only swap state, so the caller must notify the adapter afterwards for rows to
 * redraw.
 */
package com.almetix.file.vault.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.documentfile.provider.DocumentFile;
import androidx.recyclerview.widget.RecyclerView;

import com.almetix.file.vault.R;
import com.almetix.file.vault.core.db.FileItem;
import com.almetix.file.vault.databinding.RowFileAdapterBinding;
import com.almetix.file.vault.ui.utils.OperationUtils;
import com.almetix.file.vault.ui.utils.StorageUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Shows hidden files as list rows with a file-type icon, the name and the size. In selection mode
 * every row shows its check icon, drawn from the item's checked flag.
 */
public class FileListAdapter extends RecyclerView.Adapter<FileListAdapter.ViewHolder> {
    Context mContext;
    boolean isSelected = false;
    /**
     * Kept by reference, not copied, so changes the caller makes appear on the next bind.
     */
    private ArrayList<FileItem> mediaFiles;
    public OnItemClickListner onItemClickListner;

    public FileListAdapter(Context mContext, ArrayList<FileItem> mediaFiles) {
        this.mContext = mContext;
        this.mediaFiles = mediaFiles;
    }

    public void setData(ArrayList<FileItem> mediaFiles) {
        this.mediaFiles = mediaFiles;
    }

    public void setItemClickEvent(OnItemClickListner onItemClickListner) {
        this.onItemClickListner = onItemClickListner;
    }

    public void setSelectionMode(boolean isSelected) {
        this.isSelected = isSelected;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(RowFileAdapterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FileItem item = mediaFiles.get(position);
        RowFileAdapterBinding binding = holder.binding;

        binding.mediaThumbnail.setVisibility(View.VISIBLE);
        binding.mediaThumbnail.setImageResource(getFileIcon(item.getDisplayName()));
        binding.ivPlayPause.setVisibility(View.GONE);
        binding.tvFilename.setText(item.getDisplayName());
        binding.tvSize.setText(StorageUtil.convertStorage(getLength(item.getNewPath())));
        binding.tvFilename.setVisibility(View.VISIBLE);
        binding.tvSize.setVisibility(View.VISIBLE);

        // The check icon shows only in selection mode, but its drawable is always set from the
        // checked flag, so it is already right when the mode turns on.
        if (isSelected) {
            binding.ivChek.setVisibility(View.VISIBLE);
        } else {
            binding.ivChek.setVisibility(View.GONE);
        }
        if (item.isChecked()) {
            binding.ivChek.setImageResource(R.drawable.check_selected);
        } else {
            binding.ivChek.setImageResource(R.drawable.check_unselected);
        }

        // Listeners are set on every bind and read the position at click time; after a removal
        // this can be NO_POSITION, -1, which the listener receives as is.
        View.OnClickListener clickListener = v -> {
            if (onItemClickListner != null) {
                onItemClickListner.onItemClick(holder.getBindingAdapterPosition());
            }
        };
        // Returning true consumes the long press so the ordinary click does not also fire.
        View.OnLongClickListener longClickListener = v -> {
            if (onItemClickListner != null) {
                onItemClickListner.onItemLongClick(holder.getBindingAdapterPosition());
            }
            return true;
        };
        binding.ivChek.setOnClickListener(clickListener);
        binding.frmRoot.setOnClickListener(clickListener);
        binding.ivChek.setOnLongClickListener(longClickListener);
        binding.frmRoot.setOnLongClickListener(longClickListener);
    }

    @Override
    public int getItemCount() {
        return mediaFiles.size();
    }

    /**
     * Content URIs (the SAF store) are sized through DocumentFile, plain paths through File.
     */
    private long getLength(String path) {
        // A null path gives size 0.
        if (path == null) {
            return 0;
        }
        if (OperationUtils.isContentUri(path)) {
            DocumentFile file = DocumentFile.fromSingleUri(mContext, Uri.parse(path));
            // A document that cannot be resolved also gives 0.
            return file != null ? file.length() : 0;
        }
        // File.length returns 0 for a missing file, so a stale path shows zero size rather than
        // failing.
        return new File(path).length();
    }

    /**
     * Takes the text after the last dot, lower-cased with Locale.ROOT so matching does not depend
     * on the device language; e.g. "Report.PDF" gives "pdf", "backup.tar.gz" gives "gz" and the
     * zip icon, and "README" or "notes." gives "" and the text icon.
     */
    private static int getFileIcon(String name) {
        String ext = "";
        if (name != null && name.lastIndexOf('.') >= 0) {
            ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        }
        // Any extension not listed below falls to the text icon.
        switch (ext) {
            case "pdf":
                return R.drawable.ice_pdf;
            case "doc":
            case "docx":
            case "odt":
            case "rtf":
                return R.drawable.ice_doc;
            case "ppt":
            case "pptx":
            case "odp":
                return R.drawable.ice_ppt;
            case "xls":
            case "xlsx":
            case "csv":
            case "ods":
                return R.drawable.ice_xle;
            case "mp3":
            case "wav":
            case "m4a":
            case "aac":
            case "ogg":
            case "flac":
            case "amr":
                return R.drawable.ice_mp3;
            case "apk":
                return R.drawable.ice_apk;
            case "zip":
            case "rar":
            case "7z":
            case "tar":
            case "gz":
                return R.drawable.ice_zip;
            case "jpg":
            case "jpeg":
            case "webp":
            case "bmp":
            case "heic":
                return R.drawable.ice_jpg;
            case "png":
                return R.drawable.ice_png;
            case "gif":
                return R.drawable.ice_gif;
            case "html":
            case "htm":
            case "xml":
                return R.drawable.ice_html;
            case "mp4":
            case "mkv":
            case "3gp":
            case "avi":
            case "mov":
            case "webm":
                return R.drawable.ice_video;
            default:
                return R.drawable.ice_txt;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final RowFileAdapterBinding binding;

        ViewHolder(RowFileAdapterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
