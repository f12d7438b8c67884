/*
 * Shows a list of audio items as rows with file name and size, plus check icons for picking items.
 * The caller hands over the list through the constructor or setData, then binds it to a
 * RecyclerView; onBindViewHolder reads the item at each position and gives the row's tap and long
 * press to the OnItemClickListner with that position. The isSelected flag is shared by all rows:
 * setSelectionMode or a long press sets it, and rows show their check icon only once they are
 * bound again.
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

import com.bumptech.glide.request.RequestOptions;
import com.jiajunhui.xapp.medialoader.bean.AudioItem;
import com.makeramen.roundedimageview.RoundedImageView;
import com.almetix.file.vault.R;
import com.almetix.file.vault.ui.utils.OperationUtils;
import com.almetix.file.vault.ui.utils.StorageUtil;

import java.io.File;
import java.util.ArrayList;

public class AudioListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Activity mContext;
    public int spanCount = 1;
    /**
     * When true, every row bound afterwards shows its check icon; it is never set back to false
     * except through setSelectionMode.
     */
    boolean isSelected = false;
    RequestOptions options;
    int mImageResize;
    /**
     * Held by reference, so item changes made by the caller show up once rows are rebound.
     */
    private ArrayList<AudioItem> mediaFiles;
    public OnItemClickListner onItemClickListner;

    public AudioListAdapter(Activity mContext, ArrayList<AudioItem> mediaFiles) {
        this.mContext = mContext;
        // Reads the size at once, so a null list throws NullPointerException here.
        Log.e("TAG", "AudioListAdapter: " + mediaFiles.size());
        this.mediaFiles = mediaFiles;
    }

    /**
     * Replaces the list without any notify call, so the caller must refresh the RecyclerView
     * itself before new rows appear.
     */
    public void setData(ArrayList<AudioItem> mediaFiles) {
        this.mediaFiles = mediaFiles;
    }


    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public void setItemClickEvent(OnItemClickListner onItemClickListner) {
        this.onItemClickListner = onItemClickListner;
    }


    /**
     * Builds square, centre-cropped load options; for example imageResize 200 asks for 200 by 200
     * pixels, with ic_placeholder shown until the image is ready.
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
        // Every viewType gets the same row layout and a ViewHolderList; attachToRoot is false
        // because RecyclerView adds the view itself.
        return new ViewHolderList(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_file_adapter, parent, false));
    }

    public void setSelectionMode(boolean fakeMode) {
        this.isSelected = fakeMode;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only ever makes ViewHolderList.
        ViewHolderList viewHolderList = (ViewHolderList) holder;
        viewHolderList.media_thumbnail.setVisibility(View.VISIBLE);
        viewHolderList.tv_filename.setText(mediaFiles.get(position).getDisplayName());
        // Content URIs (SAF) need DocumentFile to read the size; plain paths use File
        if (OperationUtils.isContentUri(mediaFiles.get(position).getNewPath())) {
            DocumentFile file = DocumentFile.fromSingleUri(mContext, Uri.parse(mediaFiles.get(position).getNewPath()));
            // A missing file reads as length 0 here and in the File branch, so the size text shows
            // the zero value rather than failing.
            viewHolderList.tv_size.setText(StorageUtil.convertStorage(file.length()));
        } else {
            File file = new File(mediaFiles.get(position).getNewPath());
            viewHolderList.tv_size.setText(StorageUtil.convertStorage(file.length()));
        }
        viewHolderList.tv_filename.setVisibility(View.VISIBLE);
        viewHolderList.tv_size.setVisibility(View.VISIBLE);
        if (isSelected) {
            viewHolderList.iv_chek.setVisibility(View.VISIBLE);
        } else {
            viewHolderList.iv_chek.setVisibility(View.GONE);
        }


        // The icon follows the item's checked flag even while hidden, so it is already right when
        // selection mode shows it.
        if (mediaFiles.get(position).isChecked())
            viewHolderList.iv_chek.setImageResource(R.drawable.check_icon);
        else
            viewHolderList.iv_chek.setImageResource(R.drawable.un_check_icon);


        // The listeners are set again on every bind, so a recycled row reports the position it was
        // last bound to, not an earlier one.
        viewHolderList.iv_chek.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (onItemClickListner != null) {
                    onItemClickListner.onItemClick(position);
                }
            }
        });
        // A tap anywhere on the row goes to the same callback as a tap on the check icon, so the
        // listener cannot tell them apart.
        viewHolderList.frm_root.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (onItemClickListner != null) {
                    onItemClickListner.onItemClick(position);
                }
            }
        });

        // The selection flag changes only when a listener is set; with none, the long press is
        // still consumed and nothing happens.
        viewHolderList.iv_chek.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                if (onItemClickListner != null) {
                    onItemClickListner.onItemLongClick(position);
                    isSelected = true;
                }

                return true;
            }
        });

        // The long press is consumed, so no click follows when the finger lifts. isSelected
        // changes here, but the check icons stay hidden until rows are bound again.
        viewHolderList.frm_root.setOnLongClickListener(new View.OnLongClickListener() {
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

    @Override
    public int getItemCount() {
        // Counts the current list, so a null passed to setData fails here.
        return mediaFiles.size();
    }

    /**
     * Finds five views; alph_view and fl_select_bg stay null in this holder.
     */
    public class ViewHolderList extends RecyclerView.ViewHolder {
        ImageView media_thumbnail;
        TextView tv_filename, tv_size;
        LinearLayout frm_root;
        View alph_view;
        ImageView iv_chek;
        FrameLayout fl_select_bg;

        ViewHolderList(View itemView) {
            super(itemView);
            media_thumbnail = itemView.findViewById(R.id.media_thumbnail);
            tv_filename = itemView.findViewById(R.id.tv_filename);
            tv_size = itemView.findViewById(R.id.tv_size);
            frm_root = itemView.findViewById(R.id.frm_root);
            iv_chek = itemView.findViewById(R.id.iv_chek);
        }
    }


    /**
     * Also finds fl_select_bg and alph_view and uses a RoundedImageView thumbnail;
     * onBindViewHolder casts to ViewHolderList, so binding one of these would throw
     * ClassCastException.
     */
    public class ViewHolderGrid extends RecyclerView.ViewHolder {
        RoundedImageView media_thumbnail;
        TextView tv_filename, tv_size;
        LinearLayout frm_root;
        View alph_view;
        ImageView iv_chek;
        FrameLayout fl_select_bg;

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
}
