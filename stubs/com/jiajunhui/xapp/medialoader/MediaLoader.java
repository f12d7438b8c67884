/*
 * Stand-in for the media loader library (not served here): reads the device's photos, videos and
 * audio from MediaStore, newest first, and hands the result to the callback on the main thread.
 * Nothing is delivered once the activity is destroyed.
 */
package com.jiajunhui.xapp.medialoader;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;

import com.jiajunhui.xapp.medialoader.bean.AudioItem;
import com.jiajunhui.xapp.medialoader.bean.AudioResult;
import com.jiajunhui.xapp.medialoader.bean.BaseItem;
import com.jiajunhui.xapp.medialoader.bean.MediaFolder;
import com.jiajunhui.xapp.medialoader.bean.PhotoFolder;
import com.jiajunhui.xapp.medialoader.bean.PhotoItem;
import com.jiajunhui.xapp.medialoader.bean.PhotoResult;
import com.jiajunhui.xapp.medialoader.bean.VideoFolder;
import com.jiajunhui.xapp.medialoader.bean.VideoItem;
import com.jiajunhui.xapp.medialoader.bean.VideoResult;
import com.jiajunhui.xapp.medialoader.callback.OnAudioLoaderCallBack;
import com.jiajunhui.xapp.medialoader.callback.OnPhotoLoaderCallBack;
import com.jiajunhui.xapp.medialoader.callback.OnVideoLoaderCallBack;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Supplier;

public class MediaLoader {

    private static final String[] ITEM_PROJECTION = {
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns.DATE_MODIFIED,
            MediaStore.MediaColumns.MIME_TYPE
    };
    // Images and videos also carry their folder (bucket); audio only does from Android 10.
    private static final String[] FOLDER_PROJECTION = {
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns.DATE_MODIFIED,
            MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.Images.ImageColumns.BUCKET_ID,
            MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME
    };
    private static final int COLUMN_ID = 0;
    private static final int COLUMN_DISPLAY_NAME = 1;
    private static final int COLUMN_DATA = 2;
    private static final int COLUMN_SIZE = 3;
    private static final int COLUMN_DATE_MODIFIED = 4;
    private static final int COLUMN_MIME_TYPE = 5;
    private static final int COLUMN_BUCKET_ID = 6;
    private static final int COLUMN_BUCKET_NAME = 7;
    private static final String SORT_ORDER = MediaStore.MediaColumns.DATE_MODIFIED + " DESC";

    private static MediaLoader loader;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private MediaLoader() {
    }

    public static synchronized MediaLoader getLoader() {
        if (loader == null) {
            loader = new MediaLoader();
        }
        return loader;
    }

    /**
     * MediaStore is read on the calling thread here, so a call from the main thread blocks it
     * until every row is read and only the result is posted; the media loader library instead
     * loads through the activity's LoaderManager in the background.
     */
    public void loadPhotos(final FragmentActivity activity, final OnPhotoLoaderCallBack callBack) {
        final List<PhotoItem> items = new ArrayList<>();
        final List<PhotoFolder> folderList = loadFolders(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                items, PhotoItem::new, PhotoFolder::new);
        deliver(activity, new Runnable() {
            @Override
            public void run() {
                callBack.onResult(new PhotoResult(folderList, items));
            }
        });
    }

    public void loadVideos(final FragmentActivity activity, final OnVideoLoaderCallBack callBack) {
        final List<VideoItem> items = new ArrayList<>();
        final List<VideoFolder> folderList = loadFolders(activity, MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                items, VideoItem::new, VideoFolder::new);
        deliver(activity, new Runnable() {
            @Override
            public void run() {
                callBack.onResult(new VideoResult(folderList, items));
            }
        });
    }

    /** Reads every item of uri into items and returns them grouped by folder (bucket). */
    private static <T extends BaseItem, F extends MediaFolder<T>> List<F> loadFolders(
            Context context, Uri uri, List<T> items, Supplier<T> newItem, BiFunction<String, String, F> newFolder) {
        Map<String, F> folders = new LinkedHashMap<>();
        Cursor cursor = query(context, uri, FOLDER_PROJECTION);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    T item = newItem.get();
                    readItem(cursor, item);
                    items.add(item);
                    String bucketId = String.valueOf(cursor.getString(COLUMN_BUCKET_ID));
                    F folder = folders.get(bucketId);
                    if (folder == null) {
                        folder = newFolder.apply(cursor.getString(COLUMN_BUCKET_NAME), item.getPath());
                        folders.put(bucketId, folder);
                    }
                    folder.getItems().add(item);
                }
            } finally {
                cursor.close();
            }
        }
        return new ArrayList<>(folders.values());
    }

    public void loadAudios(final FragmentActivity activity, final OnAudioLoaderCallBack callBack) {
        final List<AudioItem> items = new ArrayList<>();
        Cursor cursor = query(activity, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, ITEM_PROJECTION);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    AudioItem item = new AudioItem();
                    readItem(cursor, item);
                    items.add(item);
                }
            } finally {
                cursor.close();
            }
        }
        deliver(activity, new Runnable() {
            @Override
            public void run() {
                callBack.onResult(new AudioResult(items));
            }
        });
    }

    /** Returns null when there is no provider or the app may not read the media. */
    private static Cursor query(Context context, Uri uri, String[] projection) {
        try {
            return context.getContentResolver().query(uri, projection, null, null, SORT_ORDER);
        } catch (SecurityException e) {
            return null;
        }
    }

    private static void readItem(Cursor cursor, BaseItem item) {
        item.setId(cursor.getInt(COLUMN_ID));
        item.setDisplayName(cursor.getString(COLUMN_DISPLAY_NAME));
        item.setPath(cursor.getString(COLUMN_DATA));
        item.setSize(cursor.getLong(COLUMN_SIZE));
        // MediaStore keeps seconds; the items hold milliseconds like File.lastModified().
        item.setModified(cursor.getLong(COLUMN_DATE_MODIFIED) * 1000L);
        item.setMimeType(cursor.getString(COLUMN_MIME_TYPE));
    }

    private void deliver(final FragmentActivity activity, final Runnable result) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!activity.isDestroyed()) {
                    result.run();
                }
            }
        });
    }
}
