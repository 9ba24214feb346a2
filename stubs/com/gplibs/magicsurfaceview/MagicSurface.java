/*
 * Stand-in for magic-surface-view's surface (com.gplibs.magicsurfaceview), which no registry
 * serves: the view that the real library draws as a 3D model, and the updater that moves it.
 */
package com.gplibs.magicsurfaceview;

import android.view.View;

public class MagicSurface {
    final View view;
    MagicUpdater updater;
    boolean visible = true;

    public MagicSurface(View view) {
        this.view = view;
    }

    /** The model's mesh; the stand-in has none. */
    public MagicSurface setGrid(int rows, int columns) {
        return this;
    }

    /** The stand-in has no depth. */
    public MagicSurface setEnableDepthTest(boolean enable) {
        return this;
    }

    public MagicSurface setModelUpdater(MagicUpdater updater) {
        this.updater = updater;
        return this;
    }

    public MagicSurface setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }
}
