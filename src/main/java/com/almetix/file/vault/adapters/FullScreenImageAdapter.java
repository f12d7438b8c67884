/*
 * Pages through a list of PhotoItem images in a ViewPager, inflating one zoomable image view per
 * page and loading it with Glide. The page's root view is also the key returned from
 * instantiateItem, and isViewFromObject and destroyItem rely on that. A tap on any page flips one
 * flag shared by all pages and reports the new value to the OnClickSingleItem callback. Pages can
 * be removed in place, and a removal that would leave the pager empty closes the activity instead.
 */
package com.almetix.file.vault.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.jiajunhui.xapp.medialoader.bean.PhotoItem;
import com.almetix.file.vault.R;
import com.almetix.file.vault.ui.views.PinchImageView;

import java.util.ArrayList;

public class FullScreenImageAdapter extends PagerAdapter {
    final View.OnClickListener onClickListener;
    OnClickSingleItem onClickSingleItem;
    /**
     * Shared by every page and starting false, so the first tap anywhere reports true, the next
     * reports false, and so on.
     */
    boolean isClickSingle = false;
    private Activity _activity;
    private ArrayList<PhotoItem> _imagePaths = new ArrayList<>();
    private LayoutInflater inflater;

    // constructor
    public FullScreenImageAdapter(Activity activity,
                                  ArrayList<PhotoItem> imagePaths,
                                  View.OnClickListener listener,
                                  OnClickSingleItem clickSingleItem) {
        this.onClickListener = listener;
        this._activity = activity;
        this._imagePaths = imagePaths;
        this.onClickSingleItem = clickSingleItem;
        this.inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return this._imagePaths.size();
    }

    public PhotoItem getItemDate(int index) {
        return this._imagePaths.get(index);
    }

    /**
     * Returns the adapter's own list, not a copy, so changes the caller makes show up in the
     * pager.
     */
    public ArrayList<PhotoItem> getAllItemDate() {
        return this._imagePaths;
    }

    public void removeData(int position) {
        _imagePaths.remove(position);
        notifyDataSetChanged();
    }

    public void removePage(ViewPager viewPager, final int position) {

        // An out-of-range index, or a list with one page or fewer, finishes the activity instead
        // of removing anything. For example, size 1 and position 0 closes the screen.
        if (position < 0 || position >= _imagePaths.size() || _imagePaths.size() <= 1) {
            _activity.finish();
            return;
        }

        _imagePaths.remove(position);
        // Setting the adapter again makes the ViewPager rebuild its pages. The default
        // getItemPosition reports every page as unchanged, so notifyDataSetChanged alone would
        // keep the stale views.
        viewPager.setAdapter(this);
        if (getCount() >= 1) {
            // Keeps the same index, which now holds the following image. Removing the last of 3
            // pages asks for index 2 out of 2 pages, which ViewPager clamps to 1.
            viewPager.setCurrentItem(position);
        }
        notifyDataSetChanged();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View viewLayout = inflater.inflate(R.layout.row_fullscreen_image, container,
                false);
        // Every page is decoded at no more than 800x800 pixels, whatever the screen size.
        int w = 800;
        int h = 800;

        PinchImageView imgDisplay;

        imgDisplay = viewLayout.findViewById(R.id.imgDisplay);
        RequestOptions options = new RequestOptions()
                .format(DecodeFormat.DEFAULT)
                .override(w, h)
                .placeholder(R.drawable.ic_placeholder);

        imgDisplay.setVisibility(View.VISIBLE);
        Glide.with(_activity)
                .load(_imagePaths.get(position).getNewPath())
                .apply(options)
                .into(imgDisplay);

        imgDisplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the shared flag and passes on the new value.
                if (isClickSingle) {
                    isClickSingle = false;
                    onClickSingleItem.OnClickSingle(isClickSingle);
                } else {
                    isClickSingle = true;
                    onClickSingleItem.OnClickSingle(isClickSingle);
                }
            }
        });

        container.addView(viewLayout);

        return viewLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // The cast requires the root of row_fullscreen_image to be a RelativeLayout.
        container.removeView((RelativeLayout) object);

    }

    public interface OnClickSingleItem {
        void OnClickSingle(boolean isClick);
    }

}
