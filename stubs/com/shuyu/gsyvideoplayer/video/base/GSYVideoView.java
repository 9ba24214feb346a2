/*
 * Stand-in for GSYVideoPlayer's base view (com.shuyu.gsyvideoplayer), which no registry serves.
 * It renders no video: it keeps the URL, the state (playing, paused), the position that seeks
 * set and the speed, and reports them to the app's callbacks, so that the app's player code runs.
 * The length is read from the video's MP4 header (moov/mvhd), over http or from a downloaded file.
 * While it "plays", the position advances with the clock (by the speed) and is reported each second;
 * at the length the clock stops, the state is completed and onAutoComplete is reported, once a play.
 * The start position set by setSeekOnStart serves one play, as the engine's does.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URL;

public abstract class GSYVideoView extends FrameLayout {
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;

    /** 0 before anything plays. */
    protected int mCurrentState;
    protected boolean mIfCurrentIsFullscreen;
    protected SeekBar mProgressBar;
    protected String mUrl;
    protected String mTitle;
    protected long mSeekOnStart;
    protected long mPosition;
    protected float mSpeed = 1f;
    /** The length (ms) of the video that plays, from its header. */
    private long mDuration;
    protected VideoAllCallBack mVideoAllCallBack;
    protected GSYVideoProgressListener mProgressListener;
    /** The player that plays now. */
    private static GSYVideoView current;
    private final Handler ticker = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState != CURRENT_STATE_PLAYING) {
                return;
            }
            mPosition += (long) (1000 * mSpeed);
            boolean end = mDuration > 0 && mPosition >= mDuration;
            if (end) {
                mPosition = mDuration;
                mCurrentState = CURRENT_STATE_AUTO_COMPLETE;
                onStateChanged();
            }
            if (mProgressListener != null) {
                // progress and secProgress are always 0 here; the library passes the played and
                // buffered percentages.
                mProgressListener.onProgress(0, 0, mPosition, getDuration());
            }
            if (end) {
                if (mVideoAllCallBack != null) {
                    mVideoAllCallBack.onAutoComplete(mUrl, mTitle, GSYVideoView.this);
                }
            } else {
                ticker.postDelayed(this, 1000);
            }
        }
    };

    /** The playback position of the view. */
    public interface VideoManager {
        long getCurrentPosition();

        long getDuration();

        void seekTo(long position);
    }

    public GSYVideoView(Context context) {
        super(context);
        init(context);
    }

    public GSYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** Inflates the subclass's layout into the view; subclasses find their views after it. */
    protected void init(Context context) {
        if (getLayoutId() != 0) {
            View.inflate(context, getLayoutId(), this);
        }
    }

    public abstract int getLayoutId();

    /** Follows the state: the standard player shows its controls to match. */
    protected void onStateChanged() {
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        // cacheWithPlay is ignored and nothing is downloaded, while the library can cache the
        // video as it plays.
        mUrl = url;
        mTitle = title;
        mCurrentState = 0;
        mPosition = 0;
        onStateChanged();
        return true;
    }

    /** "Plays" at once from the start position, once the video's length is read from its header. */
    public void startPlayLogic() {
        mDuration = readDuration(mUrl);
        mPosition = mSeekOnStart;
        mSeekOnStart = 0;
        // Prepares before returning, so onPrepared reaches the callback inside startPlayLogic,
        // while the library's engine prepares asynchronously.
        onPrepared();
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
        }
    }

    public void onPrepared() {
        mCurrentState = CURRENT_STATE_PLAYING;
        onStateChanged();
        current = this;
        startTicking();
    }

    private void startTicking() {
        ticker.removeCallbacks(tick);
        ticker.postDelayed(tick, 1000);
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            mCurrentState = CURRENT_STATE_PAUSE;
            onStateChanged();
        }
    }

    public void onVideoResume() {
        onVideoResume(true);
    }

    /**
     * seek is ignored; the library uses it to seek back to the saved position when playback
     * resumes.
     */
    public void onVideoResume(boolean seek) {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            mCurrentState = CURRENT_STATE_PLAYING;
            onStateChanged();
            startTicking();
        }
    }

    public void release() {
        ticker.removeCallbacks(tick);
        mCurrentState = 0;
        onStateChanged();
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    public void setSpeed(float speed) {
        mSpeed = speed;
    }

    public long getDuration() {
        return mDuration;
    }

    /** The length (ms) that the movie header of an MP4 (an http address or a file) gives; 0 when it has none. */
    private static long readDuration(String url) {
        try (DataInputStream in = new DataInputStream(url.contains("://") ? new URL(url).openStream() : new FileInputStream(url))) {
            while (true) {
                int size = in.readInt();
                String type = new String(in.readNBytes(4), "ISO-8859-1");
                if (type.equals("mvhd")) {
                    in.skipBytes(12); // version 0 and flags, creation and modification time
                    long scale = in.readInt();
                    return (in.readInt() & 0xffffffffL) * 1000 / scale;
                } else if (!type.equals("moov")) {
                    // A file with no mvhd box, such as an HLS playlist, reads to its end and gives
                    // 0, so the clock never ends the play; an engine would report the real length.
                    in.skipBytes(size - 8);
                }
            }
        } catch (IOException e) {
            return 0;
        }
    }

    public long getCurrentPositionWhenPlaying() {
        return mPosition;
    }

    public void seekTo(long position) {
        mPosition = position;
        if (mProgressListener != null) {
            mProgressListener.onProgress(0, 0, mPosition, getDuration());
        }
    }

    public VideoManager getGSYVideoManager() {
        // Each call builds a new adapter over this view's fields, unlike the library's shared
        // manager object.
        return new VideoManager() {
            @Override
            public long getCurrentPosition() {
                return mPosition;
            }

            @Override
            public long getDuration() {
                return GSYVideoView.this.getDuration();
            }

            @Override
            public void seekTo(long position) {
                GSYVideoView.this.seekTo(position);
            }
        };
    }

    public Context getActivityContext() {
        return getContext();
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        mProgressListener = listener;
    }

    /** Stops the player that plays now (GSYVideoManager.releaseAllVideos). */
    public static void releaseCurrent() {
        if (current != null) {
            current.release();
            current = null;
        }
    }
}
