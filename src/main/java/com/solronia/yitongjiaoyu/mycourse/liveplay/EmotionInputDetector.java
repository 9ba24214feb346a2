/*
 * Builder-style setup: with creates a detector, the setters record the views and install click
 * listeners, and build hides the panel to start. emotionView must be set before build, before any
 * tap and before interceptBackPress, since each of them uses it. bindToEditText must also run
 * before the emotion button is first tapped to open the panel, because opening reads editText's
 * window token to hide the keyboard.
 */
package com.solronia.yitongjiaoyu.mycourse.liveplay;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

/**
 * Switches the chat room's input between the soft keyboard and the emotion panel: the emotion
 * button opens or closes the panel, a tap on the input closes it, and back closes it first.
 */
public class EmotionInputDetector {
    private final Activity activity;
    private View emotionView;
    private EditText editText;

    private EmotionInputDetector(Activity activity) {
        this.activity = activity;
    }

    /**
     * Each call makes a new detector; nothing is shared between detectors.
     */
    public static EmotionInputDetector with(Activity activity) {
        return new EmotionInputDetector(activity);
    }

    public EmotionInputDetector setEmotionView(View emotionView) {
        this.emotionView = emotionView;
        return this;
    }

    /** The pager of the emotion pages, inside the emotion view. */
    public EmotionInputDetector setViewPager(ViewPager viewPager) {
        return this;
    }

    /** The content above the input, which the panel pushes up. */
    public EmotionInputDetector bindToContent(View content) {
        return this;
    }

    public EmotionInputDetector bindToEditText(EditText editText) {
        this.editText = editText;
        // A tap on the input only closes the panel; the keyboard is left to the input itself.
        editText.setOnClickListener(v -> emotionView.setVisibility(View.GONE));
        return this;
    }

    public EmotionInputDetector bindToEmotionButton(View button) {
        // Opening the panel hides the keyboard first, so the two never show at once. Closing the
        // panel by this button does not bring the keyboard back.
        button.setOnClickListener(v -> {
            if (emotionView.getVisibility() == View.VISIBLE) {
                emotionView.setVisibility(View.GONE);
            } else {
                InputMethodManager input = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                input.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                emotionView.setVisibility(View.VISIBLE);
            }
        });
        return this;
    }

    public EmotionInputDetector build() {
        // The panel starts hidden whatever its layout visibility was.
        emotionView.setVisibility(View.GONE);
        return this;
    }

    /** Closes the emotion panel if it is open; true when it was. */
    public boolean interceptBackPress() {
        if (emotionView.getVisibility() == View.VISIBLE) {
            emotionView.setVisibility(View.GONE);
            return true;
        }
        return false;
    }
}
