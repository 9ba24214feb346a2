/*
 * Stand-in for magic-surface-view's updaters (com.gplibs.magicsurfaceview): an updater follows an
 * animator; the real library moves the 3D model with the values, the stand-in draws nothing.
 */
package com.gplibs.magicsurfaceview;

import com.gplibs.magicsurfaceview.sample.FloatValueAnimator;

public abstract class MagicUpdater {
    final FloatValueAnimator animator;

    protected MagicUpdater(FloatValueAnimator animator) {
        this.animator = animator;
        animator.addUpdater(this);
    }

    /** Each value of the animator, from 0 to 1. */
    public void onUpdate(float animatedValue) {
    }

    /** The animator has ended. */
    public void onStop() {
    }
}
