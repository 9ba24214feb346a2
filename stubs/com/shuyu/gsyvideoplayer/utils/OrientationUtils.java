/*
 * Stand-in for GSYVideoPlayer's screen turning helper (com.shuyu.gsyvideoplayer), which no
 * registry serves: turns the activity between portrait and landscape on request. It does not
 * follow the device's sensor.
 */
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class OrientationUtils {
    private final Activity activity;
    private boolean enable = true;
    private boolean landscape;

    /**
     * player is ignored here, unlike in the library's helper, which keeps it.
     */
    public OrientationUtils(Activity activity, GSYVideoPlayer player) {
        this.activity = activity;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    /** Turns to landscape, or back to portrait. */
    public void resolveByClick() {
        if (!enable) {
            return;
        }
        landscape = !landscape;
        activity.setRequestedOrientation(landscape
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void backToProtVideo() {
        if (landscape) {
            landscape = false;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /** There is no sensor listener to release. */
    public void releaseListener() {
    }
}
