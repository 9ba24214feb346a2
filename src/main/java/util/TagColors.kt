/*
 * One mutable colour, parsed from a hex string at first use and changeable at run time.
 */
package util

import android.graphics.Color

/** The colour of the navigation tags. */
object TagColors {
    var tagColor = Color.parseColor("#FF5722")
}
