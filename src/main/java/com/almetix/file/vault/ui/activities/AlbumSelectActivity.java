/*
 * Shows two views on one grid: the album list while albumItems is null, and otherwise one album's
 * items. The click listener and back press switch between them by testing albumItems. MediaLoader
 * fills the folder list for the chosen media and then calls showAlbums. The selection lives in a
 * map keyed by path, apart from any adapter, and each opened album copies its checked flags from
 * it. Picks made in several albums therefore add up. The title prefers the selection count over
 * the album name.
 */
package com.almetix.file.vault.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.jiajunhui.xapp.medialoader.MediaLoader;
import com.jiajunhui.xapp.medialoader.bean.BaseItem;
import com.jiajunhui.xapp.medialoader.bean.PhotoFolder;
import com.jiajunhui.xapp.medialoader.bean.PhotoItem;
import com.jiajunhui.xapp.medialoader.bean.PhotoResult;
import com.jiajunhui.xapp.medialoader.bean.VideoFolder;
import com.jiajunhui.xapp.medialoader.bean.VideoItem;
import com.jiajunhui.xapp.medialoader.bean.VideoResult;
import com.jiajunhui.xapp.medialoader.callback.OnPhotoLoaderCallBack;
import com.jiajunhui.xapp.medialoader.callback.OnVideoLoaderCallBack;
import com.almetix.file.vault.R;
import com.almetix.file.vault.gdrive.fragments.PhotoVaultFragment;
import com.almetix.file.vault.gdrive.fragments.VideoVaultFragment;
import com.almetix.file.vault.multipleimageselect.adapters.CustomAlbumSelectAdapter;
import com.almetix.file.vault.multipleimageselect.adapters.CustomAlbumSelectAdapter1;
import com.almetix.file.vault.multipleimageselect.adapters.CustomImageSelectAdapter;
import com.almetix.file.vault.multipleimageselect.adapters.CustomImageSelectAdapter1;
import com.almetix.file.vault.ui.utils.Utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Picker for the photo and video vaults. Extra "select_type" picks the media (1 photos, 2 videos)
 * and "limit" caps the selection. It first shows the device's albums; tapping one shows its items
 * for multi-select, and done hands the chosen items to the vault fragment's static hand-over
 * before returning RESULT_OK.
 */
public class AlbumSelectActivity extends AppCompatActivity {

    /**
     * Any select_type other than 2 is treated as photos, both when loading and when handing over.
     */
    private static final int TYPE_VIDEO = 2;
    private static final int ALBUM_COLUMNS = 2;
    private static final int ITEM_COLUMNS = 3;

    /**
     * Without a "limit" extra the cap is Integer.MAX_VALUE, so in effect there is no cap.
     */
    private int limit;
    private int selectType;
    private GridView gridView;
    private ProgressBar progressBar;
    private TextView tvTitle;
    private TextView tvError;

    private final ArrayList<PhotoFolder> photoFolders = new ArrayList<>();
    private final ArrayList<VideoFolder> videoFolders = new ArrayList<>();
    /**
     * Items of the album on screen, or null while the album list is shown.
     */
    private ArrayList<? extends BaseItem> albumItems;
    /**
     * Shown in the title while an album is open and nothing is selected; null on the album list.
     */
    private String albumName;
    /**
     * Chosen items by path, in the order they were picked; kept while moving between albums.
     */
    private final LinkedHashMap<String, BaseItem> selected = new LinkedHashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.updateLanguage(this);
        setContentView(R.layout.activity_album_select);

        limit = getIntent().getIntExtra("limit", Integer.MAX_VALUE);
        selectType = getIntent().getIntExtra("select_type", 1);

        gridView = findViewById(R.id.grid_view_album_select);
        progressBar = findViewById(R.id.progress_bar_album_select);
        tvError = findViewById(R.id.text_view_error);
        tvTitle = findViewById(R.id.tv_tital);
        ImageView ivBack = findViewById(R.id.iv_back);
        ImageView ivDone = findViewById(R.id.ivDone);
        ivBack.setOnClickListener(v -> onBackPressed());
        ivDone.setOnClickListener(v -> done());

