/*
 * Holds one untyped message in memory; message() returns it, or null.
 */
package util

/** The latest message for the user, kept while the app runs. */
object MessageManager {
    private var latest: Any? = null

    fun message(): Any? = latest
}
