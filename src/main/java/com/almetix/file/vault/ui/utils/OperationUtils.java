/*
 * Moves media files between their public locations and a hidden store, and shares or opens copies
 * of hidden items in other apps. Sharing and opening first copy the item into
 * EasyApplication.TEMP_COPY_FOLDER through copyTemporaryToFolder and expose that copy via
 * FileProvider, so deleteTempFolder clears what they leave behind. hideFiles copies each source
 * into the hidden store, removes its MediaStore rows and records it through insertFilesinDB, while
 * unHideFile copies a hidden item back into MediaStore and then deletes the hidden copy. Behaviour
 * splits on the platform level: from R on, writes go through MediaStore inserts or a document tree
 * granted earlier, and below R through plain file paths. An int id selects the media table or
 * database call: 1 images, 2 video and 4 audio in MediaStore, with other values falling back to
 * the Files table.
 */
package com.almetix.file.vault.ui.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;
import androidx.documentfile.provider.DocumentFile;

import com.google.api.services.drive.Drive;
import com.jiajunhui.xapp.medialoader.bean.AudioItem;
import com.jiajunhui.xapp.medialoader.bean.BaseItem;
import com.jiajunhui.xapp.medialoader.bean.PhotoItem;
import com.almetix.file.vault.EasyApplication;
import com.almetix.file.vault.R;
import com.almetix.file.vault.core.db.DatabaseHelper;
import com.almetix.file.vault.core.db.FileItem;
import com.almetix.file.vault.model.CreateFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds only static helpers and one constant, so no call depends on instance state; the public
 * no-argument constructor creates nothing that any method uses.
 */
public class OperationUtils {
    private static final String TAG = "OperationUtils";

    public OperationUtils() {
    }

    /**
     * Removes only the direct children of the temp copy folder; a child that is a non-empty
     * directory survives its delete, and then the folder delete returns false, which is only
     * logged.
     */
    public static void deleteTempFolder(){
        File mainDirectory = new File(EasyApplication.TEMP_COPY_FOLDER);
        if (mainDirectory.exists()){
            File[] list = mainDirectory.listFiles();
            if (list != null && list.length > 0) {
                for (File item : list) {
                    item.delete();
                }
            }
            boolean isDeleted = mainDirectory.delete();
            Log.i(TAG, "onCreate: isDeleted :- " + isDeleted);

        }
    }

    public static boolean isContentUri(String path) {
        return path.startsWith("content://");
    }

    /**
     * Registers an existing file with MediaStore by writing its absolute path into the DATA
     * column; the Uri returned by insert is discarded.
     */
    public static void addImageToGallery(Context context, String filePath, String mimeType,int id) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        values.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
        values.put(MediaStore.MediaColumns.DATA, filePath);

