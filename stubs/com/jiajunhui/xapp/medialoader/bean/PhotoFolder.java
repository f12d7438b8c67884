/* Stand-in for the media loader library (not served here): the photos of one MediaStore bucket (folder). */
package com.jiajunhui.xapp.medialoader.bean;

public class PhotoFolder extends MediaFolder<PhotoItem> {

    public PhotoFolder(String name, String cover) {
        super(name, cover);
    }
}
