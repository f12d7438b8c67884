/* Stand-in for the media loader library (not served here): one audio file. */
package com.jiajunhui.xapp.medialoader.bean;

public class AudioItem extends BaseItem {
}
