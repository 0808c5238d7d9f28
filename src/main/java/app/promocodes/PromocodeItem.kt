package app.promocodes

import com.quavenor.core.LazyString
import com.quavenor.promocode.data.requests.models.Promocode

/**
 * A promocode row of the list of available promocodes, built with everything the row shows:
 * [timeLeft] in [timeLeftColor] with [timeLeftIcon] (null when the promocode never expires), the
 * card's [gradientColors] and [buttonText] (resource ids), and [layoutId] of the row.
 * [isSelected] marks the chosen one.
 */
data class PromocodeItem(
    val title: String,
    val subtitle: CharSequence?,
    val timeLeft: LazyString,
    val timeLeftColor: Int,
    val timeLeftIcon: Int?,
    val isExpiring: Boolean,
    val isAvailable: Boolean,
    val isSelected: Boolean,
    val gradientColors: List<Int>,
    val buttonText: Int,
    val promocode: Promocode,
    val description: CharSequence?,
    val layoutId: Int,
) : PromocodeListItem {
    val id: Long get() = promocode.id

    companion object {
        /** [item] marked chosen or not, as [selected] says. */
        @JvmStatic fun withSelection(item: PromocodeItem, selected: Boolean): PromocodeItem = item.copy(isSelected = selected)
    }
}
