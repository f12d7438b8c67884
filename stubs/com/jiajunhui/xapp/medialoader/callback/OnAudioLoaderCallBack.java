/* Stand-in for the media loader library (not served here): receives the loaded audios on the main thread. */
package com.jiajunhui.xapp.medialoader.callback;

import com.jiajunhui.xapp.medialoader.bean.AudioResult;

public abstract class OnAudioLoaderCallBack {

    public abstract void onResult(AudioResult result);
}
