// Stands in for AliyunVodPlayerView of the Aliyun player demo layer (not served): a plain view in
// place of the video, showing the cover and the title and state of the source it was given. No
// video is decoded or rendered.
package com.aliyun.player.alivcplayerexpand.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.aliyun.player.alivcplayerexpand.theme.Theme;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidSts;
import com.bumptech.glide.Glide;

public class AliyunVodPlayerView extends FrameLayout {
    private final ImageView cover;
    private final TextView state;
    private UrlSource source;
    private boolean autoPlay;
    private boolean playing;
    private VidSts vidSts;
    /** When the current source started playing (uptime ms), and where it started (ms). */
    private long startedAt;
    private long startPosition;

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
    }

    /**
     * The theme is ignored here, whereas the demo's player view recolours its controls with it.
     */
    public void setTheme(Theme theme) {
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /**
     * This does nothing here, whereas the demo's view turns off the player SDK's native log.
     */
    public void disableNativeLog() {
    }

    /** Takes the source as prepared; starts at once when auto play is on. */
    public void setLocalSource(UrlSource source) {
        this.source = source;
        playing = autoPlay;
        showState();
        if (source.getCoverPath() != null) {
            setCoverUri(source.getCoverPath());
        }
    }

    /** Takes a video given by id and STS credentials; without credentials it does not open. */
    public void setVidSts(VidSts vidSts) {
        this.vidSts = vidSts;
        this.source = null;
        playing = autoPlay && vidSts.getAccessKeyId() != null;
        startedAt = SystemClock.uptimeMillis();
        startPosition = 0;
        showState();
    }

    /** Seeks to a position (ms) of the current video. */
    public void seekTo(int position) {
        startPosition = position;
        startedAt = SystemClock.uptimeMillis();
    }

    /** The play position (ms): where it started plus the time played since. */
    public long getCurrentPosition() {
        return startPosition + (playing ? SystemClock.uptimeMillis() - startedAt : 0);
    }

    public void setCoverResource(int resId) {
        cover.setImageResource(resId);
    }

    public void setCoverUri(String uri) {
        Glide.with(getContext()).load(uri).into(cover);
    }

    public void hideFullAndBack() {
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
        startPosition = getCurrentPosition();
        playing = false;
        showState();
    }

    public void onDestroy() {
        playing = false;
        source = null;
        vidSts = null;
        showState();
    }

    private void showState() {
        if (vidSts != null) {
            state.setText(vidSts.getAccessKeyId() == null ? "STS \u2717 " + vidSts.getTitle()
                    : (playing ? "\u25B6 " : "\u275A\u275A ") + vidSts.getTitle());
            return;
        }
        String title = source == null ? "" : source.getTitle() == null ? source.getUri() : source.getTitle();
        state.setText(source == null ? "" : (playing ? "\u25B6 " : "\u275A\u275A ") + title);
    }
}
