/*
 * Stand-in for GSYVideoPlayer's ExoPlayer engine (tv.danmaku.ijk.media.exo2), which no registry
 * serves: the app only names it as the engine to use; the stand-in player has none.
 */
package tv.danmaku.ijk.media.exo2;

/**
 * Empty body, unlike the library's class, which manages an ExoPlayer instance for video playback.
 */
public class Exo2PlayerManager {
}
