/* Stand-in for the media loader library (not served here): the videos of one MediaStore bucket (folder). */
package com.jiajunhui.xapp.medialoader.bean;

import java.util.ArrayList;
import java.util.List;

public class VideoFolder {

    private final String name;
    private final String cover;
    private final List<VideoItem> items = new ArrayList<>();

    public VideoFolder(String name, String cover) {
        this.name = name;
        this.cover = cover;
    }

    public String getName() {
        return name;
    }

    /** The path of the folder's newest video. */
    public String getCover() {
        return cover;
    }

    public List<VideoItem> getItems() {
        return items;
    }
}
