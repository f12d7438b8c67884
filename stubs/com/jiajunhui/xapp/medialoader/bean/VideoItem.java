/* Stand-in for the media loader library (not served here): one video file. */
package com.jiajunhui.xapp.medialoader.bean;

public class VideoItem extends BaseItem {
}
