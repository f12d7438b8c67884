package com.almetix.file.vault.adapters;

import android.app.Activity;

import com.jiajunhui.xapp.medialoader.bean.PhotoItem;

import java.util.ArrayList;

/**
 * The photo vault's list/grid adapter; it shows PhotoItem rows exactly as CameraListAdapter does.
 */
public class ImageListAdapter extends CameraListAdapter {

    public ImageListAdapter(Activity context, ArrayList<PhotoItem> mediaFiles) {
        super(context, mediaFiles);
    }
}
