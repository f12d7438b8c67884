/*
 * Video picking grid over VideoItem entries, using the same cell layout as the photo picker. Each
 * cell is forced to size by size pixels, shows the play icon, and mirrors the item's checked flag
 * with the tick, the select_item_bg frame and the overlay, while Glide draws the thumbnail from
 * the video path.
 */
package com.almetix.file.vault.multipleimageselect.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jiajunhui.xapp.medialoader.bean.VideoItem;
import com.almetix.file.vault.R;

import java.util.ArrayList;

public class CustomImageSelectAdapter1 extends CustomGenericAdapter<VideoItem> {

    public CustomImageSelectAdapter1(Context context, ArrayList<VideoItem> arrayList) {
        super(context, arrayList);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder;

        // Seven child views are looked up once per inflated cell and kept in the tag, so recycled
        // cells skip the lookups.
        if (view == null) {

            view = layoutInflater.inflate(R.layout.grid_view_item_image_select, null);

            viewHolder = new ViewHolder();
            viewHolder.imageView = view.findViewById(R.id.image_view_image_select);
            viewHolder.frm_chek = view.findViewById(R.id.frm_chek);
            viewHolder.ivCheck = view.findViewById(R.id.ivCheck);
            viewHolder.ivUncheck = view.findViewById(R.id.ivUncheck);
            viewHolder.iv_play_pause = view.findViewById(R.id.iv_play_pause);
            viewHolder.fl_select_bg = view.findViewById(R.id.fl_select_bg);
            viewHolder.alph_view = view.findViewById(R.id.alph_view);


            view.setTag(viewHolder);

        } else {

            viewHolder = (ViewHolder) view.getTag();
        }

        // The image and the check frame are both set to size in each direction, so they share the
        // same square dimensions.
        viewHolder.imageView.getLayoutParams().width = size;
        viewHolder.imageView.getLayoutParams().height = size;
        // Made visible on each bind, so every video cell shows the play icon whatever the layout's
        // default is.
        viewHolder.iv_play_pause.setVisibility(View.VISIBLE);

        viewHolder.frm_chek.getLayoutParams().width = size;
        viewHolder.frm_chek.getLayoutParams().height = size;

        // Each branch sets all four selection views; a recycled cell would otherwise keep the
        // previous item's state.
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


        Glide.with(context).load(arrayList.get(i).getPath()).placeholder(R.drawable.image_placeholder).into(viewHolder.imageView);

        return view;
    }

    private static class ViewHolder {
        public ImageView imageView;
        public ImageView ivCheck;
        public ImageView ivUncheck;
        public ImageView iv_play_pause;
        FrameLayout fl_select_bg;
        View alph_view;
        public FrameLayout frm_chek;
    }
}
