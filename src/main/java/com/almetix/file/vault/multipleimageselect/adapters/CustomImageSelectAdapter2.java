/*
 * List rows for choosing audio files from an AudioItem list: each row shows the display name and a
 * tick or an empty box that follows the item's checked flag. Rows reuse a ViewHolder kept in the
 * view tag, and getView logs the name and size of each bound item.
 */
package com.almetix.file.vault.multipleimageselect.adapters;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jiajunhui.xapp.medialoader.bean.AudioItem;
import com.almetix.file.vault.R;

import java.util.ArrayList;

public class CustomImageSelectAdapter2 extends CustomGenericAdapter<AudioItem> {

    public CustomImageSelectAdapter2(Context context, ArrayList<AudioItem> arrayList) {
        super(context, arrayList);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder;

        // Only new rows inflate row_select_audio_adapter and cache four child views; recycled rows
        // take them from the tag.
        if (view == null) {

            view = layoutInflater.inflate(R.layout.row_select_audio_adapter, null);

            viewHolder = new ViewHolder();
            viewHolder.frm_chek = view.findViewById(R.id.frm_chek);
            viewHolder.ivCheck = view.findViewById(R.id.ivCheck);
            viewHolder.ivUncheck = view.findViewById(R.id.ivUncheck);
            viewHolder.tv_filename = view.findViewById(R.id.tv_filename);


            view.setTag(viewHolder);

        } else {

            viewHolder = (ViewHolder) view.getTag();
        }


        // With a null list the row is returned without binding, so a recycled row keeps whatever
        // it last showed.
        if (arrayList != null) {

            viewHolder.tv_filename.setText(arrayList.get(i).getDisplayName());

            Log.e("CustomImageSelectAdapter2", "getView: " + arrayList.get(i).getDisplayName());

            // Both branches set both icons, so exactly one of the tick and the empty box is
            // visible.
            if (arrayList.get(i).isChecked()) {
                viewHolder.ivCheck.setVisibility(View.VISIBLE);
                viewHolder.ivUncheck.setVisibility(View.GONE);
            } else {
                viewHolder.ivCheck.setVisibility(View.GONE);
                viewHolder.ivUncheck.setVisibility(View.VISIBLE);

            }


          Log.e("SelectAdapter2", "getView getDisplayName: "+arrayList.get(i).getSize());



    }
        return view;
}

    private static class ViewHolder {
        public ImageView ivCheck;
        public ImageView ivUncheck;
        View alph_view;
        public FrameLayout frm_chek;
        TextView tv_filename;
    }
}
