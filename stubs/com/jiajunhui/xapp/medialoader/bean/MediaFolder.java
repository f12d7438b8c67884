/* Stand-in for the media loader library (not served here): the items of one MediaStore bucket (folder). */
package com.jiajunhui.xapp.medialoader.bean;

import java.util.ArrayList;
import java.util.List;

public class MediaFolder<T extends BaseItem> {

    private final String name;
    private final String cover;
    private final List<T> items = new ArrayList<>();

    public MediaFolder(String name, String cover) {
        this.name = name;
        this.cover = cover;
    }

    public String getName() {
        return name;
    }

    /** The path of the folder's newest item. */
    public String getCover() {
        return cover;
    }

    public List<T> getItems() {
        return items;
    }
}
