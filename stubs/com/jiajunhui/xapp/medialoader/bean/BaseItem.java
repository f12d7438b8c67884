/*
 * Stand-in for the media loader library (not served here): one media file. Besides the MediaStore
 * columns it carries the vault's own state: the path inside the vault (newPath), the selection flag
 * and the cloud copy's id ("null1" while there is none).
 */
package com.jiajunhui.xapp.medialoader.bean;

import java.io.Serializable;

public class BaseItem implements Serializable {

    public String displayName;
    public String newPath;
    public boolean checked;
    private int id;
    private String path;
    private long size;
    private long modified;
    private String mimeType;
    private String couldId = "null1";

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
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

    public void setNewPath(String newPath) {
        this.newPath = newPath;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setModified(long modified) {
        this.modified = modified;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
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

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{id=" + id + ", displayName='" + displayName + "', path='" + path
                + "', newPath='" + newPath + "', size=" + size + ", modified=" + modified + ", mimeType='"
                + mimeType + "', checked=" + checked + "}";
    }
}
