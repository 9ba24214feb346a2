/*
 * Stand-in for GSYVideoPlayer's standard player (com.shuyu.gsyvideoplayer), which no registry
 * serves: shows or hides the controls for each state, through hooks that subclasses extend.
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class StandardGSYVideoPlayer extends GSYVideoPlayer {

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The stand-in has no layout of its own: the controls are built in code. */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected void onStateChanged() {
        // Only three states exist here, so the preparing, buffering and error hooks are never
        // reached, unlike in the library's player.
        switch (mCurrentState) {
            case CURRENT_STATE_PLAYING:
                changeUiToPlayingShow();
                break;
            case CURRENT_STATE_PAUSE:
                changeUiToPauseShow();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                changeUiToCompleteShow();
                break;
            default:
                changeUiToNormal();
                break;
        }
    }

    private void showControls(int visibility) {
        setViewShowState(mTopContainer, visibility);
        setViewShowState(mProgressBar, visibility);
    }

    protected void changeUiToNormal() {
        showControls(VISIBLE);
    }

    protected void changeUiToPreparingShow() {
        showControls(VISIBLE);
    }

    protected void changeUiToPlayingShow() {
        showControls(VISIBLE);
    }

    protected void changeUiToPauseShow() {
        showControls(VISIBLE);
    }

    protected void changeUiToPlayingBufferingShow() {
        showControls(VISIBLE);
    }

    protected void changeUiToCompleteShow() {
        showControls(VISIBLE);
    }

    protected void changeUiToError() {
        showControls(VISIBLE);
    }

    protected void changeUiToClear() {
        showControls(INVISIBLE);
    }

    protected void hideAllWidget() {
        showControls(INVISIBLE);
    }

    /** Asks before playing over a mobile network; the app's player shows the question. */
    protected void showWifiDialog() {
        // The stub plays at once without asking, while the library's standard player shows its own
        // dialog first.
        startPlayLogic();
    }
}
