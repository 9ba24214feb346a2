package util

/** The look of lists: the item animation (0 none, 1 to 5 the adapter's animation types). */
object ThemeColors {
    var adapterAnimation = 0
}
