/* Stand-in for the media loader library (not served here): every video on the device, also grouped by folder. */
package com.jiajunhui.xapp.medialoader.bean;

import java.util.List;

public class VideoResult {

    private final List<VideoFolder> folders;
    private final List<VideoItem> items;

    public VideoResult(List<VideoFolder> folders, List<VideoItem> items) {
        this.folders = folders;
        this.items = items;
    }

    public List<VideoFolder> getFolders() {
        return folders;
    }

    public List<VideoItem> getItems() {
        return items;
    }
}
