/* Stand-in for the media loader library (not served here): one photo file. */
package com.jiajunhui.xapp.medialoader.bean;

public class PhotoItem extends BaseItem {
}
