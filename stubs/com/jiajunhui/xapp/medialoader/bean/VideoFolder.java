/* Stand-in for the media loader library (not served here): the videos of one MediaStore bucket (folder). */
package com.jiajunhui.xapp.medialoader.bean;

public class VideoFolder extends MediaFolder<VideoItem> {

    public VideoFolder(String name, String cover) {
        super(name, cover);
    }
}
