/*
 * Shows a watermark image from a remote URL at the end edge of this layout. setImageUrl loads it
 * through Glide and shows it, or hides it on an empty URL, and showPic later toggles it through
 * the same show flag. setLocation sizes and places it for landscape or portrait and reads
 * marginEnd, so setMarginEnd must come first to take effect.
 */
package com.aliyun.player.alivcplayerexpand.view.guide;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.aliyun.player.alivcplayerexpand.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class ShuiYin extends RelativeLayout {

    /**
     * Joined directly to the path given to setImageUrl, with no separator added.
     */
    public static final String URL_BASE = "http://www.watermark-host.example";
    /**
     * Extra end margin in pixels, read only by the horizontal branch of setLocation.
     */
    private int marginEnd;

    public ShuiYin(Context context) {
        super(context);
        init();
    }

    public ShuiYin(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShuiYin(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private ImageView imageView;
    private View view;

    private void init() {
        // With attachToRoot true, inflate returns this layout itself, so view is this ShuiYin.
        this.view = LayoutInflater.from(getContext()).inflate(R.layout.alivc_view_shuiyin, this, true);
        imageView = view.findViewById(R.id.pic);
        // Stays hidden until a non-empty URL arrives.
        imageView.setVisibility(View.GONE);
    }

    public void setMarginEnd(int marginEnd) {
        this.marginEnd = marginEnd;
    }

    public void setImageUrl(String url) {
        if (imageView != null) {
            // An empty or null URL hides the image and clears show, so a later showPic(true) will
            // act.
            if (TextUtils.isEmpty(url)) {
                imageView.setVisibility(View.GONE);
                show = false;
            } else {
                imageView.setVisibility(View.VISIBLE);
                show = true;
                // DiskCacheStrategy.ALL keeps both the source and the transformed image in the
                // disk cache.
                Glide.with(getContext())
                        .load(URL_BASE + url)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageView);
            }
        }
    }

    public void setLocation(boolean horizontal) {
        if (imageView != null) {
            // Starts from a copy of this layout's own params and adds the rules to the copy.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(view.getLayoutParams());
            if (horizontal) {
                // Dips become pixels, so at density 2.0 this gives 280 by 140 px.
                layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 140, getResources().getDisplayMetrics());
                layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70, getResources().getDisplayMetrics());
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                // The 20 is raw pixels, not dips, added to marginEnd; marginEnd 30 gives 50 px.
                layoutParams.setMarginEnd(marginEnd + 20);
            } else {
                layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
                layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics());
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                // Portrait ignores marginEnd and uses a fixed 5 dip, which is 10 px at density
                // 2.0.
                layoutParams.setMarginEnd((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()));
            }
            imageView.setLayoutParams(layoutParams);
        }
    }

    private boolean show;

    public void showPic(boolean isShow) {
        // Only acts when the requested state differs from the current one (set here or by
        // setImageUrl), so the first showPic(false) is a no-op because show starts false.
        if (show != isShow) {
            show = isShow;
            if (imageView != null) {
                imageView.setVisibility(isShow ? VISIBLE : GONE);
            }
        }
    }
}
