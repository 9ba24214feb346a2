/*
 * Stand-in for GSYVideoPlayer's playback callback (com.shuyu.gsyvideoplayer), which no registry
 * serves: the events the app follows, each with the URL and the title.
 */
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    void onPrepared(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);

    void onPlayError(String url, Object... objects);

    void onQuitFullscreen(String url, Object... objects);
}
