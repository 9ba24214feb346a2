/*
 * Stand-in for magic-surface-view's value animator (com.gplibs.magicsurfaceview), which no
 * registry serves: runs from 0 to 1 over the duration and tells its updaters each value and the
 * end.
 */
package com.gplibs.magicsurfaceview.sample;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import com.gplibs.magicsurfaceview.MagicUpdater;

import java.util.ArrayList;
import java.util.List;

public class FloatValueAnimator {
    private final ValueAnimator animator;
    private final List<MagicUpdater> updaters = new ArrayList<>();
    private boolean stopped;

    public FloatValueAnimator(int duration) {
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> {
            for (MagicUpdater updater : updaters) {
                updater.onUpdate((float) a.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                // A stop is no end of the animation: the updaters hear nothing of it.
                if (stopped) {
                    return;
                }
                for (MagicUpdater updater : updaters) {
                    updater.onStop();
                }
            }
        });
    }

    /** Used by the updaters that are built on this animator. */
    public void addUpdater(MagicUpdater updater) {
        updaters.add(updater);
    }

    public void start() {
        if (!animator.isStarted()) {
            stopped = false;
            animator.start();
        }
    }

    public void stop() {
        stopped = true;
        animator.cancel();
    }
}
