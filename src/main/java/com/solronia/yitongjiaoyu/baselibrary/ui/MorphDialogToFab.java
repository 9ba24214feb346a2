/*
 * A ChangeBounds transition that also captures a background color and a corner radius on each
 * side. The start uses the dialog color resource and the dialog_corners dimension. The end uses
 * the fab color and half the view's height. createAnimator sets a MorphDrawable as the view's
 * background and animates its color and radius together with the bounds.
 */
package com.solronia.yitongjiaoyu.baselibrary.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.transition.ChangeBounds;
import android.transition.TransitionValues;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.core.content.ContextCompat;

import com.solronia.yitongjiaoyu.baselibrary.R;

/**
 * Works in pair with {@link MorphFabToDialog}: morphs a dialog back into a fab by animating its
 * bounds, background color and corner radius, while all child views fade and slide out.
 */
public class MorphDialogToFab extends ChangeBounds {
    /**
     * These hold resource IDs, which are resolved into colors only at capture time. The setters
     * must be called before the values are captured.
     */
    private int dialog_color = R.color.dialog_background_color;
    private int fab_background_color = R.color.fab_background_color;
    private static final String PROPERTY_COLOR = "rectMorph:color";
    private static final String PROPERTY_CORNER_RADIUS = "rectMorph:cornerRadius";
    /**
     * Returned by getTransitionProperties as the keys this transition adds to each
     * TransitionValues map.
     */
    private static final String[] TRANSITION_PROPERTIES = {
            PROPERTY_COLOR,
            PROPERTY_CORNER_RADIUS
    };

    public MorphDialogToFab() {
    }

    public MorphDialogToFab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public String[] getTransitionProperties() {
        return TRANSITION_PROPERTIES;
    }

    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        super.captureStartValues(transitionValues);
        final View view = transitionValues.view;
        int width = view.getWidth();
        int height = view.getHeight();
        // A view with no size gets no color or radius values, so createAnimator later returns null
        // and the view is not animated.
        if (width <= 0 || height <= 0) return;
        transitionValues.values.put(PROPERTY_COLOR, ContextCompat.getColor(view.getContext(), dialog_color));
        transitionValues.values.put(PROPERTY_CORNER_RADIUS,
                view.getResources().getDimensionPixelSize(R.dimen.dialog_corners));
    }

    public void setDialogColor(int dialogcolor) {
        this.dialog_color = dialogcolor;
    }

    public void setFabBacColor(int fabBacColor) {
        this.fab_background_color = fabBacColor;
    }

    @Override
    public void captureEndValues(TransitionValues transitionValues) {
        super.captureEndValues(transitionValues);
        final View view = transitionValues.view;
        int width = view.getWidth();
        int height = view.getHeight();
        if (width <= 0 || height <= 0) return;
        transitionValues.values.put(PROPERTY_COLOR, ContextCompat.getColor(view.getContext(), fab_background_color));
        // Integer half-height gives fully rounded ends; for example, a height of 56 px gives a
        // radius of 28.
        transitionValues.values.put(PROPERTY_CORNER_RADIUS, view.getHeight() / 2);
    }

    @Override
    public Animator createAnimator(final ViewGroup sceneRoot, TransitionValues startValues,
                                   TransitionValues endValues) {
        // Returns null, so nothing animates, when ChangeBounds produces no animator or any of the
        // four captured values is missing.
        Animator changeBounds = super.createAnimator(sceneRoot, startValues, endValues);
        if (startValues == null || endValues == null || changeBounds == null) {
            return null;
        }
        final Integer startColor = (Integer) startValues.values.get(PROPERTY_COLOR);
        final Integer startCornerRadius = (Integer) startValues.values.get(PROPERTY_CORNER_RADIUS);
        final Integer endColor = (Integer) endValues.values.get(PROPERTY_COLOR);
        final Integer endCornerRadius = (Integer) endValues.values.get(PROPERTY_CORNER_RADIUS);
        if (startColor == null || startCornerRadius == null || endColor == null
                || endCornerRadius == null) {
            return null;
        }
        // create a morphable background drawable
        final MorphDrawable background = new MorphDrawable(startColor, startCornerRadius);
        // The MorphDrawable replaces the end view's background and is left in place after the
        // animation.
        endValues.view.setBackground(background);
        // animate the container's background color and corners
        ObjectAnimator backgroundColor =
                ObjectAnimator.ofArgb(background, MorphDrawable.COLOR, endColor);
        ObjectAnimator cornerRadius =
                ObjectAnimator.ofFloat(background, MorphDrawable.CORNER_RADIUS, endCornerRadius);
        // hide any content with a quick fade + slide out
        if (endValues.view instanceof ViewGroup) {
            final ViewGroup container = (ViewGroup) endValues.view;
            // Child fades run apart from the returned set and start at once, taking 50 ms. Each
            // child slides down by a third of its height; for example, a 90 px child moves 30 px.
            for (int i = 0; i < container.getChildCount(); i++) {
                final View child = container.getChildAt(i);
                child.animate()
                        .alpha(0f)
                        .translationY(child.getHeight() / 3)
                        .setStartDelay(0L)
                        .setDuration(50)
                        .setInterpolator(AnimationUtils.loadInterpolator(container.getContext(),
                                android.R.interpolator.fast_out_linear_in))
                        .start();
            }
        }
        AnimatorSet animatorSet = new AnimatorSet();
        // The bounds, corner and color animators play together for 300 ms. The set's interpolator
        // is applied to each of them.
        animatorSet.playTogether(changeBounds, cornerRadius, backgroundColor);
        animatorSet.setInterpolator(AnimationUtils.loadInterpolator(sceneRoot.getContext(),
                android.R.interpolator.fast_out_slow_in));
        animatorSet.setDuration(300);
        return animatorSet;
    }
}
