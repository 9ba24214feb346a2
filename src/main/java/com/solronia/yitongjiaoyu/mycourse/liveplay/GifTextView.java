/*
 * Sets its text through Utils.getEmotionContent, so bracketed emotion names show as pictures sized
 * to this view's text size.
 */
package com.solronia.yitongjiaoyu.mycourse.liveplay;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.solronia.yitongjiaoyu.mycourcelibrary.liveplay.Utils;

/** A chat message's text with its emotions drawn in (still pictures: the emotions do not move). */
public class GifTextView extends AppCompatTextView {

    /**
     * The two-argument constructor is the one used when the view is inflated from XML.
     */
    public GifTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the text with its emotions; handler and isGif would run moving emotions. */
    public void setSpanText(Handler handler, String text, boolean isGif) {
        setText(Utils.getEmotionContent(getContext(), this, text));
    }
}
