/* Stand-in for the media loader library (not served here): receives the loaded photos on the main thread. */
package com.jiajunhui.xapp.medialoader.callback;

import com.jiajunhui.xapp.medialoader.bean.PhotoResult;

public abstract class OnPhotoLoaderCallBack {

    public abstract void onResult(PhotoResult result);
}
