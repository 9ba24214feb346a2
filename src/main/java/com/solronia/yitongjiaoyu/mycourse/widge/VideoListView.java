/*
 * Builds one list row: a single-line black title vertically centered at the left, and a 25dp icon
 * from the given resource id pinned to the right and centered. The row is at least 48dp tall.
 */
package com.solronia.yitongjiaoyu.mycourse.widge;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solronia.yitongjiaoyu.mycourse.util.ParamsUtil;

public class VideoListView extends RelativeLayout {
    protected TextView videoView;
    protected ImageView imageView;
    /**
     * Every row gives its title view this same fixed id.
     */
    private final int VIDEOIDVIEW_ID = 5000001;

    public VideoListView(Context context, String videoname, int id) {
        super(context);
        videoView = new TextView(context);
        videoView.setText(videoname);
        videoView.setId(VIDEOIDVIEW_ID);
        videoView.setTextSize(16);
        videoView.setTextColor(Color.BLACK);
        // Padding values here are raw pixels, while the icon size and the minimum height are
        // converted from dp.
        videoView.setPadding(0, 10, 0, 0);
        videoView.setSingleLine();

        imageView = new ImageView(context);
        imageView.setImageResource(id);
        imageView.setPadding(0, 10, 10, 0);

        LayoutParams mLayoutParams = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // At density 2.0, the icon box is 50x50 pixels.
        LayoutParams iamgeparams = new LayoutParams(ParamsUtil.dpToPx(context, 25), ParamsUtil.dpToPx(context, 25));
        iamgeparams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        iamgeparams.addRule(RelativeLayout.CENTER_VERTICAL);
        addView(videoView, mLayoutParams);
        addView(imageView, iamgeparams);
        setMinimumHeight(ParamsUtil.dpToPx(context, 48));
        setPadding(10, 10, 10, 10);
    }
}
