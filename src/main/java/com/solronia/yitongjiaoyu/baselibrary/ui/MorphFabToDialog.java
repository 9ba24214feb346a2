/*
 * A ChangeBounds transition that, besides moving and resizing a view, records a colour and a
 * corner radius at each end and animates a new MorphDrawable background between them. Start values
 * are the fab colour and half the view's height, which gives a pill or circle; end values are the
 * dialog colour and the dialog corner dimension. createAnimator plays the bounds, colour and
 * radius animators together for 300 ms. When the target is a ViewGroup, it also fades in and
 * slides up each direct child, outside that set.
 */
package com.solronia.yitongjiaoyu.baselibrary.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.transition.ChangeBounds;
import android.transition.TransitionValues;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.core.content.ContextCompat;

import com.solronia.yitongjiaoyu.baselibrary.R;

/**
 * Works in pair with {@link MorphDialogToFab}: morphs a fab into a dialog by animating its bounds,
 * background colour and corner radius, while the dialog's child views fade and slide in.
 */
public class MorphFabToDialog extends ChangeBounds {
    /**
     * Keys into TransitionValues.values, also listed by getTransitionProperties.
     */
    private static final String PROPERTY_COLOR = "rectMorph:color";
    private static final String PROPERTY_CORNER_RADIUS = "rectMorph:cornerRadius";
    private static final String[] TRANSITION_PROPERTIES = {PROPERTY_COLOR, PROPERTY_CORNER_RADIUS};

    @Override
    public String[] getTransitionProperties() {
        return TRANSITION_PROPERTIES;
    }

    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        super.captureStartValues(transitionValues);
        final View view = transitionValues.view;
        // A view that is not yet laid out gets no colour or radius, so createAnimator later finds
        // nulls, returns null, and the view is not morphed.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) return;
        transitionValues.values.put(PROPERTY_COLOR, ContextCompat.getColor(view.getContext(), R.color.fab_background_color));
        // Integer division: a fab 56 px high gives a radius of 28, a full semicircle at each end.
        transitionValues.values.put(PROPERTY_CORNER_RADIUS, view.getHeight() / 2);
    }

    @Override
    public void captureEndValues(TransitionValues transitionValues) {
        super.captureEndValues(transitionValues);
        final View view = transitionValues.view;
        if (view.getWidth() <= 0 || view.getHeight() <= 0) return;
        transitionValues.values.put(PROPERTY_COLOR, ContextCompat.getColor(view.getContext(), R.color.dialog_background_color));
        transitionValues.values.put(PROPERTY_CORNER_RADIUS,
                view.getResources().getDimensionPixelSize(R.dimen.dialog_corners));
    }

    @Override
    public Animator createAnimator(final ViewGroup sceneRoot, TransitionValues startValues,
                                   TransitionValues endValues) {
        // The bounds animator is built first; without it, or without either capture, there is
        // nothing to morph.
        Animator changeBounds = super.createAnimator(sceneRoot, startValues, endValues);
        if (startValues == null || endValues == null || changeBounds == null) {
            return null;
        }
        Integer startColor = (Integer) startValues.values.get(PROPERTY_COLOR);
        Integer startCornerRadius = (Integer) startValues.values.get(PROPERTY_CORNER_RADIUS);
        Integer endColor = (Integer) endValues.values.get(PROPERTY_COLOR);
        Integer endCornerRadius = (Integer) endValues.values.get(PROPERTY_CORNER_RADIUS);
        if (startColor == null || startCornerRadius == null || endColor == null || endCornerRadius == null) {
            return null;
        }
        // The background is replaced before the animation starts, so the view shows the start
        // colour and radius from the first frame.
        MorphDrawable background = new MorphDrawable(startColor, startCornerRadius);
        endValues.view.setBackground(background);
        ObjectAnimator color = ObjectAnimator.ofArgb(background, MorphDrawable.COLOR, endColor);
        // endCornerRadius is unboxed to a float. Both animators take their start value from the
        // drawable through the properties' get, which equals startColor and startCornerRadius
        // here.
        ObjectAnimator corners = ObjectAnimator.ofFloat(background, MorphDrawable.CORNER_RADIUS, endCornerRadius);
        if (endValues.view instanceof ViewGroup) {
            ViewGroup container = (ViewGroup) endValues.view;
            for (int i = 0; i < container.getChildCount(); i++) {
                View child = container.getChildAt(i);
                child.setAlpha(0f);
                // Each child starts invisible and a third of its own height below its place. After
                // 150 ms it fades and slides back over 150 ms, so it appears while the 300 ms
                // morph is in its second half. These view animations run on their own and are not
                // part of the returned set.
                child.setTranslationY(child.getHeight() / 3);
                child.animate().alpha(1f).translationY(0f).setStartDelay(150L).setDuration(150)
                        .setInterpolator(AnimationUtils.loadInterpolator(container.getContext(),
                                android.R.interpolator.linear_out_slow_in))
                        .start();
            }
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(changeBounds, corners, color);
        animatorSet.setInterpolator(AnimationUtils.loadInterpolator(sceneRoot.getContext(),
                android.R.interpolator.fast_out_slow_in));
        // A duration set on the AnimatorSet overrides each child's duration, so bounds, colour and
        // corners finish together.
        animatorSet.setDuration(300);
        return animatorSet;
    }
}
