/*
 * Gives grid adapters shared storage: the item list, the context, an inflater built from it, and a
 * cell size set by callers. Subclasses draw the cells, and each position doubles as its item id.
 */
package com.almetix.file.vault.multipleimageselect.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * Base of the selection grid adapters: holds the items, an inflater and the cell size.
 */
public abstract class CustomGenericAdapter<T> extends BaseAdapter {
    protected ArrayList<T> arrayList;
    protected Context context;
    protected LayoutInflater layoutInflater;

    protected int size;

    public CustomGenericAdapter(Context context, ArrayList<T> arrayList) {
        this.arrayList = arrayList;
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list, as after releaseResources, counts as empty, so the grid shows no cells.
        return arrayList == null ? 0 : arrayList.size();
    }

    @Override
    public T getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setLayoutParams(int size) {
        this.size = size;
    }

    /**
     * Drops the list and context; after this getCount returns 0.
     */
    public void releaseResources() {
        arrayList = null;
        context = null;
    }
}
