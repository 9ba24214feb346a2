/*
 * Supplies images for Html-rendered text in a TextView by loading each src with Glide. getDrawable
 * returns an empty LevelListDrawable at once. When the load finishes, the image is added at level
 * 1, sized and selected, and the text is set again so the TextView lays out with the new bounds.
 */
package com.solronia.yitongjiaoyu.mycourse.widge;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.solronia.yitongjiaoyu.baselibrary.util.ScreenUtil;

public class URLImageGetter implements Html.ImageGetter {
    private TextView textView;

    public URLImageGetter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        final LevelListDrawable mDrawable = new LevelListDrawable();
        RequestOptions options = new RequestOptions().placeholder(com.solronia.yitongjiaoyu.R.drawable.test_pic);
        Glide.with(textView).asDrawable().apply(options).load(source).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                mDrawable.addLevel(1, 1, resource);
                int w = resource.getIntrinsicWidth();
                int h = resource.getIntrinsicHeight();
                // 图片宽度取屏幕宽度的 60%，高度按比例缩放
                double mn = ScreenUtil.getScreenWidth() * 0.6;
                // Width is 60% of the screen and height keeps the aspect ratio: a 1080 screen and
                // a 400x300 image give 648x486.
                mDrawable.setBounds(0, 0, (int) mn, (int) (mn / w * h));
                mDrawable.setLevel(1);
                textView.invalidate();
                // Setting the same text again makes the TextView re-run layout so the image takes
                // its new size.
                textView.setText(textView.getText());
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {

            }
        });
        return mDrawable;
    }
}
