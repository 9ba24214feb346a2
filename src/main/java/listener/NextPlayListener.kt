/*
 * Implemented by whatever decides what plays after the current lesson ends.
 */
package listener

/** The answer to the player's next-lesson prompt: play the next lesson, or this one again. */
interface NextPlayListener {
    fun onNext()

    fun onReplay()
}
