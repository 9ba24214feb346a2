/*
 * Stand-in for magic-surface-view's LaunchBackgroundUpdater (com.gplibs.magicsurfaceview), which no registry
 * serves: follows the animator and draws nothing.
 */
package com.gplibs.magicsurfaceview.updater;

import com.gplibs.magicsurfaceview.MagicUpdater;
import com.gplibs.magicsurfaceview.sample.FloatValueAnimator;

public class LaunchBackgroundUpdater extends MagicUpdater {
    /** group is the updater's part of the animation in the real library; the stand-in has one. */
    public LaunchBackgroundUpdater(FloatValueAnimator animator, int group) {
        super(animator);
    }
}
