package text

import androidx.core.text.HtmlCompat

/** The text of a title that the server sends with HTML entities and tags. */
fun String.formatText(): String = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
