/* Stand-in for the media loader library (not served here): receives the loaded videos on the main thread. */
package com.jiajunhui.xapp.medialoader.callback;

import com.jiajunhui.xapp.medialoader.bean.VideoResult;

public abstract class OnVideoLoaderCallBack {

    public abstract void onResult(VideoResult result);
}
