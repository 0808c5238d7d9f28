package menulist

import androidx.annotation.DrawableRes

/**
 * The balance card at the top of the menu. [visible] says whether the amounts are shown; the
 * show/hide control reads [hideTitle] while they are and [showTitle] while they aren't. The card
 * has up to two actions, left and right.
 */
data class MenuBalanceItem(
    val title: CharSequence,
    val subtitle: String,
    @DrawableRes val icon: Int,
    val actionTitle: CharSequence,
    val visible: Boolean,
    val showTitle: CharSequence,
    val hideTitle: CharSequence,
    val hasLeftControl: Boolean,
    @DrawableRes val leftIcon: Int,
    val leftTitle: CharSequence,
    val hasRightControl: Boolean,
    @DrawableRes val rightIcon: Int,
    val rightTitle: CharSequence
) : MenuItem
