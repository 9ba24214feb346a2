/*
 * Holds the emotion names and their drawable ids in insertion order. It turns text into a
 * SpannableString in which each bracketed name found in EMOTIONS is covered by an ImageSpan of its
 * picture. Bracketed words not in the map stay as plain text.
 */
package com.solronia.yitongjiaoyu.mycourcelibrary.liveplay;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.solronia.yitongjiaoyu.R;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The chat room's emotions: their names ("[微笑]") and pictures, and text with them drawn in. */
public class Utils {
    /** The emotions in the order of the emotion grid. */
    public static final Map<String, Integer> EMOTIONS = new LinkedHashMap<>();

    static {
        EMOTIONS.put("[微笑]", R.drawable.emotion_smile);
        EMOTIONS.put("[大笑]", R.drawable.emotion_laugh);
        EMOTIONS.put("[难过]", R.drawable.emotion_sad);
    }

    /** The text with each known emotion name shown as its picture, at the text size of the view. */
    public static SpannableString getEmotionContent(Context context, TextView view, String text) {
        SpannableString spannable = new SpannableString(text);
        // getTextSize is in pixels, so each picture is a square as tall as the text size.
        int size = (int) view.getTextSize();
        // Matches [ then one or more non-bracket characters then ]. In "a[微笑]b[x]" it finds "[微笑]"
        // (start 1, end 5) and "[x]", and only the first gets a picture.
        Matcher matcher = Pattern.compile("\\[[^\\[\\]]+\\]").matcher(text);
        while (matcher.find()) {
            Integer res = EMOTIONS.get(matcher.group());
            if (res != null) {
                Drawable drawable = context.getResources().getDrawable(res, null);
                drawable.setBounds(0, 0, size, size);
                // EXCLUSIVE_EXCLUSIVE keeps the span from growing over text inserted at either
                // edge.
                spannable.setSpan(new ImageSpan(drawable), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }
}
