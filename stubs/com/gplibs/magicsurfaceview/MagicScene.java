/*
 * Stand-in for magic-surface-view's scene (com.gplibs.magicsurfaceview): its surfaces and the
 * updaters that animate it.
 */
package com.gplibs.magicsurfaceview;

import java.util.ArrayList;
import java.util.List;

public class MagicScene {
    final List<MagicSurface> surfaces = new ArrayList<>();
    MagicUpdater updater;
}
