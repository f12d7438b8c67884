/*
 * Grid cells for picking photos from a PhotoItem list. Each cell shows the image through Glide and
 * reflects the item's checked flag: a checked item shows the tick, a select_item_bg frame and a
 * visible overlay view, while an unchecked item shows the empty box with no background or overlay.
 * getView reads the flag on each call, so a cell matches it after the grid redraws.
 */
package com.almetix.file.vault.multipleimageselect.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.jiajunhui.xapp.medialoader.bean.PhotoItem;
import com.makeramen.roundedimageview.RoundedImageView;
import com.almetix.file.vault.R;

import java.util.ArrayList;

public class CustomImageSelectAdapter extends CustomGenericAdapter<PhotoItem> {

    public CustomImageSelectAdapter(Context context, ArrayList<PhotoItem> arrayList) {
        super(context, arrayList);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder;

        // Fresh views get their six children looked up once and stored in the tag; recycled views
        // reuse them.
        if (view == null) {

            view = layoutInflater.inflate(R.layout.grid_view_item_image_select, null);

            viewHolder = new ViewHolder();
            viewHolder.image_view_image_select = view.findViewById(R.id.image_view_image_select);
            viewHolder.ivCheck = view.findViewById(R.id.ivCheck);
            viewHolder.ivUncheck = view.findViewById(R.id.ivUncheck);
            viewHolder.cardView = view.findViewById(R.id.cardView);
            viewHolder.fl_select_bg = view.findViewById(R.id.fl_select_bg);
            viewHolder.alph_view = view.findViewById(R.id.alph_view);


            view.setTag(viewHolder);

        } else {

            viewHolder = (ViewHolder) view.getTag();
        }


        // Both branches set every selection-related view, which recycled cells need: a view last
        // bound to a checked item would otherwise keep its tick and overlay.
        if (arrayList.get(i).isChecked()) {
            viewHolder.ivCheck.setVisibility(View.VISIBLE);
            viewHolder.ivUncheck.setVisibility(View.GONE);
            viewHolder.fl_select_bg.setBackground(context.getDrawable(R.drawable.select_item_bg));
            viewHolder.alph_view.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivCheck.setVisibility(View.GONE);
            viewHolder.ivUncheck.setVisibility(View.VISIBLE);
            viewHolder.fl_select_bg.setBackground(null);
            viewHolder.alph_view.setVisibility(View.GONE);

        }

        // No explicit size or crop is applied here, unlike the album cells, so the image keeps its
        // layout dimensions.
        Glide

                .with(context)

                .load(arrayList.get(i).getPath())

                .placeholder(R.drawable.image_placeholder)
                .into(viewHolder.image_view_image_select);

        return view;
    }

    private static class ViewHolder {
        RoundedImageView image_view_image_select;
        public ImageView ivCheck;
        public ImageView ivUncheck;
        FrameLayout fl_select_bg;
        View alph_view;
        CardView cardView;
    }
}
