package menulist

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/**
 * A plain menu entry: an icon and a title, and optionally a subtitle (a status) in [titleColor]
 * with a [statusIcon] beside it.
 */
data class MenuEntryItem(
    @DrawableRes val icon: Int,
    val title: CharSequence,
    val subtitle: CharSequence? = null,
    @ColorRes val titleColor: Int? = null,
    @DrawableRes val statusIcon: Int? = null
) : MenuItem
