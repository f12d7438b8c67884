/*
 * Keeps one shared SQLiteOpenHelper for the vault and gives thin per-kind wrappers that all route
 * into a few private helpers keyed by table name. Inserts go through insertItem, trash moves and
 * restores go through setTrash, and deletions go through deleteRow. Loads go through queryItems,
 * which feeds either loadItems for the media-library item types or loadFiles for FileItem. The
 * user methods write only the row with id 1. Every call fetches the database from the helper,
 * which opens it on first use and runs onCreate if the file is new, so callers need no open or
 * close order.
 */
package com.almetix.file.vault.core.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.jiajunhui.xapp.medialoader.bean.AudioItem;
import com.jiajunhui.xapp.medialoader.bean.BaseItem;
import com.jiajunhui.xapp.medialoader.bean.PhotoItem;
import com.jiajunhui.xapp.medialoader.bean.VideoItem;

import java.util.ArrayList;
import java.util.function.Supplier;

/**
 * The vault database: one table per media kind (photos, videos, audio, camera shots, files) and
 * the user table holding the PIN and the recovery e-mail. A row stays in its table while it is in
 * the trash; the trash column tells the two apart (0 vault, 1 trash). Loaders return fresh lists
 * in ascending id order.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "vault.db";
    /**
     * Raising this makes existing installs run onUpgrade instead of onCreate, so any schema change
     * must be handled there as well as in onCreate.
     */
    private static final int DATABASE_VERSION = 1;

    private static final String TABLE_PHOTOS = "photos";
    private static final String TABLE_VIDEOS = "videos";
    private static final String TABLE_AUDIO = "audio";
    private static final String TABLE_CAMERA = "camera";
    private static final String TABLE_FILES = "files";
    private static final String TABLE_USER = "user";

    private static final String COL_ID = "id";
    private static final String COL_DISPLAY_NAME = "display_name";
    private static final String COL_PATH = "path";
    private static final String COL_NEW_PATH = "new_path";
    private static final String COL_SIZE = "size";
    private static final String COL_MIME_TYPE = "mime_type";
    private static final String COL_TRASH = "trash";
    private static final String COL_CLOUD_ID = "cloud_id";

    private static final String COL_PWD = "pwd";
    private static final String COL_QUESTION = "question";
    /**
     * Holds the recovery e-mail: updateUserEmail writes it here and getUser returns it as the
     * User's second field.
     */
    private static final String COL_ANSWER = "answer";

    /**
     * The two values of the trash column; setTrash flips a row between them and queryItems filters
     * on them.
     */
    private static final int IN_VAULT = 0;
    private static final int IN_TRASH = 1;
    /**
     * Fixed key of the user row, used by insertUser, updateUserEmail, updateUserPwd and
     * getUserData.
     */
    private static final long USER_ID = 1;

    private static DatabaseHelper instance;

    /**
     * Created lazily and synchronized, so two threads that arrive first at the same moment cannot
     * build two helpers over one file. Keeping the application context means a passed-in Activity
     * is not held for the life of the process.
     */
    public static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    private DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The five media tables share one schema, so the private helpers can work on any of them
        // given only the table name.
        for (String table : new String[]{TABLE_PHOTOS, TABLE_VIDEOS, TABLE_AUDIO, TABLE_CAMERA, TABLE_FILES}) {
            // insertItem sets neither trash nor cloud_id, so new rows take 0 and 'null1' from
            // these defaults. 'null1' is also FileItem's default couldId.
            db.execSQL("CREATE TABLE " + table + " ("
                    + COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + COL_DISPLAY_NAME + " TEXT, "
                    + COL_PATH + " TEXT, "
                    + COL_NEW_PATH + " TEXT, "
                    + COL_SIZE + " INTEGER, "
                    + COL_MIME_TYPE + " TEXT, "
                    + COL_TRASH + " INTEGER NOT NULL DEFAULT " + IN_VAULT + ", "
                    + COL_CLOUD_ID + " TEXT NOT NULL DEFAULT 'null1')");
        }
        // A plain INTEGER PRIMARY KEY without AUTOINCREMENT, because the writers below always
        // supply id 1 themselves.
        db.execSQL("CREATE TABLE " + TABLE_USER + " ("
                + COL_ID + " INTEGER PRIMARY KEY, "
                + COL_PWD + " TEXT, "
                + COL_QUESTION + " TEXT, "
                + COL_ANSWER + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // ---- user ----

    public void insertUser(String pwd, String question, String answer) {
        ContentValues values = new ContentValues();
        values.put(COL_ID, USER_ID);
        values.put(COL_PWD, pwd);
        values.put(COL_QUESTION, question);
        values.put(COL_ANSWER, answer);
        // CONFLICT_REPLACE removes an existing id-1 row and writes this one. Calling it twice
        // therefore leaves a single row with the latest PIN, question and answer.
        getWritableDatabase().insertWithOnConflict(TABLE_USER, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Returns the user with that id; when none is stored, a user with an empty PIN and answer.
     */
    public User getUser(long id) {
        // Only the PIN and the answer are read; the question column stays in the table.
        Cursor cursor = getReadableDatabase().query(TABLE_USER, new String[]{COL_PWD, COL_ANSWER},
                COL_ID + " = ?", new String[]{String.valueOf(id)}, null, null, null);
        try {
            if (cursor.moveToFirst()) {
                String pwd = cursor.getString(0);
                String answer = cursor.getString(1);
                // Null columns become empty strings so callers need no null checks. For example, a
                // row created by updateUserPwd alone has a null answer and yields a User with that
                // PIN and "".
                return new User(pwd == null ? "" : pwd, answer == null ? "" : answer);
            }
            // No matching row, as before first setup: both fields come back empty rather than
            // null.
            return new User("", "");
        } finally {
            // The finally block closes the cursor on both return paths.
            cursor.close();
        }
    }

    public User getUserData() {
        return getUser(USER_ID);
    }

    public void updateUserEmail(String email) {
        ContentValues values = new ContentValues();
        values.put(COL_ANSWER, email);
        // This is an update only. If no user row exists yet, it matches nothing and the e-mail is
        // not stored; updateUserPwd handles that case differently.
        getWritableDatabase().update(TABLE_USER, values, COL_ID + " = ?", new String[]{String.valueOf(USER_ID)});
    }

    /**
     * Stores a new PIN for the user, keeping the recovery e-mail.
     */
    public void updateUserPwd(String pwd) {
        ContentValues values = new ContentValues();
        values.put(COL_PWD, pwd);
        SQLiteDatabase db = getWritableDatabase();
        // Updating first keeps the stored question and answer. Only when no id-1 row exists
        // (update returns 0) is a new row inserted, and its question and answer are null.
        if (db.update(TABLE_USER, values, COL_ID + " = ?", new String[]{String.valueOf(USER_ID)}) == 0) {
            // The id is added only for the insert, because the update already targets id 1 through
            // its where clause.
            values.put(COL_ID, USER_ID);
            db.insert(TABLE_USER, null, values);
        }
    }

    // ---- inserts ----

    public void insertImage(String displayName, String path, String newPath, long size, String mimeType) {
        insertItem(TABLE_PHOTOS, displayName, path, newPath, size, mimeType);
    }

    public void insertVideo(String displayName, String path, String newPath, long size, String mimeType) {
        insertItem(TABLE_VIDEOS, displayName, path, newPath, size, mimeType);
    }

    public void insertAudioImage(String displayName, String path, String newPath, long size, String mimeType) {
        insertItem(TABLE_AUDIO, displayName, path, newPath, size, mimeType);
    }

    public void insertCameraImage(String displayName, String path, String newPath, long size, String mimeType) {
        insertItem(TABLE_CAMERA, displayName, path, newPath, size, mimeType);
    }

    public void insertFile(String displayName, String path, String newPath, long size, String mimeType) {
        insertItem(TABLE_FILES, displayName, path, newPath, size, mimeType);
    }

    /** The viewer's rename: the row of the vault it was opened from (camera, files, else photos). */
    public void updateImgName(int id, String displayName, boolean camera, boolean files) {
        // camera takes precedence over files, and the photos table is used when both are false.
        // For example, camera=false and files=true renames the row in the files table.
        updateColumn(camera ? TABLE_CAMERA : files ? TABLE_FILES : TABLE_PHOTOS, id, COL_DISPLAY_NAME, displayName);
    }

    /** The hidden copy's new location after a rename in the viewer. */
    public void updateImgPath(int id, String newPath, boolean camera, boolean files) {
        // The same table choice as updateImgName; only new_path changes, and the original path
        // column is kept.
        updateColumn(camera ? TABLE_CAMERA : files ? TABLE_FILES : TABLE_PHOTOS, id, COL_NEW_PATH, newPath);
    }

    private void updateColumn(String table, int id, String column, String value) {
        ContentValues values = new ContentValues();
        values.put(column, value);
        // An id with no row in the chosen table changes nothing and raises no error.
        getWritableDatabase().update(table, values, COL_ID + " = ?", new String[]{String.valueOf(id)});
    }

    // ---- loaders ----

    public ArrayList<PhotoItem> getAllImages() {
        // Vault rows only; each trash loader passes IN_TRASH to the same helper.
        return loadItems(TABLE_PHOTOS, IN_VAULT, PhotoItem::new);
    }

    public ArrayList<PhotoItem> getTrashPhoto() {
        return loadItems(TABLE_PHOTOS, IN_TRASH, PhotoItem::new);
    }

    public ArrayList<PhotoItem> getCameraImages() {
        // Camera rows load as PhotoItem, the same type as photos, so the list type does not reveal
        // which table they came from.
        return loadItems(TABLE_CAMERA, IN_VAULT, PhotoItem::new);
    }

    public ArrayList<PhotoItem> getTrashCamera() {
        return loadItems(TABLE_CAMERA, IN_TRASH, PhotoItem::new);
    }

    public ArrayList<VideoItem> getAllVideos() {
        return loadItems(TABLE_VIDEOS, IN_VAULT, VideoItem::new);
    }

    public ArrayList<VideoItem> getTrashVideo() {
        return loadItems(TABLE_VIDEOS, IN_TRASH, VideoItem::new);
    }

    public ArrayList<AudioItem> getAllAudio() {
        return loadItems(TABLE_AUDIO, IN_VAULT, AudioItem::new);
    }

    public ArrayList<AudioItem> getTrashAudio() {
        return loadItems(TABLE_AUDIO, IN_TRASH, AudioItem::new);
    }

    /**
     * Files go through loadFiles because FileItem is built through its constructor rather than the
     * BaseItem setters.
     */
    public ArrayList<FileItem> getAllFiles() {
        return loadFiles(IN_VAULT);
    }

    public ArrayList<FileItem> getTrashFiels() {
        return loadFiles(IN_TRASH);
    }

    // ---- trash ----

    public void moveTrashPhoto(int id) {
        // Only the flag changes; name, paths and size stay, so reCoverPhoto puts the row back
        // exactly as it was.
        setTrash(TABLE_PHOTOS, id, IN_TRASH);
    }

    public void moveTrashVideo(int id) {
        setTrash(TABLE_VIDEOS, id, IN_TRASH);
    }

    public void moveTrashAudio(int id) {
        setTrash(TABLE_AUDIO, id, IN_TRASH);
    }

    public void moveTrashCamera(int id) {
        setTrash(TABLE_CAMERA, id, IN_TRASH);
    }

    public void moveTrashFile(int id) {
        setTrash(TABLE_FILES, id, IN_TRASH);
    }

    /**
     * Clears the flag, so the row shows up again in getAllImages and drops out of getTrashPhoto.
     */
    public void reCoverPhoto(int id) {
        setTrash(TABLE_PHOTOS, id, IN_VAULT);
    }

    public void reCoverVideo(int id) {
        setTrash(TABLE_VIDEOS, id, IN_VAULT);
    }

    public void reCoverAudio(int id) {
        setTrash(TABLE_AUDIO, id, IN_VAULT);
    }

    public void reCoverCamera(int id) {
        setTrash(TABLE_CAMERA, id, IN_VAULT);
    }

    public void reCoverFile(int id) {
        setTrash(TABLE_FILES, id, IN_VAULT);
    }

    // ---- deletes ----

    public void deletePhotoItem(int id) {
        // Removes the row whatever its trash flag, the same statement deletePhotoTrash runs; no
        // file on disk is touched here.
        deleteRow(TABLE_PHOTOS, id);
    }

    public void deleteVideoItem(int id) {
        deleteRow(TABLE_VIDEOS, id);
    }

    public void deleteAudioItem(int id) {
        deleteRow(TABLE_AUDIO, id);
    }

    public void deleteCameraPhotoItem(int id) {
        deleteRow(TABLE_CAMERA, id);
    }

    public void deleteFileItem(int id) {
        deleteRow(TABLE_FILES, id);
    }

    /**
     * Drops the trash entry of a backed-up photo; the hidden file itself is left to the caller.
     */
    public void deletePhotoTrash(int id) {
        deleteRow(TABLE_PHOTOS, id);
    }

    public void deleteVideoTrash(int id) {
        deleteRow(TABLE_VIDEOS, id);
    }

    public void deleteAudioTrash(int id) {
        deleteRow(TABLE_AUDIO, id);
    }

    public void deleteCameraTrash(int id) {
        deleteRow(TABLE_CAMERA, id);
    }

    public void deleteFileTrash(int id) {
        deleteRow(TABLE_FILES, id);
    }

    // ---- internals ----

    private void insertItem(String table, String displayName, String path, String newPath, long size, String mimeType) {
        // The id comes from AUTOINCREMENT, and the row id that insert returns is discarded, so
        // callers must reload to learn it.
        ContentValues values = new ContentValues();
        values.put(COL_DISPLAY_NAME, displayName);
        values.put(COL_PATH, path);
        values.put(COL_NEW_PATH, newPath);
        values.put(COL_SIZE, size);
        values.put(COL_MIME_TYPE, mimeType);
        getWritableDatabase().insert(table, null, values);
    }

    private void setTrash(String table, int id, int trash) {
        ContentValues values = new ContentValues();
        values.put(COL_TRASH, trash);
        // Setting a flag the row already has still matches it and leaves it unchanged, so repeated
        // moves are harmless.
        getWritableDatabase().update(table, values, COL_ID + " = ?", new String[]{String.valueOf(id)});
    }

    private void deleteRow(String table, int id) {
        // An unknown id deletes nothing and raises no error.
        getWritableDatabase().delete(table, COL_ID + " = ?", new String[]{String.valueOf(id)});
    }

    private Cursor queryItems(String table, int trash) {
        // This column order fixes the cursor indexes 0 to 6 that loadItems and loadFiles read, so
        // reordering it shifts every getter. Rows come back oldest id first.
        return getReadableDatabase().query(table,
                new String[]{COL_ID, COL_DISPLAY_NAME, COL_PATH, COL_NEW_PATH, COL_SIZE, COL_MIME_TYPE, COL_CLOUD_ID},
                COL_TRASH + " = ?", new String[]{String.valueOf(trash)}, null, null, COL_ID + " ASC");
    }

    /**
     * The factory makes an empty item and the setters fill it, so one loop serves photos, camera,
     * video and audio. An empty table gives an empty list, never null.
     */
    private <T extends BaseItem> ArrayList<T> loadItems(String table, int trash, Supplier<T> factory) {
        ArrayList<T> items = new ArrayList<>();
        Cursor cursor = queryItems(table, trash);
        try {
            while (cursor.moveToNext()) {
                // A fresh object is made for every row, so list entries never share state.
                T item = factory.get();
                item.setId(cursor.getInt(0));
                item.setDisplayName(cursor.getString(1));
                item.setPath(cursor.getString(2));
                item.setNewPath(cursor.getString(3));
                item.setSize(cursor.getLong(4));
                item.setMimeType(cursor.getString(5));
                item.setCouldId(cursor.getString(6));
                items.add(item);
            }
        } finally {
            // The finally block closes the cursor even if a getter throws.
            cursor.close();
        }
        return items;
    }

    private ArrayList<FileItem> loadFiles(int trash) {
        ArrayList<FileItem> items = new ArrayList<>();
        Cursor cursor = queryItems(TABLE_FILES, trash);
        try {
            while (cursor.moveToNext()) {
                // FileItem has no id setter, so the constructor takes id through mime type in
                // cursor order. The cloud id is set afterwards because the constructor has no
                // parameter for it.
                FileItem item = new FileItem(cursor.getInt(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getLong(4), cursor.getString(5));
                item.setCouldId(cursor.getString(6));
                items.add(item);
            }
        } finally {
            cursor.close();
        }
        return items;
    }
}
