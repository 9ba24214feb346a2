/*
 * Stand-in for GSYVideoPlayer's player manager (com.shuyu.gsyvideoplayer), which no registry
 * serves: leaves the fullscreen copy of a player and stops the player that plays.
 */
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

public class GSYVideoManager {

    /** Closes a fullscreen player over the activity's content: true if there was one. */
    public static boolean backFromWindowFull(Context context) {
        if (!(context instanceof Activity)) {
            return false;
        }
        ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            if (content.getChildAt(i) instanceof GSYVideoPlayer) {
                ((GSYVideoPlayer) content.getChildAt(i)).getBackButton().performClick();
                return true;
            }
        }
        return false;
    }

    public static void releaseAllVideos() {
        GSYVideoView.releaseCurrent();
    }
}
