/*
 * Holds one files-vault record. DatabaseHelper.loadFiles fills it through the six-argument
 * constructor and then setCouldId.
 */
package com.almetix.file.vault.core.db;

import java.io.Serializable;

/**
 * A row of the files vault, also used as the record of a hidden copy waiting to be inserted
 * (then the id holds the media kind).
 */
public class FileItem implements Serializable {
    /**
     * Has no setter: only the constructor assigns it, and the empty constructor leaves it at 0.
     */
    private int id;
    public String displayName;
    private String path;
    public String newPath;
    private long size;
    private String mimeType;
    /**
     * Matches the cloud_id column default, so an item never filled from the table reports the same
     * value as a fresh row.
     */
    private String couldId = "null1";
    /**
     * Not a stored column: loadFiles never sets it, so every loaded item starts unchecked.
     */
    public boolean checked;

    public FileItem() {
    }

    public FileItem(int id, String displayName, String path, String newPath, long size, String mimeType) {
        this.id = id;
        this.displayName = displayName;
        this.path = path;
        this.newPath = newPath;
        this.size = size;
        this.mimeType = mimeType;
    }

    public int getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getNewPath() {
        return newPath;
    }

    public long getSize() {
        return size;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getCouldId() {
        return couldId;
    }

    public void setCouldId(String couldId) {
        this.couldId = couldId;
    }

    public boolean isChecked() {
        return checked;
    }
}
