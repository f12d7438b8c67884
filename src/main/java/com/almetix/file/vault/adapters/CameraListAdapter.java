/*
 * Shows a list of PhotoItem entries in a RecyclerView, either as a thumbnail grid or as list rows
 * with name and size. The static flag Constants.isGridlayout picks the layout. The host passes in
 * the list and a click listener, calls setImageResize to build the Glide options, and turns
 * selection mode on or off. Each item's checked flag lives on the PhotoItem itself, so binding
 * only reads it. Taps and long presses on a row or its check icon go to the listener with the
 * bound position, and clearSelection unchecks every item and redraws.
 */
package com.almetix.file.vault.adapters;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.documentfile.provider.DocumentFile;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jiajunhui.xapp.medialoader.bean.PhotoItem;
import com.makeramen.roundedimageview.RoundedImageView;
import com.almetix.file.vault.R;
import com.almetix.file.vault.multipleimageselect.Constants;
import com.almetix.file.vault.ui.utils.OperationUtils;
import com.almetix.file.vault.ui.utils.StorageUtil;

import java.io.File;
import java.util.ArrayList;

public class CameraListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Activity used both as the Glide lifecycle owner and as the Context for DocumentFile lookups
     * of content URIs.
     */
    Activity mContext;
    public OnItemClickListner onItemClickListner;
    int mImageResize;
    /**
     * Stays null until setImageResize runs, and onBindViewHolder hands it to Glide as it is in
     * both layouts.
     */
    RequestOptions options;
    public int spanCount = 1;
    /**
     * While true, both layouts show the check icon on every row. setSelectionMode sets it, a long
     * press in list mode sets it, and clearSelection resets it.
     */
    boolean isSelected = false;
    private ArrayList<PhotoItem> mediaFiles;

    public CameraListAdapter(Activity context, ArrayList<PhotoItem> mediaFiles) {
        this.mediaFiles = mediaFiles;
        this.mContext = context;
    }

    /**
     * Only swaps the list reference. No change notification is sent from here.
     */
    public void setData(ArrayList<PhotoItem> mediaFiles) {
        this.mediaFiles = mediaFiles;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public void setItemClickEvent(OnItemClickListner onItemClickListner) {
        this.onItemClickListner = onItemClickListner;
    }

    /**
     * One size is used for both width and height, so a value of 300 asks Glide for a 300x300
     * center-cropped image, with the placeholder drawable shown until it loads.
     */
    public void setImageResize(int imageResize) {
        mImageResize = imageResize;
        options = new RequestOptions()
                .centerCrop()
                .override(mImageResize, mImageResize)
                .placeholder(R.drawable.ic_placeholder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Reads the same static flag as getItemViewType, so the holder class built here matches
        // the type that bind checks, as long as the flag does not change between create and bind.
        if (!Constants.isGridlayout) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_file_adapter, parent, false);
            return new ViewHolderList(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_image_adapter, parent, false);
            return new ViewHolderGrid(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Grid is type 0 and list is type 1. The position is ignored, so all rows share one type
        // at any moment.
        if (!Constants.isGridlayout)
            return 1;
        else
            return 0;
    }

    public void setSelectionMode(boolean isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * Unchecks the PhotoItem objects themselves, so anything else holding the same items sees them
     * unchecked too. Then it redraws every row, since any of them may have shown a checked state.
     */
    public void clearSelection() {
        isSelected = false;
        for (PhotoItem item : mediaFiles) {
            if (item.isChecked()) {
                item.checked = false;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Grid branch. The name and size are filled in but then hidden, so only the thumbnail and
        // the selection state show in a cell.
        if (getItemViewType(holder.getAbsoluteAdapterPosition()) == 0) {
            ViewHolderGrid viewHolder = (ViewHolderGrid) holder;
            File f = new File(mediaFiles.get(position).getNewPath());
            String path = f.getAbsolutePath();
            Glide.with(mContext)
                    .load(mediaFiles.get(position).getNewPath())
                    .apply(options)
                    .into(viewHolder.media_thumbnail);

            viewHolder.tv_filename.setText(mediaFiles.get(position).getDisplayName());

            // Content URIs are measured through DocumentFile and plain paths through
            // File.length(), which returns 0 for a file that does not exist.
            if (OperationUtils.isContentUri(mediaFiles.get(position).getNewPath())) {
                Uri uri = Uri.parse(mediaFiles.get(position).getNewPath());
                DocumentFile file = DocumentFile.fromSingleUri(mContext, uri);
                viewHolder.tv_size.setText(StorageUtil.convertStorage(file.length()));
            } else {
                viewHolder.tv_size.setText(StorageUtil.convertStorage(f.length()));
            }
            viewHolder.tv_filename.setVisibility(View.GONE);
            viewHolder.tv_size.setVisibility(View.GONE);
            // Outside selection mode the icon is INVISIBLE, so it keeps its space in the cell. The
            // list branch uses GONE instead.
            if (isSelected) {
                viewHolder.iv_chek.setVisibility(View.VISIBLE);
            } else {
                viewHolder.iv_chek.setVisibility(View.INVISIBLE);
            }

            // checked / unchecked check box drawables
            if (mediaFiles.get(position).isChecked()) {
                // A checked cell gets the highlight background and the overlay view. The else
                // branch resets both, because a recycled holder still carries the previous row's
                // look.
                viewHolder.fl_select_bg.setBackground(mContext.getDrawable(R.drawable.select_item_bg));
                viewHolder.alph_view.setVisibility(View.VISIBLE);
                viewHolder.iv_chek.setImageResource(R.drawable.img_check);
            } else {
                viewHolder.fl_select_bg.setBackground(null);
                viewHolder.alph_view.setVisibility(View.GONE);
                viewHolder.iv_chek.setImageResource(R.drawable.img_uncheck);
            }

            // Each listener captures the position given to this bind. A tap on the icon and a tap
            // on the row report the same position, so the host cannot tell them apart.
            viewHolder.iv_chek.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListner != null) {
                        onItemClickListner.onItemClick(position);
                    }
                }
            });
            viewHolder.frm_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListner != null) {
                        onItemClickListner.onItemClick(position);
                    }
                }
            });

            // In grid mode a long press only reports the position and leaves isSelected alone,
            // unlike the list branch, which sets it.
            viewHolder.iv_chek.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onItemClickListner != null) {
                        onItemClickListner.onItemLongClick(position);
                    }
                    // The long press is consumed, so no click follows when the finger lifts.
                    return true;
                }
            });

            viewHolder.frm_root.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onItemClickListner != null) {
                        onItemClickListner.onItemLongClick(position);
                    }
                    return true;
                }
            });

        } else if (getItemViewType(position) == 1) {
            // List branch. The thumbnail is made visible again on every bind, and the name and
            // size stay on screen next to it.
            ViewHolderList viewHolder = (ViewHolderList) holder;
            viewHolder.media_thumbnail.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(mediaFiles.get(position).getNewPath())
                    .apply(options)
                    .into(viewHolder.media_thumbnail);

            viewHolder.tv_filename.setText(mediaFiles.get(position).getDisplayName());
            if (OperationUtils.isContentUri(mediaFiles.get(position).getNewPath())) {
                Uri uri = Uri.parse(mediaFiles.get(position).getNewPath());
                DocumentFile file = DocumentFile.fromSingleUri(mContext, uri);
                viewHolder.tv_size.setText(StorageUtil.convertStorage(file.length()));
            } else {
                File f = new File(mediaFiles.get(position).getNewPath());
                viewHolder.tv_size.setText(StorageUtil.convertStorage(f.length()));
            }

            viewHolder.tv_filename.setVisibility(View.VISIBLE);
            viewHolder.tv_size.setVisibility(View.VISIBLE);
            // GONE takes the icon out of the row layout entirely when selection mode is off, so
            // the name and size can use its width.
            if (isSelected) {
                viewHolder.iv_chek.setVisibility(View.VISIBLE);
            } else {
                viewHolder.iv_chek.setVisibility(View.GONE);
            }

            // checked / unchecked check box drawables
            if (mediaFiles.get(position).isChecked()) {
                // The list layout has no highlight background or overlay, so the icon drawable
                // alone shows whether the item is checked.
                viewHolder.iv_chek.setImageResource(R.drawable.img_check);
            } else {
                viewHolder.iv_chek.setImageResource(R.drawable.img_uncheck);
            }

            viewHolder.iv_chek.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListner != null) {
                        onItemClickListner.onItemClick(position);
                    }
                }
            });
            viewHolder.frm_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListner != null) {
                        onItemClickListner.onItemClick(position);
                    }
                }
            });

            // In list mode a long press also turns on selection mode, but only when a listener is
            // set. This handler asks for no redraw, so other rows show their icons only when they
            // are next bound.
            viewHolder.iv_chek.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onItemClickListner != null) {
                        onItemClickListner.onItemLongClick(position);
                        isSelected = true;
                    }
                    return true;
                }
            });

            viewHolder.frm_root.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onItemClickListner != null) {
                        onItemClickListner.onItemLongClick(position);
                        isSelected = true;
                    }
                    return true;
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // Logs the current size at error level each time RecyclerView asks for the count, which
        // happens often during layout.
        Log.e("CameraListAdapter", "getItemCount mediaFiles: " + mediaFiles.size());
        return mediaFiles.size();
    }

    /**
     * Holds every view the grid branch of bind uses, including the highlight background and
     * overlay that list rows lack.
     */
    public class ViewHolderGrid extends RecyclerView.ViewHolder {
        RoundedImageView media_thumbnail;
        TextView tv_filename;
        TextView tv_size;
        LinearLayout frm_root;
        ImageView iv_chek;
        FrameLayout fl_select_bg;
        View alph_view;

        ViewHolderGrid(View itemView) {
            super(itemView);

            media_thumbnail = itemView.findViewById(R.id.media_thumbnail);
            tv_filename = itemView.findViewById(R.id.tv_filename);
            tv_size = itemView.findViewById(R.id.tv_size);
            frm_root = itemView.findViewById(R.id.frm_root);
            iv_chek = itemView.findViewById(R.id.iv_chek);
            fl_select_bg = itemView.findViewById(R.id.fl_select_bg);
            alph_view = itemView.findViewById(R.id.alph_view);
        }
    }

    public class ViewHolderList extends RecyclerView.ViewHolder {
        View alph_view;
        FrameLayout fl_select_bg;
        ImageView iv_chek;
        ImageView media_thumbnail;
        TextView tv_filename;
        TextView tv_size;
        LinearLayout frm_root;

        /**
         * alph_view and fl_select_bg are never looked up here and stay null. The list branch of
         * bind never touches them.
         */
        ViewHolderList(View itemView) {
            super(itemView);

            media_thumbnail = itemView.findViewById(R.id.media_thumbnail);
            tv_filename = itemView.findViewById(R.id.tv_filename);
            tv_size = itemView.findViewById(R.id.tv_size);
            frm_root = itemView.findViewById(R.id.frm_root);
            iv_chek = itemView.findViewById(R.id.iv_chek);
        }
    }
}
