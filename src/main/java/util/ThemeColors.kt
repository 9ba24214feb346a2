/*
 * Keeps the chosen list animation as a mutable int and reads the theme colour from the primary
 * colour resource.
 */
package util

import android.content.Context
import androidx.core.content.ContextCompat
import com.solronia.yitongjiaoyu.R

/** The look of lists: the item animation (0 none, 1 to 5 the adapter's animation types), the theme colour. */
object ThemeColors {
    var adapterAnimation = 0

    fun themeColor(context: Context) = ContextCompat.getColor(context, R.color.colorPrimary)
}
