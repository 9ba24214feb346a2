/*
 * Holds the shared date pattern and formats millisecond timestamps with a new formatter on each
 * call, in the Chinese locale.
 */
package util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Dates of the lists: the pattern they are shown in. */
object DateFormats {
    const val pattern = "yyyy-MM-dd HH:mm"

    fun format(time: Long, pattern: String): String = SimpleDateFormat(pattern, Locale.CHINA).format(Date(time))
}
