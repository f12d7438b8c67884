/*
 * Shows a list of VideoItem entries as grid tiles or as list rows, depending on the global
 * Constants.isGridlayout flag. onCreateViewHolder and getItemViewType both read that flag, so the
 * holder type created always matches the cast made in onBindViewHolder. Each bind loads a Glide
 * thumbnail with the options built in setImageResize, fills in the name and size, and sets the
 * check-mark state from the item's checked field and the adapter-wide selection mode. Clicks and
 * long presses on the row or on its check icon are passed to onItemClickListner with the bound
 * position, and the owner decides what selection changes.
 */
package com.almetix.file.vault.adapters;

import android.content.Context;
import android.net.Uri;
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
import com.jiajunhui.xapp.medialoader.bean.VideoItem;
import com.makeramen.roundedimageview.RoundedImageView;
import com.almetix.file.vault.R;
import com.almetix.file.vault.multipleimageselect.Constants;
import com.almetix.file.vault.ui.utils.OperationUtils;
import com.almetix.file.vault.ui.utils.StorageUtil;

import java.io.File;
import java.util.ArrayList;

public class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context mContext;
    /**
     * Held by reference; setData swaps the list but does not notify the RecyclerView.
     */
    private ArrayList<VideoItem> mediaFiles;
    public OnItemClickListner onItemClickListner;
    public int spanCount = 1;
    int mImageResize;
    /**
     * Built only by setImageResize and shared by every thumbnail load in both layouts.
     */
    RequestOptions options;
    /**
     * Selection mode: while true, the check icon is shown even on unchecked items. It is set by
     * setSelectionMode and turned on by long presses in list layout.
     */
    boolean isSelected = false;

    public VideoListAdapter(Context mContext, ArrayList<VideoItem> listFile) {
        this.mediaFiles = listFile;
        this.mContext = mContext;
    }

    public void setData(ArrayList<VideoItem> mediaFiles) {
        this.mediaFiles = mediaFiles;
    }

    public void setItemClickEvent(OnItemClickListner onMediaItemClickListener) {
        this.onItemClickListner = onMediaItemClickListener;
    }

    /**
     * Thumbnails are cropped to a square of mImageResize pixels; for example, 200 gives 200x200
     * bitmaps, with a placeholder shown until loading finishes.
     */
    public void setImageResize(int mImageResize) {
        this.mImageResize = mImageResize;
        options = new RequestOptions()
                .centerCrop()
                .override(this.mImageResize, this.mImageResize)
                .placeholder(R.drawable.ic_placeholder);
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Grid layout inflates the image tile layout and list layout inflates the file row layout;
        // the choice follows the global flag at creation time.
        if (!Constants.isGridlayout) {
            View vw = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_file_adapter, parent, false);
            return new ViewHolderList(vw);
        } else {
            View vw = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_image_adapter, parent, false);
            return new ViewHolderGrid(vw);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 means grid and type 1 means list. The mapping must stay in step with
        // onCreateViewHolder, or the holder casts in onBindViewHolder fail.
        if (Constants.isGridlayout) {
            return 0;
        } else {
            return 1;
        }
    }

    public void setSelectionMode(boolean isSelectionMode) {
        this.isSelected = isSelectionMode;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (getItemViewType(position) == 0) {
            ViewHolderGrid vh = (ViewHolderGrid) holder;
            // File.length() gives 0 for a path that does not exist, so a missing file shows a zero
            // size.
            String path = new File(mediaFiles.get(position).getNewPath()).getAbsolutePath();
            File f = new File(path);

            vh.media_thumbnail.setVisibility(View.VISIBLE);

            if (position >= 0) {
                // The play overlay depends only on whether the display name is recognised as a
                // video, not on the file contents.
                if (OperationUtils.isVideo(mediaFiles.get(position).getDisplayName())) {
                    vh.iv_play_pause.setVisibility(View.VISIBLE);
                } else {
                    vh.iv_play_pause.setVisibility(View.GONE);
                }
            }

            Glide.with(mContext)
                    .load(mediaFiles.get(position).getNewPath())
                    .apply(options)
                    .into(vh.media_thumbnail);

            vh.tv_filename.setText(mediaFiles.get(position).getDisplayName());
            vh.tv_size.setText(StorageUtil.convertStorage(f.length()));

            // Grid tiles show only the thumbnail. The name and size are filled in but hidden.
            vh.tv_filename.setVisibility(View.GONE);
            vh.tv_size.setVisibility(View.GONE);
            vh.iv_chek.requestLayout();

            // INVISIBLE rather than GONE keeps the icon's space, so tiles don't shift when
            // selection mode toggles.
            if (isSelected) {
                vh.iv_chek.setVisibility(View.VISIBLE);
            } else {
                vh.iv_chek.setVisibility(View.INVISIBLE);
            }

            // Both branches set every selection visual because holders are recycled. Without the
            // else branch, a reused tile would keep a previous item's highlight.
            if (mediaFiles.get(position).checked) {
                vh.fl_select_bg.setBackground(mContext.getDrawable(R.drawable.select_item_bg));
                vh.alph_view.setVisibility(View.VISIBLE);
                vh.iv_chek.setImageResource(R.drawable.img_check);

            } else {
                vh.fl_select_bg.setBackground(null);
                vh.alph_view.setVisibility(View.GONE);
                vh.iv_chek.setImageResource(R.drawable.img_uncheck);

            }

            // Listeners are replaced on every bind so that a recycled holder reports the position
            // it is now showing, not the one it was created for.
            vh.iv_chek.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListner != null) {
                        onItemClickListner.onItemClick(position);
                    }
                }
            });

            vh.frm_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListner != null) {
                        onItemClickListner.onItemClick(position);
                    }
                }
            });

            vh.iv_chek.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (onItemClickListner != null) {
                        onItemClickListner.onItemLongClick(position);
                    }
                    // The long press is consumed, so no onItemClick follows when the finger lifts.
                    return true;
                }
            });

            vh.frm_root.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (onItemClickListner != null) {
                        onItemClickListner.onItemLongClick(position);
                    }
                    return true;
                }
            });

        } else if (getItemViewType(position) == 1) {
            ViewHolderList vh = (ViewHolderList) holder;
            // List rows crop the thumbnail to fill the image view, matching the centerCrop in the
            // Glide options.
            vh.media_thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);

            if (position >= 0) {
                if (OperationUtils.isVideo(mediaFiles.get(position).getDisplayName())) {
                    vh.iv_play_pause.setVisibility(View.VISIBLE);
                } else {
                    vh.iv_play_pause.setVisibility(View.GONE);
                }
            }

            vh.media_thumbnail.setVisibility(View.VISIBLE);

            Glide.with(mContext)
                    .load(mediaFiles.get(position).getNewPath())
                    .apply(options)
                    .into(vh.media_thumbnail);

            vh.tv_filename.setText(mediaFiles.get(position).getDisplayName());

            String path = mediaFiles.get(position).getNewPath();
            File f = new File(path);

            // Content URIs are sized through DocumentFile and plain paths through File, because
            // File cannot read a content URI.
            if (OperationUtils.isContentUri(mediaFiles.get(position).getNewPath())) {
                DocumentFile file = DocumentFile.fromSingleUri(mContext, Uri.parse(mediaFiles.get(position).getNewPath()));
                vh.tv_size.setText(StorageUtil.convertStorage(file.length()));
            } else {
                vh.tv_size.setText(StorageUtil.convertStorage(f.length()));
            }

            vh.tv_filename.setVisibility(View.VISIBLE);
            vh.tv_size.setVisibility(View.VISIBLE);

            // Checked items always show the icon. Unchecked items show it only in selection mode.
            if (mediaFiles.get(position).checked) {
                vh.iv_chek.setVisibility(View.VISIBLE);
                vh.iv_chek.setImageResource(R.drawable.img_check);
            } else {
                vh.iv_chek.setImageResource(R.drawable.img_uncheck);
                if (isSelected) {
                    vh.iv_chek.setVisibility(View.VISIBLE);
                } else {
                    vh.iv_chek.setVisibility(View.INVISIBLE);
                }
            }

            vh.iv_chek.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListner != null) {
                        onItemClickListner.onItemClick(position);
                    }
                }
            });

            vh.frm_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListner != null) {
                        onItemClickListner.onItemClick(position);
                    }
                }
            });

            vh.iv_chek.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (onItemClickListner != null) {
                        onItemClickListner.onItemLongClick(position);
                        // In list layout a long press also switches the adapter into selection
                        // mode, but only when a listener is set. Other rows reflect this on their
                        // next bind.
                        isSelected = true;
                    }
                    return true;
                }
            });

            vh.frm_root.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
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
        return mediaFiles.size();
    }


    /**
     * List-row holder with a plain ImageView thumbnail and a LinearLayout root that receives
     * clicks.
     */
    public class ViewHolderList extends RecyclerView.ViewHolder {
        ImageView media_thumbnail, iv_chek;
        TextView tv_filename, tv_size;
        LinearLayout frm_root;
        ImageView iv_play_pause;

        ViewHolderList(View itemView) {
            super(itemView);
            media_thumbnail = itemView.findViewById(R.id.media_thumbnail);
            tv_filename = itemView.findViewById(R.id.tv_filename);
            tv_size = itemView.findViewById(R.id.tv_size);
            frm_root = itemView.findViewById(R.id.frm_root);
            iv_chek = itemView.findViewById(R.id.iv_chek);
            iv_play_pause = itemView.findViewById(R.id.iv_play_pause);
        }
    }

    /**
     * Grid-tile holder with a rounded thumbnail, plus a frame and overlay view used only to
     * highlight checked tiles.
     */
    public class ViewHolderGrid extends RecyclerView.ViewHolder {

        RoundedImageView media_thumbnail;
        ImageView iv_chek;
        TextView tv_filename, tv_size;
        LinearLayout frm_root;
        ImageView iv_play_pause;
        FrameLayout fl_select_bg;
        View alph_view;

        ViewHolderGrid(View itemView) {
            super(itemView);
            media_thumbnail = itemView.findViewById(R.id.media_thumbnail);
            tv_filename = itemView.findViewById(R.id.tv_filename);
            tv_size = itemView.findViewById(R.id.tv_size);
            frm_root = itemView.findViewById(R.id.frm_root);
            iv_chek = itemView.findViewById(R.id.iv_chek);
            iv_play_pause = itemView.findViewById(R.id.iv_play_pause);
            fl_select_bg = itemView.findViewById(R.id.fl_select_bg);
            alph_view = itemView.findViewById(R.id.alph_view);
        }
    }
}
