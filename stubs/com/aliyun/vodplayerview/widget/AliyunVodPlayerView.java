// Stands in for AliyunVodPlayerView of the old Aliyun player view demo (not served): a plain view in
// place of the video, showing the cover and the title and state of the source it was given. No
// video is decoded or rendered. A source it is given is reported prepared (and started, with auto
// play) on the main looper; while it plays, the position follows the clock from where it started or
// was sought to, and it stops on onStop, onDestroy and a new source (no length: the sources give
// none); seeking moves the position and reports the seek complete. Speed, volume and brightness are
// kept as set. A 更多 (more) control calls the show-more listener, as the player's control bar does.
package com.aliyun.vodplayerview.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayer.media.AliyunVidSts;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.aliyun.vodplayerview.view.control.ControlView;
import com.aliyun.vodplayerview.view.more.SpeedValue;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.Map;

public class AliyunVodPlayerView extends FrameLayout {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ImageView cover;
    private final TextView state;
    private String title;
    private boolean autoPlay;
    private boolean playing;
    /** Where the playing started or was sought to, and when (uptime). */
    private int position;
    private long since;
    private SpeedValue speed = SpeedValue.One;
    private int volume = 50;
    private int brightness = 50;
    private IAliyunVodPlayer.OnPreparedListener onPreparedListener;
    private IAliyunVodPlayer.OnFirstFrameStartListener onFirstFrameStartListener;
    private IAliyunVodPlayer.OnSeekCompleteListener onSeekCompleteListener;
    private ControlView.OnShowMoreClickListener onShowMoreClickListener;

    public enum Theme {
        Red
    }

    public enum PlayViewType {
        Download
    }

    public interface OnOrientationChangeListener {
        void orientationChange(boolean from, AliyunScreenMode currentMode);
    }

    public interface NetConnectedListener {
        void onNetUnConnected();

        void onReNetConnected(boolean isReconnect);
    }

    public interface OnPlayerViewClickListener {
        void onClick(AliyunScreenMode screenMode, PlayViewType viewType);
    }

    public interface OnSeekStartListener {
        void onSeekStart();
    }

    public interface OnPlayStateBtnClickListener {
        void onPlayBtnClick(IAliyunVodPlayer.PlayerState playerState);
    }