        // Position is an album index while albumItems is null and an item index otherwise.
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            if (albumItems == null) {
                openAlbum(position);
            } else {
                // toggle changes only the item's flag, so the adapter is told to redraw the cells.
                toggle(albumItems.get(position));
                ((BaseAdapter) gridView.getAdapter()).notifyDataSetChanged();
            }
        });

        // The spinner stays until the loader result arrives, and showAlbums hides it.
        progressBar.setVisibility(View.VISIBLE);
        if (selectType == TYPE_VIDEO) {
            MediaLoader.getLoader().loadVideos(this, new OnVideoLoaderCallBack() {
                @Override
                public void onResult(VideoResult result) {
                    // Clearing first means a repeated result replaces the folders instead of
                    // doubling them.
                    videoFolders.clear();
                    videoFolders.addAll(result.getFolders());
                    showAlbums();
                }
            });
        } else {
            MediaLoader.getLoader().loadPhotos(this, new OnPhotoLoaderCallBack() {
                @Override
                public void onResult(PhotoResult result) {
                    photoFolders.clear();
                    photoFolders.addAll(result.getFolders());
                    showAlbums();
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Utils.setFullScreenView(this);
    }

    /**
     * Splits the screen width, less grid padding and the gaps between columns. E.g. width 1080,
     * padding 16 each side, spacing 8, three columns: (1048 - 16) / 3 = 344.
     */
    private int cellSize(int columns) {
        int width = getResources().getDisplayMetrics().widthPixels - gridView.getPaddingLeft() - gridView.getPaddingRight();
        return (width - gridView.getHorizontalSpacing() * (columns - 1)) / columns;
    }

    private void showAlbums() {
        progressBar.setVisibility(View.GONE);
        // Clearing albumItems puts the click listener and back press back into album mode.
        albumItems = null;
        albumName = null;
        gridView.setNumColumns(ALBUM_COLUMNS);
        int count;
        if (selectType == TYPE_VIDEO) {
            CustomAlbumSelectAdapter1 adapter = new CustomAlbumSelectAdapter1(this, videoFolders);
            adapter.setLayoutParams(cellSize(ALBUM_COLUMNS));
            gridView.setAdapter(adapter);
            count = videoFolders.size();
        } else {
            CustomAlbumSelectAdapter adapter = new CustomAlbumSelectAdapter(this, photoFolders);
            adapter.setLayoutParams(cellSize(ALBUM_COLUMNS));
            gridView.setAdapter(adapter);
            count = photoFolders.size();
        }
        // The empty message shows only when the loaded folder list has no entries.
        tvError.setText(R.string.no_data_found);
        tvError.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        updateTitle();
    }

    private void openAlbum(int position) {
        gridView.setNumColumns(ITEM_COLUMNS);
        if (selectType == TYPE_VIDEO) {
            VideoFolder folder = videoFolders.get(position);
            ArrayList<VideoItem> items = new ArrayList<>(folder.getItems());
            // Flags come from the path map each time an album opens, so an item picked earlier
            // shows as checked and a dropped one as clear.
            markSelected(items);
            CustomImageSelectAdapter1 adapter = new CustomImageSelectAdapter1(this, items);
            adapter.setLayoutParams(cellSize(ITEM_COLUMNS));
            gridView.setAdapter(adapter);
            albumItems = items;
            albumName = folder.getName();
        } else {
            PhotoFolder folder = photoFolders.get(position);
            ArrayList<PhotoItem> items = new ArrayList<>(folder.getItems());
            markSelected(items);
            CustomImageSelectAdapter adapter = new CustomImageSelectAdapter(this, items);
            adapter.setLayoutParams(cellSize(ITEM_COLUMNS));
            gridView.setAdapter(adapter);
            albumItems = items;
            albumName = folder.getName();
        }
        tvError.setVisibility(View.GONE);
        updateTitle();
    }

    private void markSelected(List<? extends BaseItem> items) {
        for (BaseItem item : items) {
            // Items match the selection by path, so another object for the same file still shows
            // as checked.
            item.checked = selected.containsKey(item.getPath());
        }
    }

    private void toggle(BaseItem item) {
        // Deselecting is always allowed, but selecting is refused with a toast once the map holds
        // limit items. E.g. with limit 3 and 3 chosen, a fourth tap shows the toast and changes
        // nothing.
        if (item.isChecked()) {
            item.checked = false;
            selected.remove(item.getPath());
        } else if (selected.size() >= limit) {
            Toast.makeText(this, getString(R.string.select_limit, limit), Toast.LENGTH_SHORT).show();
        } else {
            item.checked = true;
            selected.put(item.getPath(), item);
        }
        updateTitle();
    }

    /**
     * Picks the title in order: the count when anything is selected, then the album name, then the
     * media-type prompt.
     */
    private void updateTitle() {
        if (!selected.isEmpty()) {
            tvTitle.setText(selected.size() + " " + getString(R.string.selected));
        } else if (albumName != null) {
            tvTitle.setText(albumName);
        } else {
            tvTitle.setText(selectType == TYPE_VIDEO ? R.string.select_video : R.string.select_image);
        }
    }

    private void done() {
        // Items go out in the order they were picked, since LinkedHashMap keeps insertion order.
        // The casts hold because the map only ever gets items from folders of this activity's
        // media type.
        if (selectType == TYPE_VIDEO) {
            List<VideoItem> videos = new ArrayList<>();
            for (BaseItem item : selected.values()) {
                videos.add((VideoItem) item);
            }
            // An empty selection still hands over an empty list and returns RESULT_OK.
            VideoVaultFragment.setSelectHideVideo(videos);
        } else {
            List<PhotoItem> photos = new ArrayList<>();
            for (BaseItem item : selected.values()) {
                photos.add((PhotoItem) item);
            }
            PhotoVaultFragment.setSelectHidePhoto(photos);
        }
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back from an album returns to the album list and keeps the selection; only on the album
        // list does it leave the activity.
        if (albumItems != null) {
            showAlbums();
        } else {
            super.onBackPressed();
        }
    }
}
