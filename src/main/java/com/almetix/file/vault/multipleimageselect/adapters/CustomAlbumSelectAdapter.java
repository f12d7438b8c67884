/*
 * Fills album grid cells from a PhotoFolder list, using the inflater, context, list and cell size
 * that CustomGenericAdapter supplies; each cell shows the folder name, its item count and a
 * Glide-loaded cover.
 */
package com.almetix.file.vault.multipleimageselect.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.jiajunhui.xapp.medialoader.bean.PhotoFolder;
import com.almetix.file.vault.R;

import java.util.ArrayList;

public class CustomAlbumSelectAdapter extends CustomGenericAdapter<PhotoFolder> {

    public CustomAlbumSelectAdapter(Context context, ArrayList<PhotoFolder> arrayList) {
        super(context, arrayList);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder;

        // A null view means there is no recycled cell, so the layout is inflated and its three
        // child views are looked up once and cached in the tag; later calls reuse the cached
        // holder.
        if (view == null) {

            view = layoutInflater.inflate(R.layout.grid_view_item_album_select, null);

            viewHolder = new ViewHolder();
            viewHolder.imageView = view.findViewById(R.id.image_view_album_image);
            viewHolder.textView = view.findViewById(R.id.text_view_album_name);
            viewHolder.tv_item_count = view.findViewById(R.id.tv_item_count);

            view.setTag(viewHolder);

        } else {

            viewHolder = (ViewHolder) view.getTag();
        }


        // Forces a square thumbnail of size by size pixels, whatever the layout file sets.
        viewHolder.imageView.getLayoutParams().width = size;
        viewHolder.imageView.getLayoutParams().height = size;
        viewHolder.textView.setText(arrayList.get(i).getName());

        // The label is the count plus " item", so a folder of 3 photos reads "3 item".
        viewHolder.tv_item_count.setText(arrayList.get(i).getItems().size()+" item");


        Glide.with(context)

                .load(arrayList.get(i).getCover())

                .placeholder(R.drawable.image_placeholder)

                .centerCrop()

                .into(viewHolder.imageView);

        return view;
    }

    private static class ViewHolder {
        public ImageView imageView;
        public AppCompatTextView textView;
        public AppCompatTextView tv_item_count;

    }
}
