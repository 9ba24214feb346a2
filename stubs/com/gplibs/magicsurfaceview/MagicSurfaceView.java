/*
 * Stand-in for magic-surface-view's GL view (com.gplibs.magicsurfaceview), which no registry
 * serves: instead of drawing the scene in 3D it shows the surfaces' own views and runs the
 * animators, so that the updaters' callbacks, the end included, come as they would.
 */
package com.gplibs.magicsurfaceview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MagicSurfaceView extends View {
    private final List<MagicUpdater> running = new ArrayList<>();

    public MagicSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void render(MagicScene scene) {
        running.clear();
        if (scene.updater != null) {
            running.add(scene.updater);
        }
        for (MagicSurface surface : scene.surfaces) {
            if (surface.visible) {
                surface.view.setVisibility(View.VISIBLE);
            }
            if (surface.updater != null) {
                running.add(surface.updater);
            }
        }
        for (MagicUpdater updater : running) {
            updater.animator.start();
        }
    }

    public void release() {
        for (MagicUpdater updater : running) {
            updater.animator.stop();
        }
        running.clear();
    }
}
