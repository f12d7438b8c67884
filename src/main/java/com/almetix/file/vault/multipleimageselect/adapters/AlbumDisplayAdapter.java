/*
 * RecyclerView adapter whose row count is the size of a PhotoFolder list; each row is a
 * dummy_item_file view inflated into the parent.
 */
package com.almetix.file.vault.multipleimageselect.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jiajunhui.xapp.medialoader.bean.PhotoFolder;
import com.almetix.file.vault.R;

import java.util.ArrayList;

public class AlbumDisplayAdapter extends RecyclerView.Adapter<AlbumDisplayAdapter.Holder> {
    Context mContext;
    ArrayList<PhotoFolder> arrayList = new ArrayList<>();

    public AlbumDisplayAdapter(Context context, ArrayList<PhotoFolder> arraylist) {
        this.mContext = context;
        this.arrayList = arraylist;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself, while
        // passing the parent still lets the layout's params apply.
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.dummy_item_file, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {

    }

    @Override
    public int getItemCount() {
        // Row count follows the list passed to the constructor, which is kept by reference, so
        // changes to that list show after the adapter is notified.
        return arrayList.size();
    }

    public class Holder extends RecyclerView.ViewHolder {

        public Holder(@NonNull View itemView) {
            super(itemView);
        }

    }



}
