/*
 * Stand-in for magic-surface-view's logo updater (com.gplibs.magicsurfaceview), which no registry
 * serves: passes the animator's values and its end to the app's listener.
 */
package com.gplibs.magicsurfaceview.updater;

import com.gplibs.magicsurfaceview.MagicUpdater;
import com.gplibs.magicsurfaceview.sample.FloatValueAnimator;

public class LaunchLogoModelUpdater extends MagicUpdater {

    public interface OnUpdateAndEndListener {
        void onUpdate(float animatedValue);

        void onStop();
    }

    private OnUpdateAndEndListener listener;

    /** group is the updater's part of the animation in the real library; the stand-in has one. */
    public LaunchLogoModelUpdater(FloatValueAnimator animator, int group) {
        super(animator);
    }

    public void setOnUpdateAndEndListener(OnUpdateAndEndListener listener) {
        this.listener = listener;
    }

    @Override
    public void onUpdate(float animatedValue) {
        if (listener != null) {
            listener.onUpdate(animatedValue);
        }
    }

    @Override
    public void onStop() {
        if (listener != null) {
            listener.onStop();
        }
    }
}