        Uri mediaContent;
        // Same id-to-table mapping as hideFiles: 1 images, 4 audio, 2 video, and anything else
        // goes to the generic external Files table.
        switch (id){
            case 1:
                mediaContent = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                break;
            case 4:
                mediaContent = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                break;
            case 2:
                mediaContent = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                break;
            default:
                mediaContent  = MediaStore.Files.getContentUri("external");
        }
        context.getContentResolver().insert(mediaContent, values);
        Log.e(TAG,"addImageToGallery filePath: "+filePath);
    }

    /**
     * Copies the hidden item to the temp folder first so FileProvider can serve it; if the copy
     * fails, nothing is shared.
     */
    public static void shareImage(Context context, String mPath, String fileName) {
        File file = copyTemporaryToFolder(context, mPath, fileName);
        Log.i(TAG, "shareImage: file :- " + file);
        if (file == null) return;
        Intent intentShareFile = new Intent(Intent.ACTION_SEND);

        // The authority is the package name plus ".provider" and has to match the FileProvider
        // authority the app declares, otherwise getUriForFile throws IllegalArgumentException.
        Uri photoURI = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        // The MIME type is taken from the temp copy's file Uri rather than from the source, so it
        // follows the file name given to the copy.
        intentShareFile.setType(FileUtils.getMimeType(context, Uri.fromFile(file)));
        intentShareFile.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.app_name));
        intentShareFile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intentShareFile.putExtra(Intent.EXTRA_STREAM, photoURI);
        context.startActivity(intentShareFile);
    }

    /**
     * Get the Uri's of selected media
     *
     * @param selectedPhotos list of selected media
     * @param context        Activity Context
     */
    public static void shareMultipleImages(Context context, ArrayList<PhotoItem> selectedPhotos, String type) {
        // Builds one multi-item share; items whose newPath is blank or no longer exists are
        // skipped, so a selection where nothing exists still starts the chooser with an empty
        // stream list.
        Intent sendIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.app_name));
        Uri photoURI;
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        ArrayList<Uri> imageUris = new ArrayList<Uri>();
        sendIntent.setType(type);
        File file;
        boolean isExits;
        for (BaseItem photoItem : selectedPhotos) {
            String newPath = photoItem.newPath;
            Log.e(TAG, "shareMultipleImages--> : " + newPath);
            // A content Uri is checked through DocumentFile and a plain path through File, because
            // File.exists cannot resolve content Uris.
            if (newPath != null && !newPath.trim().isEmpty()) {
                if (isContentUri(newPath)) {
                    DocumentFile documentFile = DocumentFile.fromSingleUri(context, Uri.parse(newPath));
                    isExits = documentFile != null && documentFile.exists();
                } else
                    isExits = new File(newPath).exists();
            } else isExits = false;
            if (isExits) {
                file = copyTemporaryToFolder(context, photoItem.newPath, photoItem.displayName);
                // A single failed copy returns from the whole method, so no share starts at all
                // even when earlier items were copied.
                if (file == null) return;
                photoURI = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
                imageUris.add(photoURI);
            }

        }
        // The ArrayList is written as a parcelable list extra, which is the form
        // ACTION_SEND_MULTIPLE expects for EXTRA_STREAM.
        sendIntent.putExtra(Intent.EXTRA_STREAM, imageUris);
        context.startActivity(sendIntent);
    }

    /**
     * Same flow as shareMultipleImages applied to audio items: skip missing entries, copy each one
     * to the temp folder, abort on the first failed copy, then share all FileProvider Uris
     * together.
     */
    public static void shareMultipleAudios(Context context, ArrayList<AudioItem> selectedAudios, String type) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.app_name));
        Uri photoURI;
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        ArrayList<Uri> imageUris = new ArrayList<Uri>();
        sendIntent.setType(type);
        File file;
        boolean isExits;
        for (BaseItem audioItem : selectedAudios) {
            String newPath = audioItem.newPath;
            Log.e(TAG, "shareMultipleImages--> : " + newPath);
            if (newPath != null && !newPath.trim().isEmpty()) {
                if (isContentUri(newPath)) {
                    DocumentFile documentFile = DocumentFile.fromSingleUri(context, Uri.parse(newPath));
                    isExits = documentFile != null && documentFile.exists();
                } else
                    isExits = new File(newPath).exists();
            } else isExits = false;
            if (isExits) {
                file = copyTemporaryToFolder(context, audioItem.newPath, audioItem.displayName);
                if (file == null) return;
                photoURI = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
                imageUris.add(photoURI);
            }

        }
        sendIntent.putExtra(Intent.EXTRA_STREAM, imageUris);
        context.startActivity(sendIntent);
    }

    /**
     * Copy selected media to the temporary folder
     *
     * @param context    Activity Context
     * @param path       Path or content uri of the media
     * @param fileName   Name of Selected media
     * @return the copied file, or null if copying failed
     */
    public static File copyTemporaryToFolder(Context context, String path, String fileName) {
        // Both a content Uri and a file path are turned into a Uri so that a single
        // ContentResolver.openInputStream call reads either kind of source.
        File file;
        try {
            InputStream in;
            Uri srcUri;
            if (isContentUri(path)) {
                srcUri = Uri.parse(path);
            } else {
                file = new File(path);
                srcUri = Uri.fromFile(file);
            }

            // Only the parent directory of the location returned by getTargetLocation is used; the
            // copy itself is always named fileName in that directory.
            File targetLocation = FileUtils.getTargetLocation(EasyApplication.TEMP_COPY_FOLDER + File.separator + fileName);
            file = new File(targetLocation.getParent(), fileName);
            in = context.getContentResolver().openInputStream(srcUri);
            FileUtils.copy(in, new FileOutputStream(file));
            return file;
        } catch (Exception exception) {
            // Any failure, such as a missing source or an unwritable folder, ends here and the
            // method returns null, which every caller in this class checks before building a Uri.
            exception.printStackTrace();
        }
        return null;
    }

    /**
     * Opens one hidden photo in an external viewer through a chooser; the viewer reads a temp
     * copy, never the hidden file itself.
     */
    public static void openWith(Context context, PhotoItem item) {
        Intent fullImageIntent = new Intent(Intent.ACTION_VIEW);
        File file = copyTemporaryToFolder(context, item.newPath, item.displayName);
        if (file == null) return;
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        fullImageIntent.setDataAndType(uri, FileUtils.getMimeType(context, Uri.fromFile(file)));
        fullImageIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(fullImageIntent, "Open With"));
    }

    /**
     * Create a new hidden file using system api for android 10 and above
     * To use SecondaryStorage for file creation
     *
     * @param context  Activity Context
     * @param fileName Name of the new file
     * @param mimeType Mimetype of media i.e png,jpeg,mp4 like
     * @param append   not used
     * @return {@link Uri} of new File
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    static Uri createFileAboveQ(Context context, String fileName, String mimeType, boolean append) {
        // Needs a tree Uri stored earlier through PreferenceHelper.getHideUri;
        // takePersistableUriPermission throws SecurityException if that tree was never granted,
        // and hideFiles catches this per item.
        Uri src = Uri.parse(PreferenceHelper.getHideUri(context));
        context.getContentResolver().takePersistableUriPermission(src, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        // The file is created at "/" plus fileName relative to the tree's root document, so the
        // new file sits directly under the granted folder.
        String rootId = DocumentsContract.getTreeDocumentId(src);
        String srcDirPath = File.separator + fileName;
        CreateFile newFile = new CreateFile(context, context.getContentResolver(), srcDirPath, src, rootId, false, "", false, mimeType);
        newFile.createNewFile(true, true);
        return newFile.blankUri;
    }

    /**
     * Remove or move to trash  media item from source
     *
     * @param pos             position of selected Item
     * @param path            Path of selected media
     * @param dbHelper        {@link DatabaseHelper} instance
     * @param isCheckedTrash  should move to trash or not
     * @param isCheckedBackup if cloud is logged in or not
     */
    public static void deleteImageVideoFile(Context context, int pos, String path, DatabaseHelper dbHelper,
                                            boolean isCheckedTrash, boolean isCheckedBackup, Drive mDriveService, int id ) {
        // Trash moves only update the database and leave the file in place, while a permanent
        // delete removes the file first and then its database row.
        Log.i(TAG, "deletePhoto: isCheckedTrash :- " + isCheckedTrash + " isCheckCloud :- " + isCheckedBackup);
        if (isCheckedTrash) {
            // Trash mapping: 1 photo, 4 audio, 2 video, 5 camera, 3 file; any other id moves
            // nothing.
            switch (id){
                case 1:
                    dbHelper.moveTrashPhoto(pos);
                    break;
                case 4:
                    dbHelper.moveTrashAudio(pos);
                    break;
                case 2:
                    dbHelper.moveTrashVideo(pos);
                    break;
                case 5:
                    dbHelper.moveTrashCamera(pos);
                    break;
                case 3:
                    dbHelper.moveTrashFile(pos);
                    break;
            }
        } else {
            // A blank or null path skips the file deletion but still removes the database row
            // below; an id outside 1 to 5 deletes the file and leaves the row.
            if (path != null && !path.trim().isEmpty()) {
                if (isContentUri(path)) {
                    DocumentFile documentFile = DocumentFile.fromSingleUri(context, Uri.parse(path));
                    if (documentFile != null && documentFile.exists())
                        documentFile.delete();
                } else {
                    File file = new File(path);
                    if (file.exists()) {
                        file.delete();
                    }
                }
            }

            switch (id){
                case 1:
                    dbHelper.deletePhotoItem(pos);
                    break;
                case 4:
                    dbHelper.deleteAudioItem(pos);
                    break;
                case 2:
                    dbHelper.deleteVideoItem(pos);
                    break;
                case 5:
                    dbHelper.deleteCameraPhotoItem(pos);
                    break;
                case 3:
                    dbHelper.deleteFileItem(pos);
                    break;
            }
        }
    }

    /**
     * Inserts one row per item, choosing the table from item.getId(): 1 image, 4 audio, 2 video, 3
     * camera image, and every other id goes to insertFile.
     */
    public static void insertFilesinDB(ArrayList<FileItem> fileItem, DatabaseHelper databaseHelper){
        for (FileItem item :fileItem){
            int id = item.getId();
            Log.e(TAG, "insertFilesinDB: "+id);
            switch (id){
                case 1:
                    databaseHelper.insertImage(item.getDisplayName(), item.getPath(), item.getNewPath(),item.getSize(),item.getMimeType());
                    break;
                case 4:
                    databaseHelper.insertAudioImage(item.getDisplayName(), item.getPath(), item.getNewPath(),item.getSize(),item.getMimeType());
                    break;
                case 2:
                    databaseHelper.insertVideo(item.getDisplayName(), item.getPath(), item.getNewPath(),item.getSize(),item.getMimeType());
                    break;
                case 3:
                    databaseHelper.insertCameraImage(item.getDisplayName(), item.getPath(), item.getNewPath(),item.getSize(),item.getMimeType());
                    break;
                default:
                    databaseHelper.insertFile(item.getDisplayName(), item.getPath(), item.getNewPath(),item.getSize(),item.getMimeType());

            }
        }

    }

    /**
     * Restores one hidden item to public storage, then deletes the hidden copy at newPath; returns
     * true only when every step runs without an exception.
     */
    public static boolean unHideFile(Context mContext, String path, String newPath, String newUnHidePath, int id) {
        if (newPath == null || newPath.trim().isEmpty()) {
            return false;
        }
        Log.i(TAG, "unHideFile: newUnHidePath :- " + newUnHidePath);

        Log.i(TAG, "unHideFile: newPath :- " + newPath);
        if (newUnHidePath != null && !newUnHidePath.trim().isEmpty()) {
            isContentUri(newUnHidePath);
        }

        // The restored name comes from newUnHidePath passed through getTargetLocation and
        // getOriginalFileName, and dstFile is that name placed in the target's parent directory.
        File targetFile = FileUtils.getTargetLocation(newUnHidePath);
        String fileName = FileUtils.getOriginalFileName(targetFile.getName());

        File dstFile = new File(targetFile.getParent(), fileName);
        // The MIME type is guessed from the destination name, so it matches the name written into
        // MediaStore.
        String mimeType = FileUtils.getMimeType(mContext, Uri.fromFile(dstFile));

        //Setting up FileInputStream
        Uri redSrc;
        if (!isContentUri(newPath))
            redSrc = Uri.fromFile(new File(newPath));
        else {
            redSrc = Uri.parse(newPath);
        }
        ContentResolver resolver = mContext.getContentResolver();
        try {
            InputStream fIn = resolver.openInputStream(redSrc);
            // From R on the file is written through a MediaStore insert instead of a direct path,
            // so the stream opened above is closed and each branch opens the source again for its
            // own channel copy.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                //above Vc method for creating files
                if (fIn != null) fIn.close();

                // The table is chosen by the extension of the original path: an "mp4" extension
                // goes to Video regardless of id; otherwise id 4 goes to Audio and everything else
                // to Images.
                if (isVideo(new File(path).getName())) {

                    ContentValues values = new ContentValues();
                    // DISPLAY_NAME drops only the last extension ("trip.v2.mp4" is stored as "trip.v2");
                    // MediaStore adds it back from the MIME type.
                    values.put(MediaStore.Video.Media.DISPLAY_NAME, dstFile.getName().replaceFirst("\\.[^.]*$", ""));
                    values.put(MediaStore.Video.Media.MIME_TYPE, mimeType);
                    values.put(MediaStore.Video.Media.RELATIVE_PATH, "Pictures/AlmeTix/RestoredImage/");

                    Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);

                    // The casts assume the resolver returns file-backed streams; a
                    // ClassCastException reaches the outer catch and the method returns false
                    // before the hidden copy is deleted.
                    FileInputStream fis = (FileInputStream) resolver.openInputStream(redSrc);

                    FileOutputStream fos = (FileOutputStream) resolver.openOutputStream(uri);

                    FileChannel src = fis.getChannel();
                    FileChannel dest = fos.getChannel();

                    try {
                        // transferFrom copies src.size() bytes starting at position 0 of the new
                        // MediaStore file.
                        dest.transferFrom(src, 0, src.size());
                        src.close();
                        dest.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        src.close();
                        dest.close();
                        // Returning here skips the deletion at the end, so a failed copy leaves
                        // the hidden item in place.
                        return false;
                    }

                    // Queries the new row's DATA path; the returned string is not used.
                    getPath(uri, mContext);

                } else {
                    Log.e(TAG, "unHideFile from: " + id);
                    if (id == 4) {

                        ContentValues values = new ContentValues();
                        Log.e(TAG, "unHideFile getName: " + dstFile.getName());
                        values.put(MediaStore.Audio.Media.DISPLAY_NAME, dstFile.getName().replaceFirst("\\.[^.]*$", ""));
                        values.put(MediaStore.Audio.Media.MIME_TYPE, mimeType);

                        Uri uri = null;

                        try {
                            // The audio entry first tries the Audio table under Pictures; if that
                            // insert throws, it retries in the Files table under Documents with
                            // the same subfolder.
                            values.put(MediaStore.Audio.Media.RELATIVE_PATH, "Pictures/AlmeTix/RestoredAudio/");
                            uri = resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
                        } catch (Exception e) {
                            values.put(MediaStore.Audio.Media.RELATIVE_PATH, Environment.DIRECTORY_DOCUMENTS + "/AlmeTix/RestoredAudio/");
                            uri = resolver.insert(MediaStore.Files.getContentUri("external"), values);
                        }

                        try {
                            FileInputStream fis = (FileInputStream) resolver.openInputStream(redSrc);

                            FileOutputStream fos = (FileOutputStream) resolver.openOutputStream(uri);

                            FileChannel src = fis.getChannel();
                            FileChannel dest = fos.getChannel();

                            dest.transferFrom(src, 0, src.size());
                            src.close();
                            dest.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                            return false;
                        }

                        getPath(uri, mContext);


                    } else {

                        ContentValues values = new ContentValues();
                        values.put(MediaStore.Images.Media.DISPLAY_NAME, dstFile.getName().replaceFirst("\\.[^.]*$", ""));
                        values.put(MediaStore.Images.Media.MIME_TYPE, mimeType);

                        Uri uri = null;

                        // If the Images table rejects this insert, the catch stores the image in
                        // the Files table under Documents instead, keeping the
                        // AlmeTix/RestoredImage subfolder.
                        try {
                            values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/AlmeTix/RestoredImage/");
                            uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                        } catch (Exception e) {
                            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DOCUMENTS + "/AlmeTix/RestoredImage/");
                            uri = resolver.insert(MediaStore.Files.getContentUri("external"), values);
                        }

                        try {
                            FileInputStream fis = (FileInputStream) resolver.openInputStream(redSrc);

                            FileOutputStream fos = (FileOutputStream) resolver.openOutputStream(uri);

                            FileChannel src = fis.getChannel();
                            FileChannel dest = fos.getChannel();

                            dest.transferFrom(src, 0, src.size());
                            src.close();
                            dest.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                            return false;
                        }

                        getPath(uri, mContext);
                    }
                }
            } else {
                //below Vc method for creating files
                FileOutputStream fOut = new FileOutputStream(dstFile);
                // Transfer bytes from in to out

                FileUtils.copy(fIn, fOut);
                // Below R the bytes are copied straight to dstFile, and the file is then
                // registered with MediaStore using the id-based table from addImageToGallery.
                addImageToGallery(mContext, dstFile.getAbsolutePath(), mimeType, id);
            }

            // Only after a successful restore is the hidden copy removed; documentFile is
            // dereferenced without a null check, so a null result lands in the generic catch and
            // returns false.
            if (isContentUri(newPath)) {
                DocumentFile documentFile = DocumentFile.fromSingleUri(mContext, Uri.parse(newPath));
                if (documentFile.exists())
                    documentFile.delete();
            } else {
                File file = new File(newPath);
                if (file.exists())
                    file.delete();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (Exception exception) {
            exception.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Reads the DATA column of the first row for the Uri; returns null only when the query returns
     * no cursor, and throws if the provider lacks that column.
     */
    public static String getPath(Uri uri, Context mContext) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = mContext.getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) return null;
        else {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            String s = cursor.getString(column_index);
            cursor.close();
            return s;
        }
    }

    /**
     * Finds the last dot and tests whether the text after it starts with "mp4", case-sensitively:
     * "clip.mp4" is true, "clip.MP4" is false.
     */
    public static boolean isVideo(String newName) {
        String fileExtension = null;
        char[] arr = newName.toCharArray();
        // The loop stops before index 0, so a leading dot is never treated as a separator: ".mp4"
        // has no extension here and gives false.
        for (int i = arr.length - 1; i > 0; i--) {
            if (arr[i] == '.') {
                fileExtension = newName.substring(i + 1, newName.length());
                break;
            }
        }
        Log.e(TAG, "isVideo mimeType: " + fileExtension);
        if (fileExtension != null && fileExtension.startsWith("mp4")) {
            return true;
        }
        return false;
    }

    /**
     * Hides every entry of mediaSet, whose key is the source file path and whose value is the Uri
     * that is read, and returns the source Uris that still exist after hiding on R and later.
     */
    public static ArrayList<Uri> hideFiles(Context mContext, HashMap<String, Uri> mediaSet, DatabaseHelper dbHelper, int id, updateProgressInterface listener) {
        int progressPos = 0;
        ArrayList<Uri> fileItems = new ArrayList<>();
        String dstPath;

        for (Map.Entry<String, Uri> mediaItems : mediaSet.entrySet()) {
            String srcPath = mediaItems.getKey();
            Uri srcUri = mediaItems.getValue();

            File srcFile = new File(srcPath);
            String originalName = srcFile.getName();
            // The counter rises for every entry, including failed ones, so the value passed to the
            // listener is the 1-based position in map iteration order.
            progressPos++;

            // The MIME type is derived from the path string parsed as a Uri, not from srcUri.
            String mimeType = FileUtils.getMimeType(mContext, Uri.parse(srcFile.getPath()));

            //Setting up FileOutputStream

            ContentResolver resolver = mContext.getContentResolver();

            InputStream in = null;
            OutputStream fOut = null;
            try {
                //Setting up FileInputStream
                in = resolver.openInputStream(srcUri);

                File hiddPath = null;
                Uri uri = null;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                    //above Vc method for creating files
                    try {
                        // From R on the hidden copy is created in the granted document tree; on
                        // failure dstPath is "" and fOut stays null, so the copy below throws and
                        // the generic catch skips this entry.
                        uri = createFileAboveQ(mContext, originalName, mimeType, true);

                        fOut = resolver.openOutputStream(uri, "w");
                        dstPath = uri.toString();
                    } catch (Exception e) {
                        uri = null;
                        e.printStackTrace();
                        dstPath = "";
                    }

                } else {
                    // Below R the hidden folder depends on id: 1, 2 and 4 use their own Utils
                    // folders and every other id uses Utils.nohideFile.
                    String hideFolderPath = "";
                    switch (id) {
                        case 1:
                            hideFolderPath = Utils.nohideImage;
                            break;
                        case 2:
                            hideFolderPath = Utils.nohideVideo;
                            break;
                        case 4:
                            hideFolderPath = Utils.nohideAudio;
                            break;
                        default:
                            hideFolderPath = Utils.nohideFile;
                    }

                    hiddPath = FileUtils.getTargetLocation(hideFolderPath + originalName);
                    fOut = new FileOutputStream(hiddPath);

                    dstPath = hiddPath.getPath();
                }

                // Only a source path that exists on disk is copied and recorded; an entry whose
                // key path is missing produces no copy, no database row and no listener call.
                if (srcFile.exists()) {
                    FileUtils.copy(in, fOut);
                    Uri contentUri;

                    if (id == 1) {
                        contentUri = MediaStore.Images.Media.getContentUri("external");
                    } else if (id == 2) {
                        contentUri = MediaStore.Video.Media.getContentUri("external");
                    } else if (id == 4) {
                        contentUri = MediaStore.Audio.Media.getContentUri("external");
                    } else {
                        contentUri = MediaStore.Files.getContentUri("external");
                    }
                    // The length is captured before anything is deleted, because File.length
                    // returns 0 for a missing file and the recorded size would otherwise be lost.
                    long srcLength = srcFile.length();
                    String[] selectionArgs = new String[]{
                            srcFile.getAbsolutePath()
                    };

                    // MediaStore rows are removed by matching the DATA column against the source's
                    // absolute path in the table chosen from id.
                    String selection = MediaStore.Files.FileColumns.DATA + "=?";
                    resolver.delete(contentUri, selection, selectionArgs);


                    resolver.delete(
                            contentUri,
                            MediaStore.Files.FileColumns.DATA + "=?",
                            new String[]{srcFile.getAbsolutePath()}

                    );


                    // The source is checked again after the rows are removed. The outcome picks
                    // how the item is reported through the listener and recorded in the
                    // database.
                    if (srcFile.exists()) {
                        // On R and later the source is not deleted here; the item goes to
                        // updateProgressAbove13 with its FileItem, and its Uri is added to the
                        // returned list.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            try {
                                if (srcFile.exists()) {
                                    FileItem item = new FileItem(id, srcFile.getName(), srcFile.getAbsolutePath(), dstPath, srcFile.length(), mimeType);
                                    listener.updateProgressAbove13(progressPos, srcFile.getName(), dstPath, item);

                                    fileItems.add(srcUri);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Below R the row is written to the database at once, progress is
                            // reported, and the source file is deleted directly.
                            FileItem item = new FileItem(id, srcFile.getName(), srcFile.getAbsolutePath(), dstPath, srcFile.length(), mimeType);

                            ArrayList<FileItem> fileItems1 = new ArrayList<>();
                            fileItems1.add(item);
                            insertFilesinDB(fileItems1, dbHelper);

                            listener.updateProgress(progressPos, srcFile.getName());
                            srcFile.delete();
                        }

                    } else {
                        // Taken when the source has already disappeared: the row is recorded with
                        // the length saved earlier, since srcFile.length would now give 0.
                        FileItem item = new FileItem(id, srcFile.getName(), srcFile.getAbsolutePath(), dstPath, srcLength, mimeType);

                        ArrayList<FileItem> fileItems1 = new ArrayList<>();
                        fileItems1.add(item);
                        insertFilesinDB(fileItems1, dbHelper);
                        listener.updateProgress(progressPos, srcFile.getName());
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Both streams are closed per entry even after a failure, so one bad item does not
                // leave handles open for the rest of the loop.
                try {
                    if (in != null) {
                        in.close();
                    }
                } catch (IOException ex) {
                    ex.printStackTrace();
                }


                try {
                    if (fOut != null) {
                        fOut.close();
                    }
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
        // The list holds only R-and-later sources that still existed after hiding; below R it is
        // always empty.
        return fileItems;
    }
}
