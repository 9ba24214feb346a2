/*
 * Stand-in for magic-surface-view's point light (com.gplibs.magicsurfaceview), which no registry
 * serves; the stand-in renders nothing, so the light only exists.
 */
package com.gplibs.magicsurfaceview;

public class PointLight {
    public PointLight(int color, float x, float y, float z) {
    }
}
