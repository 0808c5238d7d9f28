package app.items

/** A list item shown as a title over a subtitle. */
data class TitleSubtitleItem(val title: CharSequence, val subtitle: CharSequence)
