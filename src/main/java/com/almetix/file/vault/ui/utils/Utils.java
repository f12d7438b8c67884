/*
 * Gathers helpers shared by the screens: fixed folder paths built once at class load from the
 * external storage root, window bar hiding, applying the saved language, a connectivity check,
 * permission checks, and formatting of MIME types and durations. The permission checks build on
 * each other: storagePermissions picks the list for the Android version, checkPermissionGranted
 * tests that list, and checkAllPermission also requires the persisted tree-URI grant from Android
 * 11. photoItemList is static state shared by whoever calls its setter and getter.
 */
package com.almetix.file.vault.ui.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.UriPermission;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jiajunhui.xapp.medialoader.bean.PhotoItem;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Storage paths and small helpers shared by the screens.
 */
public class Utils {

    /**
     * Read once when the class loads; every path below is built from it.
     */
    private static final String STORAGE = Environment.getExternalStorageDirectory().getAbsolutePath();
    private static final String VAULT = STORAGE + "/.AlmeTix";

    public static String hideImage = VAULT + "/.Image";
    public static String hideFile = VAULT + "/.File";
    public static String worngPwd = VAULT + "/.Intruder";
    /**
     * These and the restore paths end with "/", so a name can be appended directly; hideImage,
     * hideFile, worngPwd and cameraImage do not.
     */
    public static String nohideImage = VAULT + "/.nomedia/.Image/";
    public static String nohideVideo = VAULT + "/.nomedia/.Video/";
    public static String nohideAudio = VAULT + "/.nomedia/.Audio/";
    public static String nohideFile = VAULT + "/.nomedia/.File/";
    public static String cameraImage = STORAGE + "/" + Environment.DIRECTORY_DCIM + "/AlmeTix";
    public static String restorePathImage = STORAGE + "/" + Environment.DIRECTORY_PICTURES + "/AlmeTix/RestoredImage/";
    public static String restorePathAudio = STORAGE + "/" + Environment.DIRECTORY_PICTURES + "/AlmeTix/RestoredAudio/";
    public static String restorePathFiles = STORAGE + "/" + Environment.DIRECTORY_DOCUMENTS + "/AlmeTix/RestoredFiles/";

    /**
     * Shared by reference: setPhotoItemList stores the caller's list itself and getPhotoItemList
     * hands out that same list, so changes made through either are seen by all callers.
     */
    private static ArrayList<PhotoItem> photoItemList = new ArrayList<>();

    public static void setFullScreenView(Activity activity) {
        if (activity == null) return;
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView());
        // Hidden bars come back briefly on a swipe from the edge and then hide again.
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        // Only the status bar is hidden; hideBottomNavBar handles the navigation bar.
        controller.hide(WindowInsetsCompat.Type.statusBars());
    }

    public static void hideBottomNavBar(Activity activity) {
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView());
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        controller.hide(WindowInsetsCompat.Type.navigationBars());
    }

    /**
     * Applies the language stored under LANGUAGE_CODE to the resources of the given context.
     * Nothing changes while no language has been chosen.
     */
    public static void updateLanguage(Context context) {
        if (context == null) return;
        String code = PreferenceHelper.getStringValue(context, PreferenceHelper.LANGUAGE_CODE, "");
        if (code == null || code.isEmpty()) return;
        Locale locale = new Locale(code);
        // This also changes the process-wide default, which the Locale.getDefault formatting in
        // stringForTime and StorageUtil.convertStorage then follows.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        // Edits a copy of the current configuration, then passes it to updateConfiguration to
        // apply.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service or no active network counts as offline.
        if (manager == null) return false;
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The runtime permissions the vault needs to read the user's media on this Android version.
     */
    static String[] storagePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_AUDIO};
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        } else {
            return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
    }

    /**
     * True when every storage or media runtime permission is granted.
     */
    public static boolean checkPermissionGranted(Context context) {
        for (String permission : storagePermissions()) {
            // Stops at the first permission that is not granted.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when the runtime permissions are granted and, from Android 11, the hidden folder's tree
     * URI is stored with a persisted write grant.
     */
    public static boolean checkAllPermission(Context context) {
        if (!checkPermissionGranted(context)) return false;
        // Below Android 11 the runtime permissions alone are enough.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return true;
        String hideUri = PreferenceHelper.getHideUri(context);
        // A blank saved URI fails without looking at the grants.
        if (hideUri.trim().isEmpty()) return false;
        for (UriPermission permission : context.getContentResolver().getPersistedUriPermissions()) {
            // Needs an exact string match with a write grant; a read-only grant or a grant for
            // another URI does not count.
            if (permission.isWritePermission() && permission.getUri().toString().equals(hideUri)) {
                return true;
            }
        }
        return false;
    }

    public static ArrayList<PhotoItem> getPhotoItemList() {
        return photoItemList;
    }

    public static void setPhotoItemList(ArrayList<PhotoItem> list) {
        photoItemList = list;
    }

    /**
     * Edge in pixels of a square thumbnail: the list width divided by the number of columns, with
     * at least three columns so single-column lists still get small thumbnails.
     */
    public static int getImageResize(Context context, RecyclerView recyclerView) {
        int width = recyclerView.getWidth();
        // Before layout the width can be 0, so the screen width is used instead.
        if (width <= 0) {
            width = context.getResources().getDisplayMetrics().widthPixels;
        }
        int spanCount = 1;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        }
        // E.g. 1080 px wide with 4 grid columns gives 270; a linear list gives 1080 / 3 = 360.
        return width / Math.max(spanCount, 3);
    }

    public static boolean isImage(String type) {
        return type != null && type.startsWith("image/");
    }

    public static String getFileType(String fileName) {
        return getMimeType(fileName);
    }

    /**
     * MIME type from the file name's extension, or null when the extension is unknown.
     */
    public static String getMimeType(String fileName) {
        if (fileName == null) return null;
        // Lower-cased so "PHOTO.JPG" looks up "jpg" the same way "photo.jpg" does.
        String extension = FileUtils.getExtension(fileName).toLowerCase(Locale.ROOT);
        // An empty extension returns null without asking MimeTypeMap.
        return extension.isEmpty() ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }

    /**
     * Formats a duration in milliseconds as "mm:ss", or "h:mm:ss" from one hour on.
     */
    public static String stringForTime(long timeMs) {
        // Partial seconds are dropped: 3725999 ms gives 3725 s, that is 1 h, 2 min and 5 s, shown
        // as "1:02:05"; 65000 ms gives "01:05".
        long totalSeconds = timeMs / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }
}
