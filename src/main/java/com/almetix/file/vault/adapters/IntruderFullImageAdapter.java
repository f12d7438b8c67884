/*
 * Shows intruder selfie images one per page in a swipeable pager, loading each image file with
 * Glide into a zoomable image view. The adapter keeps a reference to the caller's list rather than
 * a copy, so removeData and getAllItemDate act on that same list. instantiateItem inflates a page,
 * adds it to the container and returns the view itself as the page key. isViewFromObject and
 * destroyItem depend on that key being the view.
 */
package com.almetix.file.vault.adapters;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.almetix.file.vault.R;
import com.almetix.file.vault.model.IntruderSelfieModel;
import com.almetix.file.vault.ui.views.PinchImageView;

import java.io.File;
import java.util.ArrayList;

public class IntruderFullImageAdapter extends PagerAdapter {

    private Activity _activity;
    private ArrayList<IntruderSelfieModel> _imagePaths = new ArrayList<>();
    private LayoutInflater inflater;
    View.OnClickListener onClickListener;

    public IntruderFullImageAdapter(Activity activity, ArrayList<IntruderSelfieModel> imagePaths,
                                    View.OnClickListener onClickListener) {
        this._activity = activity;
        this._imagePaths = imagePaths;
        this.onClickListener = onClickListener;
    }

    @Override
    public int getCount() {
        return this._imagePaths.size();
    }

    /**
     * Returns the model at a pager index. An index outside the list throws.
     */
    public IntruderSelfieModel getItemDate(int pos) {
        return _imagePaths.get(pos);
    }
    public ArrayList<IntruderSelfieModel> getAllItemDate() {
        return _imagePaths;
    }
    /**
     * Removes the entry from the shared list and tells the pager the data changed, so getCount
     * shrinks by one.
     */
    public void removeData(int pos) {
        _imagePaths.remove(pos);
        notifyDataSetChanged();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Page keys are the inflated views themselves, so an identity check is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view;
        inflater = (LayoutInflater) _activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        view = inflater.inflate(R.layout.row_fullscreen_image, container,
                false);

        PinchImageView imgDisplay;
        imgDisplay = view.findViewById(R.id.imgDisplay);
        RelativeLayout rel_root = view.findViewById(R.id.rel_root);
        // Swallows taps on the page background
        rel_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The stored path is wrapped as a File, then turned into a file Uri from its absolute
        // path. Glide shows the placeholder drawable until the image is decoded.
        File imgFile = new File(_imagePaths.get(position).getPath());
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_placeholder);

        imgDisplay.setVisibility(View.VISIBLE);
        Glide.with(_activity).load(Uri.fromFile(new File(imgFile.getAbsolutePath()))).apply(options).into(imgDisplay);
        // Taps on the image go to the caller's listener. The root layout's empty listener keeps
        // taps on the background from reaching it.
        imgDisplay.setOnClickListener(onClickListener);
        container.addView(view);
        return view;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view that instantiateItem returned for this position.
        container.removeView((RelativeLayout) object);
    }
}
