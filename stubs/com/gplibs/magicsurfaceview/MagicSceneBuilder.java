/*
 * Stand-in for magic-surface-view's scene builder (com.gplibs.magicsurfaceview), which no
 * registry serves.
 */
package com.gplibs.magicsurfaceview;

import java.util.Arrays;

public class MagicSceneBuilder {
    private final MagicScene scene = new MagicScene();

    public MagicSceneBuilder(MagicSurfaceView view) {
    }

    /** The stand-in draws no light. */
    public MagicSceneBuilder ambientColor(int color) {
        return this;
    }

    /** The stand-in draws no light. */
    public MagicSceneBuilder addLights(PointLight... lights) {
        return this;
    }

    public MagicSceneBuilder setUpdater(MagicUpdater updater) {
        scene.updater = updater;
        return this;
    }

    public MagicSceneBuilder addSurfaces(MagicSurface... surfaces) {
        scene.surfaces.addAll(Arrays.asList(surfaces));
        return this;
    }

    public MagicScene build() {
        return scene;
    }
}
