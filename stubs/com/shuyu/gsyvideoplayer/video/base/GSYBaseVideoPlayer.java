/*
 * Stand-in for GSYVideoPlayer's fullscreen layer (com.shuyu.gsyvideoplayer), which no registry
 * serves: fullscreen is a copy of the player, of the same class, laid over the activity's
 * content; its back button brings the normal player back.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public abstract class GSYBaseVideoPlayer extends GSYVideoView {
    private GSYVideoPlayer fullscreenPlayer;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The player that is on screen: the fullscreen copy while there is one. */
    public GSYVideoPlayer getCurrentPlayer() {
        return fullscreenPlayer != null ? fullscreenPlayer : (GSYVideoPlayer) this;
    }

    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // actionBar and statusBar are ignored; the library hides those bars while the player is
        // fullscreen.
        ViewGroup content = ((Activity) getActivityContext()).findViewById(android.R.id.content);
        GSYVideoPlayer player;
        try {
            player = (GSYVideoPlayer) getClass().getConstructor(Context.class).newInstance(getActivityContext());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("A player needs a constructor (Context) for fullscreen", e);
        }
        cloneParams(this, player);
        player.mIfCurrentIsFullscreen = true;
        player.onStateChanged();
        content.addView(player, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        player.getBackButton().setOnClickListener(v -> clearFullscreen());
        fullscreenPlayer = player;
        return player;
    }

    private void clearFullscreen() {
        GSYVideoPlayer player = fullscreenPlayer;
        fullscreenPlayer = null;
        ViewGroup content = (ViewGroup) player.getParent();
        content.removeView(player);
        cloneParams(player, this);
        mIfCurrentIsFullscreen = false;
        resolveNormalVideoShow(player, content, (GSYVideoPlayer) this);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mUrl, mTitle, this);
        }
    }

    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mUrl = from.mUrl;
        to.mTitle = from.mTitle;
        to.mCurrentState = from.mCurrentState;
        to.mPosition = from.mPosition;
        to.mSeekOnStart = from.mSeekOnStart;
        to.mSpeed = from.mSpeed;
        to.mVideoAllCallBack = from.mVideoAllCallBack;
        to.mProgressListener = from.mProgressListener;
    }

    /** Called with the normal player when fullscreen ends. */
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        // The stub only refreshes the controls, with nothing to move back from oldF and vp as the
        // library does.
        gsyVideoPlayer.onStateChanged();
    }

    /** Turning to landscape opens fullscreen, turning back to portrait closes it. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        boolean landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (landscape && fullscreenPlayer == null) {
            startWindowFullscreen(activity, hideActionBar, hideStatusBar);
        } else if (!landscape && fullscreenPlayer != null) {
            clearFullscreen();
        }
    }

    /** The stand-in never turns the screen by itself. */
    public void setNeedOrientationUtils(boolean needOrientationUtils) {
    }

    /** The stand-in has no touch gestures. */
    public void setIsTouchWiget(boolean isTouchWiget) {
    }
}
