// Stands in for AliyunVodPlayerView of the Aliyun player demo layer (not served): a plain view in
// place of the video, showing the cover and the title and state of the source it was given. No
// video is decoded or rendered.
package com.aliyun.player.alivcplayerexpand.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.aliyun.player.alivcplayerexpand.theme.Theme;
import com.aliyun.player.source.UrlSource;
import com.bumptech.glide.Glide;

public class AliyunVodPlayerView extends FrameLayout {
    private final ImageView cover;
    private final TextView state;
    private UrlSource source;
    private boolean autoPlay;
    private boolean playing;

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

    public void setTheme(Theme theme) {
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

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

    public void setCoverResource(int resId) {
        cover.setImageResource(resId);
    }

    public void setCoverUri(String uri) {
        Glide.with(getContext()).load(uri).into(cover);
    }

    public void hideFullAndBack() {
    }

    public void onResume() {
        showState();
    }

    public void onStop() {
        playing = false;
        showState();
    }

    public void onDestroy() {
        playing = false;
        source = null;
        showState();
    }

    private void showState() {
        String title = source == null ? "" : source.getTitle() == null ? source.getUri() : source.getTitle();
        state.setText(source == null ? "" : (playing ? "\u25B6 " : "\u275A\u275A ") + title);
    }
}