    public AliyunVodPlayerView(Context context) {
        this(context, null);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(cover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        state = new TextView(context);
        state.setTextColor(Color.WHITE);
        addView(state, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView more = new TextView(context);
        more.setText("\u66f4\u591a"); // more
        more.setTextColor(Color.WHITE);
        more.setPadding(24, 24, 24, 24);
        more.setOnClickListener(v -> {
            if (onShowMoreClickListener != null) {
                onShowMoreClickListener.showMore();
            }
        });
        addView(more, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public void setTheme(Theme theme) {
    }

    /**
     * The arguments are ignored and nothing is cached. The Aliyun player, given true, keeps played
     * video under saveDir within the given length and size.
     */
    public void setPlayingCache(boolean enable, String saveDir, int maxDuration, long maxSize) {
    }

    /**
     * Ignored. The Aliyun player starts a source over at its end when this is true, but nothing
     * here reaches an end.
     */
    public void setCirclePlay(boolean circlePlay) {
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void disableNativeLog() {
    }

    public void setOnPreparedListener(IAliyunVodPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnFirstFrameStartListener(IAliyunVodPlayer.OnFirstFrameStartListener listener) {
        onFirstFrameStartListener = listener;
    }

    public void setOnSeekCompleteListener(IAliyunVodPlayer.OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    // Nothing here plays to an end, changes quality, expires, loses the network or has the
    // buttons these listeners belong to: they are accepted and never called.
    public void setOnCompletionListener(IAliyunVodPlayer.OnCompletionListener listener) {
    }

    public void setOnStoppedListener(IAliyunVodPlayer.OnStoppedListener listener) {
    }

    public void setOnChangeQualityListener(IAliyunVodPlayer.OnChangeQualityListener listener) {
    }

    public void setOnUrlTimeExpiredListener(IAliyunVodPlayer.OnUrlTimeExpiredListener listener) {
    }

    public void setOnTimeExpiredErrorListener(IAliyunVodPlayer.OnTimeExpiredErrorListener listener) {
    }

    public void setNetConnectedListener(NetConnectedListener listener) {
    }

    public void setmOnPlayerViewClickListener(OnPlayerViewClickListener listener) {
    }

    public void setOrientationChangeListener(OnOrientationChangeListener listener) {
    }

    public void setOnShowMoreClickListener(ControlView.OnShowMoreClickListener listener) {
        onShowMoreClickListener = listener;
    }

    public void setOnPlayStateBtnClickListener(OnPlayStateBtnClickListener listener) {
    }

    public void setOnSeekStartListener(OnSeekStartListener listener) {
    }

    public void setLocalSource(AliyunLocalSource source) {
        prepare(source.getTitle() != null ? source.getTitle() : source.getSource());
        if (source.getCoverPath() != null) {
            setCoverUri(source.getCoverPath());
        }
    }

    public void setVidSts(AliyunVidSts vidSts) {
        prepare(vidSts.getTitle() != null ? vidSts.getTitle() : vidSts.getVid());
    }

    private void prepare(String sourceTitle) {
        stop();
        title = sourceTitle;
        position = 0;
        showState();
        main.post(new Runnable() {
            @Override
            public void run() {
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared();
                }
                if (autoPlay) {
                    playing = true;
                    since = SystemClock.uptimeMillis();
                    showState();
                    if (onFirstFrameStartListener != null) {
                        onFirstFrameStartListener.onFirstFrameStart();
                    }
                }
            }
        });
    }

    /** Clears what the last source showed, before a new source is set. */
    public void updateScreenShow() {
        stop();
        title = null;
        cover.setImageDrawable(null);
        showState();
    }

    public void setCoverResource(int resId) {
        cover.setImageResource(resId);
    }

    public void setCoverUri(String uri) {
        Glide.with(getContext()).load(uri).into(cover);
    }

    /** No player engine: no timings to report. */
    public Map<String, String> getAllDebugInfo() {
        return new HashMap<>();
    }

    public int getCurrentPosition() {
        return playing ? position + (int) (SystemClock.uptimeMillis() - since) : position;
    }

    public void seekTo(int position) {
        this.position = position;
        since = SystemClock.uptimeMillis();
        main.post(new Runnable() {
            @Override
            public void run() {
                if (onSeekCompleteListener != null) {
                    onSeekCompleteListener.onSeekComplete();
                }
            }
        });
    }

    public SpeedValue getCurrentSpeed() {
        return speed;
    }

    /**
     * The speed is only stored. getCurrentPosition still advances one millisecond per millisecond
     * of uptime, whereas the Aliyun player's position moves faster at OneHalf or Twice.
     */
    public void changeSpeed(SpeedValue speed) {
        this.speed = speed;
    }

    public int getCurrentVolume() {
        return volume;
    }

    public void setCurrentVolume(int volume) {
        this.volume = volume;
    }

    public int getCurrentScreenBrigtness() {
        return brightness;
    }

    public void setCurrentScreenBrigtness(int brightness) {
        this.brightness = brightness;
    }

    /** True lets the key through to the activity: this view has no full screen or lock that takes Back itself. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return true;
    }

    public void onResume() {
        showState();
    }

    public void onStop() {
        stop();
        showState();
    }

    public void onDestroy() {
        stop();
        title = null;
        main.removeCallbacksAndMessages(null);
        showState();
    }

    /** Keeps the position reached and stops the clock. */
    private void stop() {
        position = getCurrentPosition();
        playing = false;
    }

    private void showState() {
        state.setText(title == null ? "" : (playing ? "\u25B6 " : "\u275A\u275A ") + title);
    }
}
