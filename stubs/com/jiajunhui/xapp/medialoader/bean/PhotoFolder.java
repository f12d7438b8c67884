/* Stand-in for the media loader library (not served here): the photos of one MediaStore bucket (folder). */
package com.jiajunhui.xapp.medialoader.bean;

import java.util.ArrayList;
import java.util.List;

public class PhotoFolder {

    private final String name;
    private final String cover;
    private final List<PhotoItem> items = new ArrayList<>();

    public PhotoFolder(String name, String cover) {
        this.name = name;
        this.cover = cover;
    }

    public String getName() {
        return name;
    }

    /** The path of the folder's newest photo. */
    public String getCover() {
        return cover;
    }

    public List<PhotoItem> getItems() {
        return items;
    }
}
